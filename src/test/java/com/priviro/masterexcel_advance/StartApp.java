/*
 * Renders the home screen once, for viewing rather than asserting: card titles go to standard
 * output and the window's pixels go to a PNG file.
 */
package com.priviro.masterexcel_advance;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        // home() waits for the cover images, so they appear in the picture.
        MainActivity activity = TestApp.home();
        RecyclerView cards = activity.findViewById(R.id.cardrecycler_view);
        for (int i = 0; i < cards.getChildCount(); i++) {
            System.out.println(((TextView) cards.getChildAt(i).findViewById(R.id.cardtitle)).getText());
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode on the class is what makes this draw real pixels into the
        // bitmap.
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which is the project folder
        // under Maven. Writing fails if the target folder is missing.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(png.getAbsolutePath());
    }
}
