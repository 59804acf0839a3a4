/*
 * Covers ForgetPwActivity as reached from the login screen's forgot-password link. The full reset
 * uses an SMS code read back from JobTestSupport.SERVER's store, and an empty code is refused.
 * Success is checked three ways: the screen finishing, the toast, and the new password on the
 * user's server row.
 */
package com.zalmedor.modules.user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.server.UserRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password, reached from the login screen's "forgot password" link. */
@RunWith(AppTestRunner.class)
public class ForgetPwActivityJobTest {

    @Test
    public void resetsPassword() throws Exception {
        String phone = "13900007021";
        JobTestSupport.register(phone, "old123456");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_forget_pw));
        // The intent the login screen started is reused so the reset screen receives whatever
        // extras login passes.
        Intent open = shadowOf(login).getNextStartedActivity();
        ForgetPwActivity forget = Robolectric.buildActivity(ForgetPwActivity.class, open).setup().get();
        ((EditText) forget.findViewById(R.id.et_phone)).setText(phone);
        tap(forget.findViewById(R.id.tv_get_sms));
        // Waiting on the send-success toast ensures the server has stored the code before
        // lastSmsCode reads it.
        JobTestSupport.waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) forget.findViewById(R.id.et_sms)).setText(JobTestSupport.SERVER.store.lastSmsCode(phone));
        ((EditText) forget.findViewById(R.id.et_new_pw)).setText("new123456");
        ((EditText) forget.findViewById(R.id.et_ensure_pw)).setText("new123456");
        tap(forget.findViewById(R.id.bt_confirm));
        // The reset request completes off the main thread, and the screen finishes only after it
        // succeeds.
        JobTestSupport.waitUntil(forget::isFinishing);
        assertEquals("设置密码成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("new123456", UserRoutes.byPhone(JobTestSupport.SERVER.store, phone).get("password").getAsString());
    }

    @Test
    public void emptyCode() {
        // Built with no intent extras: the empty-code check needs nothing from the login screen
        // and runs before any request.
        ForgetPwActivity forget = Robolectric.buildActivity(ForgetPwActivity.class).setup().get();
        ((EditText) forget.findViewById(R.id.et_phone)).setText("13900007022");
        tap(forget.findViewById(R.id.bt_confirm));
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
    }

    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
