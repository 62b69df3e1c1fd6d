/*
 * Fills one page of PlayerActivity's playlist with a horizontal row of channels: the TV category
 * id comes in as the int argument "object", Database.getTv reads that category's channels, and
 * PlaylistAdapter shows them.
 */
package com.dradario.bone.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradario.bone.Adapter.PlaylistAdapter;
import com.dradario.bone.R;
import com.dradario.bone.Utils.Database;

/**
 * One page of PlayerActivity's playlist: the stored channels of the TV category in "object".
 */
public class PlaylistFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rv = (RecyclerView) inflater.inflate(R.layout.fragment_playlist, container, false);
        // Not reversed, so the channels run left to right in the order getTv returns them.
        // requireArguments below throws if the fragment was made without arguments.
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // PlaylistAdapter hands taps to the hosting PlayerActivity, so it gets the activity as context.
        rv.setAdapter(new PlaylistAdapter(getActivity(), new Database(getActivity()).getTv(requireArguments().getInt("object"))));
        return rv;
    }
}
