/*
 * Builds the settings screen, which has a theme switch, two notification switches, a
 * cache-clearing card and a subscription card. Each switch's state is kept as a boolean in
 * SharedPreferences. onCreateView restores the switches from those values and attaches listeners
 * that write new values back. The theme switch also sets AppCompat's default night mode, and the
 * notification switches subscribe or unsubscribe the device from Firebase Cloud Messaging topics.
 * Writes use apply, so they reach disk asynchronously but are visible to later reads at once.
 */
package com.soldavex.booksapp.fragments.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.soldavex.booksapp.activities.Subscription.SubscriptionActivity;
import com.soldavex.booksapp.global.ConnectionClass;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.global.Utils;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.messaging.FirebaseMessaging;

import jalvivo.mishkatsharifbangla.offline.R;

public class AppSettingsFragment extends Fragment {

    /**
     * Set in onCreateView and read by every helper below, so the helpers must only run after
     * onCreateView has assigned it.
     */
    View rootView;
    Context context;
    SwitchMaterial switchMaterial;
    CardView cleanCache, subscribeNow;

    AlertDialog alertDialog;

    public AppSettingsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.app_settings_fragment, container, false);
        // context and rootView must be assigned before the helper calls below, which read them;
        // themeStatusHome and setThemeColor also need switchMaterial from the next lookup.
        context = view.getContext();
        rootView = view;

        switchMaterial = rootView.findViewById(R.id.theme_switch);

        // Restoring the checked state before setThemeColor attaches its listener keeps this first
        // setChecked from calling changeThemeMode and reapplying the night mode.
        themeStatusHome();

        alertDialog = new AlertDialog.Builder(view.getContext()).create();

        setThemeColor();
        dailyHadithNotification();
        setWeeklyNotification();

        cleanCache = rootView.findViewById(R.id.clear_card_view);

        cleanCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.deleteCache(context);
                Utils.deleteFileDir(context);
                Utils.generalMessage(context, getString(R.string.clear_success), getString(R.string.clear_success_desc));
            }
        });

        subscribeNow = rootView.findViewById(R.id.subscribe_now_cardview);

        subscribeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, SubscriptionActivity.class);
                startActivity(intent);

            }
        });

        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        // The premium flag is read once here, so the card's visibility stays as set until the view
        // is created again.
        if (ConnectionClass.premium) {
            subscribeNow.setVisibility(View.GONE);
        } else {
            subscribeNow.setVisibility(View.VISIBLE);

        }


        return view;
    }

    /**
     * Stores the daily switch state; dailyHadithNotification reads the same file and key back with
     * a default of true.
     */
    private void changeHadithNotificationMode(boolean switchModeSelected, Context context) {
        SharedPreferences sp = context.getSharedPreferences("NOTIFICATION_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putBoolean("NOTIFICATION_PREFS_SELECTED", switchModeSelected);

        // Save the changes in SharedPreferences
        editor.apply();

    }

    /**
     * Saves the choice and then reapplies it by reading storage, which already holds the new value
     * because apply updates the in-memory preferences immediately.
     */
    private void changeThemeMode(boolean switchModeSelected) {
        SharedPreferences sp = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putBoolean("", switchModeSelected);

        // Save the changes in SharedPreferences
        editor.apply();

        themeChangeApply();
    }

    /**
     * Sets the app-wide night mode from the stored value and syncs the theme switch; setChecked
     * with an unchanged state does not notify the listener, so calling this from the listener does
     * not loop.
     */
    private void themeChangeApply() {
        SharedPreferences spTheme = context.getSharedPreferences("", Context.MODE_PRIVATE);
        boolean value = spTheme.getBoolean("", false);

        if (value) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            switchMaterial.setChecked(true);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            switchMaterial.setChecked(false);

        }
    }

    // reflects the saved theme in the switch without changing the night mode
    private void themeStatusHome() {
        SharedPreferences spTheme = context.getSharedPreferences("", Context.MODE_PRIVATE);
        boolean value = spTheme.getBoolean("", false);
        if (value) {
            switchMaterial.setChecked(true);
        } else {
            switchMaterial.setChecked(false);
        }
    }

    /**
     * Takes its file name from GlobalVariable; setWeeklyNotification reads the same file and key
     * back.
     */
    private void changeArticleNotificationMode(boolean switchModeSelected) {
        SharedPreferences sp = context.getSharedPreferences(GlobalVariable.ARTICLE_NOTIFICATION_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putBoolean("ARTICLE_NOTIFICATION_PREFS_SELECTED", switchModeSelected);

        // Save the changes in SharedPreferences
        editor.apply();

    }

    private void setThemeColor() {
        switchMaterial.setOnCheckedChangeListener((buttonView, isChecked) -> {
            changeThemeMode(isChecked);

        });
    }

    private void dailyHadithNotification() {
        // This local hides the theme switch field, so only the daily switch is wired here.
        SwitchMaterial switchMaterial = rootView.findViewById(R.id.hadith_switch);

        switchMaterial.setOnCheckedChangeListener((buttonView, isChecked) -> {
            changeHadithNotificationMode(isChecked, context);
            if (isChecked) {
                //enabled notifications
                FirebaseMessaging.getInstance().subscribeToTopic("notification");
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("notification");

            }

        });

        // The listener is already attached, so if the saved value differs from the switch's
        // current state it fires too, rewriting the same value and repeating the topic call. For
        // example, on a first run nothing is saved, so the default gives true; if the switch
        // starts unchecked, the listener saves true and subscribes to "notification", and the
        // branch below subscribes again.
        SharedPreferences sp = rootView.getContext().getSharedPreferences("NOTIFICATION_PREFS", Context.MODE_PRIVATE);
        boolean value = sp.getBoolean("NOTIFICATION_PREFS_SELECTED", true);

        if (value) {
            switchMaterial.setChecked(true);
            FirebaseMessaging.getInstance().subscribeToTopic("notification");
        } else {
            switchMaterial.setChecked(false);
            FirebaseMessaging.getInstance().unsubscribeFromTopic("notification");

        }
    }

    /**
     * Follows the same steps as dailyHadithNotification, using the article preference file and the
     * "article" topic, with the listener again attached before the restore.
     */
    private void setWeeklyNotification() {
        SwitchMaterial switchMaterial = rootView.findViewById(R.id.article_notification_switch);

        switchMaterial.setOnCheckedChangeListener((buttonView, isChecked) -> {
            changeArticleNotificationMode(isChecked);
            if (isChecked) {
                //enabled notifications
                FirebaseMessaging.getInstance().subscribeToTopic("article");
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("article");

            }

        });

        SharedPreferences sp = rootView.getContext().getSharedPreferences(GlobalVariable.ARTICLE_NOTIFICATION_PREFS, Context.MODE_PRIVATE);
        // Defaults to true, so the device is subscribed to "article" until the user turns the
        // switch off.
        boolean value = sp.getBoolean("ARTICLE_NOTIFICATION_PREFS_SELECTED", true);

        if (value) {
            switchMaterial.setChecked(true);
            FirebaseMessaging.getInstance().subscribeToTopic("article");
        } else {
            switchMaterial.setChecked(false);
            FirebaseMessaging.getInstance().unsubscribeFromTopic("article");

        }
    }


}
