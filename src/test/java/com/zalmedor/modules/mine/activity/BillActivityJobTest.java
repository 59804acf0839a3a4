/*
 * Checks the bill list opened from the withdrawal screen's menu. Two wallet flows, one income and
 * one expense, are written directly into the server store for the user. The bill must list both,
 * newest first, with signed amounts and status text.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.server.UserRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The bill, from the withdrawal screen's "账单" button. Money reaches a wallet only through
 * payments, which stay unpaid here, so the bill lines are setup written into the stand-in.
 */
@RunWith(AppTestRunner.class)
public class BillActivityJobTest {

    @Test
    public void billListsIncomeAndExpense() throws Exception {
        JobTestSupport.registerAndLogin("13720000012", "abc123456");
        MoneyJobSetup.payPassword("13720000012", "112233");
        // The flow records are stored by user id, so the id is looked up from the account created
        // just above.
        long uid = UserRoutes.byPhone(JobTestSupport.SERVER.store, "13720000012").get("id").getAsLong();
        UserRoutes.flow(JobTestSupport.SERVER.store, uid, "需求赏金", "+", "20.00", "已到账");
        UserRoutes.flow(JobTestSupport.SERVER.store, uid, "提现到中国银行", "-", "5.00", "审核中");
        MainActivity main = MoneyJobSetup.mineTab();
        MoneyJobSetup.tap(main.findViewById(R.id.tv_withdraw));
        BalanceWithdrawActivity withdraw = Robolectric.buildActivity(BalanceWithdrawActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The menu label is checked before the tap, which confirms this is the entry being tapped.
        assertEquals("账单", ((TextView) withdraw.findViewById(R.id.tv_menu)).getText().toString());
        MoneyJobSetup.tap(withdraw.findViewById(R.id.tv_menu));
        BillActivity bill = Robolectric.buildActivity(BillActivity.class, shadowOf(withdraw).getNextStartedActivity()).setup().get();

        RecyclerView rv = bill.findViewById(R.id.rv);
        // Both flows must arrive before rows are read, because the list loads asynchronously.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // Row 0 holds the flow written last, so the list puts the newest first.
        View newest = DemandDetailActivityJobTest.row(rv, 0);
        assertEquals("提现到中国银行", ((TextView) newest.findViewById(R.id.tv_name)).getText().toString());
        // The amount is shown as the stored sign, then ¥, then the stored value: "-" and "5.00"
        // give "-¥5.00".
        assertEquals("-¥5.00", ((TextView) newest.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("审核中", ((TextView) newest.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("+¥20.00", ((TextView) DemandDetailActivityJobTest.row(rv, 1).findViewById(R.id.tv_money)).getText().toString());
    }
}
