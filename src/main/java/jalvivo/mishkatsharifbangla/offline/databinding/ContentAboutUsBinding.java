/*
 * Binds the content_about_us layout, a RelativeLayout holding an AdView and a WebView, to typed
 * final fields. inflate builds the tree and hands it to bind, which requires both children and
 * casts the root to RelativeLayout before constructing the binding.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import jalvivo.mishkatsharifbangla.offline.R;

public final class ContentAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final WebView webview;

  private ContentAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.adView = adView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. The view is added to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.content_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order adView, then webview. A null result jumps past the constructor with
    // id still set to the view that was not found.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ContentAboutUsBinding((RelativeLayout) rootView, adView, webview);
    }
    // Turns that id into its resource name so the thrown NullPointerException names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
