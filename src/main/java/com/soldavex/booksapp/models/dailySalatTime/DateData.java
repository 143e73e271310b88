/*
 * Gson holder for the date object: a readable date string plus Hijri and Gregorian parts; any key
 * missing from the JSON leaves its field null.
 */
package com.soldavex.booksapp.models.dailySalatTime;

public class DateData {
    private String readable;
    private Hijri hijri;
    private Gregorian gregorian;

    public String getReadable() {
        return readable;
    }

    public Hijri getHijri() {
        return hijri;
    }

    public Gregorian getGregorian() {
        return gregorian;
    }
}
