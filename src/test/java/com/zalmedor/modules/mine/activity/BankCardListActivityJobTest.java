/*
 * Covers choosing another bank card for a withdrawal. The withdrawal screen starts the card list
 * for a result, the list returns the chosen card, and the result is handed back by hand. Two cards
 * are set up; the first one is shown by default and the second is picked.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Pick a card from my bank-card list, from the withdrawal screen's bank row. */
@RunWith(AppTestRunner.class)
public class BankCardListActivityJobTest {

    @Test
    public void pickedCardGoesToTheWithdrawal() throws Exception {
        JobTestSupport.registerAndLogin("13720000011", "abc123456");
        MoneyJobSetup.payPassword("13720000011", "112233");
        MoneyJobSetup.card("13720000011", "中国银行", "6217000000000011");
        MoneyJobSetup.card("13720000011", "招商银行", "6225000000000011");
        MainActivity main = MoneyJobSetup.mineTab();
        MoneyJobSetup.tap(main.findViewById(R.id.tv_withdraw));
        BalanceWithdrawActivity withdraw = Robolectric.buildActivity(BalanceWithdrawActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView number = withdraw.findViewById(R.id.et_bank_num);
        // The card added first is the one the withdrawal screen fills in on opening.
        JobTestSupport.waitUntil(() -> "6217000000000011".equals(number.getText().toString()));

        MoneyJobSetup.tap(withdraw.findViewById(R.id.ll_select_bank));
        Intent pick = shadowOf(withdraw).getNextStartedActivity();
        BankCardListActivity list = Robolectric.buildActivity(BankCardListActivity.class, pick).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // Both cards must be loaded before row 1 can be read.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        android.view.View second = DemandDetailActivityJobTest.row(rv, 1);
        assertEquals("招商银行", ((TextView) second.findViewById(R.id.tv_bank_name)).getText().toString());
        second.findViewById(R.id.ll_item).performClick();
        // Tapping a row sets the result and finishes the list right away.
        assertEquals(true, list.isFinishing());

        // Robolectric does not pass results between activities. The list's result intent is sent
        // to the withdrawal screen together with the original request intent, which goes through
        // the screen's usual result handling.
        shadowOf(withdraw).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The result overwrites both bank fields with the picked card, the second one from setup.
        assertEquals("6225000000000011", number.getText().toString());
        assertEquals("招商银行", ((TextView) withdraw.findViewById(R.id.et_bank_name)).getText().toString());
    }
}
