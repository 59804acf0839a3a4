package com.zalmedor.modules.common.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.findproject.activity.FindProjectDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job P3: from a project's detail, submit interest in it (预约项目) with an SMS code. */
@RunWith(AppTestRunner.class)
public class FillProjectInfoActivityJobTest {

    @Test
    public void submitInterestInAProject() throws Exception {
        String phone = "13900009502";
        DemandDetailActivityJobTest.loginAs(phone);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FindProjectDetailActivity.class)
                .putExtra("project_id", 1).putExtra("title", "智慧社区服务平台融资");
        FindProjectDetailActivity detail = Robolectric.buildActivity(FindProjectDetailActivity.class, open).setup().get();
        JobTestSupport.waitUntil(() -> "示例科技有限公司".equals(((TextView) detail.findViewById(R.id.tv_company_name)).getText().toString()));
        DemandDetailActivityJobTest.later();
        detail.findViewById(R.id.bt).performClick();
        Intent next = DemandDetailActivityJobTest.started(detail, FillProjectInfoActivity.class);

        FillProjectInfoActivity form = Robolectric.buildActivity(FillProjectInfoActivity.class, next).setup().get();
        assertEquals("智慧社区服务平台融资", ((TextView) form.findViewById(R.id.tv_project_title)).getText().toString());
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
        DemandDetailActivityJobTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        JobTestSupport.waitUntil(form::isFinishing);

        List<JsonObject> sent = JobTestSupport.SERVER.store.table("projectMsg").where(m -> phone.equals(m.get("phone").getAsString()));
        assertEquals(1, sent.size());
        assertEquals(1, sent.get(0).get("projectId").getAsInt());
        assertEquals("钱七", sent.get(0).get("name").getAsString());
        assertEquals("希望约谈", sent.get(0).get("leaveWord").getAsString());
    }
}
