/*
 * Lists the topic names stored as child keys under feature/small_surah in the Firebase Realtime
 * Database. Tapping a topic opens SmallSuraActivity with that name as an extra. Alongside a banner
 * ad, the screen holds at most one interstitial in interstitialAds: loadAd fills it, and the ad
 * callbacks clear it once the ad is dismissed or fails to show. A tap shows that interstitial
 * first when one is ready and opens the topic after it closes. Otherwise it opens the topic at
 * once and requests another ad. The database listener refreshes the list on every change and is
 * removed in onDestroy.
 */
package com.soldavex.booksapp.activities.feature.smallSurah;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.soldavex.booksapp.adapters.BishoyVittikQuranTopicsAdapter;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.models.firebase.BishoyVittikQuranTopicModel;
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

public class SmallSurahCategoryActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private BishoyVittikQuranTopicsAdapter mAdapter;
    BishoyVittikQuranTopicsAdapter.OnItemClickListener itemClickListener;
    private SpinKitView spinKitView;
    private DatabaseReference mDatabase;
    private DatabaseReference fData;
    private ValueEventListener listener;
    ArrayList<BishoyVittikQuranTopicModel> topicModelList = new ArrayList<>();
    private AdView mAdView;
    /**
     * This is null until a load succeeds, and null again after a dismissal or a failed show or
     * load. The click handler uses its nullness to decide whether to show an ad before navigating.
     */
    private InterstitialAd interstitialAds;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_surah_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.surah));
        context = this;

        // set up recycler
        setupRecyclerView();

        // update data
        updateData(this);

        SharedPreferences myPrefs = this.getSharedPreferences("", Context.MODE_PRIVATE);
        Boolean isDark = myPrefs.getBoolean("", false);

        if (isDark) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }

        // mobile ad setup
        setupAds();

        // load ads
        loadAd();
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        //spinKit View
        spinKitView = findViewById(R.id.spin_kit);
        spinKitView.setVisibility(View.GONE);
    }

    private void updateData(Context context) {
        spinKitView.setVisibility(View.VISIBLE);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // This listens on the parent node, so each child here is one topic rather than one item.
        fData = mDatabase.child("feature").child("small_surah");
        fData.keepSynced(true);

        // Read from the database
        listener = fData.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                // when data is changed i need to clear the array
                topicModelList.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    // Only the key is kept, and the child's value is ignored. SmallSuraActivity
                    // later reads the children under this same key as its item list.
                    BishoyVittikQuranTopicModel value = new BishoyVittikQuranTopicModel(postSnapshot.getKey());
                    topicModelList.add(value);
                }

                updateEvents(context, topicModelList);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                System.out.println("The read failed: " + error.getMessage());
                // A failed read only hides the spinner, and the list keeps its previous contents.
                spinKitView.setVisibility(View.GONE);
            }
        });

    }

    // shows the loaded topics; a click opens the topic, after an interstitial if one is loaded
    private void updateEvents(Context context, ArrayList<BishoyVittikQuranTopicModel> topicModelList) {

        mAdapter = new BishoyVittikQuranTopicsAdapter(topicModelList, itemClickListener);
        recyclerView.setAdapter(mAdapter);

        recyclerView.invalidate();
        spinKitView.setVisibility(View.GONE);

        // This second adapter replaces the one set just above and is the one that handles taps.
        recyclerView.setAdapter(new BishoyVittikQuranTopicsAdapter(topicModelList, (topicModel, position) -> {
            // With an ad ready, a tap goes to showData, the interstitial is shown, and
            // SmallSuraActivity starts when it is dismissed. With no ad, the screen opens
            // immediately and loadAd requests the next ad for a later tap.
            if (interstitialAds != null) {
                showData(GlobalVariable.topicName, topicModel.topicName);
            } else {
                showDataNoAds(GlobalVariable.topicName, topicModel.topicName);
                loadAd();
            }

        }));
    }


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

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs asynchronously, and its result reaches the field only through the
        // callbacks below.
        InterstitialAd.load(context, getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAds = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        // This default callback only clears the field. showData installs its own
                        // callback over it before every show it starts.
                        interstitialAds.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialAds = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAds = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // After a failed load the field stays null, so the next tap navigates
                        // without an ad and triggers a fresh load.
                        interstitialAds = null;

                        String error = String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                    }
                });
    }

    /**
     * When the field is null, this shows a short toast and starts a new load instead of an ad.
     */
    private void showInterstitial() {
        if (interstitialAds != null) {
            interstitialAds.show(this);
        } else {
            Toast.makeText(context, "Ad did not load", Toast.LENGTH_SHORT).show();
            loadAd();
        }
    }

    private void showDataNoAds(String topicName, String itemTopicName) {
        Intent intent = new Intent(context, SmallSuraActivity.class);
        // The extra key is passed in by the caller. Both call sites use GlobalVariable.topicName,
        // which SmallSuraActivity reads back.
        intent.putExtra(topicName, itemTopicName);
        startActivity(intent);
    }

    /**
     * Precondition: interstitialAds is non-null, as the click handler checks. The callback is
     * installed before showInterstitial, so navigation happens from the dismissal or failure
     * handler rather than right away.
     */
    private void showData(String topicName, String itemTopicName) {
        interstitialAds.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                        Log.d(TAG, "Ad was clicked.");
                        // Several of these callbacks call loadAd, so one show can start more than
                        // one load. Each successful load overwrites the field, so the ad from the
                        // last load to finish is the one kept.
                        loadAd();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        Log.d(TAG, "Ad dismissed fullscreen content.");
                        // The field is cleared first because a shown interstitial is not shown
                        // again, so the next tap needs the newly loaded ad.
                        interstitialAds = null;
                        Intent intent = new Intent(context, SmallSuraActivity.class);
                        intent.putExtra(topicName, itemTopicName);
                        startActivity(intent);
                        loadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        Log.e(TAG, "Ad failed to show fullscreen content.");
                        interstitialAds = null;
                        loadAd();
                        // If the ad cannot be shown, the topic still opens, just without the ad.
                        showDataNoAds(topicName, itemTopicName);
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
                        loadAd();
                    }
                });
        showInterstitial();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // listener and fData are set by updateData during onCreate, and removing the listener
        // stops list updates after destruction.
        fData.removeEventListener(listener);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }
}
