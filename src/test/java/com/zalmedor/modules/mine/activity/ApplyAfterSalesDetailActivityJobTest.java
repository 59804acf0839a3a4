/*
 * Drives after-sales on a received order from the order detail screen through the after-sales
 * screen, and checks the results in the server-side order record. Setup logs in a buyer, builds a
 * shop with goods, orders and ships it, then confirms receipt through the API so the order detail
 * shows a finished trade. Each after-sales screen is opened by tapping the first goods row's
 * button, capturing the started intent and building that activity by hand. Assertions read the
 * stored order and its first goods line after each submit. That only works because those JSON
 * objects are the ones the server updates in place.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.entity.SpKey;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * After-sales on one goods line of a completed order, from the order detail's line button: submit,
 * resubmit after the seller refused, withdraw. The order is paid and shipped by the test (nothing here
 * pays), and the seller's refusal, which no screen or route of the app makes, is set by the test too.
 */
@RunWith(AppTestRunner.class)
public class ApplyAfterSalesDetailActivityJobTest {

    @Test
    public void submitResubmitAndWithdrawAfterSales() throws Exception {
        JobTestSupport.registerAndLogin("13770000801", "abc123456");
        JsonObject goods = OrderJobSetup.shopWithGoods("13770000802", "订单店0802", "订单测试商品0802");
        String orderId = OrderJobSetup.order(goods);
        JsonObject stored = OrderJobSetup.shipped(orderId, "顺丰速运", "SF0000000802");
        // The session token is read from shared preferences, where the login above left it, so the
        // receipt call below acts as the buyer.
        String token = new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get(SpKey.TOKEN, "").toString();
        JobTestSupport.call("PUT", "api/order/confirm/receipt", "{\"id\":\"" + orderId + "\"}", token);
        // `line` is the first goods line of the stored order, and `stored` is the order itself.
        // The checks after each screen closes read these two objects directly, and the seller's
        // refusal later is written straight into `line`.
        JsonObject line = stored.getAsJsonArray("orderDetailsList").get(0).getAsJsonObject();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class)
                .putExtra(MyOrderDetailActivity.ORDER_ID, orderId).putExtra(MyOrderDetailActivity.ORDER_STATUS, 4);
        ActivityController<MyOrderDetailActivity> controller = Robolectric.buildActivity(MyOrderDetailActivity.class, open).setup();
        MyOrderDetailActivity detail = controller.get();
        RecyclerView rv = detail.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> "交易成功".equals(((TextView) detail.findViewById(R.id.tv_order_status)).getText().toString()));

        // submit: a new application starts as an exchange
        ApplyAfterSalesDetailActivity screen = afterSales(detail, rv);
        // A line with no application yet gets the plain submit label and the exchange option
        // preselected.
        assertEquals("提交", ((Button) screen.findViewById(R.id.bt_operate)).getText().toString());
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_exchange_goods)).isChecked());
        ((EditText) screen.findViewById(R.id.et_refund_description)).setText("尺寸不合适");
        screen.findViewById(R.id.bt_operate).performClick();
        // Submitting closes the screen, and the server must already have changed the line by then.
        // So the checks below run only after `isFinishing` becomes true.
        JobTestSupport.waitUntil(screen::isFinishing);
        // A new exchange request is stored as refundStatus 1 with refundType 1, and the order's
        // status moves to 6 while the request is open.
        assertEquals(1, line.get("refundStatus").getAsInt());
        assertEquals(1, line.get("refundType").getAsInt());
        assertEquals("尺寸不合适", line.get("refundMessage").getAsString());
        assertEquals(6, stored.get("status").getAsInt());

        // the seller refuses (test-only); resubmit as a refund
        JobTestSupport.quiet();
        // Only refundStatus is changed here. refundType and refundMessage stay as the first submit
        // left them, and the reopened screen shows them again below.
        line.addProperty("refundStatus", 2);
        // Pausing and resuming the detail activity lets it show the line's new status. The wait
        // that follows expects the row text to change to the refusal wording.
        controller.pause().resume();
        JobTestSupport.waitUntil(() -> "已拒绝换货申请".equals(refundStatus(rv)));
        screen = afterSales(detail, rv);
        assertEquals("重新提交", ((Button) screen.findViewById(R.id.bt_operate)).getText().toString());
        // The earlier description is filled back in, so resubmitting needs no new text.
        assertEquals("尺寸不合适", ((EditText) screen.findViewById(R.id.et_refund_description)).getText().toString());
        // Choosing refund clears the exchange option. The resubmit below then stores refundType 3
        // instead of 1, while refundStatus goes back to 1.
        screen.findViewById(R.id.rb_refund).performClick();
        assertFalse(((RadioButton) screen.findViewById(R.id.rb_exchange_goods)).isChecked());
        screen.findViewById(R.id.bt_operate).performClick();
        JobTestSupport.waitUntil(screen::isFinishing);
        assertEquals(1, line.get("refundStatus").getAsInt());
        assertEquals(3, line.get("refundType").getAsInt());

        // withdraw the pending application
        controller.pause().resume();
        JobTestSupport.waitUntil(() -> "待处理".equals(refundStatus(rv)));
        screen = afterSales(detail, rv);
        // On a pending application the same button withdraws it. This sets refundStatus 4 and
        // returns the order to status 4, its value before any application.
        screen.findViewById(R.id.bt_operate).performClick();
        JobTestSupport.waitUntil(screen::isFinishing);
        assertEquals(4, line.get("refundStatus").getAsInt());
        assertEquals(4, stored.get("status").getAsInt());
    }

    @Test
    public void closedAfterSalesIsLocked() throws Exception {
        JobTestSupport.registerAndLogin("13770000803", "abc123456");
        JsonObject goods = OrderJobSetup.shopWithGoods("13770000804", "订单店0804", "订单测试商品0804");
        String orderId = OrderJobSetup.order(goods);
        JsonObject stored = OrderJobSetup.shipped(orderId, "顺丰速运", "SF0000000804");
        String token = new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get(SpKey.TOKEN, "").toString();
        JobTestSupport.call("PUT", "api/order/confirm/receipt", "{\"id\":\"" + orderId + "\"}", token);
        // Here the application is made through the API rather than the screen. The order is then
        // opened with status 6, the value the first test sees after a submit.
        JsonObject line = stored.getAsJsonArray("orderDetailsList").get(0).getAsJsonObject();
        // A refund applied for (setup; the test above applies through this screen), then closed by the
        // seller (test-only, as the refusal above): the line keeps isRefund with refundStatus 4.
        JobTestSupport.call("POST", "api/order/refund", "{\"subOrderId\":\"" + line.get("subOrderId").getAsString()
                + "\",\"refundType\":3,\"refundMessage\":\"不想要了\"}", token);
        line.addProperty("refundStatus", 4);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class)
                .putExtra(MyOrderDetailActivity.ORDER_ID, orderId).putExtra(MyOrderDetailActivity.ORDER_STATUS, 6);
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class, open).setup().get();
        RecyclerView rv = detail.findViewById(R.id.rv);
        // A refundStatus of 4 on a line that still has an application shows as closed after-sales.
        // The wait checks for that row text.
        JobTestSupport.waitUntil(() -> "售后已关闭".equals(refundStatus(rv)));
        ApplyAfterSalesDetailActivity screen = afterSales(detail, rv);
        // On a closed application the action button is hidden and the inputs are disabled. The
        // refund option stays checked because the API request used refundType 3.
        assertEquals(View.GONE, screen.findViewById(R.id.bt_operate).getVisibility());
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_refund)).isChecked());
        assertFalse(screen.findViewById(R.id.rb_refund).isEnabled());
        assertFalse(screen.findViewById(R.id.et_refund_description).isEnabled());
    }

    /** Taps the first line's after-sales button and opens the screen it starts. */
    private static ApplyAfterSalesDetailActivity afterSales(MyOrderDetailActivity detail, RecyclerView rv) {
        // The button must be visible before it is tapped. A hidden button would still accept
        // `performClick`, so without this check the test could pass on a state the user could not
        // reach.
        View refund = DemandDetailActivityJobTest.row(rv, 0).findViewById(R.id.tv_refund);
        assertEquals(View.VISIBLE, refund.getVisibility());
        refund.performClick();
        // `getNextStartedActivity` removes the intent from Robolectric's queue. So each call takes
        // only the intent started by the tap just made.
        Intent next = shadowOf(detail).getNextStartedActivity();
        // Robolectric does not launch started activities on its own. The screen is therefore built
        // and set up from the captured intent.
        return Robolectric.buildActivity(ApplyAfterSalesDetailActivity.class, next).setup().get();
    }

    /**
     * Reads the status text of the first goods row. The waits above poll it until the detail
     * screen shows the state they expect.
     */
    private static String refundStatus(RecyclerView rv) {
        return ((TextView) DemandDetailActivityJobTest.row(rv, 0).findViewById(R.id.tv_refund_status)).getText().toString();
    }
}
