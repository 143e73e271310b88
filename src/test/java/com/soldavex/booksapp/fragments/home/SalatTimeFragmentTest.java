/*
 * Tests SalatTimeFragment, which reads the last known location and fetches prayer timings from the
 * service at GlobalVariable.TIMINGS_BASE_URL. Each test hosts a new fragment in a plain
 * AppCompatActivity, sets location through ShadowLocationManager and points the base URL at a stub
 * server. restore then puts the real URL back. Expected texts are built from the stub's own
 * answer, fetched by the test, so they follow whatever timings the stub gives. Other tests move
 * the place so dhuhr falls just ahead, leave before the answer, drop the network, or turn location
 * off.
 */
package com.soldavex.booksapp.fragments.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldavex.booksapp.global.GlobalVariable;

import jalvivo.mishkatsharifbangla.offline.R;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import stubs.WebServices;

@RunWith(RobolectricTestRunner.class)
public class SalatTimeFragmentTest {

    /**
     * Saved before any test overwrites the static, for restore.
     */
    private final String timingsUrl = GlobalVariable.TIMINGS_BASE_URL;
    private AppCompatActivity host;
    /**
     * Mutable because theMinutesBeforeDhuhrAreTheNoonBan moves it; JUnit makes a new instance per
     * test, so each test starts from 90.41.
     */
    private double longitude = 90.41;

    @Before
    public void host() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void restore() {
        GlobalVariable.TIMINGS_BASE_URL = timingsUrl;
    }

