/*
 * Checks the recruiter's talent pool. A candidate account is created and added to the pool through
 * the API while the recruiter holding a company is logged in. The single row then opens the
 * candidate's profile with their account id and the contact screen. Select-all and delete must
 * remove the pool entry on the server.
 */
package com.zalmedor.modules.findtalent.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.started;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.tokenOf;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.myCompany;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The talent pool: a candidate's profile, a chat, removal. */
@RunWith(AppTestRunner.class)
public class TalentPoolActivityJobTest {

    @Test
    public void listsOpensAndRemovesCandidates() throws Exception {
        // Called only for its effect: afterwards a user row with this phone exists, and its id is
        // read next.
        tokenOf("13760002001");
        String candidate = JobTestSupport.SERVER.store.table("user").first(u -> "13760002001".equals(u.get("phone").getAsString()))
                .get("id").getAsString();
        loginAs("13760002002");
        // The token returned by myCompany is the recruiter's, so the pool entry is made for the
        // recruiter's company.
        String token = myCompany("小店科技人才");
        // The endpoint is named addTelnetPool, and the entry is keyed by accountId.
        JobTestSupport.call("POST", "api/user/addTelnetPool", "{\"accountId\":\"" + candidate + "\"}", token);

        TalentPoolActivity screen = Robolectric.buildActivity(TalentPoolActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);

        later();
        row(rv, 0).findViewById(R.id.clItem).performClick();
        // The profile screen gets the candidate's account id as ACCOUNT_ID.
        assertEquals(candidate, started(screen, AccountRecruitmentInfoActivity.class).getStringExtra(AccountRecruitmentInfoActivity.ACCOUNT_ID));
        later();
        row(rv, 0).findViewById(R.id.tvCommunicate).performClick();
        started(screen, FindTalentContactActivity.class);

        later();
        // Here the selection mode is opened from tv_menu rather than from an operation label.
        screen.findViewById(R.id.tv_menu).performClick();
        screen.findViewById(R.id.llCheck).performClick();
        screen.findViewById(R.id.tvDelete).performClick();
        // The test passes once no talentPool row for the candidate remains.
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("talentPool")
                .where(t -> candidate.equals(t.get("accountId").getAsString())).isEmpty());
    }
}
