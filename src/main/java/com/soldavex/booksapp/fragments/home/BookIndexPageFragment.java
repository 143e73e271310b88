/*
 * Shows a fixed list of book volumes and, on a tap, opens the local PDF in PdfReaderActivity,
 * starts DownloadService to fetch it, or opens a store page for the link rows. Before the service
 * starts, the tap handler writes the book tag, download URL, name and download id into static
 * GlobalVariable fields, and it reads GlobalVariable.isIntentServiceRunning to refuse a second
 * download. Progress comes back as "message_progress" local broadcasts, which are received only
 * between onResume and onPause. For non-premium users one interstitial ad is loaded ahead of time
 * into interstitialAds and reloaded after use, so that opening a downloaded book can show it
 * first.
 */
package com.soldavex.booksapp.fragments.home;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.ContentValues.TAG;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.PdfReaderActivity;
import com.soldavex.booksapp.adapters.BooksAdapter;
import com.soldavex.booksapp.global.ConnectionClass;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.global.Helper;
import com.soldavex.booksapp.models.BookModel;
import com.soldavex.booksapp.models.models.Download;
import com.soldavex.booksapp.services.DownloadService;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import jalvivo.mishkatsharifbangla.offline.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Fragment holding the book list, the last-read button and a download progress bar that follows
 * the running download.
 */
public class BookIndexPageFragment extends Fragment {
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    BooksAdapter.OnItemClickListener itemClickListener;
    private BooksAdapter mAdapter;
    /**
     * Taken from the root view in onCreateView and used afterwards for file lookups, toasts,
     * preferences and ad loading, so none of those work before the view is created.
     */
    Context context;

    /**
     * Tapping it reopens the last book read. Its label fabText is hidden while the list scrolls
     * down.
     */
    LinearLayout lastReadFab;
    private TextView fabText;

    /**
     * Built in registerReceiver. The receiver is registered with it in onResume and unregistered
     * in onPause.
     */
    LocalBroadcastManager bManager;
    IntentFilter intentFilter;
    TextView appName, appTitle, mProgressText;
    ProgressBar mProgressBar;
    LinearLayout downloadLayout;

    /**
     * Holds the one ready interstitial, or null when none is loaded. The tap handler uses this
     * null check to choose between the ad path and opening the reader directly. Load, dismiss and
     * failure callbacks write it.
     */
    private InterstitialAd interstitialAds;

    /**
     * Filled by updateData and handed to the adapter. The rows keep the order in which they were
     * added.
     */
    ArrayList<BookModel> bookModelArrayList = new ArrayList<>();

