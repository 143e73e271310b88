/*
 * Retrofit interface for one WordPress REST call: getPost(7) fetches wp-json/wp/v2/posts/7
 * relative to the base URL and maps the post's JSON.
 */
package com.soldavex.booksapp.api;

import com.soldavex.booksapp.models.wp_post.WpPostDataResponseModelDTO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * WordPress REST API
 */
public interface ApiService {
    @GET("wp-json/wp/v2/posts/{id}")
    Call<WpPostDataResponseModelDTO> getPost(@Path("id") int id);
}
