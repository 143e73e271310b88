/*
 * Binds the salat_time_fragment layout: a RelativeLayout root holding twenty-six TextViews, one
 * CircularCountDownView and one SpinKitView. These are exposed as final public fields, so the
 * owning screen can fill times, dates and the countdown without repeated findViewById calls.
 * Either inflate overload creates the tree and passes it to bind, which resolves all twenty-eight
 * children once. bind alone serves a view that is already inflated. A binding refers to exactly
 * one view tree for its whole life, so a new inflation needs a new binding.
 */
package jalvivo.mishkatsharifbangla.offline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.androchef.happytimer.countdowntimer.CircularCountDownView;
import com.github.ybq.android.spinkit.SpinKitView;

import jalvivo.mishkatsharifbangla.offline.R;

public final class SalatTimeFragmentBinding implements ViewBinding {
  /**
   * The single view that holds every other field. getRoot hands it back, so attaching or showing
   * it brings all bound children with it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arabicDate;

  @NonNull
  public final TextView asr;

  @NonNull
  public final TextView banEvening;

  @NonNull
  public final TextView banMorning;

  @NonNull
  public final TextView banNoon;

  /**
   * Countdown view from the happytimer library. bind accepts the view under this id only if it is
   * this type or a subclass; otherwise the assignment throws.
   */
  @NonNull
  public final CircularCountDownView circularCountDownView;

  @NonNull
  public final TextView endsAt;

  @NonNull
  public final TextView englishDate;

  @NonNull
  public final TextView fazr;

  @NonNull
  public final TextView greetings;

  @NonNull
  public final TextView iftarText;

  @NonNull
  public final TextView iftarValue;

  @NonNull
  public final TextView isha;

  @NonNull
  public final TextView magrib;

  @NonNull
  public final TextView magribToIsha;

  @NonNull
  public final TextView salatToStart;

  @NonNull
  public final TextView salatulDoha;

  @NonNull
  public final TextView seheriText;

  @NonNull
  public final TextView seheriValue;

