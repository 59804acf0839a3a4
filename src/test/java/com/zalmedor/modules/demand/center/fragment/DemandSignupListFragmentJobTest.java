package com.zalmedor.modules.demand.center.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * Job 33: a demand whose publisher picked my bid shows under "signed up". Its escrow stays unpaid here, so
 * the demand stays at 选标中 and the detail offers none of cancel / start / complete (they need status 2 and on).
 */
@RunWith(AppTestRunner.class)
public class DemandSignupListFragmentJobTest {

    @Test
    public void pickedDemandIsListedAndWaitsForTheEscrow() throws Exception {
        String publisher = DemandDetailActivityJobTest.tokenOf("13710003301");
        String demandId = DemandDetailActivityJobTest.publish(publisher, "签约测试需求");
        DemandDetailActivityJobTest.loginAs("13710003302");
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        String tenderId = DemandDetailActivityJobTest.bid((String) prefs.get("token", ""), demandId, "");
        // The publisher picks the bid (job 35): an escrow order that nothing can pay.
        JobTestSupport.call("PUT", "api/operate/demand/hosting/money", "{\"demandId\":\"" + demandId
                + "\",\"paymentAmount\":\"500.00\",\"signatoryTenderId\":\"" + tenderId + "\",\"takerId\":\""
                + prefs.get("user_id", "") + "\"}", publisher);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_message).performClick();
        main.findViewById(R.id.tv_demand_center).performClick();
        DemandDetailActivityJobTest.later();
        main.findViewById(R.id.tv_signup).performClick();
        DemandSignupListFragment[] signup = new DemandSignupListFragment[1];
        JobTestSupport.waitUntil(() -> (signup[0] = find(main.getSupportFragmentManager().getFragments())) != null
                && signup[0].getView() != null);
        RecyclerView list = signup[0].getView().findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        DemandDetailActivityJobTest.later();
        DemandDetailActivityJobTest.row(list, 0).performClick();

        DemandDetailActivity detail = Robolectric.buildActivity(DemandDetailActivity.class,
                DemandDetailActivityJobTest.started(main, DemandDetailActivity.class)).setup().get();
        JobTestSupport.waitUntil(() -> "进度-选标中".equals(((TextView) detail.findViewById(R.id.tv_demandStatus)).getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_cancel_order).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_start_task).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_complete_task).getVisibility());
        assertEquals("1", JobTestSupport.SERVER.store.table("demand").get(demandId).get("demandStatus").getAsString());
    }

    private static DemandSignupListFragment find(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof DemandSignupListFragment) return (DemandSignupListFragment) f;
            DemandSignupListFragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments()) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
