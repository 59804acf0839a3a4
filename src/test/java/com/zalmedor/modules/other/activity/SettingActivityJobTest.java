/*
 * Walks from the Mine tab to settings, checks for an update, and logs out, then checks what logout
 * leaves behind. Every click goes through tap, so queued main-looper work runs between taps.
 * Screens are found through started, which skips other intents queued on the same activity. The
 * login token is read before logout so the server store can be asked afterwards whether it still
 * names a user.
 */
package com.zalmedor.modules.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.modules.user.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, reached from the Mine tab: check for an update, then log out. */
@RunWith(AppTestRunner.class)
public class SettingActivityJobTest {

    @Test
    public void checksUpdateAndLogsOut() throws Exception {
        JobTestSupport.registerAndLogin("13900001403", "abc123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_mine));
        tap(main.findViewById(R.id.iv_left));
        Intent open = started(main, SettingActivity.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(setting);
        String token = (String) prefs.get("token", "");

        tap(setting.findViewById(R.id.ll_check_update));
        JobTestSupport.waitUntil(() -> "已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));

        tap(setting.findViewById(R.id.bt_login_out));
        Dialog tip = ShadowDialog.getLatestDialog();
        tap(tip.findViewById(R.id.bt_dial));
        // Logout finishes later; the cleared phone preference is the signal that it is done, while
        // the consent flag must survive it.
        JobTestSupport.waitUntil(() -> "".equals(prefs.get("phone", "")));
        assertEquals(true, prefs.get("agree_service", false));
        assertNull(JobTestSupport.SERVER.store.userIdForToken(token));
        started(setting, LoginActivity.class);
    }

    /** The activity the screen started last of that class (the system's permission request may come first). */
    private static Intent started(Activity from, Class<?> screen) {
        // Each call removes an intent from the queue, so non-matching ones are discarded; the
        // first match is returned, and an empty queue ends the loop.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /** A tap, then the main looper runs on (ButterKnife takes the next tap only after that). */
    private static void tap(View v) {
        v.performClick();
        // Runs everything already queued on the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
