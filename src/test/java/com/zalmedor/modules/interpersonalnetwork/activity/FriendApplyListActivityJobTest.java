/*
 * Checks the request list seen by the receiver A. Two requests are created through the API, and a
 * search for one sender's message narrows the list to one row. Once that request is refused, the
 * processed-requests screen lists it, and its menu, confirmed in a dialog, removes it from
 * SERVER.store while the pending request stays. request is the setup helper that posts
 * addFriendApply as the sender; MyFriendActivityJobTest imports it too.
 */
package com.zalmedor.modules.interpersonalnetwork.activity;

import static com.zalmedor.JobTestSupport.SERVER;
import static com.zalmedor.JobTestSupport.call;
import static com.zalmedor.JobTestSupport.waitUntil;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.tap;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.text;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.started;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.tokenOf;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.tapInDialog;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.modules.search.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Requests found by search; processed requests listed and cleared. */
@RunWith(AppTestRunner.class)
public class FriendApplyListActivityJobTest {

    /** The token's user asks aId to be a friend (setup). */
    static void request(String token, String aId, String msg) throws Exception {
        // The sender is the owner of token, and aId is stored as accountFirendId, the receiver.
        // The group is always 同行 and the remark is empty. aId and msg sit inside JSON quotes, so
        // both are sent as strings.
        call("POST", "api/user/addFriendApply", "{\"accountFirendId\":\"" + aId + "\",\"friendGroup\":\"同行\","
                + "\"friendRemark\":\"\",\"verifyMsg\":\"" + msg + "\"}", token);
    }

    @Test
    public void requestIsFoundBySearchAndProcessedOnesAreCleared() throws Exception {
        // A's id comes back from loginAs, and both requests below are addressed to it.
        String aId = loginAs("13790002001");
        String bToken = tokenOf("13790002002");
        request(bToken, aId, "您好，我是王二");
        request(tokenOf("13790002003"), aId, "您好，我是张三");
        // A's token is kept so the test can refuse a request straight through the API later.
        String aToken = tokenOf("13790002001");
        loginAs("13790002001");

        Activity list = Robolectric.buildActivity(FriendApplyListActivity.class).setup().get();
        // Both requests, from 13790002002 and 13790002003, must be listed before the search
        // starts.
        waitUntil(() -> ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        tap(list.findViewById(R.id.etSearch));
        // started returns the intent the tap launched, and the search screen is built from it.
        Activity search = Robolectric.buildActivity(SearchActivity.class, started(list, SearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("王二");
        tap(search.findViewById(R.id.tv_search));
        Activity found = Robolectric.buildActivity(SearchFriendRequestActivity.class, started(search, SearchFriendRequestActivity.class)).setup().get();
        RecyclerView rv = found.findViewById(R.id.rv);
        // The keyword 王二 matches only 您好，我是王二, B's message, and not 您好，我是张三. So the single result
        // row shows B's phone.
        assertEquals("13790002002", text(row(rv, 0), R.id.requestName));
        assertEquals(1, rv.getAdapter().getItemCount());

        // B's is refused (setup); 已处理的好友请求 lists it and 全部删除 clears it, the pending one stays
        String first = SERVER.store.table("friendApply").first(x -> x.has("verifyMsg") && x.get("verifyMsg").getAsString().equals("您好，我是王二")).get("id").getAsString();
        // State 2 is the value the refusal in InterpersonalCentreActivityJobTest also leaves on a
        // request. Here it moves B's request into the processed list.
        call("POST", "api/user/editFriendStatus", "{\"id\":\"" + first + "\",\"state\":2}", aToken);
        // The processed list is opened from the original request list, which is still alive.
        tap(list.findViewById(R.id.clProcessedRequest));
        Activity processed = Robolectric.buildActivity(ProcessRequestActivity.class, started(list, ProcessRequestActivity.class)).setup().get();
        RecyclerView done = processed.findViewById(R.id.rv);
        assertEquals("13790002002", text(row(done, 0), R.id.requestName));
        assertEquals(1, done.getAdapter().getItemCount());
        // The menu asks for confirmation, and 确定 in that dialog starts the delete.
        tap(processed.findViewById(R.id.tv_menu));
        tapInDialog("确定");
        // Polls the server by the request's id until the row is gone.
        waitUntil(() -> SERVER.store.table("friendApply").get(first) == null);
        // the reloaded empty page swaps the list for the empty view
        waitUntil(() -> processed.findViewById(R.id.llLoadDataStatus).getVisibility() == View.VISIBLE && done.getVisibility() == View.GONE);
        // One request to A remains, the pending one from 13790002003.
        assertEquals(1, SERVER.store.table("friendApply").where(x -> x.get("accountFirendId").getAsString().equals(aId)).size());
    }
}
