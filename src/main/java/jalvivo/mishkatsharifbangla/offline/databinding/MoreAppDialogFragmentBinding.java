/*
 * Binds the more_app_dialog_fragment layout: a button, a close image, a RecyclerView and a
 * progress bar under a RelativeLayout root. Both inflate overloads inflate the layout and pass the
 * result to bind. bind returns a binding only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first absent id. The moreAppsBlock field needs no lookup,
 * because bind fills it with the root itself.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jalvivo.mishkatsharifbangla.offline.R;

public final class MoreAppDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button allAppsBtn;

  @NonNull
  public final ImageView closeMoreApps;

  /**
   * This is the same object as rootView, so any change made through one field shows through the
   * other.
   */
  @NonNull
  public final RelativeLayout moreAppsBlock;

  @NonNull
  public final RecyclerView moreAppsRecycler;

  @NonNull
  public final ProgressBar progress;

  private MoreAppDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button allAppsBtn, @NonNull ImageView closeMoreApps,
      @NonNull RelativeLayout moreAppsBlock, @NonNull RecyclerView moreAppsRecycler,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.allAppsBtn = allAppsBtn;
    this.closeMoreApps = closeMoreApps;
    this.moreAppsBlock = moreAppsBlock;
    this.moreAppsRecycler = moreAppsRecycler;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAppDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and passing true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.more_app_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppDialogFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Ids are checked in the order all_apps_btn, close_more_apps, more_apps_recycler, progress. If
    // close_more_apps and progress are both absent, the message names close_more_apps.
    missingId: {
      id = R.id.all_apps_btn;
      Button allAppsBtn = rootView.findViewById(id);
      if (allAppsBtn == null) {
        break missingId;
      }

      id = R.id.close_more_apps;
      ImageView closeMoreApps = rootView.findViewById(id);
      if (closeMoreApps == null) {
        break missingId;
      }

      // There is no id check at this step: the root is cast and reused. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, before the recycler and progress
      // lookups run.
      RelativeLayout moreAppsBlock = (RelativeLayout) rootView;

      id = R.id.more_apps_recycler;
      RecyclerView moreAppsRecycler = rootView.findViewById(id);
      if (moreAppsRecycler == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new MoreAppDialogFragmentBinding((RelativeLayout) rootView, allAppsBtn, closeMoreApps,
          moreAppsBlock, moreAppsRecycler, progress);
    }
    // id still holds the lookup that failed and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
