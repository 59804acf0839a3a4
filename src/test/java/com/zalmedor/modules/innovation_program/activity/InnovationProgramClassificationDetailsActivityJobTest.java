/*
 * Walks the programme classification from the programme home into one category's list, narrows it
 * by city, then reaches the same list screen through a keyword search. The home's classification
 * tab is opened, the second first-level category chosen, and the first cell of the first
 * second-level section tapped. The started intent then builds the details activity. A city result
 * is fed back through the shadow's receiveResult as the picker would return it, and the empty
 * state must replace the list. title reads the tv_title of a row found with
 * DemandDetailActivityJobTest.row.
 */
package com.zalmedor.modules.innovation_program.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.common.activity.SelectCityActivity;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.search.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Programmes by a category of innovation_program_category.json, then by city; and by a keyword. */
@RunWith(AppTestRunner.class)
public class InnovationProgramClassificationDetailsActivityJobTest {

    /**
     * Throws if the row at that position has no tv_title TextView.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) DemandDetailActivityJobTest.row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void programmesByCategoryCityAndKeyword() {
        // Reading the static SERVER field forces JobTestSupport's class initialization before the
        // home screen loads.
        JobTestSupport.SERVER.getClass();
        InnovationProgramActivity home = Robolectric.buildActivity(InnovationProgramActivity.class).setup().get();
        // "全部" on the programme home opens the classification tab.
        home.findViewById(R.id.ll_all).performClick();
        RecyclerView firsts = home.findViewById(R.id.rv_title);
        // Position 1 is the second first-level category; the section and cell checked below belong
        // to it.
        DemandDetailActivityJobTest.row(firsts, 1).findViewById(R.id.ll).performClick();
        RecyclerView seconds = home.findViewById(R.id.rv_program_content);
        // Polls until the first section is titled 教育培训, since the content may update after the
        // click returns.
        JobTestSupport.waitUntil(() -> "教育培训".equals(((TextView) DemandDetailActivityJobTest.row(seconds, 0)
                .findViewById(R.id.tv_second_title)).getText().toString()));
        // Nested lists: row 0 of seconds holds its own rv_content, and row 0 of that list is the
        // cell tapped.
        View cell = DemandDetailActivityJobTest.row(DemandDetailActivityJobTest.row(seconds, 0).findViewById(R.id.rv_content), 0);
        assertEquals("网络教育", ((TextView) cell.findViewById(R.id.tv_descri)).getText().toString());
        cell.findViewById(R.id.ll_item).performClick();
        Intent next = DemandDetailActivityJobTest.started(home, InnovationProgramClassificationDetailsActivity.class);

        InnovationProgramClassificationDetailsActivity byCategory =
                Robolectric.buildActivity(InnovationProgramClassificationDetailsActivity.class, next).setup().get();
        RecyclerView list = byCategory.findViewById(R.id.rv);
        // Exactly one seeded programme falls under this category.
        JobTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("少儿编程教育加盟", title(list, 0));
        // The programme invests in 广东省 only: another city leaves nothing.
        DemandDetailActivityJobTest.later();
        byCategory.findViewById(R.id.tv_address).performClick();
        // The click must have started SelectCityActivity for a result; that request's intent is
        // reused to deliver the reply.
        ShadowActivity.IntentForResult city = DemandDetailActivityJobTest.startedForResult(byCategory, SelectCityActivity.class.getName());
        // Replies as the picker would on success, with city_name set to 北京.
        shadowOf(byCategory).receiveResult(city.intent, Activity.RESULT_OK, new Intent().putExtra("city_name", "北京"));
        JobTestSupport.waitUntil(() -> byCategory.findViewById(R.id.ll_load_status).getVisibility() == View.VISIBLE);
        // With nothing found, the list is hidden and the load-status view is shown instead.
        assertEquals(View.GONE, list.getVisibility());

        // The search box of the programme home: a keyword.
        DemandDetailActivityJobTest.later();
        // tv on the programme home is its search box and starts SearchActivity.
        home.findViewById(R.id.tv).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                DemandDetailActivityJobTest.started(home, SearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("鞋包");
        DemandDetailActivityJobTest.later();
        search.findViewById(R.id.tv_search).performClick();
        InnovationProgramClassificationDetailsActivity byKey = Robolectric.buildActivity(InnovationProgramClassificationDetailsActivity.class,
                DemandDetailActivityJobTest.started(search, InnovationProgramClassificationDetailsActivity.class)).setup().get();
        RecyclerView found = byKey.findViewById(R.id.rv);
        // Only one programme matches the keyword.
        JobTestSupport.waitUntil(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("时尚鞋包连锁加盟", title(found, 0));
    }
}
