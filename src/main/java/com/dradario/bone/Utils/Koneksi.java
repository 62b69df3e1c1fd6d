/*
 * Paths are relative to BaseUrl's Url and each @Query value becomes a parameter, so
 * getAll("com.dradario.bone") requests /all?package=com.dradario.bone.
 */
package com.dradario.bone.Utils;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The API's calls. Each reply is JSON, read by the caller.
 */
public interface Koneksi {
    @GET("all")
    Call<ResponseBody> getAll(@Query("package") String pkg);

    @GET("home")
    Call<ResponseBody> getHome();

    @GET("film")
    Call<ResponseBody> getFilm(@Query("id_kategori") String id_kategori);
}
