/*
 * Goes from a person's profile to the quick-contact chat, blocks the person and starts a friend
 * request. One account is created through tokenOf and given a display name in the server store. A
 * second account logs in after MainActivity is built with the phone permissions granted. The
 * profile screen is opened for the first account's id; its menu opens FastContactActivity, where
 * blocking is confirmed in a dialog. The IM SDK's black list must then hold the first account's
 * phone, while the add-friend intent carries its account id.
 */
package com.zalmedor.modules.interpersonalnetwork.activity;

import static com.zalmedor.JobTestSupport.SERVER;
import static com.zalmedor.JobTestSupport.waitUntil;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.tap;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.tapText;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.tokenOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.server.UserRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A person's profile → 快速联系; blocking blocks the IM id (the phone); 加好友 sends the account id. */
@RunWith(AppTestRunner.class)
public class FastContactActivityJobTest {

    @Test
    public void profileQuickContactBlocksThePhoneAndAddsTheAccount() throws Exception {
        // The returned token is discarded; the call is here for the account it creates.
        tokenOf("13740000501");
        String aId = UserRoutes.byPhone(SERVER.store, "13740000501").get("id").getAsString();
        UserRoutes.byPhone(SERVER.store, "13740000501").addProperty("name", "王一");   // the name the chat is titled with
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        loginAs("13740000502");

        InterpersonalCentreActivity.start(main, "", aId, false);
        InterpersonalCentreActivity profile = Robolectric.buildActivity(InterpersonalCentreActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The title is empty until the profile has loaded, so its length is polled.
        waitUntil(() -> ((TextView) profile.findViewById(R.id.tv_title)).length() > 0);
        tap(profile.findViewById(R.id.tvMenu1));
        FastContactActivity chat = Robolectric.buildActivity(FastContactActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        waitUntil(() -> "王一".contentEquals(((TextView) chat.findViewById(R.id.tv_title)).getText()));

        tap(chat.findViewById(R.id.llShieldFriend));
        // Confirms by tapping the dialog's button labelled 确定.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(() -> "屏蔽成功".equals(ShadowToast.getTextOfLatestToast()));
        List<String> blocked = new ArrayList<>();
        // The black list arrives through a callback; onError adds nothing, leaving blocked empty,
        // so the wait below never succeeds.
        TIMFriendshipManager.getInstance().getBlackList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override public void onError(int code, String desc) { }
            @Override public void onSuccess(List<TIMFriend> friends) { friends.forEach(f -> blocked.add(f.getIdentifier())); }
        });
        waitUntil(() -> !blocked.isEmpty());
        // A single entry, the phone, not the account id held in aId.
        assertEquals("[13740000501]", blocked.toString());

        tap(chat.findViewById(R.id.llAddFriend));
        Intent add = shadowOf(chat).getNextStartedActivity();
        // The friend request carries the account id, not the phone that was blocked.
        assertEquals(aId, add.getStringExtra(SendAddFriendRequestActivity.FRIEND_ID));
    }
}
