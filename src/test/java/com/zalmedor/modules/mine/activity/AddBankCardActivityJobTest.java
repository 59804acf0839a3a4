/*
 * Logs a user in, opens the Mine tab through MoneyJobSetup and builds AddBankCardActivity from the
 * intent that the bind-card tap queued. The first test fills the form step by step: an empty
 * submit gives the name prompt, and the third bank is picked in the dialog. It then requests an
 * SMS code, types the code the server stored and confirms. The screen must finish with the card
 * number in its result, and a bankCard row must belong to the user. The second test enters a
 * three-digit contact phone and checks that the code button keeps its label and stays clickable.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Add a bank card from the Mine tab (bank picked from bank.json, SMS code, api/shop/account). */
@RunWith(AppTestRunner.class)
public class AddBankCardActivityJobTest {

    /**
     * Sets text by id; the view must be a TextView or a subclass such as EditText, or the cast
     * fails.
     */
    private static void set(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    @Test
    public void addsACard() throws Exception {
        JobTestSupport.registerAndLogin("13720000010", "abc123456");
        MainActivity main = MoneyJobSetup.mineTab();
        MoneyJobSetup.tap(main.findViewById(R.id.cl_bind_bank_card));
        // Building from the started intent gives the screen the extras that main passed to it.
        AddBankCardActivity screen = Robolectric.buildActivity(AddBankCardActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        MoneyJobSetup.tap(screen.findViewById(R.id.bt_ensure_add));
        // With every field empty, the first check reached is the cardholder name.
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());

        set(screen, R.id.et_cardholder_name, "王老板");
        MoneyJobSetup.tap(screen.findViewById(R.id.et_bank_name));
        RecyclerView banks = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rv);
        // Row index 2 is the third bank in the picker, and the pick is written into et_bank_name.
        DemandDetailActivityJobTest.row(banks, 2).performClick();
        assertEquals("中国银行", ((TextView) screen.findViewById(R.id.et_bank_name)).getText().toString());
        set(screen, R.id.et_bank_card_number, "6217000000000010");
        MoneyJobSetup.tap(screen.findViewById(R.id.tv_get_sms));
        // The code is typed only after the success toast, so the store already holds it.
        JobTestSupport.waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        set(screen, R.id.et_sms, JobTestSupport.SERVER.store.lastSmsCode("13720000010"));
        MoneyJobSetup.tap(screen.findViewById(R.id.bt_ensure_add));
        // The screen finishes only after the server replies, so this polls.
        JobTestSupport.waitUntil(screen::isFinishing);

        assertEquals("添加银行卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6217000000000010", shadowOf(screen).getResultIntent().getStringExtra(AddBankCardActivity.BANK_CARD_NUMBER));
        JsonObject card = JobTestSupport.SERVER.store.table("bankCard").first(c -> "6217000000000010".equals(c.get("payAccount").getAsString()));
        assertEquals("中国银行", card.get("payName").getAsString());
        // The card's uid must equal the id of the user registered under this phone.
        assertEquals(com.zalmedor.server.UserRoutes.byPhone(JobTestSupport.SERVER.store, "13720000010").get("id").getAsLong(),
                card.get("uid").getAsLong());
    }

    @Test
    public void wrongPhoneStartsNoCountdown() throws Exception {
        JobTestSupport.registerAndLogin("13720000011", "abc123456");
        MainActivity main = MoneyJobSetup.mineTab();
        MoneyJobSetup.tap(main.findViewById(R.id.cl_bind_bank_card));
        AddBankCardActivity screen = Robolectric.buildActivity(AddBankCardActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        set(screen, R.id.et_contact_phone, "123");
        TextView getSms = screen.findViewById(R.id.tv_get_sms);
        MoneyJobSetup.tap(getSms);
        // "123" fails the phone check, so the request is refused with a toast.
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        JobTestSupport.quiet();
        // The button stays clickable and keeps its original label, which shows no countdown began.
        assertTrue(getSms.isClickable());
        assertEquals("获取验证码", getSms.getText().toString());
    }
}
