/*
 * Drives the PDF reader through the home screen, the last-read button, a missing file and the
 * bookmark action, and checks what the reader ends up showing. Each book test first puts the stub
 * PDF where a finished download would be. It then taps the first home row, takes the intent the
 * home screen started and builds the reader from it, so the reader is tested with the extras the
 * app really sends. putBook1, openReader, assertShowsBook1 and BOOK_1 are public so
 * BookmarkedActivityTest can reuse them. The static flags are reset around every test because they
 * outlive a single test.
 */
package com.soldavex.booksapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.soldavex.booksapp.global.ConnectionClass;
import com.soldavex.booksapp.global.GlobalVariable;

import jalvivo.mishkatsharifbangla.offline.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PdfReaderActivityTest {

    /**
     * Toolbar title expected for book_1. It is compared as an exact string, so it must match the
     * title the app gives that book, character for character.
     */
    public static final String BOOK_1 = "মিশকাত শরহে মিশকাতুল মাসাবীহ ১ম খণ্ড";

    /**
     * Runs both before and after each test, so a test never inherits premium, service or last-read
     * state from the test before it, whatever the run order.
     */
    @Before
    @After
    public void resetStatics() {
        ConnectionClass.premium = false;
        GlobalVariable.isIntentServiceRunning = false;
        GlobalVariable.isLastRead = false;
    }

    // What a finished download leaves: book_1 (exampleFileId1, two pages) in the app's files folder
    public static void putBook1() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The source path is relative to the test process's working directory. REPLACE_EXISTING
        // lets a test call this when book_1.pdf is already there without failing.
        Files.copy(new File("../stubs/data/books/exampleFileId1.pdf").toPath(),
                new File(app.getExternalFilesDir(null), "book_1.pdf").toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    // Starts the reader that the app asked for and waits until its book is loaded
    public static PdfReaderActivity openReader(Intent intent) throws Exception {
        // Fails with a clear class-name mismatch when the app started some other screen, rather
        // than failing later on a missing view.
        assertEquals(PdfReaderActivity.class.getName(), intent.getComponent().getClassName());
        PdfReaderActivity reader = Robolectric.buildActivity(PdfReaderActivity.class, intent).setup().get();
        PDFView pdfView = reader.findViewById(R.id.pdfView);
        // The page count stays 0 until the PDF has loaded, so the loop polls for it. Each round
        // runs the tasks queued on the main looper and then sleeps 10 ms, which caps the wait at
        // about 500 × 10 ms = 5 s. If the book never loads, the method still returns, and the
        // caller's assertions report the failure.
        for (int i = 0; i < 500 && pdfView.getPageCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return reader;
    }

    /**
     * page is zero-based: 0 is the first page, and 1 is the second and last page of the two-page
     * book. The two GONE checks confirm that neither the not-found panel nor the loading spinner
     * is left over the book.
     */
    public static void assertShowsBook1(PdfReaderActivity reader, int page) {
        PDFView pdfView = reader.findViewById(R.id.pdfView);
        assertEquals(BOOK_1, ((Toolbar) reader.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(2, pdfView.getPageCount());
        assertEquals(page, pdfView.getCurrentPage());
        assertEquals(View.GONE, reader.findViewById(R.id.not_found_layout).getVisibility());
        assertEquals(View.GONE, reader.findViewById(R.id.spin_kit).getVisibility());
    }

    private static HomeActivity startHome() {
        // Granted up front so the home screen's check for the notification permission passes
        // during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the posts queued during setup, so the list rows exist before tapFirstBook looks
        // them up.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static void tapFirstBook(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // findViewByPosition returns only a laid-out row, so this depends on the idle done in
        // startHome.
        list.getLayoutManager().findViewByPosition(0).performClick();
    }

    @Test
    public void freeUserOpensADownloadedBookThroughTheAd() throws Exception {
        putBook1();
        HomeActivity home = startHome();
        tapFirstBook(home);
        PdfReaderActivity reader = openReader(shadowOf(home).getNextStartedActivity());
        assertShowsBook1(reader, 0);
        // Free users get the banner. The premium half of the next test checks that it is hidden.
        assertEquals(View.VISIBLE, reader.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void withoutALoadedAdTheBookStillOpensAndForPremiumWithoutBanner() throws Exception {
        putBook1();
        HomeActivity home = startHome();
        tapFirstBook(home);
        // Takes the first tap's start off the queue, so the next getNextStartedActivity returns
        // the start made by the second tap.
        shadowOf(home).getNextStartedActivity();
        // the shown ad is used up and the next one has not loaded yet: the book opens without one
        tapFirstBook(home);
        assertShowsBook1(openReader(shadowOf(home).getNextStartedActivity()), 0);
        // Set after home is already built, so it only changes what the next tap and the reader
        // read.
        ConnectionClass.premium = true;
        tapFirstBook(home);
        PdfReaderActivity reader = openReader(shadowOf(home).getNextStartedActivity());
        assertShowsBook1(reader, 0);
        assertEquals(View.GONE, reader.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void lastReadReopensTheBookAtTheSavedPage() throws Exception {
        putBook1();
        HomeActivity home = startHome();
        tapFirstBook(home);
        PdfReaderActivity reader = openReader(shadowOf(home).getNextStartedActivity());
        ((PDFView) reader.findViewById(R.id.pdfView)).jumpTo(1);
        // The page is jumped to before finishing, so the saved position is page 1 (the second
        // page) and not the opening page 0.
        reader.finish();

        // The last-read button reopens the saved book. The later isLastRead check shows that the
        // flag is cleared again once the reader has opened.
        home.findViewById(R.id.fab_full_btn).performClick();
        PdfReaderActivity lastRead = openReader(shadowOf(home).getNextStartedActivity());
        assertShowsBook1(lastRead, 1);
        assertFalse(GlobalVariable.isLastRead);
    }

    @Test
    public void lastReadWithNoneSavedSaysSo() {
        HomeActivity home = startHome();
        home.findViewById(R.id.fab_full_btn).performClick();
        // A null here means no screen was started at all, and the toast text is the only reply.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.not_last_read), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingFileShowsNotFoundWhoseBackClosesTheReader() throws Exception {
        // book_3 was never copied into the files folder, so the reader finds no file for it. That
        // is why no page wait is needed here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfReaderActivity.class)
                .putExtra(GlobalVariable.BOOK_ID_, "3").putExtra(GlobalVariable.BOOK_TAG_, "book_3");
        PdfReaderActivity reader = Robolectric.buildActivity(PdfReaderActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.not_found_layout).getVisibility());
        assertEquals(View.GONE, reader.findViewById(R.id.spin_kit).getVisibility());
        reader.findViewById(R.id.back).performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void bookmarkActionAddsAndASecondTimeRemoves() throws Exception {
        putBook1();
        HomeActivity home = startHome();
        tapFirstBook(home);
        PdfReaderActivity reader = openReader(shadowOf(home).getNextStartedActivity());
        Toolbar toolbar = reader.findViewById(R.id.toolbar);

        // The same action toggles. The first call adds bookmark row 1, and the second call on the
        // same menu item removes it.
        toolbar.getMenu().performIdentifierAction(R.id.action_bookmark, 0);
        assertEquals(reader.getString(R.string.bookmark_added), ShadowToast.getTextOfLatestToast());
        assertTrue(GlobalVariable.getDatabase(reader).daoClass().getUserById(1));
        // Exactly one row is expected, so a second tap must not add a duplicate.
        assertEquals(1, GlobalVariable.getDatabase(reader).daoClass().getUsers().size());

        toolbar.getMenu().performIdentifierAction(R.id.action_bookmark, 0);
        assertEquals(reader.getString(R.string.bookmark_removed), ShadowToast.getTextOfLatestToast());
        assertFalse(GlobalVariable.getDatabase(reader).daoClass().getUserById(1));
        // Removing a bookmark leaves the reader open.
        assertFalse(reader.isFinishing());
    }
}
