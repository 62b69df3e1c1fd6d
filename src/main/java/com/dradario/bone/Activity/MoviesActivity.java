/*
 * Shows the film categories stored in Database as swipeable pages, reading them once in onCreate
 * for ViewPagerMoviesAdapter. Only the categories are stored; each page fetches its films from the
 * API.
 */
package com.dradario.bone.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.dradario.bone.Adapter.ViewPagerMoviesAdapter;
import com.dradario.bone.R;
import com.dradario.bone.Utils.Database;

/**
 * The stored film categories, one page each.
 */
public class MoviesActivity extends AppCompatActivity {
    ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);

        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new ViewPagerMoviesAdapter(this, new Database(this).getKategoriMovie()));
    }
}
