/*
 * Robolectric tests of the home screen's start-up: the book list, the drawer, the bottom bar
 * fragments, the messaging topics chosen from two notification preferences, the reminders shown
 * when those are off or the notification permission is denied, and the low-storage warning. Each
 * test starts the activity through start() and then inspects the dialogs that Robolectric records
 * as shown. setUp grants the permission and reports ample free space, so no start-up dialog
 * appears unless a test changes these.
 */
package com.soldavex.booksapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.messaging.FirebaseMessaging;
import com.soldavex.booksapp.activities.informations.Settings;
import com.soldavex.booksapp.fragments.home.AppSettingsFragment;
import com.soldavex.booksapp.fragments.home.BookIndexPageFragment;
import com.soldavex.booksapp.fragments.home.NotificationFragment;
import com.soldavex.booksapp.global.GlobalVariable;

import jalvivo.mishkatsharifbangla.offline.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The messaging instance is a singleton whose topic set outlives a single test, so it is
        // emptied to let each test see only what its own starts subscribe.
        FirebaseMessaging.getInstance().getTopics().clear();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Robolectric's StatFs uses 4096-byte blocks, so 1<<20 blocks are 4 GB in total, and 1<<19
        // free blocks are 524288 × 4096 bytes.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19); // 2 GB free
    }

    private HomeActivity start() {
        // setup drives the activity through create, start and resume and makes it visible. Idling
        // the main looper then runs the work posted during start-up before any assertion.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Collects the titles of dialogs that are still showing, in the order they were shown, so
     * dismissed ones drop out. Any shown dialog that is not a SweetAlertDialog fails the cast.
     */
    private List<String> dialogTitles() {
        List<String> titles = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) titles.add(((SweetAlertDialog) dialog).getTitleText());
        }
        return titles;
    }

    /**
     * Unlike dialogTitles, this also finds dismissed dialogs, so a test can check a dialog after
     * closing it; no match fails the test.
     */
    private SweetAlertDialog dialog(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (title.equals(((SweetAlertDialog) dialog).getTitleText())) return (SweetAlertDialog) dialog;
        }
        throw new AssertionError("no dialog " + title);
    }

    private Object shownFragment(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void startShowsTheBookListDrawerAndBottomBar() {
        HomeActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Nine rows with the first one laid out confirms that the list is populated and drawn.
        assertEquals(9, list.getAdapter().getItemCount());
        assertNotNull(list.getLayoutManager().findViewByPosition(0));
        assertTrue(dialogTitles().isEmpty());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicking every ImageButton child reaches the navigation toggle without knowing its id.
        // The second of idle time and the computeScroll call let the slide reach a visible state.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.computeScroll(); // the slide's frame: Robolectric draws none
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));

        // Children 1, 2 and 0 open the notification, settings and book-list fragments. Going back
        // to 0 rebuilds the list, which must again have nine rows.
        ViewGroup bottomBar = activity.findViewById(R.id.bottomBar);
        bottomBar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownFragment(activity) instanceof NotificationFragment);
        bottomBar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownFragment(activity) instanceof AppSettingsFragment);
        assertNotNull(activity.findViewById(R.id.theme_switch));
        bottomBar.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownFragment(activity) instanceof BookIndexPageFragment);
        assertEquals(9, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void startSubscribesTopicsAndRemindsOfNotificationsSwitchedOff() {
        start();
        assertEquals(new HashSet<>(Arrays.asList("general", "promotion", "article", "notification")),
                FirebaseMessaging.getInstance().getTopics());

        // commit, unlike apply, writes synchronously, so the next start already reads the
        // switched-off values.
        app.getSharedPreferences(GlobalVariable.ARTICLE_NOTIFICATION_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("ARTICLE_NOTIFICATION_PREFS_SELECTED", false).commit();
        app.getSharedPreferences("NOTIFICATION_PREFS", Context.MODE_PRIVATE).edit()
                .putBoolean("NOTIFICATION_PREFS_SELECTED", false).commit();
        HomeActivity activity = start();
        // With both preferences false, the article and notification topics are left out and two
        // reminders show, the article one first.
        assertEquals(new HashSet<>(Arrays.asList("general", "promotion")), FirebaseMessaging.getInstance().getTopics());
        assertEquals(Arrays.asList(activity.getString(R.string.article_notification_off_reminder_head),
                activity.getString(R.string.hadith_notification_off_reminder_head)), dialogTitles());

        // Confirming the notification reminder opens Settings. Cancelling the article reminder
        // only dismisses it, and dialog() can still find it afterwards.
        dialog(activity.getString(R.string.hadith_notification_off_reminder_head))
                .getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertEquals(Settings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        dialog(activity.getString(R.string.article_notification_off_reminder_head))
                .getButton(SweetAlertDialog.BUTTON_CANCEL).performClick();
        assertFalse(dialog(activity.getString(R.string.article_notification_off_reminder_head)).isShowing());
    }

    @Test
    public void aDeniedNotificationPermissionIsAskedForOnceThenReminded() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity activity = start();
        // Because the permission is denied at start, it is requested and no reminder shows yet.
        // The result is then delivered by hand with request code 112.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(dialogTitles().isEmpty());
        activity.onRequestPermissionsResult(112, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Quran and Hadith Notification Permission is denied.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(activity.getString(R.string.hadith_notification)), dialogTitles());

        // A second start does not ask again but shows the reminder. Its confirm button opens this
        // app's system details settings, addressed by a package: URI.
        activity = start();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        SweetAlertDialog reminder = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.hadith_notification), reminder.getTitleText());
        reminder.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void lowStorageWarnsAtStart() {
        // 25600 free blocks × 4096 bytes = 104857600 bytes, and with this the low-memory dialog is
        // the only one shown.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 25600, 25600); // 100 MB free
        HomeActivity activity = start();
        assertEquals(Arrays.asList(activity.getString(R.string.low_memory_title)), dialogTitles());
    }
}
