/*
 * Sets up a screen that shows its layout with a toolbar as the action bar and keeps the display on
 * while it is visible. It enables the up arrow and picks a white or a default arrow icon from a
 * boolean preference.
 */
package com.soldavex.booksapp.activities.feature.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import jalvivo.mishkatsharifbangla.offline.R;

public class SalatCalendarActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salat_calendar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // This depends on the toolbar having been set as the support action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPreferences myPrefs = this.getSharedPreferences("", Context.MODE_PRIVATE);
        // When the flag is absent, getBoolean returns the false default, so the non-white arrow is
        // used.
        Boolean isDark = myPrefs.getBoolean("", false);

        if (isDark) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }
    }
}
