/*
 * Holds typed references to the views of the book_index_fragment layout, whose root is a
 * CoordinatorLayout, so callers skip repeated findViewById calls. Either inflate overload turns
 * the layout into a view tree and passes it to bind. Bind looks up each required child by id and
 * builds one immutable instance. A tree inflated elsewhere can be passed to bind directly. All
 * view fields are final and set once in the private constructor, and getRoot returns the top view
 * for use as a fragment's content.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jalvivo.mishkatsharifbangla.offline.R;

public final class BookIndexFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as the public
   * coordinatorLayout field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final FloatingActionButton chatFab;

  @NonNull
  public final TextView chatFabText;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot refer to
   * one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout downloadBar;

  @NonNull
  public final LinearLayout fabFullBtn;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RecyclerView recyclerView;

  private BookIndexFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView bookName, @NonNull FloatingActionButton chatFab,
      @NonNull TextView chatFabText, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout downloadBar, @NonNull LinearLayout fabFullBtn,
      @NonNull RelativeLayout fragmentContainer, @NonNull ProgressBar progress,
      @NonNull TextView progressText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.chatFab = chatFab;
    this.chatFabText = chatFabText;
    this.coordinatorLayout = coordinatorLayout;
    this.downloadBar = downloadBar;
    this.fabFullBtn = fabFullBtn;
    this.fragmentContainer = fragmentContainer;
    this.progress = progress;
    this.progressText = progressText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookIndexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookIndexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view yet. The view is added below only on request, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.book_index_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookIndexFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. id always
    // holds the last id tried, so the exception names the first absent view: if book_name is found
    // but chat_fab is not, id stays R.id.chat_fab.
    missingId: {
      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.chat_fab;
      FloatingActionButton chatFab = rootView.findViewById(id);
      if (chatFab == null) {
        break missingId;
      }

      id = R.id.chat_fab_text;
      TextView chatFabText = rootView.findViewById(id);
      if (chatFabText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CoordinatorLayout throws
      // ClassCastException here, after the first three lookups have succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.download_bar;
      LinearLayout downloadBar = rootView.findViewById(id);
      if (downloadBar == null) {
        break missingId;
      }

      id = R.id.fab_full_btn;
      LinearLayout fabFullBtn = rootView.findViewById(id);
      if (fabFullBtn == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      RelativeLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BookIndexFragmentBinding((CoordinatorLayout) rootView, bookName, chatFab,
          chatFabText, coordinatorLayout, downloadBar, fabFullBtn, fragmentContainer, progress,
          progressText, recyclerView);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/chat_fab, which gives the exception a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
