/*
 * Has B send A a request through the API. As A, the test opens the request list, taps the first
 * row's item area to reach B's profile, and refuses there with tvMenu1. The refusal is checked by
 * its toast and by the stored request's state becoming 2.
 */
package com.zalmedor.modules.interpersonalnetwork.activity;

import static com.zalmedor.JobTestSupport.SERVER;
import static com.zalmedor.JobTestSupport.call;
import static com.zalmedor.JobTestSupport.waitUntil;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.layout;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.tap;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.tokenOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.server.UserRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 新的朋友 → the requester's profile → 拒绝. */
@RunWith(AppTestRunner.class)
public class InterpersonalCentreActivityJobTest {

    @Test
    public void requestIsRefusedFromTheRequestersProfile() throws Exception {
        tokenOf("13740000901");
        String aId = UserRoutes.byPhone(SERVER.store, "13740000901").get("id").getAsString();
        // Only a verify message is sent. No group is given, unlike the requests in the other
        // tests.
        call("POST", "api/user/addFriendApply", "{\"accountFirendId\":" + aId + ",\"verifyMsg\":\"你好\"}", tokenOf("13740000902"));
        loginAs("13740000901");
        Activity requests = Robolectric.buildActivity(FriendApplyListActivity.class).setup().get();
        RecyclerView rv = requests.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        // Lays the list out so that child 0 exists.
        layout(rv);
        // clItem, the row's body rather than its accept button, opens the requester's profile.
        tap(rv.getChildAt(0).findViewById(R.id.clItem));
        Activity profile = Robolectric.buildActivity(InterpersonalCentreActivity.class, shadowOf(requests).getNextStartedActivity()).setup().get();
        // The menu is tapped only after the profile has loaded and filled the title.
        waitUntil(() -> ((TextView) profile.findViewById(R.id.tv_title)).length() > 0);
        tap(profile.findViewById(R.id.tvMenu1));
        waitUntil(() -> "已拒绝好友申请".equals(ShadowToast.getTextOfLatestToast()));
        // 2 is the state the refusal writes on the request addressed to A.
        assertEquals(2, SERVER.store.table("friendApply").first(x -> x.get("accountFirendId").getAsString().equals(aId)).get("state").getAsInt());
    }
}
