/*
 * Drives the two WeChat-related screens through Robolectric. The login screen's WeChat button, in
 * this environment, only shows a failure toast and starts nothing. BindAccountActivity is opened
 * with an openId extra and, after an SMS code round trip through JobTestSupport.SERVER, ties that
 * openId to the registered phone's user row. Each tap idles the main looper so click handlers and
 * posted UI work finish before the asserts read toasts or started intents.
 */
package com.zalmedor.modules.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in with WeChat: no WeChat here, so the login screen says so and nothing else happens.
 * Bind WeChat to a phone account: the screen a WeChat login without a bound phone leads to,
 * opened with an openId as LoginActivity opens it.
 */
@RunWith(AppTestRunner.class)
public class BindAccountActivityJobTest {

    /**
     * Clicks, then drains the main looper; otherwise toasts and activity starts posted by the
     * click handler would still be queued when the asserts run.
     */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void weChatLoginSaysWeChatIsMissing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.iv_wx));
        assertEquals("微信登录失败!", ShadowToast.getTextOfLatestToast());
        // A null next-started intent shows the failed WeChat login navigates nowhere.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void bindsOpenIdToThePhone() throws Exception {
        JobTestSupport.register("13750001771", "abc123456");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BindAccountActivity.class);
        i.putExtra("openId", "wx-open-1771");
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class, i).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13750001771");
        // With only the phone filled, confirm must be refused on the empty code before any request
        // is made, which is why the toast can be checked right after the tap without waiting.
        tap(bind.findViewById(R.id.bt_confirm));
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());

        tap(bind.findViewById(R.id.tv_get_sms));
        // The SMS request completes off the main thread, so the test polls the server's store
        // until a code for this phone has been recorded instead of reading it at once.
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.lastSmsCode("13750001771") != null);
        String code = JobTestSupport.SERVER.store.lastSmsCode("13750001771");
        ((EditText) bind.findViewById(R.id.et_sms)).setText(code);
        tap(bind.findViewById(R.id.bt_confirm));
        // Binding is asynchronous too; the success toast is the signal that the server has handled
        // the bind before the store is read.
        JobTestSupport.waitUntil(() -> "绑定成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The has("phone") guard skips user rows without a phone, whose get would return null and
        // make getAsString throw.
        JsonObject user = JobTestSupport.SERVER.store.table("user").first(u -> u.has("phone")
                && "13750001771".equals(u.get("phone").getAsString()));
        assertEquals("wx-open-1771", user.get("openId").getAsString());
    }
}
