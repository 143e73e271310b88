/*
 * Binds content_test, a ConstraintLayout holding download and open buttons, a progress bar and a
 * progress text. inflate builds the tree and calls bind, which resolves those four children by id
 * and throws naming the first one it cannot find. The container field is not looked up; it is the
 * root itself, so container and getRoot() return the same object.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jalvivo.mishkatsharifbangla.offline.R;

public final class ContentTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final AppCompatButton btnOpen;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  private ContentTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDownload, @NonNull AppCompatButton btnOpen,
      @NonNull ConstraintLayout container, @NonNull ProgressBar progress,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnOpen = btnOpen;
    this.container = container;
    this.progress = progress;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only when attachToParent is true, and that case requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_download;
      AppCompatButton btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_open;
      AppCompatButton btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      // There is no lookup or null check here; the root view is taken as the container. A missing
      // container id therefore can never be reported, and a root that is not a ConstraintLayout
      // throws ClassCastException here, before progress is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The container step leaves id unchanged, so if progress is missing, id was last set here
      // and the message names progress.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      return new ContentTestBinding((ConstraintLayout) rootView, btnDownload, btnOpen, container,
          progress, progressText);
    }
    // Reached only through a break; id then holds the id of the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
