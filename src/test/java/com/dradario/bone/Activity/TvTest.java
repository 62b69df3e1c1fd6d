/*
 * Tests the TV screens against a database seeded before each test with two categories and three
 * channels. It checks the category pager and its coloured channel rows, the player launched from a
 * row, channel switching from the player's playlist, and the bitmap scaling; the activity tests
 * wait on the UI through Host.
 */
package com.dradario.bone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradario.bone.Host;
import com.dradario.bone.R;
import com.dradario.bone.Utils.BitmapTransform;
import com.dradario.bone.Utils.Database;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** TV by category and the live player. */
@RunWith(RobolectricTestRunner.class)
public class TvTest {

    @Before
    public void storeTwoCategories() {
        // Channel 9 belongs to category 2 and is inserted between the two category-1 channels, so
        // a first page that let it in would count three rows.
        Database db = new Database(RuntimeEnvironment.getApplication());
        db.insertKategori(1, "Berita");
        db.insertKategori(2, "Olahraga");
        db.insertData(7, "Satu", "a.png", "http://tv/1", "1565C0", "FFFFFF", 1, "Berita");
        db.insertData(9, "Bola", "c.png", "http://tv/3", "2E7D32", "FFFFFF", 2, "Olahraga");
        db.insertData(8, "Dua", "b.png", "http://tv/2", "FFEB3B", "212121", 1, "Berita");
    }

    @Test
    public void iptvPagesTheCategoriesEachWithItsOwnChannelsInTheirColours() throws Exception {
        IPTVActivity iptv = Robolectric.buildActivity(IPTVActivity.class).setup().get();
        RecyclerView page = Host.firstPage(iptv);

        // There is one pager page per category, and the first page holds only category 1's two
        // channels.
        assertEquals(2, iptv.viewPager.getAdapter().getItemCount());
        assertEquals(2, page.getAdapter().getItemCount());
        View row = page.getChildAt(1);
        TextView nama = row.findViewById(R.id.nama_tv);
        assertEquals("Dua", nama.getText().toString());
        // The stored six-digit colours come back opaque: "212121" as text colour reads 0xFF212121,
        // and "FFEB3B" as background reads 0xFFFFEB3B.
        assertEquals(0xFF212121, nama.getCurrentTextColor());
        assertEquals(0xFFFFEB3B, ((ColorDrawable) row.findViewById(R.id.bg).getBackground()).getColor());

        // The started Intent must carry this row's url, name and id 8.
        Host.tap(row);
        Intent play = Host.nextStarted();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://tv/2", play.getStringExtra("url"));
        assertEquals("Dua", play.getStringExtra("nama_tv"));
        assertEquals(8, play.getIntExtra("id", -1));
    }

    @Test
    public void playerPlaysTheGivenChannelAndAPlaylistTapSwitchesItInPlace() throws Exception {
        // Picasso's provider is registered under the app's authority before the player is built,
        // since Picasso takes its context from that provider.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dradario.bone.com.squareup.picasso");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("url", "http://tv/3").putExtra("nama_tv", "Bola").putExtra("id", 9);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf(player.videoView);

        assertEquals("http://tv/3", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("Bola", player.tvNama.getText().toString());

        // Child 1 of the playlist is Dua, and tapping it must change the video source and title on
        // this same player instance.
        Host.tap(Host.firstPage(player).getChildAt(1));
        assertEquals("http://tv/2", video.getVideoURIString());
        assertEquals("Dua", player.tvNama.getText().toString());
    }

    @Test
    public void bitmapTransformScalesDownToFitKeepingProportionsAndLeavesSmallerOnes() {
        BitmapTransform transform = new BitmapTransform(128, 128);
        // The longer side is brought to 128 and the other scaled by the same factor: 400x200
        // scales by 0.32 to 128x64, and 100x256 by 0.5 to 50x128.
        Bitmap wide = transform.transform(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        Bitmap tall = transform.transform(Bitmap.createBitmap(100, 256, Bitmap.Config.ARGB_8888));
        Bitmap small = Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888);

        assertEquals(128, wide.getWidth());
        assertEquals(64, wide.getHeight());
        assertEquals(50, tall.getWidth());
        assertEquals(128, tall.getHeight());
        // A bitmap already within the bounds comes back as the same object.
        assertSame(small, transform.transform(small));
    }
}
