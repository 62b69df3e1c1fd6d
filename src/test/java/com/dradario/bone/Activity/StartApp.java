/*
 * Drives the app from its launcher intent the way a device would and prints what it sees,
 * asserting only that the app moves on. The provider is set up before any screen loads images, and
 * each screen is built with show. The home lists are read only after its progress bar is gone.
 */
package com.dradario.bone.Activity;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dradario.bone.Host;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test (start.sh runs it; the test run leaves it out). It does the phone's part:
 * creates the manifest's provider, launches the launcher activity, runs the main looper until the
 * app moves on, opens the screen the app asked for, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dradario.bone.com.squareup.picasso");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dradario.bone");
        show(launch);
        Intent next = Host.nextStarted();
        assertNotNull("the app did not move on", next);
        // The splash reports its refresh in a toast, so this line shows whether the data update
        // worked.
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        HomeActivity home = (HomeActivity) show(next);
        Host.idleUntil(() -> home.loadingProgres.getVisibility() == View.GONE);
        StringBuilder tv = new StringBuilder(), film = new StringBuilder();
        home.listTv.forEach(m -> tv.append(" [").append(m.getNama_tv()).append(']'));
        home.listVod.forEach(m -> film.append(" [").append(m.getNama_film()).append(']'));
        System.out.println("TV:" + tv + "\nFilm:" + film);
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name, so any screen the app names can be
        // built; asSubclass throws ClassCastException if it is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Screen: " + screen.getSimpleName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
