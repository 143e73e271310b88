/*
 * Gson holder for the timings object, one String per time of day.
 */
package com.soldavex.booksapp.models.dailySalatTime;

import com.google.gson.annotations.SerializedName;

/**
 * The day's times as "HH:mm"
 */
public class Timings {
    /**
     * The JSON keys are capitalised, so SerializedName binds each key to its lowercase field;
     * without it Gson would look for fajr, find nothing and leave the field null.
     */
    @SerializedName("Fajr")
    private String fajr;
    @SerializedName("Sunrise")
    private String sunrise;
    @SerializedName("Dhuhr")
    private String dhuhr;
    @SerializedName("Asr")
    private String asr;
    @SerializedName("Sunset")
    private String sunset;
    @SerializedName("Maghrib")
    private String maghrib;
    @SerializedName("Isha")
    private String isha;

    public String getFajr() {
        return fajr;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getDhuhr() {
        return dhuhr;
    }

    public String getAsr() {
        return asr;
    }

    public String getSunset() {
        return sunset;
    }

    public String getMaghrib() {
        return maghrib;
    }

    public String getIsha() {
        return isha;
    }
}
