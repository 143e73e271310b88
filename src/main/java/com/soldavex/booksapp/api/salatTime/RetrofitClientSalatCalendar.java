/*
 * Builds the prayer timings SalatTimeApiService with Gson for JSON and a main-looper Handler as
 * the callback executor, so enqueue callbacks run on the UI thread.
 */
package com.soldavex.booksapp.api.salatTime;

import android.os.Handler;
import android.os.Looper;

import com.soldavex.booksapp.global.GlobalVariable;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the prayer timings API at GlobalVariable.TIMINGS_BASE_URL
 */
public class RetrofitClientSalatCalendar {

    /**
     * A new Retrofit is built on every call, and Retrofit requires TIMINGS_BASE_URL to end with a
     * slash.
     */
    public static SalatTimeApiService getApiService() {
        return new Retrofit.Builder()
                .baseUrl(GlobalVariable.TIMINGS_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(SalatTimeApiService.class);
    }
}
