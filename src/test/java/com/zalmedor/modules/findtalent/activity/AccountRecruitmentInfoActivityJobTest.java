/*
 * Opens a candidate's profile as a logged-in recruiter and reads the account id from the intent.
 * One test sets up a full business card and a work experience through the API. It expects the
 * name, the company and the "position|city|industry" line, and the contact tap to carry the
 * candidate's phone and id. The other uses a user who only registered, so every card field is
 * empty. The profile still opens and contact still works.
 */
package com.zalmedor.modules.findtalent.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.started;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.tokenOf;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.myCompany;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.entity.RecommendPositionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A candidate's profile: business card and resume; contact from it. */
@RunWith(AppTestRunner.class)
public class AccountRecruitmentInfoActivityJobTest {

    /** A user with a business card as IdentityAuthActivity writes it (setup); the user's id. */
    public static String candidate(String phone, String name, String company, String area, String industry) throws Exception {
        // Registers the phone and keeps its token so the card and work entry below are saved as
        // that user.
        String token = tokenOf(phone);
        // Sends the card as PUT, with certificatSign "1", the fields IdentityAuthActivity sends.
        JobTestSupport.call("PUT", "api/user/app/personal", "{\"name\":\"" + name + "\",\"company\":\"" + company
                + "\",\"position\":\"UI设计师\",\"area\":\"" + area + "\",\"industry\":\"" + industry
                + "\",\"description\":\"五年设计经验\",\"certificatSign\":\"1\"}", token);
        // One work experience, so the profile's work list should hold one row.
        JobTestSupport.call("POST", "api/user/insert/work", "{\"companyNuit\":\"" + company + "\",\"department\":\"设计部\","
                + "\"position\":\"UI设计师\",\"jobsNature\":\"全职\",\"workingTime\":\"2019/07/01\",\"resignTime\":\"2022/06/30\","
                + "\"experienceDescription\":\"App界面设计\"}", token);
        // The id is looked up by phone in the user table, because the API calls above return
        // nothing the helper uses.
        return JobTestSupport.SERVER.store.table("user").first(u -> phone.equals(u.get("phone").getAsString())).get("id").getAsString();
    }

    @Test
    public void showsTheProfileAndContacts() throws Exception {
        String id = candidate("13760002011", "张三", "星辰设计名片", "广东省-深圳市-南山区", "互联网/IT");
        loginAs("13760002012");
        // The viewer gets a company first.
        myCompany("小店科技名片");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AccountRecruitmentInfoActivity.class)
                .putExtra(AccountRecruitmentInfoActivity.ACCOUNT_ID, id);
        AccountRecruitmentInfoActivity screen = Robolectric.buildActivity(AccountRecruitmentInfoActivity.class, open).setup().get();
        View root = screen.getWindow().getDecorView();
        JobTestSupport.waitUntil(() -> "张三".equals(text(root, R.id.tvName)));
        assertEquals("星辰设计名片", text(root, R.id.tvCompanyName));
        // The line joins position, city and industry with "|"; the area "广东省-深圳市-南山区" gives its
        // city, 深圳市.
        assertEquals("UI设计师|深圳市|互联网/IT", text(root, R.id.tvPersonInfo));
        JobTestSupport.waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.rvWorkExperience)).getAdapter().getItemCount() == 1);

        later();
        screen.findViewById(R.id.tvContact).performClick();
        // Contact hands FindTalentContactActivity a RecommendPositionItem built from the profile.
        RecommendPositionItem who = started(screen, FindTalentContactActivity.class).getParcelableExtra(FindTalentContactActivity.POSITION_INFO);
        assertEquals("13760002011", who.getPhone());
        assertEquals(id, who.getAccountId());
    }

    /** A seeker who never filled in the business card (as from the position visits): the profile opens, contact too. */
    @Test
    public void aCandidateWithoutABusinessCard() throws Exception {
        // Only registers the phone; no card or work experience is written.
        tokenOf("13760002013");
        String id = JobTestSupport.SERVER.store.table("user").first(u -> "13760002013".equals(u.get("phone").getAsString())).get("id").getAsString();
        loginAs("13760002014");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AccountRecruitmentInfoActivity.class)
                .putExtra(AccountRecruitmentInfoActivity.ACCOUNT_ID, id);
        AccountRecruitmentInfoActivity screen = Robolectric.buildActivity(AccountRecruitmentInfoActivity.class, open).setup().get();
        // With the position empty the line starts with "|", which marks that the profile has
        // loaded.
        JobTestSupport.waitUntil(() -> text(screen.getWindow().getDecorView(), R.id.tvPersonInfo).startsWith("|"));
        // Three empty fields give just the two separators.
        assertEquals("||", text(screen.getWindow().getDecorView(), R.id.tvPersonInfo));
        later();
        screen.findViewById(R.id.tvContact).performClick();
        RecommendPositionItem who = started(screen, FindTalentContactActivity.class).getParcelableExtra(FindTalentContactActivity.POSITION_INFO);
        // The phone still comes through although the card was never filled in.
        assertEquals("13760002013", who.getPhone());
    }
}
