/*
 * Checks the taker's side of a picked bid. A publisher publishes the demand and picks the bid
 * through direct API calls, and the taker follows the demand from the demand centre's signed-up
 * tab into its detail screen. The first test shows that the detail holds back cancel, start and
 * complete while the escrow is unpaid. It then marks the escrow paid in the fake server's store
 * with payEscrow and drives start and complete. The second test pays up front and cancels. Both
 * tests also assert the server's demand, escrow and tender rows.
 */
package com.zalmedor.modules.demand.center.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivity;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A demand whose publisher picked my bid shows under "signed up". Its escrow stays unpaid here, so
 * the demand stays at 选标中 and the detail offers none of cancel / start / complete (they need status 2 and on).
 * Once the escrow is paid (by the test: nothing here pays) the taker starts and completes the task, or cancels it.
 */
@RunWith(AppTestRunner.class)
public class DemandSignupListFragmentJobTest {

    @Test
    public void pickedDemandIsListedAndWaitsForTheEscrow() throws Exception {
        // The publisher only needs a token; the logged-in user is the taker, whose token and
        // user_id are read back from shared preferences.
        String publisher = DemandDetailActivityJobTest.tokenOf("13710003301");
        String demandId = DemandDetailActivityJobTest.publish(publisher, "签约测试需求");
        DemandDetailActivityJobTest.loginAs("13710003302");
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        String tenderId = DemandDetailActivityJobTest.bid((String) prefs.get("token", ""), demandId, "");
        // The publisher picks the bid: an escrow order that nothing can pay.
        JobTestSupport.call("PUT", "api/operate/demand/hosting/money", "{\"demandId\":\"" + demandId
                + "\",\"paymentAmount\":\"500.00\",\"signatoryTenderId\":\"" + tenderId + "\",\"takerId\":\""
                + prefs.get("user_id", "") + "\"}", publisher);

        // Message tab, then demand centre, then the signed-up tab, as a user would tap; the
        // fragments appear asynchronously, so the list is found by polling.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_message).performClick();
        main.findViewById(R.id.tv_demand_center).performClick();
        DemandDetailActivityJobTest.later();
        main.findViewById(R.id.tv_signup).performClick();
        // A one-element array lets the lambda keep the fragment it finds, since captured locals
        // must be effectively final.
        DemandSignupListFragment[] signup = new DemandSignupListFragment[1];
        // The fragment can exist before its view is created, so both must be present before the
        // list is read.
        JobTestSupport.waitUntil(() -> (signup[0] = find(main.getSupportFragmentManager().getFragments())) != null
                && signup[0].getView() != null);
        RecyclerView list = signup[0].getView().findViewById(R.id.rv);
        // Exactly one row: the only demand this taker signed up for.
        JobTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        DemandDetailActivityJobTest.later();
        DemandDetailActivityJobTest.row(list, 0).performClick();

        // The controller is kept so the activity can later be paused and resumed.
        ActivityController<DemandDetailActivity> controller = Robolectric.buildActivity(DemandDetailActivity.class,
                DemandDetailActivityJobTest.started(main, DemandDetailActivity.class)).setup();
        DemandDetailActivity detail = controller.get();
        // While the escrow is unpaid, the demand stays at demandStatus "1" and the progress label
        // reads 选标中.
        JobTestSupport.waitUntil(() -> "进度-选标中".equals(status(detail)));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_cancel_order).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_start_task).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_complete_task).getVisibility());
        // demand is the store's own object, the same one payEscrow mutates, so later reads of it
        // see server-side changes without a new lookup.
        JsonObject demand = JobTestSupport.SERVER.store.table("demand").get(demandId);
        assertEquals("1", demand.get("demandStatus").getAsString());

        // the escrow paid (test-only): start, then complete the task
        payEscrow(demandId);
        // The test relies on pause and resume to make the screen reload the demand, now at status
        // 2, which brings in the cancel button.
        controller.pause().resume();
        JobTestSupport.waitUntil(() -> "进度-任务待进行".equals(status(detail)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_cancel_order).getVisibility());
        DemandDetailActivityJobTest.later();
        // Starting moves the demand from 2 to 3 on the server and changes the label to 任务进行中.
        detail.findViewById(R.id.btn_start_task).performClick();
        JobTestSupport.waitUntil(() -> "进度-任务进行中".equals(status(detail)));
        assertEquals("任务已开始", ShadowToast.getTextOfLatestToast());
        assertEquals("3", demand.get("demandStatus").getAsString());
        DemandDetailActivityJobTest.later();
        detail.findViewById(R.id.btn_complete_task).performClick();
        // Completing asks for confirmation first. Tapping 确认 sends the request that moves the
        // demand to 4 and sets verifyStatus to 1, after which the audit button shows.
        DemandDetailActivityJobTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        JobTestSupport.waitUntil(() -> "进度-验收待付款".equals(status(detail)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_audit_task).getVisibility());
        assertEquals("4", demand.get("demandStatus").getAsString());
        assertEquals(1, demand.get("verifyStatus").getAsInt());
    }

    @Test
    public void takerCancelsAPaidTask() throws Exception {
        String publisher = DemandDetailActivityJobTest.tokenOf("13770003301");
        String demandId = DemandDetailActivityJobTest.publish(publisher, "取消测试需求");
        DemandDetailActivityJobTest.loginAs("13770003302");
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        String tenderId = DemandDetailActivityJobTest.bid((String) prefs.get("token", ""), demandId, "");
        JobTestSupport.call("PUT", "api/operate/demand/hosting/money", "{\"demandId\":\"" + demandId
                + "\",\"paymentAmount\":\"500.00\",\"signatoryTenderId\":\"" + tenderId + "\",\"takerId\":\""
                + prefs.get("user_id", "") + "\"}", publisher);
        // Paid before the screen opens, so the detail offers cancel from its first load.
        JsonObject escrow = payEscrow(demandId);

        // as the signed-up list opens it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DemandDetailActivity.class)
                .putExtra("id", demandId).putExtra("detailType", DemandDetailActivity.DETAIL_SIGNUP);
        // Opened with DETAIL_SIGNUP, the detail type the signed-up list uses.
        DemandDetailActivity detail = Robolectric.buildActivity(DemandDetailActivity.class, open).setup().get();
        JobTestSupport.waitUntil(() -> detail.findViewById(R.id.btn_cancel_order).getVisibility() == View.VISIBLE);
        DemandDetailActivityJobTest.later();
        detail.findViewById(R.id.btn_cancel_order).performClick();
        DemandDetailActivityJobTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        // Cancelling puts the demand back to bid selection.
        JobTestSupport.waitUntil(() -> "进度-选标中".equals(status(detail)));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_start_task).getVisibility());
        // The cancelled escrow ends at status 5 and the picked tender at state 3; escrow is the
        // store's object, so it already reflects the server's update.
        assertEquals(5, escrow.get("status").getAsInt());
        assertEquals(3, JobTestSupport.SERVER.store.table("demandTender").get(tenderId).get("state").getAsInt());
    }

    /**
     * Test-only payment (the project owner's one exception): the demand's escrow becomes paid and the demand
     * waits for the task to start (status 2), as a settled WeChat payment would leave them.
     */
    private static JsonObject payEscrow(String demandId) {
        JobTestSupport.quiet();
        // The escrow row is found through the orderId that picking the bid wrote onto the demand.
        JsonObject demand = JobTestSupport.SERVER.store.table("demand").get(demandId);
        JsonObject escrow = JobTestSupport.SERVER.store.table("demandEscrow").get(demand.get("orderId").getAsLong());
        // Both stored objects are written in place, with demandStatus as a string like the other
        // states the tests assert.
        escrow.addProperty("status", 2);
        demand.addProperty("demandStatus", "2");
        return escrow;
    }

    /**
     * Returns the progress label's whole text, such as "进度-选标中", which the waits compare exactly.
     */
    private static String status(DemandDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.tv_demandStatus)).getText().toString();
    }

    /**
     * Searches depth first: each fragment is checked, then its child fragments. It returns the
     * first match in list order, or null so that waitUntil keeps polling.
     */
    private static DemandSignupListFragment find(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof DemandSignupListFragment) return (DemandSignupListFragment) f;
            // Children are searched only for added fragments.
            DemandSignupListFragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments()) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
