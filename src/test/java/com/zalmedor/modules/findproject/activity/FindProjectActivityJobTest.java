/*
 * Tests the project list against rows copied into the test server's project table. project()
 * clones seeded row 1 with a new title, region and fund. pickCity() answers the screen's city
 * picker as SelectCityActivity would, and the screen reloads for that city. The tests check the
 * default city's list, the toast for an empty search, the order after the time and price sorts,
 * and that a search's next page still applies its keyword. allTitled() and titles() read row
 * titles; allTitled() uses rowAt so rows past the first screen can be read.
 */
package com.zalmedor.modules.findproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.common.activity.SelectCityActivity;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Projects of the default city, of a picked city, sorted by time and by price; an empty search; a search's next page. */
@RunWith(AppTestRunner.class)
public class FindProjectActivityJobTest {

    /**
     * Regions take the form "province_city" joined by an underscore; the default puts projects in
     * 拉萨.
     */
    private static void project(String title, String fund) {
        project(title, fund, "西藏自治区_拉萨市");
    }

    /** A project of the seeded shop 1 in that region (setup). */
    public static void project(String title, String fund, String region) {
        // A deep copy keeps seeded row 1 unchanged; the id is removed so the insert does not carry
        // row 1's id.
        JsonObject p = JobTestSupport.SERVER.store.table("project").get(1).deepCopy();
        p.remove("id");
        p.addProperty("title", title);
        p.addProperty("belongRegion", region);
        // Funds are written as "low_high" ranges, such as "20_50".
        p.addProperty("investmentFund", fund);
        JobTestSupport.SERVER.store.table("project").insert(p);
    }

    /** Answers the city picker the screen started with that city. */
    public static void pickCity(Activity screen, String city) {
        ShadowActivity.IntentForResult asked = DemandDetailActivityJobTest.startedForResult(screen, SelectCityActivity.class.getName());
        // Answers with RESULT_OK and the city in "city_name", the extra the screen reads back.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("city_name", city));
    }

    /** Asserts the list shows that many rows, each titled with the key. */
    public static void allTitled(RecyclerView list, int rows, String key) {
        // The row count must match exactly before any title is checked.
        assertEquals(rows, list.getAdapter().getItemCount());
        for (int i = 0; i < rows; i++) {
            // rowAt lays out each row, so rows below the first screen can be checked too.
            String title = FindJobFragmentJobTest.text(FindJobFragmentJobTest.rowAt(list, i), R.id.tv_title);
            assertTrue(title, title.contains(key));
        }
    }

    /**
     * Joins the first two titles with a comma so one string comparison checks their order.
     */
    private static String titles(RecyclerView list) {
        return ((TextView) DemandDetailActivityJobTest.row(list, 0).findViewById(R.id.tv_title)).getText() + ","
                + ((TextView) DemandDetailActivityJobTest.row(list, 1).findViewById(R.id.tv_title)).getText();
    }

    @Test
    public void projectsByCityAndSort() {
        project("拉萨牦牛乳品项目", "20_50");
        project("拉萨高原民宿项目", "300_500");
        FindProjectActivity screen = Robolectric.buildActivity(FindProjectActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        // Before a city is picked, the default city holds only the seeded project.
        JobTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("智慧社区服务平台融资", ((TextView) DemandDetailActivityJobTest.row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        screen.findViewById(R.id.tv_search).performClick();
        // Searching with an empty key shows a toast instead of querying.
        assertEquals("请输入要查询的项目信息", ShadowToast.getTextOfLatestToast());

        DemandDetailActivityJobTest.later();
        screen.tvAddress.performClick();
        ShadowActivity.IntentForResult city = DemandDetailActivityJobTest.startedForResult(screen, SelectCityActivity.class.getName());
        // Answering with 拉萨 triggers a reload with the two projects added above.
        shadowOf(screen).receiveResult(city.intent, Activity.RESULT_OK, new Intent().putExtra("city_name", "拉萨"));
        JobTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("拉萨", screen.tvAddress.getText().toString());
        // The default order puts the later-added 民宿 project first.
        assertEquals("拉萨高原民宿项目,拉萨牦牛乳品项目", titles(list));
        DemandDetailActivityJobTest.later();
        screen.findViewById(R.id.ll_time_sort).performClick();
        // The time sort puts the earlier-added 乳品 project first.
        JobTestSupport.waitUntil(() -> titles(list).equals("拉萨牦牛乳品项目,拉萨高原民宿项目"));
        DemandDetailActivityJobTest.later();
        screen.findViewById(R.id.ll_price_sort).performClick();
        // The price sort puts the larger fund, 300_500, before 20_50.
        JobTestSupport.waitUntil(() -> titles(list).equals("拉萨高原民宿项目,拉萨牦牛乳品项目"));
    }

    /** The next page of a search holds only projects matching its key. */
    @Test
    public void searchKeepsItsKeyForTheNextPage() {
        // 漠河 gets 19 projects: 3 民宿 and 16 冰雪 ones.
        for (int i = 1; i <= 3; i++) project("漠河民宿项目" + i, "20_50", "黑龙江省_漠河市");
        for (int i = 1; i <= 16; i++) project("漠河冰雪旅游项目" + i, "20_50", "黑龙江省_漠河市");
        FindProjectActivity screen = Robolectric.buildActivity(FindProjectActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        DemandDetailActivityJobTest.later();
        screen.tvAddress.performClick();
        pickCity(screen, "漠河");
        // The city reload shows the first 15 of the 19.
        JobTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 15);

        ((EditText) screen.findViewById(R.id.et_search)).setText("冰雪");
        DemandDetailActivityJobTest.later();
        screen.findViewById(R.id.tv_search).performClick();
        JobTestSupport.quiet();
        DemandDetailActivityJobTest.later();
        assertTrue(((SmartRefreshLayout) screen.findViewById(R.id.srf)).autoLoadMore());
        // The first page of the search holds 15, so loading more must bring the 16th.
        JobTestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 15);
        JobTestSupport.quiet();
        // All 16 rows must carry the key; a next page without it would bring in 民宿 rows or too
        // many rows.
        allTitled(list, 16, "冰雪");
    }
}
