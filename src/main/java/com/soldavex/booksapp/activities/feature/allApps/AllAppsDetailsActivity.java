/*
 * Shows the details of one app passed in by the launching intent: its name, short and long
 * descriptions, an icon, up to eight screenshots in a slider, and a button that opens a web link.
 * onCreate first copies every extra into fields, overwriting the field defaults before any use. It
 * then builds the slider, binds the views in uisetup and fills them in updateData. updateData must
 * run after uisetup because it writes to the views that uisetup looks up.
 */
package com.soldavex.booksapp.activities.feature.allApps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.soldavex.booksapp.global.GlobalVariable;
import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import jalvivo.mishkatsharifbangla.offline.R;

import java.util.ArrayList;

public class AllAppsDetailsActivity extends AppCompatActivity {
    ImageView icon;
    TextView appNames, shortDescs, longDesc;
    Button installNow;
    private String appName = "appName";
    private String appIcon = "appIcon";
    private String appUrl = "appUrl";
    private String shortDesc = "shortDesc";
    private String detailedDesc = "detailedDesc";
    private String img1 = "img1";
    private String img2 = "img2";
    private String img3 = "img3";
    private String img4 = "img4";
    private String img5 = "img5";
    private String img6 = "img6";
    private String img7 = "img7";
    private String img8 = "img8";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_apps_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getStringExtra returns null for a key the intent lacks, which is why updateData checks
        // each text field for null before setting it.
        appName = getIntent().getStringExtra(GlobalVariable.appName);
        appIcon = getIntent().getStringExtra(GlobalVariable.appIcon);
        appUrl = getIntent().getStringExtra(GlobalVariable.appUrl);
        shortDesc = getIntent().getStringExtra(GlobalVariable.shortDesc);
        detailedDesc = getIntent().getStringExtra(GlobalVariable.detailedDesc);
        img1 = getIntent().getStringExtra(GlobalVariable.img1);
        img2 = getIntent().getStringExtra(GlobalVariable.img2);
        img3 = getIntent().getStringExtra(GlobalVariable.img3);
        img4 = getIntent().getStringExtra(GlobalVariable.img4);
        img5 = getIntent().getStringExtra(GlobalVariable.img5);
        img6 = getIntent().getStringExtra(GlobalVariable.img6);
        img7 = getIntent().getStringExtra(GlobalVariable.img7);
        img8 = getIntent().getStringExtra(GlobalVariable.img8);


        setImageSlide(img1, img2, img3, img4, img5, img6, img7, img8);
        getSupportActionBar().setTitle(appName);
        uisetup();
        updateData();
        // A boolean preference, false by default, picks the white back arrow when it is set and
        // the standard arrow otherwise; both branches only swap the indicator drawable.
        if(getSharedPreferences("", MODE_PRIVATE).getBoolean("", false)){
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        }else{
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }
    }

    /**
     * Builds the slide list in a fixed order, one through eight, and skips any empty string, so
     * each slide keeps its own numbered caption even when others are left out. For example, with
     * only one, three and eight non-empty, the slider gets three slides captioned slide_1, slide_3
     * and slide_8.
     */
    private void setImageSlide(String one,
                               String two,
                               String three,
                               String four,
                               String five,
                               String six,
                               String seven,
                               String eight) {
        ImageSlider imageSlider = findViewById(R.id.image_slider);
        ArrayList<SlideModel> slideModels = new ArrayList<>();

        if (!one.isEmpty())
            slideModels.add(new SlideModel(one, getString(R.string.slide_1), ScaleTypes.CENTER_INSIDE));
        if (!two.isEmpty())
            slideModels.add(new SlideModel(two, getString(R.string.slide_2), ScaleTypes.CENTER_INSIDE));
        if (!three.isEmpty())
            slideModels.add(new SlideModel(three, getString(R.string.slide_3), ScaleTypes.CENTER_INSIDE));
        if (!four.isEmpty())
            slideModels.add(new SlideModel(four, getString(R.string.slide_4), ScaleTypes.CENTER_INSIDE));
        if (!five.isEmpty())
            slideModels.add(new SlideModel(five, getString(R.string.slide_5), ScaleTypes.CENTER_INSIDE));
        if (!six.isEmpty())
            slideModels.add(new SlideModel(six, getString(R.string.slide_6), ScaleTypes.CENTER_INSIDE));
        if (!seven.isEmpty())
            slideModels.add(new SlideModel(seven, getString(R.string.slide_7), ScaleTypes.CENTER_INSIDE));
        if (!eight.isEmpty())
            slideModels.add(new SlideModel(eight, getString(R.string.slide_8), ScaleTypes.CENTER_INSIDE));


        // The whole list is handed over in one call; if all eight inputs are empty the slider
        // receives an empty list.
        imageSlider.setImageList(slideModels);

    }


    private void uisetup() {
        icon = findViewById(R.id.icon);
        appNames = findViewById(R.id.app_name);
        shortDescs = findViewById(R.id.short_desc);
        longDesc = findViewById(R.id.long_desc);
        installNow = findViewById(R.id.install_now);
    }

    /**
     * Fills the bound views from the fields read in onCreate, loads the icon and wires the install
     * button; the click handler reads appUrl at tap time, not when the listener is set.
     */
    private void updateData() {
        String icn = "";

        if (appName != null) {
            appNames.setText(appName);
        }
        if (shortDesc != null) {
            shortDescs.setText(shortDesc);
        }
        if (detailedDesc != null) {
            longDesc.setText(detailedDesc);
        }
        // A missing icon is mapped to an empty string so the load call below always receives a
        // non-null model.
        icn = appIcon;
        if (icn == null) {
            icn = "";
        }

        // centerCrop scales the image to fill the icon view and crops the overflow; the
        // placeholder drawable is shown while the load runs.
        Glide.with(this).load(icn).centerCrop().placeholder(R.drawable.placeholder).into(icon);

        installNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null appUrl is replaced so that isValidUrl never receives null.
                String url = "";
                if (appUrl != null) {
                    url = appUrl;
                }


                // A valid URL opens in whatever app handles ACTION_VIEW for it; any other value
                // opens a fixed developer-page address instead.
                if (URLUtil.isValidUrl(url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.d("install_now_url", "url not found");
                    }
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Publisher")));
                    } catch (ActivityNotFoundException e) {
                        Log.d("install_now_url", "url not found");
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Every menu item, not only the up arrow, finishes the activity here and reports the event as
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }
}
