/*
 * Each call builds a new Retrofit and Koneksi proxy and reads BaseUrl again, so a bone.api value
 * set before the call, as the tests do, is the one used.
 */
package com.dradario.bone.Utils;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;

/**
 * Builds Koneksi on BaseUrl's Url. Callbacks are posted to the main thread, as Retrofit does on a
 * phone, since the callers touch views and the database in them.
 */
public class Jaringan {
    public static Koneksi getAPIService() {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(new BaseUrl().Url)
                .callbackExecutor(main::post)
                .build()
                .create(Koneksi.class);
    }
}
