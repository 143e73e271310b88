/*
 * Exercises the promotional app list, both in AllAppsActivity and inside BottomSheetDialog on
 * HomeActivity, against a stub web server read from ../stubs/data. Each test points the static
 * GlobalVariable.WORDPRESS_BASE_URL at a freshly started stub. The teardown stops the stub and
 * puts the saved URL back. Tests poll with waitFor until the asynchronous answer has set an
 * adapter, then click rows and buttons and read the intents Robolectric recorded as started.
 */
package com.soldavex.booksapp.activities.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.HomeActivity;
import com.soldavex.booksapp.fragments.BottomSheetDialog;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.global.ReusableMethods;

import jalvivo.mishkatsharifbangla.offline.R;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import stubs.WebServices;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    private WebServices services;
    /**
     * Read when the test instance is built, before startServices overwrites the static, so
     * stopServices can restore the real value.
     */
    private final String wordpress = GlobalVariable.WORDPRESS_BASE_URL;

    @Before
    public void startServices() throws Exception {
        services = new WebServices(new File("../stubs/data"));
        // The stub's base address plus a trailing slash becomes the WordPress base URL for the
        // code under test.
        GlobalVariable.WORDPRESS_BASE_URL = services.start(0) + "/";
    }

    @After
    public void stopServices() {
        services.stop();
        GlobalVariable.WORDPRESS_BASE_URL = wordpress;
    }

    /**
     * Polls up to 100 times, 20 ms apart (about 2 seconds), idling the main looper each round so
     * work posted to it, such as a network callback, gets to run; the final assertion fails the
     * test if the condition never becomes true.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    // opens entry 2 of the list and checks that the post's second Play Store link is opened
    private static void tapSecondEntry(RecyclerView list, Activity activity) {
        // The stub data yields four entries; position 1 is the second one.
        assertEquals(4, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so a later call sees the next
        // started activity.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.hadith", open.getDataString());
    }

    @Test
    public void allAppsListsThePostsPlayStoreApps() throws Exception {
        AllAppsActivity activity = Robolectric.buildActivity(AllAppsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter stays null until the answer arrives.
        waitFor(() -> list.getAdapter() != null);
        tapSecondEntry(list, activity);
    }

    private static HomeActivity home() {
        // Registers StatFs figures for the data directory (1,000,000 blocks, 500,000 free, 500,000
        // available) before HomeActivity is set up.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void bottomSheetListsTheAppsOpensAllAppsAndCloses() throws Exception {
        HomeActivity home = home();
        BottomSheetDialog sheet = new BottomSheetDialog();
        sheet.show(home.getSupportFragmentManager(), null);
        // show commits the fragment transaction asynchronously; idling runs it so getView is no
        // longer null.
        shadowOf(Looper.getMainLooper()).idle();
        View view = sheet.getView();
        RecyclerView list = view.findViewById(R.id.more_apps_recycler);
        waitFor(() -> list.getAdapter() != null);
        // Once the list is filled the progress indicator is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.progress).getVisibility());
        tapSecondEntry(list, home);

        view.findViewById(R.id.all_apps_btn).performClick();
        // tapSecondEntry already took the store intent, so the next started activity is the one
        // from the all-apps button.
        assertEquals(AllAppsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        view.findViewById(R.id.close_more_apps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The close button removes the sheet, but the removal only completes after the looper is
        // idled.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void bottomSheetClosedBeforeTheAnswerTakesItWithoutTheActivity() throws Exception {
        HomeActivity home = home();
        BottomSheetDialog sheet = new BottomSheetDialog();
        // showNow commits at once, so the view is available without idling.
        sheet.showNow(home.getSupportFragmentManager(), null);
        RecyclerView list = sheet.getView().findViewById(R.id.more_apps_recycler);
        // The sheet is removed before the answer arrives; the answer must still set the adapter on
        // the detached list without failing for lack of an activity.
        home.getSupportFragmentManager().beginTransaction().remove(sheet).commitNow();
        waitFor(() -> list.getAdapter() != null);
    }

    @Test
    public void aResourceUrlNamesTheDrawable() {
        Uri url = Uri.parse(ReusableMethods.getURLForResource(R.drawable.placeholder));
        assertEquals("android.resource", url.getScheme());
        // The URL has the form android.resource, then R's package as authority, then the numeric
        // id as last segment; parsing that segment gives back the id, whose entry name must be
        // placeholder.
        assertEquals(R.class.getPackage().getName(), url.getAuthority());
        assertEquals("placeholder", RuntimeEnvironment.getApplication().getResources()
                .getResourceEntryName(Integer.parseInt(url.getLastPathSegment())));
    }

    @Test
    public void bottomSheetWithoutTheServiceHidesItsProgress() throws Exception {
        WebServices gone = new WebServices(new File("../stubs/data"));
        GlobalVariable.WORDPRESS_BASE_URL = gone.start(0) + "/";
        // Stopping the stub right away leaves the base URL pointing at an address with nothing
        // serving, so the request fails.
        gone.stop();
        HomeActivity home = home();
        BottomSheetDialog sheet = new BottomSheetDialog();
        sheet.show(home.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        View progress = sheet.getView().findViewById(R.id.progress);
        waitFor(() -> progress.getVisibility() == View.GONE);
        // After the failure the progress is hidden and no adapter is ever set.
        assertNull(((RecyclerView) sheet.getView().findViewById(R.id.more_apps_recycler)).getAdapter());
    }
}
