/*
 * Makes B a friend of A in the group 商家 through the API, then checks three paths from A's
 * MyFriendActivity. First, the third ViewPager2 page lists B. Second, the row's chat button starts
 * ChatActivity for B, and a sent message shows in the chat. Third, the search box leads to
 * SearchMyFriendActivity, which finds B by part of the phone number. Phone permissions are granted
 * and MainActivity is created before the login. The friends screen is reused for the search after
 * the chat.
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
import static com.zalmedor.modules.interpersonalnetwork.activity.FriendApplyListActivityJobTest.request;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.modules.im.activity.ChatActivity;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.modules.search.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** A friend listed under the group chosen on accepting, chatted with, found by search. */
@RunWith(AppTestRunner.class)
public class MyFriendActivityJobTest {

    @Test
    public void friendIsListedInItsGroupChatOpensAndSearchFindsThem() throws Exception {
        // Grants both phone permissions on Robolectric's shadow application before any activity is
        // built, so permission checks for them pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        // The activity is only created, and its instance is not kept.
        Robolectric.buildActivity(MainActivity.class).setup();
        String aId = loginAs("13790002011");
        request(tokenOf("13790002012"), aId, "商家好友");
        // The request is found by its verify message, which no other request in this test uses.
        String id = SERVER.store.table("friendApply").first(x -> x.has("verifyMsg") && x.get("verifyMsg").getAsString().equals("商家好友")).get("id").getAsString();
        // A accepts into 商家, the group whose page is checked below.
        call("POST", "api/user/addFriend", "{\"id\":\"" + id + "\",\"firendRemark\":\"\",\"groupName\":\"商家\"}", tokenOf("13790002011"));

        Activity friends = Robolectric.buildActivity(MyFriendActivity.class).setup().get();
        ((ViewPager2) friends.findViewById(R.id.vp)).setCurrentItem(2, false);
        // 商家 is the third tab; ViewPager2 keeps each page's fragment under the tag "f" + position
        waitUntil(() -> ((FragmentActivity) friends).getSupportFragmentManager().findFragmentByTag("f2") != null);
        // The fragment tagged f2 must have a view here, or requireView throws.
        RecyclerView shown = ((FragmentActivity) friends).getSupportFragmentManager().findFragmentByTag("f2").requireView().findViewById(R.id.rv);
        // B appears in 商家, the group A chose on accepting.
        assertEquals("13790002012", text(row(shown, 0), R.id.requestName));

        tap(row(shown, 0).findViewById(R.id.ivChat));
        // The chat intent carries a ChatInfo under chat_info, and its id is B's phone.
        Intent chat = started(friends, ChatActivity.class);
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chat_info");
        assertEquals("13790002012", info.getId());
        // Typing and pressing send must add exactly one item to the RecyclerView inside
        // ChatLayout's message layout.
        Activity chatScreen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        ((EditText) chatScreen.findViewById(R.id.chat_message_input)).setText("朋友你好");
        tap(chatScreen.findViewById(R.id.send_btn));
        waitUntil(() -> ((RecyclerView) ((com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout) chatScreen.findViewById(R.id.chat_layout))
                .getMessageLayout()).getAdapter().getItemCount() == 1);

        // The search starts from the friend list, not from the chat screen.
        tap(friends.findViewById(R.id.etSearch));
        Activity search = Robolectric.buildActivity(SearchActivity.class, started(friends, SearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("2012");
        // 2012 is part of B's phone 13790002012 and not of A's 13790002011, so exactly one friend
        // matches.
        tap(search.findViewById(R.id.tv_search));
        Activity found = Robolectric.buildActivity(SearchMyFriendActivity.class, started(search, SearchMyFriendActivity.class)).setup().get();
        RecyclerView result = found.findViewById(R.id.rv);
        assertEquals("13790002012", text(row(result, 0), R.id.requestName));
        assertEquals(1, result.getAdapter().getItemCount());
    }
}
