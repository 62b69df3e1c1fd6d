/*
 * Shows the TV categories stored in Database as swipeable pages. onCreate reads every category
 * once and hands the list to ViewPagerAdapter, and startPlay is how the channel tiles on those
 * pages open the player through this activity.
 */
package com.dradario.bone.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.dradario.bone.Adapter.ViewPagerAdapter;
import com.dradario.bone.R;
import com.dradario.bone.Utils.Database;

/**
 * The stored TV categories, one page each.
 */
public class IPTVActivity extends AppCompatActivity {
    ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iptv);

        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new ViewPagerAdapter(this, new Database(this).getKategori()));
    }

    /** Starts the PlayerActivity intent that TvAdapter built for the tapped channel. */
    public void startPlay(Intent intent) {
        startActivity(intent);
    }
}
