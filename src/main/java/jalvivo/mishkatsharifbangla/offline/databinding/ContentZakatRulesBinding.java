/*
 * Binds content_zakat_rules, a RelativeLayout root holding an ad banner and a WebView. inflate
 * creates the view tree and bind resolves both children, adView first and then zakat_webview. A
 * binding is returned only if both exist; otherwise the first missing id is thrown in a
 * NullPointerException.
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

public final class ContentZakatRulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final WebView zakatWebview;

  private ContentZakatRulesBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull WebView zakatWebview) {
    this.rootView = rootView;
    this.adView = adView;
    this.zakatWebview = zakatWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentZakatRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentZakatRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so a null parent is fine unless attachToParent is
    // true.
    View root = inflater.inflate(R.layout.content_zakat_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentZakatRulesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The block exits on the first null and id keeps the id of that failed lookup, so the message
    // names adView when both views are absent.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.zakat_webview;
      WebView zakatWebview = rootView.findViewById(id);
      if (zakatWebview == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new ContentZakatRulesBinding((RelativeLayout) rootView, adView, zakatWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
