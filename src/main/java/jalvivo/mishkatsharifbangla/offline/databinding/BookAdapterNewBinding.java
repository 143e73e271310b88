/*
 * Binds one book_adapter_new layout under a RelativeLayout root: four text views for the names,
 * meaning and info, and four image views (bookmark, exist, lock, surahNumber). inflate creates the
 * view tree and passes it to bind, and bind can also wrap an existing tree. An instance is built
 * only after every lookup succeeds, so all eight public fields are non-null once it exists.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jalvivo.mishkatsharifbangla.offline.R;

public final class BookAdapterNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView banglaMeaning;

  @NonNull
  public final TextView bookInfo;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookNameArabic;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final ImageView exist;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView surahNumber;

  /**
   * Stores the root and its eight children without checking them; only bind calls it.
   */
  private BookAdapterNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView banglaMeaning,
      @NonNull TextView bookInfo, @NonNull TextView bookName, @NonNull TextView bookNameArabic,
      @NonNull ImageView bookmark, @NonNull ImageView exist, @NonNull ImageView lock,
      @NonNull ImageView surahNumber) {
    this.rootView = rootView;
    this.banglaMeaning = banglaMeaning;
    this.bookInfo = bookInfo;
    this.bookName = bookName;
    this.bookNameArabic = bookNameArabic;
    this.bookmark = bookmark;
    this.exist = exist;
    this.lock = lock;
    this.surahNumber = surahNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookAdapterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookAdapterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the new root, which bind needs. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.book_adapter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookAdapterNewBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in declaration order. A break leaves id set to the first view that was not
    // found.
    missingId: {
      id = R.id.bangla_meaning;
      TextView banglaMeaning = rootView.findViewById(id);
      if (banglaMeaning == null) {
        break missingId;
      }

      id = R.id.book_info;
      TextView bookInfo = rootView.findViewById(id);
      if (bookInfo == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_name_arabic;
      TextView bookNameArabic = rootView.findViewById(id);
      if (bookNameArabic == null) {
        break missingId;
      }

      id = R.id.bookmark;
      ImageView bookmark = rootView.findViewById(id);
      if (bookmark == null) {
        break missingId;
      }

      // Example: if bangla_meaning through bookmark are found but exist is not, id equals
      // R.id.exist at the break. lock and surah_number are then never searched for.
      id = R.id.exist;
      ImageView exist = rootView.findViewById(id);
      if (exist == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.surah_number;
      ImageView surahNumber = rootView.findViewById(id);
      if (surahNumber == null) {
        break missingId;
      }

      // Reached only with all eight views found. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new BookAdapterNewBinding((RelativeLayout) rootView, banglaMeaning, bookInfo, bookName,
          bookNameArabic, bookmark, exist, lock, surahNumber);
    }
    // Turns the failing ID into its package:type/entry resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
