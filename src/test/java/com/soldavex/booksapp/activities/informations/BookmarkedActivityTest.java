/*
 * Checks the bookmarks list from two starting points: a bookmark made through the reader's toolbar
 * action, and a row inserted straight into the database. It also checks the empty state. A listed
 * bookmark opens the reader on the first page, a quick second tap still opens the book, and an
 * empty list shows a not-found panel whose back button starts the home screen. The reader helpers
 * come from PdfReaderActivityTest, and premium and last-read are reset around each test.
 */
package com.soldavex.booksapp.activities.informations;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.HomeActivity;
import com.soldavex.booksapp.activities.PdfReaderActivity;
import com.soldavex.booksapp.activities.PdfReaderActivityTest;
import com.soldavex.booksapp.database.entity.User;
import com.soldavex.booksapp.global.ConnectionClass;
import com.soldavex.booksapp.global.GlobalVariable;

import jalvivo.mishkatsharifbangla.offline.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookmarkedActivityTest {

    @Before
    @After
    public void resetStatics() {
        ConnectionClass.premium = false;
        GlobalVariable.isLastRead = false;
    }

    private static BookmarkedActivity startBookmarks() {
        BookmarkedActivity bookmarks = Robolectric.buildActivity(BookmarkedActivity.class).setup().get();
        // Lets the database query finish and the list bind before rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        return bookmarks;
    }

    @Test
    public void bookmarkAddedInTheReaderIsListedAndOpensTheBook() throws Exception {
        PdfReaderActivityTest.putBook1();
        // The reader intent is built by hand with the same id, tag and title extras the home
        // screen sends, so this test does not depend on the home list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfReaderActivity.class)
                .putExtra(GlobalVariable.BOOK_ID_, "1").putExtra(GlobalVariable.BOOK_TAG_, "book_1")
                .putExtra(GlobalVariable.TOOLBAR_TITLE_, PdfReaderActivityTest.BOOK_1);
        PdfReaderActivity reader = PdfReaderActivityTest.openReader(intent);
        ((Toolbar) reader.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_bookmark, 0);

        BookmarkedActivity bookmarks = startBookmarks();
        assertEquals(View.GONE, bookmarks.findViewById(R.id.not_found_layout).getVisibility());
        RecyclerView list = bookmarks.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals(PdfReaderActivityTest.BOOK_1, ((TextView) row.findViewById(R.id.book_name)).getText().toString());

        row.performClick();
        // A bookmark opens its book on the first page (page 0), not at any saved position.
        PdfReaderActivityTest.assertShowsBook1(PdfReaderActivityTest.openReader(shadowOf(bookmarks).getNextStartedActivity()), 0);
    }

    @Test
    public void aTapBeforeTheNextAdHasLoadedStillOpensTheBook() {
        // Seeds bookmark id 1 for book_1 directly in the database, so the test needs no reader and
        // no PDF file.
        GlobalVariable.getDatabase(RuntimeEnvironment.getApplication()).daoClass()
                .insertUser(new User(1, PdfReaderActivityTest.BOOK_1, "book_1", "url"));
        BookmarkedActivity bookmarks = startBookmarks();
        RecyclerView list = bookmarks.findViewById(R.id.recycler_view);
        View row = list.getLayoutManager().findViewByPosition(0);
        // the first tap shows the loaded ad; the second comes before the next ad has loaded
        row.performClick();
        row.performClick();
        // Both taps must queue a reader start, and getNextStartedActivity takes them off in order,
        // one per round.
        for (int tap = 0; tap < 2; tap++) {
            assertEquals(PdfReaderActivity.class.getName(),
                    shadowOf(bookmarks).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void emptyListShowsNotFoundWhoseBackGoesHome() {
        BookmarkedActivity bookmarks = startBookmarks();
        RecyclerView list = bookmarks.findViewById(R.id.recycler_view);
        // The adapter exists but holds zero rows, and the not-found panel is what the user sees.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.not_found_layout).getVisibility());
        bookmarks.findViewById(R.id.back).performClick();
        // Back here starts the home screen rather than only finishing the list.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(bookmarks).getNextStartedActivity().getComponent().getClassName());
    }
}
