/*
 * Binds download_dialog_fragment, a RelativeLayout showing a book name, a message, a progress bar
 * with its text, and a cancel button. inflate produces the view tree and hands the root to bind,
 * which resolves the five children by id in a fixed order. The binding is either complete or not
 * made at all: a missing child throws with its resource name, and no partial instance is returned.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jalvivo.mishkatsharifbangla.offline.R;

public final class DownloadDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final Button cancelAction;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  private DownloadDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookName, @NonNull Button cancelAction, @NonNull TextView message,
      @NonNull ProgressBar progress, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.cancelAction = cancelAction;
    this.message = message;
    this.progress = progress;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root joins parent below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.download_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups go book_name, cancel_action, message, progress, progress_text. For example, if
    // message and progress are both missing, message is reported. Views found before the failure
    // are discarded.
    missingId: {
      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      Button cancelAction = rootView.findViewById(id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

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

      // A non-RelativeLayout root makes this cast throw ClassCastException, even though every
      // child was found.
      return new DownloadDialogFragmentBinding((RelativeLayout) rootView, bookName, cancelAction,
          message, progress, progressText);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
