/*
 * Publishes a demand through its two screens and edits one from its detail. The first test fills
 * step one after changing the contact phone in an SMS dialog. It then fills step two, picking a
 * budget, category, end date and region, and checks the stored demand row. The second test seeds a
 * demand through the add endpoint, takes it offline from DemandDetailActivity and opens the edit.
 * It submits without picking the category again and checks that the stored industryId is
 * unchanged. Result-based screens are built from recorded intents, and their results are fed back
 * by hand.
 */
package com.zalmedor.modules.demand.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.utils.SharedPreferencesHelper;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publish a demand in two steps, changing the contact phone by SMS on the way. */
@RunWith(AppTestRunner.class)
public class AddDemandActivityJobTest {

    /**
     * Reads a TextView's text by id; EditText fields work too, since EditText extends TextView.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void publishWithANewContactPhone() throws Exception {
        String uid = DemandDetailActivityJobTest.loginAs("13900002601");
        AddDemandActivity step1 = Robolectric.buildActivity(AddDemandActivity.class).setup().get();
        // Step one prefills the phone with the logged-in phone once it has loaded.
        JobTestSupport.waitUntil(() -> "13900002601".equals(text(step1.getWindow().getDecorView(), R.id.et_phone)));
        step1.findViewById(R.id.bt_next_step).performClick();
        // An empty form is rejected first on the demand description.
        assertEquals("请填写我的需求描述", ShadowToast.getTextOfLatestToast());

        // The contact phone, changed by SMS
        step1.findViewById(R.id.btn_change_phone).performClick();
        Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.et_phone)).setText("12");
        change.findViewById(R.id.bt_send_code).performClick();
        assertEquals("请检查手机号是否正确", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_phone)).setText("13900002609");
        later();
        change.findViewById(R.id.bt_send_code).performClick();
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.lastSmsCode("13900002609") != null);
        ((EditText) change.findViewById(R.id.et_code)).setText(JobTestSupport.SERVER.store.lastSmsCode("13900002609"));
        change.findViewById(R.id.bt_confirm).performClick();
        // Confirming a valid code replaces step one's phone with the new number.
        JobTestSupport.waitUntil(() -> "13900002609".equals(text(step1.getWindow().getDecorView(), R.id.et_phone)));

        ((EditText) step1.findViewById(R.id.etDemandDepict)).setText("设计一个LOGO");
        ((EditText) step1.findViewById(R.id.etDemandSpecificDepict)).setText("需要简洁的公司LOGO");
        ((EditText) step1.findViewById(R.id.etPublisherName)).setText("张三");
        later();
        step1.findViewById(R.id.bt_next_step).performClick();
        ShadowActivity.IntentForResult next = DemandDetailActivityJobTest.startedForResult(step1, AddDemandCommitActivity.class.getName());
        assertEquals(AddDemandCommitActivity.class.getName(), next.intent.getComponent().getClassName());

        // step 2: amount, category, end date, region
        AddDemandCommitActivity step2 = Robolectric.buildActivity(AddDemandCommitActivity.class, next.intent).setup().get();
        // Step two checks the budget amount first.
        step2.findViewById(R.id.bt_commit).performClick();
        assertEquals("请输入您的预算金额", ShadowToast.getTextOfLatestToast());
        ((EditText) step2.findViewById(R.id.et_rewardAmount)).setText("500");
        // Clicking is repeated until the category dialog lists LOGO设计, as the categories arrive
        // asynchronously.
        JobTestSupport.waitUntil(() -> {
            step2.findViewById(R.id.et_category).performClick();
            return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "LOGO设计") != null;
        });
        Dialog category = ShadowDialog.getLatestDialog();
        DemandDetailActivityJobTest.tapText(category.getWindow().getDecorView(), "LOGO设计");
        category.findViewById(R.id.tv_commit).performClick();
        assertEquals("LOGO设计", text(step2.getWindow().getDecorView(), R.id.et_category));
        step2.findViewById(R.id.et_endtime).performClick();
        // The date dialog is confirmed with its preset date.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        step2.findViewById(R.id.et_region).performClick();
        ShadowActivity.IntentForResult regionRequest = DemandDetailActivityJobTest.startedForResult(step2, DemandRegionActivity.class.getName());
        DemandRegionActivity region = Robolectric.buildActivity(DemandRegionActivity.class, regionRequest.intent).setup().get();
        DemandDetailActivityJobTest.row(region.findViewById(R.id.rv_content), 10);
        DemandDetailActivityJobTest.tapText(region.findViewById(R.id.rv_content), "广州市");
        region.findViewById(R.id.tv_menu).performClick();
        // The region picker's result is passed back to step two by hand.
        shadowOf(step2).receiveResult(regionRequest.intent, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        assertNotNull(text(step2.getWindow().getDecorView(), R.id.et_endtime));
        step2.findViewById(R.id.bt_commit).performClick();
        JobTestSupport.waitUntil(step2::isFinishing);
        assertEquals("发布需求成功", ShadowToast.getTextOfLatestToast());

        List<JsonObject> mine = JobTestSupport.SERVER.store.table("demand")
                .where(d -> uid.equals(d.get("publisherId").getAsString()));
        // Exactly one demand is stored for this publisher.
        assertEquals(1, mine.size());
        JsonObject d = mine.get(0);
        assertEquals("设计一个LOGO", d.get("demandDepict").getAsString());
        assertEquals("13900002609", d.get("telephone").getAsString());
        assertEquals("LOGO设计", d.get("industryName").getAsString());
        // The amount entered as "500" is stored as the number 500.0.
        assertEquals(500.0, d.get("rewardAmount").getAsDouble(), 0.001);
        // The stored region equals whatever the region picker put into the field.
        assertEquals(text(step2.getWindow().getDecorView(), R.id.et_region), d.get("region").getAsString());
    }

    /** A demand edited from its detail without picking the category again keeps the category's id. */
    @Test
    public void editWithoutPickingTheCategoryKeepsItsId() throws Exception {
        String uid = DemandDetailActivityJobTest.loginAs("13900002611");
        String token = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "");
        // The end date is three days from today. cutoffTime joins year, month and day without zero
        // padding, so month 3 is written as 3.
        LocalDate end = LocalDate.now().plusDays(3);
        JobTestSupport.call("POST", "api/operate/add/demand", "{\"demandDepict\":\"设计企业VI\",\"demandSpecificDepict\":\"全套VI\","
                + "\"depictImages\":\"[]\",\"publisherName\":\"张三\",\"telephone\":\"13900002611\",\"rewardAmount\":\"800\","
                + "\"industryId\":105,\"industryName\":\"VI设计\",\"cutoffTime\":\"" + end.getYear() + "-" + end.getMonthValue()
                + "-" + end.getDayOfMonth() + "\",\"region\":\"广州市\"}", token);
        // The same object is read again at the end, so those asserts see the edit only if the
        // store changes this object.
        JsonObject demand = JobTestSupport.SERVER.store.table("demand").first(d -> uid.equals(d.get("publisherId").getAsString()));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DemandDetailActivity.class)
                .putExtra("id", demand.get("id").getAsString()).putExtra("detailType", DemandDetailActivity.DETAIL_PUBLISH);
        DemandDetailActivity detail = Robolectric.buildActivity(DemandDetailActivity.class, open).setup().get();
        // The offline button appears once the detail has loaded. Taking the demand offline then
        // reveals the edit button.
        JobTestSupport.waitUntil(() -> detail.findViewById(R.id.ll_offline_demand).getVisibility() == View.VISIBLE);
        later();
        detail.findViewById(R.id.btn_offline_demand).performClick();
        JobTestSupport.waitUntil(() -> detail.findViewById(R.id.btn_edit_publish).getVisibility() == View.VISIBLE);
        later();
        detail.findViewById(R.id.btn_edit_publish).performClick();

        AddDemandActivity step1 = Robolectric.buildActivity(AddDemandActivity.class,
                DemandDetailActivityJobTest.started(detail, AddDemandActivity.class)).setup().get();
        ((EditText) step1.findViewById(R.id.etDemandSpecificDepict)).setText("全套VI，含名片");
        // Only the specific description is changed; the category is left as loaded.
        step1.findViewById(R.id.bt_next_step).performClick();
        AddDemandCommitActivity step2 = Robolectric.buildActivity(AddDemandCommitActivity.class,
                DemandDetailActivityJobTest.startedForResult(step1, AddDemandCommitActivity.class.getName()).intent).setup().get();
        // Step two shows the category name carried over from the demand.
        assertEquals("VI设计", text(step2.getWindow().getDecorView(), R.id.et_category));
        step2.findViewById(R.id.bt_commit).performClick();
        JobTestSupport.waitUntil(step2::isFinishing);
        assertEquals("编辑需求成功", ShadowToast.getTextOfLatestToast());
        assertEquals("全套VI，含名片", demand.get("demandSpecificDepict").getAsString());
        // The seeded industryId 105 survives an edit that never reopens the category dialog.
        assertEquals(105, demand.get("industryId").getAsInt());
    }
}
