/*
 * Drives the Robolectric main looper for the UI tests. idleUntil polls a condition, firstPage and
 * nextStarted build on it to wait for a shown fragment or a started activity, and tap clicks the
 * child that holds a row's listener.
 */
package com.dradario.bone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The phone's part around the app, for the tests and the start: runs the main looper, where
 * Retrofit hands its callbacks, until the app has done what is awaited.
 */
public final class Host {
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // It runs at most 400 rounds of 25 ms, about ten seconds, and on timeout returns quietly
        // so the caller's assertions fail instead. Sleeping lets background threads post, and idle
        // then runs what they posted.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A user's tap on a MaterialRippleLayout: its child holds the click listener. */
    public static void tap(View button) {
        ((ViewGroup) button).getChildAt(0).performClick();
    }

    /** The list on the first page that the activity's ViewPager2 shows, once it is there. */
    public static RecyclerView firstPage(FragmentActivity activity) throws InterruptedException {
        idleUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        // The fragment's root view must itself be the RecyclerView, or this cast throws.
        return (RecyclerView) activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** The next activity that the app started, taken off the host's list. */
    public static Intent nextStarted() throws InterruptedException {
        // Peek waits without removing, and get then takes the Intent off the list.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
