/*
 * Binds one bishoyvitik_quran_adapter layout under a RelativeLayout root: four text views
 * (arabicText, ayat, englishText, titleText) and two image views (copy, share). bind resolves all
 * six children once, so repeated reads of the fields need no further lookups.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jalvivo.mishkatsharifbangla.offline.R;

public final class BishoyvitikQuranAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arabicText;

  @NonNull
  public final TextView ayat;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView englishText;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView titleText;

  private BishoyvitikQuranAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView arabicText, @NonNull TextView ayat, @NonNull ImageView copy,
      @NonNull TextView englishText, @NonNull ImageView share, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arabicText = arabicText;
    this.ayat = ayat;
    this.copy = copy;
    this.englishText = englishText;
    this.share = share;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BishoyvitikQuranAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BishoyvitikQuranAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the item layout parameters that match the
    // parent's type without adding it. attachToParent true adds it immediately.
    View root = inflater.inflate(R.layout.bishoyvitik_quran_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BishoyvitikQuranAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order arabic_text, ayat, copy, english_text, share, title_text. The first
    // null ends the block, and the later IDs are never checked.
    missingId: {
      id = R.id.arabic_text;
      TextView arabicText = rootView.findViewById(id);
      if (arabicText == null) {
        break missingId;
      }

      id = R.id.ayat;
      TextView ayat = rootView.findViewById(id);
      if (ayat == null) {
        break missingId;
      }

      // Declared as ImageView, so a view with ID copy of another class throws ClassCastException
      // at this assignment rather than being reported as missing.
      id = R.id.copy;
      ImageView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.english_text;
      TextView englishText = rootView.findViewById(id);
      if (englishText == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Built only after all six lookups succeed. The cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new BishoyvitikQuranAdapterBinding((RelativeLayout) rootView, arabicText, ayat, copy,
          englishText, share, titleText);
    }
    // id still holds the ID that failed, for example R.id.share when copy and english_text were
    // found but share was not. Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
