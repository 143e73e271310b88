/*
 * Holds typed references to the eighteen TextViews of the salat_calendar_adapter layout, plus its
 * RelativeLayout root, so the code filling one row can set its texts without searching the tree
 * each time. Both inflate overloads create the row view and pass it to bind. bind looks up every
 * child once, in a fixed order, and builds the instance only when all of them are found. bind can
 * also be called directly on a row view that is already inflated. All fields are final, so a
 * binding stays tied to the one view tree it was built from.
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

import jalvivo.mishkatsharifbangla.offline.R;

public final class SalatCalendarAdapterBinding implements ViewBinding {
  /**
   * Root of the row that every field below lives under; getRoot returns this same object, so
   * showing it shows all bound children.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once, by the constructor. bind reaches that constructor only after
   * every lookup returned non-null, so none of these fields is null.
   */
  @NonNull
  public final TextView arabicDate;

  @NonNull
  public final TextView asr;

  @NonNull
  public final TextView banTime;

  @NonNull
  public final TextView banglaDate;

  @NonNull
  public final TextView dateDay;

  @NonNull
  public final TextView dateMonthYear;

  @NonNull
  public final TextView dayWeek;

  @NonNull
  public final TextView evening;

  @NonNull
  public final TextView fazr;

  @NonNull
  public final TextView iftar;

  @NonNull
  public final TextView isha;

  @NonNull
  public final TextView magrib;

  @NonNull
  public final TextView morning;

  @NonNull
  public final TextView noon;

  @NonNull
  public final TextView seheri;

  @NonNull
  public final TextView sunrise;

  @NonNull
  public final TextView sunset;

  @NonNull
  public final TextView zuhr;

  /**
   * Private, so instances come only from bind after its checks. Parameters follow the order of the
   * ids as bind looks them up, arabic_date through zuhr, and each maps onto the field of the same
   * name.
   */
  private SalatCalendarAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView arabicDate, @NonNull TextView asr, @NonNull TextView banTime,
      @NonNull TextView banglaDate, @NonNull TextView dateDay, @NonNull TextView dateMonthYear,
      @NonNull TextView dayWeek, @NonNull TextView evening, @NonNull TextView fazr,
      @NonNull TextView iftar, @NonNull TextView isha, @NonNull TextView magrib,
      @NonNull TextView morning, @NonNull TextView noon, @NonNull TextView seheri,
      @NonNull TextView sunrise, @NonNull TextView sunset, @NonNull TextView zuhr) {
    this.rootView = rootView;
    this.arabicDate = arabicDate;
    this.asr = asr;
    this.banTime = banTime;
    this.banglaDate = banglaDate;
    this.dateDay = dateDay;
    this.dateMonthYear = dateMonthYear;
    this.dayWeek = dayWeek;
    this.evening = evening;
    this.fazr = fazr;
    this.iftar = iftar;
    this.isha = isha;
    this.magrib = magrib;
    this.morning = morning;
    this.noon = noon;
    this.seheri = seheri;
    this.sunrise = sunrise;
    this.sunset = sunset;
    this.zuhr = zuhr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For callers without a container: equal to inflate(inflater, null, false), so the row takes no
   * layout params from a parent.
   */
  @NonNull
  public static SalatCalendarAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and attaching is a separate addView.
   * With attachToParent true the parent must therefore be non-null; the row is bound in both
   * cases.
   */
  @NonNull
  public static SalatCalendarAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.salat_calendar_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from arabic_date to zuhr and stop at the first miss, so only that one id is named
   * even if later ones are missing too. A view found under an id but of a type other than TextView
   * throws ClassCastException at its assignment rather than the missing-view message.
   */
  @NonNull
  public static SalatCalendarAdapterBinding bind(@NonNull View rootView) {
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

      id = R.id.ban_time;
      TextView banTime = rootView.findViewById(id);
      if (banTime == null) {
        break missingId;
      }

      id = R.id.bangla_date;
      TextView banglaDate = rootView.findViewById(id);
      if (banglaDate == null) {
        break missingId;
      }

      id = R.id.date_day;
      TextView dateDay = rootView.findViewById(id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.date_month_year;
      TextView dateMonthYear = rootView.findViewById(id);
      if (dateMonthYear == null) {
        break missingId;
      }

      id = R.id.day_week;
      TextView dayWeek = rootView.findViewById(id);
      if (dayWeek == null) {
        break missingId;
      }

      id = R.id.evening;
      TextView evening = rootView.findViewById(id);
      if (evening == null) {
        break missingId;
      }

      id = R.id.fazr;
      TextView fazr = rootView.findViewById(id);
      if (fazr == null) {
        break missingId;
      }

      id = R.id.iftar;
      TextView iftar = rootView.findViewById(id);
      if (iftar == null) {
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

      id = R.id.morning;
      TextView morning = rootView.findViewById(id);
      if (morning == null) {
        break missingId;
      }

      id = R.id.noon;
      TextView noon = rootView.findViewById(id);
      if (noon == null) {
        break missingId;
      }

      id = R.id.seheri;
      TextView seheri = rootView.findViewById(id);
      if (seheri == null) {
        break missingId;
      }

      id = R.id.sunrise;
      TextView sunrise = rootView.findViewById(id);
      if (sunrise == null) {
        break missingId;
      }

      id = R.id.sunset;
      TextView sunset = rootView.findViewById(id);
      if (sunset == null) {
        break missingId;
      }

      id = R.id.zuhr;
      TextView zuhr = rootView.findViewById(id);
      if (zuhr == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast assumes the root of the layout
      // is a RelativeLayout.
      return new SalatCalendarAdapterBinding((RelativeLayout) rootView, arabicDate, asr, banTime,
          banglaDate, dateDay, dateMonthYear, dayWeek, evening, fazr, iftar, isha, magrib, morning,
          noon, seheri, sunrise, sunset, zuhr);
    }
    // getResourceName turns the int id back into a package:type/entry string. For example, a row
    // lacking sunset gets past the first sixteen lookups and yields a message ending in id/sunset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
