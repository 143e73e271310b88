/*
 * Wraps the content_masla_masyel layout: an ad view, a loading spinner and a WebView inside a
 * RelativeLayout root. The inflate overloads build the tree and pass its root to bind. bind looks
 * up the three views in order and either returns a complete holder or throws, naming the first id
 * it did not find. Fields are final and assigned once, in the private constructor.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;

import jalvivo.mishkatsharifbangla.offline.R;

public final class ContentMaslaMasyelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final WebView webview;

  private ContentMaslaMasyelBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull SpinKitView spinKit, @NonNull WebView webview) {
    this.rootView = rootView;
    this.adView = adView;
    this.spinKit = spinKit;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMaslaMasyelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMaslaMasyelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand means bind always gets the layout root and not
    // the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.content_masla_masyel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMaslaMasyelBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    missingId: {
      // The checks run in the order adView, spin_kit, webview. If spin_kit and webview are both
      // absent, the error reports spin_kit, because the block ends before webview is looked up.
      id = R.id.adView;
      AdView adView = (AdView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = (SpinKitView) rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = (WebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after all
      // three lookups have succeeded.
      return new ContentMaslaMasyelBinding((RelativeLayout) rootView, adView, spinKit, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the full resource name of the
    // id, rather than as a null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
