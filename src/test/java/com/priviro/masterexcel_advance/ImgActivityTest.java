/*
 * Opens the image screen for the VLOOKUP subtopic and checks its title, which of its fourteen
 * image slots show, that the first image decodes, and that Up closes it.
 */
package com.priviro.masterexcel_advance;

import static com.priviro.masterexcel_advance.TestApp.home;
import static com.priviro.masterexcel_advance.TestApp.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImgActivityTest {

    @Test
    public void showsTheNamedImagesOfTheSubtopicAndHidesEmptySlotsAndUpCloses() throws Exception {
        // home() runs the first-run import first, so the VLOOKUP row exists when the image screen
        // starts.
        MainActivity main = home();
        ImgActivity activity = open(ImgActivity.class, new Intent(main, ImgActivity.class).putExtra("Image", "VLOOKUP"));
        assertEquals("VLOOKUP", activity.getTitle().toString());
        int[] ids = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5,
                R.id.imageView6, R.id.imageView7, R.id.imageView8, R.id.imageView9, R.id.imageView10,
                R.id.imageView11, R.id.imageView12, R.id.imageView13, R.id.imageView14};
        for (int i = 0; i < ids.length; i++) {
            // Slots 1 to 3 must show and 4 to 14 must be GONE. The message names the slot that
            // differs.
            assertEquals("slot " + (i + 1), i < 3 ? View.VISIBLE : View.GONE, activity.findViewById(ids[i]).getVisibility());
        }
        SubsamplingScaleImageView first = activity.findViewById(R.id.imageView1);
        // The source width stays 0 until the off-thread decode posts back, so the looper is driven
        // until then.
        TestApp.waitFor(() -> first.getSWidth() != 0);
        assertEquals(240, first.getSWidth());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
