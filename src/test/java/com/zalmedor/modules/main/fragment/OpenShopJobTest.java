/*
 * Logs a user in, opens the Mine tab and then the open-shop dialog, whose phone field holds the
 * user's phone. Confirming without a code only shows a prompt toast. After a code is requested,
 * read back from the server's store, typed in and confirmed, a success dialog appears. The user's
 * shopStatus is then 7, a store row with the user's uid exists and the open-shop icon is gone.
 * textIn searches a view tree depth first for a TextView with exact text.
 */
package com.zalmedor.modules.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.server.J;
import com.zalmedor.server.UserRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Open a shop from the Mine tab with an SMS code. */
@RunWith(AppTestRunner.class)
public class OpenShopJobTest {

    @Test
    public void opensShopWithSmsCode() throws Exception {
        String phone = "13900001402";
        JobTestSupport.registerAndLogin(phone, "abc123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_mine));
        tap(main.findViewById(R.id.iv_set_up_shop));
        // Checking for et_sms_code makes sure the latest dialog is the open-shop dialog.
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_sms_code) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(phone, ((EditText) dialog.findViewById(R.id.et_phone)).getText().toString());

        tap(dialog.findViewById(R.id.bt_get_link));
        // Confirming before any code is entered must stop at the missing-code prompt.
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());

        tap(dialog.findViewById(R.id.tv_send_sms_code));
        // The code exists in the store only after the request reaches the server, hence the wait
        // before reading it.
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.lastSmsCode(phone) != null);
        ((EditText) dialog.findViewById(R.id.et_sms_code)).setText(JobTestSupport.SERVER.store.lastSmsCode(phone));
        tap(dialog.findViewById(R.id.bt_get_link));

        JsonObject user = UserRoutes.byPhone(JobTestSupport.SERVER.store, phone);
        // The success text may sit in any nested view of the latest dialog, so its whole decor
        // view is searched.
        JobTestSupport.waitUntil(() -> textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "开店成功！具体详情请看消息通知内容！"));
        assertEquals(7, J.i(user, "shopStatus"));
        assertNotNull(JobTestSupport.SERVER.store.table("store").first(s -> J.l(s, "uid") == J.l(user, "id")));
        // After a successful opening, the open-shop entry is hidden from the Mine tab.
        assertEquals(View.GONE, main.findViewById(R.id.iv_set_up_shop).getVisibility());
    }

    /**
     * Matches only exact text; a view that is neither a matching TextView nor a ViewGroup yields
     * false.
     */
    private static boolean textIn(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (textIn(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A tap, then the main looper runs on (ButterKnife takes the next tap only after that). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
