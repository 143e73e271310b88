/*
 * Gives typed access to the content_all_apps_details layout: an app name, an icon, an ImageSlider,
 * an install Button, and short and long description texts under a RelativeLayout root. The inflate
 * overloads create the view tree and pass it to bind. Bind must find all six children before it
 * builds the immutable binding. A caller that already has the tree can call bind directly.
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

import com.denzcoskun.imageslider.ImageSlider;

import jalvivo.mishkatsharifbangla.offline.R;

public final class ContentAllAppsDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final Button installNow;

  @NonNull
  public final TextView longDesc;

  @NonNull
  public final TextView shortDesc;

  private ContentAllAppsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appName, @NonNull ImageView icon, @NonNull ImageSlider imageSlider,
      @NonNull Button installNow, @NonNull TextView longDesc, @NonNull TextView shortDesc) {
    this.rootView = rootView;
    this.appName = appName;
    this.icon = icon;
    this.imageSlider = imageSlider;
    this.installNow = installNow;
    this.longDesc = longDesc;
    this.shortDesc = shortDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAllAppsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAllAppsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps one path for both cases; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.content_all_apps_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAllAppsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in a fixed order: app_name, icon, image_slider, install_now, long_desc,
    // short_desc. The first null ends the block, so if both icon and long_desc were absent, only
    // icon would be reported.
    missingId: {
      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_slider;
      ImageSlider imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.install_now;
      Button installNow = rootView.findViewById(id);
      if (installNow == null) {
        break missingId;
      }

      id = R.id.long_desc;
      TextView longDesc = rootView.findViewById(id);
      if (longDesc == null) {
        break missingId;
      }

      id = R.id.short_desc;
      TextView shortDesc = rootView.findViewById(id);
      if (shortDesc == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six children are found, so a wrong root
      // type shows up as ClassCastException rather than as the missing-view exception.
      return new ContentAllAppsDetailsBinding((RelativeLayout) rootView, appName, icon, imageSlider,
          installNow, longDesc, shortDesc);
    }
    // Reached only by a break; id holds the failed lookup, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
