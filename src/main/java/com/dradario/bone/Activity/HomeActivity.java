/*
 * Builds the home screen: two horizontal rows, one of TV channels and one of films, both filled
 * from a single getHome request made through the Koneksi service that Jaringan supplies. onCreate
 * binds the views, attaches the adapters to listTv and listVod, then calls isiHome. The isiHome
 * callback parses the JSON body, appends items to those lists and notifies the adapters. Four
 * buttons open IPTVActivity or MoviesActivity and close this screen. startPlay gates an intent on
 * the storage permission, and the back key leaves for the device home screen.
 */
package com.dradario.bone.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dradario.bone.Adapter.TvHomeAdapter;
import com.dradario.bone.Adapter.VodHomeAdapter;
import com.dradario.bone.Model.M_film;
import com.dradario.bone.Model.M_tv;
import com.dradario.bone.R;
import com.dradario.bone.Utils.EqualSpacingItemDecoration;
import com.dradario.bone.Utils.Jaringan;
import com.dradario.bone.Utils.Koneksi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity {
    RecyclerView rvTV, rvVOD;
    TvHomeAdapter adapterTv;
    VodHomeAdapter adapterVod;
    LinearLayoutManager layoutManagerTV, layoutManagerVOD;
    /**
     * These lists are passed to the adapters at creation, and isiHome appends to these same
     * objects before calling notifyDataSetChanged.
     */
    List<M_tv> listTv = new ArrayList<>();
    List<M_film> listVod = new ArrayList<>();
    ProgressBar loadingProgres;
    Koneksi koneksi;
    MaterialRippleLayout btn_lihat_tv, btn_lihat_vod, btn_tv, btn_movies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        //---------------------------------------------------------
        if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            //Hide bar
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            //Show bar
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        //---------------------------------------------------------

        btn_tv = findViewById(R.id.btn_tv);
        btn_movies = findViewById(R.id.btn_film);

        // The listeners read loadingProgres, which is only assigned further down. This works
        // because they run on a click, after onCreate has finished.
        btn_tv.setOnClickListener(v -> {
            loadingProgres.setVisibility(View.VISIBLE);
            startActivity(new Intent(HomeActivity.this, IPTVActivity.class));
            finish();
        });

        btn_movies.setOnClickListener(v -> {
            loadingProgres.setVisibility(View.VISIBLE);
            startActivity(new Intent(HomeActivity.this, MoviesActivity.class));
            finish();
        });

        // koneksi must be set before isiHome, at the end of onCreate, enqueues its request.
        koneksi = Jaringan.getAPIService();
        rvTV = findViewById(R.id.rvTV);
        rvVOD = findViewById(R.id.rvVOD);

        layoutManagerTV = new LinearLayoutManager(this);
        // HORIZONTAL makes each list scroll sideways as a single row.
        layoutManagerTV.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManagerVOD = new LinearLayoutManager(this);
        layoutManagerVOD.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvTV.setLayoutManager(layoutManagerTV);
        rvTV.addItemDecoration(new EqualSpacingItemDecoration(0, 0));
        rvTV.setHasFixedSize(true);
        adapterTv = new TvHomeAdapter(this, listTv );
        rvTV.setAdapter(adapterTv);

        // bringToFront keeps the spinner drawn above both lists, and MULTIPLY with red tints its
        // indeterminate drawable.
        loadingProgres = findViewById(R.id.loading);
        loadingProgres.bringToFront();
        loadingProgres.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);

        rvVOD.setLayoutManager(layoutManagerVOD);
        rvVOD.addItemDecoration(new EqualSpacingItemDecoration(0, 0));
        adapterVod = new VodHomeAdapter(this, listVod );
        rvVOD.setAdapter(adapterVod);

        btn_lihat_tv = findViewById(R.id.btn_lihat_tv);
        btn_lihat_tv.setOnClickListener(v -> {
            loadingProgres.setVisibility(View.VISIBLE);
            startActivity(new Intent(HomeActivity.this, IPTVActivity.class));
            finish();
        });

        btn_lihat_vod = findViewById(R.id.btn_lihat_vod);
        btn_lihat_vod.setOnClickListener(v -> {
            loadingProgres.setVisibility(View.VISIBLE);
            startActivity(new Intent(HomeActivity.this, MoviesActivity.class));
            finish();
        });
        // Called last because it shows loadingProgres and notifies both adapters, all of which are
        // set up above.
        isiHome();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity as usual. The ACTION_MAIN intent with CATEGORY_HOME then
        // opens the device home screen, and FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        super.onBackPressed();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The spinner is shown before the request is enqueued and hidden as soon as any response
     * arrives, successful or not.
     */
    private void isiHome() {
        loadingProgres.setVisibility(View.VISIBLE);
        koneksi.getHome().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgres.setVisibility(View.GONE);
                // A response that is not successful leaves both lists empty and makes no further
                // request.
                if (response.isSuccessful()) {
                    try {
                        if (response.body() != null) {
                            // string() reads the whole body and throws IOException on a read
                            // error, which the catch handles. The body must be an object holding
                            // both a tv and a vod array, or getJSONArray throws before any row is
                            // added. For example, a body with 3 tv entries and 2 vod entries adds
                            // 3 M_tv items and 2 M_film items.
                            JSONObject data = new JSONObject(response.body().string());
                            JSONArray tv = data.getJSONArray("tv");
                            JSONArray vod = data.getJSONArray("vod");

                            for (int i = 0; i < tv.length(); i++){
                                // getString throws on any missing field, which ends parsing at
                                // that item through the catch, which shows the rows read so far.
                                JSONObject jsonObject = tv.getJSONObject(i);
                                M_tv m = new M_tv();
                                m.setLogo(jsonObject.getString("logo"));
                                m.setNama_tv(jsonObject.getString("nama_tv"));
                                m.setC_text(jsonObject.getString("c_text"));
                                m.setBg_text(jsonObject.getString("bg_text"));
                                m.setUrl(jsonObject.getString("url"));
                                listTv.add(m);
                            }
                            // The TV row is notified before the vod loop, so channels already
                            // appear even if a film entry then throws.
                            adapterTv.notifyDataSetChanged();

                            for (int i = 0; i < vod.length(); i++){
                                JSONObject jsonObject = vod.getJSONObject(i);
                                M_film m = new M_film();
                                // The title arrives under the key judul_film and is stored through
                                // setNama_film.
                                m.setNama_film(jsonObject.getString("judul_film"));
                                m.setBanner(jsonObject.getString("banner"));
                                m.setUrl(jsonObject.getString("url"));
                                m.setGenre(jsonObject.getString("genre"));
                                m.setSinopsis(jsonObject.getString("sinopsis"));
                                m.setTahun(jsonObject.getString("tahun"));
                                listVod.add(m);
                            }
                            adapterVod.notifyDataSetChanged();
                        }
                    }catch (JSONException | IOException e){
                        e.printStackTrace();
                        // Rows added before the faulty item are shown.
                        adapterTv.notifyDataSetChanged();
                        adapterVod.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure calls isiHome again right away, which shows the spinner
                // again and enqueues a fresh request. This repeats until some response arrives.
                isiHome();
            }
        });
    }

    /**
     * Request code that links the storage permission request to its answer in
     * onRequestPermissionsResult.
     */
    private static final int STORAGE_PERMISSION_CODE = 101;

    /**
     * Takes the intent to launch and starts it only when WRITE_EXTERNAL_STORAGE is already held.
     */
    public void startPlay(Intent intent) {
        checkPermissionStart(Manifest.permission.WRITE_EXTERNAL_STORAGE, STORAGE_PERMISSION_CODE, intent);
    }

    public void checkPermissionStart(String permission, int requstCode, Intent intent) {

        // When the permission is denied, the system dialog is requested and the intent is not
        // started in this call; otherwise the intent starts at once.
        if (ContextCompat.checkSelfPermission(HomeActivity.this, permission) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(HomeActivity.this, new String[]{permission}, requstCode);

        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are ignored. An empty grantResults, which occurs when the request is
        // interrupted, counts as denied. Neither branch starts the intent that was given to
        // startPlay, so after a grant it has to be requested again.
        if(requestCode == STORAGE_PERMISSION_CODE){
            if (grantResults.length > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED){
                Toast.makeText(HomeActivity.this, "Storage Permission Granted", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(HomeActivity.this, "Storage Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
