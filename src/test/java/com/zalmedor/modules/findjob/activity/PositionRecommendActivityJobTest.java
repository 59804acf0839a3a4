/*
 * Checks PositionRecommendActivity's two sort buttons. Three positions are created in one
 * industry, and the seeker's intention is set to that industry. The test then reads the list order
 * after each tap: newest first by default, two price taps in turn, then a time tap that gives
 * oldest first.
 */
package com.zalmedor.modules.findjob.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.intention;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.position;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.recruiter;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** The recommendations matching the job intention, sorted by time or by salary. */
@RunWith(AppTestRunner.class)
public class PositionRecommendActivityJobTest {

    @Test
    public void sortsByTimeAndBySalary() throws Exception {
        String token = recruiter("13760001811", "小店科技推荐");
        position(token, "朱雀推荐甲", "5K-8K-13薪", "航天推荐");
        position(token, "朱雀推荐乙", "20K-30K-13薪", "航天推荐");
        position(token, "朱雀推荐丙", "10K-15K-12薪", "航天推荐");
        loginAs("13760001812");
        // The intention names the industry all three positions were created with, so all three are
        // recommended.
        intention("航天推荐", "朱雀推荐");
        PositionRecommendActivity screen = Robolectric.buildActivity(PositionRecommendActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // newest first
        JobTestSupport.waitUntil(() -> names(rv).equals(Arrays.asList("朱雀推荐丙", "朱雀推荐乙", "朱雀推荐甲")));
        assertEquals("10K-15K-12薪", text(row(rv, 0), R.id.tvSalaryRange));

        later();
        // The first price tap puts the highest salary first (20K-30K, 10K-15K, 5K-8K), and the
        // second tap reverses that.
        screen.findViewById(R.id.llPriceSort).performClick();
        JobTestSupport.waitUntil(() -> names(rv).equals(Arrays.asList("朱雀推荐乙", "朱雀推荐丙", "朱雀推荐甲")));
        later();
        screen.findViewById(R.id.llPriceSort).performClick();
        JobTestSupport.waitUntil(() -> names(rv).equals(Arrays.asList("朱雀推荐甲", "朱雀推荐丙", "朱雀推荐乙")));
        // the first tap on time turns the order to oldest first
        later();
        // A time tap after the price sorts gives creation order.
        screen.findViewById(R.id.llTimeSort).performClick();
        JobTestSupport.waitUntil(() -> names(rv).equals(Arrays.asList("朱雀推荐甲", "朱雀推荐乙", "朱雀推荐丙")));
        assertEquals(View.GONE, screen.findViewById(R.id.llLoadDataStatus).getVisibility());
    }

    /**
     * Collects the position name of every adapter row in order. It returns an empty list while no
     * adapter is attached, so the waitUntil calls can poll before loading ends.
     */
    static List<String> names(RecyclerView rv) {
        List<String> out = new java.util.ArrayList<>();
        if (rv.getAdapter() == null) return out;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(text(row(rv, i), R.id.tvPositionName));
        return out;
    }
}
