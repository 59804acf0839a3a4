/*
 * Drives RegisterActivity from the login screen's register link through the SMS code, matching
 * passwords and the agreement checkbox, then checks the new user row in JobTestSupport.SERVER's
 * store. The register screen's result intent is handed back to the login screen with
 * receiveResult, after which the login form must hold the registered phone and password. A second
 * case shows an empty code is refused and no user row is created.
 */
package com.zalmedor.modules.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.server.UserRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Register, reached from the login screen's register link; the result fills the login form. */
@RunWith(AppTestRunner.class)
public class RegisterActivityJobTest {

    @Test
    public void registersAndFillsLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_user_register));
        Intent open = shadowOf(login).getNextStartedActivity();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        ((EditText) reg.findViewById(R.id.et_phone)).setText("13900007011");
        tap(reg.findViewById(R.id.tv_get_sms));
        // Waiting on the send-success toast ensures the code is in the store before it is read.
        JobTestSupport.waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) reg.findViewById(R.id.et_sms)).setText(JobTestSupport.SERVER.store.lastSmsCode("13900007011"));
        ((EditText) reg.findViewById(R.id.et_pw)).setText("abc123456");
        ((EditText) reg.findViewById(R.id.et_ensure_pw)).setText("abc123456");
        ((CheckBox) reg.findViewById(R.id.cb)).setChecked(true);
        tap(reg.findViewById(R.id.bt_register));
        // The register screen finishes only after the server accepts the registration.
        JobTestSupport.waitUntil(reg::isFinishing);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("abc123456", UserRoutes.byPhone(JobTestSupport.SERVER.store, "13900007011").get("password").getAsString());

        // Robolectric does not return results to the starting activity by itself, so the result is
        // delivered by hand together with the original request intent.
        shadowOf(login).receiveResult(open, Activity.RESULT_OK, shadowOf(reg).getResultIntent());
        assertEquals("13900007011", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("abc123456", ((EditText) login.findViewById(R.id.et_pw)).getText().toString());
    }

    @Test
    public void emptyCode() {
        // Built without the login screen's intent; the empty-code check runs before any request.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) reg.findViewById(R.id.et_phone)).setText("13900007012");
        tap(reg.findViewById(R.id.bt_register));
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        // byPhone yields null for a phone with no row, confirming nothing was registered.
        assertTrue(UserRoutes.byPhone(JobTestSupport.SERVER.store, "13900007012") == null);
    }

    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
