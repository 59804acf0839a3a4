/*
 * Covers paging and the status filter of the demand centre's my-bids list. Eleven demands are
 * published and bid on, so the first page fills with 10 and a load-more call brings the 11th.
 * Choosing a status in the filter dialog then reloads the list from its first page instead of
 * appending to it. find locates the fragment among the main screen's nested fragments.
 */
package com.zalmedor.modules.demand.center.fragment;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.withText;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The demand centre's "my bids", paged, then filtered by status (the filter replaces the list). */
@RunWith(AppTestRunner.class)
public class MyBidsListFragmentJobTest {

    @Test
    public void statusFilterReplacesTheList() throws Exception {
        String publisher = DemandDetailActivityJobTest.tokenOf("13900003201");
        DemandDetailActivityJobTest.loginAs("13900003202");
        String token = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "");
        // Eleven bids, one more than the first page holds, so a second page exists.
        for (int i = 0; i < 11; i++) {
            DemandDetailActivityJobTest.bid(token, DemandDetailActivityJobTest.publish(publisher, "需求" + i), "");
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_message).performClick();
        main.findViewById(R.id.tv_demand_center).performClick();
        MyBidsListFragment[] bids = new MyBidsListFragment[1];
        JobTestSupport.waitUntil(() -> (bids[0] = find(main.getSupportFragmentManager().getFragments())) != null
                && bids[0].getView() != null);
        RecyclerView list = bids[0].getView().findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // The refresh layout's load-more listener is private; it is read by reflection and called
        // directly, as a pull-up would, fetching the next page.
        SmartRefreshLayout srf = bids[0].getView().findViewById(R.id.srf);
        ((OnLoadMoreListener) ReflectionHelpers.getField(srf, "mLoadMoreListener")).onLoadMore(srf);
        JobTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 11);

        later();
        bids[0].getView().findViewById(R.id.ll_demand_status).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "等待雇主选标").performClick();
        later();
        // All eleven bids match the filter, yet the list shows 10: the filtered first page
        // replaces the 11 rows rather than adding to them.
        JobTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("等待雇主选标", ((TextView) bids[0].getView().findViewById(R.id.tv_demand_status)).getText().toString());
        later();
        // Still 10 after the queued work runs, so no later page was appended behind the filter.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /**
     * Same depth-first search as in DemandSignupListFragmentJobTest.
     */
    private static MyBidsListFragment find(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof MyBidsListFragment) return (MyBidsListFragment) f;
            MyBidsListFragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments()) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
