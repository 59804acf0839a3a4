/*
 * Serves the shop routes by reading and changing Store tables directly. shopOf finds a shop by
 * owner, shop finds one by id, and ownShop adds an ownership check that the editing routes rely
 * on. Opening a shop also writes the new storeId and status flags onto the owner's user record.
 * Certification replaces any earlier record for the shop and marks the shop certified at once.
 * Bank cards are kept one per user and account number.
 */
package com.zalmedor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Shops: opening a shop (upgrade to seller), shop info, person/enterprise certification, bank
 * accounts, theme/decoration, followers, finance statistics.
 *
 * Shop records (table "store"): id, uid (owner), storeName, storeAddr, remark, storePhone,
 * storePhone2, logo, isCompany, states (0 not certified, 2 certified), balance, visits, createTime.
 * Certification records (table "certification"): sid, isCompany, own, idCode, companyName, socialCode,
 * sources, contactInformation, payee, payName, payAccount, state.
 */
public class ShopRoutes implements Routes {

    public static JsonObject shopOf(Store store, long uid) {
        return store.table("store").first(s -> J.l(s, "uid") == uid);
    }

    /** The shop by an id sent as text, or a failure. */
    public static JsonObject shop(Store store, String sid) {
        JsonObject s = store.table("store").get(sid);
        if (s == null) throw ApiException.fail("店铺不存在");
        return s;
    }

    /** The logged-in user's own shop by id, or a failure. */
    static JsonObject ownShop(Store store, Req req, String sid) {
        JsonObject s = shop(store, sid);
        if (J.l(s, "uid") != req.userId()) throw ApiException.fail("不是您的店铺");
        return s;
    }

    private static JsonObject openShop(Store store, JsonObject user) {
        JsonObject s = J.obj("uid", J.l(user, "id"), "storeName", J.s(user, "nickName", J.s(user, "phone")),
                "storePhone", J.s(user, "phone"), "logo", J.s(user, "image"), "states", 0, "isCompany", 0,
                "balance", "0.00", "visits", 0, "createTime", Store.now());
        store.table("store").insert(s);
        user.addProperty("storeId", J.l(s, "id"));
        user.addProperty("shopStatus", 7);
        user.addProperty("accreditStates", 2);
        return s;
    }

    private static void setCertified(Store store, JsonObject shop, boolean certified) {
        shop.addProperty("states", certified ? 2 : 0);
        JsonObject owner = store.table("user").get(J.l(shop, "uid"));
        if (owner != null) {
            owner.addProperty("shopStatus", certified ? 2 : 7);
            owner.addProperty("accreditStates", certified ? 3 : 2);
        }
    }

    private static final String[] SHOP_FIELDS = {"storeName", "storeAddr", "remark", "storePhone", "storePhone2",
            "logo", "isCompany"};

