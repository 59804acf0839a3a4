/*
 * Checks people search, starting from a keyword passed in the intent. Two candidates share that
 * keyword but live in different cities and work in different industries. Each filter is set
 * through its picker and narrows the list, and the contact button opens the contact screen. A city
 * where nobody lives must show the empty view instead of rows.
 */
package com.zalmedor.modules.findtalent.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.started;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.pickAddress;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.pickIndustry;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.text;
import static com.zalmedor.modules.findtalent.activity.AccountRecruitmentInfoActivityJobTest.candidate;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Search people by keyword, then by area and industry; contact one. */
@RunWith(AppTestRunner.class)
public class SearchPeopleActivityJobTest {

    @Test
    public void searchesAndFilters() throws Exception {
        // Only the cities and industries differ between the two candidates, so each filter tells
        // them apart.
        candidate("13760002021", "李四", "星辰搜人", "广东省-深圳市-南山区", "互联网/IT");
        candidate("13760002022", "王五", "星辰搜人", "广东省-广州市-天河区", "金融");
        loginAs("13760002023");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchPeopleActivity.class)
                .putExtra(SearchPeopleActivity.KEYWORD, "星辰搜人");
        SearchPeopleActivity screen = Robolectric.buildActivity(SearchPeopleActivity.class, open).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // The keyword alone matches both candidates.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 2);

        later();
        screen.findViewById(R.id.llArea).performClick();
        pickAddress("广东省", "深圳市");
        // The wait also checks which row is left, so a filter that drops the wrong candidate fails
        // here.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1 && "李四".equals(text(row(rv, 0), R.id.tvPeopleName)));
        assertEquals("深圳市", text(row(rv, 0), R.id.tvAddress));

        later();
        row(rv, 0).findViewById(R.id.tvContact).performClick();
        // Only the start of the contact screen is checked; its extras are not.
        started(screen, FindTalentContactActivity.class);

        // 互联网/IT in 深圳市: still 李四; then a city without anyone: the empty view
        later();
        screen.findViewById(R.id.llIndustry).performClick();
        pickIndustry(screen);
        // The industry label confirms that pickIndustry chose 互联网/IT before the count is checked.
        JobTestSupport.waitUntil(() -> "互联网/IT".equals(text(screen.getWindow().getDecorView(), R.id.tvIndustry)));
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        later();
        screen.findViewById(R.id.llArea).performClick();
        pickAddress("广东省", "珠海市");
        // With no candidate in 珠海市, the load-status view becomes visible.
        JobTestSupport.waitUntil(() -> screen.findViewById(R.id.llLoadDataStatus).getVisibility() == View.VISIBLE);
    }
}
