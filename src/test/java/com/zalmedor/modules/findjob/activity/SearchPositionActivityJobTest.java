/*
 * Runs the position search screen against the test server with 17 positions that all match one
 * keyword: 16 engineering ones in 互联网/IT, then one analyst in 金融. It is logged in as a second
 * user, not the recruiter. The test checks a 15-row first page and a load-more that brings the
 * other 2 rows. It then narrows by industry to the 16 engineering positions. Last, it picks an
 * area where nothing matches and expects the empty view.
 */
package com.zalmedor.modules.findjob.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.pickAddress;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.pickIndustry;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.position;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.recruiter;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.rowAt;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Search positions by keyword, then narrow by industry and area; more than a page loads on. */
@RunWith(AppTestRunner.class)
public class SearchPositionActivityJobTest {

    @Test
    public void searchesPagesOnAndFilters() throws Exception {
        // The recruiter gets a company profile first, because position() posts the positions under
        // the phone registered here.
        String token = recruiter("13760001841", "小店科技搜索");
        // Rows are created in order, so 工程师1 is the oldest match and 工程师16 the newest; the 金融
        // analyst, added after them, is newest of all.
        for (int i = 1; i <= 16; i++) position(token, "光子搜索工程师" + i, "8K-15K-13薪", "互联网/IT");
        position(token, "光子搜索分析师", "8K-15K-13薪", "金融");
        loginAs("13760001842");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchPositionActivity.class)
                .putExtra(SearchPositionActivity.KEYWORD, "光子搜索");
        SearchPositionActivity screen = Robolectric.buildActivity(SearchPositionActivity.class, open).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // Of 17 matches only 15 arrive at first, the page size this test relies on.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 15);
        // The newest match comes first: the analyst, published last, heads the list.
        assertEquals("光子搜索分析师", text(row(rv, 0), R.id.tvPositionName));

        // the 16th and 17th matches come with the next page
        SmartRefreshLayout srf = screen.findViewById(R.id.srf);
        // This triggers the next page by hand; the assertion checks that the layout accepted the
        // trigger.
        assertTrue(srf.autoLoadMore());
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 17);
        // Rows 15 and 16 are the 16th and 17th matches; in newest-first order the last row is the
        // oldest position, 工程师1.
        assertEquals("光子搜索工程师1", text(rowAt(rv, 16), R.id.tvPositionName));

        later();
        screen.findViewById(R.id.llIndustry).performClick();
        pickIndustry(screen);
        assertEquals("互联网/IT", text(screen.getWindow().getDecorView(), R.id.tvIndustry));
        // Only the 16 互联网/IT engineers remain, so the list refills to a 15-row first page headed
        // by the newest, 工程师16.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 15
                && "光子搜索工程师16".equals(text(rowAt(rv, 0), R.id.tvPositionName)));

        // an area without such positions: the empty view
        later();
        // Every position was published with a work address in 深圳市, so picking 广州市 leaves no match.
        screen.findViewById(R.id.llArea).performClick();
        pickAddress("广东省", "广州市");
        // The status layout showing marks the empty result; the area label is checked after it.
        JobTestSupport.waitUntil(() -> screen.findViewById(R.id.llLoadDataStatus).getVisibility() == View.VISIBLE);
        assertEquals("广州市", text(screen.getWindow().getDecorView(), R.id.tvArea));
    }
}
