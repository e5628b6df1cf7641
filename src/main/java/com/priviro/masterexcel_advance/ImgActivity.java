/*
 * Shows up to fourteen images for one category, whose name arrives as the "Image" string extra of
 * the starting intent. onCreate colours the system bars and asks DatabaseHelper for a row for that
 * category. It then sets the title to the category and walks keys image1 through image14 in step
 * with views imageView1 through imageView14. Each non-blank value is treated as a drawable name,
 * resolved to a resource id at runtime and handed to the matching view, while each blank value
 * hides its view. The Up arrow in the action bar closes the screen through onOptionsItemSelected.
 */
package com.priviro.masterexcel_advance;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.HashMap;

public class ImgActivity extends AppCompatActivity {

int index = 0;

    /**
     * Row for the current category, read by the fixed keys image1 to image14. Every one of those
     * keys must be present with a non-null value, because each value is dereferenced with equals.
     */
    HashMap<String, String> imageRecord;
    /**
     * Created in onCreate with this activity as its context and used only for the single lookup
     * there.
     */
    DatabaseHelper database;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_img);

        // The translucent-status flag is cleared and the draw-system-bar-backgrounds flag is added
        // before any colour is set, because the window paints the status and navigation bar
        // colours only when it draws those backgrounds itself.
        Window window = ImgActivity.this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setNavigationBarColor and setStatusBarColor exist only from API 21, so on older devices
        // the bars keep their default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(
                    ContextCompat.getColor(ImgActivity.this, R.color.colorPrimary));
            getWindow().setStatusBarColor(
                    ContextCompat.getColor(ImgActivity.this, R.color.colorPrimary));
        }

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Enables the Up arrow, whose clicks arrive as android.R.id.home in onOptionsItemSelected.
        // getSupportActionBar returns null when the theme has no action bar, so this screen needs
        // an action-bar theme.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // get database instance
        database = new DatabaseHelper(this);

        // get the name passed in the intent
        Intent intent = getIntent();
        // The extra is looked up by the key "Image" but carries the category name. If the extra is
        // missing, the result is null and that null goes to both the query and the title.
        String category = intent.getStringExtra("Image");
        imageRecord = null;
        // This single returned row supplies all fourteen image names; which row is chosen when
        // several share the category is left to DatabaseHelper.
        imageRecord = database.queryFirstByCategory(category);
        setTitle(category);

        // The views pair with the record keys by number, imageView1 with image1 through
        // imageView14 with image14, and each block below keeps that pairing.
        SubsamplingScaleImageView imageView1 = findViewById(R.id.imageView1);
        SubsamplingScaleImageView imageView2 = findViewById(R.id.imageView2);
        SubsamplingScaleImageView imageView3 = findViewById(R.id.imageView3);
        SubsamplingScaleImageView imageView4 = findViewById(R.id.imageView4);
        SubsamplingScaleImageView imageView5 = findViewById(R.id.imageView5);
        SubsamplingScaleImageView imageView6 = findViewById(R.id.imageView6);
        SubsamplingScaleImageView imageView7 = findViewById(R.id.imageView7);
        SubsamplingScaleImageView imageView8 = findViewById(R.id.imageView8);
        SubsamplingScaleImageView imageView9 = findViewById(R.id.imageView9);
        SubsamplingScaleImageView imageView10= findViewById(R.id.imageView10);
        SubsamplingScaleImageView imageView11 = findViewById(R.id.imageView11);
        SubsamplingScaleImageView imageView12 = findViewById(R.id.imageView12);
        SubsamplingScaleImageView imageView13 = findViewById(R.id.imageView13);
        SubsamplingScaleImageView imageView14 = findViewById(R.id.imageView14);

        // Looked up once and reused for all fourteen name-to-id lookups below.
        Resources res = getResources();
        // An empty string means no picture for this slot. GONE, unlike INVISIBLE, also removes the
        // view from layout, so it takes up no space.
        if (imageRecord.get("image1").equals("")) {
            imageView1.setVisibility(View.GONE);
        } else {
            // getIdentifier searches this package's drawable resources by name at runtime, so the
            // stored value must be a bare resource name without folder or file extension. It
            // returns 0 when no such drawable exists.
            int resId = res.getIdentifier(imageRecord.get("image1")
                    , "drawable", getPackageName());


            // Visibility is set explicitly so the view shows whatever visibility the layout gives
            // it.
            imageView1.setVisibility(View.VISIBLE);
            // ImageSource.resource passes only the resource id, and the view decodes the drawable
            // itself.
            imageView1.setImage(ImageSource.resource(resId));
        }

        // Same pattern as image1: a blank value hides imageView2, otherwise its name is resolved
        // and loaded.
        if (imageRecord.get("image2").equals("")) {
            imageView2.setVisibility(View.GONE);
        } else {
            int resId = res.getIdentifier(imageRecord.get("image2")
                    , "drawable", getPackageName());


            imageView2.setVisibility(View.VISIBLE);
            imageView2.setImage(ImageSource.resource(resId));
        }
        if (imageRecord.get("image3").equals("")) {
            imageView3.setVisibility(View.GONE);
        } else {
            int resId = res.getIdentifier(imageRecord.get("image3")
                    , "drawable", getPackageName());


            imageView3.setVisibility(View.VISIBLE);
            imageView3.setImage(ImageSource.resource(resId));
        }
        if (imageRecord.get("image4").equals("")) {
            imageView4.setVisibility(View.GONE);
        } else {
            int resId = res.getIdentifier(imageRecord.get("image4")
                    , "drawable", getPackageName());


            imageView4.setVisibility(View.VISIBLE);
            imageView4.setImage(ImageSource.resource(resId));
        }
        if (imageRecord.get("image5").equals("")) {
            imageView5.setVisibility(View.GONE);
        } else {
            int resId = res.getIdentifier(imageRecord.get("image5")
                    , "drawable", getPackageName());


            imageView5.setVisibility(View.VISIBLE);
            imageView5.setImage(ImageSource.resource(resId));
        }
        if (imageRecord.get("image6").equals("")) {
            imageView6.setVisibility(View.GONE);
        } else {
            int resId = res.getIdentifier(imageRecord.get("image6")
                    , "drawable", getPackageName());


            imageView6.setVisibility(View.VISIBLE);
            imageView6.setImage(ImageSource.resource(resId));
        }
        if (imageRecord.get("image7").equals("")) {
            imageView7.setVisibility(View.GONE);
        } else {
            int resId = res.getIdentifier(imageRecord.get("image7")
                    , "drawable", getPackageName());


            imageView7.setVisibility(View.VISIBLE);
            imageView7.setImage(ImageSource.resource(resId));
        }
        if (imageRecord.get("image8").equals("")) {
            imageView8.setVisibility(View.GONE);
        } else {
            int resId = res.getIdentifier(imageRecord.get("image8")
                    , "drawable", getPackageName());


            imageView8.setVisibility(View.VISIBLE);
            imageView8.setImage(ImageSource.resource(resId));
        }
        if (imageRecord.get("image9").equals("")) {
            imageView9.setVisibility(View.GONE);
        } else {
            int resId = res.getIdentifier(imageRecord.get("image9")
                    , "drawable", getPackageName());


            imageView9.setVisibility(View.VISIBLE);
            imageView9.setImage(ImageSource.resource(resId));
        }
        if (imageRecord.get("image10").equals("")) {
            imageView10.setVisibility(View.GONE);
        } else {
            int resId = res.getIdentifier(imageRecord.get("image10")
                    , "drawable", getPackageName());


            imageView10.setVisibility(View.VISIBLE);
            imageView10.setImage(ImageSource.resource(resId));
        }
        if (imageRecord.get("image11").equals("")) {
            imageView11.setVisibility(View.GONE);
        } else {
            int resId = res.getIdentifier(imageRecord.get("image11")
                    , "drawable", getPackageName());


            imageView11.setVisibility(View.VISIBLE);
            imageView11.setImage(ImageSource.resource(resId));
        }
        if (imageRecord.get("image12").equals("")) {
            imageView12.setVisibility(View.GONE);
        } else {
            int resId = res.getIdentifier(imageRecord.get("image12")
                    , "drawable", getPackageName());


            imageView12.setVisibility(View.VISIBLE);
            imageView12.setImage(ImageSource.resource(resId));
        }
        if (imageRecord.get("image13").equals("")) {
            imageView13.setVisibility(View.GONE);
        } else {
            int resId = res.getIdentifier(imageRecord.get("image13")
                    , "drawable", getPackageName());


            imageView13.setVisibility(View.VISIBLE);
            imageView13.setImage(ImageSource.resource(resId));
        }
        // Last slot. A fifteenth image would need a new key in the record, a new view id in the
        // layout and one more block like these.
        if (imageRecord.get("image14").equals("")) {
            imageView14.setVisibility(View.GONE);
        } else {
            int resId = res.getIdentifier(imageRecord.get("image14")
                    , "drawable", getPackageName());


            imageView14.setVisibility(View.VISIBLE);
            imageView14.setImage(ImageSource.resource(resId));
        }



    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes this activity on the Up arrow, so the screen beneath it in the task shows
        // again.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, marking each one as handled even when it is not home, so no
        // item reaches the superclass handler.
        return true;
    }

}
