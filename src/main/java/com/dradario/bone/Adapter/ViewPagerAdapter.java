/*
 * Supplies ViewPager2 with one AllFragment per category record, so there are as many pages as list
 * entries. Each page's fragment is created fresh and receives the category's integer id in its
 * arguments under the key "object".
 */
package com.dradario.bone.Adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dradario.bone.Fragment.AllFragment;
import com.dradario.bone.Model.M_tv;

import java.util.List;

public class ViewPagerAdapter extends FragmentStateAdapter {

    List<M_tv> list;

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<M_tv> listdata) {
        super(fragmentActivity);
        this.list = listdata;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new AllFragment();
        Bundle bundle = new Bundle();
        // Arguments survive when the framework recreates a fragment, which plain fields set on a
        // new instance would not.
        bundle.putInt("object", list.get(position).getId_kategori());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
