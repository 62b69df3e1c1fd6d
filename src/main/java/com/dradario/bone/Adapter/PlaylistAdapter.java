/*
 * Lists channels inside the player screen, with each name, a logo fetched by Picasso, and a
 * background and text colour for each channel. A tap starts no activity. It casts the adapter's
 * Context to PlayerActivity and calls playPlaylist with the channel's url and name, so the adapter
 * works only when created with a PlayerActivity.
 */
package com.dradario.bone.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Picasso;
import com.dradario.bone.Activity.PlayerActivity;
import com.dradario.bone.Model.M_tv;
import com.dradario.bone.R;
import com.dradario.bone.Utils.BitmapTransform;

import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.holder> {
    List<M_tv> list;
    Context ctx;

    public PlaylistAdapter(Context ctx, List<M_tv> listdata) {
        this.ctx = ctx;
        this.list = listdata;
    }

    @NonNull
    @Override
    public PlaylistAdapter.holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listtvplaylist, parent, false);
        return new holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaylistAdapter.holder holder, final int position) {
        holder.nama.setText(list.get(position).getNama_tv());

        // BitmapTransform(128, 128) is applied, then resize with centerInside fits the logo within
        // a 128x128 box while keeping its aspect ratio. no_image shows until the logo arrives.
        Picasso.get()
            .load(list.get(position).getLogo())
            .placeholder(R.drawable.no_image)
            .transform(new BitmapTransform(128, 128))
            .resize(128, 128)
            .centerInside()
            .into(holder.logo);

        holder.btn_ok.setOnClickListener(v -> {
            PlayerActivity a = (PlayerActivity) ctx;
            a.playPlaylist(list.get(position).getUrl(), list.get(position).getNama_tv());
        });

        // Colours are stored without the leading hash: a bg_text of " 1E88E5 " is trimmed and
        // prefixed to "#1E88E5". Color.parseColor throws IllegalArgumentException for text that is
        // not a valid colour.
        holder.bg.setBackgroundColor(Color.parseColor("#"+list.get(position).getBg_text().trim()));
        holder.nama.setTextColor(Color.parseColor("#"+list.get(position).getC_text().trim()));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class holder extends RecyclerView.ViewHolder {
        TextView nama;
        ImageView logo;
        MaterialRippleLayout btn_ok;
        RelativeLayout bg;

        public holder(@NonNull View itemView) {
            super(itemView);
            nama = itemView.findViewById(R.id.nama_tv);
            logo = itemView.findViewById(R.id.ic_tv);
            btn_ok = itemView.findViewById(R.id.btn_ok);
            bg = itemView.findViewById(R.id.bg);
        }
    }
}
