/*
 * Drives the topic and subtopic list screens with real touch events. It checks their titles, their
 * rows, the intents that taps and long presses start, search filtering, interstitial pacing and
 * ad-listener removal. Tests share static state: the two activities' tapCount and the stub
 * UnityAds's ready placements and listeners. For that reason @Before zeroes the counters and
 * @After unmarks the placements.
 */
package com.priviro.masterexcel_advance;

import static com.priviro.masterexcel_advance.TestApp.home;
import static com.priviro.masterexcel_advance.TestApp.next;
import static com.priviro.masterexcel_advance.TestApp.open;
import static com.priviro.masterexcel_advance.TestApp.rows;
import static com.priviro.masterexcel_advance.TestApp.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    private MainActivity home;

    @Before
    public void startHome() throws Exception {
        home = home();
        TopicsActivity.tapCount = 0;
        SubTopicActivity.tapCount = 0;
    }

    @After
    public void noAdReady() {
        // Only the ad test marks these ready. Unmarking them stops later tests from showing ads
        // and resetting tap counts.
        UnityAds.setReady("ExcelAdvInter2", false);
        UnityAds.setReady("ExcelAdvInter4", false);
    }

    /** Topics of a category, opened as the home screen opens them: by tapping its cover. */
    private TopicsActivity topicsOf(int card) {
        ((RecyclerView) home.findViewById(R.id.cardrecycler_view)).getChildAt(card)
                .findViewById(R.id.cardthumbnail).performClick();
        // Builds TopicsActivity from the intent the cover tap recorded, so its Master extra is
        // exactly what the home screen sets.
        return open(TopicsActivity.class, next(home));
    }

    private static RecyclerView list(TopicsActivity activity) {
        return activity.findViewById(R.id.topicsrecycler_view);
    }

    private static RecyclerView list(SubTopicActivity activity) {
        return activity.findViewById(R.id.subtopicsrecycler_view);
    }

    /**
     * The SearchView sits in the window's decor rather than the content view. Passing false sets
     * the text without submitting, so filtering must follow text changes.
     */
    private static void search(android.app.Activity activity, String query) {
        ((SearchView) activity.getWindow().getDecorView().findViewById(R.id.action_search)).setQuery(query, false);
    }

    @Test
    public void topicsListTheCategoryAndOpenSubtopicsOnTapAndLongPress() {
        TopicsActivity topics = topicsOf(0);
        assertEquals("VBA", topics.getTitle().toString());
        assertEquals(Arrays.asList("Macros", "Variables and Loops"), rows(list(topics)));

        // A tap on row 1 must open the subtopics of that row, named in the Detail extra.
        touch(list(topics), 1, false);
        Intent intent = next(topics);
        assertEquals(SubTopicActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Variables and Loops", intent.getStringExtra("Detail"));

        touch(list(topics), 0, true);
        assertEquals("Macros", next(topics).getStringExtra("Detail"));
    }

    @Test
    public void subtopicsListTheTopicAndOpenImagesOnTapAndLongPress() {
        TopicsActivity topics = topicsOf(1);
        touch(list(topics), 0, false);
        SubTopicActivity subtopics = open(SubTopicActivity.class, next(topics));
        assertEquals("Lookup Functions", subtopics.getTitle().toString());
        assertEquals(Arrays.asList("VLOOKUP", "INDEX and MATCH"), rows(list(subtopics)));

        touch(list(subtopics), 1, false);
        Intent intent = next(subtopics);
        assertEquals(ImgActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("INDEX and MATCH", intent.getStringExtra("Image"));

        touch(list(subtopics), 0, true);
        assertEquals("VLOOKUP", next(subtopics).getStringExtra("Image"));
    }

    @Test
    public void searchFiltersTopicsIgnoringCaseAndTapsOpenTheFilteredRow() {
        TopicsActivity topics = topicsOf(2);
        search(topics, "WHAT");
        assertEquals(Collections.singletonList("What-If Analysis"), rows(list(topics)));
        // Row 0 of the filtered list is What-If Analysis, so a tap must resolve positions against
        // the filtered rows, not the full list.
        touch(list(topics), 0, false);
        assertEquals("What-If Analysis", next(topics).getStringExtra("Detail"));
    }

    @Test
    public void subtopicSearchWithNoMatchShowsNothingAndAnEmptySearchRestoresAll() {
        SubTopicActivity subtopics = open(SubTopicActivity.class, new Intent(home, SubTopicActivity.class)
                .putExtra("Detail", "Pivot Tables"));
        search(subtopics, "zzz");
        assertEquals(Collections.emptyList(), rows(list(subtopics)));
        search(subtopics, "");
        assertEquals(Arrays.asList("Creating a Pivot Table", "Grouping Pivot Data"), rows(list(subtopics)));
    }

    @Test
    public void fromTheThirdTapTheFirstReadyInterstitialShowsAndResetsTheCount() {
        List<String> shown = new ArrayList<>();
        // Records each placement the stub reports as started. The stub's show calls every added
        // listener, so this list holds each ad shown.
        UnityAds.addListener(new IUnityAdsListener() {
            public void onUnityAdsReady(String placementId) { }
            public void onUnityAdsStart(String placementId) { shown.add(placementId); }
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) { }
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) { }
        });
        TopicsActivity topics = topicsOf(0);
        // Three taps with no placement ready leave tapCount at 3 and show no ad.
        for (int i = 0; i < 3; i++) {
            touch(list(topics), 0, false);
        }
        assertEquals(3, TopicsActivity.tapCount);
        assertTrue(shown.isEmpty());

        // Inter4 is marked first, yet the fourth tap shows only Inter2, so Inter2 is checked
        // first. Showing the ad resets tapCount to 0.
        UnityAds.setReady("ExcelAdvInter4", true);
        UnityAds.setReady("ExcelAdvInter2", true);
        touch(list(topics), 0, false);
        assertEquals(Collections.singletonList("ExcelAdvInter2"), shown);
        assertEquals(0, TopicsActivity.tapCount);

        // Opens the subtopics from the fourth tap's intent. SubTopicActivity keeps its own
        // counter, still 0 from @Before.
        SubTopicActivity subtopics = open(SubTopicActivity.class, next(topics));
        for (int i = 0; i < 3; i++) {
            touch(list(subtopics), 0, true);
        }
        // Three long presses give one more Inter2 and a count of 0. An ad on the first or second
        // press would leave the count at 2 or 1, so the ad comes on the third.
        assertEquals(Arrays.asList("ExcelAdvInter2", "ExcelAdvInter2"), shown);
        assertEquals(0, SubTopicActivity.tapCount);
    }

    @Test
    public void upClosesTheListScreens() {
        TopicsActivity topics = topicsOf(0);
        shadowOf(topics).clickMenuItem(android.R.id.home);
        assertTrue(topics.isFinishing());

        // Under Robolectric, finish only marks the activity, so its list can still be touched to
        // reach the subtopic screen.
        touch(list(topics), 0, false);
        SubTopicActivity subtopics = open(SubTopicActivity.class, next(topics));
        shadowOf(subtopics).clickMenuItem(android.R.id.home);
        assertTrue(subtopics.isFinishing());
    }

    @Test
    public void closedListScreensLeaveNoAdListenerBehind() throws Exception {
        // The stub keeps its listeners in a private static list with no getter, so reflection
        // reads its size.
        Field field = UnityAds.class.getDeclaredField("listeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(null);
        int before = listeners.size();
        // Calling setup and then destroy runs each screen through its whole lifecycle. An equal
        // size afterward means any listener a screen added, it also removed.
        Robolectric.buildActivity(TopicsActivity.class, new Intent().putExtra("Master", "VBA")).setup().destroy();
        Robolectric.buildActivity(SubTopicActivity.class, new Intent().putExtra("Detail", "Macros")).setup().destroy();
        assertEquals(before, listeners.size());
    }
}
