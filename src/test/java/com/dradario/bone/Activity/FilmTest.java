/*
 * Runs the film screens under Robolectric against a MockWebServer. Each test seeds the database or
 * an intent, builds the activity with setup, then checks views and the next started intent through
 * Host. The server rule gives every test a new server. bone.api is set before the activity is
 * built because Jaringan reads it on each call.
 */
package com.dradario.bone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dradario.bone.Host;
import com.dradario.bone.Utils.Database;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Films by category, the film detail and the film player. */
@RunWith(RobolectricTestRunner.class)
public class FilmTest {
    @Rule
    public MockWebServer server = new MockWebServer();

    @Test
    public void moviesPagesTheCategoriesEachWithItsFilmsFromTheApi() throws Exception {
        System.setProperty("bone.api", server.url("/").toString());
        Database db = new Database(RuntimeEnvironment.getApplication());
        // Two categories should give two pages; the first, "5", is the one whose request is
        // checked below.
        db.insertKategoriMovie("5", "Aksi");
        db.insertKategoriMovie("6", "Komedi");
        // One film in the shape MovieFragment parses; its relative banner "b.jpg" is later
        // expected resolved against the server URL.
        server.enqueue(new MockResponse().setBody("{\"film\":[{\"judul_film\":\"Film A\",\"banner\":\"b.jpg\","
                + "\"url\":\"http://vod/1\",\"genre\":\"Aksi\",\"sinopsis\":\"S\",\"tahun\":\"2020\"}]}"));
        MoviesActivity movies = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        RecyclerView page = Host.firstPage(movies);
        // The reply's callback is posted to the main looper, so the test waits through
        // Host.idleUntil for the grid's first child rather than asserting at once.
        Host.idleUntil(() -> page.getChildCount() > 0);

        // takeRequest returns the first request the server got, which should carry the first
        // page's category id.
        assertEquals("/film?id_kategori=5", server.takeRequest().getPath());
        assertEquals(2, movies.viewPager.getAdapter().getItemCount());
        assertEquals(1, page.getAdapter().getItemCount());
        // Tapping the tile should open DetailFilmActivity with the film's fields as extras.
        Host.tap(page.getChildAt(0));
        Intent detail = Host.nextStarted();
        assertEquals(DetailFilmActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Film A", detail.getStringExtra("judul_film"));
        assertEquals(server.url("/b.jpg").toString(), detail.getStringExtra("banner"));
        assertEquals("http://vod/1", detail.getStringExtra("url"));
    }

    @Test
    public void detailShowsTheFilmAndTontonPlaysItInItsPlace() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailFilmActivity.class)
                .putExtra("judul_film", "Film A").putExtra("genre", "Aksi").putExtra("tahun", "2020")
                .putExtra("sinopsis", "S").putExtra("url", "http://vod/1").putExtra("banner", "http://x/b.jpg");
        DetailFilmActivity detail = Robolectric.buildActivity(DetailFilmActivity.class, intent).setup().get();

        assertEquals("Film A", detail.tvJudulFilm.getText().toString());
        assertEquals("Aksi", detail.tvGenre.getText().toString());
        assertEquals("2020", detail.tvTahun.getText().toString());
        assertEquals("S", detail.tvSinopsis.getText().toString());
        // Only the presence of a colour filter on the banner is checked, not the image itself.
        assertNotNull(detail.img_banner.getColorFilter());

        // Tonton should start the film player with the title and url, and finish the detail
        // screen.
        detail.btn_tonton.performClick();
        Intent play = Host.nextStarted();
        assertEquals(PlayerMovieActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Film A", play.getStringExtra("judul_film"));
        assertEquals("http://vod/1", play.getStringExtra("url"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void filmPlayerPlaysTheUrlAndShowsTheTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerMovieActivity.class)
                .putExtra("judul_film", "Film A").putExtra("url", "http://vod/1");
        PlayerMovieActivity player = Robolectric.buildActivity(PlayerMovieActivity.class, intent).setup().get();

        // The Robolectric shadow records the URI passed to setVideoURI; nothing is played in the
        // test.
        assertEquals("http://vod/1", shadowOf(player.videoView).getVideoURIString());
        assertEquals("Film A", player.tvJudul.getText().toString());
    }
}
