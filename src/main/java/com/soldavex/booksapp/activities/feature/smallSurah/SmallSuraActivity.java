/*
 * Shows the items of one topic in a vertical list, read live from the Firebase Realtime Database
 * under feature/small_surah/<topic>; the topic name arrives as an intent extra. onCreate wires up
 * the list and a loading spinner before it starts the database listener, because the listener's
 * callbacks use both. On every data change the list is cleared, refilled and handed to a new
 * adapter. The listener is removed in onDestroy, a banner ad loads after setup, and both back and
 * any toolbar item simply finish the screen.
 */
package com.soldavex.booksapp.activities.feature.smallSurah;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.adapters.BishoyVittikQuranAdapter;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.models.firebase.BishoyVittikQuranModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import jalvivo.mishkatsharifbangla.offline.R;

import java.util.ArrayList;

public class SmallSuraActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private BishoyVittikQuranAdapter mAdapter;
    private SpinKitView spinKitView;
    private DatabaseReference mDatabase;
    private DatabaseReference fData;
    private ValueEventListener listener;
    /**
     * This list is cleared and refilled on every database update, so it holds exactly the children
     * of the latest snapshot, in that snapshot's order.
     */
    ArrayList<BishoyVittikQuranModel> surahModelList = new ArrayList<>();
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * This is replaced in onCreate by the intent extra and serves as both the toolbar title and
     * the last path segment of the query, so it must be set before updateData runs.
     */
    private String TOPIC_NAME = "";
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_sura);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;

        Intent intent = getIntent();
        // The extra's key is GlobalVariable.topicName, the same key the category screen uses when
        // it starts this activity.
        TOPIC_NAME = intent.getStringExtra(GlobalVariable.topicName);

        getSupportActionBar().setTitle(TOPIC_NAME);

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
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        // The item count changes with each database update, so the list is not declared
        // fixed-size.
        recyclerView.setHasFixedSize(false);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        //spinKit View
        spinKitView = findViewById(R.id.spin_kit);
        // The spinner starts hidden; updateData shows it, and it is hidden again once data arrives
        // or the read is cancelled.
        spinKitView.setVisibility(View.GONE);
    }

    private void updateData(Context context) {
        spinKitView.setVisibility(View.VISIBLE);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        fData = mDatabase.child("feature").child("small_surah").child(TOPIC_NAME);
        // This asks the Firebase client to keep this location cached and current locally, so the
        // list can fill even without a network round trip.
        fData.keepSynced(true);

        // Read from the database
        listener = fData.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                // when data is changed i need to clear the array
                surahModelList.clear();
                // Each child is mapped onto the model class by getValue. For a plain reference the
                // children come in key order, and the list follows that order.
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    BishoyVittikQuranModel value = postSnapshot.getValue(BishoyVittikQuranModel.class);
                    surahModelList.add(value);
                }

                // The member list is passed on, so the adapter built from it reflects this refill.
                updateEvents(context, surahModelList);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                System.out.println("The read failed: " + error.getMessage());
                // On cancellation only the spinner is hidden, and the list keeps whatever it last
                // showed.
                spinKitView.setVisibility(View.GONE);
            }
        });

    }

    // shows the loaded list
    private void updateEvents(Context context, ArrayList<BishoyVittikQuranModel> surahModelList) {

        mAdapter = new BishoyVittikQuranAdapter(surahModelList, itemClickListener);
        recyclerView.setAdapter(mAdapter);

        recyclerView.invalidate();
        spinKitView.setVisibility(View.GONE);

        // The adapter left attached is this second one, whose click handler does nothing, so
        // tapping an item has no effect.
        recyclerView.setAdapter(new BishoyVittikQuranAdapter(surahModelList, (surahModel, position) -> {
            // no action on item click
        }));
    }

    BishoyVittikQuranAdapter.OnItemClickListener itemClickListener;


    private void setupAds() {
        // Initialization runs asynchronously with an empty completion callback, and the banner
        // request below is sent without waiting for it.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // fData and listener are always set by updateData during onCreate, so both are non-null
        // here, and removing the listener stops callbacks that would touch views after
        // destruction.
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
