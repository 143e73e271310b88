package com.soldavex.booksapp.fragments.home;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.Notification.NotificationDetailsActivity;
import com.soldavex.booksapp.adapters.NotificationAdapter;
import com.soldavex.booksapp.global.ConnectionClass;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.models.firebase.FirebaseNotificationModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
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

/**
 * Fetches and displays notifications
 * Notifications are fetched and shown via Firebase Realtime Database
 */
public class NotificationFragment extends Fragment {

    Context context;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private NotificationAdapter mAdapter;
    private DatabaseReference mDatabase;
    ArrayList<FirebaseNotificationModel> firebaseNotificationModelList = new ArrayList<>();
    NotificationAdapter.OnItemClickListener itemClickListener;
    private SpinKitView spinKitView;
    private InterstitialAd interstitialAds;
    private DatabaseReference posts;
    private ValueEventListener postListener;

    public NotificationFragment() {
    }

    /*****************************************************
     *                  Inflate View
     ****************************************************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Variable Declaration
        View view = inflater.inflate(R.layout.notification_fragment, container, false);
        context = view.getContext();

        //Set up different parts
        setupRecyclerView(view);
        // This must run after setupRecyclerView, because it uses the spinner and list views that
        // method looks up.
        updateData(view);
        // Don't show ads if user has bought premium subscription
        if (!ConnectionClass.premium) {
            // The premium flag is read once per view creation. Ads are neither set up nor loaded
            // for premium users.
            setupAds(view);
            loadAd();
        }
        return view;
    }

    /**
     * Initialize the Ad
     *
     * @param view inflated view
     */
    private void setupAds(View view) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

    }

    /**
     * Load the interstitial Ad
     */
    public void loadAd() {
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, getString(R.string.interstitial_id), interstitialAdRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAds = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                interstitialAds = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Set the ad reference to null so you don't show the ad a second time.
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
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // A failed load leaves the field null, so taps fall back to the ad-free
                        // screen and retry the load.
                        interstitialAds = null;

                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                    }
                });
    }

    /**
     * Show the ad if its loaded
     */
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise toast and reload the ad.
        if (interstitialAds != null) {
            // Showing the ad needs the hosting activity.
            interstitialAds.show(getActivity());
        } else {
            Toast.makeText(context, "Ad did not load", Toast.LENGTH_SHORT).show();
            // With no ad ready, the user sees a toast and a fresh load starts. Nothing is shown
            // this time.
            loadAd();
        }
    }

    /*****************************************************
     *                  Set the Layout and View
     ****************************************************/

    /**
     * Find and show the views
     *
     * @param view Inflated View
     */
    private void setupRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        spinKitView = view.findViewById(R.id.spin_kit);

        // The spinner starts hidden; updateData shows it straight away and hides it once data or
        // an error arrives.
        spinKitView.setVisibility(View.GONE);
    }

    /**
     * Database logic to fetch the data
     *
     * @param view inflated view
     */
    private void updateData(View view) {
        //show the spin kit
        spinKitView.setVisibility(View.VISIBLE);
        //Database Reference
        mDatabase = FirebaseDatabase.getInstance().getReference();
        posts = mDatabase.child("notifications").child("bangla");
        // This location is not kept in sync while no listener is attached.
        posts.keepSynced(false);
        // The listener stays attached and keeps refreshing the list until onDestroyView removes
        // it.
        postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //For Post all information
                firebaseNotificationModelList.clear();
                for (DataSnapshot current_value : dataSnapshot.getChildren()) {
                    FirebaseNotificationModel notilist = current_value.getValue(FirebaseNotificationModel.class);
                    firebaseNotificationModelList.add(notilist);
                }
                // updateEvents reverses this list in place. Because the list is cleared and
                // refilled in database order on every change, each reversal starts from the same
                // order and the newest entry stays first.
                updateEvents(view, firebaseNotificationModelList);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Getting Post failed, log a message
                System.out.println("The read failed: " + databaseError.getMessage());
                // A failed read only hides the spinner. Rows from an earlier read stay on screen.
                spinKitView.setVisibility(View.GONE);
            }
        };
        posts.addValueEventListener(postListener);
    }

    /**
     * Setup RecyclerView
     *
     * @param view               inflated view
     * @param notificationModels to show in RecyclerView
     */
    private void updateEvents(View view, ArrayList<FirebaseNotificationModel> notificationModels) {
        //Show Latest Notification first
        Collections.reverse(notificationModels);

        //Set adapter to RecyclerView
        mAdapter = new NotificationAdapter(notificationModels, itemClickListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.invalidate();
        //hide the spin kit and setup adapter with click handling
        spinKitView.setVisibility(View.GONE);
        // This adapter replaces the one set above and is the one that carries the click handling.
        recyclerView.setAdapter(new NotificationAdapter(notificationModels, (firebaseNotificationModel, position) -> {
            //For Premium user show directly a Activity
            if (ConnectionClass.premium) {
                showNotificationsNoAds(firebaseNotificationModel.title, firebaseNotificationModel.body, firebaseNotificationModel.feature_image, firebaseNotificationModel.external_link);
            } else {
                //For Non premium user show Ad
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // This non-null check is required, because showNotifications dereferences the
                    // field without checking it.
                    if (interstitialAds != null) {
                        //Show Ad
                        showNotifications(firebaseNotificationModel.title, firebaseNotificationModel.body, firebaseNotificationModel.feature_image, firebaseNotificationModel.external_link);
                    } else {
                        //Ad not loaded yet, so show activity without ads and reload the ad
                        showNotificationsNoAds(firebaseNotificationModel.title, firebaseNotificationModel.body, firebaseNotificationModel.feature_image, firebaseNotificationModel.external_link);
                        // The tap is never blocked waiting for an ad. The screen opens ad-free and
                        // a new load starts for the next tap.
                        loadAd();
                    }
                } else {
                    if (interstitialAds != null) {
                        //Show Ad
                        showNotificationsBellow30(firebaseNotificationModel.title, firebaseNotificationModel.body, firebaseNotificationModel.feature_image, firebaseNotificationModel.external_link);
                    } else {
                        //Ad not loaded yet, so show activity without ads and reload the ad
                        showNotificationsNoAds(firebaseNotificationModel.title, firebaseNotificationModel.body, firebaseNotificationModel.feature_image, firebaseNotificationModel.external_link);
                        loadAd();
                    }
                }
            }

        }));
    }

    /**
     * Opens {@link NotificationDetailsActivity}
     *
     * @param title         Title of the Notification
     * @param body          Body of the Notification
     * @param imageURL      Image of the Notification
     * @param externalLinks link for external URL if Any
     */
    private void showNotificationsNoAds(String title, String body, String imageURL, String externalLinks) {
        Intent intent = new Intent(getActivity(), NotificationDetailsActivity.class);
        // No transition animation when opening the details screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(GlobalVariable.title, title);
        intent.putExtra(GlobalVariable.body, body);
        intent.putExtra(GlobalVariable.feature_image, imageURL);
        intent.putExtra(GlobalVariable.external_link, externalLinks);
        startActivity(intent);
    }

    /**
     * Opens {@link NotificationDetailsActivity} with an Ad show over
     *
     * @param title         Title of the Notification
     * @param body          Body of the Notification
     * @param imageURL      Image of the Notification
     * @param externalLinks link for external URL if Any
     */
    private void showNotifications(String title, String body, String imageURL, String externalLinks) {
        // The ad is captured before any reload can replace the field. Impression, show and click
        // each call loadAd, which may store a newer ad before this one is dismissed. The dismiss
        // handler compares against this capture so that it never discards that newer ad. Callers
        // must ensure the field is non-null, because it is dereferenced on the next line.
        InterstitialAd shownAd = interstitialAds;
        // This replaces the callback set when the ad loaded, so the handlers below decide what
        // happens after this ad is shown.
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
                // The field is cleared only if it still holds the ad that was shown. A reload that
                // finished while the ad was on screen is kept.
                if (interstitialAds == shownAd) {
                    interstitialAds = null;
                }

                // On API 30 and above, the details screen opens only once the ad is closed, so it
                // appears after the ad rather than under it.
                Intent intent = new Intent(getActivity(), NotificationDetailsActivity.class);
                intent.putExtra(GlobalVariable.title, title);
                intent.putExtra(GlobalVariable.body, body);
                intent.putExtra(GlobalVariable.feature_image, imageURL);
                intent.putExtra(GlobalVariable.external_link, externalLinks);
                startActivity(intent);


            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e(TAG, "Ad failed to show fullscreen content.");
                interstitialAds = null;
                loadAd();
                // Without this call the user would get nothing, because the details screen is
                // otherwise opened only from the dismiss handler.
                showNotificationsNoAds(title, body, imageURL, externalLinks);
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
                // Each of impression, show and click starts a load, so one display can start
                // several loads. Whichever finishes last ends up in the field.
                loadAd();
            }
        });
        showInterstitial();

    }

    /**
     * Opens {@link NotificationDetailsActivity} with an Ad if the API is bellow 30
     *
     * @param title         of the notification
     * @param body          of the notification
     * @param imageURL      of the notification's banner
     * @param externalLinks if any else empty string
     */
    private void showNotificationsBellow30(String title, String body, String imageURL, String externalLinks) {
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
                // Same identity check as the API 30+ path. No activity is started here, because
                // this path starts it right after show is requested.
                if (interstitialAds == shownAd) {
                    interstitialAds = null;
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e(TAG, "Ad failed to show fullscreen content.");
                // This path does not open the details screen, because it is started
                // unconditionally after showInterstitial below.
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
                // Called when ad is shown.
                Log.d(TAG, "Ad showed fullscreen content.");
                loadAd();
            }
        });
        showInterstitial();

        // Below API 30, the details screen is started right after show is requested, not from a
        // callback. It opens whether the ad is shown, fails or is dismissed.
        Intent intent = new Intent(getActivity(), NotificationDetailsActivity.class);
        intent.putExtra(GlobalVariable.title, title);
        intent.putExtra(GlobalVariable.body, body);
        intent.putExtra(GlobalVariable.feature_image, imageURL);
        intent.putExtra(GlobalVariable.external_link, externalLinks);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // posts and postListener are set in updateData during onCreateView, so both are non-null
        // here. Removing the listener stops updates from reaching the views after they are
        // destroyed.
        posts.removeEventListener(postListener);
    }
}
