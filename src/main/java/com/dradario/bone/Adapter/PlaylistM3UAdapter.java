/*
 * Shows playlist entries as plain text rows inflated from item_playlist, each with the channel
 * name and its stream url. The adapter has a single view type, loads no images and sets no click
 * handlers. It reads the list passed in directly, so callers change the rows by changing that list
 * and notifying the adapter.
 */
package com.dradario.bone.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradario.bone.Model.M_tv;
import com.dradario.bone.R;

import java.util.List;

public class PlaylistM3UAdapter extends RecyclerView.Adapter<PlaylistM3UAdapter.ItemHolder> {

    private Context mContext;
    private List<M_tv> mItem;


    public PlaylistM3UAdapter(Context mContext, List<M_tv> mItem) {
        this.mContext = mContext;
        this.mItem = mItem;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext)
            .inflate(R.layout.item_playlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.name.setText(mItem.get(position).getNama_tv());
        holder.url.setText(mItem.get(position).getUrl());
    }

    @Override
    public int getItemCount() {
        return mItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so the single view type 0 is returned for every
        // position.
        return 0;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView url;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            this.name = itemView.findViewById(R.id.item_name);
            this.url = itemView.findViewById(R.id.item_url);

        }
    }
}
