/*
 * Checks which venture-capital tiles open a screen, first for a guest and then for a logged-in
 * user. tap lets the main looper run for two seconds, empties the started-intent queue, taps one
 * view and returns the short class name of what it started, or null. For a guest, a gated tile
 * leads to login, and an unopened tile starts nothing and shows a toast. After registerAndLogin,
 * the same intent builds a fresh activity whose tiles open their own screens.
 */
package com.zalmedor.modules.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The venture-capital page: gated tiles open their screens, the others are not open yet. */
@RunWith(AppTestRunner.class)
public class VentureCapitalActivityJobTest {

    private static String tap(VentureCapitalActivity screen, int id) {
        // Advances virtual time so work posted during startup runs before the queue is drained.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // earlier starts (login, the system's permission requests) are not this tap's
        }
        screen.findViewById(id).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Reads a single intent after the click; a tile that starts nothing yields null, which the
        // not-open check relies on.
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void tilesNeedLoginThenOpenTheirScreens() throws Exception {
        JobTestSupport.SERVER.getClass();
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).put("agree_service", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_venture_capital).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();

        VentureCapitalActivity guest = Robolectric.buildActivity(VentureCapitalActivity.class, opened).setup().get();
        assertEquals(".modules.user.activity.LoginActivity", tap(guest, R.id.ll_find_funds));
        assertEquals(null, tap(guest, R.id.ll_innovation_information));
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());

        JobTestSupport.registerAndLogin("13900001701", "abc123456");
        // A second instance is built from the home tap's intent after login; the guest instance is
        // not reused.
        VentureCapitalActivity user = Robolectric.buildActivity(VentureCapitalActivity.class, opened).setup().get();
        assertEquals(".modules.findproject.activity.FindProjectActivity", tap(user, R.id.ll_find_item));
        assertEquals(".modules.findcapital.activity.FindCapitalActivity", tap(user, R.id.ll_find_funds));
        assertEquals(".modules.innovation_program.activity.InnovationProgramActivity",
                tap(user, R.id.ll_venture_project));
    }
}
