/*
 * Drives the recruiter's contact screen against the test server, starting from a candidate and
 * from a recruiter who owns a company and has switched into recruiter mode. The screen is opened
 * with the candidate passed as a parcelable extra. On that same instance the test first requests
 * the resume and then adds to the pool, and it checks each step in the server store or the local
 * IM store. The login then switches to the candidate, whose invitation list must hold the
 * invitation made by the request.
 */
package com.zalmedor.modules.findtalent.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.findjob.activity.PositionDetailActivityJobTest.mainWithIm;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.myCompany;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.openJobHome;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.text;
import static com.zalmedor.modules.findtalent.activity.AccountRecruitmentInfoActivityJobTest.candidate;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.imsdk.IMLocalStore;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.entity.RecommendPositionItem;
import com.zalmedor.modules.findjob.activity.ReceiveInviteActivity;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Contact a candidate from the talent pool: the chat, a request for the resume (an IM
 * text, then an invitation the candidate finds among the interview invitations), adding to the talent pool.
 */
@RunWith(AppTestRunner.class)
public class FindTalentContactActivityJobTest {

    @Test
    public void chatsRequestsTheResumeAndAddsToThePool() throws Exception {
        // The returned id is the candidate's account id: the pooled row and the invitation are
        // both matched against it as accountId and inviteId.
        String id = candidate("13760002041", "张三", "星辰洽谈", "广东省-深圳市-南山区", "互联网/IT");
        MainActivity main = mainWithIm();
        loginAs("13760002042");
        myCompany("小店科技洽谈");
        // recruiter mode, as the user switches to it (it keeps the company's id)
        openJobHome(main);
        later();
        main.findViewById(R.id.llChange).performClick();
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        // The company id reaches preferences only some time after the switch, so the test waits
        // for a non-empty value before reading the id that the pooled row must carry.
        JobTestSupport.waitUntil(() -> !"".equals(String.valueOf(prefs.get("company_id", ""))));
        String companyId = String.valueOf(prefs.get("company_id", ""));

        // as TalentPoolAdapter / SearchPeopleAdapter hand the person on
        RecommendPositionItem person = new RecommendPositionItem(id, "", "星辰洽谈", "", "", null, "13760002041", "", "UI设计师", "", "");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FindTalentContactActivity.class)
                .putExtra(FindTalentContactActivity.POSITION_INFO, person);
        FindTalentContactActivity screen = Robolectric.buildActivity(FindTalentContactActivity.class, open).setup().get();
        ChatLayout chat = screen.findViewById(R.id.chatLayout);
        // The chat info stays null until the screen has set the chat up from the extra. Its id is
        // the candidate's phone, not the account id, and its name is the one given to candidate().
        JobTestSupport.waitUntil(() -> chat.getChatInfo() != null);
        assertEquals("13760002041", chat.getChatInfo().getId());
        assertEquals("张三", chat.getChatInfo().getChatName());

        later();
        screen.findViewById(R.id.llRequestResume).performClick();
        // The request counts as done once an invitation row naming the candidate's account id
        // exists; only then is the text message read back.
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("invitation").first(i -> id.equals(i.get("inviteId").getAsString())) != null);
        List<TIMMessage> sent = IMLocalStore.get().messages("13760002041");
        // The request's IM text is the last message in the conversation keyed by the candidate's
        // phone.
        assertEquals("请发送简历", ((TIMTextElem) sent.get(sent.size() - 1).getElement(0)).getText());

        later();
        screen.findViewById(R.id.llTalentPool).performClick();
        JobTestSupport.waitUntil(() -> "已添加到人才库".equals(ShadowToast.getTextOfLatestToast()));
        // The row is found by account id; its company link is stored under the field name
        // compenyId.
        JsonObject pooled = JobTestSupport.SERVER.store.table("talentPool").first(t -> id.equals(t.get("accountId").getAsString()));
        assertEquals(companyId, pooled.get("compenyId").getAsString());

        // the candidate finds the invitation (it names no position: the company's address shows)
        loginAs("13760002041");
        // Built after the login switch, so it loads the candidate's invitations; exactly one is
        // expected, the one the resume request created.
        ReceiveInviteActivity invites = Robolectric.buildActivity(ReceiveInviteActivity.class).setup().get();
        RecyclerView rv = invites.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("小店科技洽谈", text(row(rv, 0), R.id.tvCompanyName));
        assertEquals("深圳市", text(row(rv, 0), R.id.tvAddress));
    }
}
