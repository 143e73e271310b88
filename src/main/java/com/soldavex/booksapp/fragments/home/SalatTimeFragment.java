/*
 * Shows the day's prayer schedule for the device's location. It finds a latitude and longitude,
 * asks a prayer-time web service for that day's timings through Retrofit, and fills text views
 * with prayer start and end times, restricted windows, optional prayer windows, and the pre-dawn
 * meal and fast-breaking times. Two sources write the shared currentLatitude and currentLongitude:
 * GpsTracker, synchronously in onCreateView, and the fused location client, asynchronously through
 * getLocation and its callback. The fetch runs from onCreateView and again from every onResume,
 * each time only when isGPS is true and a network is available. The response handler places every
 * HH:mm timing on one reference day, derives the other windows by adding or subtracting minutes,
 * picks the window that holds the current clock time and starts a countdown to its end.
 */
package com.soldavex.booksapp.fragments.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.androchef.happytimer.countdowntimer.CircularCountDownView;
import com.soldavex.booksapp.api.salatTime.RetrofitClientSalatCalendar;
import com.soldavex.booksapp.global.Helper;
import com.soldavex.booksapp.global.Utils;
import com.soldavex.booksapp.models.dailySalatTime.DailySalatTimeModel;
import com.soldavex.booksapp.models.dailySalatTime.DateData;
import com.soldavex.booksapp.models.dailySalatTime.Timings;
import com.soldavex.booksapp.services.GpsTracker;
import com.soldavex.booksapp.utils.GpsUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import jalvivo.mishkatsharifbangla.offline.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the view references, the latest coordinates and the location-request state. All of these
 * are set in onCreateView and read later by the network, location and permission callbacks, which
 * run on the main thread.
 */
public class SalatTimeFragment extends Fragment {

    /**
     * Bound once in uiSetup. The response handler rewrites their text on each successful fetch,
     * and any view it does not reach keeps its layout text.
     */
    TextView fazr, zohr, asr, magrib, isha, greetings, sunriseText, sunsetText, todayDateArabic, todayDateEnglish, todayDay, sunriseValue
            , sunsetValue, banMorning, banNoon, banEvening, salatulDoha, tahajjud, magribToIsha, zuhrText, salatToStart, endsAt, seheriValue, iftarValue;

    /**
     * Loading indicator. It is hidden in uiSetup, shown while a request is in flight, and hidden
     * again in both onResponse and onFailure.
     */
    SpinKitView spinKitView;
    /**
     * Boxed, so both stay null until GpsTracker or a location fix assigns them.
     * getDailySalatTimeData takes primitive doubles, so both must be set before it is called, or
     * unboxing throws NullPointerException.
     */
    Double currentLatitude, currentLongitude;
    /**
     * Counts down the seconds left in the window that onResponse picks. It is hidden while loading
     * and when no window matches.
     */
    CircularCountDownView circularCountDownView;
    private GpsTracker gpsTracker;

    /**
     * Filled in onCreateView from the device calendar, with currentMonth one-based. The month and
     * year are sent with every request.
     */
    int currentYear = 0, currentMonth = 0, currentDay = 0;

