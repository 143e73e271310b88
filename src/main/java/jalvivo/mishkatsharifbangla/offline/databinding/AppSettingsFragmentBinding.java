/*
 * Binds the app_settings_fragment layout under its RelativeLayout root, giving direct references
 * to three SwitchMaterial toggles, two buttons and two CardViews. inflate creates the layout and
 * hands it to bind, and bind can also wrap a view tree that already exists. All lookups happen
 * once, in bind, so later reads of the fields cost nothing and never return null.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import jalvivo.mishkatsharifbangla.offline.R;

public final class AppSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchMaterial articleNotificationSwitch;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final CardView clearCardView;

  @NonNull
  public final SwitchMaterial hadithSwitch;

  @NonNull
  public final Button subscribeBtn;

  @NonNull
  public final CardView subscribeNowCardview;

  @NonNull
  public final SwitchMaterial themeSwitch;

  /**
   * Only bind calls this, after every argument has been found, so no checks are repeated here.
   */
  private AppSettingsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchMaterial articleNotificationSwitch, @NonNull Button clearButton,
      @NonNull CardView clearCardView, @NonNull SwitchMaterial hadithSwitch,
      @NonNull Button subscribeBtn, @NonNull CardView subscribeNowCardview,
      @NonNull SwitchMaterial themeSwitch) {
    this.rootView = rootView;
    this.articleNotificationSwitch = articleNotificationSwitch;
    this.clearButton = clearButton;
    this.clearCardView = clearCardView;
    this.hadithSwitch = hadithSwitch;
    this.subscribeBtn = subscribeBtn;
    this.subscribeNowCardview = subscribeNowCardview;
    this.themeSwitch = themeSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters. attachToRoot stays false, so inflate returns
    // the new RelativeLayout root, which is then added by hand if requested and passed to bind.
    View root = inflater.inflate(R.layout.app_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order. The first one that returns null jumps past the constructor
    // with id still set to that view's ID.
    missingId: {
      id = R.id.article_notification_switch;
      SwitchMaterial articleNotificationSwitch = rootView.findViewById(id);
      if (articleNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.clear_card_view;
      CardView clearCardView = rootView.findViewById(id);
      if (clearCardView == null) {
        break missingId;
      }

      id = R.id.hadith_switch;
      SwitchMaterial hadithSwitch = rootView.findViewById(id);
      if (hadithSwitch == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      Button subscribeBtn = rootView.findViewById(id);
      if (subscribeBtn == null) {
        break missingId;
      }

      // If subscribe_now_cardview is absent, the break here skips the theme_switch lookup
      // entirely. The error then names subscribe_now_cardview even if theme_switch is also
      // missing.
      id = R.id.subscribe_now_cardview;
      CardView subscribeNowCardview = rootView.findViewById(id);
      if (subscribeNowCardview == null) {
        break missingId;
      }

      id = R.id.theme_switch;
      SwitchMaterial themeSwitch = rootView.findViewById(id);
      if (themeSwitch == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root class throws
      // ClassCastException here, even when all seven children were found.
      return new AppSettingsFragmentBinding((RelativeLayout) rootView, articleNotificationSwitch,
          clearButton, clearCardView, hadithSwitch, subscribeBtn, subscribeNowCardview,
          themeSwitch);
    }
    // Reached only through a break, so id names the first missing view. Its resource name makes
    // the NullPointerException message identify that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
