package com.soldavex.booksapp.models.firebase;

/**
 * A dua in the database
 */
public class FirebaseDuaModel {
    public String name, arabicText, banglaText, banglaTranslation, englishTranslation, importance;

    public FirebaseDuaModel() {
    }
}
