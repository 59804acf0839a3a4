/*
 * Drives the company profile screen for two users. A user with no company is refused on save until
 * a logo is chosen. For a user whose company was created through the API, the screen loads the
 * saved fields. It then changes the name, the welfare text through CompanyWelfareActivity and the
 * scale through a wheel picker, and saves. The server's company row must show the changes and keep
 * the untouched logo and environment images.
 */
package com.zalmedor.modules.findtalent.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.startedForResult;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.pick;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

/** The company profile: a new one needs a logo; an existing one is edited. */
@RunWith(AppTestRunner.class)
public class CompanyProfileActivityJobTest {

    @Test
    public void aNewProfileNeedsALogo() throws Exception {
        loginAs("13760001941");
        CompanyProfileActivity screen = Robolectric.buildActivity(CompanyProfileActivity.class).setup().get();
        later();
        // The save is stopped by the logo check, which shows this toast.
        screen.findViewById(R.id.btSave).performClick();
        assertEquals("请选择公司的logo照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editsTheProfile() throws Exception {
        // loginAs returns the user's id, used below to find the company row by accountId.
        String uid = loginAs("13760001942");
        String token = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "");
        // Same body as myCompany() but with one environment image, so the save can be checked to
        // keep it.
        JobTestSupport.call("POST", "api/user/addCompany", "{\"name\":\"小店科技档案\",\"malibox\":\"hr@co.example\","
                + "\"address\":\"广东省-深圳市-南山区\",\"detailedAddress\":\"科技园1号\",\"industry\":\"互联网/IT\","
                + "\"developmentStage\":\"A轮\",\"commutingTime\":\"09:00-18:00\",\"offDay\":\"双休\",\"welfare\":\"五险一金\","
                + "\"introduction\":\"专注小微企业\",\"logo\":\"http://image.upload.example/logo.png\",\"scale\":\"20-99人\","
                + "\"surroundingsImage\":\"[\\\"http://image.upload.example/env1.png\\\"]\"}", token);
        CompanyProfileActivity screen = Robolectric.buildActivity(CompanyProfileActivity.class).setup().get();
        // Waits for the loaded name to fill the field.
        JobTestSupport.waitUntil(() -> "小店科技档案".equals(((EditText) screen.findViewById(R.id.etCompanyName)).getText().toString()));
        assertEquals("五险一金", text(screen.getWindow().getDecorView(), R.id.tvCompanyWelfare));

        ((EditText) screen.findViewById(R.id.etCompanyName)).setText("小店数字科技");
        later();
        screen.findViewById(R.id.llCompanyWelfare).performClick();
        // The welfare row starts CompanyWelfareActivity for a result; it is built from that
        // intent, edited and confirmed.
        ShadowActivity.IntentForResult ask = startedForResult(screen, CompanyWelfareActivity.class.getName());
        CompanyWelfareActivity welfare = Robolectric.buildActivity(CompanyWelfareActivity.class, ask.intent).setup().get();
        ((EditText) welfare.findViewById(R.id.etCompanyWelfare)).setText("五险一金、年终奖");
        welfare.findViewById(R.id.tv_menu).performClick();
        // The welfare screen's result is handed back as the system would deliver it.
        shadowOf(screen).receiveResult(ask.intent, shadowOf(welfare).getResultCode(), shadowOf(welfare).getResultIntent());
        later();
        screen.findViewById(R.id.clCompanyScale).performClick();
        // Turns the scale wheel to index 3 and confirms.
        pick(3);
        // The chosen label is read from the screen, so the test does not depend on the picker's
        // list.
        String scale = text(screen.getWindow().getDecorView(), R.id.tvCompanyScale);
        later();
        screen.findViewById(R.id.btSave).performClick();
        // The row is looked up by the logged-in user's id.
        JsonObject company = JobTestSupport.SERVER.store.table("company").first(c -> uid.equals(c.get("accountId").getAsString()));
        // The wait ends once the saved name reaches the server row.
        JobTestSupport.waitUntil(() -> "小店数字科技".equals(company.get("name").getAsString()));
        assertEquals("五险一金、年终奖", company.get("welfare").getAsString());
        assertEquals(scale, company.get("scale").getAsString());
        // The environment images and logo were not touched, so saving must send back the loaded
        // values unchanged.
        assertEquals("[\"http://image.upload.example/env1.png\"]", company.get("surroundingsImage").getAsString());
        assertEquals("http://image.upload.example/logo.png", company.get("logo").getAsString());
    }
}