    /**
     * Sent with requestPermissions and matched in onRequestPermissionsResult to recognise this
     * fragment's storage request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are looked up on this root in the setup steps below, so the order matters:
        // handleClickEvents needs recyclerView and lastReadFab, and updateEvents needs the list
        // already filled by updateData.
        View rootView = inflater.inflate(R.layout.book_index_fragment, container, false);
        context = rootView.getContext();

        setupUI(rootView);
        setupRecyclerView(rootView);
        handleClickEvents();

        updateData();
        updateEvents(rootView);

        // Only builds the broadcast manager and filter. The receiver itself is attached in
        // onResume, which runs after this method.
        registerReceiver(rootView);
        // Premium users skip both SDK initialisation and the first ad load, so interstitialAds
        // stays null for them.
        if (!ConnectionClass.premium) {
            setupAds(rootView);
            loadAd();
        }

        return rootView;
    }

    private void setupUI(View v) {
        // Floating Action Button
        lastReadFab = v.findViewById(R.id.fab_full_btn);
        fabText = v.findViewById(R.id.chat_fab_text);
        appName = v.findViewById(R.id.book_name);
        appTitle = v.findViewById(R.id.app_title);

        // Progress
        downloadLayout = v.findViewById(R.id.download_bar);
        mProgressBar = v.findViewById(R.id.progress);
        mProgressText = v.findViewById(R.id.progress_text);

        // When a download is already running as the view is rebuilt, the progress bar and the
        // current book name are shown again instead of staying hidden.
        if (GlobalVariable.isIntentServiceRunning) {
            downloadLayout.setVisibility(View.VISIBLE);
            appName.setText(GlobalVariable.BOOK_NAME);
        } else {
            downloadLayout.setVisibility(View.GONE);
        }
    }

    private void setupAds(View rootView) {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
    }

    private void setupRecyclerView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        // Vertical list. Fixed size is off because the row count comes from the adapter data.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
    }

    private void registerReceiver(View rootView) {
        bManager = LocalBroadcastManager.getInstance(rootView.getContext());
        intentFilter = new IntentFilter();
        // Must match the action the receiver below checks and the one the download service
        // broadcasts progress with.
        intentFilter.addAction("message_progress");
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public boolean isFilePresent(String fileName) {
        // Builds the expected local path from the row's tag, e.g. tag "book_3" gives <app external
        // files dir>/book_3.pdf. Existence of that file alone decides between opening and
        // downloading.
        String path = context.getExternalFilesDir(null).getPath() +
                "/" + fileName + ".pdf";
        File file = new File(path);
        return file.exists();
    }

    public void downloadFile() {
        startDownload();
    }

    private void startDownload() {
        // If the plain startService call throws, it is retried with startForegroundService on
        // Android O and later, and with startService again on older versions.
        Intent intent = new Intent(context, DownloadService.class);
        try {
            getActivity().startService(intent);
        } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().startForegroundService(intent);
            }
            else {
                getActivity().startService(intent);
            }
        }
    }

    private boolean checkPermission() {

        // Only the write permission is tested. The read permission is requested together with it
        // in requestPermission.
        int result = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;

    }

    private void requestPermission() {

        // Results arrive in onRequestPermissionsResult in this array order: write first, then
        // read.
        requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode){
            case PERMISSION_REQUEST_CODE:
                // An empty result array means the request was interrupted, so nothing happens and
                // no toast is shown.
                if (grantResults.length > 0) {

                    int writePermission = grantResults[0];
                    int readPermission = grantResults[1];

                    // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only
                    // when both are granted. One denial gives -1 and two give -2.
                    if (writePermission + readPermission == PackageManager.PERMISSION_GRANTED) {
                        // Continues the download whose id was saved in
                        // GlobalVariable.downloadFileID before the permission request.
                        downloadFile();
                        appName.setText(getString(R.string.app_name) + getString(R.string.space) + GlobalVariable.BOOK_TAG);
                        downloadLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), getActivity().getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), getActivity().getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

    }

    private void updateData() {
        // Seven volume rows carry ids "1" to "7", a tag book_N that becomes the local file name,
        // and a preview URL from which the tap handler derives the download id.
        bookModelArrayList.add(new BookModel("1", "মিশকাত শরহে মিশকাতুল মাসাবীহ ১ম খণ্ড",
                "book_1", "uc?export=download&id=", "https://drive.google.com/file/d/exampleFileId1/preview"));
        bookModelArrayList.add(new BookModel("2", "মিশকাত শরহে মিশকাতুল মাসাবীহ ২\u09df খণ্ড",
                "book_2", "uc?export=download&id=", "https://drive.google.com/file/d/exampleFileId2/preview"));
        bookModelArrayList.add(new BookModel("3", "মিশকাত শরহে মিশকাতুল মাসাবীহ ৩\u09df খণ্ড",
                "book_3", "uc?export=download&id=", "https://drive.google.com/file/d/exampleFileId3/preview"));
        bookModelArrayList.add(new BookModel("4", "মিশকাত শরহে মিশকাতুল মাসাবীহ ৪র্থ খণ্ড",
                "book_4", "uc?export=download&id=", "https://drive.google.com/file/d/exampleFileId4/preview"));
        bookModelArrayList.add(new BookModel("5", "মিশকাত শরহে মিশকাতুল মাসাবীহ ৫ম খণ্ড",
                "book_5", "uc?export=download&id=", "https://drive.google.com/file/d/exampleFileId5/preview"));
        bookModelArrayList.add(new BookModel("6", "মিশকাত শরহে মিশকাতুল মাসাবীহ ৬ষ্ঠ খণ্ড",
                "book_6", "uc?export=download&id=", "https://drive.google.com/file/d/exampleFileId6/preview"));
        bookModelArrayList.add(new BookModel("7", "মিশকাত শরহে মিশকাতুল মাসাবীহ ৭ম খণ্ড",
                "book_7", "uc?export=download&id=", "https://drive.google.com/file/d/exampleFileId7/preview"));
        // The two link rows have id "0", an empty tag and EMPTY_URL. They are recognised by their
        // display name and open store pages instead of a book.
        bookModelArrayList.add(new BookModel("0", GlobalVariable.MORE_ISLAMIC_APPS, "", GlobalVariable.EMPTY_URL, ""));
        bookModelArrayList.add(new BookModel("0", GlobalVariable.MORE_ISLAMIC_APPS2, "", GlobalVariable.EMPTY_URL, ""));
    }

    private void updateEvents(View rootView) {
        // RecyclerView Adapter
        mAdapter = new BooksAdapter(bookModelArrayList, itemClickListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.invalidate();
        mAdapter.notifyDataSetChanged();
        // Replaces the adapter set just above with one whose lambda handles every row tap.
        recyclerView.setAdapter(mAdapter = new BooksAdapter(bookModelArrayList, (item, position) -> {
            // Only one download may run at a time, so any tap during a download just shows a toast
            // and does nothing else.
            if (GlobalVariable.isIntentServiceRunning) {
                Toast.makeText(context, getString(R.string.current_file_downloading), Toast.LENGTH_SHORT).show();
            } else {

                // String containing name to the pdf file
                String BookNameFull = getString(R.string.app_name) + getString(R.string.space) + item.book_name;
                String BookTag = item.tag;
                String BookID = item.book_id;
                String BookNamePrefix = item.book_name;
                String BookUrl = item.url;
                // Strips the fixed prefix in front of the file id and the "/preview" suffix, so a
                // URL of the form .../file/d/ID/preview becomes "uc?export=download&id=ID".
                String downloadUrl = "uc?export=download&id=" + item.url.replace("https://drive.google.com/file/d/", "")
                        .replace("/preview", "");

                // Set the global variable values
                GlobalVariable.BOOK_TAG = item.tag;
                GlobalVariable.BOOK_URL = downloadUrl;
                GlobalVariable.BOOK_NAME = item.book_name;
                // Check Status
                if (BookNameFull.equals(getString(R.string.app_name) + getString(R.string.space) + GlobalVariable.MORE_ISLAMIC_APPS)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                    } catch (ActivityNotFoundException anfe) {
                        Log.d("open_url", "url not found");
                    }
                } else if (BookNameFull.equals(getString(R.string.app_name) + getString(R.string.space) + GlobalVariable.MORE_ISLAMIC_APPS2)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Publisher")));
                    } catch (ActivityNotFoundException anfe) {
                        Log.d("open_url", "url not found");
                    }
                } else if (BookNameFull.equals(getString(R.string.app_name) + getString(R.string.space) + GlobalVariable.TAFSIR_IBN_KATHIR_SURA)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.reader")));
                    } catch (ActivityNotFoundException anfe) {
                        Log.d("open_url", "url not found");
                    }
                } else {
                    // A local PDF exists, so the book opens now. Only non-premium users may see an
                    // ad first.
                    if (isFilePresent(item.tag)) {
                        if (ConnectionClass.premium) {
                            showPDFNoAds(BookNameFull, BookID, BookTag, BookNamePrefix, BookUrl);
                        } else {
                            // On Android 11 and later the reader opens only after the ad is
                            // dismissed. On older versions the reader starts right after the ad is
                            // asked to show.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                if (interstitialAds != null) {
                                    showPDF(BookNameFull, BookID, BookTag, BookNamePrefix, BookUrl);
                                } else if (!ConnectionClass.premium) {
                                    // No ad is ready, so one is requested for the next tap and the
                                    // book opens at once without waiting for it.
                                    loadAd();
                                    showPDFNoAds(BookNameFull, BookID, BookTag, BookNamePrefix, BookUrl);
                                }
                            } else {
                                if (interstitialAds != null) {
                                    showPDFBellow30(BookNameFull, BookID, BookTag, BookNamePrefix, BookUrl);
                                } else if (!ConnectionClass.premium) {
                                    loadAd();
                                    showPDFNoAds(BookNameFull, BookID, BookTag, BookNamePrefix, BookUrl);
                                }
                            }
                        }
                    } else {
                        // On Android 11 and later no storage permission is checked before
                        // downloading. Older versions go through checkPermission first.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (GlobalVariable.isIntentServiceRunning) {
                                Toast.makeText(context, getString(R.string.file_downloading), Toast.LENGTH_SHORT).show();
                            } else {
                                if (Helper.isNetworkAvailable(context)) {
                                    // Saved before downloadFile so the download id is already in
                                    // place when the service starts.
                                    GlobalVariable.downloadFileID = item.book_id;
                                    downloadFile();
                                    // Sets the progress header to the tapped book and shows the
                                    // bar; the broadcast receiver hides it again at completion.
                                    appName.setText(GlobalVariable.BOOK_NAME);
                                    downloadLayout.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                    // With no network, a non-premium user still gets an ad request
                                    // so that one may be ready later.
                                    if (!ConnectionClass.premium) {
                                        loadAd();
                                    }
                                }
                            }
                        } else {
                            if (GlobalVariable.isIntentServiceRunning) {
                                Toast.makeText(context, getString(R.string.file_downloading), Toast.LENGTH_SHORT).show();
                            } else {
                                // Stored before the permission check so that
                                // onRequestPermissionsResult can start this same download after
                                // the user grants access.
                                GlobalVariable.downloadFileID = item.book_id;
                                if (checkPermission()) {
                                    if (Helper.isNetworkAvailable(context)) {
                                        downloadFile();
                                        appName.setText(GlobalVariable.BOOK_NAME);
                                        downloadLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                        if (!ConnectionClass.premium) {
                                            loadAd();
                                        }
                                    }
                                } else {
                                    // The download then continues in onRequestPermissionsResult,
                                    // and only if both permissions are granted.
                                    requestPermission();
                                }
                            }
                        }
                    }
                }
            }
        }));
    }

    public void loadAd() {
        // Create the InterstitialAd and set it to interstitialAds.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Asynchronous: interstitialAds stays unchanged until one of the callbacks below runs. The
        // content callback set on load is replaced by showPDF or showPDFBellow30 when the ad is
        // about to be shown.
        InterstitialAd.load(context, getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The interstitialAds reference will be null until
                        // an ad is loaded.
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
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // A failed load leaves no ad, so later taps open books directly until
                        // another load succeeds.
                        interstitialAds = null;

                        String error = String.format("domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(),
                                loadAdError.getCode(),
                                loadAdError.getMessage());
                    }
                });
    }

    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise toast and reload the ad.
        if (interstitialAds != null) {
            // Showing is asynchronous; the result arrives through the content callback currently
            // set on this ad.
            interstitialAds.show(getActivity());
        } else {
            Toast.makeText(context, "Ad did not load", Toast.LENGTH_SHORT).show();
            // Only non-premium users reload; this check repeats the one made by the callers.
            if (!ConnectionClass.premium) {
                loadAd();
            }
        }
    }

    // Opens the reader directly, without showing an ad
    private void showPDFNoAds(String BOOK_NAME_ADAPTER, String BOOK_ID_ADAPTER, String BOOK_TAG_ADAPTER,
                       String BOOK_NAME_SHOW_, String BOOK_URL_ADAPTER) {
        // The reader gets the book through these five extras, under the same keys used by the ad
        // paths and the last-read button.
        Intent intent = new Intent(context, PdfReaderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        intent.putExtra(GlobalVariable.BOOK_ID_, BOOK_ID_ADAPTER);
        intent.putExtra(GlobalVariable.BOOK_NAME_, BOOK_NAME_ADAPTER);
        intent.putExtra(GlobalVariable.BOOK_TAG_, BOOK_TAG_ADAPTER);
        intent.putExtra(GlobalVariable.BOOK_URL_, BOOK_URL_ADAPTER);
        intent.putExtra(GlobalVariable.TOOLBAR_TITLE_, BOOK_NAME_SHOW_);

        startActivity(intent);
    }

    // For Android Verison 11 And more ->
    private void showPDF(String BOOK_NAME_ADAPTER, String BOOK_ID_ADAPTER, String BOOK_TAG_ADAPTER,
                         String BOOK_NAME_SHOW_, String BOOK_URL_ADAPTER) {
        // The ad being shown is kept so that dismissal clears the field only if it still holds
        // this ad. A newer ad loaded while this one was on screen is then kept.
        InterstitialAd shownAd = interstitialAds;
        interstitialAds.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d(TAG, "Ad was clicked.");
                if (!ConnectionClass.premium) {
                    loadAd();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d(TAG, "Ad dismissed fullscreen content.");
                if (interstitialAds == shownAd) {
                    interstitialAds = null;
                }

                // The reader starts only here, after the user closes the ad, so the book opens
                // once the ad is gone.
                Intent intent = new Intent(context, PdfReaderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                intent.putExtra(GlobalVariable.BOOK_ID_, BOOK_ID_ADAPTER);
                intent.putExtra(GlobalVariable.BOOK_NAME_, BOOK_NAME_ADAPTER);
                intent.putExtra(GlobalVariable.BOOK_TAG_, BOOK_TAG_ADAPTER);
                intent.putExtra(GlobalVariable.BOOK_URL_, BOOK_URL_ADAPTER);
                intent.putExtra(GlobalVariable.TOOLBAR_TITLE_, BOOK_NAME_SHOW_);

                startActivity(intent);
                if (!ConnectionClass.premium) {
                    loadAd();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e(TAG, "Ad failed to show fullscreen content.");
                interstitialAds = null;
                if (!ConnectionClass.premium) {
                    loadAd();
                }
                // If the ad cannot be shown, the book still opens directly, so the tap is not
                // lost.
                showPDFNoAds(BOOK_NAME_ADAPTER, BOOK_ID_ADAPTER, BOOK_TAG_ADAPTER, BOOK_NAME_SHOW_, BOOK_URL_ADAPTER);
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG, "Ad recorded an impression.");
                if (!ConnectionClass.premium) {
                    // Reloading on impression and on show lets a new ad be ready for the next tap.
                    // The check against shownAd keeps it from being cleared when this ad is
                    // dismissed.
                    loadAd();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "Ad showed fullscreen content.");
                if (!ConnectionClass.premium) {
                    loadAd();
                }
            }


        });
        // Callers reach here only for non-premium users, so this check always passes on the paths
        // from the tap handler.
        if (!ConnectionClass.premium) {
            showInterstitial();
        }
    }

    private void showPDFBellow30(String BOOK_NAME_ADAPTER, String BOOK_ID_ADAPTER, String BOOK_TAG_ADAPTER,
                         String BOOK_NAME_SHOW_, String BOOK_URL_ADAPTER) {
        // Same capture as in showPDF, so dismissal does not clear a newer ad that arrived while
        // this one was on screen.
        InterstitialAd shownAd = interstitialAds;
        interstitialAds.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d(TAG, "Ad was clicked.");
                if (!ConnectionClass.premium) {
                    loadAd();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d(TAG, "Ad dismissed fullscreen content.");
                // Unlike showPDF, dismissal does not open the reader, because this method starts
                // it right after the show call.
                if (interstitialAds == shownAd) {
                    interstitialAds = null;
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e(TAG, "Ad failed to show fullscreen content.");
                // No fallback open is needed here, since the reader is started below whether the
                // ad shows or not.
                interstitialAds = null;
                if (!ConnectionClass.premium) {
                    loadAd();
                }
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG, "Ad recorded an impression.");
                if (!ConnectionClass.premium) {
                    loadAd();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "Ad showed fullscreen content.");
                if (!ConnectionClass.premium) {
                    loadAd();
                }
            }


        });
        if (!ConnectionClass.premium) {
            showInterstitial();
        }

        // Runs right after showInterstitial without waiting for the ad, so the reader starts even
        // if the ad fails to show.
        Intent intent = new Intent(context, PdfReaderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        intent.putExtra(GlobalVariable.BOOK_ID_, BOOK_ID_ADAPTER);
        intent.putExtra(GlobalVariable.BOOK_NAME_, BOOK_NAME_ADAPTER);
        intent.putExtra(GlobalVariable.BOOK_TAG_, BOOK_TAG_ADAPTER);
        intent.putExtra(GlobalVariable.BOOK_URL_, BOOK_URL_ADAPTER);
        intent.putExtra(GlobalVariable.TOOLBAR_TITLE_, BOOK_NAME_SHOW_);

        startActivity(intent);
    }

    private void handleClickEvents() {
        // Handling Fab when scrolling
        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
                // on scroll down
                if (y > oldY) {
                    fabText.setVisibility(View.GONE);
                }
                else if (x == y){
                    fabText.setVisibility(View.VISIBLE);
                } else {
                    fabText.setVisibility(View.VISIBLE);
                }
            }

        });
        // FAB button on Click to Last Read Page
        lastReadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Set before the reader starts; it is set even when nothing has been saved and
                // only the toast below is shown.
                GlobalVariable.isLastRead = true;
                // Fetching Data from the SharedPreference
                SharedPreferences prefs = context.getSharedPreferences(
                        "", Context.MODE_PRIVATE);
                // Each value falls back to an empty string. An empty book id means no book was
                // saved, which selects the toast branch.
                String BOOK_ID_ADAPTER = prefs.getString(GlobalVariable.BOOK_ID_Prefs, "");
                String BOOK_NAME_ADAPTER = prefs.getString(GlobalVariable.BOOK_NAME_Prefs, "");
                String BOOK_TAG_ADAPTER = prefs.getString(GlobalVariable.BOOK_TAG_Prefs, "");
                String BOOK_URL_ADAPTER = prefs.getString(GlobalVariable.BOOK_URL_Prefs, "");
                String BOOK_NAME_SHOW_ = prefs.getString(GlobalVariable.Toolbar_Title_Prefs, "");
                // The saved page defaults to 0 when none was stored.
                int BOOK_PAGE = prefs.getInt(GlobalVariable.BOOK_PAGE_Prefs, 0);

                if (!BOOK_ID_ADAPTER.isEmpty()) {
                    Intent intent = new Intent(context, PdfReaderActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                    intent.putExtra(GlobalVariable.BOOK_ID_, BOOK_ID_ADAPTER);
                    intent.putExtra(GlobalVariable.BOOK_NAME_, BOOK_NAME_ADAPTER);
                    intent.putExtra(GlobalVariable.BOOK_TAG_, BOOK_TAG_ADAPTER);
                    intent.putExtra(GlobalVariable.BOOK_URL_, BOOK_URL_ADAPTER);
                    intent.putExtra(GlobalVariable.TOOLBAR_TITLE_, BOOK_NAME_SHOW_);
                    // Only the last-read path passes a page. Taps on list rows open the reader
                    // without this extra.
                    intent.putExtra(GlobalVariable.BOOK_PAGE_, BOOK_PAGE);

                    startActivity(intent);
                } else {
                    Toast.makeText(context, getString(R.string.not_last_read), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so progress updates arrive only while the
        // fragment is resumed.
        bManager.registerReceiver(broadcastReceiver, intentFilter);
        // onPause hides the bar, so here it is shown again if the download service is still
        // running.
        if (GlobalVariable.isIntentServiceRunning) {
            downloadLayout.setVisibility(View.VISIBLE);
            appName.setText(GlobalVariable.BOOK_NAME);
        } else {
            downloadLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any broadcast sent while paused is missed, and onResume restores the bar state from the
        // global flag instead.
        bManager.unregisterReceiver(broadcastReceiver);
        downloadLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same receiver a second time, after onPause has already done so.
        bManager.unregisterReceiver(broadcastReceiver);
        downloadLayout.setVisibility(View.GONE);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each progress message carries a Download parcelable under the "download" extra.
            if (intent.getAction().equals("message_progress")) {
                Download download = intent.getParcelableExtra("download");
                // Percent is the current size times 100 divided by the total. For example, 3 of 12
                // gives 25. Math.max keeps a total of 0 from causing a division by zero.
                mProgressBar.setProgress(download.getCurrentFileSize() * 100 / Math.max(download.getTotalFileSize(), 1));
                // Completion is taken from the progress field, not from the sizes used for the bar
                // above.
                if (download.getProgress() == 100) {
                    downloadLayout.setVisibility(View.GONE);
                    // "-1" marks that no download is pending for the next tap.
                    GlobalVariable.downloadFileID = "-1";
                    mProgressText.setText("100%");
                    recyclerView.invalidate();
                    // Refreshes the rows after the new file is saved, so the adapter can show the
                    // book as downloaded.
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(context, context.getString(R.string.download_completed), Toast.LENGTH_SHORT).show();
                } else {
                    // Shows the current and total sizes as "(current/total) MB", e.g. "(3/12) MB".
                    mProgressText.setText(String.format("(%d/%d) MB", download.getCurrentFileSize(), download.getTotalFileSize()));
                }
            }
        }
    };

}
