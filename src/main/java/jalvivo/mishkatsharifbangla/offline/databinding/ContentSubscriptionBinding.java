/*
 * Binds the content_subscription layout, a RelativeLayout with a background image, a close icon, a
 * gift image, a no-ads icon with its text, and a subscribe button. inflate creates the view tree
 * and passes its root to bind. bind resolves the six children in a fixed order and returns only
 * once all are found. Callers then reach each child through the final public fields instead of
 * repeating lookups.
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

import jalvivo.mishkatsharifbangla.offline.R;

public final class ContentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final ImageView noAds;

  @NonNull
  public final TextView noAdsText;

  @NonNull
  public final Button subscribeNowBtn;

  private ContentSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView close, @NonNull ImageView gift,
      @NonNull ImageView noAds, @NonNull TextView noAdsText, @NonNull Button subscribeNowBtn) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.close = close;
    this.gift = gift;
    this.noAds = noAds;
    this.noAdsText = noAdsText;
    this.subscribeNowBtn = subscribeNowBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; the root is attached by hand below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.content_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSubscriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in declaration order and the first null ends the block. If gift and no_ads are
    // both absent, the exception names only gift, so fixing one missing view can reveal the next.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = rootView.findViewById(id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.no_ads;
      ImageView noAds = rootView.findViewById(id);
      if (noAds == null) {
        break missingId;
      }

      id = R.id.no_ads_text;
      TextView noAdsText = rootView.findViewById(id);
      if (noAdsText == null) {
        break missingId;
      }

      id = R.id.subscribe_now_btn;
      Button subscribeNowBtn = rootView.findViewById(id);
      if (subscribeNowBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; otherwise ClassCastException is
      // thrown after all six lookups succeed.
      return new ContentSubscriptionBinding((RelativeLayout) rootView, backgroundImage, close, gift,
          noAds, noAdsText, subscribeNowBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, for
    // example a name ending in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
