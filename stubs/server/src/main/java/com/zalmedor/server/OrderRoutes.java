package com.zalmedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Orders: create (one order per shop, with its goods lines), WeChat pay request, list by status,
 * detail, cancel, confirm receipt, refunds and after-sales.
 *
 * No payment service stands behind this stand-in: the pay request it answers carries generated
 * fields that no one can pay, so an order stays unpaid (status 1) until something pays it, and
 * nothing here does. Statuses: 1 unpaid, 2 paid/wait deliver, 3 handing over, 4 complete,
 * 5 closed, 6 refunding, 99 overdue. Line refund statuses: 1 pending, 2 refused, 3 refunded, 4 closed.
 *
 * Order records (table "order"): id, userId (buyer), storeId, storeName, storePhone, status,
 * totalPay, actualPay, postFee, postType, paymentType, orderType, buyerNick, addressId, name, phone,
 * state, city, district, address, createTime, paymentTime, closeTime, closeAt (when an unpaid order
 * closes; api/order/order/byId reports it as closeTime, the milliseconds left), orderDetailsList (lines: subOrderId,
 * itemId, itemTitle, images, prices, num, checkParams, checkParamsIndex, buyerMessage, status,
 * isRefund, refundStatus, refundType, refundMessage, createTime).
 */
public class OrderRoutes implements Routes {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** How long an order may stay unpaid. */
    static final long UNPAID_MILLIS = 30 * 60 * 1000L;

    /** The WeChat app id the pay request names: the same placeholder the app's login uses. */
    static final String WX_APP_ID = System.getProperty("stub.wx.appid", "YOUR_WX_APP_ID");

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A pay request for orders (nothing can settle it: no payment service is here). */
    public static JsonObject payRequest(Store store, String orderIds) {
        // The sign here is random hex, not a signature computed over these fields with a merchant
        // key, and the prepayid was never issued by WeChat Pay, so the WeChat SDK rejects this
        // request in the app.
        JsonObject msg = J.obj(
                "appid", WX_APP_ID,
                "partnerid", "stub-partner",
                "prepayid", "stub-prepay-" + store.next("prepay"),
                "noncestr", hex(16),
                "timestamp", System.currentTimeMillis() / 1000,
                "sign", hex(16).toUpperCase(),
                "package", "Sign=WXPay",
                "orderIds", orderIds);
        return J.obj("msg", msg);
    }

    /** True when the user may see the order: its buyer or the owner of its shop. */
    static boolean party(Store store, JsonObject o, long uid) {
        if (J.l(o, "userId") == uid) return true;
        JsonObject s = store.table("store").get(J.l(o, "storeId"));
        return s != null && J.l(s, "uid") == uid;
    }

    private static JsonObject buyerOrder(Store store, Req req, String id) {
        JsonObject o = store.table("order").get(id);
        if (o == null || J.l(o, "userId") != req.userId()) throw ApiException.fail("订单不存在");
        return o;
    }

    /** The order holding a goods line, with the line. */
    private static JsonObject[] lineOf(Store store, Req req, String subOrderId) {
        long uid = req.userId();
        for (JsonObject o : store.table("order").where(x -> J.l(x, "userId") == uid)) {
            for (JsonElement e : o.getAsJsonArray("orderDetailsList")) {
                JsonObject line = e.getAsJsonObject();
                if (J.eq(line, "subOrderId", subOrderId)) return new JsonObject[]{o, line};
            }
        }
        throw ApiException.fail("订单不存在");
    }

    private static void requirePaid(JsonObject o) {
        int st = J.i(o, "status");
        if (st == 1 || st == 5 || st == 99) throw ApiException.fail("订单未支付，不能申请退款");
    }

    private static void setRefund(JsonObject line, Req req) {
        line.addProperty("isRefund", true);
        line.addProperty("refundStatus", 1);
        line.addProperty("refundType", req.integer("refundType", J.i(line, "refundType")));
        J.put(line, "refundMessage", req.str("refundMessage", J.s(line, "refundMessage")));
        J.put(line, "refundCourierCode", req.str("refundCourierCode"));
        line.addProperty("refundTime", Store.now());
    }

    private static void closeRefund(JsonObject o, JsonObject line) {
        line.addProperty("isRefund", false);
        line.addProperty("refundStatus", 4);
        if (J.i(o, "status") == 6) {
            boolean any = false;
            for (JsonElement e : o.getAsJsonArray("orderDetailsList")) {
                JsonObject l = e.getAsJsonObject();
                if (l.has("isRefund") && l.get("isRefund").getAsBoolean()) any = true;
            }
            if (!any) o.addProperty("status", J.i(o, "statusBeforeRefund"));
        }
    }

