/*
 * Binds the pdf_tools_fragment layout, which exposes only its RelativeLayout root. inflate creates
 * the view, adds it to the parent on request, and passes it to bind.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jalvivo.mishkatsharifbangla.offline.R;

public final class PdfToolsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PdfToolsFragmentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfToolsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfToolsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pdf_tools_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfToolsFragmentBinding bind(@NonNull View rootView) {
    // This null check is the only validation, because the layout has no child ids to find; the
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new PdfToolsFragmentBinding((RelativeLayout) rootView);
  }
}
