/*
 * Logs a user in, opens the interpersonal tab (pager index 2) and checks that the network and
 * talent-pool fragments toggle by one being hidden while the other shows. The underline views v1
 * and v2 follow the selected tab. find looks up each fragment by class among the activity's
 * fragments, and tap idles the main looper after each click.
 */
package com.zalmedor.modules.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.interpersonalnetwork.fragment.NewInterPersonalNetworkFragment;
import com.zalmedor.modules.interpersonalnetwork.fragment.TalentPoolFragment;
import com.zalmedor.modules.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The interpersonal tab switches between the network and the talent pool. */
@RunWith(AppTestRunner.class)
public class MainInterpersonalNetworkFragmentJobTest {

    /**
     * Returns the first fragment of that class in the activity's own fragment manager; it fails
     * with the class's simple name when none is there, so both fragments must be attached at that
     * level.
     */
    private static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void switchesNetworkAndTalentPool() throws Exception {
        JobTestSupport.registerAndLogin("13900001407", "abc123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_interpersonal_network));
        assertEquals(2, main.vp.getCurrentItem());
        NewInterPersonalNetworkFragment network = find(main, NewInterPersonalNetworkFragment.class);
        TalentPoolFragment talents = find(main, TalentPoolFragment.class);
        // On entry the network is shown and the talent pool is hidden.
        assertFalse(network.isHidden());
        assertTrue(talents.isHidden());

        tap(main.findViewById(R.id.tvTalentPoolTab));
        // Polled because the hide/show change may commit after the tap returns.
        JobTestSupport.waitUntil(() -> network.isHidden() && !talents.isHidden());
        assertEquals(View.VISIBLE, main.findViewById(R.id.v2).getVisibility());
        // The underline moves with the tab: v2 shows and v1 is gone.
        assertEquals(View.GONE, main.findViewById(R.id.v1).getVisibility());

        tap(main.findViewById(R.id.tvInterpersonalTab));
        JobTestSupport.waitUntil(() -> !network.isHidden() && talents.isHidden());
        // Returning to the network tab brings back the v1 underline.
        assertEquals(View.VISIBLE, main.findViewById(R.id.v1).getVisibility());
    }

    /** A tap, then the main looper runs on (ButterKnife takes the next tap only after that). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
