package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;


import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J8: after-sales on one goods line. The order detail shows the line's after-sales button only for a
 * completed or refunding order, and nothing pays an order here; run on an unpaid order, the screen
 * sends its application and shows the stand-in's refusal, and the line stays as it was.
 */
@RunWith(AppTestRunner.class)
public class ApplyAfterSalesDetailActivityJobTest {

    @Test
    public void applicationForAnUnpaidOrderIsRefused() throws Exception {
        JobTestSupport.registerAndLogin("13720000007", "abc123456");
        JsonObject goods = OrderJobSetup.shopWithGoods("13720000008", "订单店0008", "订单测试商品0008");
        String orderId = OrderJobSetup.order(goods);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class)
                .putExtra(MyOrderDetailActivity.ORDER_ID, orderId).putExtra(MyOrderDetailActivity.ORDER_STATUS, 1);
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class, open).setup().get();
        View line = DemandDetailActivityJobTest.row(detail.findViewById(R.id.rv), 0);
        View refund = line.findViewById(R.id.tv_refund);
        assertFalse(refund.isShown());
        refund.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        ApplyAfterSalesDetailActivity screen = Robolectric.buildActivity(ApplyAfterSalesDetailActivity.class, next).setup().get();

        assertEquals(true, ((RadioButton) screen.findViewById(R.id.rb_exchange_goods)).isChecked());
        ((EditText) screen.findViewById(R.id.et_refund_description)).setText("尺寸不合适");
        screen.findViewById(R.id.bt_operate).performClick();
        JobTestSupport.waitUntil(() -> "订单未支付，不能申请退款".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        JsonObject stored = JobTestSupport.SERVER.store.table("order").get(orderId)
                .getAsJsonArray("orderDetailsList").get(0).getAsJsonObject();
        assertEquals(0, stored.get("refundStatus").getAsInt());
    }
}
