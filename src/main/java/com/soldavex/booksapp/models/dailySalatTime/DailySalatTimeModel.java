package com.soldavex.booksapp.models.dailySalatTime;

/**
 * Answer of the Aladhan timings API
 */
public class DailySalatTimeModel {
    private Data data;

    public Data getData() {
        return data;
    }
}
