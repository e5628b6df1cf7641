/*
 * Runs the start screen: a two-column grid of three fixed category cards, plus a menu that opens
 * store pages or a share sheet. On creation it checks whether the app's database file exists. If
 * it does not, LoadCardsTask parses the bundled XML asset on a background thread into one map per
 * record. Back on the main thread, the task writes each map through DatabaseHelper.insertMaster
 * and hides the progress bar. The card grid is built independently of that import, so cards appear
 * at once while the import may still be running, and GridSpacingDecoration spaces the cards
 * evenly.
 */
package com.priviro.masterexcel_advance;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class MainActivity extends AppCompatActivity {

private RecyclerView cardRecycler;
private CategoryAdapter cardAdapter;
/**
 * Backing list shared with cardAdapter. loadCategories appends to it and then notifies the
 * adapter, so the list must exist before both the adapter and loadCategories.
 */
private List<CategoryItem> cards;

/**
 * Map keys for the parsed record fields. Their values equal both the XML attribute names and the
 * literal strings onPostExecute reads back, such as "Image8", so a changed value here must change
 * in both places together.
 */
static String KEY_IMAGE8 = "Image8";
static String KEY_IMAGE9 = "Image9";
static String KEY_IMAGE10 = "Image10";
static String KEY_IMAGE11 = "Image11";
static String KEY_IMAGE12 = "Image12";
static String KEY_IMAGE13 = "Image13";
static String KEY_IMAGE14 = "Image14";

static String KEY_ID = "ID";
static String KEY_CAT = "Cat";
static String KEY_TOPIC = "Topic";
static String KEY_SUBTOPIC = "Subtopic";
static String KEY_IMAGE1 = "Image1";
static String KEY_IMAGE2 = "Image2";
static String KEY_IMAGE3 = "Image3";
static String KEY_IMAGE4 = "Image4";
static String KEY_IMAGE5 = "Image5";
static String KEY_IMAGE6 = "Image6";
static String KEY_IMAGE7 = "Image7";

/**
 * Filled in doInBackground on the worker thread and read in onPostExecute on the main thread.
 * AsyncTask makes the worker's writes visible to onPostExecute, so no extra locking is used.
 */
ArrayList<HashMap<String, String>> records;
ProgressBar progressBar;
    /**
     * Assigned in onCreate before the import task starts, and used by the task's onPostExecute for
     * every insert.
     */
    DatabaseHelper database;


    /**
     * Converts density-independent pixels to physical pixels for the current screen and rounds to
     * the nearest int. For example, 10 dp gives 20 px at density 2.0 and 15 px at density 1.5.
     */
    private int dpToPx(int dp) {
    Resources r = getResources();
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
}

/**
 * Appends the three cards in fixed order, so the grid shows VBA, then Formulas & Functions, then
 * Data Analysis, each paired with the cover at the same index of covers. The list is never
 * cleared, so a second call would add the same three cards again.
 */
private void loadCategories() {
    int[] covers = new int[]{
            R.drawable.vba,
            R.drawable.function,
            R.drawable.datanalysis1

    };
    CategoryItem cat = new CategoryItem("VBA",covers[0]);
    cards.add(cat);

    // category: formulas and functions
    cat = new CategoryItem("Formulas & Functions", covers[1]);
    cards.add(cat);

    cat = new CategoryItem("Data Analysis",covers[2]);
    cards.add(cat);

    // refreshing recycler view
    cardAdapter.notifyDataSetChanged();
}

@Override
public void onBackPressed() {
    // Closes this activity directly instead of going through the default back handling.
    finish();
}

@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


            Window window =this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            }



    // Shown at once, then hidden either right away when the database file already exists, or in
    // onPostExecute once the import finishes.
    progressBar = findViewById(R.id.viewProgressBar);
    progressBar.setVisibility(View.VISIBLE);
    // on first run the database is filled from the XML asset
    File databaseFile = getApplicationContext().getDatabasePath(DatabaseHelper.DATABASE_NAME);
    database = new DatabaseHelper(this);
    // Once the file that DatabaseHelper creates exists, the import is skipped for good, so later
    // changes to the asset only reach devices that lack this file.
    if (databaseFile.exists() == false) {
        // AsyncTask delivers onPostExecute on the main thread, which stays busy until onCreate
        // returns, so the inserts cannot begin before the rest of onCreate has run.
        new MainActivity.LoadCardsTask().execute();
    } else {
        Log.i("Database", "Found");
        progressBar.setVisibility(View.GONE);
    }

    cardRecycler = findViewById(R.id.cardrecycler_view);

        cards = new ArrayList<>();
    cardAdapter = new CategoryAdapter(this, cards);

    // Two columns. The same span count goes to GridSpacingDecoration below, and the two must match
    // because the decoration derives each item's column from its own count.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        cardRecycler.setLayoutManager(gridLayoutManager);

        // 10 dp is converted first, so the gap scales with screen density. includeEdge true also
        // pads the outer left, right and top edges.
        cardRecycler.addItemDecoration(new GridSpacingDecoration(2, dpToPx(10), true));
        cardRecycler.setItemAnimator(new DefaultItemAnimator());
        cardRecycler.setAdapter(cardAdapter);

    // Runs after setAdapter, so the notify reaches an adapter already attached to the list.
    loadCategories();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates R.menu.menu; returning true lets the menu show.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        Intent sendIntent = null;
        switch (item.getItemId()) {


            // Tries the market: scheme first, which a store app handles. When no app can take it,
            // the resulting ActivityNotFoundException opens the same page through the web URL
            // built from this package name.
            case R.id.rate:
                try{
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName())));
                }

                catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));
                }
                return true;
            // Same market-then-web fallback, for a publisher search instead of a single app page.
            case R.id.more_apps:
                try{
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Studio&c=apps")));
                }

                catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:Sample Studio&c=apps")));
                }
                return true;

            // Sends a plain-text store link through a chooser, so the user picks the sharing app
            // each time. The subject is fixed, and the text is this package's store URL.
            case R.id.share:
                sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Master Excel - Advance");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(sendIntent, "Share via"));
                return true;


            // Opens a fixed package id rather than getPackageName, with the same fallback to the
            // web page.
            case R.id.switch_pro:
                try{
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.priviro.masterexcelpro_advance")));
                }

                catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.priviro.masterexcelpro_advance")));
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }



