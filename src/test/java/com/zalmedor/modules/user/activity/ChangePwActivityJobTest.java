/*
 * Exercises ChangePwActivity in its three entry modes: changing the login password from settings,
 * setting a first pay password from the withdrawal screen, and changing that pay password later
 * from the same screen. Each flow reaches the screen through open, which replays the intents the
 * source activity started. Then fill requests an SMS code, reads it back from
 * JobTestSupport.SERVER's store and submits. Success is judged by the activity finishing, the
 * toast, and the password stored on the server row. tap asserts its view is non-null, so a missing
 * button fails as an assertion rather than a NullPointerException.
 */
package com.zalmedor.modules.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.mine.activity.BalanceWithdrawActivity;
import com.zalmedor.modules.other.activity.SettingActivity;
import com.zalmedor.server.UserRoutes;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Change the login password (from settings), set and change the pay password (from withdrawal). */
@RunWith(AppTestRunner.class)
public class ChangePwActivityJobTest {

    @Test
    public void changesLoginPassword() throws Exception {
        JobTestSupport.registerAndLogin("13900007031", "old123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // open scans every intent the settings tap started, so other activities started before
        // ChangePwActivity are skipped.
        tap(setting.findViewById(R.id.ll_change_pw));
        ChangePwActivity change = open(setting);
        // In login-password mode the phone field arrives prefilled with the logged-in account's
        // phone.
        assertEquals("13900007031", text(change, R.id.et_phone));
        fill(change, "13900007031", "new123456");
        // The activity finishes only after the server accepts the change, so isFinishing is the
        // completion signal for the asynchronous request.
        JobTestSupport.waitUntil(change::isFinishing);
        assertEquals("设置密码成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("new123456", UserRoutes.byPhone(JobTestSupport.SERVER.store, "13900007031").get("password").getAsString());
    }

    @Test
    public void setsThenChangesPayPassword() throws Exception {
        JobTestSupport.registerAndLogin("13900007032", "abc123456");
        BalanceWithdrawActivity balance = Robolectric.buildActivity(BalanceWithdrawActivity.class).setup().get();
        // Idling runs the withdrawal screen's pending startup work so the dialog holding the
        // set-up button exists before getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's button is located by its label text through find, since no view id is used
        // for it here.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去设置"));
        ChangePwActivity set = open(balance);
        fill(set, "13900007032", "112233");
        JobTestSupport.waitUntil(set::isFinishing);
        assertEquals("设置支付密码成功！", ShadowToast.getTextOfLatestToast());
        // A successful first set also records the pay_pass flag in SharedPreferences with the
        // value "1", alongside the server row.
        assertEquals("1", new SharedPreferencesHelper(set).get("pay_pass", ""));
        assertEquals("112233", UserRoutes.byPhone(JobTestSupport.SERVER.store, "13900007032").get("payPassword").getAsString());

        // A fresh withdrawal screen is built after the set, and this time the test goes straight
        // to its change-pay-password link rather than through the dialog.
        BalanceWithdrawActivity again = Robolectric.buildActivity(BalanceWithdrawActivity.class).setup().get();
        tap(again.findViewById(R.id.tv_change_pay_pw));
        ChangePwActivity change = open(again);
        fill(change, "13900007032", "445566");
        JobTestSupport.waitUntil(change::isFinishing);
        // The toast differs from the first set's, so the screen tells setting apart from changing.
        assertEquals("修改支付密码成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("445566", UserRoutes.byPhone(JobTestSupport.SERVER.store, "13900007032").get("payPassword").getAsString());
    }

    @Test
    public void emptyNewPassword() throws Exception {
        // No account is logged in here; the empty-new-password check fires before any request, so
        // the toast appears synchronously.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.findViewById(R.id.ll_change_pw));
        ChangePwActivity change = open(setting);
        ((EditText) change.findViewById(R.id.et_phone)).setText("13900007033");
        ((EditText) change.findViewById(R.id.et_sms)).setText("123456");
        tap(change.findViewById(R.id.bt));
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
    }

    /** Asks for a code, types it and the new password twice, and confirms. */
    private static void fill(ChangePwActivity screen, String phone, String password) {
        // Reset is needed because a send-success toast left by an earlier flow would otherwise
        // satisfy the wait below before this screen's code is stored.
        ShadowToast.reset();
        tap(screen.findViewById(R.id.tv_get_sms));
        // The code is stored only once the send completes, so waiting for the send-success toast
        // makes lastSmsCode return it.
        JobTestSupport.waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) screen.findViewById(R.id.et_sms)).setText(JobTestSupport.SERVER.store.lastSmsCode(phone));
        ((EditText) screen.findViewById(R.id.et_new_pw)).setText(password);
        ((EditText) screen.findViewById(R.id.et_c_pw)).setText(password);
        tap(screen.findViewById(R.id.bt));
    }

    private static ChangePwActivity open(Activity from) {
        // Each getNextStartedActivity call consumes one intent; the loop drains them in start
        // order until one targets ChangePwActivity, and throws if the queue runs out first.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (ChangePwActivity.class.getName().equals(i.getComponent().getClassName())) {
                // Building from the captured intent hands the screen the same extras the source
                // activity passed, which decide its mode.
                return Robolectric.buildActivity(ChangePwActivity.class, i).setup().get();
            }
        }
        throw new AssertionError("ChangePwActivity not started");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search returning the first TextView (buttons included, as subclasses) whose text
     * equals the given string, or null when none matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static void tap(View v) {
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
