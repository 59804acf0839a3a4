/*
 * Posts two articles as one user through the API: a business topic with atypeId 4 and a workplace
 * topic with atypeId 5, both with titles starting 1379000204. A second user then searches that
 * keyword from the network home. SearchInterPersonalNetworkActivity shows three lists, and each
 * must hold exactly one row: the poster, the business post and the workplace post.
 */
package com.zalmedor.modules.interpersonalnetwork.activity;

import static com.zalmedor.JobTestSupport.call;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.tap;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.text;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.started;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.tokenOf;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.modules.search.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** 搜索人脉 from the network home finds people, business topics and workplace topics. */
@RunWith(AppTestRunner.class)
public class SearchInterPersonalNetworkActivityJobTest {

    @Test
    public void keywordFindsThePersonAndBothKindsOfTopic() throws Exception {
        String token = tokenOf("13790002041");
        // The keyword 1379000204 is put in the title so that both posts match the search below.
        call("POST", "api/business/article/add", "{\"cover\":\"[]\",\"context\":\"找合作\",\"isDraft\":0,\"atypeId\":4,"
                + "\"title\":\"1379000204 商务\"}", token);
        call("POST", "api/business/article/add", "{\"cover\":\"[]\",\"context\":\"求助\",\"isDraft\":0,\"atypeId\":5,"
                + "\"title\":\"1379000204 职场\",\"label\":\"职场求助\"}", token);
        // The searcher's phone 13790002042 also contains the keyword. Yet the people list must
        // hold only 13790002041, so the searching user is not counted there.
        loginAs("13790002042");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The network tab is shown first so that its search box is the one tapped.
        tap(main.findViewById(R.id.ll_interpersonal_network));
        tap(main.findViewById(R.id.et_search));
        Activity search = Robolectric.buildActivity(SearchActivity.class, started(main, SearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("1379000204");
        tap(search.findViewById(R.id.tv_search));
        Activity result = Robolectric.buildActivity(SearchInterPersonalNetworkActivity.class,
                started(search, SearchInterPersonalNetworkActivity.class)).setup().get();

        RecyclerView people = result.findViewById(R.id.rvFindPeople);
        assertEquals("13790002041", text(row(people, 0), R.id.requestName));
        assertEquals(1, people.getAdapter().getItemCount());
        RecyclerView business = result.findViewById(R.id.rvBusiness);
        // Only the first row is fetched here; its value is not used, and the count check follows.
        row(business, 0);
        assertEquals(1, business.getAdapter().getItemCount());
        RecyclerView workplace = result.findViewById(R.id.rvWorkplace);
        // Same check as for the business list, applied to the workplace list.
        row(workplace, 0);
        assertEquals(1, workplace.getAdapter().getItemCount());
    }
}
