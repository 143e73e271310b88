/*
 * Binds the content_pdf_view layout. The inflate overloads load the layout unattached, optionally
 * add it to a parent, and then call bind. bind resolves the PDF viewer and the WebView by ID. An
 * instance exists only when both views are found, so neither field is ever null; otherwise bind
 * throws an exception that names the missing ID.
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

import com.mindev.mindev_pdfviewer.MindevPDFViewer;

import jalvivo.mishkatsharifbangla.offline.R;

public final class ContentPdfViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MindevPDFViewer pdfView2;

  @NonNull
  public final WebView webview;

  private ContentPdfViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MindevPDFViewer pdfView2, @NonNull WebView webview) {
    this.rootView = rootView;
    this.pdfView2 = pdfView2;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and no
    // attach is attempted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPdfViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pdfView2;
      MindevPDFViewer pdfView2 = rootView.findViewById(id);
      if (pdfView2 == null) {
        // Order matters for the error message: if pdfView2 is absent, webview is never looked up,
        // and only pdfView2's name appears.
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root view is not a RelativeLayout.
      return new ContentPdfViewBinding((RelativeLayout) rootView, pdfView2, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
