/*
 * Covers the online shop demand form opened from the shop listings. The first test logs in, picks
 * a platform in a dialog, and asks for an SMS code. It then types the code the server stored for
 * that phone, submits, and finds the saved demand in the virtualDemand table by phone. The second
 * test needs no login and checks that a code asked for just before the activity is recreated still
 * starts the countdown on the new instance.
 */
package com.zalmedor.modules.onlineshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.server.J;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** "I want an online shop" from the listings: pick a platform, verify the phone by SMS, submit. */
@RunWith(AppTestRunner.class)
public class AddDemandActivityJobTest {

    @Test
    public void demandWithSmsIsKept() throws Exception {
        String phone = "13900009102";
        JobTestSupport.registerAndLogin(phone, "abc123456");
        ShopActivity list = Robolectric.buildActivity(ShopActivity.class).setup().get();
        list.findViewById(R.id.ll_demand).performClick();
        // Robolectric records the intent the listing started, and the form is built from that same
        // intent.
        Intent opened = shadowOf(list).getNextStartedActivity();
        AddDemandActivity screen = Robolectric.buildActivity(AddDemandActivity.class, opened).setup().get();

        screen.findViewById(R.id.tv_platform).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_jd).performClick();
        // The platform is applied only once the dialog's commit is tapped, and the label then
        // shows the platform's name.
        picker.findViewById(R.id.tv_commit).performClick();
        assertEquals("京东", ((TextView) screen.findViewById(R.id.tv_platform)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_name)).setText("王五");
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        screen.findViewById(R.id.tv_code).performClick();
        // Both conditions are needed: the server holds a code, and the button shows its countdown,
        // which ends in the seconds suffix.
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.lastSmsCode(phone) != null
                && ((TextView) screen.findViewById(R.id.tv_code)).getText().toString().endsWith("秒"));
        ((EditText) screen.findViewById(R.id.et_code)).setText(JobTestSupport.SERVER.store.lastSmsCode(phone));
        ((EditText) screen.findViewById(R.id.et_desc)).setText("想要一家京东数码店");
        screen.findViewById(R.id.btn_commit).performClick();

        // Submitting finishes the screen, which is the sign that the demand was accepted.
        JobTestSupport.waitUntil(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject kept = JobTestSupport.SERVER.store.table("virtualDemand")
                .first(d -> phone.equals(J.s(d, "phone")));
        assertNotNull(kept);
        assertEquals("京东", J.s(kept, "platformName"));
        assertTrue(J.s(kept, "demandDescription").contains("京东数码"));
    }

    /** A code asked for just before the screen is rebuilt (the device turned) starts the countdown on the rebuilt screen. */
    @Test
    public void codeAskedBeforeRecreationStartsTheCountdown() {
        ActivityController<AddDemandActivity> screen = Robolectric.buildActivity(AddDemandActivity.class).setup();
        ((EditText) screen.get().findViewById(R.id.et_phone)).setText("13900009103");
        screen.get().findViewById(R.id.tv_code).performClick();
        // recreate destroys this instance and builds a new one, so the countdown must be picked up
        // by the rebuilt view.
        screen.recreate();
        JobTestSupport.waitUntil(() -> ((TextView) screen.get().findViewById(R.id.tv_code)).getText().toString().endsWith("秒"));
    }
}
