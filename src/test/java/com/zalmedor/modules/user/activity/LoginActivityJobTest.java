/*
 * Tests LoginActivity's password and SMS-code logins against JobTestSupport.SERVER. Success is
 * judged by the token, phone and user_id the screen writes through SharedPreferencesHelper. Every
 * login ticks the cb checkbox before tapping the button. The SMS path reaches its fields through
 * the SmsLoginFragment found in the fragment manager, while the checkbox and login button stay on
 * the activity. The remaining cases cover the empty-password refusal, the hand-off to
 * RegisterActivity for an unknown phone, and the SMS tab still working after a recreate.
 */
package com.zalmedor.modules.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.user.fragment.PasswordLoginFragment;
import com.zalmedor.modules.user.fragment.SmsLoginFragment;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Log in with password, log in with an SMS code, on LoginActivity. */
@RunWith(AppTestRunner.class)
public class LoginActivityJobTest {

    @Test
    public void logsInWithPassword() throws Exception {
        JobTestSupport.register("13900007001", "abc123456");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900007001");
        ((EditText) login.findViewById(R.id.et_pw)).setText("abc123456");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        tap(login.findViewById(R.id.bt_login));
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(login);
        // The token is written only after the asynchronous login response is handled, so it is
        // what the test waits on; a missing key reads as the "" default.
        JobTestSupport.waitUntil(() -> !"".equals(prefs.get("token", "")));
        assertEquals("13900007001", prefs.get("phone", ""));
        // user_id must equal, as a string, the id the server's store maps this token to.
        assertEquals(String.valueOf(JobTestSupport.SERVER.store.userIdForToken((String) prefs.get("token", ""))),
                prefs.get("user_id", ""));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logsInWithSmsCode() throws Exception {
        JobTestSupport.register("13900007002", "abc123456");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switching to the SMS tab puts SmsLoginFragment in the fragment manager. Its fields are
        // then read from the fragment's own root view, so the ids resolve within that tab.
        tap(login.findViewById(R.id.ll_sms_login));
        SmsLoginFragment sms = (SmsLoginFragment) login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SmsLoginFragment).findFirst().get();
        View page = sms.getView();
        ((EditText) page.findViewById(R.id.et_phone)).setText("13900007002");
        tap(page.findViewById(R.id.tv_get_sms));
        // The code is only in the store after the send completes, which the send-success toast
        // marks.
        JobTestSupport.waitUntil(() -> "短信验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) page.findViewById(R.id.et_sms)).setText(JobTestSupport.SERVER.store.lastSmsCode("13900007002"));
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        tap(login.findViewById(R.id.bt_login));
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(login);
        JobTestSupport.waitUntil(() -> !"".equals(prefs.get("token", "")));
        assertEquals("13900007002", prefs.get("phone", ""));
        // Only a mapped user is required here, not a specific id.
        assertNotNull(JobTestSupport.SERVER.store.userIdForToken((String) prefs.get("token", "")));
    }

    @Test
    public void emptyPasswordAndUnknownPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900007003");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        tap(login.findViewById(R.id.bt_login));
        // The empty password is refused before any request, so the toast is checked synchronously.
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());

        // A phone the server does not know opens registration with that phone.
        ((EditText) login.findViewById(R.id.et_pw)).setText("abc123456");
        tap(login.findViewById(R.id.bt_login));
        // The unknown-phone answer comes back from the server, so this toast has to be waited for.
        JobTestSupport.waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // The rejected phone is carried to RegisterActivity under the PHONE extra key.
        assertEquals("13900007003", next.getStringExtra(RegisterActivity.PHONE));
    }

    /** The SMS tab stays in use when the screen is rebuilt (the device turned), and its code logs in. */
    @Test
    public void smsTabStillLogsInAfterRecreation() throws Exception {
        JobTestSupport.register("13900007004", "abc123456");
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        tap(screen.get().findViewById(R.id.ll_sms_login));
        // recreate destroys and rebuilds the activity as a configuration change would, with
        // fragments restored from saved state; the idle below lets pending fragment transactions
        // run.
        screen.recreate();
        LoginActivity login = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one PasswordLoginFragment after the rebuild shows the restored fragment was not
        // joined by a second copy.
        assertEquals(1, login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PasswordLoginFragment).count());
        // The SMS fragment must still be present after the rebuild, and its views are looked up
        // fresh from the new activity.
        View page = login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SmsLoginFragment).findFirst().get().getView();
        ((EditText) page.findViewById(R.id.et_phone)).setText("13900007004");
        tap(page.findViewById(R.id.tv_get_sms));
        JobTestSupport.waitUntil(() -> "短信验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) page.findViewById(R.id.et_sms)).setText(JobTestSupport.SERVER.store.lastSmsCode("13900007004"));
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        tap(login.findViewById(R.id.bt_login));
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(login);
        // A stored token after the rebuild is this test's success condition.
        JobTestSupport.waitUntil(() -> !"".equals(prefs.get("token", "")));
    }

    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