    @Override
    public void register(Router r, Store store) {
        r.post("api/order/create", req -> {
            JsonObject buyer = req.user();
            long uid = J.l(buyer, "id");
            String text = req.need("orderlist", "订单为空");
            JsonArray list;
            try {
                list = JsonParser.parseString(text).getAsJsonArray();
            } catch (RuntimeException e) {
                throw ApiException.fail("订单数据错误");
            }
            if (list.size() == 0) throw ApiException.fail("订单为空");
            List<JsonObject> made = new ArrayList<>();
            List<String> usedCarts = new ArrayList<>();
            for (JsonElement e : list) {
                JsonObject in = e.getAsJsonObject();
                JsonObject shop = ShopRoutes.shop(store, J.s(in, "storeId"));
                JsonObject o = J.copy(in, new JsonObject(), "postType", "paymentType", "orderType", "buyerNick",
                        "sourceType", "postFee");
                o.addProperty("userId", uid);
                o.addProperty("storeId", J.l(shop, "id"));
                J.put(o, "storeName", J.s(shop, "storeName"));
                J.put(o, "storePhone", J.s(shop, "storePhone"));
                String addressId = J.s(in, "addressId");
                if (addressId != null && J.d(in, "addressId") != 0) {
                    JsonObject a = store.table("address").get(addressId);
                    if (a == null || J.l(a, "userId") != uid) throw ApiException.fail("收货地址不存在");
                    o.addProperty("addressId", J.l(a, "id"));
                    J.copy(a, o, "name", "phone", "state", "city", "district", "address");
                }
                JsonElement lines = in.get("orderDetailsList");
                if (lines == null || !lines.isJsonArray() || lines.getAsJsonArray().size() == 0) {
                    throw ApiException.fail("订单中没有商品");
                }
                JsonArray outLines = new JsonArray();
                double total = 0;
                for (JsonElement le : lines.getAsJsonArray()) {
                    JsonObject l = le.getAsJsonObject();
                    JsonObject g = store.table("goods").get(J.s(l, "itemId"));
                    if (g == null) throw ApiException.fail("商品不存在");
                    if (J.i(g, "saleable") != 1) throw ApiException.fail("商品已下架: " + J.s(g, "title"));
                    if (J.l(g, "storeId") != J.l(shop, "id")) throw ApiException.fail("商品不属于该店铺");
                    int num = Math.max(J.i(l, "num"), 1);
                    JsonObject line = J.copy(l, new JsonObject(), "buyerMessage", "checkParams", "checkParamsIndex",
                            "images", "prices", "itemTitle");
                    if (!line.has("prices")) line.addProperty("prices", J.s(g, "price"));
                    if (!line.has("itemTitle")) J.put(line, "itemTitle", J.s(g, "title"));
                    line.addProperty("itemId", J.l(g, "id"));
                    line.addProperty("num", num);
                    line.addProperty("subOrderId", store.next("subOrder"));
                    line.addProperty("status", 1);
                    line.addProperty("isRefund", false);
                    line.addProperty("refundStatus", 0);
                    line.addProperty("refundType", 0);
                    line.addProperty("createTime", Store.now());
                    total += J.d(line, "prices") * num;
                    outLines.add(line);
                    usedCarts.addAll(splitIds(J.s(l, "cartsId")));
                }
                double postFee = J.d(in, "postFee");
                o.addProperty("totalPay", String.format("%.2f", total));
                o.addProperty("actualPay", String.format("%.2f", total + postFee));
                o.add("orderDetailsList", outLines);
                o.addProperty("status", 1);
                o.addProperty("createTime", Store.now());
                o.addProperty("closeAt", System.currentTimeMillis() + UNPAID_MILLIS);
                made.add(o);
            }
            StringBuilder ids = new StringBuilder();
            for (JsonObject o : made) {
                store.table("order").insert(o);
                if (ids.length() > 0) ids.append(',');
                ids.append(J.l(o, "id"));
            }
            for (String c : usedCarts) {
                JsonObject cart = store.table("cart").get(c);
                if (cart != null && J.l(cart, "userId") == uid) store.table("cart").remove(c);
            }
            return payRequest(store, ids.toString());
        });
        r.post("api/order/pay", req -> {
            List<String> ids = req.list("orderId");
            if (ids.isEmpty()) throw ApiException.fail("订单不存在");
            for (String id : ids) {
                JsonObject o = buyerOrder(store, req, id);
                if (J.i(o, "status") != 1) throw ApiException.fail("订单不是待付款状态");
                // Goods taken off the shelf since the order was placed: code 2001, on which the
                // app offers to cancel the order.
                for (JsonElement e : o.getAsJsonArray("orderDetailsList")) {
                    JsonObject g = store.table("goods").get(J.s(e.getAsJsonObject(), "itemId"));
                    if (g == null || J.i(g, "saleable") != 1) throw new ApiException(2001, "订单中存在已下架商品");
                }
            }
            return payRequest(store, String.join(",", ids));
        });
        Handler notifyPaid = req -> {
            List<String> ids = req.list("orderId");
            if (ids.isEmpty()) throw ApiException.fail("订单不存在");
            for (String id : ids) {
                JsonObject o = buyerOrder(store, req, id);
                // Payment is settled only by the payment service, and none is here: an unpaid
                // order stays unpaid.
                if (J.i(o, "status") == 1) throw ApiException.fail("订单未支付");
            }
            return null;
        };
        r.post("api/order/wxNotifySignContract", notifyPaid);
        r.put("api/order/wxNotifySignContract", notifyPaid);

        r.get("api/order/query/user", req -> {
            long uid = req.lng("userId", req.userId());
            if (uid != req.userId()) throw ApiException.fail("只能查看自己的订单");
            int status = req.integer("status", 0);
            List<JsonObject> list = J.newestFirst(store.table("order").where(o -> party(store, o, uid)
                    && (status == 0 || J.i(o, "status") == status)));
            return Paged.of(list, req, 15).asItems();
        });
        r.get("api/order/order/byId", req -> {
            long uid = req.userId();
            JsonArray out = new JsonArray();
            for (String id : req.list("orderId")) {
                JsonObject o = store.table("order").get(id);
                if (o == null || !party(store, o, uid)) throw ApiException.fail("订单不存在");
                if (J.i(o, "status") == 1 && o.has("closeAt")) {
                    // An unpaid order's closeTime is what the detail screen counts down: the milliseconds left.
                    o = o.deepCopy();
                    o.addProperty("closeTime", String.valueOf(Math.max(0, J.l(o, "closeAt") - System.currentTimeMillis())));
                }
                out.add(o);
            }
            return out;
        });
        r.delete("api/order/cancel", req -> {
            JsonObject o = buyerOrder(store, req, req.str("id"));
            if (J.i(o, "status") != 1) throw ApiException.fail("只能取消待付款的订单");
            o.addProperty("status", 5);
            o.addProperty("closeTime", Store.now());
            for (JsonElement e : o.getAsJsonArray("orderDetailsList")) e.getAsJsonObject().addProperty("status", 5);
            return null;
        });
        r.put("api/order/confirm/receipt", req -> {
            JsonObject o = buyerOrder(store, req, req.str("id"));
            if (J.i(o, "status") != 3) throw ApiException.fail("订单不是交接中状态");
            o.addProperty("status", 4);
            o.addProperty("endTime", Store.now());
            for (JsonElement e : o.getAsJsonArray("orderDetailsList")) e.getAsJsonObject().addProperty("status", 4);
            return null;
        });

        // refunds / after-sales
        Handler refund = req -> {
            JsonObject[] ol = lineOf(store, req, req.need("subOrderId", "请选择商品"));
            requirePaid(ol[0]);
            setRefund(ol[1], req);
            if (J.i(ol[0], "status") != 6) {
                ol[0].addProperty("statusBeforeRefund", J.i(ol[0], "status"));
                ol[0].addProperty("status", 6);
            }
            return null;
        };
        r.post("api/order/refund", refund);
        r.put("api/order/refund", refund);
        r.delete("api/order/refund/cancel", req -> {
            JsonObject[] ol = lineOf(store, req, req.need("id", "请选择商品"));
            closeRefund(ol[0], ol[1]);
            return null;
        });
        r.post("api/order/refund/paid", req -> {
            JsonObject o = buyerOrder(store, req, req.str("orderId"));
            if (J.i(o, "status") != 2) throw ApiException.fail("订单不是待发货状态");
            List<String> subs = req.list("subOrderIds");
            if (subs.isEmpty()) throw ApiException.fail("请选择商品");
            for (String s : subs) setRefund(lineOf(store, req, s)[1], req);
            return null;
        });
        r.delete("api/order/refund/cancel/paid", req -> {
            for (String s : req.list("id")) {
                JsonObject[] ol = lineOf(store, req, s);
                closeRefund(ol[0], ol[1]);
            }
            return null;
        });
        r.get("api/order/refund/list/user", req -> {
            long uid = req.userId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : J.newestFirst(store.table("order").where(x -> J.l(x, "userId") == uid))) {
                boolean any = false;
                for (JsonElement e : o.getAsJsonArray("orderDetailsList")) {
                    if (J.i(e.getAsJsonObject(), "refundStatus") != 0) any = true;
                }
                if (any) out.add(o);
            }
            return J.arr(out);
        });
    }

    private static List<String> splitIds(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String p : s.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }
}
