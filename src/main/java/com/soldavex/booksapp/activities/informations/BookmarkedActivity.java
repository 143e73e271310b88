/*
 * Shows the bookmarked books stored in the local database as a list and opens the tapped one in
 * PdfReaderActivity, passing its name, id, tag, url and title as intent extras. onCreate sets up
 * the toolbar, uiBinds fills the list and wires the tap handler, and only for non-premium users
 * are the banner and an interstitial ad loaded. The interstitialAds field is shared by the load
 * callbacks and the show paths: loadAd sets it when an ad arrives and the callbacks clear it after
 * use, so a tap goes through an ad only while one is cached. On Android 11 and later the reader
 * opens after the ad is dismissed; below that it opens right after the ad is asked to show.
 */
package com.soldavex.booksapp.activities.informations;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.HomeActivity;
import com.soldavex.booksapp.activities.PdfReaderActivity;
import com.soldavex.booksapp.adapters.BooksAdapter;
import com.soldavex.booksapp.database.entity.User;
import com.soldavex.booksapp.global.ConnectionClass;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.global.Utils;
import com.soldavex.booksapp.models.BookModel;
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

import jalvivo.mishkatsharifbangla.offline.R;

import java.util.ArrayList;
import java.util.List;

public class BookmarkedActivity extends AppCompatActivity {
    private BooksAdapter.OnItemClickListener itemClickListener;

    private RecyclerView recyclerView;

