/*
 * Fills one MoviesActivity page with a two-column grid of films, fetched from the API for the
 * category id in the string argument "object". The grid and its FilmAdapter are set up first on
 * the still empty listFilm, so the page shows at once. The Retrofit call runs in the background,
 * and its callback, run on the main thread, parses the "film" array into M_film items. It appends
 * them to that same list and tells the adapter to redraw.
 */
package com.dradario.bone.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradario.bone.Adapter.FilmAdapter;
import com.dradario.bone.Model.M_film;
import com.dradario.bone.R;
import com.dradario.bone.Utils.Jaringan;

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

/**
 * One MoviesActivity page: the films of the category in "object", fetched from the API.
 */
public class MovieFragment extends Fragment {
    List<M_film> listFilm = new ArrayList<>();
    FilmAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rv = (RecyclerView) inflater.inflate(R.layout.fragment_movie, container, false);
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new FilmAdapter(getActivity(), listFilm);
        rv.setAdapter(adapter);

        // The category id is sent as a query parameter, so "5" requests /film?id_kategori=5, as
        // FilmTest checks.
        Jaringan.getAPIService().getFilm(requireArguments().getString("object")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx status or a missing body leaves the page as it was.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // The whole body is read as one string; a reply with no "film" array
                        // throws JSONException before any film is added.
                        JSONArray film = new JSONObject(response.body().string()).getJSONArray("film");
                        for (int i = 0; i < film.length(); i++) {
                            JSONObject jsonObject = film.getJSONObject(i);
                            M_film m = new M_film();
                            // The reply's "judul_film" is kept as nama_film; getString throws on a
                            // missing key, which ends the loop at that film.
                            m.setNama_film(jsonObject.getString("judul_film"));
                            m.setBanner(jsonObject.getString("banner"));
                            m.setUrl(jsonObject.getString("url"));
                            m.setGenre(jsonObject.getString("genre"));
                            m.setSinopsis(jsonObject.getString("sinopsis"));
                            m.setTahun(jsonObject.getString("tahun"));
                            listFilm.add(m);
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                    // Also after a faulty item, so the rows read before it are shown.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed request is only logged; the page stays empty and nothing retries it.
                t.printStackTrace();
            }
        });
        return rv;
    }
}
