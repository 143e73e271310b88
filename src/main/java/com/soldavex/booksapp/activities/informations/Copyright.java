package com.soldavex.booksapp.activities.informations;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.soldavex.booksapp.global.ConnectionClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import jalvivo.mishkatsharifbangla.offline.R;

public class Copyright extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similar_apps);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A saved boolean, false when absent, chooses the white close icon over the default one.
        SharedPreferences prefs = getSharedPreferences("", Context.MODE_PRIVATE);
        boolean getModeStatus = prefs.getBoolean("", false);
        if (getModeStatus){
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24_white);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24);
        }
        getSupportActionBar().setTitle("Copyright");

        webView = findViewById(R.id.webview);

        // The page comes from the app's assets folder, so it loads without a network connection.
        webView.loadUrl("file:///android_asset/copyrights.html");

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is built either way but only sent for non-premium users; premium users get
        // the banner removed from the layout.
        if(ConnectionClass.premium==false){
            adView.loadAd(adRequest);
        }
        else{
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Any toolbar item, including the close icon, finishes the screen.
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
