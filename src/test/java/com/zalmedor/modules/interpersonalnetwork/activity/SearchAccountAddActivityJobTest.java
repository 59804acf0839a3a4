/*
 * As one user, opens 添加联系人 and waits for its recommended list. Searching with the box empty must
 * only raise the toast 请输入要搜索的内容. Searching another user's phone must then give that one row,
 * whose add button starts SendAddFriendRequestActivity.
 */
package com.zalmedor.modules.interpersonalnetwork.activity;

import static com.zalmedor.JobTestSupport.waitUntil;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 添加联系人 recommends people, refuses an empty search and finds a person by phone. */
@RunWith(AppTestRunner.class)
public class SearchAccountAddActivityJobTest {

    @Test
    public void recommendsThenFindsByPhoneAndEmptyIsRefused() throws Exception {
        // tokenOf runs for the number searched later, and loginAs then makes 13790002031 the
        // current user.
        tokenOf("13790002032");
        loginAs("13790002031");
        Activity add = Robolectric.buildActivity(SearchAccountAddActivity.class).setup().get();
        RecyclerView rv = add.findViewById(R.id.rv);
        // The recommendations must load before the search replaces them.
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);

        tap(add.findViewById(R.id.tv_search));
        // The toast is read right after the tap, with no wait, since the empty box is refused at
        // once.
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_search)).setText("13790002032");
        tap(add.findViewById(R.id.tv_search));
        // The result replaces the recommendations: exactly one row.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("13790002032", text(row(rv, 0), R.id.requestName));
        tap(row(rv, 0).findViewById(R.id.btAddFriend));
        // started is called only as a check that the add button launched the request screen.
        started(add, SendAddFriendRequestActivity.class);
    }
}
