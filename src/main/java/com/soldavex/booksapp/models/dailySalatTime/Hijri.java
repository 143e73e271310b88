/*
 * Gson holder for the Hijri date; only its date string is kept.
 */
package com.soldavex.booksapp.models.dailySalatTime;

public class Hijri {
    private String date;

    public String getDate() {
        return date;
    }
}
