/*
 * Loads the other-apps grid from a stub JSON database named in a system property, then follows a
 * row into the details screen. It checks the grid shape, the texts, the install links, the
 * screenshot slider cycling and the fallback to the publisher page when the link is unusable. The
 * property is cleared after each test so other test classes do not read the stub database.
 */
package com.soldavex.booksapp.activities.feature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.feature.allApps.AllAppsDetailsActivity;
import com.soldavex.booksapp.fragments.home.AllAppsFragment;

import jalvivo.mishkatsharifbangla.offline.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllAppsTest {

    /**
     * Clears the property even after a failed assertion, because System properties are
     * process-wide and would leak into later tests.
     */
    @After
    public void noDatabase() {
        System.clearProperty("firebase.database");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void gridFromTheDatabaseAndDetailsWithSliderAndInstallLink() {
        // Set before the fragment is created, so its first database read uses the stub file.
        System.setProperty("firebase.database", new File("../stubs/data/firebase-database.json").getAbsolutePath());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment is placed in a bare host activity. commitNow attaches it synchronously, so
        // its views exist before the idle that follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AllAppsFragment()).commitNow();
        // Lets the queued database callback fill the grid before it is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = host.findViewById(R.id.recycler_view);
        // Two columns holding three apps means the grid has two rows, with the second only half
        // filled.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Sample Quran Reader", text(first, R.id.app_name));
        assertEquals("Read the Quran offline.", text(first, R.id.short_desc));
        // A tap on the row's install button starts an intent whose data is the Play Store link for
        // that app. The tap on the row itself follows.
        first.findViewById(R.id.install_now).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.quranreader",
                shadowOf(host).getNextStartedActivity().getDataString());

        first.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AllAppsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The details screen is built from the exact intent the row started, so it receives the
        // extras the grid really sends.
        AllAppsDetailsActivity details = Robolectric.buildActivity(AllAppsDetailsActivity.class, intent).setup().get();
        View page = details.getWindow().getDecorView();
        assertEquals("Sample Quran Reader", details.getSupportActionBar().getTitle());
        assertEquals("Sample Quran Reader", text(page, R.id.app_name));
        assertEquals("Read the Quran offline.", text(page, R.id.short_desc));
        // The long description is compared with the extra that was passed in, not with a literal,
        // so it checks only that the text is carried through unchanged.
        assertEquals(intent.getStringExtra("detailedDesc"), text(page, R.id.long_desc));

        // three screenshots of eight are set: a tap shows the next, the fourth tap is back at the first
        ViewGroup slider = details.findViewById(R.id.image_slider);
        // Index 1 is the slider's title text view, so this depends on the slider's child order.
        TextView slideTitle = (TextView) slider.getChildAt(1);
        assertEquals(details.getString(R.string.slide_1), slideTitle.getText().toString());
        // Two taps move from the first slide to the third. A third tap wraps back to slide 1,
        // because only three screenshots are set.
        slider.performClick();
        slider.performClick();
        assertEquals(details.getString(R.string.slide_3), slideTitle.getText().toString());
        slider.performClick();
        assertEquals(details.getString(R.string.slide_1), slideTitle.getText().toString());

        details.findViewById(R.id.install_now).performClick();
        Intent install = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.quranreader", install.getDataString());
    }

    @Test
    public void installWithoutAValidLinkOpensThePublisherPage() {
        // The app URL is not a link, so the install button cannot use it.
        Intent intent = new Intent().putExtra("appName", "X").putExtra("appUrl", "not a link");
        // Fills img1 through img8, the eight image extras the details screen takes.
        for (int i = 1; i <= 8; i++) {
            intent.putExtra("img" + i, "");
        }
        AllAppsDetailsActivity details = Robolectric.buildActivity(AllAppsDetailsActivity.class, intent).setup().get();
        details.findViewById(R.id.install_now).performClick();
        // The fallback target is the publisher page rather than an app page.
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Publisher",
                shadowOf(details).getNextStartedActivity().getDataString());
    }
}
