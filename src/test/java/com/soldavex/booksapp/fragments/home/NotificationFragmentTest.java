/*
 * Tests the notifications tab of HomeActivity and NotificationDetailsActivity. setUp writes a
 * small JSON tree of two Bangla notifications to a temporary file and exposes its path through the
 * firebase.database system property, which the tests use as their data source.
 * ConnectionClass.premium is static, so it is reset before and after each test. The first test
 * follows a notification from list to details to copy and share. The second covers a premium user
 * with no link, and the third removes the fragment before its data arrives.
 */
package com.soldavex.booksapp.fragments.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.HomeActivity;
import com.soldavex.booksapp.activities.Notification.NotificationDetailsActivity;
import com.soldavex.booksapp.global.ConnectionClass;
import com.soldavex.booksapp.global.GlobalVariable;

import jalvivo.mishkatsharifbangla.offline.R;
import me.ibrahimsn.lib.SmoothBottomBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    /**
     * The folder and the db.json inside it are deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        ConnectionClass.premium = false;
        // Registers StatFs figures for the data directory (1,000,000 blocks, all free and
        // available) before HomeActivity is set up.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 1_000_000, 1_000_000);
        File db = folder.newFile("db.json");
        // Keys 1 and 2 under notifications/bangla; only 2 has an external link, and neither has a
        // feature image.
        Files.write(db.toPath(), ("{\"notifications\":{\"bangla\":{"
                + "\"1\":{\"title\":\"Old\",\"body\":\"Old body\",\"feature_image\":\"\",\"external_link\":\"\"},"
                + "\"2\":{\"title\":\"New\",\"body\":\"New body\",\"feature_image\":\"\",\"external_link\":\"https://x.example/new\"}}}}")
                .getBytes(StandardCharsets.UTF_8));
        // Cleared in tearDown so the path does not leak into later tests.
        System.setProperty("firebase.database", db.getAbsolutePath());
    }

    @After
    public void tearDown() {
        System.clearProperty("firebase.database");
        ConnectionClass.premium = false;
    }

    @Test
    public void tabListsNewestFirstAndATapOpensTheDetails() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((SmoothBottomBar) home.findViewById(R.id.bottomBar)).selectItem(1);
        // Idling after selecting bar item 1 lets the notifications tab load its list.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Measuring and laying out the list by hand (1000 by 2000) makes the layout manager create
        // row views, which findViewByPosition in title needs.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Entry 2 is listed before entry 1.
        assertEquals("New", title(list, 0));
        assertEquals("Old", title(list, 1));

        // free user: the loaded ad shows first, its dismissal opens the details
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The clicked row's title, body and external link travel as extras keyed by GlobalVariable
        // names.
        assertEquals(NotificationDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("New", intent.getStringExtra(GlobalVariable.title));
        assertEquals("New body", intent.getStringExtra(GlobalVariable.body));
        assertEquals("https://x.example/new", intent.getStringExtra(GlobalVariable.external_link));

        // The details screen is built from the very intent the list started.
        NotificationDetailsActivity details = Robolectric.buildActivity(NotificationDetailsActivity.class, intent).setup().get();
        assertEquals("New", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertEquals("New body", ((TextView) details.findViewById(R.id.body)).getText().toString());
        TextView link = details.findViewById(R.id.external_link);
        // A non-empty link is shown as text.
        assertEquals(View.VISIBLE, link.getVisibility());
        assertEquals("https://x.example/new", link.getText().toString());

        details.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy joins title, body and link with a blank line between each.
        assertEquals("New\n\nNew body\n\nhttps://x.example/new", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(details.getString(R.string.copied), ShadowToast.getTextOfLatestToast());

        details.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("New", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("New\n\nNew body\n\nhttps://x.example/new", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void detailsWithoutLinkForPremiumHideLinkAndBannerAndUpCloses() {
        // Set before the activity is built; with premium on, the adView is gone after setup.
        ConnectionClass.premium = true;
        Intent intent = new Intent()
                .putExtra(GlobalVariable.title, "Old").putExtra(GlobalVariable.body, "Old body")
                .putExtra(GlobalVariable.feature_image, "").putExtra(GlobalVariable.external_link, "");
        ActivityController<NotificationDetailsActivity> controller =
                Robolectric.buildActivity(NotificationDetailsActivity.class, intent).setup();
        NotificationDetailsActivity details = controller.get();
        // An empty external link hides the link view.
        assertEquals(View.GONE, details.findViewById(R.id.external_link).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.adView).getVisibility());

        details.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no link, copy leaves out the trailing blank line and link: title and body only.
        assertEquals("Old\n\nOld body", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // android.R.id.home is the up button in the action bar; clicking it finishes the activity.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
    }

    @Test
    public void leftBeforeTheNotificationsArriveItsListStaysAlone() {
        // A bare AppCompatActivity hosts the fragment, so no other screen is involved.
        FragmentManager fragments = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
        NotificationFragment fragment = new NotificationFragment();
        fragments.beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // The fragment is removed synchronously before the notifications arrive; idling then
        // delivers them, and the list must keep its null adapter.
        fragments.beginTransaction().remove(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(list.getAdapter());
    }

    private static String title(RecyclerView list, int position) {
        // Only works on positions the layout has created views for; findViewByPosition returns
        // null otherwise.
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.notification_title)).getText().toString();
    }
}
