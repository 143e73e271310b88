/*
 * Wraps the views of the app_bar_main layout in one object with typed references to the app bar,
 * toolbar, search field and card, and the two FloatingActionMenus with their buttons. A caller
 * either inflates the layout through one of the inflate overloads, which both end in bind, or
 * passes an existing view tree straight to bind. bind looks up every required ID once, in a fixed
 * order, and builds the object only when all of them are present. As a result, every public field
 * is non-null for as long as the binding exists, and later reads need no further lookups.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

import jalvivo.mishkatsharifbangla.offline.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FloatingActionButton exitFullScreen;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fullScreen;

  @NonNull
  public final FloatingActionButton horizontal;

  @NonNull
  public final FloatingActionButton lastReadMark;

  @NonNull
  public final FloatingActionButton lastReadOpen;

  @NonNull
  public final FloatingActionButton nightModeOff;

  @NonNull
  public final FloatingActionButton nightModeOn;

  @NonNull
  public final EditText search;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final FloatingActionButton shareFab;

  @NonNull
  public final FloatingActionButton speechFabSoundOff;

  @NonNull
  public final FloatingActionButton speechFabSoundOn;

  @NonNull
  public final FloatingActionMenu speechMenu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FloatingActionButton vertical;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument. The constructor only stores the references and does no lookup or validation of its
   * own.
   */
  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull FloatingActionButton exitFullScreen,
      @NonNull FloatingActionMenu fabMenu, @NonNull FloatingActionButton fullScreen,
      @NonNull FloatingActionButton horizontal, @NonNull FloatingActionButton lastReadMark,
      @NonNull FloatingActionButton lastReadOpen, @NonNull FloatingActionButton nightModeOff,
      @NonNull FloatingActionButton nightModeOn, @NonNull EditText search,
      @NonNull CardView searchBar, @NonNull FloatingActionButton shareFab,
      @NonNull FloatingActionButton speechFabSoundOff, @NonNull FloatingActionButton speechFabSoundOn,
      @NonNull FloatingActionMenu speechMenu, @NonNull Toolbar toolbar,
      @NonNull FloatingActionButton vertical) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.exitFullScreen = exitFullScreen;
    this.fabMenu = fabMenu;
    this.fullScreen = fullScreen;
    this.horizontal = horizontal;
    this.lastReadMark = lastReadMark;
    this.lastReadOpen = lastReadOpen;
    this.nightModeOff = nightModeOff;
    this.nightModeOn = nightModeOn;
    this.search = search;
    this.searchBar = searchBar;
    this.shareFab = shareFab;
    this.speechFabSoundOff = speechFabSoundOff;
    this.speechFabSoundOn = speechFabSoundOn;
    this.speechMenu = speechMenu;
    this.toolbar = toolbar;
    this.vertical = vertical;
  }

  /**
   * Returns the same top view that was given to bind. With inflate, that is the newly inflated
   * layout root, and the caller must add it to the screen unless attachToParent already did so.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's layout parameters are not derived from any
   * container.
   */
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching inside inflate would make it return the
    // parent instead of the new root, and bind needs the root. Passing the parent still lets the
    // inflater build layout parameters that match the parent's type.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the view that was not
    // found, which is how the message below knows which lookup failed.
    int id;
    // Labeled block used as an early exit: each failed lookup jumps past the constructor call to
    // the throw. Only one missing view is ever reported, the first in this order.
    missingId: {
      id = R.id.appbar_layout;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID. A view with the right ID but a different class fails the implicit cast with
      // ClassCastException instead of reaching the null check.
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.exit_full_screen;
      FloatingActionButton exitFullScreen = rootView.findViewById(id);
      if (exitFullScreen == null) {
        break missingId;
      }

      id = R.id.fab_menu;
      FloatingActionMenu fabMenu = rootView.findViewById(id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.full_screen;
      FloatingActionButton fullScreen = rootView.findViewById(id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.horizontal;
      FloatingActionButton horizontal = rootView.findViewById(id);
      if (horizontal == null) {
        break missingId;
      }

      id = R.id.last_read_mark;
      FloatingActionButton lastReadMark = rootView.findViewById(id);
      if (lastReadMark == null) {
        break missingId;
      }

      id = R.id.last_read_open;
      FloatingActionButton lastReadOpen = rootView.findViewById(id);
      if (lastReadOpen == null) {
        break missingId;
      }

      id = R.id.night_mode_off;
      FloatingActionButton nightModeOff = rootView.findViewById(id);
      if (nightModeOff == null) {
        break missingId;
      }

      id = R.id.night_mode_on;
      FloatingActionButton nightModeOn = rootView.findViewById(id);
      if (nightModeOn == null) {
        break missingId;
      }

      // Example: if every view up to here exists but the layout has no search field, id is
      // R.id.search at the break. The exception message then ends with that ID's resource name, of
      // the form package:id/search.
      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_bar;
      CardView searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.share_fab;
      FloatingActionButton shareFab = rootView.findViewById(id);
      if (shareFab == null) {
        break missingId;
      }

      id = R.id.speech_fab_sound_off;
      FloatingActionButton speechFabSoundOff = rootView.findViewById(id);
      if (speechFabSoundOff == null) {
        break missingId;
      }

      id = R.id.speech_fab_sound_on;
      FloatingActionButton speechFabSoundOn = rootView.findViewById(id);
      if (speechFabSoundOn == null) {
        break missingId;
      }

      id = R.id.speech_menu;
      FloatingActionMenu speechMenu = rootView.findViewById(id);
      if (speechMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vertical;
      FloatingActionButton vertical = rootView.findViewById(id);
      if (vertical == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast requires the layout's top
      // element to be a CoordinatorLayout, otherwise it throws ClassCastException.
      return new AppBarMainBinding((CoordinatorLayout) rootView, appbarLayout, exitFullScreen,
          fabMenu, fullScreen, horizontal, lastReadMark, lastReadOpen, nightModeOff, nightModeOn,
          search, searchBar, shareFab, speechFabSoundOff, speechFabSoundOn, speechMenu, toolbar,
          vertical);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
