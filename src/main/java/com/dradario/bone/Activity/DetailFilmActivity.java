/*
 * Shows the details of one film, which arrive as string extras on the launching intent: title,
 * genre, year, synopsis, banner image and stream url. When the watch button is pressed, it passes
 * the title and url on to PlayerMovieActivity. All the work happens in onCreate, in this order:
 * read the extras, bind the views, fill the text, load the banner with Glide and gray it out, then
 * wire the button.
 */
package com.dradario.bone.Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dradario.bone.R;

public class DetailFilmActivity extends AppCompatActivity {
    TextView tvJudulFilm, tvGenre, tvTahun, tvSinopsis;
    ImageView img_banner;
    Button btn_tonton;
    String judul_film, genre, tahun, url, sinopsis, banner;
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_film);

        //---------------------------------------------------------
        if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            //Hide bar
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            //Show bar
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        //---------------------------------------------------------

        judul_film=getIntent().getStringExtra("judul_film");
        // getStringExtra returns null for any extra the sender did not put. The values are kept in
        // fields because the click listener below reads judul_film and url later.
        genre=getIntent().getStringExtra("genre");
        tahun=getIntent().getStringExtra("tahun");
        url=getIntent().getStringExtra("url");
        sinopsis=getIntent().getStringExtra("sinopsis");
        banner=getIntent().getStringExtra("banner");
        // These lookups only find the views because setContentView has already inflated
        // activity_detail_film above.
        tvJudulFilm = findViewById(R.id.tvJudulFilm);
        tvGenre = findViewById(R.id.tvGenre);
        tvTahun = findViewById(R.id.tvTahun);
        tvSinopsis = findViewById(R.id.tvSinopsis);
        btn_tonton = findViewById(R.id.btn_tonton);
        img_banner = findViewById(R.id.banner);

        tvJudulFilm.setText(judul_film);
            tvGenre.setText(genre);
            tvTahun.setText(tahun);
            tvSinopsis.setText(sinopsis);

            // Glide loads the banner asynchronously. ic_thumb is shown while it loads and stays if
            // the load fails, and centerCrop scales the image to fill img_banner, cropping the
            // excess.
            Glide.with(this)
                .load(banner)
                .apply(new RequestOptions()
                    .placeholder(R.drawable.ic_thumb)
                    .error(R.drawable.ic_thumb))
                .centerCrop()
                .into(img_banner);
        // A saturation of 0 removes all color. The filter is set on the ImageView, not on the
        // Glide request, so the placeholder, the error image and the loaded banner all appear
        // gray.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f); //0 means grayscale
        ColorMatrixColorFilter cf = new ColorMatrixColorFilter(matrix);
        img_banner.setColorFilter(cf);

        // Only the title and url reach the player. finish() removes this screen, so going back
        // from the player does not return here.
        btn_tonton.setOnClickListener(v -> {
            startActivity(new Intent(DetailFilmActivity.this, PlayerMovieActivity.class)
                    .putExtra("judul_film",judul_film)
                    .putExtra("url", url));
            finish();
        });
    }

    /**
     * Only defers to the superclass. The fullscreen flag is set once in onCreate, from the
     * orientation at creation time.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
