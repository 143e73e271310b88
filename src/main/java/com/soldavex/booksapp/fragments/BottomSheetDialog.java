/*
 * Shows a bottom sheet listing apps whose links appear in one blog post. onCreateView inflates the
 * layout, looks up the views, sets up a three-column grid, starts an asynchronous fetch of the
 * post selected by GlobalVariable.postID and wires the close and all-apps buttons. When the
 * response arrives, URLs are pulled from the post's rendered HTML, and those containing the store
 * prefix become AppsModel entries, using the icon and label of the matching installed package when
 * there is one. The field v is set first in onCreateView and is read by every helper and by the
 * callback, so it must be assigned before any of them run.
 */
package com.soldavex.booksapp.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.promotion.AllAppsActivity;
import com.soldavex.booksapp.adapters.MoreAppsAdapter;
import com.soldavex.booksapp.api.RetrofitClient;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.models.AppsModel;
import com.soldavex.booksapp.models.wp_post.WpPostDataResponseModelDTO;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import jalvivo.mishkatsharifbangla.offline.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomSheetDialog extends BottomSheetDialogFragment {

    private RecyclerView moreAppsRecycler;
    private MoreAppsAdapter mAdapterMoreApps;
    ImageView closeMoreApps;
    ProgressBar progressBar;
    Button allAppsButton;

    MoreAppsAdapter.OnItemClickListener itemClickListenerMoreApps;

    private RecyclerView.LayoutManager layoutManagerMoreApps;
    private View v;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept as a field so the helpers and the later network callback can find views and a
        // Context through it.
        v = inflater.inflate(R.layout.more_app_dialog_fragment, container, false);

        // setupUI must run before getPopularApps, which shows progressBar straight away, and the
        // recycler must exist before the callback sets its adapter.
        setupUI();
        setupMoreAppsRecyclerView();

        getPopularApps();


        clickEvents();

        return v;
    }

    private void setupUI(){
        progressBar = v.findViewById(R.id.progress);
        allAppsButton = v.findViewById(R.id.all_apps_btn);
        closeMoreApps = v.findViewById(R.id.close_more_apps);
    }

    private void setupMoreAppsRecyclerView() {
        moreAppsRecycler = v.findViewById(R.id.more_apps_recycler);
        moreAppsRecycler.setHasFixedSize(false);
        layoutManagerMoreApps = new GridLayoutManager(getActivity(), 3);
        moreAppsRecycler.setLayoutManager(layoutManagerMoreApps);
    }


    //implement all click events of the dialog
    private void clickEvents() {
        closeMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        allAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AllAppsActivity.class);
                startActivity(intent);
            }
        });


    }

    private void getPopularApps() {
        // The spinner stays visible until one of the three callback branches hides it.
        progressBar.setVisibility(View.VISIBLE);

        // enqueue runs the request in the background, and Retrofit on Android delivers onResponse
        // or onFailure on the main thread, so the callback may change views directly.
        Call<WpPostDataResponseModelDTO> call = RetrofitClient.getApiService().getPost(GlobalVariable.postID);
        call.enqueue(new Callback<WpPostDataResponseModelDTO>() {
            @Override
            public void onResponse(Call <WpPostDataResponseModelDTO> call, Response<WpPostDataResponseModelDTO> response) {
                Log.d("data_data", String.valueOf(response.body()));
                // A non-2xx status goes to the else branch, which hides the spinner and leaves the
                // grid without an adapter.
                if (response.isSuccessful()) {

                    progressBar.setVisibility(View.GONE);
                    ArrayList <Integer> idArraylist = new ArrayList <>();
                    getIDNameData(idArraylist);
                    ArrayList <AppsModel> appArraylist = new ArrayList <>();

                    if (extractLinks(response.body().getContent().getRendered()).size() > 0) {

                        for (int i = 0; i < extractLinks(response.body().getContent().getRendered()).size(); i++) {

                            Log.d("actualLink", extractLinks(response.body().getContent().getRendered()).get(i));

                            String actualLink = extractLinks(response.body().getContent().getRendered()).get(i);

                            // Only store links become entries, but i still counts every link. For
                            // example, with links [site page, store page] the store entry gets id
                            // "2".
                            if (actualLink.contains("https://play.google.com/")) {

                                // Only the prefix is removed, so anything after the id stays. For
                                // example, "…details?id=com.a.b&hl=en" gives "com.a.b&hl=en",
                                // which no installed package matches, so the defaults below are
                                // kept.
                                String packageID = actualLink.replace("https://play.google.com/store/apps/details?id=", "");
                                Log.d("packageID", packageID);

                                String appName = "";
                                // A placeholder that draws nothing. It is kept as the icon when
                                // the package is not installed on this device.
                                Drawable apkIcon = new Drawable() {
                                    @Override
                                    public void draw(@NonNull Canvas canvas) {

                                    }

                                    @Override
                                    public void setAlpha(int alpha) {

                                    }

                                    @Override
                                    public void setColorFilter(@Nullable ColorFilter colorFilter) {

                                    }

                                    @Override
                                    public int getOpacity() {
                                        return PixelFormat.OPAQUE;
                                    }
                                };

                                // getApplicationIcon succeeds only for a package installed here.
                                // Otherwise the exception is printed and the placeholder stays.
                                try {
                                    apkIcon = v.getContext().getPackageManager().getApplicationIcon(packageID);

                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                PackageManager packageManager = v.getContext().getApplicationContext().getPackageManager();

                                ApplicationInfo applicationInfo;

                                // The label comes the same way, so appName stays "" for a package
                                // that is not installed.
                                try {
                                    applicationInfo = packageManager.getApplicationInfo(packageID, PackageManager.GET_META_DATA);
                                    appName = (String) packageManager.getApplicationLabel(applicationInfo);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                AppsModel appsModel = new AppsModel(Integer.toString((i + 1)), appName, actualLink, apkIcon);
                                appArraylist.add(appsModel);

                            }


                        }
                    }


                    Log.d("app_arraylist", appArraylist.toString());

                    // The second setAdapter call replaces this adapter, so the lambda below is the
                    // click handler that takes effect.
                    mAdapterMoreApps = new MoreAppsAdapter(appArraylist, itemClickListenerMoreApps);
                    moreAppsRecycler.setAdapter(mAdapterMoreApps);
                    moreAppsRecycler.setAdapter(new MoreAppsAdapter(appArraylist, (model, position) -> {
                        String app_url = model.book_url;

                        Log.d("app_url", app_url);

                        try {

                            // The stored link is opened with ACTION_VIEW. If no app can handle it,
                            // the ActivityNotFoundException is caught and only logged.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app_url)));
                        } catch (ActivityNotFoundException exception) {

                            Log.d("app_url", "url not found");

                        }
                    }));

                } else {

                    Log.d("post_message", "not success");
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call <WpPostDataResponseModelDTO> call, Throwable t) {
                Log.d("post_message", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Scans the text with Patterns.WEB_URL and returns every match in order of appearance.
     * Duplicates are kept, and text without URLs gives an empty list.
     */
    public static List<String> extractLinks(String text) {
        List<String> links = new ArrayList<>();
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            String url = m.group();
            Log.d("post_message", "URL extracted: " + url);
            links.add(url);
        }
        return links;
    }

    /**
     * Appends the integers 1 through 4999 (4999 values) to the given list.
     */
    private void getIDNameData(ArrayList<Integer> appIDArrayList) {

        for (int i = 1; i < 5000; i++) {
            appIDArrayList.add(i);
        }

    }

    /**
     * Appends "Volume-1" through "Volume-4999" to the given list.
     */
    private void getBookNameData(ArrayList<String> appNameArrayList) {

        for (int i = 1; i < 5000; i++) {
            appNameArrayList.add("Volume-" + i);
        }

    }
}
