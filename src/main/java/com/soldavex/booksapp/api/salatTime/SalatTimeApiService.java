/*
 * Retrofit interface for the timings endpoint, where each argument becomes a query parameter in
 * declaration order: latitude "23.8", month "5" and annual false give
 * timings?latitude=23.8&…&month=5&annual=false.
 */
package com.soldavex.booksapp.api.salatTime;

import com.soldavex.booksapp.models.dailySalatTime.DailySalatTimeModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Aladhan prayer timings API
 */
public interface SalatTimeApiService {
    /**
     * Retrofit leaves out any String parameter passed as null.
     */
    @GET("timings")
    Call<DailySalatTimeModel> getDailySalatTimeData(@Query("latitude") String latitude,
                                                    @Query("longitude") String longitude,
                                                    @Query("method") String method,
                                                    @Query("month") String month,
                                                    @Query("year") String year,
                                                    @Query("annual") boolean annual);
}
