/*
 * Gson holder for the answer's data object: the day's timings and its date details.
 */
package com.soldavex.booksapp.models.dailySalatTime;

public class Data {
    private Timings timings;
    private DateData date;

    public Timings getTimings() {
        return timings;
    }

    public DateData getDate() {
        return date;
    }
}
