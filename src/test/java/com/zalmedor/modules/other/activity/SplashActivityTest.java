/*
 * Covers SplashActivity's first-run consent dialog in three cases: agreeing, refusing, and a later
 * start with consent already stored. The agree_service preference is both input and observed
 * result. Agreeing sets it and opens MainActivity, refusing leaves it false and starts nothing,
 * and a stored true skips the dialog.
 */
package com.zalmedor.modules.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartAsksForConsentThenOpensMain() {
        // Confirms the test runner built the app's own application class, under which the splash
        // flow runs.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The dialog is already showing after setup, with no click needed, because no consent is
        // stored yet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_agree).performClick();

        SharedPreferencesHelper prefs = new SharedPreferencesHelper(splash);
        assertEquals(true, prefs.get("agree_service", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.zalmedor.modules.main.activity.MainActivity", next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingTheAgreementLeavesWithoutConsent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();

        assertFalse((Boolean) new SharedPreferencesHelper(splash).get("agree_service", false));
        // A null here means refusing starts no screen before the splash finishes.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartsGoStraightToMain() {
        // Stored before the activity is built, since the splash screen reads it while starting.
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).put("agree_service", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals("com.zalmedor.modules.main.activity.MainActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