    Button back;
    RelativeLayout notFound;
    private BooksAdapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private AdView mAdView;
    /**
     * Cached interstitial ad, null when none has loaded or after one was dismissed or failed to
     * show; each tap checks it to choose between the ad path and opening the reader directly.
     */
    private InterstitialAd interstitialAds;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_of_books);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A saved boolean, false when absent, chooses the white close icon over the default one.
        SharedPreferences prefs = getSharedPreferences("", Context.MODE_PRIVATE);
        boolean getModeStatus = prefs.getBoolean("", false);
        if (getModeStatus) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24_white);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24);
        }
        // Assigned before setupAds and loadAd run, because both pass this field to the ads SDK;
        // setting it later would hand them null.
        context = this;
        getSupportActionBar().setTitle(getString(R.string.bookmark));

        uiBinds();

        // Premium users never get a banner request or a preloaded interstitial from here.
        if (ConnectionClass.premium == false) {
            setupAds();
            loadAd();
        }
    }

    /**
     * Builds the list from the database rows and installs the tap handler that decides whether an
     * ad comes before the reader.
     */
    private void uiBinds() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        notFound = findViewById(R.id.not_found_layout);
        back = findViewById(R.id.back);
        // Hidden by default and shown only when the database returns no rows.
        notFound.setVisibility(View.GONE);

        ArrayList<BookModel> books = new ArrayList<>();

        // The query result is used directly, so the read runs on the UI thread during onCreate.
        List<User> users = GlobalVariable.getDatabase(this).daoClass().getUsers();
        if (users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {
                User user = users.get(i);
                // Example: a row with bookID 7 becomes a BookModel with id "7" plus the row's
                // name, tag and url.
                books.add(new BookModel(Integer.toString(user.bookID), user.name, user.tag,user.url));
            }
            notFound.setVisibility(View.GONE);
        } else {
            notFound.setVisibility(View.VISIBLE);
            // The back button is only wired when the list is empty, leading to HomeActivity
            // through Utils.pageTransition.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.pageTransition(BookmarkedActivity.this, HomeActivity.class);
                }
            });
        }

        mAdapter = new BooksAdapter(books, itemClickListener);

        recyclerView.setAdapter(mAdapter);

        // This adapter replaces the one set just above, and its lambda handles every tap on a row.
        recyclerView.setAdapter(new BooksAdapter(books, (item, position) -> {

            // The app name, a space string and the book name joined together go out as the book
            // name extra, while the plain book name becomes the toolbar title, following the
            // parameter order of the show methods.
            String bookTitle = getString(R.string.app_name) + getString(R.string.space) + item.book_name;
            String bookTag = item.tag;
            String bookID = item.book_id;
            String bookName = item.book_name;
            String url = item.url;

            if (ConnectionClass.premium == true) {
                showPDFNoAds(bookTitle, bookID, bookTag, bookName, url);
            } else {
                // On Android 11 (API 30) and later the reader is opened from the ad's dismiss
                // callback; older versions start the reader immediately after requesting the ad.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                    if (interstitialAds != null) {
                        showPDF(bookTitle, bookID, bookTag, bookName, url);
                    }
                    else {
                        // With no ad cached, a new load is started for a later tap and the reader
                        // opens now without waiting for it.
                        if(ConnectionClass.premium==false){
                            loadAd();
                        }
                        showPDFNoAds(bookTitle, bookID, bookTag, bookName, url);
                    }
                }
                else{
                    if (interstitialAds != null) {
                        showPDFBellow30(bookTitle, bookID, bookTag, bookName,url);
                    } else {
                        if(ConnectionClass.premium==false){
                            loadAd();
                        }
                        showPDFNoAds(bookTitle, bookID, bookTag, bookName, url);
                    }
                }
            }
        }));
    }

    /**
     * Starts the Mobile Ads SDK and requests the banner; the completion callback is empty, so the
     * banner request does not wait for initialization to finish.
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
     * Requests an interstitial asynchronously with the unit id from resources; nothing is shown
     * here, the result only lands in interstitialAds, and a load finishing later overwrites
     * whatever ad is cached.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAds = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        // This callback only clears the cache; showPDF and showPDFBellow30 replace
                        // it with their own callback before showing the ad.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                                // Called when the ad is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // On failure the cache stays empty, so later taps fall back to opening the
                        // reader directly.
                        interstitialAds = null;

                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                    }
                });
    }

    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise, toast and reload the ad.
        if (interstitialAds != null) {
            interstitialAds.show(this);
        } else {
            Toast.makeText(context, "Ad did not load", Toast.LENGTH_SHORT).show();
            loadAd();
        }
    }
    /**
     * Opens the reader straight away; the first argument goes out as the book name extra and the
     * fourth as the toolbar title, so callers must keep that order.
     */
    public void showPDFNoAds(String bookName, String bookId, String bookTag, String toolbarTitle,String url) {

        Intent intent = new Intent(BookmarkedActivity.this, PdfReaderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(GlobalVariable.BOOK_NAME_, bookName);
        intent.putExtra(GlobalVariable.BOOK_ID_, bookId);
        intent.putExtra(GlobalVariable.BOOK_TAG_, bookTag);
        intent.putExtra(GlobalVariable.BOOK_URL_, url);
        intent.putExtra(GlobalVariable.TOOLBAR_TITLE_, toolbarTitle);
        startActivity(intent);
    }

    private void showPDF(String bookName, String bookId, String bookTag, String toolbarTitle,String url) {
        // The ad being shown is remembered so the dismiss callback clears the cache only if it
        // still holds this ad, not a newer one loaded meanwhile by the click, impression or show
        // callbacks below.
        InterstitialAd shownAd = interstitialAds;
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
                if (interstitialAds == shownAd) {
                    interstitialAds = null;
                }
                // The reader is started only here, after the user closes the ad, so on this path
                // the book opens once the ad is gone.
                Intent intent = new Intent(BookmarkedActivity.this, PdfReaderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra(GlobalVariable.BOOK_NAME_, bookName);
                intent.putExtra(GlobalVariable.BOOK_ID_, bookId);
                intent.putExtra(GlobalVariable.BOOK_TAG_, bookTag);
                intent.putExtra(GlobalVariable.BOOK_URL_, url);
                intent.putExtra(GlobalVariable.TOOLBAR_TITLE_, toolbarTitle);
                startActivity(intent);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.e(TAG, "Ad failed to show fullscreen content.");
                // When the ad cannot be shown, the cache is cleared, a fresh ad is requested and
                // the book opens without an ad, so the tap still reaches the reader.
                interstitialAds = null;
                loadAd();
                showPDFNoAds(bookName, bookId, bookTag, toolbarTitle, url);
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG, "Ad recorded an impression.");
                // Click, impression and show each start another load, so several requests can be
                // in flight at once and whichever finishes last stays cached.
                loadAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(TAG, "Ad showed fullscreen content.");
                loadAd();
            }
        });
        showInterstitial();
    }

    /**
     * Sets up the same callbacks as showPDF, but none of them opens the reader; the reader is
     * started right after showInterstitial returns.
     */
    private void showPDFBellow30(String bookName, String bookId, String bookTag, String toolbarTitle,String url) {
        InterstitialAd shownAd = interstitialAds;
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
                // Same identity check as in showPDF, so a newer ad loaded while this one was on
                // screen stays cached.
                if (interstitialAds == shownAd) {
                    interstitialAds = null;
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.e(TAG, "Ad failed to show fullscreen content.");
                interstitialAds = null;
                loadAd();
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG, "Ad recorded an impression.");
                loadAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(TAG, "Ad showed fullscreen content.");
                loadAd();
            }
        });
        showInterstitial();

        // Started immediately after the show request, without waiting for any ad callback.
        Intent intent = new Intent(BookmarkedActivity.this, PdfReaderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(GlobalVariable.BOOK_NAME_, bookName);
        intent.putExtra(GlobalVariable.BOOK_ID_, bookId);
        intent.putExtra(GlobalVariable.BOOK_TAG_, bookTag);
        intent.putExtra(GlobalVariable.BOOK_URL_, url);
        intent.putExtra(GlobalVariable.TOOLBAR_TITLE_, toolbarTitle);
        startActivity(intent);

    }

    /**
     * Any toolbar item, including the close icon, just finishes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
