/*
 * Plays a live channel in a VideoView with a playlist below it, paged by TV category from
 * Database. onCreate sets up the pages first and then plays the channel named by the starting
 * intent. Later playlist taps reach playPlaylist through this activity, so the video changes
 * without starting a new activity.
 */
package com.dradario.bone.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.dradario.bone.Adapter.ViewPagerPlaylistAdapter;
import com.dradario.bone.R;
import com.dradario.bone.Utils.Database;

/**
 * Plays a live channel, with the stored channels below it, one page per TV category.
 */
public class PlayerActivity extends AppCompatActivity {
    VideoView videoView;
    TextView tvNama;
    ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        videoView = findViewById(R.id.video);
        tvNama = findViewById(R.id.nama_tv);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new ViewPagerPlaylistAdapter(this, new Database(this).getKategori()));

        // The extras "url" and "nama_tv" are the ones HomeActivity's channel tap puts on the
        // intent, as StartHomeTest checks.
        playPlaylist(getIntent().getStringExtra("url"), getIntent().getStringExtra("nama_tv"));
    }

    /** Switches the stream and the name shown, in place. */
    public void playPlaylist(String url, String nama_tv) {
        tvNama.setText(nama_tv);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }
}
