/*
 * Wraps the content_salat_calendar layout; the binding holds only the root ConstraintLayout and
 * has no child view fields. The inflate overloads load the layout unattached and optionally add it
 * to a parent. bind then checks the root and casts it.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jalvivo.mishkatsharifbangla.offline.R;

public final class ContentSalatCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentSalatCalendarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSalatCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSalatCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_salat_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSalatCalendarBinding bind(@NonNull View rootView) {
    // There are no child lookups and so no missing-ID path, which leaves this explicit null check
    // on the root as the only guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
    return new ContentSalatCalendarBinding((ConstraintLayout) rootView);
  }
}