    @Override
    public void register(Router r, Store store) {
        r.get("api/shop/business/upgradeApp", req -> {
            JsonObject u = req.user();
            String phone = req.need("phone", "请输入手机号");
            store.requireSmsCode(phone, req.str("code"));
            if (shopOf(store, J.l(u, "id")) != null) throw ApiException.fail("您已开通店铺");
            openShop(store, u);
            UserRoutes.notify(store, J.l(u, "id"), "开店成功", "您的店铺已开通，请完善店铺信息并进行实名认证后发布商品。");
            return null;
        });
        r.post("api/shop/insert/store", req -> {
            JsonObject u = req.user();
            JsonObject s = shopOf(store, J.l(u, "id"));
            if (s == null) s = openShop(store, u);
            J.copy(req.params(), s, SHOP_FIELDS);
            return J.obj("storeId", String.valueOf(J.l(s, "id")));
        });
        r.put("api/shop/alter/store", req -> {
            JsonObject s = ownShop(store, req, req.str("id"));
            J.copy(req.params(), s, SHOP_FIELDS);
            return null;
        });
        r.getOpen("api/shop/store", req -> {
            JsonObject s = shop(store, req.str("sid"));
            Long viewer = req.userIdOrNull();
            if (viewer == null || viewer != J.l(s, "uid")) s.addProperty("visits", J.l(s, "visits") + 1);
            return s;
        });
        r.get("api/shop/store/byAccount", req -> {
            // No shop: code 0 without data, which the app's screens take as "nothing yet".
            return shopOf(store, req.lng("uid", req.userId()));
        });
        r.getOpen("api/shop/certification/one", req -> {
            JsonObject s = shop(store, req.str("sid"));
            JsonObject o = s.deepCopy();
            JsonObject c = certOf(store, J.l(s, "id"));
            if (c != null) {
                J.copy(c, o, "companyName", "socialCode", "sources", "contactInformation");
                o.addProperty("masterName", J.s(c, "own", J.s(c, "companyName")));
            }
            return o;
        });

        // certification
        r.get("api/shop/real/authentication", req -> {
            JsonObject s = shopOf(store, req.lng("uid", req.userId()));
            JsonObject c = s == null ? null : certOf(store, J.l(s, "id"));
            if (c == null) return J.obj("isCompany", 2, "states", 0);
            return J.obj("isCompany", J.i(c, "isCompany"), "states", J.i(c, "state"));
        });
        r.get("api/shop/appQuery/certification", req -> {
            JsonObject c = certOf(store, req.lng("sid", 0));
            return c;
        });
        r.post("api/shop/appInsert/certification", req -> {
            JsonElement a = req.json("authentication");
            JsonElement p = req.json("payAccount");
            if (a == null || !a.isJsonObject()) throw ApiException.fail("请填写认证信息");
            JsonObject auth = a.getAsJsonObject();
            JsonObject shop = ownShop(store, req, J.s(auth, "sid"));
            String phone = J.s(auth, "contactInformation");
            if (phone == null || phone.isEmpty()) throw ApiException.fail("请填写联系电话");
            store.requireSmsCode(phone, req.str("code"));
            JsonObject old = certOf(store, J.l(shop, "id"));
            if (old != null) store.table("certification").remove(J.l(old, "id"));
            JsonObject c = J.copy(auth, new JsonObject(), "isCompany", "own", "idCode", "companyName", "socialCode",
                    "sources", "contactInformation");
            c.addProperty("sid", J.l(shop, "id"));
            if (p != null && p.isJsonObject()) {
                JsonObject pay = p.getAsJsonObject();
                J.copy(pay, c, "payee", "payName", "payAccount");
                if (J.s(pay, "payAccount") != null) {
                    addCard(store, req.userId(), J.l(shop, "id"), pay, J.s(req.user(), "phone"));
                }
            }
            // No reviewer stands behind this stand-in: the record is taken as it is entered.
            c.addProperty("state", 2);
            c.addProperty("createTime", Store.now());
            store.table("certification").insert(c);
            shop.addProperty("isCompany", J.i(c, "isCompany"));
            setCertified(store, shop, true);
            return null;
        });
        r.delete("api/shop/certification", req -> {
            JsonObject shop = ownShop(store, req, req.str("sid"));
            JsonObject c = certOf(store, J.l(shop, "id"));
            if (c != null) store.table("certification").remove(J.l(c, "id"));
            setCertified(store, shop, false);
            return null;
        });

        // bank accounts
        r.get("api/shop/default/account", req -> {
            long uid = req.lng("userId", req.userId());
            List<JsonObject> cards = store.table("bankCard").where(c -> J.l(c, "uid") == uid);
            return cards.isEmpty() ? null : cards.get(0);
        });
        r.get("api/shop/account/list", req -> {
            long uid = req.lng("userId", req.userId());
            return J.arr(store.table("bankCard").where(c -> J.l(c, "uid") == uid));
        });
        r.post("api/shop/account", req -> {
            JsonObject u = req.user();
            req.need("payee", "请输入持卡人姓名");
            req.need("payAccount", "请输入银行卡号");
            String phone = req.need("phone", "请输入手机号");
            store.requireSmsCode(phone, req.str("code"));
            JsonObject card = addCard(store, J.l(u, "id"), req.lng("sid", J.l(u, "storeId")), req.params(), phone);
            return J.obj("payId", J.l(card, "id"));
        });

        // theme / decoration
        r.getOpen("api/shop/theme", req -> {
            JsonObject s = shop(store, req.str("sid"));
            return J.obj("content", J.s(s, "theme", ""));
        });
        r.post("api/shop/theme", req -> {
            JsonObject s = ownShop(store, req, req.str("sid"));
            s.addProperty("theme", req.str("content", ""));
            return null;
        });

        // followers
        r.get("api/user/check/follow", req -> {
            long uid = req.lng("userId", req.userId());
            String sid = req.str("storeId");
            List<JsonObject> fans = store.table("storeFollow").where(f -> J.eq(f, "storeId", sid));
            boolean fan = fans.stream().anyMatch(f -> J.l(f, "userId") == uid);
            return J.obj("fansCount", fans.size(), "isFans", fan ? 1 : 0);
        });
        r.post("api/user/follow/shop", req -> {
            long uid = req.userId();
            JsonObject s = shop(store, req.str("storeId", req.str("sid")));
            long sid = J.l(s, "id");
            if (store.table("storeFollow").first(f -> J.l(f, "userId") == uid && J.l(f, "storeId") == sid) != null) {
                throw ApiException.fail("已关注该店铺");
            }
            store.table("storeFollow").insert(J.obj("userId", uid, "storeId", sid,
                    "storeName", J.s(s, "storeName"), "storeLogo", J.s(s, "logo"), "time", Store.now()));
            return null;
        });
        r.delete("api/user/follow/cancel", req -> {
            long uid = req.userId();
            for (String sid : req.list("storeId")) {
                JsonObject f = store.table("storeFollow").first(x -> J.l(x, "userId") == uid && J.eq(x, "storeId", sid));
                if (f != null) store.table("storeFollow").remove(J.l(f, "id"));
            }
            return null;
        });
        r.get("api/user/query/follow/user", req -> {
            long uid = req.lng("userId", req.userId());
            List<JsonObject> list = J.newestFirst(store.table("storeFollow").where(f -> J.l(f, "userId") == uid));
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject f : list) {
                JsonObject o = f.deepCopy();
                JsonObject s = store.table("store").get(J.l(f, "storeId"));
                if (s != null) {
                    o.addProperty("storeName", J.s(s, "storeName"));
                    J.put(o, "storeLogo", J.s(s, "logo"));
                }
                out.add(o);
            }
            return Paged.of(out, req, 15).items;
        });