    /**
     * Taken from the inflated view and used for string resources, toasts and dialogs, including
     * inside the asynchronous callbacks.
     */
    Context context;

    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Last coordinates from the fused client. They are copied into currentLatitude and
     * currentLongitude only in one-shot mode.
     */
    private double wayLatitude = 0.0, wayLongitude = 0.0;
    /**
     * In continuous mode each fix is appended here as latitude, a dash, longitude and a blank
     * line.
     */
    private StringBuilder stringBuilder;
    /**
     * Built in onCreateView and reused by every requestLocationUpdates call in this class.
     */
    private LocationRequest locationRequest;
    /**
     * The same instance is registered and later removed, both in the callback itself and in
     * onDestroyView, because removal matches on the registered callback object.
     */
    private LocationCallback locationCallback;
    /**
     * Selects the fused-location mode. False means take the last known location, or a single fresh
     * fix that the callback unregisters right after; true means keep receiving fixes.
     */
    private boolean isContinue = false;
    /**
     * Gates every fetch. The GpsUtils listener sets it, and an OK result for request code 1001 in
     * onActivityResult sets it to true.
     */
    private boolean isGPS = false;

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.salat_time_fragment, container, false);
        context = view.getContext();
        // Views must be bound before any request runs, because getDailySalatTimeData touches them
        // as soon as it is called.
        uiSetup(view);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        // High accuracy with a 10-second interval, accepting fixes at most every 5 seconds. This
        // one request object is shared by every updates call.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10 * 1000); // 10 seconds
        locationRequest.setFastestInterval(5 * 1000); // 5 seconds

        // Asks GpsUtils to turn location on and records the reported state in isGPS, which decides
        // whether a fetch runs here and in onResume.
        new GpsUtils(context).turnGPSOn(new GpsUtils.onGpsListener() {
            @Override
            public void gpsStatus(boolean isGPSEnable) {
                isGPS = isGPSEnable;
            }
        });
        // Handles fixes from requestLocationUpdates. In one-shot mode the first non-null location
        // becomes the current coordinates, and the callback unregisters itself so no further
        // batches arrive.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A null result carries no location, so the stored coordinates stay as they were.
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        wayLatitude = location.getLatitude();
                        wayLongitude = location.getLongitude();
                        // In one-shot mode the fix becomes the current coordinates; in continuous
                        // mode it is only appended to stringBuilder.
                        if (!isContinue) {
                            Log.d("locationData", wayLatitude + " " + wayLongitude);
                            currentLatitude = wayLatitude;
                            currentLongitude = wayLongitude;
                        } else {
                            stringBuilder.append(wayLatitude);
                            stringBuilder.append("-");
                            stringBuilder.append(wayLongitude);
                            stringBuilder.append("\n\n");
                        }
                        // Removing updates inside the loop stops further batches, but the rest of
                        // this batch still runs the loop, so a later location in the same result
                        // overwrites the coordinates.
                        if (!isContinue && mFusedLocationClient != null) {
                            mFusedLocationClient.removeLocationUpdates(locationCallback);
                        }
                    }
                }
            }
        };
        // Set before getLocation so that it takes the one-shot branch.
        isContinue = false;

        // Uses the fused client when fine or coarse permission is held, and otherwise requests
        // both with code 1000. Any fused fix is delivered later on the main thread, so it cannot
        // feed the fetch below and only affects later fetches.
        getLocation();
        // ask for permission
        try {
            // Requests fine location through the activity with code 101. This fragment's
            // onRequestPermissionsResult handles only code 1000.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }
        } catch (Exception e) {
            // Any exception from the permission check or request is printed, and onCreateView
            // carries on.
            e.printStackTrace();
        }

        // When GpsTracker can get a location, this fills currentLatitude and currentLongitude
        // synchronously, so the fetch below has coordinates. Otherwise it shows the tracker's
        // settings alert.
        getLocation(context);


        Calendar cc = Calendar.getInstance(TimeZone.getDefault());
        currentYear = cc.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added: January gives 0 + 1 = 1, the value sent
        // in the request.
        currentMonth = cc.get(Calendar.MONTH) + 1;
        currentDay = cc.get(Calendar.DAY_OF_MONTH);

        // isGPS is read right after turnGPSOn was called, so the fetch runs only if the listener
        // has already reported GPS as on. Otherwise the toast appears and onResume checks again.
        if (isGPS) {

            if (Helper.isNetworkAvailable(view.getContext())) {
                getDailySalatTimeData(currentLatitude, currentLongitude);
            } else {
                // Without a network only the message is shown; no request is queued for later.
                Utils.notInternet(context, getString(R.string.salat_no_internet_title), getString(R.string.salat_no_internet_description));
            }

        } else {

            Toast.makeText(context, "Please turn on GPS", Toast.LENGTH_SHORT).show();
        }

        return view;
    }


    /**
     * Reads a position from a new GpsTracker and stores it in the shared coordinate fields. When
     * the tracker cannot get a location, the fields keep their previous values (null on first use)
     * and the tracker's settings alert is shown instead.
     */
    public void getLocation(Context context) {

        gpsTracker = new GpsTracker(context);
        if (gpsTracker.canGetLocation()) {
            double latitude = gpsTracker.getLatitude();
            double longitude = gpsTracker.getLongitude();
            currentLatitude = latitude;
            currentLongitude = longitude;

            Log.d("latitude", String.valueOf(latitude));
            Log.d("longitude", String.valueOf(longitude));
            if (currentLatitude != 0.0 && currentLongitude != 0.0) {
            }
        } else {
            gpsTracker.showSettingsAlert();
        }
    }

    /**
     * Binds every view of the inflated layout once per created view. The spinner starts hidden so
     * it appears only while a request is running.
     */
    private void uiSetup(View view) {

        fazr = view.findViewById(R.id.fazr);
        zohr = view.findViewById(R.id.zuhr);
        asr = view.findViewById(R.id.asr);
        magrib = view.findViewById(R.id.magrib);
        isha = view.findViewById(R.id.isha);
        spinKitView = view.findViewById(R.id.spin_kit);
        spinKitView.setVisibility(View.GONE);
        greetings = view.findViewById(R.id.greetings);
        todayDay = view.findViewById(R.id.today);
        todayDateArabic = view.findViewById(R.id.arabic_date);
        todayDateEnglish = view.findViewById(R.id.english_date);
        sunriseText = view.findViewById(R.id.sunrise_text);
        sunriseValue = view.findViewById(R.id.sunrise);
        sunsetText = view.findViewById(R.id.sunset_text);
        sunsetValue = view.findViewById(R.id.sunset);
        banMorning = view.findViewById(R.id.ban_morning);
        banNoon = view.findViewById(R.id.ban_noon);
        banEvening = view.findViewById(R.id.ban_evening);
        tahajjud = view.findViewById(R.id.tahajjud);
        salatulDoha = view.findViewById(R.id.salatul_doha);
        magribToIsha = view.findViewById(R.id.magrib_to_isha);
        circularCountDownView = view.findViewById(R.id.circularCountDownView);
        zuhrText = view.findViewById(R.id.zuhr_text);
        salatToStart = view.findViewById(R.id.salat_to_start);
        endsAt = view.findViewById(R.id.ends_at);
        seheriValue = view.findViewById(R.id.seheri_value);
        iftarValue = view.findViewById(R.id.iftar_value);


    }

    /**
     * Sends one asynchronous request for the given coordinates and the stored month and year, then
     * renders the screen from the response in onResponse. Each call first hides the end label and
     * countdown and shows the spinner, so a repeat call from onResume resets that state until the
     * new answer arrives.
     */
    private void getDailySalatTimeData(double currentLatitude, double currentLongitude) {
        endsAt.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        circularCountDownView.setVisibility(View.GONE);
        // Coordinates are sent as decimal strings, for example 23.81 becomes "23.81". Month and
        // year come from the fields set in onCreateView.
        Call<DailySalatTimeModel> call = RetrofitClientSalatCalendar.getApiService().getDailySalatTimeData(Double.toString(currentLatitude),
                Double.toString(currentLongitude), "1", Integer.toString(currentMonth), Integer.toString(currentYear), false);
        // enqueue runs the call off the main thread, and on Android Retrofit delivers onResponse
        // and onFailure on the main thread, so the views can be updated directly.
        call.enqueue(new Callback<DailySalatTimeModel>() {
            @Override
            public void onResponse(Call<DailySalatTimeModel> call, Response<DailySalatTimeModel> response) {
                spinKitView.setVisibility(View.GONE);
                // A non-success response, or a success without timings, only hides the spinner and
                // leaves the earlier texts in place.
                if (response.isSuccessful()) {
                    if (response.body().getData().getTimings() != null) {
                        Timings timings = response.body().getData().getTimings();
                        //sunrise and sunset time set
                        if (timings.getSunrise() != null) {
                            // Each value is the API time followed by a localized label in
                            // parentheses.
                            sunriseValue.setText(timings.getSunrise() + "(" + context.getString(R.string.morning_sunrise) + ")");
                        }
                        if (timings.getSunset() != null) {
                            sunsetValue.setText(timings.getSunset() + "(" + context.getString(R.string.evening_sunset) + ")");
                        }

                        // The readable Gregorian date and the Hijri date go to separate views, and
                        // each is set only when present.
                        DateData dateData = response.body().getData().getDate();
                        if (dateData.getReadable() != null) {
                            todayDateEnglish.setText(dateData.getReadable());
                        }
                        if (dateData.getHijri().getDate() != null) {
                            todayDateArabic.setText(dateData.getHijri().getDate() + " " + context.getString(R.string.hijri));
                        }

                        //today's weekday
                        if (dateData.getGregorian().getWeekday().getEn() != null) {
                            // The English weekday name from the response is matched
                            // case-insensitively against the *_en resources and replaced by the
                            // localized name. A name matching none leaves the old text. Friday
                            // also relabels the noon heading with the zuma string.
                            if (dateData.getGregorian().getWeekday().getEn().equalsIgnoreCase(context.getString(R.string.friday_en))) {
                                todayDay.setText(context.getString(R.string.today) + " " + context.getString(R.string.friday));
                                zuhrText.setText(context.getString(R.string.zuma));
                            } else if (dateData.getGregorian().getWeekday().getEn().equalsIgnoreCase(context.getString(R.string.saturday_en))) {
                                todayDay.setText(context.getString(R.string.today) + " " + context.getString(R.string.saturday));
                            } else if (dateData.getGregorian().getWeekday().getEn().equalsIgnoreCase(context.getString(R.string.sunday_en))) {
                                todayDay.setText(context.getString(R.string.today) + " " + context.getString(R.string.sunday));
                            } else if (dateData.getGregorian().getWeekday().getEn().equalsIgnoreCase(context.getString(R.string.monday_en))) {
                                todayDay.setText(context.getString(R.string.today) + " " + context.getString(R.string.monday));
                            } else if (dateData.getGregorian().getWeekday().getEn().equalsIgnoreCase(context.getString(R.string.tuesday_en))) {
                                todayDay.setText(context.getString(R.string.today) + " " + context.getString(R.string.tuesday));
                            } else if (dateData.getGregorian().getWeekday().getEn().equalsIgnoreCase(context.getString(R.string.wednesday_en))) {
                                todayDay.setText(context.getString(R.string.today) + " " + context.getString(R.string.wednesday));
                            } else if (dateData.getGregorian().getWeekday().getEn().equalsIgnoreCase(context.getString(R.string.thursday_en))) {
                                todayDay.setText(context.getString(R.string.today) + " " + context.getString(R.string.thursday));
                            }
                        }

                        //need to calculate time ban of sun rise and sets
                        String morningBanStartTime = "", morningBanEndTime = "";
                        // These window strings start empty and are filled only when the matching
                        // timing parses. They are parsed again further down to get window bounds
                        // in milliseconds, and an empty string makes that parse fail, leaving the
                        // bound at 0.
                        String noonBanStartTime = "", noonBanEndTime = "";
                        String eveningbanStartTime = "", eveningBanEndTime = "";
                        //time ban in morning
                        if (timings.getSunrise() != null) {
                            String sunriseStartTime = timings.getSunrise();
                            // Parsing with HH:mm reads only the leading hours and minutes, ignores
                            // any text after them, and places the result on 1 January 1970 in the
                            // default time zone. Every time in this handler sits on that same
                            // reference day, which keeps the comparisons consistent.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                            Date sunriseStartDate = null;
                            try {
                                sunriseStartDate = simpleDateFormat.parse(sunriseStartTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(sunriseStartDate);
                                // The morning window runs from sunrise to 15 minutes after it: a
                                // sunrise of 05:42 gives 05:42 - 05:57.
                                calendar.add(Calendar.MINUTE, +15);
                                morningBanEndTime = simpleDateFormat.format(calendar.getTime());

                                banMorning.setText(context.getString(R.string.morning) + " " + timings.getSunrise() + " - " + morningBanEndTime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                        //time ban in noon
                        if (timings.getDhuhr() != null) {
                            String dhuhrTime = timings.getDhuhr();
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                            Date noonStartDate = null;
                            try {
                                noonStartDate = simpleDateFormat.parse(dhuhrTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(noonStartDate);
                                // The noon window runs from 15 minutes before Dhuhr to 1 minute
                                // before it: Dhuhr at 12:05 gives 11:50 - 12:04.
                                calendar.add(Calendar.MINUTE, -15);
                                noonBanStartTime = simpleDateFormat.format(calendar.getTime());

                                Calendar noonBanEndCal = Calendar.getInstance();
                                noonBanEndCal.setTime(noonStartDate);
                                noonBanEndCal.add(Calendar.MINUTE, -1);
                                noonBanEndTime = simpleDateFormat.format(noonBanEndCal.getTime());
                                banNoon.setText(context.getString(R.string.noon) + " " + noonBanStartTime + " - " + noonBanEndTime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }

                        // time ban in evening
                        if (timings.getSunset() != null) {
                            String sunsetTimeText = timings.getSunset();
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                            Date sunsetDate = null;
                            try {
                                sunsetDate = simpleDateFormat.parse(sunsetTimeText);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(sunsetDate);
                                // Same pattern, relative to sunset: 18:20 gives 18:05 - 18:19.
                                calendar.add(Calendar.MINUTE, -15);
                                eveningbanStartTime = simpleDateFormat.format(calendar.getTime());

                                Calendar eveningBanEndCal = Calendar.getInstance();
                                eveningBanEndCal.setTime(sunsetDate);
                                eveningBanEndCal.add(Calendar.MINUTE, -1);
                                eveningBanEndTime = simpleDateFormat.format(eveningBanEndCal.getTime());

                                banEvening.setText(context.getString(R.string.evening) + " " + eveningbanStartTime + " - " + eveningBanEndTime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }

                        // tahajjud time ends 1 min before fazr
                        String tahajjudEndTime = "";
                        // Shown as the Isha start up to one minute before Fajr, so Isha 19:40 and
                        // Fajr 04:30 give (19:40 - 04:29). If Fajr fails to parse, fazrDate stays
                        // null and setTime below throws.
                        if (timings.getIsha() != null && timings.getFajr() != null) {
                            String fazrTime = timings.getFajr();
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                            Date fazrDate = null;
                            try {
                                fazrDate = simpleDateFormat.parse(fazrTime);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Calendar tahajjudEndCal = Calendar.getInstance();
                            tahajjudEndCal.setTime(fazrDate);
                            tahajjudEndCal.add(Calendar.MINUTE, -1);
                            tahajjudEndTime = simpleDateFormat.format(tahajjudEndCal.getTime());
                            tahajjud.setText(context.getString(R.string.tahajjud) + "(" + timings.getIsha() + " - " + tahajjudEndTime + ")");
                        }

                        // Salatul doha
                        if (timings.getSunrise() != null && timings.getDhuhr() != null) {
                            String sunriseTime = timings.getSunrise();
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                            Date sunriseDate = null;
                            try {
                                sunriseDate = simpleDateFormat.parse(sunriseTime);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Calendar dohaStartCal = Calendar.getInstance();
                            dohaStartCal.setTime(sunriseDate);
                            dohaStartCal.add(Calendar.MINUTE, +16);
                            String dohaStartTime = simpleDateFormat.format(dohaStartCal.getTime());

                            String dhuhrTime = timings.getDhuhr();
                            Date dhuhrDate = null;
                            try {
                                dhuhrDate = simpleDateFormat.parse(dhuhrTime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            Calendar dohaEndCal = Calendar.getInstance();
                            dohaEndCal.setTime(dhuhrDate);
                            dohaEndCal.add(Calendar.MINUTE, -16);
                            Date dohaEndDate = dohaEndCal.getTime();
                            String dohaEndTime = simpleDateFormat.format(dohaEndDate);
                            Log.d("currenttime_dhuhr", String.valueOf(dohaEndDate.getTime()));
                            salatulDoha.setText(context.getString(R.string.salatul_doha) + "(" + dohaStartTime + " - " + dohaEndTime + ")");

                        }
                        //***********************calculation of remaining time part **********************************//
                        //fajr end time
                        String sunriseStartTime = timings.getSunrise();
                        // From here on every timing is parsed without null checks, so this part
                        // needs sunrise, Fajr, Dhuhr, Asr, Maghrib, Isha and sunset all present in
                        // HH:mm form. A missing or unreadable one makes the parse or a later
                        // setTime or getTime call throw. One formatter instance serves all of
                        // them.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                        Date sunriseStartDate = null;
                        try {
                            sunriseStartDate = simpleDateFormat.parse(sunriseStartTime);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Fajr ends one minute before sunrise: sunrise 05:42 gives a Fajr end of
                        // 05:41.
                        Calendar fazrEndCal = Calendar.getInstance();
                        fazrEndCal.setTime(sunriseStartDate);
                        fazrEndCal.add(Calendar.MINUTE, -1);
                        Date fazrEndDate = fazrEndCal.getTime();


                        //fajr start time
                        String fazrTime = timings.getFajr();
                        Date fazrDate = null;
                        try {
                            fazrDate = simpleDateFormat.parse(fazrTime);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        //dhuhr start time
                        String dhuhrStartTime = timings.getDhuhr();
                        Date dhuhrStartDate = null;
                        try {
                            dhuhrStartDate = simpleDateFormat.parse(dhuhrStartTime);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        //asr start time
                        String asrStartTime = timings.getAsr();
                        Date asrStartDate = null;
                        try {
                            asrStartDate = simpleDateFormat.parse(asrStartTime);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        //magrib start time
                        String magribStartTime = timings.getMaghrib();
                        Date magribStartDate = null;
                        try {
                            magribStartDate = simpleDateFormat.parse(magribStartTime);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        //Isha start time
                        String ishaStartTime = timings.getIsha();
                        Date ishaStartDate = null;
                        try {
                            ishaStartDate = simpleDateFormat.parse(ishaStartTime);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // morning ban start time
                        String morningStartTime = timings.getSunrise();
                        Date morningStartDate = null;
                        try {
                            morningStartDate = simpleDateFormat.parse(morningStartTime);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        //evening ban start time
                        String eveningBanStartTime = timings.getSunset();
                        Date eveningBanStartDate = null;
                        try {
                            eveningBanStartDate = simpleDateFormat.parse(eveningBanStartTime);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // seheri end time
                        String seheriEndTime = timings.getSunrise();
                        Date seheriEndDate = null;
                        try {
                            seheriEndDate = simpleDateFormat.parse(seheriEndTime);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The pre-dawn meal end is also one minute before sunrise, the same value
                        // as the Fajr end.
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(seheriEndDate);
                        cal.add(Calendar.MINUTE, -1);
                        seheriEndDate = cal.getTime();
                        //zuhr end time
                        String zuhrEndTime = timings.getAsr();
                        Date zuhrEndDate = null;
                        try {
                            zuhrEndDate = simpleDateFormat.parse(zuhrEndTime);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Dhuhr ends one minute before Asr: Asr 16:30 gives 16:29.
                        Calendar zuhrEndCal = Calendar.getInstance();
                        zuhrEndCal.setTime(zuhrEndDate);
                        zuhrEndCal.add(Calendar.MINUTE, -1);
                        zuhrEndDate = zuhrEndCal.getTime();
                        //asr end time
                        String asrEndTime = timings.getMaghrib();
                        Date asrEndDate = null;
                        try {
                            asrEndDate = simpleDateFormat.parse(asrEndTime);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Asr ends 16 minutes before Maghrib: Maghrib 18:22 gives 18:06.
                        Calendar asrEndCal = Calendar.getInstance();
                        asrEndCal.setTime(asrEndDate);
                        asrEndCal.add(Calendar.MINUTE, -16);
                        asrEndDate = asrEndCal.getTime();
                        //magrib end time
                        String magribEndTime = timings.getIsha();
                        // Maghrib ends exactly at the Isha start, and Isha ends exactly at the
                        // Fajr start; no minutes are subtracted for either.
                        Date magribEndDate = null;
                        try {
                            magribEndDate = simpleDateFormat.parse(magribEndTime);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        //ish end time
                        String ishaEndTime = timings.getFajr();
                        Date ishaEndDate = null;
                        try {
                            ishaEndDate = simpleDateFormat.parse(ishaEndTime);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // sunset must have been parsed
                        eveningBanStartDate.getTime();
                        // salat start and end times in msec
                        long fazrStartTimeInDateMsec = fazrDate.getTime();
                        // Every bound is a millisecond count on the 1970 reference day, so they
                        // compare directly with the current time once it is parsed the same way
                        // below.
                        long duhrStartTimeInDateMsec = dhuhrStartDate.getTime();
                        long asrStartTimeInDateMsec = asrStartDate.getTime();
                        long magribStartTimeInDateMsec = magribStartDate.getTime();
                        long ishaStartTimeInDateMsec = ishaStartDate.getTime();
                        long fazrEndTimeInDateMsec = fazrEndDate.getTime();
                        long zuhrEndTimeInDateMsec = zuhrEndDate.getTime();
                        long asrEndTimeInDateMsec = asrEndDate.getTime();
                        long magribEndTimeInDateMsec = magribEndDate.getTime();
                        long ishaEndTimeInDateMsec = ishaEndDate.getTime();
                        long morningStartTimeMsec = morningStartDate.getTime();
                        // The restricted-window bounds are re-parsed from the strings built in the
                        // display blocks. When a string is empty, the ParseException is caught and
                        // the bound stays 0L.
                        long morningBanEndTimeMsec = 0L;
                        try {
                            morningBanEndTimeMsec = simpleDateFormat.parse(morningBanEndTime).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long noonBanStartTimeMsec = 0L;
                        try {
                            noonBanStartTimeMsec = simpleDateFormat.parse(noonBanStartTime).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long noonBanEndTimeMsec = 0l;
                        try {
                            noonBanEndTimeMsec = simpleDateFormat.parse(noonBanEndTime).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long eveningBanStartTimeMsec = 0l;
                        try {
                            eveningBanStartTimeMsec = simpleDateFormat.parse(eveningbanStartTime).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long eveningBanEndTimeInMsec = 0L;
                        try {
                            eveningBanEndTimeInMsec = simpleDateFormat.parse(eveningBanEndTime).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        //now is time with  date of 1970 n 0 8 but need to convert now is long in msec to compare
                        long startTimeInLongMsec = 0l, endTimeInLongMsec = 0l, remainingTimeInMsec = 0L;

                        // The current hour and minute are rebuilt as text and parsed with the same
                        // pattern, so now also lands on the reference day. The text is not
                        // zero-padded: 9:05 becomes "9:5", which the parser still reads as 09:05.
                        Calendar currentCal = Calendar.getInstance();
                        String currentTime = currentCal.get(Calendar.HOUR_OF_DAY) + ":" + currentCal.get(Calendar.MINUTE);
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        Date date = null;
                        try {

                            date = sdf.parse(currentTime);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long currentTimeInMsec = date.getTime();

                        Date nightStartTime = null;
                        try {
                            nightStartTime = simpleDateFormat.parse("23:59");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long nightEndTimeMsec = nightStartTime.getTime();
                        Date NightEndTime = null;

                        try {
                            NightEndTime = simpleDateFormat.parse("23:59");

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long nightEndTime = NightEndTime.getTime();

                        //salat making logic
                        if (currentTimeInMsec >= duhrStartTimeInDateMsec && currentTimeInMsec <= zuhrEndTimeInDateMsec) {
                            startTimeInLongMsec = duhrStartTimeInDateMsec;
                            endTimeInLongMsec = zuhrEndTimeInDateMsec;
                            remainingTimeInMsec = endTimeInLongMsec - currentTimeInMsec;
                            salatToStart.setText(context.getString(R.string.zuhr));
                            endsAt.setVisibility(View.VISIBLE);
                            circularCountDownView.setVisibility(View.VISIBLE);
                        } else if (currentTimeInMsec >= asrStartTimeInDateMsec && currentTimeInMsec <= asrEndTimeInDateMsec) {
                            startTimeInLongMsec = asrStartTimeInDateMsec;
                            endTimeInLongMsec = asrEndTimeInDateMsec;
                            remainingTimeInMsec = endTimeInLongMsec - currentTimeInMsec;
                            salatToStart.setText(context.getString(R.string.asr));
                            endsAt.setVisibility(View.VISIBLE);
                            circularCountDownView.setVisibility(View.VISIBLE);
                        } else if (currentTimeInMsec >= magribStartTimeInDateMsec && currentTimeInMsec <= magribEndTimeInDateMsec) {
                            startTimeInLongMsec = magribStartTimeInDateMsec;
                            endTimeInLongMsec = magribEndTimeInDateMsec;
                            remainingTimeInMsec = endTimeInLongMsec - currentTimeInMsec;

                            salatToStart.setText(context.getString(R.string.magrib));
                            endsAt.setVisibility(View.VISIBLE);
                            circularCountDownView.setVisibility(View.VISIBLE);
                        } else if (currentTimeInMsec >= ishaStartTimeInDateMsec && currentTimeInMsec <= ishaEndTimeInDateMsec) {
                            startTimeInLongMsec = ishaStartTimeInDateMsec;
                            endTimeInLongMsec = ishaEndTimeInDateMsec;
                            remainingTimeInMsec = endTimeInLongMsec - currentTimeInMsec;

                            salatToStart.setText(context.getString(R.string.isha));
                            endsAt.setVisibility(View.VISIBLE);
                            circularCountDownView.setVisibility(View.VISIBLE);
                        } else if (currentTimeInMsec >= morningBanEndTimeMsec && currentTimeInMsec < noonBanStartTimeMsec) {
                            startTimeInLongMsec = morningBanEndTimeMsec;
                            endTimeInLongMsec = noonBanStartTimeMsec;
                            remainingTimeInMsec = endTimeInLongMsec - currentTimeInMsec;
                            salatToStart.setText(context.getString(R.string.salatul_doha));
                            endsAt.setVisibility(View.VISIBLE);
                            circularCountDownView.setVisibility(View.VISIBLE);
                        } else if (currentTimeInMsec >= morningStartTimeMsec && currentTimeInMsec <= morningBanEndTimeMsec) {
                            startTimeInLongMsec = morningStartTimeMsec;
                            endTimeInLongMsec = morningBanEndTimeMsec;
                            remainingTimeInMsec = endTimeInLongMsec - currentTimeInMsec;
                            salatToStart.setText(context.getString(R.string.morning_ban));
                            endsAt.setVisibility(View.VISIBLE);
                            circularCountDownView.setVisibility(View.VISIBLE);
                        } else if (currentTimeInMsec >= noonBanStartTimeMsec && currentTimeInMsec <= noonBanEndTimeMsec) {
                            startTimeInLongMsec = noonBanStartTimeMsec;
                            endTimeInLongMsec = noonBanEndTimeMsec;
                            remainingTimeInMsec = endTimeInLongMsec - currentTimeInMsec;
                            salatToStart.setText(context.getString(R.string.morning_ban));
                            endsAt.setVisibility(View.VISIBLE);
                            circularCountDownView.setVisibility(View.VISIBLE);
                        } else if (currentTimeInMsec >= eveningBanStartTimeMsec && currentTimeInMsec <= eveningBanEndTimeInMsec) {
                            startTimeInLongMsec = eveningBanStartTimeMsec;
                            endTimeInLongMsec = eveningBanEndTimeInMsec;
                            remainingTimeInMsec = endTimeInLongMsec - currentTimeInMsec;
                            salatToStart.setText(context.getString(R.string.morning_ban));
                            endsAt.setVisibility(View.VISIBLE);
                            circularCountDownView.setVisibility(View.VISIBLE);
                        } else if (currentTimeInMsec >= fazrStartTimeInDateMsec && currentTimeInMsec <= fazrEndTimeInDateMsec) {
                            startTimeInLongMsec = fazrStartTimeInDateMsec;
                            endTimeInLongMsec = fazrEndTimeInDateMsec;
                            remainingTimeInMsec = endTimeInLongMsec - currentTimeInMsec;
                            salatToStart.setText(context.getString(R.string.fazr));
                            endsAt.setVisibility(View.VISIBLE);
                            circularCountDownView.setVisibility(View.VISIBLE);
                        } else {
                            salatToStart.setText(context.getString(R.string.isha_ongoing));
                            endsAt.setVisibility(View.GONE);
                            circularCountDownView.setVisibility(View.GONE);
                        }

                        //timer calculation
                        int remainingTimeInSec= (int) (remainingTimeInMsec/1000);
                        // Milliseconds are truncated to whole seconds, so 12,120,000 ms gives
                        // 12,120 s. The timer is set up and started even when hidden, with 0
                        // seconds in the no-match case.
                        circularCountDownView.initTimer(remainingTimeInSec);
                        circularCountDownView.startTimer();

                        // end times
                        Calendar calendarFazrEnd = Calendar.getInstance();
                        // Each end time is read back as the hour and minute of the reference day
                        // and printed without zero padding, so 05:41 shows as "5 : 41" and 16:06
                        // as "16 : 6".
                        calendarFazrEnd.setTimeInMillis(fazrEndTimeInDateMsec);
                        int fazrEndHour = calendarFazrEnd.get(Calendar.HOUR_OF_DAY);
                        int fazrEndMinute = calendarFazrEnd.get(Calendar.MINUTE);

                        Calendar calendarDuhrEnd = Calendar.getInstance();
                        calendarDuhrEnd.setTimeInMillis(zuhrEndTimeInDateMsec);
                        int duhrEndHour = calendarDuhrEnd.get(Calendar.HOUR_OF_DAY);
                        int duhrEndMinute = calendarDuhrEnd.get(Calendar.MINUTE);

                        Calendar calendarAsrEnd = Calendar.getInstance();
                        calendarAsrEnd.setTimeInMillis(asrEndTimeInDateMsec);
                        int asrEndHour = calendarAsrEnd.get(Calendar.HOUR_OF_DAY);
                        int asrEndMinute = calendarAsrEnd.get(Calendar.MINUTE);

                        Calendar calendarMagribEnd = Calendar.getInstance();
                        calendarMagribEnd.setTimeInMillis(magribEndTimeInDateMsec);
                        int magribEndHour = calendarMagribEnd.get(Calendar.HOUR_OF_DAY);
                        int magribEndMinute = calendarMagribEnd.get(Calendar.MINUTE);

                        Calendar calendarIshaEnd = Calendar.getInstance();
                        calendarIshaEnd.setTimeInMillis(ishaEndTimeInDateMsec);
                        int ishaEndHour = calendarIshaEnd.get(Calendar.HOUR_OF_DAY);
                        int ishaEndMinute = calendarIshaEnd.get(Calendar.MINUTE);
                        // salat times
                        if (timings.getFajr() != null) {
                            // Each prayer line is the name, the space resource, the start time
                            // exactly as sent by the API, and the derived end. For example, Fajr
                            // 04:30 with sunrise 05:42 reads 04:30 - 5 : 41.
                            fazr.setText(context.getString(R.string.fazr) + context.getString(R.string.space) + timings.getFajr() + " - " + fazrEndHour + " : " + fazrEndMinute);

                            // seheri time
                            String fajrTime = timings.getFajr();
                            try {
                                Date fajrStartDate = simpleDateFormat.parse(fajrTime);
                                Calendar calendarSehriEnd = Calendar.getInstance();
                                calendarSehriEnd.setTime(fajrStartDate);
                                // The pre-dawn meal time shown is 3 minutes before Fajr: 04:30
                                // gives 04:27.
                                calendarSehriEnd.add(Calendar.MINUTE, -3);
                                String seheriTime = simpleDateFormat.format(calendarSehriEnd.getTime());

                                seheriValue.setText(context.getString(R.string.morning) + " " + seheriTime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // On Friday the noon line uses the juma label. A null weekday skips this
                        // line entirely, even when Dhuhr is present.
                        if (timings.getDhuhr() != null && dateData.getGregorian().getWeekday().getEn() != null) {
                            if (dateData.getGregorian().getWeekday().getEn().equalsIgnoreCase(context.getString(R.string.friday_en))) {
                                zohr.setText(context.getString(R.string.juma) + context.getString(R.string.space) + timings.getDhuhr() + " - " + duhrEndHour + " : " + duhrEndMinute);
                            } else {
                                zohr.setText(context.getString(R.string.zuhr) + context.getString(R.string.space) + timings.getDhuhr() + " - " + duhrEndHour + " : " + duhrEndMinute);
                            }
                        }
                        if (timings.getAsr() != null) {
                            asr.setText(context.getString(R.string.asr) + context.getString(R.string.space) + timings.getAsr() + " - " + asrEndHour + " : " + asrEndMinute);

                        }
                        if (timings.getMaghrib() != null) {
                            magrib.setText(context.getString(R.string.magrib) + context.getString(R.string.space) + timings.getMaghrib() + " - " + magribEndHour + " : " + magribEndMinute);
                            // The fast-breaking time is the Maghrib time itself, with no offset.
                            iftarValue.setText(context.getString(R.string.evening) + context.getString(R.string.space) + timings.getMaghrib());
                        }
                        if (timings.getIsha() != null) {
                            isha.setText(context.getString(R.string.isha) + context.getString(R.string.space) + timings.getIsha() + " - " + ishaEndHour + " : " + ishaEndMinute);

                        }


                    }

                }
            }

            @Override
            public void onFailure(Call<DailySalatTimeModel> call, Throwable t) {
                // A transport or conversion failure is only logged and the spinner hidden. The end
                // label and countdown stay hidden from the request start, and earlier texts
                // remain.
                Log.d("salattime", t.toString());
                spinKitView.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Requests both location permissions through the fragment, with code 1000, only when neither
     * is granted; with either one held it reads the fused client. In one-shot mode it takes the
     * last known location, and when there is none it starts updates that locationCallback stops
     * after the first fix. The lint suppression covers these location calls.
     */
    @SuppressLint("MissingPermission")
    private void getLocation() {
        // Fine permission is checked through the activity and coarse through the stored context.
        // The condition is true only when both are denied.
        if (ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    1000);
        } else {
            if (isContinue) {
                mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
            } else {
                // The success listener is tied to the activity and is removed when the activity
                // stops. The coordinates it stores serve the next fetch, not one already sent.
                mFusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), location -> {
                    if (location != null) {
                        wayLatitude = location.getLatitude();
                        wayLongitude = location.getLongitude();
                        Log.d("locationData", wayLatitude + " " + wayLongitude);
                        currentLatitude = wayLatitude;
                        currentLongitude = wayLongitude;
                    } else {
                        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                    }
                });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1000: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isContinue) {
                        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                    } else {
                        mFusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), location -> {
                            if (location != null) {
                                wayLatitude = location.getLatitude();
                                wayLongitude = location.getLongitude();
                                Log.d("locationData", wayLatitude + " " + wayLongitude);
                                currentLatitude = wayLatitude;
                                currentLongitude = wayLongitude;
                            } else {
                                mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                            }
                        });
                    }
                } else {
                    Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                isGPS = true; // flag maintain before get location
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mFusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isGPS) {
            if (Helper.isNetworkAvailable(context)) {
                getDailySalatTimeData(currentLatitude, currentLongitude);
            } else {

                Utils.notInternet(context, context.getString(R.string.salat_no_internet_title), context.getString(R.string.salat_no_internet_description));
            }
        } else {

            Toast.makeText(context, "Please turn on GPS", Toast.LENGTH_SHORT).show();
        }
    }
}
