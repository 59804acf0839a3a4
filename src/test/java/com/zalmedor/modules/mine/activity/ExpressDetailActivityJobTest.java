/*
 * Places a mailed order as a buyer and marks it shipped directly in the order table. It then
 * checks that the order detail's express row leads to the express screen, which shows courier,
 * tracking number and delivery address and copies the number to the clipboard. The address is
 * created by API and its id read back, so the order (postType 2) can point at it.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.entity.SpKey;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Express info of a mailed order, from the order detail's express row (shown for a shipped order,
 * status 3, postType 2), and copying its tracking number. The order is paid and shipped by the test.
 */
@RunWith(AppTestRunner.class)
public class ExpressDetailActivityJobTest {

    @Test
    public void expressRowOpensTheCourierAndCopiesTheTrackingNumber() throws Exception {
        JobTestSupport.registerAndLogin("13770000701", "abc123456");
        JsonObject goods = OrderJobSetup.shopWithGoods("13770000702", "订单店0702", "订单测试商品0702");
        // The token that login stored in preferences authorises the address and order calls.
        String token = new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get(SpKey.TOKEN, "").toString();
        JobTestSupport.call("POST", "api/user/address", "{\"name\":\"李买家\",\"phone\":\"13770000701\",\"state\":\"广东省\","
                + "\"city\":\"广州市\",\"district\":\"天河区\",\"address\":\"天河路1号\"}", token);
        // Takes the first address in the list, which for this new buyer is the one just created.
        String addressId = JsonParser.parseString(JobTestSupport.call("GET", "api/user/query/address", null, token))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject body = new JsonObject();
        // orderlist is itself a JSON string inside the body; goods.get inserts the ids in their
        // JSON form, so a store id of 5 yields "storeId":5 in the text.
        body.addProperty("orderlist", "[{\"storeId\":" + goods.get("storeId") + ",\"postType\":2,\"addressId\":" + addressId
                + ",\"orderDetailsList\":[{\"itemId\":" + goods.get("id") + ",\"num\":1}]}]");
        // The new order's id is read from data.msg.orderIds of the reply.
        String orderId = JsonParser.parseString(JobTestSupport.call("POST", "api/order/create", body.toString(), token))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("msg").get("orderIds").getAsString();
        OrderJobSetup.shipped(orderId, "顺丰速运", "SF0000000702");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class)
                .putExtra(MyOrderDetailActivity.ORDER_ID, orderId).putExtra(MyOrderDetailActivity.ORDER_STATUS, 3);
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class, open).setup().get();
        // The express row becomes visible only after the order has loaded as shipped.
        JobTestSupport.waitUntil(() -> detail.findViewById(R.id.cl_express).getVisibility() == View.VISIBLE);
        assertEquals("快递单号：SF0000000702", ((TextView) detail.findViewById(R.id.tv_express_number)).getText().toString());
        detail.findViewById(R.id.cl_express).performClick();
        // Robolectric records the launched intent instead of starting the activity, so the next
        // screen is built from that intent by hand.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExpressDetailActivity.class.getName(), next.getComponent().getClassName());

        ExpressDetailActivity screen = Robolectric.buildActivity(ExpressDetailActivity.class, next).setup().get();
        TextView courier = screen.findViewById(R.id.tv_express_name);
        JobTestSupport.waitUntil(() -> "顺丰速运：SF0000000702".equals(courier.getText().toString()));
        // The address shown is the four address parts joined with no separator.
        assertEquals("广东省广州市天河区天河路1号", ((TextView) screen.findViewById(R.id.tv_address)).getText().toString());
        screen.findViewById(R.id.tv_copy).performClick();
        assertEquals("快递单号复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard receives the bare tracking number, without the courier prefix shown on
        // screen.
        assertEquals("SF0000000702", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
