package com.priviro.masterexcel_advance;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host here, Robolectric: builds MainActivity through its lifecycle, lets the
 * first-run import finish, prints the titles on the screen and writes a picture of the window to
 * target/home.png. Not part of the test run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View recycler = activity.findViewById(R.id.cardrecycler_view);
        // The import runs on AsyncTask's thread and Glide decodes on its own; both post back.
        for (int i = 0; i < 500 && !settled(activity, recycler); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < ((android.view.ViewGroup) recycler).getChildCount(); i++) {
            View card = ((android.view.ViewGroup) recycler).getChildAt(i);
            System.out.println(((TextView) card.findViewById(R.id.cardtitle)).getText());
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(png.getAbsolutePath());
    }

    private static boolean settled(MainActivity activity, View recycler) {
        android.view.ViewGroup cards = (android.view.ViewGroup) recycler;
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (((ImageView) cards.getChildAt(i).findViewById(R.id.cardthumbnail)).getDrawable() == null) {
                return false;
            }
        }
        return cards.getChildCount() == 3 && activity.progressBar.getVisibility() == View.GONE;
    }
}
