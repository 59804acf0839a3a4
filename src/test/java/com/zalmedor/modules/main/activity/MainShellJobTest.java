/*
 * Drives MainActivity as a visitor through Robolectric. Tab taps move the pager, and a tap on the
 * mine tab starts LoginActivity instead. Dropping the active network and broadcasting the
 * connectivity change brings up the error banner, and two back presses finish the screen. The
 * private helpers wrap each click with a main-looper idle, send back as a down/up key pair, and
 * drain the started-activity queue to find one screen.
 */
package com.zalmedor.modules.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.os.Looper;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.user.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The main shell's bottom tabs, login gate, network banner and back-twice-to-exit. */
@RunWith(AppTestRunner.class)
public class MainShellJobTest {

    @Test
    public void visitorSwitchesTabsIsSentToLoginAndExitsWithBackTwice() {
        JobTestSupport.SERVER.baseUrl();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        tap(main.findViewById(R.id.ll_classify));
        assertEquals(1, main.vp.getCurrentItem());
        tap(main.findViewById(R.id.ll_mine));
        started(main, LoginActivity.class);
        // The mine tab needs a login, so the pager stays on index 1, where the classify tap left
        // it.
        assertEquals(1, main.vp.getCurrentItem());

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection once the broadcast below reaches the activity.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // The banner can change after the broadcast returns, so this polls instead of asserting at
        // once.
        JobTestSupport.waitUntil(() -> main.findViewById(R.id.ll_net_error).getVisibility() == View.VISIBLE);

        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The first back press only shows the toast, so the activity must still be running.
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    /** The activity the screen started last of that class (the system's permission request may come first). */
    private static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity removes each intent it returns, so intents up to and including
        // the match are consumed and a later call will not see them again.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    private static void pressBack(Activity a) {
        // Both events are sent because an activity tracks back on key down and handles it on key
        // up; a down alone would not trigger the exit logic.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A tap, then the main looper runs on (ButterKnife takes the next tap only after that). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
