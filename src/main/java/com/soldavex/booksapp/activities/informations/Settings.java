/*
 * Stores user choices in SharedPreferences and applies them. A theme switch flips the app-wide
 * night mode, and two notification switches subscribe or unsubscribe the device from Firebase
 * Cloud Messaging topics. onCreate restores each switch from its stored value, and the order of
 * restoring versus attaching listeners decides whether restoring fires them. Two cards clear
 * stored data and open the subscription screen. The static premium flag hides both the ad and the
 * subscribe card.
 */
package com.soldavex.booksapp.activities.informations;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.soldavex.booksapp.activities.Subscription.SubscriptionActivity;
import com.soldavex.booksapp.global.ConnectionClass;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.global.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.messaging.FirebaseMessaging;

import jalvivo.mishkatsharifbangla.offline.R;

public class Settings extends AppCompatActivity {

    AlertDialog alertDialog;
    SwitchMaterial switchMaterial;
    CardView subscribeNow;
    CardView cleanCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.settings));

        switchMaterial = findViewById(R.id.theme_switch);
        // Runs before setThemeColor attaches the listener, so restoring the switch from
        // preferences does not call changeThemeMode and reset the night mode each time the screen
        // opens.
        themeStatusHome();

        alertDialog = new AlertDialog.Builder(this).create();

        setThemeColor();
        dailyHadithNotification();
        setWeeklyNotification();

        cleanCache = findViewById(R.id.clear_card_view);
        cleanCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs both Utils cleanup helpers with this activity as context, then shows the
                // success title and description.
                Utils.deleteCache(Settings.this);
                Utils.deleteFileDir(Settings.this);
                Utils.generalMessage(Settings.this,getString(R.string.clear_success),getString(R.string.clear_success_desc));
            }
        });
        subscribeNow = findViewById(R.id.subscribe_now_cardview);
        subscribeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Settings.this, SubscriptionActivity.class));
            }
        });
       if (alertDialog.isShowing()){
           alertDialog.dismiss();
       }

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Free users see the banner ad and the subscribe card; premium users get both set to GONE.
        if(ConnectionClass.premium==false){
            adView.loadAd(adRequest);
            subscribeNow.setVisibility(View.VISIBLE);
        }
        else{
            adView.setVisibility(View.GONE);
            subscribeNow.setVisibility(View.GONE);
        }

    }

    /**
     * dailyHadithNotification reads this key with a default of true, so a user who never toggles
     * the switch counts as subscribed.
     */
    private void changeHadithNotificationMode(boolean mode) {
        SharedPreferences.Editor editor = getSharedPreferences("NOTIFICATION_PREFS", Context.MODE_PRIVATE).edit();
        editor.putBoolean("NOTIFICATION_PREFS_SELECTED", mode);
        editor.apply();
    }

    /**
     * apply writes to disk asynchronously but updates the in-memory preferences at once, so
     * themeChangeApply reads back the new value straight away.
     */
    private void changeThemeMode(boolean darkMode) {
        SharedPreferences.Editor editor = getSharedPreferences("", Context.MODE_PRIVATE).edit();
        editor.putBoolean("", darkMode);
        editor.apply();
        themeChangeApply();
    }

    private void themeChangeApply() {
        SharedPreferences prefs = getSharedPreferences("", Context.MODE_PRIVATE);
        boolean getModeStatus = prefs.getBoolean("", false);
        if (getModeStatus){
            // setDefaultNightMode is app-wide and recreates started AppCompat activities, this one
            // included, so the new theme shows immediately.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24_white);
            // setChecked with the state the switch already has fires no checked-change callback,
            // so this does not loop back into changeThemeMode.
            switchMaterial.setChecked(true);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24);
            switchMaterial.setChecked(false);
        }
    }

    /**
     * Only syncs the close icon and the switch to the stored flag, without calling
     * setDefaultNightMode.
     */
    private void themeStatusHome() {
        SharedPreferences prefs = getSharedPreferences("", Context.MODE_PRIVATE);
        boolean getModeStatus = prefs.getBoolean("", false);
        if (getModeStatus){
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24_white);
            switchMaterial.setChecked(true);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24);
            switchMaterial.setChecked(false);
        }
    }

    /**
     * Follows the same default-true rule as the hadith switch, under the article preference file
     * and key.
     */
    private void changeArticleNotificationMode(boolean mode) {
        SharedPreferences.Editor editor = getSharedPreferences(GlobalVariable.ARTICLE_NOTIFICATION_PREFS, Context.MODE_PRIVATE).edit();
        editor.putBoolean("ARTICLE_NOTIFICATION_PREFS_SELECTED", mode);
        editor.apply();
    }

    private void setThemeColor() {

        switchMaterial.setOnCheckedChangeListener((buttonView, isChecked) -> changeThemeMode(isChecked));
    }




    private void dailyHadithNotification() {
        // This local shadows the theme switch field; it is the hadith switch.
        SwitchMaterial switchMaterial = findViewById(R.id.hadith_switch);

        switchMaterial.setOnCheckedChangeListener((v, isChecked) -> {
            changeHadithNotificationMode(isChecked);

            if (isChecked) {
                FirebaseMessaging.getInstance().subscribeToTopic("notification");
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("notification");
            }
        });

        // The listener is attached first, so restoring the switch fires it whenever the stored
        // value differs from the switch's current state, rewriting the same value. Either way, the
        // branch below repeats the topic call, so the subscription matches the stored choice on
        // every open.
        SharedPreferences sharedPreferences = getSharedPreferences("NOTIFICATION_PREFS", Context.MODE_PRIVATE);

        // If no value was ever stored, the default of true checks the switch and subscribes to the
        // "notification" topic.
        if (sharedPreferences.getBoolean("NOTIFICATION_PREFS_SELECTED", true)) {
            switchMaterial.setChecked(true);
            FirebaseMessaging.getInstance().subscribeToTopic("notification");
        } else {
            switchMaterial.setChecked(false);
            FirebaseMessaging.getInstance().unsubscribeFromTopic("notification");
        }
    }

    private void setWeeklyNotification() {
        // Mirrors dailyHadithNotification for the "article" topic. Here too the listener is
        // attached before the restore, and with no stored value the device is subscribed.
        SwitchMaterial switchMaterial = findViewById(R.id.article_notification_switch);

        switchMaterial.setOnCheckedChangeListener((v, isChecked) -> {
            changeArticleNotificationMode(isChecked);

            if (isChecked) {
                FirebaseMessaging.getInstance().subscribeToTopic("article");
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("article");
            }
        });

        SharedPreferences sharedPreferences = getSharedPreferences(GlobalVariable.ARTICLE_NOTIFICATION_PREFS, Context.MODE_PRIVATE);

        if (sharedPreferences.getBoolean("ARTICLE_NOTIFICATION_PREFS_SELECTED", true)) {
            switchMaterial.setChecked(true);
            FirebaseMessaging.getInstance().subscribeToTopic("article");
        } else {
            switchMaterial.setChecked(false);
            FirebaseMessaging.getInstance().unsubscribeFromTopic("article");
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any menu item finishes the activity; the theme already applied stays in effect.
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
