/*
 * Lists the topics of the category chosen on the category screen, filters them by search text and
 * routes item touches to TopicsClickListener. onCreate takes the "Master" extra that
 * CategoryClickListener sets, loads every row with that category through DatabaseHelper and copies
 * each topic into allTopics, which is never filtered, and displayedTopics, which mirrors the shown
 * list. showInterstitialAd shows the first ready Unity Ads placement and resets the static
 * tapCount.
 */
package com.priviro.masterexcel_advance;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopicsActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private RecyclerView recyclerView;
    private TopicAdapter adapter;
    /**
     * Package-private, so other classes in the package can read it; after each filter it holds the
     * adapter's items in the same order.
     */
    List<TopicItem> displayedTopics;
    /**
     * The full, unfiltered topic list; every search result is rebuilt from it.
     */
    private List<TopicItem> allTopics;
    DatabaseHelper dbHelper;
    ArrayList<HashMap<String, String>> rows;
    private String gameId = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;
    /**
     * Added to UnityAds in onCreate and removed in onDestroy; every callback in it is empty.
     */
    private final TopicsAdsListener adsListener = new TopicsAdsListener(this);
    /**
     * Static, so there is one counter for every TopicsActivity instance, distinct from
     * SubTopicActivity.tapCount; showInterstitialAd sets it to zero.
     */
    static int tapCount;
    private String interstitialAd1 = "ExcelAdvInter1";
    private String interstitialAd2 = "ExcelAdvInter2";
    private String interstitialAd3 = "ExcelAdvInter3";
    private String interstitialAd4 = "ExcelAdvInter4";
    private String interstitialAd5 = "ExcelAdvInter5";
    private String interstitialAd6 = "ExcelAdvInter6";
    private String interstitialAd7 = "ExcelAdvInter7";
    private String interstitialAd8 = "ExcelAdvInter8";
    private String interstitialAd9 = "ExcelAdvInter9";
    private String interstitialAd10 = "ExcelAdvInter10";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topics);
        UnityAds.initialize(this, gameId, testMode);

        UnityAds.addListener(adsListener);
        Window window = this.getWindow();
        // These two flag changes let the bar colors set below apply; the color calls themselves
        // need API 21.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.colorPrimary));
            getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimary));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        dbHelper = new DatabaseHelper (this);
        // The name comes from CategoryClickListener, such as "VBA", and serves as both the query
        // key and the screen title.
        String category = getIntent().getStringExtra("Master");
        rows = null;
        rows = dbHelper.queryAllByCategory(category);
        setTitle(category);
        this.recyclerView = findViewById(R.id.topicsrecycler_view);
        displayedTopics = new ArrayList<>();
        allTopics = new ArrayList<>();
        // Sharing the displayedTopics object with the adapter means loadTopics only needs to add
        // items and notify.
        this.adapter = new TopicAdapter(this, this.displayedTopics);
        this.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,recyclerView, new TopicsClickListener(this)));
        // Must follow the query and setAdapter, since it iterates rows and notifies the adapter.
        loadTopics();
    }
    @Override
    protected void onDestroy() {
        // Unregistering first ends Unity Ads callbacks to this screen's listener before the
        // activity goes away.
        UnityAds.removeListener(adsListener);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        // Listen for text typed into the searchView
        MenuItem searchViewItem = menu.findItem(R.id.action_search);
        final SearchView searchView;
        searchView = (SearchView) searchViewItem.getActionView();

        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow has an action, finishing this screen; true is returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                TopicsActivity.this.finish();
            default:
                break;
        }
        return true;
    }

    /*
      SEARCH FILTERING
      Implements onQueryTextChange and onQueryTextSubmit
      from SearchView.OnQueryTextListener.
     */

    @Override
    public boolean onQueryTextChange(String query) {

        // Lowercasing both sides makes the match case-insensitive, so "vba" matches a title that
        // starts with "VBA".
        final String lowerCaseQuery = query.toLowerCase();

        displayedTopics.clear();
        // An empty query shows all topics again; any other text keeps, in their original order,
        // the titles that contain it.
        if ((query.length() == 0)) {
            displayedTopics.addAll(allTopics);
        } else {
            for (TopicItem topic: allTopics) {
                if (topic.getTitle().toLowerCase().contains(lowerCaseQuery)) {
                    displayedTopics.add(topic);
                }
            }
        }
        // The adapter copies the list here, so after the first search it no longer shares
        // displayedTopics with this activity.
        this.adapter.updateTopics(displayedTopics);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Placements are tried 1 to 10, and only the first ready one is shown, which resets tapCount;
     * with none ready nothing is shown and tapCount keeps its value.
     */
    final void showInterstitialAd() {
        // Show the first interstitial placement that is ready
        if (UnityAds.isReady(interstitialAd1)) {
            tapCount = 0;
            UnityAds.show(this, interstitialAd1);
        }else if (UnityAds.isReady(interstitialAd2)) {
            tapCount = 0;
            UnityAds.show(this, interstitialAd2);
        }else if (UnityAds.isReady(interstitialAd3)) {
            tapCount = 0;
            UnityAds.show(this, interstitialAd3);
        }else if (UnityAds.isReady(interstitialAd4)) {
            tapCount = 0;
            UnityAds.show(this, interstitialAd4);
        }else if (UnityAds.isReady(interstitialAd5)) {
            tapCount = 0;
            UnityAds.show(this, interstitialAd5);
        }else if (UnityAds.isReady(interstitialAd6)) {
            tapCount = 0;
            UnityAds.show(this, interstitialAd6);
        }else if (UnityAds.isReady(interstitialAd7)) {
            tapCount = 0;
            UnityAds.show(this, interstitialAd7);
        }else if (UnityAds.isReady(interstitialAd8)) {
            tapCount = 0;
            UnityAds.show(this, interstitialAd8);
        }else if (UnityAds.isReady(interstitialAd9)) {
            tapCount = 0;
            UnityAds.show(this, interstitialAd9);
        }else if (UnityAds.isReady(interstitialAd10)) {
            tapCount = 0;
            UnityAds.show(this, interstitialAd10);
        }
    }

    /**
     * Two TopicItem objects per row carry the same "topic" value, one for each list, so the lists
     * start equal in content; an empty result leaves both empty.
     */
    private void loadTopics() {

        for (int i = 0; i < rows.size(); i++) {
            HashMap<String, String> map = rows.get(i);
            displayedTopics.add(new TopicItem(map.get("topic")));
            allTopics.add(new TopicItem(map.get("topic")));
        }
        this.adapter.notifyDataSetChanged();
    }
}