        r.get("api/finance/app/shop/statistics", req -> {
            JsonObject s = shop(store, req.str("sid"));
            long sid = J.l(s, "id");
            List<JsonObject> paid = store.table("order").where(o -> J.l(o, "storeId") == sid && J.has(o, "paymentTime"));
            double sum = 0;
            for (JsonObject o : paid) sum += J.d(o, "actualPay");
            long goods = store.table("goods").where(g -> J.l(g, "storeId") == sid).size();
            long onShelf = store.table("goods").where(g -> J.l(g, "storeId") == sid && J.i(g, "saleable") == 1).size();
            return J.obj("payMoney", String.format("%.2f", sum), "payOrder", String.valueOf(paid.size()),
                    "shopCaller", String.valueOf(J.l(s, "visits")),
                    "itemRatio", goods == 0 ? "0" : String.valueOf(onShelf * 100 / goods));
        });
    }

    static JsonObject certOf(Store store, long sid) {
        return store.table("certification").first(c -> J.l(c, "sid") == sid);
    }

    private static JsonObject addCard(Store store, long uid, long sid, JsonObject from, String phone) {
        // The same account number again (the card already bound, entered again on the certification
        // form) stays one card.
        String account = J.s(from, "payAccount");
        JsonObject known = store.table("bankCard").first(c -> J.l(c, "uid") == uid && account != null
                && account.equals(J.s(c, "payAccount")));
        if (known != null) return J.copy(from, known, "payee", "payName");
        JsonObject card = J.copy(from, new JsonObject(), "payee", "payName", "payAccount");
        card.addProperty("uid", uid);
        card.addProperty("sid", sid);
        J.put(card, "phone", phone);
        card.addProperty("createTime", Store.now());
        return store.table("bankCard").insert(card);
    }
}
