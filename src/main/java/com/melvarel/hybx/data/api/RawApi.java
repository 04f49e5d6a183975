/*
 * Retrofit service that sends a GET to the given path segment and returns the undecoded response
 * body.
 */
package com.melvarel.hybx.data.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RawApi {
    @GET("/{theUrl}")
    Call<ResponseBody> fetchRaw(@Path("theUrl") String url);

}
