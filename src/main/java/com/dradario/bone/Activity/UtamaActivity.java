/*
 * Activity that only inflates the activity_utama layout; it holds no state and handles no input.
 */
package com.dradario.bone.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dradario.bone.R;

public class UtamaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utama);

    }

}