/**
 * Adds equal spacing around grid cards by setting each item's offsets from its column. With
 * spanCount 2, spacing 20 and includeEdge true, column 0 gets left 20 and right 10, while column 1
 * gets left 10 and right 20. Both outer edges are therefore 20, and the gap between columns is 10
 * + 10 = 20.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Assumes every item takes one cell and rows fill left to right, so position 5 with two
        // columns is column 1.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // One column's right offset plus the next column's left offset always equals spacing,
            // since the same truncated term (column + 1) * spacing / spanCount is added on one
            // side and subtracted on the other. For example, with spanCount 3 and spacing 10,
            // column 0 right 3 plus column 1 left 7 gives 10.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets top padding, while every row gets bottom padding, so rows
            // are separated by exactly spacing.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Without edges the outer sides get 0: with spanCount 2 and spacing 20, column 0 is
            // left 0 right 10, and column 1 is left 10 right 0.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Top spacing starts from the second row, so there is no gap above the first row or
            // below the last.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}


    /**
     * Runs the one-time XML import: doInBackground builds records off the main thread, and
     * onPostExecute writes them to the database on the main thread. As an inner class it reads the
     * activity's records, database and progressBar fields.
     */
    private class LoadCardsTask extends AsyncTask<Void, Void, Void > {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            records = new ArrayList<HashMap<String, String>>();

            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = null;
            try {
                dBuilder = dbFactory.newDocumentBuilder();
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            }
            Document doc = null;
            try {
                // Reads the bundled asset masterexceladv.xml. Parser and IO errors are only
                // printed, and the lines below dereference dBuilder and doc, so the asset must be
                // present and well-formed.
                doc = dBuilder.parse(getAssets().open("masterexceladv.xml"));
            } catch (SAXException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Standard DOM step that merges adjacent text nodes; the code below reads only
            // attributes.
            doc.getDocumentElement().normalize();

            // Collects every record element at any depth in document order, which becomes the
            // insert order.
            final NodeList nList = doc.getElementsByTagName("record");

            for (int i = 0; i < nList.getLength(); i++) {

                HashMap<String, String> map = new HashMap<String, String>();

                Element e = (Element) nList.item(i);
                // getAttribute returns an empty string rather than null for an absent attribute,
                // so a record without, say, Image9 stores "" under that key.
                map.put(KEY_ID, e.getAttribute("ID"));
                map.put(KEY_CAT, e.getAttribute("Cat"));
                map.put(KEY_TOPIC, e.getAttribute("Topic"));
                map.put(KEY_SUBTOPIC, e.getAttribute("Subtopic"));
                map.put(KEY_IMAGE1, e.getAttribute("Image1"));
                map.put(KEY_IMAGE2, e.getAttribute("Image2"));
                map.put(KEY_IMAGE3, e.getAttribute("Image3"));
                map.put(KEY_IMAGE4, e.getAttribute("Image4"));
                map.put(KEY_IMAGE5, e.getAttribute("Image5"));
                map.put(KEY_IMAGE6, e.getAttribute("Image6"));
                map.put(KEY_IMAGE7, e.getAttribute("Image7"));
                map.put(KEY_IMAGE8, e.getAttribute("Image8"));
                map.put(KEY_IMAGE9, e.getAttribute("Image9"));
                map.put(KEY_IMAGE10, e.getAttribute("Image10"));
                map.put(KEY_IMAGE11, e.getAttribute("Image11"));
                map.put(KEY_IMAGE12, e.getAttribute("Image12"));
                map.put(KEY_IMAGE13, e.getAttribute("Image13"));
                map.put(KEY_IMAGE14, e.getAttribute("Image14"));

                // adding HashMap to ArrayList
                records.add(map);

            }

            // No result is passed on; onPostExecute reads the shared records list instead.
            return null;


        }

        @Override
        protected void onPostExecute(Void result) {
            // Inserts run one at a time on the main thread. The parsed ID value is not passed, and
            // the arguments go in the order Cat, Topic, Subtopic, then Image1 to Image14.
            for (int i = 0; i < records.size(); i++) {
                HashMap<String, String> record = records.get(i);
                database.insertMaster(record.get("Cat"), record.get("Topic"), record.get("Subtopic"),
                        record.get("Image1"),record.get("Image2"),record.get("Image3"),record.get("Image4"),
                        record.get("Image5"),record.get("Image6"),record.get("Image7"),record.get("Image8"),
                        record.get("Image9"),record.get("Image10"),record.get("Image11"),record.get("Image12"),
                        record.get("Image13"),record.get("Image14"));
            }

            // Hidden only after the last insert, so the bar stays up for the whole import.
            progressBar.setVisibility(View.GONE);
        }
    }


}
