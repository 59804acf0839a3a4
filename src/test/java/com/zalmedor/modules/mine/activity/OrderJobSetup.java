package com.zalmedor.modules.mine.activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmedor.JobTestSupport;
import com.zalmedor.entity.SpKey;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** Setup for the order job tests: a certified shop with goods on sale, and orders placed by the buyer. */
final class OrderJobSetup {
    private OrderJobSetup() {
    }

    /** A shop owned by a new seller (phone), with one goods on sale; returns the goods record. */
    static JsonObject shopWithGoods(String sellerPhone, String shopName, String title) {
        JsonObject seller = new JsonObject();
        seller.addProperty("phone", sellerPhone);
        long uid = JobTestSupport.SERVER.store.table("user").insert(seller).get("id").getAsLong();
        JsonObject shop = new JsonObject();
        shop.addProperty("uid", uid);
        shop.addProperty("storeName", shopName);
        shop.addProperty("storePhone", sellerPhone);
        shop.addProperty("states", 2);
        long sid = JobTestSupport.SERVER.store.table("store").insert(shop).get("id").getAsLong();
        JsonObject g = new JsonObject();
        g.addProperty("storeId", sid);
        g.addProperty("title", title);
        g.addProperty("price", "99.00");
        g.addProperty("images", "[]");
        g.addProperty("saleable", 1);
        JobTestSupport.SERVER.store.table("goods").insert(g);
        return g;
    }

    /** Places an order for the goods as the logged-in user (api/order/create); returns the order id. */
    static String order(JsonObject goods) throws IOException {
        String token = new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get(SpKey.TOKEN, "").toString();
        String list = "[{\"storeId\":" + goods.get("storeId") + ",\"postType\":1,\"orderDetailsList\":[{\"itemId\":"
                + goods.get("id") + ",\"num\":1}]}]";
        JsonObject body = new JsonObject();
        body.addProperty("orderlist", list);
        String reply = JobTestSupport.call("POST", "api/order/create", body.toString(), token);
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonObject("msg").get("orderIds").getAsString();
    }

    /**
     * Test-only payment (the project owner's one exception: no run pays, a test may): the order in the
     * stand-in's table becomes paid, waiting for delivery (status 2), as a settled WeChat payment would leave it.
     */
    static JsonObject paid(String orderId) {
        JobTestSupport.quiet();
        JsonObject o = JobTestSupport.SERVER.store.table("order").get(orderId);
        o.remove("closeAt");
        o.addProperty("status", 2);
        o.addProperty("paymentTime", com.zalmedor.server.Store.now());
        for (com.google.gson.JsonElement e : o.getAsJsonArray("orderDetailsList")) {
            e.getAsJsonObject().addProperty("status", 2);
            e.getAsJsonObject().addProperty("paymentTime", com.zalmedor.server.Store.now());
        }
        return o;
    }

    /**
     * Test-only: the paid order as the seller ships it (status 3, handing over) with a courier and tracking
     * number; the app has no seller-side ship call and the stand-in no ship route.
     */
    static JsonObject shipped(String orderId, String courier, String trackingNumber) {
        JsonObject o = paid(orderId);
        o.addProperty("status", 3);
        o.addProperty("logisticsName", courier);
        o.addProperty("logisticsCode", trackingNumber);
        for (com.google.gson.JsonElement e : o.getAsJsonArray("orderDetailsList")) {
            e.getAsJsonObject().addProperty("status", 3);
            e.getAsJsonObject().addProperty("consignTime", com.zalmedor.server.Store.now());
        }
        return o;
    }
}
