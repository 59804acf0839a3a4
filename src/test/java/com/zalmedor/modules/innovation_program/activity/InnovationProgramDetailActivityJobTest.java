/*
 * Opens a programme's detail page from a hand-built intent and applies to join it through the
 * dialog. After login, the dialog's phone and title fields come prefilled. A commit with the name
 * empty is refused with a toast. Name and message are then filled, an SMS code is requested, and
 * the code the test server stored for the phone is typed in; a second commit succeeds. Finally,
 * the server's league table must hold exactly one application for the phone, with the name,
 * project id 1 and the message.
 */
package com.zalmedor.modules.innovation_program.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A programme's detail, apply to join it with an SMS code. */
@RunWith(AppTestRunner.class)
public class InnovationProgramDetailActivityJobTest {

    @Test
    public void applyToJoinAProgramme() throws Exception {
        String phone = "13900009500";
        DemandDetailActivityJobTest.loginAs(phone);
        // item_id and title are the extras a programme row puts on its intent, set here by hand
        // for programme 1.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InnovationProgramDetailActivity.class)
                .putExtra("item_id", "1").putExtra("title", "老城火锅加盟");
        InnovationProgramDetailActivity detail = Robolectric.buildActivity(InnovationProgramDetailActivity.class, open).setup().get();
        JobTestSupport.waitUntil(() -> "老城火锅加盟".equals(((TextView) detail.findViewById(R.id.tv_item_title)).getText().toString()));

        DemandDetailActivityJobTest.later();
        detail.findViewById(R.id.bt_applied_to_join).performClick();
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The phone field fills after the dialog shows, so it is polled; it must equal the
        // logged-in phone.
        JobTestSupport.waitUntil(() -> phone.equals(((EditText) dialog.findViewById(R.id.et_phone)).getText().toString()));
        assertEquals("老城火锅加盟", ((EditText) dialog.findViewById(R.id.et_title)).getText().toString());

        DemandDetailActivityJobTest.later();
        dialog.findViewById(R.id.tv_commit).performClick();
        // With the name still empty, commit stops at the name check and nothing is sent.
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) dialog.findViewById(R.id.et_msg)).setText("想了解加盟费用");
        DemandDetailActivityJobTest.later();
        dialog.findViewById(R.id.tv_send_sms_code).performClick();
        JobTestSupport.waitUntil(() -> "短信验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) dialog.findViewById(R.id.et_sms_code)).setText(JobTestSupport.SERVER.store.lastSmsCode(phone));
        DemandDetailActivityJobTest.later();
        dialog.findViewById(R.id.tv_commit).performClick();
        JobTestSupport.waitUntil(() -> "提交信息成功！".equals(ShadowToast.getTextOfLatestToast()));

        List<JsonObject> applied = JobTestSupport.SERVER.store.table("league").where(a -> phone.equals(a.get("phone").getAsString()));
        // One row for this phone, which shows the first, refused commit wrote nothing.
        assertEquals(1, applied.size());
        assertEquals("赵六", applied.get(0).get("name").getAsString());
        // projectId matches the item_id extra "1" passed to the page.
        assertEquals(1, applied.get(0).get("projectId").getAsInt());
        assertEquals("想了解加盟费用", applied.get(0).get("leaveWord").getAsString());
    }
}
