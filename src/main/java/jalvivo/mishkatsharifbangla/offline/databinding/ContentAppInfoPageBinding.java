/*
 * Wraps the content_app_info_page layout, whose ConstraintLayout root is the only view it exposes.
 * With no child fields, bind checks nothing but the root itself.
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

public final class ContentAppInfoPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentAppInfoPageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAppInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAppInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_app_info_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAppInfoPageBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only guard: without it a null root would pass the
    // cast, since casting null does not throw, and the binding would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a ConstraintLayout throws ClassCastException here.
    return new ContentAppInfoPageBinding((ConstraintLayout) rootView);
  }
}
