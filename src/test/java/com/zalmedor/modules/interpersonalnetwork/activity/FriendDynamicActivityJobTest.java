/*
 * Seeds, through the API, a post by A and a friendship between A and B. B then opens 朋友动态 from the
 * network tab and taps follow and like on the row that shows A's post. Each tap is checked twice:
 * the row's label must change, and the matching follow or articleLike record must appear in
 * SERVER.store for B.
 */
package com.zalmedor.modules.interpersonalnetwork.activity;

import static com.zalmedor.JobTestSupport.SERVER;
import static com.zalmedor.JobTestSupport.call;
import static com.zalmedor.JobTestSupport.waitUntil;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.row;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.tap;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.text;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.tokenOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.server.UserRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A friend's post in 朋友动态; follow and like send what the row shows. */
@RunWith(AppTestRunner.class)
public class FriendDynamicActivityJobTest {

    @Test
    public void friendsPostIsListedAndFollowAndLikeGoTheRightWay() throws Exception {
        String a = tokenOf("13740000201");
        String aId = UserRoutes.byPhone(SERVER.store, "13740000201").get("id").getAsString();
        call("POST", "api/business/article/add", "{\"atypeId\":1,\"context\":\"朋友的动态\",\"isDraft\":0}", a);
        // B sends the request. Its id is read back by the receiver field, and A accepts it with
        // addFriend, so the two are friends before the feed loads.
        call("POST", "api/user/addFriendApply", "{\"accountFirendId\":" + aId + ",\"friendGroup\":\"同行\"}", tokenOf("13740000202"));
        String applyId = SERVER.store.table("friendApply").first(x -> x.get("accountFirendId").getAsString().equals(aId)).get("id").getAsString();
        call("POST", "api/user/addFriend", "{\"id\":" + applyId + ",\"groupName\":\"同行\"}", a);
        // me is B's id, the account whose follow and like records are checked.
        String me = loginAs("13740000202");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The network tab must be shown before its friend-dynamic icon is tapped.
        tap(main.findViewById(R.id.ll_interpersonal_network));
        tap(main.findViewById(R.id.iv_friend_dynamic));
        FriendDynamicActivity feed = Robolectric.buildActivity(FriendDynamicActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = feed.findViewById(R.id.rv);

        // Rows are looked up by the post's text each time instead of being held, so every check
        // reads the row as currently bound.
        tap(row(rv, "朋友的动态").findViewById(R.id.tvAttention));
        waitUntil(() -> "已关注".equals(text(row(rv, "朋友的动态"), R.id.tvAttention)));
        // The follow record links B as accountId to A as authorId.
        assertEquals(aId, SERVER.store.table("follow").first(f -> f.get("accountId").getAsString().equals(me)).get("authorId").getAsString());
        tap(row(rv, "朋友的动态").findViewById(R.id.llPraise));
        // The like count reads 1 after one tap, and exactly one articleLike record exists for B.
        waitUntil(() -> "1".equals(text(row(rv, "朋友的动态"), R.id.tvPraise)));
        assertEquals(1, SERVER.store.table("articleLike").where(l -> l.get("accountId").getAsString().equals(me)).size());
    }
}
