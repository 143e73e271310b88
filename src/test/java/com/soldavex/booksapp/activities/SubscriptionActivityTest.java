/*
 * Follows the subscribe button from the home screen into the subscription screen. It checks that a
 * purchase attempt in this environment ends in the billing-unavailable dialog, without premium
 * being granted and without closing the screen. The close button then finishes the screen. Both
 * premium and locked are reset afterwards so later tests start unlocked and free.
 */
package com.soldavex.booksapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.soldavex.booksapp.activities.Subscription.SubscriptionActivity;
import com.soldavex.booksapp.global.ConnectionClass;

import jalvivo.mishkatsharifbangla.offline.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    /**
     * Runs after each test, because the subscription flow can change these static flags and they
     * persist across tests in the same process.
     */
    @After
    public void tearDown() {
        ConnectionClass.premium = false;
        ConnectionClass.locked = false;
    }

    @Test
    public void subscribeFromHomeEndsUnpaidAndCloseFinishes() throws Exception {
        // Registers StatFs figures for the data directory so that a StatFs lookup on that path,
        // while home is set up, gets the registered figures.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 1_000_000, 1_000_000);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_subscribe).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), intent.getComponent().getClassName());

        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        subscription.findViewById(R.id.subscribe_now_btn).performClick();
        SweetAlertDialog dialog = null;
        // The dialog appears only after queued and background work has finished. Each round idles
        // the main looper and then checks for the latest dialog, sleeping 20 ms only while none is
        // there, so the wait is capped at about 250 × 20 ms = 5 s.
        for (int i = 0; i < 250 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            if (dialog == null) {
                Thread.sleep(20);
            }
        }
        assertNotNull(dialog);
        // The title tells this dialog apart from any other SweetAlertDialog.
        assertEquals(subscription.getString(R.string.billing_unavailable_title), dialog.getTitleText());
        // Billing did not complete, so the user stays free.
        assertFalse(ConnectionClass.premium);
        // The screen stays open behind the dialog. Only the explicit close button below finishes
        // it.
        assertFalse(subscription.isFinishing());

        subscription.findViewById(R.id.close).performClick();
        assertTrue(subscription.isFinishing());
    }
}
