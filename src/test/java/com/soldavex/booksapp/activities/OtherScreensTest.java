/*
 * Robolectric tests for screens and helpers outside the home screen. The salat calendar and
 * support screens must install their toolbar as the action bar, and the dua and salat calendar
 * adapters must bind the six fields of a dua and report taps. The no-internet dialog's confirm
 * button must start the requested activity without animation.
 */
package com.soldavex.booksapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.soldavex.booksapp.activities.feature.calendar.SalatCalendarActivity;
import com.soldavex.booksapp.activities.informations.SupportUs;
import com.soldavex.booksapp.adapters.DuaAdapter;
import com.soldavex.booksapp.adapters.SalatCalendarAdapter;
import com.soldavex.booksapp.global.ReusableMethods;
import com.soldavex.booksapp.models.firebase.FirebaseDuaModel;

import jalvivo.mishkatsharifbangla.offline.R;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void salatCalendarAndSupportUsOpenWithTheirToolbar() {
        // each toolbar is the action bar: it shows the screen's title; the calendar's has the up button
        SalatCalendarActivity calendar = Robolectric.buildActivity(SalatCalendarActivity.class).setup().get();
        Toolbar bar = calendar.findViewById(R.id.toolbar);
        assertEquals(calendar.getTitle(), bar.getTitle());
        assertNotNull(bar.getNavigationIcon());
        SupportUs support = Robolectric.buildActivity(SupportUs.class).setup().get();
        assertEquals(support.getTitle(), ((Toolbar) support.findViewById(R.id.toolbar)).getTitle());
    }

    /**
     * View ids listed in the same order as the expected texts below, so index i of both arrays
     * describes the same field.
     */
    private static final int[] FIELDS = {R.id.name, R.id.arabic_text, R.id.bangla_text, R.id.bangla_translation,
            R.id.english_translation, R.id.importance};

    @Test
    public void duaAndSalatCalendarAdaptersShowTheirItems() {
        // A bare host activity supplies the context, and a RecyclerView set as its content gets
        // laid out so rows are created.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        FirebaseDuaModel dua = new FirebaseDuaModel();
        dua.name = "name";
        dua.arabicText = "arabic";
        dua.banglaText = "bangla";
        dua.banglaTranslation = "bangla translation";
        dua.englishTranslation = "english translation";
        dua.importance = "importance";
        ArrayList<FirebaseDuaModel> items = new ArrayList<>(Collections.singletonList(dua));
        ArrayList<Object> tapped = new ArrayList<>();
        // Both adapters get the same one-item list, so each row must show the same six texts. The
        // listener records whichever item it is handed.
        for (RecyclerView.Adapter<?> adapter : new RecyclerView.Adapter<?>[]{
                new DuaAdapter(items, (item, position) -> tapped.add(item)),
                new SalatCalendarAdapter(items, (item, position) -> tapped.add(item))}) {
            list.setAdapter(adapter);
            // Idling lets the RecyclerView lay out, so the holder at position 0 exists.
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            String[] expected = {"name", "arabic", "bangla", "bangla translation", "english translation", "importance"};
            for (int i = 0; i < FIELDS.length; i++) {
                assertEquals(expected[i], ((TextView) row.findViewById(FIELDS[i])).getText().toString());
            }
            // One click per adapter records two taps in total, and the second must be the very dua
            // object, not a copy.
            row.performClick();
        }
        assertEquals(2, tapped.size());
        assertSame(dua, tapped.get(1));
    }

    @Test
    public void noInternetDialogRefreshOpensTheGivenActivity() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The dialog is shown on this activity, with SupportUs passed as the class that refresh
        // should open.
        ReusableMethods.showNoInternetDialog(activity, SupportUs.class);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.no_internet), dialog.getTitleText());
        dialog.findViewById(R.id.confirm_button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SupportUs.class.getName(), intent.getComponent().getClassName());
        // Masking with the flag checks that it is set, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, intent.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }
}
