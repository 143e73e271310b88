/*
 * Builds the WordPress ApiService with Gson for JSON and a main-looper Handler as the callback
 * executor, so enqueue callbacks run on the UI thread.
 */
package com.soldavex.booksapp.api;

import android.os.Handler;
import android.os.Looper;

import com.soldavex.booksapp.global.GlobalVariable;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the WordPress site at GlobalVariable.WORDPRESS_BASE_URL
 */
public class RetrofitClient {

    /**
     * A new Retrofit is built on every call, and Retrofit requires the base URL to end with a
     * slash.
     */
    public static ApiService getApiService() {
        return new Retrofit.Builder()
                .baseUrl(GlobalVariable.WORDPRESS_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }
}
