/*
 * Wraps the content_main layout, which holds eleven named views: an ad view, a WebView, a PDF
 * viewer, a loading spinner, text labels, back and refresh buttons, a not-found panel and a share
 * panel. The inflate overloads build the tree and pass its root to bind. bind checks every view in
 * a fixed order and builds the holder only when all eleven are present. Every field is final and
 * set once, so each instance refers to one inflated tree. Callers then use these references
 * directly without further lookups.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;

import jalvivo.mishkatsharifbangla.offline.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView appLink;

  @NonNull
  public final Button back;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout notFoundLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Button refresh;

  @NonNull
  public final RelativeLayout shareAppLayout;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final WebView webview;

  private ContentMainBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView appLink, @NonNull Button back, @NonNull TextView bookName,
      @NonNull TextView message, @NonNull RelativeLayout notFoundLayout,
      @NonNull PDFView pdfView, @NonNull Button refresh, @NonNull RelativeLayout shareAppLayout,
      @NonNull SpinKitView spinKit, @NonNull WebView webview) {
    // The constructor is private, so instances come only from bind, which has already confirmed
    // that no argument is null.
    this.rootView = rootView;
    this.adView = adView;
    this.appLink = appLink;
    this.back = back;
    this.bookName = bookName;
    this.message = message;
    this.notFoundLayout = notFoundLayout;
    this.pdfView = pdfView;
    this.refresh = refresh;
    this.shareAppLayout = shareAppLayout;
    this.spinKit = spinKit;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and then added by hand so that bind receives the layout's
    // own root, not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    missingId: {
      // Before each lookup, id is set to that view's id, so after a break it names the first view
      // that failed. For example, if back and refresh are both missing, the three checks before
      // back pass, back fails, and refresh is never looked up.
      id = R.id.adView;
      AdView adView = (AdView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.app_link;
      TextView appLink = (TextView) rootView.findViewById(id);
      if (appLink == null) {
        break missingId;
      }

      id = R.id.back;
      Button back = (Button) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = (TextView) rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.not_found_layout;
      RelativeLayout notFoundLayout = (RelativeLayout) rootView.findViewById(id);
      if (notFoundLayout == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // findViewById searches the whole subtree under the root, so each view may sit at any depth,
      // inside not_found_layout or share_app_layout for instance. Each result is cast to the type
      // declared here, so an id on a view of another type throws ClassCastException.
      PDFView pdfView = (PDFView) rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = (Button) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.share_app_layout;
      RelativeLayout shareAppLayout = (RelativeLayout) rootView.findViewById(id);
      if (shareAppLayout == null) {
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

      // This line runs only when all eleven lookups have succeeded. The root cast requires the
      // layout's top element to be a RelativeLayout.
      return new ContentMainBinding((RelativeLayout) rootView, adView, appLink, back, bookName,
          message, notFoundLayout, pdfView, refresh, shareAppLayout, spinKit, webview);
    }
    // getResourceName turns the int id back into its full resource name, for example a form ending
    // in ":id/pdfView", so the error shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
