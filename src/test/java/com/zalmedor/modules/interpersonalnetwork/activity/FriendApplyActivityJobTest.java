/*
 * Drives one friend request through the UI across two logins. First B opens A's profile from
 * MainActivity and sends a request with a verify message and the group 同行. Then A opens the
 * request list, accepts the first row into 同事, and the test reads the friend rows in SERVER.store.
 * Each screen is built by Robolectric from the intent the previous screen started, so the steps
 * must run in this order. waitUntil covers each wait for server data between them.
 */
package com.zalmedor.modules.interpersonalnetwork.activity;

import static com.zalmedor.JobTestSupport.SERVER;
import static com.zalmedor.JobTestSupport.waitUntil;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.layout;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.tap;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.tapText;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.tokenOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.server.UserRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A friend request sent from a profile, found in 新的朋友 and accepted into a group. */
@RunWith(AppTestRunner.class)
public class FriendApplyActivityJobTest {

    @Test
    public void requestFromAProfileIsAcceptedIntoAGroup() throws Exception {
        // Runs for A's number before the lookup below, which reads A's id from SERVER.store by
        // phone.
        tokenOf("13740000701");
        String aId = UserRoutes.byPhone(SERVER.store, "13740000701").get("id").getAsString();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // From here B is the current user, so the profile opened next and the request sent belong
        // to B. bId is kept to find B's own friend row at the end.
        String bId = loginAs("13740000702");
        InterpersonalCentreActivity.start(main, "", aId, false);
        // Builds the profile from the intent that start() queued on main.
        Activity profile = Robolectric.buildActivity(InterpersonalCentreActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Waits until the loaded profile has filled the title before the menu is tapped.
        waitUntil(() -> ((TextView) profile.findViewById(R.id.tv_title)).length() > 0);
        tap(profile.findViewById(R.id.tvMenu2));
        Activity send = Robolectric.buildActivity(SendAddFriendRequestActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        ((EditText) send.findViewById(R.id.etVerifyInfo)).setText("我是王二");
        tap(send.findViewById(R.id.clSelectGroup));
        // The group chooser is a dialog, so the text 同行 is searched for in the latest dialog's
        // views. It becomes the group B puts A in.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同行");
        tap(send.findViewById(R.id.tvAddFriend));
        // The request is polled by accountFirendId, the receiver's id, because the send finishes
        // after the tap returns.
        waitUntil(() -> SERVER.store.table("friendApply").first(x -> x.get("accountFirendId").getAsString().equals(aId)) != null);

        // Switches to A, so the request list built next is A's.
        loginAs("13740000701");
        Activity requests = Robolectric.buildActivity(FriendApplyListActivity.class).setup().get();
        RecyclerView rv = requests.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        // Lays the list out so that rows are attached and getChildAt(0) returns the first
        // request's view.
        layout(rv);
        tap(rv.getChildAt(0).findViewById(R.id.btAccept));
        Activity accept = Robolectric.buildActivity(FriendApplyActivity.class, shadowOf(requests).getNextStartedActivity()).setup().get();
        tap(accept.findViewById(R.id.clSelectGroup));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同事");
        tap(accept.findViewById(R.id.tvAgree));
        // The toast is the sign that the accept call has returned, so the stored rows can be read
        // after it.
        waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // Each side's friend row holds the group its owner chose. The row whose accountId is A
        // holds 同事, chosen on accepting, and the row whose accountId is B holds 同行, chosen when
        // sending.
        assertEquals("同事", SERVER.store.table("friend").first(f -> f.get("accountId").getAsString().equals(aId)).get("groupName").getAsString());
        assertEquals("同行", SERVER.store.table("friend").first(f -> f.get("accountId").getAsString().equals(bId)).get("groupName").getAsString());
    }
}
