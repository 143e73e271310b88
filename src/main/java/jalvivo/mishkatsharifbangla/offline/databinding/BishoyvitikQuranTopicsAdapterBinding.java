/*
 * Binds the bishoyvitik_quran_topics_adapter layout, exposing an icon image and a topic-name text
 * under a RelativeLayout root. Both inflate overloads end in bind, which looks up the two children
 * and builds the object only if both exist.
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

public final class BishoyvitikQuranTopicsAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView topicName;

  private BishoyvitikQuranTopicsAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull TextView topicName) {
    this.rootView = rootView;
    this.icon = icon;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BishoyvitikQuranTopicsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BishoyvitikQuranTopicsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the new root rather than parent,
    // and adds it by hand only if asked.
    View root = inflater.inflate(R.layout.bishoyvitik_quran_topics_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BishoyvitikQuranTopicsAdapterBinding bind(@NonNull View rootView) {
    int id;
    // icon is checked before topic_name, so if both are missing, only icon appears in the error.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.topic_name;
      TextView topicName = rootView.findViewById(id);
      if (topicName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new BishoyvitikQuranTopicsAdapterBinding((RelativeLayout) rootView, icon, topicName);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
