package com.zalmedor.modules.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The workbench tab switches between messages and the demand centre. */
@RunWith(AppTestRunner.class)
public class WorkbenchFragmentJobTest {

    @Test
    public void switchesMessagesAndDemandCentre() throws Exception {
        JobTestSupport.registerAndLogin("13900001405", "abc123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_message));
        assertEquals(3, main.vp.getCurrentItem());
        View workbench = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkbenchFragment) workbench = f.getView();
        }
        ViewPager2 pages = workbench.findViewById(R.id.vp);

        tap(workbench.findViewById(R.id.tv_demand_center));
        assertEquals(1, pages.getCurrentItem());
        tap(workbench.findViewById(R.id.tv_message));
        assertEquals(0, pages.getCurrentItem());

        // Other screens (e.g. a paid bid) send the user to the bids received in the demand centre.
        tap(main.findViewById(R.id.ll_home));
        EventBus.getDefault().post("workbench-bids-received");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.vp.getCurrentItem());
        assertEquals(1, pages.getCurrentItem());
    }

    /** A tap, then the main looper runs on (ButterKnife takes the next tap only after that). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