    private void location(boolean on) {
        // Turns location and both GPS and network providers on or off together, and in either case
        // sets a last known GPS fix at latitude 23.81 and the current longitude.
        ShadowLocationManager manager = shadowOf((LocationManager) host.getSystemService(Context.LOCATION_SERVICE));
        manager.setLocationEnabled(on);
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
        Location place = new Location(LocationManager.GPS_PROVIDER);
        place.setLatitude(23.81);
        place.setLongitude(longitude);
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, place);
    }

    private View show() {
        SalatTimeFragment fragment = new SalatTimeFragment();
        // commitNow adds the fragment at once, so getView is ready on return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    // waits until the timings have been shown; the view may belong to a fragment that is gone
    private static void waitForTimings(View view) throws InterruptedException {
        // Up to 100 rounds of 20 ms with the main looper idled, stopping once the iftar text is
        // non-empty; the view is read even if its fragment has been removed.
        for (int i = 0; i < 100 && text(view, R.id.iftar_value).isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(text(view, R.id.iftar_value).isEmpty());
    }

    // the timings that the timings service gives for this longitude
    private static JsonObject timings(String base, double longitude) throws Exception {
        // Queries the stub directly with the latitude location() sets and method 1, and returns
        // the data.timings object of the JSON answer.
        try (Reader answer = new InputStreamReader(new URL(base + "/timings?latitude=23.81&longitude=" + longitude + "&method=1")
                .openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("timings");
        }
    }

    // dhuhr at this longitude, in minutes of the day
    private static int dhuhr(String base, double longitude) throws Exception {
        // Parses the HH:mm value and turns it into minutes of the day; for example 12:05 is 43500
        // seconds, which is 725 minutes.
        return LocalTime.parse(timings(base, longitude).get("Dhuhr").getAsString()).toSecondOfDay() / 60;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String minus(String time, int minutes) {
        // A negative count moves the time later, and LocalTime wraps around midnight; 05:00 minus
        // 1 gives 04:59, and 05:00 minus -15 gives 05:15.
        return LocalTime.parse(time).minusMinutes(minutes).toString();
    }

    // "name start - h : m", the end as the fragment writes it
    private String range(int name, String start, String end) {
        // The start is kept as given, but the end is written as hour and minute without zero
        // padding, so an end of 05:09 becomes 5 : 9.
        LocalTime e = LocalTime.parse(end);
        return host.getString(name) + " " + start + " - " + e.getHour() + " : " + e.getMinute();
    }

    @Test
    public void showsTheTimingsOfTheLastKnownPlace() throws Exception {
        location(true);
        WebServices services = new WebServices(new File("../stubs/data"));
        String base = services.start(0);
        GlobalVariable.TIMINGS_BASE_URL = base + "/";
        try {
            // Expected values come from the stub's answer for the same place, so the test does not
            // depend on particular times.
            JsonObject t = timings(base, longitude);
            String fajr = t.get("Fajr").getAsString(), sunrise = t.get("Sunrise").getAsString();
            String dhuhr = t.get("Dhuhr").getAsString(), asr = t.get("Asr").getAsString();
            String sunset = t.get("Sunset").getAsString(), maghrib = t.get("Maghrib").getAsString();
            String isha = t.get("Isha").getAsString();

            View view = show();
            waitForTimings(view);
            assertEquals(host.getString(R.string.evening) + " " + maghrib, text(view, R.id.iftar_value));
            // Each period's end is checked against the fragment's rule: fajr ends one minute
            // before sunrise, dhuhr one before asr, asr 16 before maghrib, maghrib at isha and
            // isha at fajr; for example a maghrib of 18:00 ends asr at 17 : 44.
            assertEquals(range(R.string.fazr, fajr, minus(sunrise, 1)), text(view, R.id.fazr));
            // On Fridays the dhuhr row uses the juma label.
            int zuhr = LocalDate.now().getDayOfWeek() == DayOfWeek.FRIDAY ? R.string.juma : R.string.zuhr;
            assertEquals(range(zuhr, dhuhr, minus(asr, 1)), text(view, R.id.zuhr));
            assertEquals(range(R.string.asr, asr, minus(maghrib, 16)), text(view, R.id.asr));
            assertEquals(range(R.string.magrib, maghrib, isha), text(view, R.id.magrib));
            assertEquals(range(R.string.isha, isha, fajr), text(view, R.id.isha));
            assertEquals(sunrise + "(" + host.getString(R.string.morning_sunrise) + ")", text(view, R.id.sunrise));
            String morning = host.getString(R.string.morning), evening = host.getString(R.string.evening);
            // Forbidden windows: from sunrise to 15 minutes after it, and from 15 minutes before
            // dhuhr or sunset to one minute before each.
            assertEquals(morning + " " + sunrise + " - " + minus(sunrise, -15), text(view, R.id.ban_morning));
            assertEquals(host.getString(R.string.noon) + " " + minus(dhuhr, 15) + " - " + minus(dhuhr, 1), text(view, R.id.ban_noon));
            assertEquals(evening + " " + minus(sunset, 15) + " - " + minus(sunset, 1), text(view, R.id.ban_evening));
            // Doha runs from 16 minutes after sunrise to 16 minutes before dhuhr; tahajjud runs
            // from isha to one minute before fajr; seheri shows 3 minutes before fajr.
            assertEquals(host.getString(R.string.salatul_doha) + "(" + minus(sunrise, -16) + " - " + minus(dhuhr, 16) + ")",
                    text(view, R.id.salatul_doha));
            assertEquals(host.getString(R.string.tahajjud) + "(" + isha + " - " + minus(fajr, 1) + ")", text(view, R.id.tahajjud));
            assertEquals(morning + " " + minus(fajr, 3), text(view, R.id.seheri_value));
            // The spinner is hidden once the timings are shown.
            assertEquals(View.GONE, view.findViewById(R.id.spin_kit).getVisibility());
        } finally {
            services.stop();
        }
    }

    @Test
    public void theMinutesBeforeDhuhrAreTheNoonBan() throws Exception {
        WebServices services = new WebServices(new File("../stubs/data"));
        String base = services.start(0);
        GlobalVariable.TIMINGS_BASE_URL = base + "/";
        try {
            // a place whose dhuhr is about 8 minutes from now, inside one day
            int now = LocalTime.now().toSecondOfDay() / 60;
            // Clamped into 15 to 1439 minutes so the target and the 15 minutes before it stay
            // within today; for example at 23:55, 1435 + 8 = 1443 becomes 1439.
            int target = Math.min(Math.max(now + 8, 15), 24 * 60 - 1);
            for (int i = 0; i < 3; i++) {
                // Solar noon comes 4 minutes earlier per degree east, so the gap between the
                // stub's dhuhr and the target, wrapped into -720 to 719 minutes, divided by 4
                // gives the longitude shift; for example dhuhr 725 and target 600 give a gap of
                // 125 and a move of 31.25 degrees east. Three rounds let the value settle.
                longitude += (Math.floorMod(dhuhr(base, longitude) - target + 720, 1440) - 720) / 4.0;
            }
            // Location is set only after the longitude has been moved, so the fix carries the new
            // value.
            location(true);
            View view = show();
            waitForTimings(view);
            // About 8 minutes before dhuhr lies inside the 15-minute window before it, where the
            // label is expected to read the morning_ban string.
            assertEquals(host.getString(R.string.morning_ban), text(view, R.id.salat_to_start));
        } finally {
            services.stop();
        }
    }

    @Test
    public void leavingBeforeTheTimingsArriveStillTakesThem() throws Exception {
        location(true);
        WebServices services = new WebServices(new File("../stubs/data"));
        GlobalVariable.TIMINGS_BASE_URL = services.start(0) + "/";
        try {
            View view = show();
            // The fragment is removed before the answer arrives; its detached view must still
            // receive the timings.
            host.getSupportFragmentManager().beginTransaction().remove(host.getSupportFragmentManager()
                    .findFragmentById(android.R.id.content)).commitNow();
            waitForTimings(view);
        } finally {
            services.stop();
        }
    }

    @Test
    public void withoutNetworkShowsItsDialog() {
        location(true);
        // A null active network makes the fragment see no connection, and it shows its no-internet
        // dialog instead of the timings.
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        show();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(host.getString(R.string.salat_no_internet_title), dialog.getTitleText());
    }

    @Test
    public void locationOffSaysSoOffersTheSettingsAndAsksForNothing() throws Exception {
        location(false);
        // a timings service that takes a request and never answers: asking it would leave the spinner on
        try (ServerSocket silent = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            // The backlog of 10 lets the system accept the connection while nothing ever reads or
            // replies.
            GlobalVariable.TIMINGS_BASE_URL = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            View view = show();
            shadowOf(Looper.getMainLooper()).idle();
            // With location off, the fragment shows this toast and the spinner stays gone.
            assertEquals("Please turn on GPS", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, view.findViewById(R.id.spin_kit).getVisibility());
        }
        // The dialog is read after the socket closes; its confirm button opens the system location
        // settings.
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(host.getString(R.string.location_off_title), dialog.getTitleText());
        dialog.findViewById(R.id.confirm_button).performClick();
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    }
}
