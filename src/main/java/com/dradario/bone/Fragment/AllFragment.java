/*
 * Fills one IPTVActivity page with a two-column grid of channels: the category id comes in as the
 * int argument "object", Database.getTv reads that category's rows, and TvAdapter shows them as
 * tiles.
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

import com.dradario.bone.Adapter.TvAdapter;
import com.dradario.bone.R;
import com.dradario.bone.Utils.Database;

/**
 * One IPTVActivity page: the stored channels of the TV category in "object".
 */
public class AllFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rv = (RecyclerView) inflater.inflate(R.layout.fragment_all, container, false);
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // TvAdapter hands taps to the hosting IPTVActivity, so it gets the activity as context.
        rv.setAdapter(new TvAdapter(getActivity(), new Database(getActivity()).getTv(requireArguments().getInt("object"))));
        return rv;
    }
}
