/*
 * Displays one notification handed over in intent extras: its title, body, feature image and an
 * optional external link, with copy and share buttons that both use the same combined text.
 * onCreate reads the extras into fields before setupUI puts them on screen. handleClickEvents must
 * run after setupUI because it attaches listeners to the copy and share views that setupUI looks
 * up. A banner ad loads only for users who are not premium, and both the up arrow and the back
 * button simply finish the screen.
 */
package com.soldavex.booksapp.activities.Notification;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.soldavex.booksapp.global.ConnectionClass;
import com.soldavex.booksapp.global.GlobalVariable;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import jalvivo.mishkatsharifbangla.offline.R;

public class NotificationDetailsActivity extends AppCompatActivity {

    String title, body, featureImage, externalLink;
    TextView titleText, bodyText, externalLinkText;
    ImageView featureImageView, copy, share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The action bar exists here because the toolbar was installed just above. A stored
        // boolean picks the up arrow: true selects the white arrow, false or unset the default
        // one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPreferences prefs = getSharedPreferences("", Context.MODE_PRIVATE);
        boolean getModeStatus = prefs.getBoolean("", false);
        if (getModeStatus) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }
        getSupportActionBar().setTitle(getString(R.string.notification_details));

        // Keys come from GlobalVariable and must match the ones the sending side put the extras
        // under. Any extra that was not sent stays null.
        title = getIntent().getStringExtra(GlobalVariable.title);
        body = getIntent().getStringExtra(GlobalVariable.body);
        featureImage = getIntent().getStringExtra(GlobalVariable.feature_image);
        externalLink = getIntent().getStringExtra(GlobalVariable.external_link);

        setupUI();
        handleClickEvents();

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is built either way but loaded only for non-premium users; for premium users
        // the ad view is removed from the layout.
        if (!ConnectionClass.premium) {
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    private void setupUI() {
        titleText = findViewById(R.id.title);
        bodyText = findViewById(R.id.body);
        externalLinkText = findViewById(R.id.external_link);
        featureImageView = findViewById(R.id.feature_image);
        copy = findViewById(R.id.copy);
        share = findViewById(R.id.share);

        titleText.setText(title);
        bodyText.setText(body);
        Glide.with(this).load(featureImage).placeholder(R.drawable.placeholder).into(featureImageView);
        // An empty or missing link hides the link row entirely, so no blank line remains.
        if (TextUtils.isEmpty(externalLink)) {
            externalLinkText.setVisibility(View.GONE);
        } else {
            externalLinkText.setVisibility(View.VISIBLE);
            externalLinkText.setText(externalLink);
        }
    }

    /**
     * Joins title and body with a blank line and adds the link the same way only when it is
     * non-empty: title A, body B and link L give "A\n\nB\n\nL", and without a link the result is
     * "A\n\nB". A null title or body is written as the text null by string concatenation.
     */
    private String getData() {
        String data = title + "\n\n" + body;
        if (!TextUtils.isEmpty(externalLink)) {
            data = data + "\n\n" + externalLink;
        }
        return data;
    }

    private void handleClickEvents() {
        copy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("data", getData());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show();
        });

        // The chooser lets the user pick the target app; the title goes in as subject and the
        // combined text as body.
        share.setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            sendIntent.putExtra(Intent.EXTRA_TEXT, getData());
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_using)));
        });
    }

    /**
     * Any menu item, including the up arrow, closes the screen; returning true marks the tap
     * handled.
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
