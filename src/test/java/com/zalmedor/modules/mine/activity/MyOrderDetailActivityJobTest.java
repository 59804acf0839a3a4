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
}
