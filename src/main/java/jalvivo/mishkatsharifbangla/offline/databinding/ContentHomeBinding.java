/*
 * Wraps the content_home layout: a banner ad view, a bottom navigation bar and a RelativeLayout
 * used as a container. The inflate overloads build the tree and pass its root to bind, which looks
 * up all three views by id before it builds the holder. If a lookup fails, bind throws instead of
 * returning a partial binding. Every field is fixed once it is constructed, so one instance stays
 * tied to a single inflated tree.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import jalvivo.mishkatsharifbangla.offline.R;

import me.ibrahimsn.lib.SmoothBottomBar;

public final class ContentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final SmoothBottomBar bottomBar;

  @NonNull
  public final RelativeLayout fragmentContainer;

  private ContentHomeBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull SmoothBottomBar bottomBar, @NonNull RelativeLayout fragmentContainer) {
    this.rootView = rootView;
    this.adView = adView;
    this.bottomBar = bottomBar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after an unattached inflate keeps the returned view as the layout root
    // that bind expects. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first miss ends the block. For example, if both
      // adView and fragment_container are absent, the error names only adView.
      id = R.id.adView;
      AdView adView = (AdView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      SmoothBottomBar bottomBar = (SmoothBottomBar) rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      RelativeLayout fragmentContainer = (RelativeLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top element has another type fails
      // here with ClassCastException.
      return new ContentHomeBinding((RelativeLayout) rootView, adView, bottomBar,
          fragmentContainer);
    }
    // For a missing bottomBar, id still holds R.id.bottomBar here. The message then ends with a
    // name in the form "jalvivo.mishkatsharifbangla.offline:id/bottomBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
