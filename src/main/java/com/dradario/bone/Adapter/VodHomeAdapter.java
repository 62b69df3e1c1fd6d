/*
 * Shows the film row on the home screen, loading each banner with Glide into layout_vod_home items
 * and opening DetailFilmActivity on tap. It binds the same fields and extras as the full film list
 * but uses its own row layout, whose image view has the id img_vod. The list is read directly at
 * each bind, and its size is the item count.
 */
package com.dradario.bone.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dradario.bone.Activity.DetailFilmActivity;
import com.dradario.bone.Model.M_film;
import com.dradario.bone.R;
import com.dradario.bone.Utils.BaseUrl;

import java.util.List;

public class VodHomeAdapter extends RecyclerView.Adapter<VodHomeAdapter.HolderFilm> {

    List<M_film> list;
    Context ctx;

    public VodHomeAdapter(Context ctx, List<M_film> listdata) {
        this.ctx = ctx;
        this.list = listdata;
    }

    @NonNull
    @Override
    public HolderFilm onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_vod_home, parent, false);
        return new HolderFilm(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderFilm holder, final int position) {

        final String nama = list.get(position).getNama_film();
        final String genre = list.get(position).getGenre();
        final String tahun = list.get(position).getTahun();
        // The banner is made absolute by prefixing BaseUrl's Url. That full address is loaded here
        // and also sent as the "banner" extra.
        final String banner = new BaseUrl().Url + list.get(position).getBanner();
        final String sinopsis = list.get(position).getSinopsis();
        final String video = list.get(position).getUrl();

        // ic_thumb stands in both while the image loads and when loading fails.
        RequestOptions option = new RequestOptions()
                .placeholder(R.drawable.ic_thumb)
                .error(R.drawable.ic_thumb);
        Glide.with(ctx).load(banner).apply(option).into(holder.banner);
        holder.btn_ok.setOnClickListener(v -> {
            // The values were captured as finals above, so the tap carries the data of the record
            // bound at this position.
            Intent inten = new Intent(ctx, DetailFilmActivity.class);
            inten.putExtra("judul_film", nama);
            inten.putExtra("genre", genre);
            inten.putExtra("tahun", tahun);
            inten.putExtra("banner", banner);
            inten.putExtra("sinopsis", sinopsis);
            inten.putExtra("url", video);
            ctx.startActivity(inten);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class HolderFilm extends RecyclerView.ViewHolder{

        MaterialRippleLayout btn_ok;
        ImageView banner;

        public HolderFilm(@NonNull View itemView) {
            super(itemView);

            banner = itemView.findViewById(R.id.img_vod);
            btn_ok = itemView.findViewById(R.id.btn_ok);
        }
    }
}
