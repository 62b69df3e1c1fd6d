/*
 * Checks the splash refresh, the home screen and its navigation under Robolectric against a
 * MockWebServer. Before each test, bone.api is pointed at that test's server. Each test queues the
 * replies it needs before building an activity, then reads the next started intent and the latest
 * toast through Host and ShadowToast.
 */
package com.dradario.bone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.dradario.bone.Host;
import com.dradario.bone.R;
import com.dradario.bone.Utils.Database;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The start with its data refresh, the home rows, home navigation, playing from home. */
@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {
    @Rule
    public MockWebServer server = new MockWebServer();
    /**
     * Database instances built on this application use the same bone.db as the activities under
     * test, so rows written or checked here are the screens' own.
     */
    Application app = RuntimeEnvironment.getApplication();

    static MockResponse json(String body) {
        // Single quotes become double quotes, so a value cannot hold a quote of its own; {'a':1}
        // is sent as {"a":1}.
        return new MockResponse().setBody(body.replace('\'', '"'));
    }

    @Before
    public void pointTheAppAtTheServer() {
        System.setProperty("bone.api", server.url("/").toString());
    }

    /**
     * Queues one reply for the splash's request, builds the splash through setup, and returns the
     * intent it started next.
     */
    private Intent splash(MockResponse reply) throws InterruptedException {
        server.enqueue(reply);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        return Host.nextStarted();
    }

    @Test
    public void splashStoresTheDataOfThisPackageThenOpensHome() throws Exception {
        // One channel in category 2 and two TV categories, so category 1 should hold no channels,
        // and the film category id should stay the string "5".
        Intent next = splash(json("{'isi':[{'id_tv':7,'nama_tv':'Satu','logo':'a.png','url':'http://tv/1','bg_text':'000000',"
                + "'c_text':'FFFFFF','id_kategori':2,'kategori':'Berita'}],'kategori':[{'id_kategori':1,'kategori':'Olahraga'},"
                + "{'id_kategori':2,'kategori':'Berita'}],'kategori_film':[{'id_kategori':'5','kategori':'Aksi'}]}"));

        // The package query carries the app's own package name.
        assertEquals("/all?package=com.dradario.bone", server.takeRequest().getPath());
        assertEquals("Data berhasil diperbarui", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        Database db = new Database(app);
        assertEquals(2, db.getKategori().size());
        assertEquals(7, db.getTv(2).get(0).getId());
        assertEquals("http://tv/1", db.getTv(2).get(0).getUrl());
        assertTrue(db.getTv(1).isEmpty());
        assertEquals("5", db.getKategoriMovie().get(0).getId_kategori());
    }

    @Test
    public void splashOnAnErrorAnEmptyOrAnIncompleteReplyLeavesEmptyTablesAndStillOpensHome() throws Exception {
        // A server error, an empty 204 reply and JSON lacking kategori_film should all count as
        // failures. Each shows the error toast, leaves kategori empty and still opens home.
        for (MockResponse reply : new MockResponse[]{new MockResponse().setResponseCode(500), new MockResponse().setResponseCode(204),
                json("{'isi':[],'kategori':[]}")}) {
            // A stale category goes in before each round, so the empty check proves the splash
            // cleared it.
            new Database(app).insertKategori(1, "Lama");
            Intent next = splash(reply);

            assertEquals("Tidak dapat memperbarui data", ShadowToast.getTextOfLatestToast());
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(new Database(app).getKategori().isEmpty());
        }
    }

    @Test
    public void splashLeftAndOpenedAgainBeforeTheReplyOpensHomeOnce() throws Exception {
        // The first reply is delayed 500 ms so that stop and start both happen before it arrives;
        // a second reply waits for any further request.
        server.enqueue(json("{'isi':[],'kategori':[],'kategori_film':[]}").setHeadersDelay(500, TimeUnit.MILLISECONDS));
        server.enqueue(json("{'isi':[],'kategori':[],'kategori_film':[]}"));
        Robolectric.buildActivity(SplashScreenActivity.class).setup().stop().start();

        assertEquals(HomeActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        // The looper is run a further second, past the delayed reply, to show that no second
        // HomeActivity starts.
        long end = System.currentTimeMillis() + 1000;
        Host.idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private HomeActivity home() throws InterruptedException {
        // Home's reply carries one channel under 'tv' and one film under 'vod'.
        server.enqueue(json("{'tv':[{'logo':'a.png','nama_tv':'Satu','c_text':'FFFFFF','bg_text':'000000','url':'http://tv/1'}],"
                + "'vod':[{'judul_film':'Film A','banner':'b.jpg','url':'http://vod/1','genre':'Aksi','sinopsis':'S','tahun':'2020'}]}"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home hides its progress bar once loading ends, so waiting for GONE waits for the reply
        // to be shown.
        Host.idleUntil(() -> home.loadingProgres.getVisibility() == View.GONE);
        return home;
    }

    @Test
    public void homeShowsTheChannelAndFilmRowsOfTheReply() throws Exception {
        HomeActivity home = home();

        assertEquals("/home", server.takeRequest().getPath());
        assertEquals(View.GONE, home.loadingProgres.getVisibility());
        assertEquals(1, home.rvTV.getAdapter().getItemCount());
        assertEquals("Satu", ((TextView) home.rvTV.getChildAt(0).findViewById(R.id.nama_tv)).getText().toString());
        assertEquals(1, home.rvVOD.getAdapter().getItemCount());
        assertEquals("Film A", home.listVod.get(0).getNama_film());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndBackOpensTheDeviceHome() throws Exception {
        HomeActivity home = home();
        int[] buttons = {R.id.btn_tv, R.id.btn_lihat_tv, R.id.btn_film, R.id.btn_lihat_vod};
        // Each button pairs with the screen at the same index, two buttons per screen.
        Class<?>[] screens = {IPTVActivity.class, IPTVActivity.class, MoviesActivity.class, MoviesActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Host.tap(home.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), Host.nextStarted().getComponent().getClassName());
        }

        // Back should start the device's home screen, a MAIN intent in the HOME category.
        home.onBackPressed();
        Intent back = Host.nextStarted();
        assertEquals(Intent.ACTION_MAIN, back.getAction());
        assertTrue(back.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aChannelTapAsksForTheStoragePermissionFirst() throws Exception {
        HomeActivity home = home();
        View channel = home.rvTV.getChildAt(0).findViewById(R.id.btn_ok);

        // While the permission is not held, a tap should only request it, which Robolectric shows
        // as a started request-permissions intent.
        Host.tap(channel);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, Host.nextStarted().getAction());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // A denial and then a grant each only show their toast.
        home.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Storage Permission Denied", ShadowToast.getTextOfLatestToast());
        home.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Storage Permission Granted", ShadowToast.getTextOfLatestToast());

        // With the permission now held, the same tap should open PlayerActivity with the channel's
        // url and name.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.tap(channel);
        Intent play = Host.nextStarted();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://tv/1", play.getStringExtra("url"));
        assertEquals("Satu", play.getStringExtra("nama_tv"));
        assertEquals(0, play.getIntExtra("id", -1));
    }
}
