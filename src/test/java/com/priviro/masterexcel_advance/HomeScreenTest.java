/*
 * Checks the home screen under Robolectric: the three category cards, the first-run database
 * import, cover taps that open a category, the grid spacing, the options menu and Back. Each test
 * builds its own MainActivity through TestApp.home, which returns only after the import and the
 * cover images have settled. TestApp.next gives the next intent the screen started, or null when
 * there is none.
 */
package com.priviro.masterexcel_advance;

import static com.priviro.masterexcel_advance.TestApp.home;
import static com.priviro.masterexcel_advance.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private static RecyclerView cards(MainActivity activity) {
        return activity.findViewById(R.id.cardrecycler_view);
    }

    @Test
    public void showsThreeCategoryCardsWithCoversInTwoColumns() throws Exception {
        MainActivity activity = home();
        RecyclerView cards = cards(activity);
        String[] titles = {"VBA", "Formulas & Functions", "Data Analysis"};
        assertEquals(3, cards.getChildCount());
        for (int i = 0; i < 3; i++) {
            View card = cards.getChildAt(i);
            assertEquals(titles[i], ((TextView) card.findViewById(R.id.cardtitle)).getText().toString());
            assertNotNull(((ImageView) card.findViewById(R.id.cardthumbnail)).getDrawable());
        }
        assertEquals(2, ((GridLayoutManager) cards.getLayoutManager()).getSpanCount());
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void firstRunImportsTheAssetAndLaterStartsSkipIt() throws Exception {
        // The database file must not exist yet, so the home() call below is the one that runs the
        // import.
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath(DatabaseHelper.DATABASE_NAME).exists());
        MainActivity first = home();
        assertEquals(View.GONE, first.progressBar.getVisibility());
        DatabaseHelper db = new DatabaseHelper(first);
        assertEquals(Arrays.asList("Macros", "Variables and Loops"), topics(db, "VBA"));
        // queryFirstByCategory gives one row as a map from column name to value, and the VLOOKUP
        // row holds vlookup3 as its image3.
        assertEquals("vlookup3", db.queryFirstByCategory("VLOOKUP").get("image3"));

        // TestApp.open waits for no background work. A hidden progress bar straight after setup
        // therefore shows no import is running on this start, and an unchanged topic list shows no
        // rows were added a second time.
        MainActivity second = TestApp.open(MainActivity.class, new Intent());
        assertEquals(View.GONE, second.progressBar.getVisibility());
        assertEquals(Arrays.asList("Macros", "Variables and Loops"), topics(db, "VBA"));
    }

    private static List<String> topics(DatabaseHelper db, String category) {
        List<String> topics = new ArrayList<>();
        for (HashMap<String, String> row : db.queryAllByCategory(category)) {
            topics.add(row.get("topic"));
        }
        return topics;
    }

    @Test
    public void tappingACoverOpensItsCategory() throws Exception {
        MainActivity activity = home();
        // Child 1 is the second card, so its cover must start TopicsActivity with that card's
        // title in the Master extra.
        cards(activity).getChildAt(1).findViewById(R.id.cardthumbnail).performClick();
        Intent intent = next(activity);
        assertEquals(TopicsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Formulas & Functions", intent.getStringExtra("Master"));
    }

    @Test
    public void aCoverTagOutsideOneToThreeStartsNothing() throws Exception {
        MainActivity activity = home();
        View cover = cards(activity).getChildAt(0).findViewById(R.id.cardthumbnail);
        // The click handler reads the category number from this tag on the cover. 4 lies outside
        // the 1 to 3 of the three cards, so no intent is recorded.
        cover.setTag(R.id.cardthumbnail, 4);
        cover.performClick();
        assertNull(next(activity));
    }

    @Test
    public void gridSpacingGivesBothColumnsEqualGapsAndOnlyTheFirstRowATop() throws Exception {
        MainActivity activity = home();
        RecyclerView cards = cards(activity);
        // This is 10dp in pixels. At density 1 it is 10, giving {10,10,5,10}, {5,10,10,10} and
        // {10,0,5,10}: half a gap on each inner side so both columns match, a top gap only on the
        // first row, and a full bottom gap everywhere. Integer halving drops the remainder, so 15
        // gives 7.
        int spacing = Math.round(10 * activity.getResources().getDisplayMetrics().density);
        int[][] expected = {
                {spacing, spacing, spacing / 2, spacing},       // first row, left column
                {spacing / 2, spacing, spacing, spacing},       // first row, right column
                {spacing, 0, spacing / 2, spacing}};            // second row, left column
        for (int i = 0; i < 3; i++) {
            Rect offsets = new Rect();
            cards.getItemDecorationAt(0).getItemOffsets(offsets, cards.getChildAt(i), cards, null);
            assertEquals(new Rect(expected[i][0], expected[i][1], expected[i][2], expected[i][3]), offsets);
        }
    }

    @Test
    public void menuOpensTheStoreAndShareChooser() throws Exception {
        MainActivity activity = home();
        // clickMenuItem returns true only when the activity reports the item handled. With
        // activity checking off by default, the market: intent is recorded even though nothing
        // could open it.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.rate));
        assertEquals("market://details?id=com.priviro.masterexcel_advance", next(activity).getDataString());

        // Share wraps an ACTION_SEND intent in a chooser. The inner intent travels as the
        // chooser's EXTRA_INTENT and carries the https store link as text.
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.priviro.masterexcel_advance",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storeItemsFallBackToHttpsWhenNoStoreAppAnswers() throws Exception {
        MainActivity activity = home();
        // With checking on, starting an intent that no registered activity resolves throws
        // ActivityNotFoundException. Only an https viewer is registered below, so every market:
        // intent fails and the menu items must fall back to the https page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, https);

        // Items and pages are paired by index: rate opens this app's page, more_apps opens a
        // publisher search, and switch_pro opens the page of another package.
        int[] items = {R.id.rate, R.id.more_apps, R.id.switch_pro};
        String[] pages = {"https://play.google.com/store/apps/details?id=com.priviro.masterexcel_advance",
                "https://play.google.com/store/search?q=pub:Sample Studio&c=apps",
                "https://play.google.com/store/apps/details?id=com.priviro.masterexcelpro_advance"};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            assertEquals(pages[i], next(activity).getDataString());
        }
    }

    @Test
    public void backFinishesTheHomeScreen() throws Exception {
        MainActivity activity = home();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
