/*
 * Gson holder for the Gregorian date; only its weekday is kept.
 */
package com.soldavex.booksapp.models.dailySalatTime;

public class Gregorian {
    private Weekday weekday;

    public Weekday getWeekday() {
        return weekday;
    }
}
