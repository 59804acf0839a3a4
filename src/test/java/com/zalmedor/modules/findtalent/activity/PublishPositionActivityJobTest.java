/*
 * Walks the publish-position form to a saved position. Most fields are set by tapping a row and
 * choosing in a picker. The description and the work address come from two screens started for a
 * result, and their results are handed back to the form by hand. Validation is checked along the
 * way: an empty name is refused first and a missing e-mail last. The second test gives no company
 * profile and checks that nothing is published even though every field is filled.
 */
package com.zalmedor.modules.findtalent.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.startedForResult;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.pick;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.pickIndustry;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.tapInDialog;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Publish a position: pickers, description, a chosen work address; the e-mail is required. */
@RunWith(AppTestRunner.class)
public class PublishPositionActivityJobTest {

    @Test
    public void publishesAPosition() throws Exception {
        // The user id returned here is how the published position is found, through its accountId.
        String uid = loginAs("13760001961");
        String token = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "");
        // The company must exist before the form opens, because the form fills its company name
        // from it.
        JobTestSupport.call("POST", "api/user/addCompany", "{\"name\":\"小店科技发布\",\"malibox\":\"hr@co.example\","
                + "\"address\":\"广东省-深圳市-南山区\",\"detailedAddress\":\"科技园1号\",\"industry\":\"互联网/IT\","
                + "\"developmentStage\":\"A轮\",\"commutingTime\":\"09:00-18:00\",\"offDay\":\"双休\",\"welfare\":\"五险一金\","
                + "\"introduction\":\"专注小微企业\",\"logo\":\"http://image.upload.example/logo.png\",\"scale\":\"20-99人\","
                + "\"surroundingsImage\":\"[]\"}", token);
        // The saved work address gives the address list its single row, which is picked later.
        JobTestSupport.call("POST", "api/user/add/workAddress", "{\"workAddress\":\"广东省-深圳市-南山区\",\"detailedAddress\":\"科技园1号\"}", token);
        PublishPositionActivity screen = Robolectric.buildActivity(PublishPositionActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // Publishing before the company name has loaded would test the wrong refusal, so the test
        // waits for the name first.
        JobTestSupport.waitUntil(() -> "小店科技发布".equals(((EditText) screen.findViewById(R.id.etCompanyName)).getText().toString()));
        screen.findViewById(R.id.btPublish).performClick();
        // With every field empty, the position name is the first one reported.
        assertEquals("请输入职位名称", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.etPositionName)).setText("Android开发工程师");
        later();
        screen.findViewById(R.id.clExperience).performClick();
        pick(1);
        later();
        screen.findViewById(R.id.clEducational).performClick();
        pick(2);
        later();
        screen.findViewById(R.id.clSalaryRange).performClick();
        // The chosen values are checked through the saved row: experience as 1-3年, education as
        // 本科及以上, salary as the label below.
        pick(7, 14, 1);
        assertEquals("8K-15K-13薪", text(root, R.id.tvSalaryRange));
        later();
        screen.findViewById(R.id.clIndustry).performClick();
        pickIndustry(screen);
        later();
        screen.findViewById(R.id.llJD).performClick();
        // The describe screen is built from the exact intent the form started for a result.
        // Robolectric does not pass results between separately built activities, so the result is
        // fed back with receiveResult.
        ShadowActivity.IntentForResult jdAsk = startedForResult(screen, PositionDescribeActivity.class.getName());
        PositionDescribeActivity jd = Robolectric.buildActivity(PositionDescribeActivity.class, jdAsk.intent).setup().get();
        ((EditText) jd.findViewById(R.id.etJD)).setText("负责App开发与维护");
        ((EditText) jd.findViewById(R.id.etPositionWindow)).setText("弹性工作");
        jd.findViewById(R.id.tv_menu).performClick();
        shadowOf(screen).receiveResult(jdAsk.intent, shadowOf(jd).getResultCode(), shadowOf(jd).getResultIntent());
        later();
        screen.findViewById(R.id.clWorkAddress).performClick();
        ShadowActivity.IntentForResult addrAsk = startedForResult(screen, WorkAddressListActivity.class.getName());
        WorkAddressListActivity addresses = Robolectric.buildActivity(WorkAddressListActivity.class, addrAsk.intent).setup().get();
        later();
        // Tapping an address row sets the list screen's result, which is then handed to the form
        // the same way.
        row(addresses.findViewById(R.id.rv), 0).findViewById(R.id.clAddressDetail).performClick();
        shadowOf(screen).receiveResult(addrAsk.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // The shown address joins the chosen address and its detail with a hyphen.
        assertEquals("广东省-深圳市-南山区-科技园1号", text(root, R.id.tvWorkAddress));
        later();
        screen.findViewById(R.id.btPublish).performClick();
        // Every other field is filled by now, so the e-mail is the only gap left.
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.etEmail)).setText("hr@xiaodian.example");
        later();
        screen.findViewById(R.id.btPublish).performClick();
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("position").first(p -> uid.equals(p.get("accountId").getAsString())) != null);
        JsonObject p = JobTestSupport.SERVER.store.table("position").first(x -> uid.equals(x.get("accountId").getAsString()));
        assertEquals("Android开发工程师", p.get("positionName").getAsString());
        assertEquals("1-3年", p.get("experienceClaim").getAsString());
        assertEquals("本科及以上", p.get("educationClaim").getAsString());
        assertEquals("互联网/IT", p.get("industry").getAsString());
        assertEquals("负责App开发与维护", p.get("positionDescription").getAsString());
        assertEquals("13760001961", p.get("accountPhone").getAsString());
        // A freshly published position is stored with status 1, while the manage test waits for 0
        // after taking one offline.
        assertEquals(1, p.get("positionStatus").getAsInt());
        JobTestSupport.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.withText(
                        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "职位发布成功") != null);
        // Confirming the success dialog is what finishes the form.
        tapInDialog("确定");
        JobTestSupport.waitUntil(screen::isFinishing);
    }

    @Test
    public void withoutCompanyProfilePublishesNothing() throws Exception {
        String uid = loginAs("13760001962");
        String token = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "");
        // Only a work address is created here, with no company profile.
        JobTestSupport.call("POST", "api/user/add/workAddress", "{\"workAddress\":\"广东省-深圳市-南山区\",\"detailedAddress\":\"科技园2号\"}", token);
        PublishPositionActivity screen = Robolectric.buildActivity(PublishPositionActivity.class).setup().get();
        JobTestSupport.quiet();
        ((EditText) screen.findViewById(R.id.etCompanyName)).setText("小店科技自填");
        ((EditText) screen.findViewById(R.id.etPositionName)).setText("测试工程师");
        later();
        screen.findViewById(R.id.clExperience).performClick();
        pick(1);
        later();
        screen.findViewById(R.id.clEducational).performClick();
        pick(2);
        later();
        screen.findViewById(R.id.clSalaryRange).performClick();
        pick(7, 14, 1);
        later();
        screen.findViewById(R.id.clIndustry).performClick();
        pickIndustry(screen);
        later();
        screen.findViewById(R.id.clWorkAddress).performClick();
        ShadowActivity.IntentForResult addrAsk = startedForResult(screen, WorkAddressListActivity.class.getName());
        WorkAddressListActivity addresses = Robolectric.buildActivity(WorkAddressListActivity.class, addrAsk.intent).setup().get();
        later();
        row(addresses.findViewById(R.id.rv), 0).findViewById(R.id.clAddressDetail).performClick();
        shadowOf(screen).receiveResult(addrAsk.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        ((EditText) screen.findViewById(R.id.etEmail)).setText("hr@xiaodian.example");
        later();
        screen.findViewById(R.id.btPublish).performClick();
        // The refusal is "company info is loading, try again later", and it stops the request from
        // being sent.
        assertEquals("公司信息加载中，请稍后重试", ShadowToast.getTextOfLatestToast());
        JobTestSupport.quiet();
        // No position row for this user may exist after the refusal.
        assertNull(JobTestSupport.SERVER.store.table("position").first(p -> uid.equals(p.get("accountId").getAsString())));
    }
}
