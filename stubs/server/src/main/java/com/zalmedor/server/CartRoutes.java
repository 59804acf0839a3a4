/*
 * Registers route handlers on a Router that read and change the Store's "cart" and "virtualCart"
 * tables for the calling user. Listings answer deep copies, each marked isInvalid or isOffShelf
 * from the goods or virtualItem table, so the stored records are left alone. Adding goods the user
 * already has with the same checkParams adds to that record's num instead of inserting a second
 * record.
 */
package com.zalmedor.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The shopping cart of goods (table "cart"), and the list/removal of online-shop listings put aside
 * (table "virtualCart", filled by api/user/add/virtual/cart of the online-shop routes).
 *
 * Cart records: id, userId, itemId, itemTitle, images, prices, num, params, checkParams,
 * checkParamsIndex, distribution, storeId, storeName, storePhone. Answers add isOffShelf (the goods is
 * off sale) and isInvalid (the goods is gone).
 */
public class CartRoutes implements Routes {
    private static final String[] FIELDS = {"checkParams", "checkParamsIndex", "distribution", "images", "itemId",
            "params", "prices", "storeId", "storeName", "itemTitle", "storePhone"};

    private static JsonObject own(Store store, Req req, String id) {
        JsonObject c = store.table("cart").get(id);
        if (c == null || J.l(c, "userId") != req.userId()) throw ApiException.fail("购物车中没有该商品");
        return c;
    }

    @Override
    public void register(Router r, Store store) {
        r.get("api/user/cart", req -> {
            long uid = req.userId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : J.newestFirst(store.table("cart").where(x -> J.l(x, "userId") == uid))) {
                JsonObject o = c.deepCopy();
                JsonObject g = store.table("goods").get(J.l(c, "itemId"));
                o.addProperty("isInvalid", g == null ? 1 : 0);
                o.addProperty("isOffShelf", g != null && J.i(g, "saleable") != 1 ? 1 : 0);
                out.add(o);
            }
            return J.arr(out);
        });
        r.post("api/user/cart", req -> {
            long uid = req.userId();
            JsonObject g = store.table("goods").get(req.need("itemId", "商品不存在"));
            if (g == null) throw ApiException.fail("商品不存在");
            if (J.i(g, "saleable") != 1) throw ApiException.fail("商品已下架");
            int num = Math.max(req.integer("num", 1), 1);
            String check = req.str("checkParams", "");
            JsonObject same = store.table("cart").first(x -> J.l(x, "userId") == uid
                    && J.l(x, "itemId") == J.l(g, "id") && check.equals(J.s(x, "checkParams", "")));
            if (same != null) {
                same.addProperty("num", J.i(same, "num") + num);
                return null;
            }
            JsonObject c = J.copy(req.params(), new JsonObject(), FIELDS);
            c.addProperty("itemId", J.l(g, "id"));
            c.addProperty("storeId", J.l(g, "storeId"));
            c.addProperty("userId", uid);
            c.addProperty("num", num);
            c.addProperty("createTime", Store.now());
            store.table("cart").insert(c);
            return null;
        });
        r.put("api/user/cart", req -> {
            JsonObject c = own(store, req, req.str("id"));
            int num = req.integer("num", J.i(c, "num"));
            if (num < 1) throw ApiException.fail("数量不能小于1");
            c.addProperty("num", num);
            J.copy(req.params(), c, "prices", "checkParams", "checkParamsIndex", "params");
            return null;
        });
        r.delete("api/user/cart", req -> {
            List<String> ids = req.list("cartIds");
            for (String id : ids) own(store, req, id);
            for (String id : ids) store.table("cart").remove(id);
            return null;
        });

        r.get("api/user/account/cart/list", req -> {
            long uid = req.lng("accountId", req.userId());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : J.newestFirst(store.table("virtualCart").where(x -> J.l(x, "accountId") == uid))) {
                JsonObject o = c.deepCopy();
                JsonObject item = store.table("virtualItem").get(J.l(c, "itemId"));
                o.addProperty("isInvalid", item == null ? 1 : 0);
                o.addProperty("isOffShelf", item != null && J.i(item, "upType") != 1 ? 1 : 0);
                out.add(o);
            }
            return J.arr(out);
        });
        r.delete("api/user/batch/del/item", req -> {
            long uid = req.userId();
            for (String id : req.list("ids")) {
                JsonObject c = store.table("virtualCart").get(id);
                if (c != null && J.l(c, "accountId") == uid) store.table("virtualCart").remove(id);
            }
            return null;
        });
    }
}
