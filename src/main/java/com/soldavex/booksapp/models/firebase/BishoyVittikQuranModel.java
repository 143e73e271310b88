package com.soldavex.booksapp.models.firebase;

/**
 * A verse of a small surah topic in the database
 */
public class BishoyVittikQuranModel {
    public String title, arabicText, englishText, ayatNo;

    public BishoyVittikQuranModel() {
    }
}