  /**
   * Loading indicator view from the spinkit library, held and type-checked in bind like every
   * other field.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView sunrise;

  @NonNull
  public final TextView sunriseText;

  @NonNull
  public final TextView sunset;

  @NonNull
  public final TextView sunsetText;

  @NonNull
  public final TextView tahajjud;

  @NonNull
  public final TextView today;

  @NonNull
  public final TextView zuhr;

  @NonNull
  public final TextView zuhrText;

  /**
   * Private, so every instance passes through bind's null checks first. Each parameter maps
   * one-to-one onto the field of the same name, in the same order bind looks the views up.
   */
  private SalatTimeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView arabicDate,
      @NonNull TextView asr, @NonNull TextView banEvening, @NonNull TextView banMorning,
      @NonNull TextView banNoon, @NonNull CircularCountDownView circularCountDownView,
      @NonNull TextView endsAt, @NonNull TextView englishDate, @NonNull TextView fazr,
      @NonNull TextView greetings, @NonNull TextView iftarText, @NonNull TextView iftarValue,
      @NonNull TextView isha, @NonNull TextView magrib, @NonNull TextView magribToIsha,
      @NonNull TextView salatToStart, @NonNull TextView salatulDoha, @NonNull TextView seheriText,
      @NonNull TextView seheriValue, @NonNull SpinKitView spinKit, @NonNull TextView sunrise,
      @NonNull TextView sunriseText, @NonNull TextView sunset, @NonNull TextView sunsetText,
      @NonNull TextView tahajjud, @NonNull TextView today, @NonNull TextView zuhr,
      @NonNull TextView zuhrText) {
    this.rootView = rootView;
    this.arabicDate = arabicDate;
    this.asr = asr;
    this.banEvening = banEvening;
    this.banMorning = banMorning;
    this.banNoon = banNoon;
    this.circularCountDownView = circularCountDownView;
    this.endsAt = endsAt;
    this.englishDate = englishDate;
    this.fazr = fazr;
    this.greetings = greetings;
    this.iftarText = iftarText;
    this.iftarValue = iftarValue;
    this.isha = isha;
    this.magrib = magrib;
    this.magribToIsha = magribToIsha;
    this.salatToStart = salatToStart;
    this.salatulDoha = salatulDoha;
    this.seheriText = seheriText;
    this.seheriValue = seheriValue;
    this.spinKit = spinKit;
    this.sunrise = sunrise;
    this.sunriseText = sunriseText;
    this.sunset = sunset;
    this.sunsetText = sunsetText;
    this.tahajjud = tahajjud;
    this.today = today;
    this.zuhr = zuhr;
    this.zuhrText = zuhrText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, the root's own layout attributes
   * are not turned into layout params, and nothing is attached.
   */
  @NonNull
  public static SalatTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; parent, when given, only shapes the root's layout
   * params. Attaching happens afterwards by addView, which needs parent to be non-null when
   * attachToParent is true. bind runs in both cases.
   */
  @NonNull
  public static SalatTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.salat_time_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twenty-eight children in the order written, arabic_date through zuhr_text,
   * searching rootView and its descendants. It stops at the first id findViewById cannot find.
   * Later ids are not checked, so one missing view hides any others.
   */
  @NonNull
  public static SalatTimeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arabic_date;
      TextView arabicDate = rootView.findViewById(id);
      if (arabicDate == null) {
        break missingId;
      }

      id = R.id.asr;
      TextView asr = rootView.findViewById(id);
      if (asr == null) {
        break missingId;
      }

      id = R.id.ban_evening;
      TextView banEvening = rootView.findViewById(id);
      if (banEvening == null) {
        break missingId;
      }

      id = R.id.ban_morning;
      TextView banMorning = rootView.findViewById(id);
      if (banMorning == null) {
        break missingId;
      }

      id = R.id.ban_noon;
      TextView banNoon = rootView.findViewById(id);
      if (banNoon == null) {
        break missingId;
      }

      // This id is camelCase, unlike the rest, and a rename in the layout must be mirrored here.
      // The result must be a CircularCountDownView or the assignment throws ClassCastException.
      id = R.id.circularCountDownView;
      CircularCountDownView circularCountDownView = rootView.findViewById(id);
      if (circularCountDownView == null) {
        break missingId;
      }

      id = R.id.ends_at;
      TextView endsAt = rootView.findViewById(id);
      if (endsAt == null) {
        break missingId;
      }

      id = R.id.english_date;
      TextView englishDate = rootView.findViewById(id);
      if (englishDate == null) {
        break missingId;
      }

      id = R.id.fazr;
      TextView fazr = rootView.findViewById(id);
      if (fazr == null) {
        break missingId;
      }

      id = R.id.greetings;
      TextView greetings = rootView.findViewById(id);
      if (greetings == null) {
        break missingId;
      }

      id = R.id.iftar_text;
      TextView iftarText = rootView.findViewById(id);
      if (iftarText == null) {
        break missingId;
      }

      id = R.id.iftar_value;
      TextView iftarValue = rootView.findViewById(id);
      if (iftarValue == null) {
        break missingId;
      }

      id = R.id.isha;
      TextView isha = rootView.findViewById(id);
      if (isha == null) {
        break missingId;
      }

      id = R.id.magrib;
      TextView magrib = rootView.findViewById(id);
      if (magrib == null) {
        break missingId;
      }

      id = R.id.magrib_to_isha;
      TextView magribToIsha = rootView.findViewById(id);
      if (magribToIsha == null) {
        break missingId;
      }

      id = R.id.salat_to_start;
      TextView salatToStart = rootView.findViewById(id);
      if (salatToStart == null) {
        break missingId;
      }

      id = R.id.salatul_doha;
      TextView salatulDoha = rootView.findViewById(id);
      if (salatulDoha == null) {
        break missingId;
      }

      id = R.id.seheri_text;
      TextView seheriText = rootView.findViewById(id);
      if (seheriText == null) {
        break missingId;
      }

      id = R.id.seheri_value;
      TextView seheriValue = rootView.findViewById(id);
      if (seheriValue == null) {
        break missingId;
      }

      // As with every lookup, a view found under spin_kit but of another type fails with
      // ClassCastException, not with the missing-view message below.
      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.sunrise;
      TextView sunrise = rootView.findViewById(id);
      if (sunrise == null) {
        break missingId;
      }

      id = R.id.sunrise_text;
      TextView sunriseText = rootView.findViewById(id);
      if (sunriseText == null) {
        break missingId;
      }

      id = R.id.sunset;
      TextView sunset = rootView.findViewById(id);
      if (sunset == null) {
        break missingId;
      }

      id = R.id.sunset_text;
      TextView sunsetText = rootView.findViewById(id);
      if (sunsetText == null) {
        break missingId;
      }

      id = R.id.tahajjud;
      TextView tahajjud = rootView.findViewById(id);
      if (tahajjud == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = rootView.findViewById(id);
      if (today == null) {
        break missingId;
      }

      id = R.id.zuhr;
      TextView zuhr = rootView.findViewById(id);
      if (zuhr == null) {
        break missingId;
      }

      id = R.id.zuhr_text;
      TextView zuhrText = rootView.findViewById(id);
      if (zuhrText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the constructor never receives null.
      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new SalatTimeFragmentBinding((RelativeLayout) rootView, arabicDate, asr, banEvening,
          banMorning, banNoon, circularCountDownView, endsAt, englishDate, fazr, greetings,
          iftarText, iftarValue, isha, magrib, magribToIsha, salatToStart, salatulDoha, seheriText,
          seheriValue, spinKit, sunrise, sunriseText, sunset, sunsetText, tahajjud, today, zuhr,
          zuhrText);
    }
    // Example: a layout missing salatul_doha passes the first sixteen lookups and breaks with id
    // set to R.id.salatul_doha. getResourceName then yields a package:type/entry name ending in
    // id/salatul_doha, which the thrown NullPointerException reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
