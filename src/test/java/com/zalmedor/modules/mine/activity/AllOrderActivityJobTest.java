/*
 * Tests AllOrderActivity against the test server's order table. OrderJobSetup creates a shop with
 * goods and orders for the logged-in buyer. The screen opens on the tab given by POSITION, and
 * count polls the list sizes of the tab fragments. The tests cover listing after a cancel, a pay
 * tap that leaves the order unpaid, a pay tap on delisted goods that leads to cancelling, and a
 * refund request with its withdrawal from the wait-deliver tab. Rows and dialog texts are reached
 * through helpers of DemandDetailActivityJobTest.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.mine.fragment.AllOrderFragment;
import com.zalmedor.modules.mine.fragment.PendingPaymentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders by status (all orders tab and the pending-payment tab); a refund from the wait-deliver tab. */
@RunWith(AppTestRunner.class)
public class AllOrderActivityJobTest {

    /** Rows in the list of the tab of that type, or -1 before it is shown. */
    private static int count(java.util.List<Fragment> tabs, Class<?> type) {
        // Takes the first fragment of the type that has a view; tabs not yet created are skipped.
        for (Fragment f : tabs) {
            if (type.isInstance(f) && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.rv);
                // -1 for a missing adapter keeps a wait such as count == 0 from passing before the
                // list is set up.
                return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
            }
        }
        return -1;
    }

    @Test
    public void ordersAreListedByStatus() throws Exception {
        // The buyer logs in under one phone, and OrderJobSetup creates the seller's shop under
        // another.
        JobTestSupport.registerAndLogin("13900008000", "abc123456");
        JsonObject goods = OrderJobSetup.shopWithGoods("13900008001", "订单店8001", "订单测试商品8001");
        String unpaid = OrderJobSetup.order(goods);
        String cancelled = OrderJobSetup.order(goods);
        // Cancels the second order through the API with the buyer's token; its status is expected
        // to be 5 afterwards.
        JobTestSupport.call("DELETE", "api/order/cancel?id=" + cancelled, null,
                new com.zalmedor.utils.SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "").toString());

        // POSITION 1 opens the pager on index 1, asserted below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class)
                .putExtra(AllOrderActivity.POSITION, 1);
        AllOrderActivity screen = Robolectric.buildActivity(AllOrderActivity.class, intent).setup().get();
        java.util.List<Fragment> tabs = screen.getSupportFragmentManager().getFragments();
        // The all-orders tab lists both orders, including the cancelled one, while the
        // pending-payment tab lists only the unpaid one.
        JobTestSupport.waitUntil(() -> count(tabs, AllOrderFragment.class) == 2 && count(tabs, PendingPaymentFragment.class) == 1);
        assertEquals(1, screen.<androidx.viewpager.widget.ViewPager>findViewById(R.id.vp).getCurrentItem());
        assertEquals(1, JobTestSupport.SERVER.store.table("order").get(unpaid).get("status").getAsInt());
        assertEquals(5, JobTestSupport.SERVER.store.table("order").get(cancelled).get("status").getAsInt());
    }

    /** "付款" asks the stand-in for a WeChat pay request; WeChat is not installed, so nothing pays and nothing is shown. */
    @Test
    public void payLeavesTheOrderUnpaid() throws Exception {
        JobTestSupport.registerAndLogin("13720000001", "abc123456");
        JsonObject goods = OrderJobSetup.shopWithGoods("13720000002", "订单店0002", "订单测试商品0002");
        String orderId = OrderJobSetup.order(goods);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class)
                .putExtra(AllOrderActivity.POSITION, 1);
        AllOrderActivity screen = Robolectric.buildActivity(AllOrderActivity.class, intent).setup().get();
        java.util.List<Fragment> tabs = screen.getSupportFragmentManager().getFragments();
        JobTestSupport.waitUntil(() -> count(tabs, PendingPaymentFragment.class) == 1);
        RecyclerView rv = null;
        for (Fragment f : tabs) if (f instanceof PendingPaymentFragment) rv = f.getView().findViewById(R.id.rv);
        android.view.View row = DemandDetailActivityJobTest.row(rv, 0);
        // Cleared so the null check below proves the pay tap raised no toast.
        ShadowToast.reset();
        row.findViewById(R.id.bt_positive).performClick();
        // The result of the pay request is checked once the latest dialog has closed.
        JobTestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        // The id of the tapped order is expected in WXPayEntryActivity.orderIds.
        assertEquals(orderId, com.zalmedor.wxapi.WXPayEntryActivity.orderIds);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(1, JobTestSupport.SERVER.store.table("order").get(orderId).get("status").getAsInt());
        // The unpaid order keeps status 1 and stays in the pending-payment list.
        assertEquals(1, count(tabs, PendingPaymentFragment.class));
    }

    /** The error path of 付款: goods taken off the shelf after ordering (code 2001): the popup, and confirming cancels the order. */
    @Test
    public void payWithDelistedGoodsOffersToCancel() throws Exception {
        JobTestSupport.registerAndLogin("13720000015", "abc123456");
        JsonObject goods = OrderJobSetup.shopWithGoods("13720000016", "订单店0016", "订单测试商品0016");
        String orderId = OrderJobSetup.order(goods);
        // Changes the stored goods row to saleable 3 after ordering, so paying finds the goods off
        // the shelf.
        JobTestSupport.SERVER.store.table("goods").get(goods.get("id").getAsString()).addProperty("saleable", 3);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class)
                .putExtra(AllOrderActivity.POSITION, 1);
        AllOrderActivity screen = Robolectric.buildActivity(AllOrderActivity.class, intent).setup().get();
        java.util.List<Fragment> tabs = screen.getSupportFragmentManager().getFragments();
        JobTestSupport.waitUntil(() -> count(tabs, PendingPaymentFragment.class) == 1);
        RecyclerView rv = null;
        for (Fragment f : tabs) if (f instanceof PendingPaymentFragment) rv = f.getView().findViewById(R.id.rv);
        DemandDetailActivityJobTest.row(rv, 0).findViewById(R.id.bt_positive).performClick();
        JobTestSupport.waitUntil(() -> DemandDetailActivityJobTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "待付款订单中存在已下架商品，请重试！") != null);
        // Confirming the popup triggers the cancel, and the following waits see status 5 and an
        // empty pending list.
        DemandDetailActivityJobTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("order").get(orderId).get("status").getAsInt() == 5);
        JobTestSupport.waitUntil(() -> count(tabs, PendingPaymentFragment.class) == 0);
    }

    /** From the wait-deliver tab: refund a paid order (paid by the test: nothing here pays), then withdraw the request. */
    @Test
    public void refundAPaidOrderFromTheWaitDeliverTab() throws Exception {
        JobTestSupport.registerAndLogin("13770000403", "abc123456");
        JsonObject goods = OrderJobSetup.shopWithGoods("13770000404", "订单店0404", "订单测试商品0404");
        String orderId = OrderJobSetup.order(goods);
        // The waits below poll refundStatus and refundMessage on the first line of the order that
        // OrderJobSetup.paid returns.
        JsonObject line = OrderJobSetup.paid(orderId).getAsJsonArray("orderDetailsList").get(0).getAsJsonObject();

        // POSITION 2 opens the wait-deliver tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class)
                .putExtra(AllOrderActivity.POSITION, 2);
        AllOrderActivity screen = Robolectric.buildActivity(AllOrderActivity.class, intent).setup().get();
        java.util.List<Fragment> tabs = screen.getSupportFragmentManager().getFragments();
        JobTestSupport.waitUntil(() -> count(tabs, com.zalmedor.modules.mine.fragment.WaitDeliverFragment.class) == 1);
        RecyclerView rv = null;
        for (Fragment f : tabs) if (f instanceof com.zalmedor.modules.mine.fragment.WaitDeliverFragment) rv = f.getView().findViewById(R.id.rv);
        // rv is reassigned in the loop, so it cannot be captured by the lambdas; this effectively
        // final copy can.
        RecyclerView list = rv;
        android.widget.Button negative = DemandDetailActivityJobTest.row(list, 0).findViewById(R.id.bt_negative);
        // Before any refund, the row's negative button offers to cancel the order.
        assertEquals("取消订单", negative.getText().toString());
        negative.performClick();
        android.view.View refund = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.EditText) refund.findViewById(R.id.et_refund)).setText("拍错了");
        // Submitting the reason is expected to set refundStatus to 1, store the message and
        // relabel the button to 取消付款.
        refund.findViewById(R.id.bt_commit).performClick();
        JobTestSupport.waitUntil(() -> line.get("refundStatus").getAsInt() == 1);
        JobTestSupport.waitUntil(() -> "取消付款".equals(((android.widget.Button) DemandDetailActivityJobTest.row(list, 0)
                .findViewById(R.id.bt_negative)).getText().toString()));
        assertEquals("拍错了", line.get("refundMessage").getAsString());

        // A second tap on the relabelled button withdraws the request: refundStatus becomes 4 and
        // the label reverts.
        DemandDetailActivityJobTest.row(list, 0).findViewById(R.id.bt_negative).performClick();
        JobTestSupport.waitUntil(() -> line.get("refundStatus").getAsInt() == 4);
        JobTestSupport.waitUntil(() -> "取消订单".equals(((android.widget.Button) DemandDetailActivityJobTest.row(list, 0)
                .findViewById(R.id.bt_negative)).getText().toString()));
    }
}
