/*
 * Binds the notification_adapter layout: an ImageView and two TextViews, one for the body and one
 * for the title, under a RelativeLayout root. Both inflate overloads end in bind. bind looks up
 * the three ids in order and returns a binding only when all are found; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class NotificationAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because the constructor is reached
   * only after each lookup has passed.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView notificationBody;

  @NonNull
  public final TextView notificationTitle;

  private NotificationAdapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView notificationBody, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.image = image;
    this.notificationBody = notificationBody;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.notification_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAdapterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The lookup order is image, notification_body, notification_title; when both text views are
    // missing, notification_body is the one reported.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.notification_body;
      TextView notificationBody = rootView.findViewById(id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a non-RelativeLayout root throws ClassCastException only when
      // all three children exist.
      return new NotificationAdapterBinding((RelativeLayout) rootView, image, notificationBody,
          notificationTitle);
    }
    // id still holds the failed lookup, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
