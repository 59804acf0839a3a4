/*
 * Checks two tabs of the circle screen. One account publishes two articles, with atypeId 3 and 4,
 * and a second account opens the circle. Tapping the 投资创业 tab brings up InvestmentFragment, whose
 * list must show the atypeId 3 title and open it as DynamicDetailActivity. Tapping the 商务 tab
 * brings up BusinessFragment, whose list must show the atypeId 4 title and open it as
 * TopicDetailActivity. Tab switching and row lookup use helpers from RecommendFragmentJobTest and
 * DemandDetailActivityJobTest.
 */
package com.zalmedor.modules.business_circle.fragment;

import static com.zalmedor.JobTestSupport.call;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.fragment;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.openCircle;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.row;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.tap;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.tokenOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The 投资创业 tab lists articles, which open as a post; the 商务 tab lists business topics, which open as a topic. */
@RunWith(AppTestRunner.class)
public class InvestmentFragmentJobTest {

    @Test
    public void articleAndBusinessTopicTabsListAndOpenTheirPosts() throws Exception {
        String token = tokenOf("13780000501");
        // The atypeId decides which tab lists the article: 3 shows up under 投资创业 below, and 4
        // under 商务. The cover is an empty JSON array.
        call("POST", "api/business/article/add", "{\"atypeId\":3,\"title\":\"创业心得\",\"context\":\"正文\",\"cover\":\"[]\",\"isDraft\":0}", token);
        call("POST", "api/business/article/add", "{\"atypeId\":4,\"title\":\"商务合作\",\"context\":\"正文\",\"cover\":\"[]\",\"isDraft\":0}", token);
        loginAs("13780000502");
        MainActivity main = openCircle();

        // tapText finds the view showing that text under the decor view and clicks it. fragment
        // then waits until InvestmentFragment is attached and has a view.
        DemandDetailActivityJobTest.tapText(main.getWindow().getDecorView(), "投资创业");
        RecyclerView articles = fragment(main, InvestmentFragment.class).getView().findViewById(R.id.rv);
        tap(row(articles, "创业心得").findViewById(R.id.tvTitle));
        Intent open = shadowOf(main).getNextStartedActivity();
        // The expected class is compared by its full name as a string.
        assertEquals("com.zalmedor.modules.business_circle.activity.DynamicDetailActivity", open.getComponent().getClassName());

        DemandDetailActivityJobTest.tapText(main.getWindow().getDecorView(), "商务");
        RecyclerView topics = fragment(main, BusinessFragment.class).getView().findViewById(R.id.rv);
        tap(row(topics, "商务合作").findViewById(R.id.tvTitle));
        // getNextStartedActivity removes each intent it returns, so this reads the start caused by
        // the second tap, not the first.
        open = shadowOf(main).getNextStartedActivity();
        assertEquals("com.zalmedor.modules.business_circle.activity.TopicDetailActivity", open.getComponent().getClassName());
    }
}
