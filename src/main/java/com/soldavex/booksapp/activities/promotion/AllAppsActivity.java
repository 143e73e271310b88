/*
 * Shows a three-column grid of apps whose Play Store links appear in a post fetched through
 * RetrofitClient's API service. onCreate sets up the toolbar, loads a banner ad, prepares the grid
 * and then starts the fetch. The fetch is asynchronous, and the grid is only filled in its
 * callback. There the rendered post HTML is scanned for web URLs, and only Play Store links are
 * kept. Each kept link gets its icon and label from the local PackageManager, and tapping an item
 * opens its link.
 */
package com.soldavex.booksapp.activities.promotion;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.adapters.MoreAppsAdapter;
import com.soldavex.booksapp.api.RetrofitClient;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.models.AppsModel;
import com.soldavex.booksapp.models.wp_post.WpPostDataResponseModelDTO;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import jalvivo.mishkatsharifbangla.offline.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllAppsActivity extends AppCompatActivity {

    //ui
    RecyclerView moreAppsRecycler;

    //adapters
    MoreAppsAdapter.OnItemClickListener itemClickListenerMoreApps;
    private RecyclerView.LayoutManager layoutManagerMoreApps;
    private MoreAppsAdapter mAdapterMoreApps;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_apps);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above is what makes getSupportActionBar non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.all_apps));

        // getPopularApps must run after setupMoreAppsRecyclerView, because its callback writes to
        // moreAppsRecycler.
        uiBinds();
        setupMoreAppsRecyclerView();
        setupUI();

        getPopularApps();
    }

    private void getPopularApps() {
        // enqueue returns at once, and Retrofit on Android delivers onResponse or onFailure on the
        // main thread, so the callback can touch views directly.
        Call<WpPostDataResponseModelDTO> call = RetrofitClient.getApiService().getPost(GlobalVariable.postID);
        call.enqueue(new Callback<WpPostDataResponseModelDTO>() {
            @Override
            public void onResponse(Call<WpPostDataResponseModelDTO> call, Response<WpPostDataResponseModelDTO> response) {
                Log.d("data_data", String.valueOf(response.body()));
                // A non-2xx response skips this block and leaves the grid empty with no message;
                // only a transport failure shows a toast.
                if (response.isSuccessful()) {
                    ArrayList<Integer> chapterNo = new ArrayList<>();
                    getIDNameData(chapterNo);

                    ArrayList<AppsModel> moreAppsData = new ArrayList<>();

                    if (extractLinks(response.body().getContent().getRendered()).size() > 0) {
                        for (int i = 0; i < extractLinks(response.body().getContent().getRendered()).size(); i++) {
                            String packageUrl = extractLinks(response.body().getContent().getRendered()).get(i);

                            // Any link not on the Play Store host is ignored.
                            if (packageUrl.contains("https://play.google.com/")) {
                                String packageName = packageUrl.replace("https://play.google.com/store/apps/details?id=", "");
                                String appName = "";
                                // An empty drawable that draws nothing; the item keeps it when the
                                // package is not installed on this device.
                                Drawable icon = new Drawable() {
                                    @Override
                                    public void draw(Canvas canvas) {

                                    }

                                    @Override
                                    public void setAlpha(int i) {

                                    }

                                    @Override
                                    public void setColorFilter(ColorFilter colorFilter) {

                                    }

                                    @Override
                                    public int getOpacity() {
                                        return PixelFormat.OPAQUE;
                                    }
                                };
                                // PackageManager only knows installed packages, so for other apps
                                // the lookup throws and the blank icon stays.
                                try {
                                    icon = getPackageManager().getApplicationIcon(packageName);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                PackageManager packageManager = getApplicationContext().getPackageManager();
                                try {
                                    // Same rule for the label: if the package is not installed,
                                    // appName stays the empty string.
                                    appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // The id is the 1-based index in the full link list, not among
                                // kept links, so for links [site, store, store] the ids are "2"
                                // and "3".
                                moreAppsData.add(new AppsModel(Integer.toString(i + 1), appName, packageUrl, icon));
                            }
                        }
                    }

                    mAdapterMoreApps = new MoreAppsAdapter(moreAppsData, itemClickListenerMoreApps);
                    moreAppsRecycler.setAdapter(mAdapterMoreApps);

                    // The adapter set here opens each item's book_url with ACTION_VIEW; if no app
                    // can handle the URL, the error is only logged.
                    moreAppsRecycler.setAdapter(new MoreAppsAdapter(moreAppsData, (item, position) -> {
                        String bookUrl = item.book_url;
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bookUrl)));
                        } catch (ActivityNotFoundException ex) {
                            Log.d("app_url", "url not found");
                        }
                    }));
                }
            }

            @Override
            public void onFailure(Call<WpPostDataResponseModelDTO> call, Throwable t) {
                Toast.makeText(AllAppsActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns every match of Android's WEB_URL pattern in the order found, with duplicates kept;
     * text with no URL gives an empty list.
     */
    public static List<String> extractLinks(String text) {
        List<String> links = new ArrayList<String>();

        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            String url = m.group();
            links.add(url);
        }
        return links;
    }

    /**
     * Appends the integers 1 to 4999 in order, 4999 entries in total.
     */
    private void getIDNameData(ArrayList<Integer> chapterNo) {
        for (int i = 1; i < 5000; i++) {
            chapterNo.add(i);
        }
    }

    /**
     * Appends "Volume-1" through "Volume-4999" in order.
     */
    private void getBookNameData(ArrayList<String> bookName) {
        for (int i = 1; i < 5000; i++) {
            bookName.add("Volume-" + i);
        }
    }

    private void setupMoreAppsRecyclerView() {
        moreAppsRecycler = findViewById(R.id.recycler_view);
        // The grid's size can change with its content, because items arrive only after the network
        // call.
        moreAppsRecycler.setHasFixedSize(false);

        layoutManagerMoreApps = new GridLayoutManager(this, 3);
        moreAppsRecycler.setLayoutManager(layoutManagerMoreApps);
    }

    private void uiBinds() {
        // The completion callback is empty, and the banner request below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The layout must contain an AdView with this id, or loadAd throws on null.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the Up arrow included, just closes the screen.
        this.finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of using the default back handling.
        this.finish();
    }

    void setupUI() {

    }
}
