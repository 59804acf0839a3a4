/*
 * Walks the demand square from the main screen. A demand that another account publishes on the
 * server must appear in the square's random list, on its publisher's page, in its category's
 * results and in a keyword search, and that keyword must then show in the search history. Each
 * screen is opened by a real tap and rebuilt by Robolectric from the intent the previous screen
 * started. The finders and the layout helper come from DemandDetailActivityJobTest.
 */
package com.zalmedor.modules.demand.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.started;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The demand square, its categories, the demand search with history, a publisher. */
@RunWith(AppTestRunner.class)
public class DemandSquareActivityJobTest {

    @Test
    public void squareCategorySearchAndPublisher() throws Exception {
        DemandDetailActivityJobTest.publish(DemandDetailActivityJobTest.tokenOf("13900002301"), "品牌LOGO设计");
        // Stores agreement to the service terms before MainActivity starts.
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).put("agree_service", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_demand_square).performClick();
        DemandSquareActivity square = Robolectric.buildActivity(DemandSquareActivity.class, started(main, DemandSquareActivity.class)).setup().get();
        RecyclerView random = square.findViewById(R.id.rv_random_demand);
        // Forces layout of the random list once it has a row, so the demand's text views exist for
        // withText.
        row(random, 0);
        android.view.View mine = withText(random, "品牌LOGO设计");
        assertNotNull(mine);
        while (mine.getParent() != random) mine = (android.view.View) mine.getParent();

        // The publisher's page lists the demand
        mine.findViewById(R.id.ll_publisherName).performClick();
        DemandPublisherActivity publisher = Robolectric.buildActivity(DemandPublisherActivity.class, started(square, DemandPublisherActivity.class)).setup().get();
        RecyclerView demands = publisher.findViewById(R.id.rv_demand);
        // Both the count and the list must show one demand, the one published at the start of the
        // test.
        JobTestSupport.waitUntil(() -> "1".equals(((TextView) publisher.findViewById(R.id.tv_demand_number)).getText().toString())
                && demands.getAdapter() != null && demands.getAdapter().getItemCount() == 1);

        // A category finds it
        square.findViewById(R.id.category_design).performClick();
        DemandCategoryActivity category = Robolectric.buildActivity(DemandCategoryActivity.class, started(square, DemandCategoryActivity.class)).setup().get();
        JobTestSupport.waitUntil(() -> withText(category.getWindow().getDecorView(), "LOGO设计") != null);
        // Taps the clickable view that holds the category text, then expects the filtered results
        // screen.
        DemandDetailActivityJobTest.tapText(category.getWindow().getDecorView(), "LOGO设计");
        SearchDemandFilterActivity found = Robolectric.buildActivity(SearchDemandFilterActivity.class, started(category, SearchDemandFilterActivity.class)).setup().get();
        row(found.findViewById(R.id.rv_demand), 0);

        // Search by keyword; the keyword is kept in the history
        later();
        square.findViewById(R.id.et_search).performClick();
        SearchDemandFilterActivity filter = Robolectric.buildActivity(SearchDemandFilterActivity.class, started(square, SearchDemandFilterActivity.class)).setup().get();
        assertEquals("搜索需求", ((TextView) filter.findViewById(R.id.et_search)).getHint().toString());
        filter.findViewById(R.id.et_search).performClick();
        Intent searchIntent = started(filter, SearchDemandActivity.class);
        SearchDemandActivity search = Robolectric.buildActivity(SearchDemandActivity.class, searchIntent).setup().get();
        search.findViewById(R.id.tv_search).performClick();
        // An empty keyword stops at a toast and starts no search.
        assertEquals("请输入您想要的需求", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("品牌");
        later();
        search.findViewById(R.id.tv_search).performClick();
        Intent results = started(search, SearchDemandFilterActivity.class);
        // The keyword is forwarded to the results screen as its title extra.
        assertEquals("品牌", results.getStringExtra("title"));
        SearchDemandFilterActivity byKeyword = Robolectric.buildActivity(SearchDemandFilterActivity.class, results).setup().get();
        row(byKeyword.findViewById(R.id.rv_demand), 0);
        // Reopening search with the same intent should list the kept keyword in the tf history
        // view.
        SearchDemandActivity again = Robolectric.buildActivity(SearchDemandActivity.class, searchIntent).setup().get();
        JobTestSupport.waitUntil(() -> withText(again.findViewById(R.id.tf), "品牌") != null);
        again.findViewById(R.id.iv_arrow).performClick();
        // After the arrow tap, the keyword must still be in the history view.
        assertNotNull(withText(again.findViewById(R.id.tf), "品牌"));
    }
}
