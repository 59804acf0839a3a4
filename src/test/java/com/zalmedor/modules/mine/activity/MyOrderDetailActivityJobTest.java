package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.entity.MainOrderDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs J6 (order detail) and J3 (cancel an unpaid order from its detail). */
@RunWith(AppTestRunner.class)
public class MyOrderDetailActivityJobTest {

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
        assertEquals(5, JobTestSupport.SERVER.store.table("order").get(orderId).get("status").getAsInt());
    }

    /**
     * J4 and J5 need a paid order (refund: status 2, confirm receipt: status 3), and nothing pays an
     * order here. The detail screen's own refund and confirm steps, run on an unpaid order, get the
     * stand-in's refusal and leave the order as it was.
     */
    @Test
    public void refundAndConfirmNeedAPaidOrder() throws Exception {
        JobTestSupport.registerAndLogin("13720000003", "abc123456");
        JsonObject goods = OrderJobSetup.shopWithGoods("13720000004", "订单店0004", "订单测试商品0004");
        String orderId = OrderJobSetup.order(goods);
        MyOrderDetailActivity screen = open(orderId);
        MainOrderDetailBean order = new com.google.gson.Gson().fromJson(
                JobTestSupport.SERVER.store.table("order").get(orderId), MainOrderDetailBean.class);

        // J4: what bt_negative does for a status-2 order: a reason in RefundXpop, then api/order/refund/paid.
        screen.mPresenter.askToCancelOrder(orderId, order);
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.view.View refund = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        refund.findViewById(R.id.bt_commit).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入取消订单原因", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) refund.findViewById(R.id.et_refund)).setText("不想要了");
        refund.findViewById(R.id.bt_commit).performClick();
        JobTestSupport.waitUntil(() -> "订单不是待发货状态".equals(ShadowToast.getTextOfLatestToast()));

        // J5: what bt_positive does for a status-3 order: confirm, then api/order/confirm/receipt.
        screen.mPresenter.askToConfirmOrder(orderId);
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        JobTestSupport.waitUntil(() -> "订单不是交接中状态".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject stored = JobTestSupport.SERVER.store.table("order").get(orderId);
        assertEquals(1, stored.get("status").getAsInt());
        assertEquals(0, stored.getAsJsonArray("orderDetailsList").get(0).getAsJsonObject().get("refundStatus").getAsInt());
    }
}
