/*
 * Tests tapping books in the HomeActivity list. A tap shows the download bar and starts
 * DownloadService, which the test runs itself on the test thread against a stub server serving
 * ../stubs/data. It then checks the progress broadcasts, the saved PDF, the toast and the row
 * marks. Static GlobalVariable fields carry the download state between the activity and the
 * service, so setUp clears them and points the download base at the stub, and tearDown restores
 * them. Other tests cover a tap during a running download, no network, a failing download and the
 * downloaded and bookmarked marks.
 */
package com.soldavex.booksapp.fragments.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.HomeActivity;
import com.soldavex.booksapp.database.entity.User;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.services.DownloadService;

import jalvivo.mishkatsharifbangla.offline.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.WebServices;

@RunWith(RobolectricTestRunner.class)
public class BookIndexPageFragmentTest {
    /**
     * Saved before setUp replaces it, so tearDown can restore the real download base.
     */
    private final String downloadBaseUrl = GlobalVariable.DOWNLOAD_BASE_URL;
    private Application app;
    private WebServices server;
    private String base;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Cleared so a flag or book name left by another test can't make a tap look like a running
        // download.
        GlobalVariable.isIntentServiceRunning = false;
        GlobalVariable.BOOK_TAG = GlobalVariable.BOOK_URL = GlobalVariable.BOOK_NAME = "";
        server = new WebServices(new File("../stubs/data"));
        base = server.start(0);
        // Downloads resolve against the stub's base address plus a trailing slash.
        GlobalVariable.DOWNLOAD_BASE_URL = base + "/";
    }

    @After
    public void tearDown() {
        server.stop();
        GlobalVariable.DOWNLOAD_BASE_URL = downloadBaseUrl;
        GlobalVariable.isIntentServiceRunning = false;
    }

    private HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling runs work that setup posted to the main looper, so the list is ready before rows
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View row(HomeActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // RecyclerView only binds holders for positions it has laid out, so the row is scrolled
        // into view and the looper idled first; otherwise findViewHolderForAdapterPosition returns
        // null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each expected value is a View visibility constant, for the downloaded icon and the bookmark
     * icon respectively.
     */
    private void assertMarks(View row, int downloaded, int bookmarked) {
        assertEquals(downloaded, row.findViewById(R.id.exist).getVisibility());
        assertEquals(bookmarked, row.findViewById(R.id.bookmark).getVisibility());
    }

    private Intent nextService() {
        // Returns and removes the next service start recorded by the application, or null when
        // none was started.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void aTapDownloadsTheBookWithProgress() throws Exception {
        HomeActivity activity = start();
        View bar = activity.findViewById(R.id.download_bar);
        TextView progressText = activity.findViewById(R.id.progress_text);
        // Row 0 is the first book, the one saved later as book_1.pdf.
        row(activity, 0).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("মিশকাত শরহে মিশকাতুল মাসাবীহ ১ম খণ্ড", ((TextView) bar.findViewById(R.id.book_name)).getText().toString());

        List<String> shown = new ArrayList<>();
        // Registered after the tap but before the service runs, this receiver records the progress
        // text as it stands at each message_progress broadcast; local broadcasts are delivered
        // through the main looper, so they arrive during the idle below.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                shown.add(progressText.getText().toString());
            }
        }, new IntentFilter("message_progress"));
        Intent service = nextService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // The IntentService is built and its intent handled directly and synchronously, instead of
        // being started by the system.
        Robolectric.buildIntentService(DownloadService.class, service).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("(0/0) MB", "100%"), shown);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(activity.getString(R.string.download_completed), ShadowToast.getTextOfLatestToast());
        // The saved book_1.pdf must be byte-for-byte the stub's exampleFileId1.pdf.
        assertArrayEquals(Files.readAllBytes(new File("../stubs/data/books/exampleFileId1.pdf").toPath()),
                Files.readAllBytes(new File(activity.getExternalFilesDir(null), "book_1.pdf").toPath()));
        // The service clears the running flag when it finishes, and row 0 now shows its downloaded
        // mark.
        assertFalse(GlobalVariable.isIntentServiceRunning);
        assertMarks(row(activity, 0), View.VISIBLE, View.INVISIBLE);
    }

    @Test
    public void aTapWhileADownloadRunsOnlySaysSo() {
        // Set before the activity starts, so it comes up as if a download were already running and
        // shows the bar with BOOK_NAME.
        GlobalVariable.isIntentServiceRunning = true;
        GlobalVariable.BOOK_NAME = "book";
        HomeActivity activity = start();
        View bar = activity.findViewById(R.id.download_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("book", ((TextView) bar.findViewById(R.id.book_name)).getText().toString());

        row(activity, 1).performClick();
        assertEquals(activity.getString(R.string.current_file_downloading), ShadowToast.getTextOfLatestToast());
        // No service is started and BOOK_TAG keeps the empty value from setUp, so the running
        // download's state is left alone.
        assertNull(nextService());
        assertEquals("", GlobalVariable.BOOK_TAG);
    }

    @Test
    public void noNetworkOrAFailedDownloadSaysSo() {
        HomeActivity activity = start();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Kept so the network can be restored for the second half of the test.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        row(activity, 0).performClick();
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(nextService());
        assertEquals(View.GONE, activity.findViewById(R.id.download_bar).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Points downloads under a path the stub doesn't serve, so this download fails after the
        // service starts.
        GlobalVariable.DOWNLOAD_BASE_URL = base + "/missing/";
        row(activity, 0).performClick();
        Robolectric.buildIntentService(DownloadService.class, nextService()).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        // The failure leaves no book_1.pdf behind and clears the running flag.
        assertFalse(new File(activity.getExternalFilesDir(null), "book_1.pdf").exists());
        assertFalse(GlobalVariable.isIntentServiceRunning);
    }

    @Test
    public void theListMarksDownloadedAndBookmarkedBooksAndMoreAppsRowsOpenTheStore() throws Exception {
        // An empty book_2.pdf is enough to mark row 1 as downloaded; rows 0 to 2 map to book_1,
        // book_2 and book_3 in order.
        new File(app.getExternalFilesDir(null), "book_2.pdf").createNewFile();
        // A saved User with id 3 and tag book_3 marks row 2 as bookmarked.
        GlobalVariable.getDatabase(app).daoClass().insertUser(new User(3, "book", "book_3", "url"));
        HomeActivity activity = start();
        assertMarks(row(activity, 0), View.INVISIBLE, View.INVISIBLE);
        assertMarks(row(activity, 1), View.VISIBLE, View.INVISIBLE);
        assertMarks(row(activity, 2), View.INVISIBLE, View.VISIBLE);

        // Rows 7 and 8 are store rows, each opening a different developer page.
        row(activity, 7).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
                shadowOf(activity).getNextStartedActivity().getDataString());
        row(activity, 8).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Publisher",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
