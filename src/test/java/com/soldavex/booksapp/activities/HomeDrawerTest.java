package com.soldavex.booksapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.soldavex.booksapp.activities.informations.AboutUs;
import com.soldavex.booksapp.activities.informations.BookmarkedActivity;
import com.soldavex.booksapp.activities.informations.Copyright;
import com.soldavex.booksapp.activities.informations.Settings;
import com.google.android.material.navigation.NavigationView;

import jalvivo.mishkatsharifbangla.offline.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        // 1,000,000 free blocks of 4096 bytes give about 4 GB, so the start-up storage check sees
        // plenty of space.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 1_000_000, 1_000_000);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void eachDrawerItemOpensWhatItNames() {
        // Links are compared as whole strings, and screens by their component's class name.
        String store = "https://play.google.com/store/apps/";
        assertScreen(R.id.home, HomeActivity.class);
        assertScreen(R.id.bookmarks, BookmarkedActivity.class);
        assertScreen(R.id.settings, Settings.class);
        assertLink(R.id.rate, "market://details?id=jalvivo.mishkatsharifbangla.offline");
        assertLink(R.id.more, store + "developer?id=Sample+Developer");
        assertLink(R.id.facebook_group, "https://www.facebook.com/groups/example-group");
        assertLink(R.id.facebook_page, "https://www.facebook.com/example-page/");
        assertLink(R.id.youtube, "https://www.youtube.com/channel/example-channel");
        assertLink(R.id.website, "https://books-app.example/");

        Intent share = select(R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(store + "details?id=jalvivo.mishkatsharifbangla.offline", share.getStringExtra(Intent.EXTRA_TEXT));

        // The report item starts a chooser, so the mail intent itself is read from the chooser's
        // EXTRA_INTENT extra. Its subject must end with the package name in parentheses.
        Intent mail = select(R.id.report_us).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("feedback@books-app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("(jalvivo.mishkatsharifbangla.offline)"));
    }

    @Test
    public void aboutAndCopyrightShowTheirAssetPagesAndClose() throws Exception {
        assertAssetPage(AboutUs.class, R.id.about, "about_us.html", "About US", "<title>About us</title>");
        assertAssetPage(Copyright.class, R.id.copyright, "copyrights.html", "Copyright", "<title>Copyright</title>");
    }

    private void assertAssetPage(Class<? extends AppCompatActivity> screen, int item, String asset, String title,
            String html) throws Exception {
        // The page is built from the very intent that the drawer started, so it receives whatever
        // extras HomeActivity put on it.
        AppCompatActivity page = (AppCompatActivity) Robolectric.buildActivity(screen, assertScreen(item, screen)).setup().get();
        assertEquals(title, page.getSupportActionBar().getTitle().toString());
        WebView webView = page.findViewById(R.id.webview);
        // The WebView must have loaded the asset through the android_asset file scheme. Reading
        // the asset with a \A delimiter returns the whole file as one token, which must contain
        // the expected title tag.
        assertEquals("file:///android_asset/" + asset, shadowOf(webView).getLastLoadedUrl());
        try (InputStream in = page.getAssets().open(asset)) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains(html));
        }
        // Back must finish the page rather than only hide it.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    private Intent assertScreen(int item, Class<? extends Activity> screen) {
        Intent intent = select(item);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void assertLink(int item, String url) {
        Intent intent = select(item);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /**
     * performIdentifierAction returns true only when the item was handled. getNextStartedActivity
     * then takes the next recorded intent off Robolectric's queue, so each call consumes exactly
     * one.
     */
    private Intent select(int item) {
        NavigationView navigationView = home.findViewById(R.id.nav_view);
        assertTrue(navigationView.getMenu().performIdentifierAction(item, 0));
        return shadowOf(home).getNextStartedActivity();
    }
}
