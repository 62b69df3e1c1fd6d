/*
 * Shows a loading screen that, each time it comes to the foreground, fetches the channel and
 * category data for this package from the remote service, replaces the local tables with it and
 * then moves on to HomeActivity. onCreate clears the database and sets up the service and the
 * loading view. onStart sends the request through generateData, and onStop cancels it. The
 * Retrofit callback reads three JSON arrays in a fixed order and writes each row through Database.
 * It always ends in startInten, which shows a toast and finishes this screen whether or not the
 * update worked.
 */
package com.dradario.bone.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dradario.bone.R;
import com.dradario.bone.Utils.Database;
import com.dradario.bone.Utils.Jaringan;
import com.dradario.bone.Utils.Koneksi;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreenActivity extends AppCompatActivity  {

    Koneksi koneksi;
    Database database;
    Context ct;
    LinearLayout loading;
    /**
     * Set by generateData on every onStart and read by onStop, which cancels the request still
     * pending.
     */
    Call<ResponseBody> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        ct = this;
        database = new Database(this);
        // Clears the database through clearDB once per creation, before any request is sent.
        database.clearDB(ct);

        koneksi = Jaringan.getAPIService();
        loading = findViewById(R.id.ll_loading);

    }

    /**
     * Shows the loading view and sends the request asynchronously. Retrofit delivers the callback
     * on the Android main thread, so views are touched directly inside it.
     */
    private void generateData(){
        loading.setVisibility(View.VISIBLE);

        String pkg = "com.dradario.bone";
        call = koneksi.getAll(pkg);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // A non-2xx response, a null body, a parse or read error and a network failure all
                // end in startInten(false), so HomeActivity opens in every outcome.
                if (response.isSuccessful()) {
                    loading.setVisibility(View.GONE);
                    try {
                        if (response.body() != null) {

                            // string() reads the whole body once and can throw IOException, which
                            // the catch below handles.
                            JSONObject jo = new JSONObject(response.body().string());
                            JSONArray ja = jo.getJSONArray("isi"); // DATA TV
                            // The three tables are emptied only after the body and the "isi" array
                            // have parsed. A response that fails before this point leaves the
                            // earlier rows in place.
                            database.deleteAll();
                            database.deleteAllKategori();
                            database.deleteAllKategoriMovie();
                            // Each channel row carries its category id and name next to its name,
                            // logo, stream url and the two hex colour strings that the list
                            // adapters later parse.
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject dt = ja.getJSONObject(i);
                                int id_tv = dt.getInt("id_tv");
                                String nama_tv = dt.getString("nama_tv");
                                String logo = dt.getString("logo");
                                String url = dt.getString("url");
                                String bg_text = dt.getString("bg_text");
                                String c_text = dt.getString("c_text");
                                int id_kategori = dt.getInt("id_kategori");
                                String kategori = dt.getString("kategori");
                                database.insertData(id_tv, nama_tv, logo, url, bg_text, c_text, id_kategori, kategori);
                            }
                            JSONArray jk = jo.getJSONArray("kategori"); // DATA KATEGORI TV
                            for (int k = 0; k < jk.length(); k++) {
                                JSONObject dk = jk.getJSONObject(k);
                                int id_kategori = dk.getInt("id_kategori");
                                String kategori = dk.getString("kategori");
                                database.insertKategori(id_kategori, kategori);
                            }
                            JSONArray jm = jo.getJSONArray("kategori_film"); // DATA FILM KATEGORI
                            for (int m = 0; m < jm.length(); m++) {
                                JSONObject dm = jm.getJSONObject(m);
                                // Film category ids are read as strings, unlike the integer ids of
                                // TV categories, and are stored that way through
                                // insertKategoriMovie.
                                String id_kategori = dm.getString("id_kategori");
                                String kategori = dm.getString("kategori");
                                database.insertKategoriMovie(id_kategori, kategori);
                            }

                            startInten(true);
                        } else {
                            startInten(false);
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        loading.setVisibility(View.GONE);
                        startInten(false);
                    }
                } else {
                    loading.setVisibility(View.GONE);
                    startInten(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Cancelled in onStop; onStart has sent a new request.
                if (call.isCanceled()) return;
                loading.setVisibility(View.GONE);
                startInten(false);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fetch runs in onStart rather than in onCreate, so it is sent again each time the
        // screen returns after onStop.
        generateData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A request still open is dropped, so only the one from the next onStart opens HomeActivity.
        call.cancel();
    }

    /**
     * berhasil (success) only picks the toast text. Navigation and finish() happen in both cases,
     * so Back never returns to this screen.
     */
    private void startInten(boolean berhasil){

        if (!berhasil) {
            Toast.makeText(ct, "Tidak dapat memperbarui data", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(ct, "Data berhasil diperbarui", Toast.LENGTH_SHORT).show();
        }
        // jump to home activity
        startActivity(new Intent(SplashScreenActivity.this, HomeActivity.class));
        finish();
    }

}
