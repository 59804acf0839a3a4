/*
 * Registers and logs a user in, then adds one collection through the API with the saved token. It
 * opens the Mine tab (pager index 4) and waits for the server-fed fields: a collection count of 1,
 * the phone as the name and a "0.00" balance. It also checks that "6" ends up under shop_status in
 * shared preferences.
 */
package com.zalmedor.modules.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.os.Looper;
import android.view.View;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The Mine tab shows the logged-in user's profile, balance and counters from the server. */
@RunWith(AppTestRunner.class)
public class MineTabJobTest {

    @Test
    public void mineTabShowsProfileAndCounters() throws Exception {
        JobTestSupport.registerAndLogin("13900001401", "abc123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String token = (String) new SharedPreferencesHelper(main).get("token", "");
        // The collection is posted before the Mine tab is opened, and its count is expected to
        // show 1 afterwards.
        JobTestSupport.call("POST", "api/user/collection", "{\"itemId\":\"1\",\"type\":1,\"title\":\"t\"}", token);

        tap(main.findViewById(R.id.ll_mine));
        assertEquals(4, main.vp.getCurrentItem());
        TextView collected = main.findViewById(R.id.tv_collect_goods_amount);
        // Profile and counters arrive asynchronously, so both fields are polled.
        JobTestSupport.waitUntil(() -> "1".equals(collected.getText().toString()));
        TextView name = main.findViewById(R.id.tv_name);
        JobTestSupport.waitUntil(() -> "13900001401".equals(name.getText().toString()));
        assertEquals("0.00", ((TextView) main.findViewById(R.id.tv_account_balance)).getText().toString());
        // shop_status is read back as a string; a freshly registered user is expected to hold "6".
        assertEquals("6", new SharedPreferencesHelper(main).get("shop_status", ""));
    }

    /** A tap, then the main looper runs on (ButterKnife takes the next tap only after that). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
