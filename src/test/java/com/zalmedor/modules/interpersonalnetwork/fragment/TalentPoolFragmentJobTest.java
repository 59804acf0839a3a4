/*
 * Covers the switch from job seeking to recruiter mode on the job home that openJobHome opens.
 * Without a company, llChange raises a dialog whose 确定 starts CompanyProfileActivity. With a
 * company and one position added through the API, the switch hides FindJobFragment, stores the
 * company id in preferences and shows the position count. Each recruiter tile must then start its
 * own screen, and a second switch shows job seeking again. A third test checks that the talent
 * pool's search box leads through SearchActivity to SearchPositionActivity.
 */
package com.zalmedor.modules.interpersonalnetwork.fragment;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.started;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.withText;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.openJobHome;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.position;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.tapInDialog;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.findjob.fragment.FindJobFragment;
import com.zalmedor.modules.findtalent.activity.CompanyProfileActivity;
import com.zalmedor.modules.findtalent.activity.PositionInteractionActivity;
import com.zalmedor.modules.findtalent.activity.PositionManageActivity;
import com.zalmedor.modules.findtalent.activity.PublishPositionActivity;
import com.zalmedor.modules.findtalent.activity.ReceiveResumeActivity;
import com.zalmedor.modules.findtalent.activity.TalentPoolActivity;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Switching to recruiter mode needs a company; the recruiter home and its tiles. */
@RunWith(AppTestRunner.class)
public class TalentPoolFragmentJobTest {

    @Test
    public void withoutACompanyItAsksForOne() throws Exception {
        // A newly logged-in user with no company.
        loginAs("13760001931");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openJobHome(main);
        later();
        main.findViewById(R.id.llChange).performClick();
        // Waits until the latest dialog is showing and contains the prompt text, which is the one
        // that offers to verify the company.
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还未认证公司信息，去认证？") != null);
        tapInDialog("确定");
        // 确定 must lead to the company profile screen.
        started(main, CompanyProfileActivity.class);
    }

    @Test
    public void withACompanyTheRecruiterHomeOpens() throws Exception {
        loginAs("13760001932");
        // Reads back the token that loginAs stored in preferences, or an empty string if none is
        // stored.
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        String token = (String) prefs.get("token", "");
        JobTestSupport.call("POST", "api/user/addCompany", "{\"name\":\"小店科技招聘\",\"malibox\":\"hr@co.example\","
                + "\"address\":\"广东省-深圳市-南山区\",\"detailedAddress\":\"科技园1号\",\"industry\":\"互联网/IT\","
                + "\"developmentStage\":\"A轮\",\"commutingTime\":\"09:00-18:00\",\"offDay\":\"双休\",\"welfare\":\"五险一金\","
                + "\"introduction\":\"专注小微企业\",\"logo\":\"http://image.upload.example/logo.png\",\"scale\":\"20-99人\","
                + "\"surroundingsImage\":\"[]\"}", token);
        // One position is added, so the count below reads 在招职位1个.
        position(token, "量子招聘工程师", "8K-15K-13薪", "互联网/IT");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FindJobFragment jobs = openJobHome(main);
        later();
        main.findViewById(R.id.llChange).performClick();
        // FindJobFragment becoming hidden marks the switch to recruiter mode.
        JobTestSupport.waitUntil(() -> jobs.isHidden());
        String companyId = JobTestSupport.SERVER.store.table("company").first(c -> "小店科技招聘".equals(c.get("name").getAsString()))
                .get("id").getAsString();
        // String.valueOf lets the company id be compared as text, whatever type the preference
        // holds.
        assertEquals(companyId, String.valueOf(prefs.get("company_id", "")));
        View home = main.getWindow().getDecorView();
        JobTestSupport.waitUntil(() -> "在招职位1个".equals(text(home, R.id.tvRecruitCount)));

        // Each pair holds a tile's view id and the activity its click must start. Object[] lets
        // ints and classes share one table.
        Object[][] tiles = {{R.id.llReceiveResume, ReceiveResumeActivity.class}, {R.id.clInviteCount, PositionManageActivity.class},
                {R.id.llPositionInteraction, PositionInteractionActivity.class}, {R.id.llTalentPool, TalentPoolActivity.class},
                {R.id.llCompanyProfile, CompanyProfileActivity.class}, {R.id.btPublishPosition, PublishPositionActivity.class}};
        for (Object[] tile : tiles) {
            later();
            main.findViewById((Integer) tile[0]).performClick();
            // Idles the main looper so that the activity start is recorded before started checks
            // it. This is done for each tile in turn.
            shadowOf(Looper.getMainLooper()).idle();
            started(main, (Class<?>) tile[1]);
        }

        // and back to job seeking
        later();
        // A second click on llChange returns to job seeking and shows FindJobFragment again.
        main.findViewById(R.id.llChange).performClick();
        JobTestSupport.waitUntil(() -> !jobs.isHidden());
        assertTrue(jobs.isVisible());
    }

    /** The talent pool's search box opens the position search (job seeking). */
    @Test
    public void searchBoxOpensThePositionSearch() throws Exception {
        loginAs("13790002061");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openJobHome(main);
        later();
        // Stays null unless a TalentPoolFragment is found. If there are several, the last one in
        // the list is kept.
        TalentPoolFragment pool = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TalentPoolFragment) pool = (TalentPoolFragment) f;
        }
        pool.requireView().findViewById(R.id.etSearch).performClick();
        // Idles the main looper so that the search screen's start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        com.zalmedor.modules.search.activity.SearchActivity search = Robolectric.buildActivity(
                com.zalmedor.modules.search.activity.SearchActivity.class, started(main, com.zalmedor.modules.search.activity.SearchActivity.class)).setup().get();
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("工程师");
        search.findViewById(R.id.tv_search).performClick();
        // Searching 工程师 from the talent pool's box leads to the position search, a job-seeking
        // screen.
        started(search, com.zalmedor.modules.findjob.activity.SearchPositionActivity.class);
    }
}
