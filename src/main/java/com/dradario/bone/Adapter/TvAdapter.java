/*
 * Lists TV channels for IPTVActivity with the channel name, a logo loaded by Glide and colours
 * taken from each record. A tap builds an Intent for PlayerActivity carrying the url, name and id.
 * That Intent is handed to IPTVActivity.startPlay rather than started here, so the host activity
 * decides how playback begins, and the Context must be an IPTVActivity. The view holder finds its
 * four views once, so binding only sets values.
 */
package com.dradario.bone.Adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dradario.bone.Activity.IPTVActivity;
import com.dradario.bone.Activity.PlayerActivity;
import com.dradario.bone.Model.M_tv;
import com.dradario.bone.R;

import java.util.List;

public class TvAdapter extends RecyclerView.Adapter<TvAdapter.holder> {

    List<M_tv> list;
    Context ctx;

    public TvAdapter(Context ctx, List<M_tv> listdata) {
        this.list = listdata;
        this.ctx = ctx;
    }

    private static final int MAX_WIDTH = 128;
    private static final int MAX_HEIGHT = 128;

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listtv, parent, false);
        return new holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TvAdapter.holder holder, final int position) {
        holder.nama.setText(list.get(position).getNama_tv());

        // no_image serves as both placeholder and error image, so a logo url that fails to load
        // leaves the default icon.
        RequestOptions option = new RequestOptions()
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image);
        Glide.with(ctx).load(list.get(position).getLogo()).apply(option).into(holder.logo);
        holder.btn_ok.setOnClickListener(v -> {
            // Only the url, name and id travel with the Intent; the colours and logo stay behind.
            Intent inten = new Intent(ctx, PlayerActivity.class);
            inten.putExtra("url", list.get(position).getUrl());
            inten.putExtra("nama_tv", list.get(position).getNama_tv());
            inten.putExtra("id", list.get(position).getId());

            IPTVActivity iptvActivity = (IPTVActivity) ctx;
            iptvActivity.startPlay(inten);
        });
        // Hex colour strings are trimmed and prefixed with "#", so " FFFFFF" becomes "#FFFFFF".
        // Color.parseColor throws IllegalArgumentException if the result is not a valid colour.
        holder.bg.setBackgroundColor(Color.parseColor("#"+list.get(position).getBg_text().trim()));
        holder.nama.setTextColor(Color.parseColor("#"+list.get(position).getC_text().trim()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class holder extends RecyclerView.ViewHolder{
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
