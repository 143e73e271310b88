/*
 * Displays one article, with its title, description, image URL, video URL and links received as
 * intent extras, plus a banner ad. onCreate copies the extras into static fields, then setupUI
 * binds the views and updateData fills them. updateData must run after setupUI, since it writes to
 * those views. Each value is checked for null, so a missing extra leaves its view at the layout
 * default, except the image, which falls back to the placeholder drawable.
 */
package com.soldavex.booksapp.activities.feature.article;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.soldavex.booksapp.global.GlobalVariable;
import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import jalvivo.mishkatsharifbangla.offline.R;

public class Articlectivity extends AppCompatActivity {
    /**
     * These fields are static, so their values are shared by every instance of the class and are
     * overwritten each time any instance runs onCreate.
     */
    public static String TITLE;
    public static String VIDEO_URL;
    public static String IMAGE_URL;
    public static String DESCRIPTION;
    public static String EXTERNAL_LINKS;
    private Context context;
    private ImageView imageView;
    private SpinKitView spinKitView;
    private TextView title,long_desc,video_url,external_url;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;

        // The keys come from GlobalVariable and must match the keys ArticleCategoryActivity writes
        // with.
        TITLE = getIntent().getStringExtra(GlobalVariable.TITLE);
        DESCRIPTION = getIntent().getStringExtra(GlobalVariable.DESCRIPTION);
        IMAGE_URL = getIntent().getStringExtra(GlobalVariable.IMAGE_URL);
        VIDEO_URL = getIntent().getStringExtra(GlobalVariable.VIDEO_URL);
        EXTERNAL_LINKS = getIntent().getStringExtra(GlobalVariable.EXTERNAL_LINKS);

        getSupportActionBar().setTitle(TITLE);

        setupAds();
        setupUI();
        updateData();
        if(getSharedPreferences("", MODE_PRIVATE).getBoolean("", false)){
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        }else{
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }
    }



    /**
     * Initializes the Mobile Ads SDK and requests the banner at once, without waiting for the
     * empty completion callback.
     */
    private void setupAds() {

        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



    }


    private void setupUI() {
        imageView = findViewById(R.id.image_view);
        title = findViewById(R.id.title);
        long_desc = findViewById(R.id.long_desc);
        video_url = findViewById(R.id.video_url);
        external_url = findViewById(R.id.external_url);

        spinKitView = findViewById(R.id.spin_kit);
        spinKitView.setVisibility(View.GONE);
    }


    /**
     * The spinner is shown and hidden within this one synchronous method, so it is visible only
     * while the texts are set; the Glide load continues after the spinner is hidden.
     */
    private void updateData() {

        spinKitView.setVisibility(View.VISIBLE);
        if(TITLE!=null){
            title.setText(TITLE);
        }
        if(DESCRIPTION!=null){
            long_desc.setText(DESCRIPTION);
        }


        // A null image URL loads the placeholder resource itself, so the image view always shows
        // something.
        if(IMAGE_URL!=null){
            Glide.with(context).load(IMAGE_URL).centerCrop().placeholder(R.drawable.placeholder).into(imageView);
        }else{
            Glide.with(context).load(R.drawable.placeholder).centerCrop().placeholder(R.drawable.placeholder).into(imageView);

        }

        if(VIDEO_URL!=null){
            video_url.setText(VIDEO_URL);
        }

        if(EXTERNAL_LINKS!=null){
            // Prefixes the links with the reference label and the space string resource, giving
            // the label, then the space, then the link text.
            external_url.setText(getString(R.string.reference)+getString(R.string.space)+EXTERNAL_LINKS);
        }


        spinKitView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes the activity and returns to the screen that started it.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }



}
