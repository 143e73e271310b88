/*
 * Holds typed references to the views of the content_source_of_books layout: an ad banner, a back
 * button, a not-found panel and a list. The inflate methods build the layout and pass its root to
 * bind. bind looks up each required child by id and either returns a filled instance or throws
 * naming the first id it could not find. Instances come only from these static factories, so each
 * public field is set once and is non-null.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import jalvivo.mishkatsharifbangla.offline.R;

public final class ContentSourceOfBooksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button back;

  @NonNull
  public final RelativeLayout notFoundLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ContentSourceOfBooksBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull Button back, @NonNull RelativeLayout notFoundLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adView = adView;
    this.back = back;
    this.notFoundLayout = notFoundLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSourceOfBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSourceOfBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take the root's layout params
    // from parent without adding it. The add happens below, and only when asked. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.content_source_of_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSourceOfBooksBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id before the null check, so a break leaves id naming the view that
    // was missing. For example, if back is absent, id holds R.id.back and the adView already found
    // is thrown away.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.back;
      Button back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.not_found_layout;
      RelativeLayout notFoundLayout = rootView.findViewById(id);
      if (notFoundLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new ContentSourceOfBooksBinding((RelativeLayout) rootView, adView, back,
          notFoundLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
