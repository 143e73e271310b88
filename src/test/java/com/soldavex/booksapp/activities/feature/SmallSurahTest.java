/*
 * Moves from the small-surah topic list into one topic's verses, then checks the verse texts, the
 * copy and share actions, and how a verse with missing fields is shown. The first test reads the
 * shared stub database. The second writes its own one-verse database into a temporary folder and
 * points the system property at it, and the property is cleared after each test. row idles the
 * main looper first, so the adapter is bound before a row is taken.
 */
package com.soldavex.booksapp.activities.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.feature.smallSurah.SmallSuraActivity;
import com.soldavex.booksapp.activities.feature.smallSurah.SmallSurahCategoryActivity;

import jalvivo.mishkatsharifbangla.offline.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmallSurahTest {

    /**
     * Gives each test its own folder, which JUnit deletes afterwards, for a database file written
     * on the fly.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noDatabase() {
        System.clearProperty("firebase.database");
    }

    /**
     * Idles first because rows bind only after the queued data callback runs. Without the idle,
     * findViewHolderForAdapterPosition would return null, and itemView would throw.
     */
    private static View row(Activity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void topicsThenVersesCopyAndShare() {
        System.setProperty("firebase.database", new File("../stubs/data/firebase-database.json").getAbsolutePath());
        SmallSurahCategoryActivity topics = Robolectric.buildActivity(SmallSurahCategoryActivity.class).setup().get();
        View topic = row(topics, 0);
        // Three topics in the stub database, with Al-Ikhlas as the first row.
        assertEquals(3, ((RecyclerView) topics.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("Al-Ikhlas", text(topic, R.id.topic_name));

        // the interstitial loaded at start shows, and closing it opens the topic
        topic.performClick();
        Intent intent = shadowOf(topics).getNextStartedActivity();
        assertEquals(SmallSuraActivity.class.getName(), intent.getComponent().getClassName());
        // The topic name travels as the topicName extra. The verse screen uses it to pick which
        // topic's verses to load.
        assertEquals("Al-Ikhlas", intent.getStringExtra("topicName"));

        SmallSuraActivity verses = Robolectric.buildActivity(SmallSuraActivity.class, intent).setup().get();
        View verse = row(verses, 0);
        assertEquals("Al-Ikhlas", verses.getSupportActionBar().getTitle());
        // Four verses for this topic. Only the first row's texts are checked below.
        assertEquals(4, ((RecyclerView) verses.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("Surah Al-Ikhlas", text(verse, R.id.title_text));
        assertEquals("Say, He is Allah, the One.", text(verse, R.id.english_text));
        assertEquals("[112:1]", text(verse, R.id.ayat));

        verse.findViewById(R.id.copy).performClick();
        String copied = ((ClipboardManager) verses.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text is title, Arabic, English and the verse number, with a blank line
        // between each, followed by a store link built from the package name. The verse number
        // loses the square brackets it has on screen.
        assertTrue(copied, copied.startsWith("Surah Al-Ikhlas\n\nقُلْ هُوَ ٱللَّهُ أَحَدٌ\n\nSay, He is Allah, the One.\n\n112:1\n\n"));
        assertTrue(copied, copied.contains("Mishkat Sharif: https://play.google.com/store/apps/details?id=" + verses.getPackageName()));
        assertEquals(verses.getString(R.string.copied), ShadowToast.getTextOfLatestToast());

        verse.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(verses).getNextStartedActivity();
        // Sharing goes through a chooser, so the actual ACTION_SEND intent is read from the
        // chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Surah Al-Ikhlas", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text begins the same way as the copied text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Surah Al-Ikhlas\n\nقُلْ"));
    }

    @Test
    public void verseWithoutTitleOrNumberHidesThemAndSharesWithoutTitle() throws Exception {
        // The JSON holds a single topic T with one verse that has only arabicText and englishText,
        // and no title or verse number.
        File db = folder.newFile("db.json");
        Files.write(db.toPath(), "{\"feature\":{\"small_surah\":{\"T\":{\"1\":{\"arabicText\":\"a\",\"englishText\":\"e\"}}}}}"
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", db.getAbsolutePath());
        SmallSuraActivity verses = Robolectric.buildActivity(SmallSuraActivity.class,
                new Intent().putExtra("topicName", "T")).setup().get();
        View verse = row(verses, 0);
        // A verse with no title hides the title view rather than showing it empty. The same holds
        // for the verse number below.
        assertEquals(View.GONE, verse.findViewById(R.id.title_text).getVisibility());
        assertEquals(View.GONE, verse.findViewById(R.id.ayat).getVisibility());
        verse.findViewById(R.id.share).performClick();
        Intent send = shadowOf(verses).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Without a title, the shared text starts straight with the Arabic text, then a blank line
        // and the English text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("a\n\ne\n\n"));
    }
}
