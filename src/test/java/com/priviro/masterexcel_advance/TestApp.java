/*
 * Helpers that the test classes import statically. They build activities through Robolectric,
 * drive the main looper so work posted from other threads runs, and read or touch list rows as a
 * user would.
 */
package com.priviro.masterexcel_advance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Drives the app as a user would: start screens, read list rows, touch rows. */
final class TestApp {

    /**
     * Starts the home screen and waits for the first-run import and Glide's covers, which both run
     * off the main thread and post back to it.
     */
    static MainActivity home() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = activity.findViewById(R.id.cardrecycler_view);
        // Done when the import has hidden the progress bar and all three cards exist with the
        // third cover loaded.
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE && cards.getChildCount() == 3
                && ((ImageView) cards.getChildAt(2).findViewById(R.id.cardthumbnail)).getDrawable() != null);
        return activity;
    }

    /** Runs the main looper until work posted back from other threads makes the condition hold. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Makes at most 1000 rounds of a 10 ms sleep, about ten seconds, then returns without
        // failing. The sleep lets background threads post their work, and the idle runs what they
        // posted.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes the intent off the shadow's queue, so each call gives the next one, or null when none
     * is left.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static List<String> rows(RecyclerView list) {
        // Runs pending layout and adapter updates first. Only rows that are laid out get read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.cardtitlenew)).getText().toString());
        }
        return titles;
    }

    /** A tap, or a long press, on the middle of a row, delivered as touch events. */
    static void touch(RecyclerView list, int row, boolean longPress) {
        shadowOf(Looper.getMainLooper()).idle();
        View child = list.getChildAt(row);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        // Both events share this down time, so they form one gesture.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            // Advancing the clock a second, past the long-press timeout, fires the pending long
            // press before the up. Without it the up reads as a tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }
}
