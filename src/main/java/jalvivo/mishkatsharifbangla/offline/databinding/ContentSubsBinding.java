/*
 * Wraps the content_subs layout, whose RelativeLayout root holds one required button,
 * subscribeNow. inflate builds the layout and calls bind, which either returns the root and button
 * together or throws naming the missing id.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jalvivo.mishkatsharifbangla.offline.R;

public final class ContentSubsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button subscribeNow;

  private ContentSubsBinding(@NonNull RelativeLayout rootView, @NonNull Button subscribeNow) {
    this.rootView = rootView;
    this.subscribeNow = subscribeNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The root is added to parent only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.content_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSubsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants. Since this is the only lookup, an
      // exception from this method always names subscribe_now.
      id = R.id.subscribe_now;
      Button subscribeNow = rootView.findViewById(id);
      if (subscribeNow == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw instead of returning a binding.
      return new ContentSubsBinding((RelativeLayout) rootView, subscribeNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
