/*
 * Plays one film from the "url" extra in a VideoView and shows the "judul_film" extra as its
 * title. Both are set once in onCreate, from the intent that DetailFilmActivity's Tonton button
 * starts, as FilmTest checks.
 */
package com.dradario.bone.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.dradario.bone.R;

/**
 * Plays a film and shows its title.
 */
public class PlayerMovieActivity extends AppCompatActivity {
    VideoView videoView;
    TextView tvJudul;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_movie);

        videoView = findViewById(R.id.video);
        tvJudul = findViewById(R.id.judul_film);
        tvJudul.setText(getIntent().getStringExtra("judul_film"));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
