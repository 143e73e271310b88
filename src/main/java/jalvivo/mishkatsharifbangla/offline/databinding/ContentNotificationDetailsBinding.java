/*
 * Ties the content_notification_details layout to typed view references. The inflate overloads
 * load the layout without attaching it, add it to a parent only when asked, and pass the root to
 * bind. bind looks up seven child views by ID and builds an instance only after every lookup finds
 * a view, so each public field is set once and is never null. A missing view makes bind throw
 * instead. getRoot returns the RelativeLayout root, which the ViewBinding interface requires.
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

import com.google.android.gms.ads.AdView;

import jalvivo.mishkatsharifbangla.offline.R;

public final class ContentNotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView externalLink;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  private ContentNotificationDetailsBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView body, @NonNull ImageView copy, @NonNull TextView externalLink,
      @NonNull ImageView featureImage, @NonNull ImageView share, @NonNull TextView title) {
    this.rootView = rootView;
    this.adView = adView;
    this.body = body;
    this.copy = copy;
    this.externalLink = externalLink;
    this.featureImage = featureImage;
    this.share = share;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent, and
    // bind needs that root; the parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.content_notification_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNotificationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        // On a failed lookup id still holds the ID just tried. Only the first missing view in this
        // order is named, even if later views are also absent.
        break missingId;
      }

      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.external_link;
      TextView externalLink = rootView.findViewById(id);
      if (externalLink == null) {
        break missingId;
      }

      id = R.id.feature_image;
      ImageView featureImage = rootView.findViewById(id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ContentNotificationDetailsBinding((RelativeLayout) rootView, adView, body, copy,
          externalLink, featureImage, share, title);
    }
    // getResourceName gives the full resource name; for example, the name ends in "id/copy" when
    // only the copy view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
