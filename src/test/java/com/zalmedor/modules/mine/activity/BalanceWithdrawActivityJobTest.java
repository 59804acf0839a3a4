/*
 * Covers withdrawing to a bank card from the Mine tab when the wallet balance is 0.00. Setup
 * creates a pay password and one card for the user. The test then opens the withdrawal screen from
 * the intent the tab started. It checks a client-side refusal of a zero amount and a server-side
 * refusal after an SMS code and the pay password are filled in.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.server.UserRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Withdraw the balance to a bank card, from the Mine tab's "提现". Nothing pays money into a
 * wallet here (payments stay unpaid), so the balance is 0.00 and the stand-in refuses the withdrawal.
 */
@RunWith(AppTestRunner.class)
public class BalanceWithdrawActivityJobTest {

    /**
     * Reads any `TextView` on the screen as a string. `EditText` is a `TextView`, so this also
     * covers the input fields.
     */
    private static String text(BalanceWithdrawActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Fills a field directly with `setText`, without simulating typing.
     */
    private static void set(BalanceWithdrawActivity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    @Test
    public void withdrawalOfAnEmptyWalletIsRefused() throws Exception {
        JobTestSupport.registerAndLogin("13720000009", "abc123456");
        MoneyJobSetup.payPassword("13720000009", "112233");
        MoneyJobSetup.card("13720000009", "中国银行", "6217000000000009");
        MainActivity main = MoneyJobSetup.mineTab();
        MoneyJobSetup.tap(main.findViewById(R.id.tv_withdraw));
        BalanceWithdrawActivity screen = Robolectric.buildActivity(BalanceWithdrawActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The card and the balance load separately, so the wait requires both values before the
        // fields are checked. The card shown is the only one set up for this user.
        JobTestSupport.waitUntil(() -> "6217000000000009".equals(text(screen, R.id.et_bank_num))
                && "0.00".equals(text(screen, R.id.tv_balance)));
        assertEquals("中国银行", text(screen, R.id.et_bank_name));
        assertEquals("13720000009", text(screen, R.id.et_phone));

        set(screen, R.id.et_withdraw_money, "0");
        MoneyJobSetup.tap(screen.findViewById(R.id.bt_ensure_withdraw));
        // The zero amount is refused before any request is sent: the toast is already there
        // without a wait.
        assertEquals("提现金额需要大于0", ShadowToast.getTextOfLatestToast());

        set(screen, R.id.et_withdraw_money, "10");
        MoneyJobSetup.tap(screen.findViewById(R.id.tv_get_sms));
        JobTestSupport.waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        set(screen, R.id.et_sms_code, JobTestSupport.SERVER.store.lastSmsCode("13720000009"));
        set(screen, R.id.et_pay_pw, "112233");
        MoneyJobSetup.tap(screen.findViewById(R.id.bt_ensure_withdraw));
        JobTestSupport.waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the stored wallet balance unchanged at 0.00.
        assertEquals("0.00", UserRoutes.byPhone(JobTestSupport.SERVER.store, "13720000009").get("walletBalance").getAsString());
    }
}
