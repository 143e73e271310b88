/*
 * Gson holder for the weekday; only its English name is read.
 */
package com.soldavex.booksapp.models.dailySalatTime;

public class Weekday {
    private String en;

    public String getEn() {
        return en;
    }
}
