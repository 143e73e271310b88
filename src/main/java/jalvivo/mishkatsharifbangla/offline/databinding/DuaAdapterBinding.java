/*
 * Binds dua_adapter, a RelativeLayout with an image and six text views for a name, Arabic text,
 * Bangla text, Bangla and English translations, and importance. inflate builds the layout and
 * passes its root to bind. bind resolves all seven children in a fixed order and returns a binding
 * with every field set, or throws naming the first missing id. Keeping the resolved views in final
 * fields lets callers update them repeatedly without searching the view tree again.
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

public final class DuaAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arabicText;

  @NonNull
  public final TextView banglaText;

  @NonNull
  public final TextView banglaTranslation;

  @NonNull
  public final TextView englishTranslation;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView importance;

  @NonNull
  public final TextView name;

  private DuaAdapterBinding(@NonNull RelativeLayout rootView, @NonNull TextView arabicText,
      @NonNull TextView banglaText, @NonNull TextView banglaTranslation,
      @NonNull TextView englishTranslation, @NonNull ImageView image, @NonNull TextView importance,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.arabicText = arabicText;
    this.banglaText = banglaText;
    this.banglaTranslation = banglaTranslation;
    this.englishTranslation = englishTranslation;
    this.image = image;
    this.importance = importance;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuaAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuaAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. The root is added to
    // parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dua_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step assigns id before its lookup, so a break leaves id pointing at the missing view.
    // If image and name are both absent, only image is reported, because it is searched earlier.
    // Views found before the failure are not kept.
    missingId: {
      id = R.id.arabic_text;
      TextView arabicText = rootView.findViewById(id);
      if (arabicText == null) {
        break missingId;
      }

      id = R.id.bangla_text;
      TextView banglaText = rootView.findViewById(id);
      if (banglaText == null) {
        break missingId;
      }

      id = R.id.bangla_translation;
      TextView banglaTranslation = rootView.findViewById(id);
      if (banglaTranslation == null) {
        break missingId;
      }

      id = R.id.english_translation;
      TextView englishTranslation = rootView.findViewById(id);
      if (englishTranslation == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.importance;
      TextView importance = rootView.findViewById(id);
      if (importance == null) {
        break missingId;
      }

      // findViewById returns the first match in the root's subtree, so if several views shared the
      // name id, only one would be bound here.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and throws ClassCastException
      // otherwise, after all seven lookups have succeeded.
      return new DuaAdapterBinding((RelativeLayout) rootView, arabicText, banglaText,
          banglaTranslation, englishTranslation, image, importance, name);
    }
    // Reached only by a break; getResourceName gives the package:type/entry name of the id, and
    // that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
