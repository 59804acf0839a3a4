/*
 * Gives two users the same company through the personal-profile API. The second user then opens
 * the network home and finds, among the ContactGroupFragment pages, the one whose condition reads
 * 同事：街角小店. That page must list exactly the other user, and its 加好友 button must start
 * SendAddFriendRequestActivity. colleaguesPage does the search and is polled until the page has
 * loaded.
 */
package com.zalmedor.modules.interpersonalnetwork.fragment;

import static com.zalmedor.JobTestSupport.call;
import static com.zalmedor.JobTestSupport.waitUntil;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.tap;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.text;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.started;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.tokenOf;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.modules.interpersonalnetwork.activity.SendAddFriendRequestActivity;
import com.zalmedor.modules.interpersonalnetwork.adapter.HeaderContactGroupAdapter;
import com.zalmedor.modules.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The network home's contact groups; 同事 lists the people of the user's company, and 加好友 opens the request. */
@RunWith(AppTestRunner.class)
public class NewInterPersonalNetworkFragmentJobTest {

    @Test
    public void colleaguesGroupListsTheSameCompanyAndAddOpensTheRequest() throws Exception {
        // The first user's company is set through that user's own token.
        call("PUT", "api/user/app/personal", "{\"company\":\"街角小店\"}", tokenOf("13790002021"));
        loginAs("13790002022");
        // The second user, logged in on the line above, gets the same company, so the 同事 page
        // matches 街角小店.
        call("PUT", "api/user/app/personal", "{\"company\":\"街角小店\"}", tokenOf("13790002022"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_interpersonal_network));

        // the five group pages (ContactGroupFragment) sit in the activity; 同事's shows what it matches on
        View[] page = new View[1];
        // The one-element array lets the lambda store the page it finds, because a lambda may
        // capture only effectively final locals.
        waitUntil(() -> (page[0] = colleaguesPage(main)) != null);
        RecyclerView rv = page[0].findViewById(R.id.rv);
        assertEquals("13790002021", text(row(rv, 0), R.id.requestName));
        // The adapter's data holds only the other colleague, so the viewer is not listed.
        assertEquals(1, ((HeaderContactGroupAdapter) rv.getAdapter()).getData().size());

        tap(row(rv, 0).findViewById(R.id.btAddFriend));
        started(main, SendAddFriendRequestActivity.class);
    }

    /**
     * Measures and lays out the whole window at 1080 by 1920 so that the pages and their lists are
     * laid out. It then returns the view of the first ContactGroupFragment whose tvCondition reads
     * 同事：街角小店, or null so that waitUntil keeps polling.
     */
    private static View colleaguesPage(MainActivity main) {
        View decor = main.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments whose view does not exist yet are skipped.
            if (f instanceof ContactGroupFragment && f.getView() != null
                    && "同事：街角小店".equals(text(f.getView(), R.id.tvCondition))) return f.getView();
        }
        return null;
    }
}
