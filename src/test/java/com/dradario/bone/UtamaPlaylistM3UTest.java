/*
 * Checks that UtamaActivity sets its layout and that PlaylistM3UAdapter binds each entry's name
 * and url into its row views, driving the adapter directly without a RecyclerView.
 */
package com.dradario.bone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradario.bone.Activity.UtamaActivity;
import com.dradario.bone.Adapter.PlaylistM3UAdapter;
import com.dradario.bone.Model.M_tv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** UtamaActivity and PlaylistM3UAdapter. */
@RunWith(RobolectricTestRunner.class)
public class UtamaPlaylistM3UTest {

    @Test
    public void utamaShowsItsLayout() {
        UtamaActivity utama = Robolectric.buildActivity(UtamaActivity.class).setup().get();

        // The content view's class must be exactly LinearLayout, so a subclass would fail this
        // check.
        assertEquals(LinearLayout.class, shadowOf(utama).getContentView().getClass());
    }

    @Test
    public void playlistM3URowsShowEachEntrysNameAndUrl() {
        List<M_tv> entries = new ArrayList<>();
        for (String name : new String[]{"Satu", "Dua"}) {
            M_tv m = new M_tv();
            m.setNama_tv(name);
            m.setUrl("http://tv/" + name);
            entries.add(m);
        }
        PlaylistM3UAdapter adapter = new PlaylistM3UAdapter(RuntimeEnvironment.getApplication(), entries);

        for (int i = 0; i < entries.size(); i++) {
            // createViewHolder and bindViewHolder are RecyclerView.Adapter's public wrappers
            // around onCreateViewHolder and onBindViewHolder. A fresh FrameLayout serves as
            // parent, and each position gets a new holder with view type 0.
            PlaylistM3UAdapter.ItemHolder row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.bindViewHolder(row, i);
            assertEquals(entries.get(i).getNama_tv(), ((TextView) row.itemView.findViewById(R.id.item_name)).getText().toString());
            assertEquals(entries.get(i).getUrl(), ((TextView) row.itemView.findViewById(R.id.item_url)).getText().toString());
        }
    }
}
