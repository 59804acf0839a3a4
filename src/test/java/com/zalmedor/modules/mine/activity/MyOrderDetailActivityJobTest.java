/*
 * Exercises the buyer's order detail screen: an unpaid order shown and then cancelled, a paid
 * order refunded and the request withdrawn, and a shipped order confirmed received. Orders are
 * placed through the order API and advanced to paid or shipped by editing the order table
 * directly. Each test builds the screen with open and checks both what it shows and the status
 * fields stored on the server. Status values seen here are 2 paid awaiting delivery, 3 shipped, 4
 * completed and 5 closed.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order detail; cancel an unpaid order, refund a paid order (withdraw) and confirm receipt from the detail. */
@RunWith(AppTestRunner.class)
public class MyOrderDetailActivityJobTest {

    /**
     * Every order is opened with status extra 1, yet paid and shipped orders show 待发货 and 待收货, so
     * the label follows the loaded order; waiting for one adapter item means the order's single
     * goods line has loaded.
     */
    private static MyOrderDetailActivity open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class)
                .putExtra(MyOrderDetailActivity.ORDER_ID, orderId)
                .putExtra(MyOrderDetailActivity.ORDER_STATUS, 1);
        MyOrderDetailActivity screen = Robolectric.buildActivity(MyOrderDetailActivity.class, intent).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        return screen;
    }

    private static String text(MyOrderDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheUnpaidOrder() throws Exception {
        JobTestSupport.registerAndLogin("13900008002", "abc123456");
        JsonObject goods = OrderJobSetup.shopWithGoods("13900008003", "订单店8003", "订单测试商品8003");
        String orderId = OrderJobSetup.order(goods);

        MyOrderDetailActivity screen = open(orderId);
        assertEquals("待付款", text(screen, R.id.tv_order_status));
        assertEquals("订单店8003", text(screen, R.id.tv_shop_name));
        assertEquals("订单编号：" + orderId, text(screen, R.id.tv_order_reference));
        assertEquals("取消订单", text(screen, R.id.bt_negative));
    }

    @Test
    public void cancelClosesTheUnpaidOrder() throws Exception {
        JobTestSupport.registerAndLogin("13900008004", "abc123456");
        JsonObject goods = OrderJobSetup.shopWithGoods("13900008005", "订单店8005", "订单测试商品8005");
        String orderId = OrderJobSetup.order(goods);

        MyOrderDetailActivity screen = open(orderId);
        screen.findViewById(R.id.bt_negative).performClick();
        JobTestSupport.waitUntil(() -> "订单已关闭".equals(text(screen, R.id.tv_order_status)));
        // Cancelling an unpaid order sets its stored status to 5.
        assertEquals(5, JobTestSupport.SERVER.store.table("order").get(orderId).get("status").getAsInt());
    }

    /**
     * A paid order not yet shipped (paid by the test: nothing here pays) is refunded from its detail,
     * then the request is withdrawn. The reason popup refuses an empty reason first.
     */
    @Test
    public void refundAPaidOrderThenWithdrawTheRequest() throws Exception {
        JobTestSupport.registerAndLogin("13770000401", "abc123456");
        JsonObject goods = OrderJobSetup.shopWithGoods("13770000402", "订单店0402", "订单测试商品0402");
        String orderId = OrderJobSetup.order(goods);
        // stored is the order object paid() changed in the table; line, its first goods line, is
        // read again after each action, so the assertions see the refund fields the server writes
        // there.
        JsonObject stored = OrderJobSetup.paid(orderId);
        JsonObject line = stored.getAsJsonArray("orderDetailsList").get(0).getAsJsonObject();

        MyOrderDetailActivity screen = open(orderId);
        assertEquals("待发货", text(screen, R.id.tv_order_status));
        // For a paid order the positive button, not the negative one, offers cancellation, and it
        // opens a refund-reason popup.
        assertEquals("取消订单", text(screen, R.id.bt_positive));
        screen.findViewById(R.id.bt_positive).performClick();
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.view.View refund = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        refund.findViewById(R.id.bt_commit).performClick();
        // Committing with no reason is refused with a toast and the popup stays open for the next
        // attempt.
        assertEquals("请输入取消订单原因", ShadowToast.getTextOfLatestToast());
        // Idling the main looper settles queued UI work before the reason is typed.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ((android.widget.EditText) refund.findViewById(R.id.et_refund)).setText("不想要了");
        refund.findViewById(R.id.bt_commit).performClick();
        JobTestSupport.waitUntil(() -> "您已提交退款申请，请耐心等待审核".equals(text(screen, R.id.tv_order_status_descri)));
        // A refund request records refundStatus 1 and refundType 3 on the goods line along with
        // the typed reason.
        assertEquals(1, line.get("refundStatus").getAsInt());
        assertEquals(3, line.get("refundType").getAsInt());
        assertEquals("不想要了", line.get("refundMessage").getAsString());

        // withdraw: the same button now reads 取消付款 and cancels the request
        assertEquals("取消付款", text(screen, R.id.bt_positive));
        screen.findViewById(R.id.bt_positive).performClick();
        // Withdrawing moves refundStatus to 4; the button then offers cancellation again and the
        // order stays paid, status 2.
        JobTestSupport.waitUntil(() -> line.get("refundStatus").getAsInt() == 4);
        JobTestSupport.waitUntil(() -> "取消订单".equals(text(screen, R.id.bt_positive)));
        assertEquals(2, stored.get("status").getAsInt());
    }

    /** A shipped order (paid and shipped by the test) is confirmed received from its detail. */
    @Test
    public void confirmReceiptOfAShippedOrder() throws Exception {
        JobTestSupport.registerAndLogin("13770000501", "abc123456");
        JsonObject goods = OrderJobSetup.shopWithGoods("13770000502", "订单店0502", "订单测试商品0502");
        String orderId = OrderJobSetup.order(goods);
        JsonObject stored = OrderJobSetup.shipped(orderId, "顺丰速运", "SF0000000502");

        MyOrderDetailActivity screen = open(orderId);
        assertEquals("待收货", text(screen, R.id.tv_order_status));
        assertEquals("确认收货", text(screen, R.id.bt_positive));
        screen.findViewById(R.id.bt_positive).performClick();
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's confirm button completes the order, after which the stored status is 4.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        JobTestSupport.waitUntil(() -> "交易成功".equals(text(screen, R.id.tv_order_status)));
        assertEquals(4, stored.get("status").getAsInt());
    }
}
