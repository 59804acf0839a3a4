package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
 * J7: express info of an order (ExpressDetailActivity.start from the order detail's express row).
 * The row shows only for a shipped order, and nothing pays or ships an order here, so the order
 * has no courier and no tracking number: the screen shows the address and copy reports the failure.
 */
@RunWith(AppTestRunner.class)
public class ExpressDetailActivityJobTest {

    @Test
    public void showsTheAddressAndHasNoTrackingNumberToCopy() throws Exception {
        JobTestSupport.registerAndLogin("13720000005", "abc123456");
        JsonObject goods = OrderJobSetup.shopWithGoods("13720000006", "订单店0006", "订单测试商品0006");
        String token = new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get(SpKey.TOKEN, "").toString();
        JobTestSupport.call("POST", "api/user/address", "{\"name\":\"李买家\",\"phone\":\"13720000005\",\"state\":\"广东省\","
                + "\"city\":\"广州市\",\"district\":\"天河区\",\"address\":\"天河路1号\"}", token);
        String addressId = JsonParser.parseString(JobTestSupport.call("GET", "api/user/query/address", null, token))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject body = new JsonObject();
        body.addProperty("orderlist", "[{\"storeId\":" + goods.get("storeId") + ",\"postType\":2,\"addressId\":" + addressId
                + ",\"orderDetailsList\":[{\"itemId\":" + goods.get("id") + ",\"num\":1}]}]");
        String orderId = JsonParser.parseString(JobTestSupport.call("POST", "api/order/create", body.toString(), token))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("msg").get("orderIds").getAsString();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpressDetailActivity.class).putExtra("order_id", orderId);
        ExpressDetailActivity screen = Robolectric.buildActivity(ExpressDetailActivity.class, intent).setup().get();
        TextView address = screen.findViewById(R.id.tv_address);
        JobTestSupport.waitUntil(() -> "广东省广州市天河区天河路1号".equals(address.getText().toString()));
        screen.findViewById(R.id.tv_copy).performClick();
        assertEquals("快递信息获取失败", ShadowToast.getTextOfLatestToast());
    }
}
