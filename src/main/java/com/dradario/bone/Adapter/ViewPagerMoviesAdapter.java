/*
 * Supplies ViewPager2 with one MovieFragment per film category, one page per list entry. Each
 * fragment receives the category id as a String under "object", matching the string ids stored for
 * film categories.
 */
package com.dradario.bone.Adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dradario.bone.Fragment.MovieFragment;
import com.dradario.bone.Model.M_film;

import java.util.List;

public class ViewPagerMoviesAdapter extends FragmentStateAdapter {

    List<M_film> list;

    public ViewPagerMoviesAdapter(@NonNull FragmentActivity fragmentActivity, List<M_film> listdata) {
        super(fragmentActivity);
        this.list = listdata;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new MovieFragment();
        Bundle bundle = new Bundle();
        // putString is used because getId_kategori on M_film returns text, so a getInt on this key
        // would only yield the default value.
        bundle.putString("object", list.get(position).getId_kategori());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
