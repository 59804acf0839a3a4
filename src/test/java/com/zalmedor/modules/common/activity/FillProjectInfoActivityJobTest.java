/*
 * Tests FillProjectInfoActivity in both of its uses. In the first, a capital offer from
 * FindCapitalActivity opens it to deliver a project with a picture and an SMS code; this stores a
 * fundDelivery row with an uploaded image URL. In the second, a project detail opens it to leave a
 * message; this stores a projectMsg row. Each flow first checks a required-field toast, then fills
 * the form, sends an SMS code read from the server store and waits for the success dialog. The
 * static block sets the upload token property once, before either test runs.
 */
package com.zalmedor.modules.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.findcapital.activity.FindCapitalActivity;
import com.zalmedor.modules.findproject.activity.FindProjectDetailActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Submit interest in a project (预约项目); deliver a project with a picture to a capital offer (投递项目). */
@RunWith(AppTestRunner.class)
public class FillProjectInfoActivityJobTest {

    static {
        // The uploader's token, one the stand-in takes (as CompanyAuthActivityJobTest and the console set it).
        String policy = "{\"scope\":\"stub\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 86_400) + "}";
        // The policy's deadline is the current time in seconds plus 86,400, one day ahead. It is
        // Base64 URL-encoded and put after two colon-separated fields to form the token.
        System.setProperty("zalmedor.qiniu.token", "stub:stub:" + java.util.Base64.getUrlEncoder()
                .encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    @Test
    public void deliverAProjectToCapital() throws Exception {
        String phone = "13710004601";
        DemandDetailActivityJobTest.loginAs(phone);
        FindCapitalActivity capital = Robolectric.buildActivity(FindCapitalActivity.class).setup().get();
        RecyclerView rows = capital.findViewById(R.id.rv);
        DemandDetailActivityJobTest.later();
        // The first capital row's button opens the form. later is called before each click that
        // triggers a request.
        DemandDetailActivityJobTest.row(rows, 0).findViewById(R.id.bt).performClick();
        Intent next = DemandDetailActivityJobTest.started(capital, FillProjectInfoActivity.class);
        // The offer id travels as an int extra (−1 if absent) and is turned into a string to key
        // the fund table.
        String fundId = String.valueOf(next.getIntExtra("id", -1));
        String fundTitle = JobTestSupport.SERVER.store.table("fund").get(fundId).get("title").getAsString();

        FillProjectInfoActivity form = Robolectric.buildActivity(FillProjectInfoActivity.class, next).setup().get();
        assertEquals(fundTitle, ((TextView) form.findViewById(R.id.tv_project_title)).getText().toString());
        form.findViewById(R.id.bt_commit).performClick();
        // Submitting the empty form shows the project-name prompt first.
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());

        // The add tile of the picture grid asks the device for a picture.
        File photo = File.createTempFile("project", ".jpg");
        // Three bytes are enough because the picture is only uploaded, never decoded here.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ((ViewGroup) DemandDetailActivityJobTest.row(form.findViewById(R.id.rv_pic), 0)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = DemandDetailActivityJobTest.startedForResult(form, Intent.ACTION_GET_CONTENT);
        // The picker's result is fed back by hand, carrying the temp file's Uri as the chosen
        // picture.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Two items means the picked picture plus the add tile.
        JobTestSupport.waitUntil(() -> ((RecyclerView) form.findViewById(R.id.rv_pic)).getAdapter().getItemCount() == 2);

        ((EditText) form.findViewById(R.id.et_project_name)).setText("社区团购小程序");
        ((EditText) form.findViewById(R.id.et_name)).setText("孙八");
        DemandDetailActivityJobTest.later();
        form.findViewById(R.id.tv_send_sms_code).performClick();
        // The code is read from the server store once the send request has been handled.
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.lastSmsCode(phone) != null);
        ((EditText) form.findViewById(R.id.et_sms_code)).setText(JobTestSupport.SERVER.store.lastSmsCode(phone));
        ((EditText) form.findViewById(R.id.et_msg)).setText("寻求天使轮");
        DemandDetailActivityJobTest.later();
        form.findViewById(R.id.bt_commit).performClick();
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && DemandDetailActivityJobTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交信息成功！") != null);

        // Exactly one delivery is stored for this phone, tied to the offer's id and title.
        List<JsonObject> sent = JobTestSupport.SERVER.store.table("fundDelivery").where(m -> phone.equals(m.get("phone").getAsString()));
        assertEquals(1, sent.size());
        assertEquals(fundId, sent.get(0).get("fundId").getAsString());
        assertEquals(fundTitle, sent.get(0).get("fundTitle").getAsString());
        assertEquals("社区团购小程序", sent.get(0).get("projectName").getAsString());
        String image = sent.get(0).get("image").getAsString();
        // The image field holds a JSON array whose first entry is the uploaded picture's URL.
        assertTrue(image, image.startsWith("[\"http://images.example/"));
    }

    @Test
    public void submitInterestInAProject() throws Exception {
        String phone = "13900009502";
        DemandDetailActivityJobTest.loginAs(phone);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FindProjectDetailActivity.class)
                .putExtra("project_id", 1).putExtra("title", "智慧社区服务平台融资");
        FindProjectDetailActivity detail = Robolectric.buildActivity(FindProjectDetailActivity.class, open).setup().get();
        // Waits for the company name so the detail has loaded before its button is used.
        JobTestSupport.waitUntil(() -> "示例科技有限公司".equals(((TextView) detail.findViewById(R.id.tv_company_name)).getText().toString()));
        DemandDetailActivityJobTest.later();
        detail.findViewById(R.id.bt).performClick();
        Intent next = DemandDetailActivityJobTest.started(detail, FillProjectInfoActivity.class);

        FillProjectInfoActivity form = Robolectric.buildActivity(FillProjectInfoActivity.class, next).setup().get();
        assertEquals("智慧社区服务平台融资", ((TextView) form.findViewById(R.id.tv_project_title)).getText().toString());
        // The phone field is prefilled with the logged-in phone, so only the name is missing.
        assertEquals(phone, ((EditText) form.findViewById(R.id.et_phone)).getText().toString());
        form.findViewById(R.id.bt_commit).performClick();
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("钱七");
        DemandDetailActivityJobTest.later();
        form.findViewById(R.id.tv_send_sms_code).performClick();
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.lastSmsCode(phone) != null);
        ((EditText) form.findViewById(R.id.et_sms_code)).setText(JobTestSupport.SERVER.store.lastSmsCode(phone));
        ((EditText) form.findViewById(R.id.et_msg)).setText("希望约谈");
        DemandDetailActivityJobTest.later();
        form.findViewById(R.id.bt_commit).performClick();
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && DemandDetailActivityJobTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交信息成功！") != null);
        // Confirming the success dialog finishes the form.
        DemandDetailActivityJobTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        JobTestSupport.waitUntil(form::isFinishing);

        List<JsonObject> sent = JobTestSupport.SERVER.store.table("projectMsg").where(m -> phone.equals(m.get("phone").getAsString()));
        assertEquals(1, sent.size());
        // projectId 1 is the id put in the detail's intent.
        assertEquals(1, sent.get(0).get("projectId").getAsInt());
        assertEquals("钱七", sent.get(0).get("name").getAsString());
        assertEquals("希望约谈", sent.get(0).get("leaveWord").getAsString());
    }
}
