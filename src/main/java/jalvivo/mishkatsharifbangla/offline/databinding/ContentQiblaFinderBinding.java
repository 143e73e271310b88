/*
 * Binds the content_qibla_finder layout to typed fields. The inflate overloads build the view tree
 * and pass its root to bind. bind finds the ad view, a text view, the compass image, a button and
 * a refresh text by ID, in that order. It constructs the binding only when all five lookups
 * succeed, so every public field is non-null. The first missing ID stops the lookups and throws an
 * exception that names it. getRoot returns the RelativeLayout root.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import jalvivo.mishkatsharifbangla.offline.R;

public final class ContentQiblaFinderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView ayat1;

  @NonNull
  public final ImageView qiblaCompass;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final TextView refreshText;

  private ContentQiblaFinderBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView ayat1, @NonNull ImageView qiblaCompass, @NonNull Button refreshButton,
      @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.adView = adView;
    this.ayat1 = ayat1;
    this.qiblaCompass = qiblaCompass;
    this.refreshButton = refreshButton;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentQiblaFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQiblaFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the inflated root itself;
    // attaching is done separately below, and only on request.
    View root = inflater.inflate(R.layout.content_qibla_finder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentQiblaFinderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ayat_1;
      TextView ayat1 = rootView.findViewById(id);
      if (ayat1 == null) {
        break missingId;
      }

      id = R.id.qibla_compass;
      ImageView qiblaCompass = rootView.findViewById(id);
      if (qiblaCompass == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      Button refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        // findViewById's generic result is cast by this assignment, so a view of another type
        // under this ID throws ClassCastException instead of reaching the null check.
        break missingId;
      }

      id = R.id.refresh_text;
      TextView refreshText = rootView.findViewById(id);
      if (refreshText == null) {
        break missingId;
      }

      return new ContentQiblaFinderBinding((RelativeLayout) rootView, adView, ayat1, qiblaCompass,
          refreshButton, refreshText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException, for example "Missing required view with ID:
    // <package>:id/refresh_text" when only refresh_text is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
