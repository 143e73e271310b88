/*
 * Binds the content_article layout: a RelativeLayout holding an AdView, an ImageView, a
 * SpinKitView, and the TextViews externalUrl, longDesc, title and videoUrl. inflate produces the
 * view tree and hands it to bind. Bind resolves all seven children by id in a fixed order and
 * builds one immutable binding from them. getRoot returns the RelativeLayout for a caller to use
 * as content.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;

import jalvivo.mishkatsharifbangla.offline.R;

public final class ContentArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView externalUrl;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView longDesc;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoUrl;

  /**
   * Reached only through bind, so every field is non-null once a binding exists.
   */
  private ContentArticleBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView externalUrl, @NonNull ImageView imageView, @NonNull TextView longDesc,
      @NonNull SpinKitView spinKit, @NonNull TextView title, @NonNull TextView videoUrl) {
    this.rootView = rootView;
    this.adView = adView;
    this.externalUrl = externalUrl;
    this.imageView = imageView;
    this.longDesc = longDesc;
    this.spinKit = spinKit;
    this.title = title;
    this.videoUrl = videoUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params. The view is attached only when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.content_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentArticleBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is adView, external_url, image_view, long_desc, spin_kit, title, video_url. A
    // null result breaks out with id at the first missing view: for example, R.id.image_view when
    // the first two were found but no view carries image_view.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.external_url;
      TextView externalUrl = rootView.findViewById(id);
      if (externalUrl == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.long_desc;
      TextView longDesc = rootView.findViewById(id);
      if (longDesc == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_url;
      TextView videoUrl = rootView.findViewById(id);
      if (videoUrl == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last, so a wrong root type fails only after all seven
      // lookups succeed.
      return new ContentArticleBinding((RelativeLayout) rootView, adView, externalUrl, imageView,
          longDesc, spinKit, title, videoUrl);
    }
    // Converts the failed id to its resource name so the NullPointerException message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
