/*
 * Exercises the settings switches, the clear-cache card and the subscribe card, both on the home
 * screen's settings tab and on the standalone Settings screen. Each switch click is checked three
 * ways: the switch's checked state, the preference it saves, and its effect on the messaging
 * topics or the night mode. The topic set, the premium flag and the default night mode are reset
 * around each test because they outlive a single test.
 */
package com.soldavex.booksapp.activities.informations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.soldavex.booksapp.activities.HomeActivity;
import com.soldavex.booksapp.activities.Subscription.SubscriptionActivity;
import com.soldavex.booksapp.global.ConnectionClass;
import com.soldavex.booksapp.global.GlobalVariable;
import com.google.firebase.messaging.FirebaseMessaging;

import jalvivo.mishkatsharifbangla.offline.R;
import me.ibrahimsn.lib.SmoothBottomBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The topic set that the app's subscribe and unsubscribe calls change. The tests read it
     * directly to see which topics are subscribed.
     */
    private final Set<String> topics = FirebaseMessaging.getInstance().getTopics();

    @Before
    public void setUp() {
        ConnectionClass.premium = false;
        topics.clear();
        // Registers StatFs figures for the data directory so that a StatFs lookup on that path,
        // while the screens are set up, gets the registered figures.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 1_000_000, 1_000_000);
    }

    @After
    public void tearDown() {
        ConnectionClass.premium = false;
        topics.clear();
        // The default night mode is static in AppCompatDelegate, so a theme switch made in one
        // test would otherwise carry over into the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void settingsTabSavesAndAppliesEachSwitch() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SmoothBottomBar bottomBar = home.findViewById(R.id.bottomBar);
        // Index 2 is the third bottom-bar item. The settings views looked up below exist only
        // after this tab is selected and the looper has idled.
        bottomBar.selectItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((CompoundButton) home.findViewById(R.id.theme_switch)).isChecked());

        // Hadith notifications start on, so one click turns them off, saves false and unsubscribes
        // from the notification topic.
        click(home, R.id.hadith_switch, false);
        assertSaved(home, "NOTIFICATION_PREFS", "NOTIFICATION_PREFS_SELECTED", false);
        assertFalse(topics.contains("notification"));
        click(home, R.id.article_notification_switch, false);
        assertSaved(home, GlobalVariable.ARTICLE_NOTIFICATION_PREFS, "ARTICLE_NOTIFICATION_PREFS_SELECTED", false);
        assertFalse(topics.contains("article"));

        clearCacheEmptiesTheFolders(home);

        assertEquals(View.VISIBLE, home.findViewById(R.id.subscribe_now_cardview).getVisibility());
        home.findViewById(R.id.subscribe_now_cardview).performClick();
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        ConnectionClass.premium = true;
        // Selecting the tab again after premium is switched on refreshes the card's visibility.
        bottomBar.selectItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.findViewById(R.id.subscribe_now_cardview).getVisibility());

        click(home, R.id.theme_switch, true);
        // The theme choice is saved as true, and the app moves into night mode.
        assertSaved(home, "", "", true);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void settingsScreenShowsSavedChoicesAndTurnsThemBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Seeds saved choices before the screen is built: the theme is on and both notification
        // kinds are off. These should show as the starting switch states.
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("", true).apply();
        app.getSharedPreferences("NOTIFICATION_PREFS", Context.MODE_PRIVATE).edit()
                .putBoolean("NOTIFICATION_PREFS_SELECTED", false).apply();
        app.getSharedPreferences(GlobalVariable.ARTICLE_NOTIFICATION_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("ARTICLE_NOTIFICATION_PREFS_SELECTED", false).apply();
        // The topics are pre-subscribed so the later isEmpty check can show that building the
        // screen unsubscribed them, following the saved off choices.
        topics.add("notification");
        topics.add("article");

        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertTrue(((CompoundButton) settings.findViewById(R.id.theme_switch)).isChecked());
        assertFalse(((CompoundButton) settings.findViewById(R.id.hadith_switch)).isChecked());
        assertFalse(((CompoundButton) settings.findViewById(R.id.article_notification_switch)).isChecked());
        assertTrue(topics.isEmpty());

        click(settings, R.id.hadith_switch, true);
        assertSaved(settings, "NOTIFICATION_PREFS", "NOTIFICATION_PREFS_SELECTED", true);
        click(settings, R.id.article_notification_switch, true);
        assertSaved(settings, GlobalVariable.ARTICLE_NOTIFICATION_PREFS, "ARTICLE_NOTIFICATION_PREFS_SELECTED", true);
        assertTrue(topics.contains("notification") && topics.contains("article"));
        // Turning the theme off switches to night mode NO, the opposite of the first test.
        click(settings, R.id.theme_switch, false);
        assertSaved(settings, "", "", false);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        clearCacheEmptiesTheFolders(settings);

        assertEquals(View.VISIBLE, settings.findViewById(R.id.subscribe_now_cardview).getVisibility());
        settings.findViewById(R.id.subscribe_now_cardview).performClick();
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The toolbar's up button finishes the screen rather than starting another one.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());

        ConnectionClass.premium = true;
        // A new screen built while premium is set shows neither the subscribe card nor the banner
        // ad.
        Settings premium = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals(View.GONE, premium.findViewById(R.id.subscribe_now_cardview).getVisibility());
        assertEquals(View.GONE, premium.findViewById(R.id.adView).getVisibility());
    }

    private static void click(Activity activity, int id, boolean checkedAfter) {
        CompoundButton button = activity.findViewById(id);
        button.performClick();
        assertEquals(checkedAfter, button.isChecked());
    }

    private static void assertSaved(Context context, String file, String key, boolean expected) {
        // The default is the opposite of expected, so a key that was never written makes the
        // assertion fail instead of passing by default.
        assertEquals(expected, context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, !expected));
    }

    private static void clearCacheEmptiesTheFolders(Activity activity) throws Exception {
        File cached = new File(activity.getCacheDir(), "images/a.png");
        File book = new File(activity.getExternalFilesDir(null), "book_1.pdf");
        // mkdirs and createNewFile return true only when they create something, so this also
        // requires that the cache subfolder and the book did not exist before. The helper can
        // therefore run only once per test.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile() && book.createNewFile());
        activity.findViewById(R.id.clear_card_view).performClick();
        // Cleared means the cache root has no entries left at all, so the images subfolder is
        // removed along with the file inside it.
        assertEquals(0, activity.getCacheDir().list().length);
        assertFalse(book.exists());
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Success is reported in a dialog that is still showing once the click handler has
        // returned.
        assertEquals(activity.getString(R.string.clear_success), dialog.getTitleText());
        assertTrue(dialog.isShowing());
    }
}
