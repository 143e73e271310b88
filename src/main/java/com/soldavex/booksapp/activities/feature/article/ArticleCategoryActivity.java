/*
 * Lists articles read from the Firebase Realtime Database path lecture/english, showing the last
 * child read first, and opens a tapped article in Articlectivity. onCreate sets up the list and
 * spinner, attaches a ValueEventListener that rebuilds the list on every change, and loads a
 * banner ad; onDestroy detaches that listener. Interstitial ads load lazily: the first tap opens
 * the article directly and starts a load, and a later tap with a loaded ad shows the ad first,
 * then opens the article once the ad is dismissed or fails to show. The interstitialAds field is
 * shared state that the load, show and click paths all read and clear.
 */
package com.soldavex.booksapp.activities.feature.article;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.adapters.ArticleAdapter;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.models.firebase.ArticleModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import jalvivo.mishkatsharifbangla.offline.R;

import java.util.ArrayList;
import java.util.Collections;

public class ArticleCategoryActivity extends AppCompatActivity {
    /**
     * Reused for every database update: it is cleared, refilled and reversed in place each time,
     * and the adapter holds this same list object.
     */
    ArrayList<ArticleModel> firebaseArticleModelList = new ArrayList<>();
    ArticleAdapter.OnItemClickListener itemClickListener;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ArticleAdapter mAdapter;
    private Context context;
    private DatabaseReference mDatabase;
    private DatabaseReference ref;
    /**
     * Kept so that onDestroy can detach this exact listener instance from ref.
     */
    private ValueEventListener postListener;
    private SpinKitView spinKitView;
    /**
     * Null until a load succeeds, and set back to null once an ad is dismissed or fails to show,
     * so a non-null value means an ad is ready to show.
     */
    private InterstitialAd interstitialAds;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bishoy_vittik_hadith_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.article));
        context = this;
        setupRecyclerView();
        updateData(this);
        setupAds();
        if(getSharedPreferences("", MODE_PRIVATE).getBoolean("", false)){
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        }else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);

        }
    }


    /**
     * Initializes the Mobile Ads SDK with an empty completion callback, then requests a banner
     * into adView straight away without waiting for initialization to finish.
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


    /**
     * Uses a vertical linear list. The spinner starts hidden here, and updateData shows it when
     * the read begins.
     */
    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        spinKitView = findViewById(R.id.spin_kit);
        spinKitView.setVisibility(View.GONE);
    }

    /**
     * Shows the spinner, then registers a listener on lecture/english; keepSynced keeps that
     * location cached on the device so data can arrive offline too. The listener fires once with
     * the current data and again on each later change, rebuilding the whole list every time. On
     * failure it only logs and hides the spinner, leaving any earlier list in place.
     */
    private void updateData(Context context) {
        spinKitView.setVisibility(View.VISIBLE);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        /**find the child*/
        ref = mDatabase.child("lecture").child("english");
        /**keep this location synced and cached locally*/
        ref.keepSynced(true);

        postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first stops repeated callbacks from appending duplicate rows.
                firebaseArticleModelList.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // Each child is mapped onto ArticleModel by its field names, and children are
                    // visited in key order.
                    ArticleModel article = snapshot.getValue(ArticleModel.class);
                    firebaseArticleModelList.add(article);
                }
                updateEvents(firebaseArticleModelList);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Reading failed, log a message
                System.out.println("The read failed: " + databaseError.getMessage());
                spinKitView.setVisibility(View.GONE);
            }
        };
        ref.addValueEventListener(postListener);

    }


    /**
     * Reverses the freshly loaded list in place so the last child read is shown first: children a,
     * b, c appear as c, b, a. It then hides the spinner and installs the adapter whose click
     * handler chooses between the ad path and the direct path.
     */
    private void updateEvents(ArrayList<ArticleModel> list) {
        Log.d("article",list.toString());

        Collections.reverse(list);
        mAdapter = new ArticleAdapter(list, itemClickListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.invalidate();
        spinKitView.setVisibility(View.GONE);
        // This adapter replaces the one set just above and is the one whose item clicks are
        // handled.
        recyclerView.setAdapter(new ArticleAdapter(list, new ArticleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ArticleModel item, int position) {

                // With an ad ready, the article opens only after the ad finishes; without one, the
                // article opens at once and a load starts for the next tap.
                if(interstitialAds!=null){
                    showArticle(item.title,item.description,item.imageUrls,item.videoUrls,item.links);
                }else{

                    showArticleNoAds(item.title,item.description,item.imageUrls,item.videoUrls,item.links);
                    loadAd();
                }
            }
        }));
    }

    /**
     * Requests an interstitial using the ad unit id from resources. On success it stores the ad in
     * interstitialAds and attaches a callback that clears the field on dismissal or on a failed
     * show. On a failed load it clears the field so taps fall back to opening articles directly.
     * The load is asynchronous, so the field stays null until onAdLoaded runs.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAds = interstitialAd;
                        Log.i(TAG, "onAdLoaded");

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAds = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAds = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        interstitialAds = null;

                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                    }
                });
    }

    /**
     * Shows the ready ad, or, if none is ready, shows a short toast and starts another load.
     * showArticle is the only caller, and it calls this right after the click handler has checked
     * that the field is non-null.
     */
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise toast and reload the ad.
        if (interstitialAds != null) {
            interstitialAds.show(this);
        } else {
            Toast.makeText(context, "Ad did not load", Toast.LENGTH_SHORT).show();
            loadAd();
        }
    }

    /**
     * Passes the five article fields to Articlectivity as string extras under GlobalVariable keys,
     * which Articlectivity reads back under the same keys.
     */
    private void showArticleNoAds(String title, String description, String imageUrl, String videoUrl, String links) {
        Intent intent = new Intent(context, Articlectivity.class);
        intent.putExtra(GlobalVariable.TITLE, title);
        intent.putExtra(GlobalVariable.DESCRIPTION, description);
        intent.putExtra(GlobalVariable.VIDEO_URL, videoUrl);
        intent.putExtra(GlobalVariable.IMAGE_URL, imageUrl);
        intent.putExtra(GlobalVariable.EXTERNAL_LINKS, links);
        startActivity(intent);

    }

    /**
     * Replaces the callback attached in loadAd with one that carries this article's fields. The
     * article then opens from onAdDismissedFullScreenContent, or from
     * onAdFailedToShowFullScreenContent if the ad cannot show. Precondition: interstitialAds is
     * non-null, which the click handler checks before calling.
     */
    private void showArticle(String title, String description, String imageUrl, String videoUrl, String links) {

        interstitialAds.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d(TAG, "Ad was clicked.");
                loadAd();

            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d(TAG, "Ad dismissed fullscreen content.");

                // Cleared before the article opens so the dismissed ad is not shown again; a later
                // successful load sets the field anew.
                interstitialAds = null;

                Intent intent = new Intent(context, Articlectivity.class);
                intent.putExtra(GlobalVariable.TITLE, title);
                intent.putExtra(GlobalVariable.DESCRIPTION, description);
                intent.putExtra(GlobalVariable.VIDEO_URL, videoUrl);
                intent.putExtra(GlobalVariable.IMAGE_URL, imageUrl);
                intent.putExtra(GlobalVariable.EXTERNAL_LINKS, links);
                startActivity(intent);


                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e(TAG, "Ad failed to show fullscreen content.");
                // On a failed show the article still opens directly, so the tap is not lost.
                interstitialAds = null;
                loadAd();
                showArticleNoAds(title, description, imageUrl, videoUrl, links);

            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG, "Ad recorded an impression.");
                loadAd();

            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "Ad showed fullscreen content.");
                // The click, the show and the impression callbacks each call loadAd, so a
                // replacement ad is already loading before this one is dismissed.
                loadAd();

            }
        });

        showInterstitial();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ref and postListener are both set in updateData during onCreate; detaching here stops
        // database callbacks after the activity is destroyed.
        ref.removeEventListener(postListener);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only the up arrow, finishes the activity and reports the event as
        // handled.
        finish();
        return true;
    }
}
