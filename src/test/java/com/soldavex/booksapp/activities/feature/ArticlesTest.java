/*
 * Loads the article list from the stub JSON database and checks its order and first row. It then
 * taps two rows, one before the ad has loaded and one after, and both start the article screen. It
 * checks that the article screen shows the title, body, video link and reference link from the
 * intent. A second test destroys the list screen before its data arrives and checks that the list
 * stays empty. The database property is set before each test and cleared after it.
 */
package com.soldavex.booksapp.activities.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.feature.article.ArticleCategoryActivity;
import com.soldavex.booksapp.activities.feature.article.Articlectivity;

import jalvivo.mishkatsharifbangla.offline.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @Before
    public void database() {
        System.setProperty("firebase.database", new File("../stubs/data/firebase-database.json").getAbsolutePath());
    }

    @After
    public void noDatabase() {
        System.clearProperty("firebase.database");
    }

    @Test
    public void listNewestFirstAndTapOpensTheArticle() {
        ArticleCategoryActivity activity = Robolectric.buildActivity(ArticleCategoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Three articles come from the stub database. The first row being this title is what
        // "newest first" means here, so the list order is what is being checked.
        assertEquals(3, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.topic_name);
        assertEquals("Kindness to Neighbours", first.getText().toString());

        // no ad loaded yet: the article opens at once; then through the loaded ad
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // This intent is kept and later used to build the article screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Articlectivity.class.getName(), intent.getComponent().getClassName());
        // The idle lets the ad load, so the tap on row 2 goes through the loaded ad and still
        // starts the article, as the TITLE extra shows.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("The Virtue of Seeking Knowledge",
                shadowOf(activity).getNextStartedActivity().getStringExtra("TITLE"));

        Articlectivity article = Robolectric.buildActivity(Articlectivity.class, intent).setup().get();
        assertEquals("Kindness to Neighbours", article.getSupportActionBar().getTitle());
        assertEquals("Kindness to Neighbours", ((TextView) article.findViewById(R.id.title)).getText().toString());
        assertEquals("A short article on good manners with neighbours and the people around us.",
                ((TextView) article.findViewById(R.id.long_desc)).getText().toString());
        assertEquals("https://example.com/videos/neighbours", ((TextView) article.findViewById(R.id.video_url)).getText().toString());
        // The external link is shown after the localized reference label and a single space.
        assertEquals(article.getString(R.string.reference) + " https://example.com/articles/neighbours",
                ((TextView) article.findViewById(R.id.external_url)).getText().toString());
    }

    @Test
    public void closedBeforeTheArticlesArriveItsListStaysAlone() {
        // Only create() is run, not setup(), so the screen is destroyed before the idle that would
        // deliver the articles.
        ActivityController<ArticleCategoryActivity> controller = Robolectric.buildActivity(ArticleCategoryActivity.class).create();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // A null adapter shows that data arriving after destroy was not bound to the destroyed
        // screen's list.
        assertNull(list.getAdapter());
    }
}
