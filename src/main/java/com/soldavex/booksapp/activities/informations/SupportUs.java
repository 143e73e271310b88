/*
 * Shows the support layout with its toolbar set as the action bar. Unlike the other screens, it
 * sets no title, up button, ad or back handling here.
 */
package com.soldavex.booksapp.activities.informations;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import jalvivo.mishkatsharifbangla.offline.R;

public class SupportUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_us);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }
}
