/*
 * Shows the channel strip on the home screen, binding each channel's name, its Glide-loaded logo
 * and its colours into layout_tv_home rows. A tap builds a PlayerActivity Intent and passes it to
 * HomeActivity.startPlay after casting the Context, so the adapter must be built with a
 * HomeActivity. Each row's holder finds its four views once, when the row is created.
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
import com.dradario.bone.Activity.HomeActivity;
import com.dradario.bone.Activity.PlayerActivity;
import com.dradario.bone.Model.M_tv;
import com.dradario.bone.R;

import java.util.List;

public class TvHomeAdapter extends RecyclerView.Adapter<TvHomeAdapter.holder> {

    List<M_tv> list;
    Context ctx;

    public TvHomeAdapter(Context ctx, List<M_tv> listdata) {
        this.list = listdata;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tv_home, parent, false);
        return new holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TvHomeAdapter.holder holder, final int position) {
        holder.nama.setText(list.get(position).getNama_tv());

        // no_image covers both the loading time and a failed load.
        RequestOptions option = new RequestOptions()
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image);
        Glide.with(ctx).load(list.get(position).getLogo()).apply(option).into(holder.logo);
        holder.btn_ok.setOnClickListener(v -> {
            // The Intent carries url, nama_tv and id under those keys; HomeActivity.startPlay
            // receives it instead of this adapter launching it.
            Intent inten = new Intent(ctx, PlayerActivity.class);
            inten.putExtra("url", list.get(position).getUrl());
            inten.putExtra("nama_tv", list.get(position).getNama_tv());
            inten.putExtra("id", list.get(position).getId());

            HomeActivity a = (HomeActivity) ctx;
            a.startPlay(inten);
        });
        // Colour fields hold hex digits without "#". For a c_text of "000000" the colour is parsed
        // from "#000000", and malformed text makes Color.parseColor throw.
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
