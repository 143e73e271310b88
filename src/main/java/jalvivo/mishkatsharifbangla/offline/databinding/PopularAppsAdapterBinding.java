/*
 * Binds the popular_apps_adapter layout: one ImageView, thumb, under a RelativeLayout root. Both
 * inflate overloads end in bind. bind looks up the thumb id and returns a binding only if it is
 * found; otherwise it throws a NullPointerException naming that id.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jalvivo.mishkatsharifbangla.offline.R;

public final class PopularAppsAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * thumb is non-null whenever an instance exists, because bind constructs one only after the
   * lookup has succeeded.
   */
  @NonNull
  public final ImageView thumb;

  private PopularAppsAdapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularAppsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularAppsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.popular_apps_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularAppsAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.thumb;
      // findViewById searches the root and its descendants, so thumb can sit at any depth.
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      // The root is cast only after thumb is found, so a non-RelativeLayout root throws
      // ClassCastException here.
      return new PopularAppsAdapterBinding((RelativeLayout) rootView, thumb);
    }
    // With one lookup, id always names thumb when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
