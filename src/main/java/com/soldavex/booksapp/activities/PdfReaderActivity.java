/*
 * Shows a downloaded book as a PDF and remembers the reading place and the bookmark for it.
 * onCreate copies the book's id, name, tag, URL and title from the launching intent and picks the
 * start page. showBook then opens tag.pdf from the app's external files folder, the same tag-based
 * name that DownloadService writes. Each page change the viewer reports rewrites the last-read
 * record in shared preferences. The menu star shows and toggles a User row in the Room database
 * keyed by the book id, and ads load only while ConnectionClass.premium is false.
 */
package com.soldavex.booksapp.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.soldavex.booksapp.database.DaoClass;
import com.soldavex.booksapp.database.entity.User;
import com.soldavex.booksapp.global.ConnectionClass;
import com.soldavex.booksapp.global.GlobalVariable;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import jalvivo.mishkatsharifbangla.offline.R;

import java.io.File;

public class PdfReaderActivity extends AppCompatActivity {

    /**
     * Set from the intent extras in onCreate before showBook runs; saveLastRead and the bookmark
     * handlers reuse them, so they hold the values they need by the time the first page change
     * arrives.
     */
    String bookId, bookName, bookTag, bookUrl, toolbarTitle;
    PDFView pdfView;
    RelativeLayout notFound;
    SpinKitView spinKitView;
    Button back;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_reader);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A stored boolean chooses between the two up-arrow drawables; when nothing was stored,
        // the default false selects ic_baseline_arrow_back_24.
        SharedPreferences prefs = getSharedPreferences("", Context.MODE_PRIVATE);
        boolean getModeStatus = prefs.getBoolean("", false);
        if (getModeStatus) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }

        bookId = getIntent().getStringExtra(GlobalVariable.BOOK_ID_);
        bookName = getIntent().getStringExtra(GlobalVariable.BOOK_NAME_);
        bookTag = getIntent().getStringExtra(GlobalVariable.BOOK_TAG_);
        bookUrl = getIntent().getStringExtra(GlobalVariable.BOOK_URL_);
        toolbarTitle = getIntent().getStringExtra(GlobalVariable.TOOLBAR_TITLE_);
        getSupportActionBar().setTitle(toolbarTitle);

        // The intent's page is used only while GlobalVariable.isLastRead is set. Clearing the flag
        // at once means the next launch starts at page 0 unless its caller sets the flag again.
        int page = 0;
        if (GlobalVariable.isLastRead) {
            page = getIntent().getIntExtra(GlobalVariable.BOOK_PAGE_, 0);
            GlobalVariable.isLastRead = false;
        }

        showBook(page);

        // Premium users get the banner hidden, and MobileAds is never initialised for them.
        mAdView = findViewById(R.id.adView);
        if (!ConnectionClass.premium) {
            setupAds();
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    private void showBook(int page) {
        pdfView = findViewById(R.id.pdfView);
        notFound = findViewById(R.id.not_found_layout);
        back = findViewById(R.id.back);
        spinKitView = findViewById(R.id.spin_kit);

        // The file is found by tag alone, so tag abc opens abc.pdf; when it is absent, the
        // not-found panel replaces the reader.
        File file = new File(getExternalFilesDir(null), bookTag + ".pdf");
        if (file.exists()) {
            // defaultPage starts at the resumed page, onPageChange saves every page reported, and
            // the spinner stays up until the document has loaded.
            pdfView.fromFile(file)
                    .defaultPage(page)
                    .onPageChange((currentPage, pageCount) -> saveLastRead(currentPage))
                    .onLoad(nbPages -> spinKitView.setVisibility(View.GONE))
                    .load();
        } else {
            // With no file there is nothing to load, so the spinner is hidden at once and the
            // panel's back button closes the activity.
            spinKitView.setVisibility(View.GONE);
            notFound.setVisibility(View.VISIBLE);
            back.setOnClickListener(view -> finish());
        }
    }

    /**
     * Keeps a single last-read record, so turning a page in another book replaces it; apply writes
     * in the background without blocking the page change.
     */
    private void saveLastRead(int page) {
        getSharedPreferences("", Context.MODE_PRIVATE).edit()
                .putString(GlobalVariable.BOOK_ID_Prefs, bookId)
                .putString(GlobalVariable.BOOK_NAME_Prefs, bookName)
                .putString(GlobalVariable.BOOK_TAG_Prefs, bookTag)
                .putString(GlobalVariable.BOOK_URL_Prefs, bookUrl)
                .putString(GlobalVariable.Toolbar_Title_Prefs, toolbarTitle)
                .putInt(GlobalVariable.BOOK_PAGE_Prefs, page)
                .apply();
    }

    private void setupAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pdf_reader_menu, menu);
        // getUserById runs an EXISTS query, so the star is filled only when a bookmark row with
        // this id is present; invalidateOptionsMenu reruns this method after each toggle.
        boolean bookmarked = GlobalVariable.getDatabase(this).daoClass().getUserById(Integer.parseInt(bookId));
        menu.findItem(R.id.action_bookmark).setIcon(bookmarked ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_bookmark) {
            DaoClass daoClass = GlobalVariable.getDatabase(this).daoClass();
            // Existence decides delete or insert; delete matches only the bookID primary key, so
            // the other fields matter only when inserting.
            User user = new User(Integer.parseInt(bookId), toolbarTitle, bookTag, bookUrl);
            if (daoClass.getUserById(user.bookID)) {
                daoClass.deleteUser(user);
                Toast.makeText(this, getString(R.string.bookmark_removed), Toast.LENGTH_SHORT).show();
            } else {
                daoClass.insertUser(user);
                Toast.makeText(this, getString(R.string.bookmark_added), Toast.LENGTH_SHORT).show();
            }
            invalidateOptionsMenu();
            return true;
        }
        // Any item other than the bookmark, such as the up arrow enabled in onCreate, closes the
        // reader.
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
