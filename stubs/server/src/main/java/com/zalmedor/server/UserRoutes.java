package com.zalmedor.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

/**
 * Accounts: SMS codes, register, login (password, SMS, WeChat openId), logout, passwords and pay
 * password, user detail and centre counts, personal info, balance and bill flow, addresses,
 * collections and footprints, industries, notifications, the idempotency number.
 *
 * User records (table "user"): id, phone, password, payPassword, nickName, name, image, sex, area,
 * certificatSign, industry, description, company, position, openId, sign (IM user signature),
 * walletBalance, lastLoginTime, storeId (0 until a shop is opened), shopStatus (6 no shop, 7 shop not
 * yet certified, 2 certified seller), accreditStates (1 no shop, 2 shop not certified, 3 certified).
 */
public class UserRoutes implements Routes {

    // ---- shared helpers (also for other route classes) -----------------------------------

    public static JsonObject byPhone(Store store, String phone) {
        return phone == null ? null : store.table("user").first(u -> phone.trim().equals(J.s(u, "phone")));
    }

    /** The user record by an id sent as text, or a failure. */
    public static JsonObject userById(Store store, String id) {
        JsonObject u = store.table("user").get(id);
        if (u == null) throw ApiException.fail("用户不存在");
        return u;
    }

    /** A new account for the phone. */
    static JsonObject createUser(Store store, String phone, String password) {
        JsonObject u = J.obj(
                "phone", phone,
                "password", password,
                "nickName", phone,
                "walletBalance", "0.00",
                "storeId", 0,
                "shopStatus", 6,
                "accreditStates", 1,
                "sex", 0,
                "createTime", Store.now());
        store.table("user").insert(u);
        u.addProperty("sign", "usersig-" + J.l(u, "id") + "-" + UUID.randomUUID().toString().replace("-", ""));
        return u;
    }

    /** What the app's UserLoginInfo reads, with a new token. */
    static JsonObject login(Store store, JsonObject u) {
        String token = store.newToken(J.l(u, "id"));
        u.addProperty("lastLoginTime", Store.now());
        JsonObject o = J.copy(u, new JsonObject(), "id", "phone", "name", "image", "nickName", "lastLoginTime",
                "storeId", "shopStatus", "sign");
        o.addProperty("token", token);
        return o;
    }

    /** What the app's UserInfoBean reads. */
    public static JsonObject info(Store store, JsonObject u) {
        JsonObject o = J.copy(u, new JsonObject(), "id", "phone", "name", "nickName", "image", "sex", "shopStatus",
                "storeId", "accreditStates", "area", "certificatSign", "industry", "description", "walletBalance",
                "company", "position", "lastLoginTime");
        o.addProperty("payPass", u.has("payPassword") ? 1 : 0);
        long storeId = J.l(u, "storeId");
        o.addProperty("countItem", storeId == 0 ? 0
                : store.table("goods").where(g -> J.l(g, "storeId") == storeId).size());
        return o;
    }

    /** Adds a notification for a user (shown by api/user/query/message). */
    public static void notify(Store store, long userId, String title, String message) {
        store.table("notification").insert(J.obj("accountId", userId, "title", title, "message", message,
                "name", "系统通知", "time", Store.now()));
    }

    /** Adds a bill-flow line for a user: symbol "+" or "-" (kept as the app's BillBean reads it, 1 income, 2 expense), recordStatus a text. */
    public static void flow(Store store, long userId, String accountName, String symbol, String money, String recordStatus) {
        store.table("flow").insert(J.obj("userId", userId, "accountName", accountName, "symbol", "+".equals(symbol) ? 1 : 2,
                "money", money, "recordStatus", recordStatus, "time", Store.now()));
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    // ---- routes -------------------------------------------------------------------------

    @Override
    public void register(Router r, Store store) {
        r.getOpen("api/sms/code", req -> {
            store.issueSmsCode(req.need("phone", "请输入手机号"));
            return null;
        });
        r.getOpen("api/auth/idempotency", req -> store.next("requestNo"));

        r.postOpen("api/user/register", req -> {
            String phone = req.need("phone", "请输入手机号");
            String pass = req.need("pass", "请输入密码");
            if (byPhone(store, phone) != null) throw ApiException.fail("该手机号已注册");
            store.requireSmsCode(phone, req.str("code"));
            createUser(store, phone, pass);
            return null;
        });

        r.postOpen("api/auth/accredit", req -> {
            String phone = req.need("phone", "请输入手机号");
            String pass = req.need("pass", "请输入密码");
            JsonObject u = byPhone(store, phone);
            if (u == null) throw new ApiException(1004, "该手机号未注册");
            if (!pass.equals(J.s(u, "password"))) throw ApiException.fail("账号或密码错误");
            return login(store, u);
        });
        r.postOpen("api/auth/accredit/phone", req -> {
            String phone = req.need("phone", "请输入手机号");
            JsonObject u = byPhone(store, phone);
            if (u == null) throw new ApiException(1004, "该手机号未注册");
            store.requireSmsCode(phone, req.str("code"));
            return login(store, u);
        });
        r.postOpen("api/auth/accredit/wx", req -> {
            String openId = req.need("openId", "微信授权失败");
            JsonObject u = store.table("user").first(x -> openId.equals(J.s(x, "openId")));
            if (u == null) throw new ApiException(1010, "该微信未绑定手机号");
            return login(store, u);
        });
        r.postOpen("api/auth/bind/wx", req -> {
            String phone = req.need("phone", "请输入手机号");
            String openId = req.need("openId", "微信授权失败");
            store.requireSmsCode(phone, req.str("code"));
            JsonObject other = store.table("user").first(x -> openId.equals(J.s(x, "openId")));
            if (other != null && !phone.equals(J.s(other, "phone"))) throw ApiException.fail("该微信已绑定其他手机号");
            JsonObject u = byPhone(store, phone);
            if (u == null) u = createUser(store, phone, null);
            u.addProperty("openId", openId);
            return login(store, u);
        });
        r.getOpen("api/auth/logout", req -> {
            String t = req.token();
            if (t != null) store.dropToken(t);
            return null;
        });

        r.putOpen("api/user/password", req -> {
            String phone = req.need("phone", "请输入手机号");
            String pass = req.need("pass", "请输入密码");
            JsonObject u = byPhone(store, phone);
            if (u == null) throw ApiException.fail("该手机号未注册");
            store.requireSmsCode(phone, req.str("code"));
            u.addProperty("password", pass);
            return null;
        });
        Handler payPass = req -> {
            JsonObject u = req.user();
            String phone = req.need("phone", "请输入手机号");
            if (!phone.equals(J.s(u, "phone"))) throw ApiException.fail("手机号与账号不一致");
            String pp = req.need("payPass", "请输入支付密码");
            store.requireSmsCode(phone, req.str("code"));
            u.addProperty("payPassword", pp);
            return null;
        };
        r.post("api/user/app/insert/payPass", payPass);
        r.put("api/user/app/update/payPass", payPass);

        r.get("api/user/detail", req -> info(store, userById(store, req.str("uid", String.valueOf(req.userId())))));
        r.get("api/user/center", req -> {
            long uid = req.userId();
            List<JsonObject> orders = store.table("order").where(o -> J.l(o, "userId") == uid);
            JsonObject o = J.obj(
                    "lastLoginTime", J.s(req.user(), "lastLoginTime"),
                    "collectionCount", store.table("collection").where(c -> J.l(c, "userId") == uid && J.i(c, "type") == 1).size(),
                    "followCount", store.table("storeFollow").where(c -> J.l(c, "userId") == uid).size(),
                    "footCount", store.table("collection").where(c -> J.l(c, "userId") == uid && J.i(c, "type") == 2).size(),
                    "noPayOrderCount", orders.stream().filter(x -> J.i(x, "status") == 1).count(),
                    "deliveredOrderCount", orders.stream().filter(x -> J.i(x, "status") == 2).count(),
                    "receivedOrderCount", orders.stream().filter(x -> J.i(x, "status") == 3).count(),
                    "endOrderCount", orders.stream().filter(x -> J.i(x, "status") == 4).count(),
                    "afterOrderCount", orders.stream().filter(x -> J.i(x, "status") == 6).count(),
                    "cartCount", store.table("cart").where(c -> J.l(c, "userId") == uid).size());
            return o;
        });
        r.put("api/user/app/personal", req -> {
            JsonObject u = req.user();
            String accountId = req.str("accountId");
            if (accountId != null && !J.eq(u, "id", accountId)) throw ApiException.fail("只能修改自己的资料");
            J.copy(req.params(), u, "area", "certificatSign", "company", "description", "image", "industry",
                    "nickName", "position", "sex", "name");
            return null;
        });

        r.get("api/user/app/money", req -> {
            int type = req.integer("type", 1);
            if (type == 2) {
                JsonObject shop = store.table("store").get(req.str("id"));
                return J.obj("money", shop == null ? "0.00" : J.s(shop, "balance", "0.00"));
            }
            JsonObject u = userById(store, req.str("id", String.valueOf(req.userId())));
            return J.obj("money", J.s(u, "walletBalance", "0.00"));
        });
        r.post("api/finance/withdrawal", req -> {
            JsonObject u = req.user();
            double amount = req.dbl("money", 0);
            if (amount <= 0) throw ApiException.fail("请输入提现金额");
            String phone = req.str("phone", J.s(u, "phone"));
            store.requireSmsCode(phone, req.str("code"));
            if (!u.has("payPassword")) throw ApiException.fail("请先设置支付密码");
            if (!J.s(u, "payPassword").equals(req.str("payPass"))) throw ApiException.fail("支付密码错误");
            JsonObject card = store.table("bankCard").get(req.str("payId"));
            if (card == null) throw ApiException.fail("请选择提现账户");
            JsonObject holder = u;
            String field = "walletBalance";
            if (req.integer("type", 1) == 2) {
                holder = store.table("store").get(req.str("storeId"));
                if (holder == null || J.l(holder, "uid") != J.l(u, "id")) throw ApiException.fail("店铺不存在");
                field = "balance";
            }
            double balance = J.d(holder, field);
            if (amount > balance) throw ApiException.fail("余额不足");
            holder.addProperty(field, money(balance - amount));
            flow(store, J.l(u, "id"), "提现到" + J.s(card, "payName", "") + " " + req.str("title", ""), "-", money(amount), "审核中");
            return null;
        });
        r.get("api/finance/query/flowList", req -> {
            long uid = req.userId();
            Paged p = Paged.of(J.newestFirst(store.table("flow").where(f -> J.l(f, "userId") == uid)), req, 15);
            return J.obj("total", p.total, "totalPage", p.pages, "checkList", p.items);
        });

        // addresses
        r.get("api/user/query/address", req -> {
            long uid = req.userId();
            return J.arr(store.table("address").where(a -> J.l(a, "userId") == uid));
        });
        r.get("api/user/query/check", req -> {
            long uid = req.userId();
            JsonObject a = store.table("address").first(x -> J.l(x, "userId") == uid && J.i(x, "checked") == 1);
            // The app reads this as text and parses it itself; no default address is "".
            return a == null ? "" : a.toString();
        });
        r.get("api/user/address/{id}", req -> {
            JsonObject a = ownAddress(store, req, req.str("id"));
            return a.toString();
        });
        r.put("api/user/check", req -> {
            long uid = req.userId();
            JsonObject a = ownAddress(store, req, req.str("id"));
            boolean on = req.integer("checked", 1) == 1;
            if (on) {
                for (JsonObject x : store.table("address").where(x -> J.l(x, "userId") == uid)) x.addProperty("checked", 0);
            }
            a.addProperty("checked", on ? 1 : 0);
            return null;
        });
        r.post("api/user/address", req -> {
            long uid = req.userId();
            JsonObject a = addressFields(req, new JsonObject());
            a.addProperty("userId", uid);
            boolean first = store.table("address").where(x -> J.l(x, "userId") == uid).isEmpty();
            a.addProperty("checked", first ? 1 : 0);
            a.addProperty("createTime", Store.now());
            store.table("address").insert(a);
            return null;
        });
        r.put("api/user/address", req -> {
            addressFields(req, ownAddress(store, req, req.str("id")));
            return null;
        });
        r.delete("api/user/address", req -> {
            for (String id : req.list("id")) {
                ownAddress(store, req, id);
                store.table("address").remove(id);
            }
            return null;
        });

        // collections (type 1) and footprints (type 2) of goods
        r.post("api/user/collection", req -> {
            long uid = req.userId();
            String itemId = req.need("itemId", "商品不存在");
            int type = req.integer("type", 1);
            JsonObject c = store.table("collection").first(x -> J.l(x, "userId") == uid
                    && J.i(x, "type") == type && J.eq(x, "itemId", itemId));
            if (c != null) throw ApiException.fail("已收藏");
            store.table("collection").insert(collectionFields(req, uid, type));
            return null;
        });
        r.delete("api/user/collection", req -> {
            long uid = req.userId();
            int type = req.integer("type", 1);
            List<String> items = req.list("itemId");
            for (JsonObject c : store.table("collection").where(x -> J.l(x, "userId") == uid && J.i(x, "type") == type)) {
                for (String id : items) if (J.eq(c, "itemId", id)) store.table("collection").remove(J.l(c, "id"));
            }
            return null;
        });
        r.get("api/user/query/collection", req -> {
            long uid = req.userId();
            int type = req.integer("type", 1);
            String itemId = req.str("itemId");
            JsonObject c = store.table("collection").first(x -> J.l(x, "userId") == uid
                    && J.i(x, "type") == type && J.eq(x, "itemId", itemId));
            return c == null ? 0 : 1;
        });
        r.post("api/user/foot", req -> {
            long uid = req.userId();
            String itemId = req.need("itemId", "商品不存在");
            JsonObject old = store.table("collection").first(x -> J.l(x, "userId") == uid
                    && J.i(x, "type") == 2 && J.eq(x, "itemId", itemId));
            if (old != null) store.table("collection").remove(J.l(old, "id"));
            store.table("collection").insert(collectionFields(req, uid, 2));
            return null;
        });
        r.get("api/user/query/specific", req -> {
            long uid = req.userId();
            int type = req.integer("type", 1);
            String cat = req.str("itemCategory");
            List<JsonObject> list = J.newestFirst(store.table("collection").where(x -> J.l(x, "userId") == uid
                    && J.i(x, "type") == type && (cat == null || cat.isEmpty() || J.eq(x, "itemCategory", cat))));
            return Paged.of(list, req, 15).asItems();
        });

        r.getOpen("api/user/accountIndustry/list", req -> Paged.of(store.table("industry").all(), req, 15).asItems());

        // open: the workbench tab loads it before anyone has logged in
        r.getOpen("api/user/query/message", req -> {
            long uid = req.userIdOrNull() == null ? -1 : req.userIdOrNull();
            String acc = req.str("accountId");
            long who = acc == null || acc.isEmpty() ? uid : (long) Double.parseDouble(acc);
            return Paged.of(J.newestFirst(store.table("notification").where(n -> J.l(n, "accountId") == who)), req, 15).asItems();
        });
    }

    private static JsonObject ownAddress(Store store, Req req, String id) {
        JsonObject a = store.table("address").get(id);
        if (a == null || J.l(a, "userId") != req.userId()) throw ApiException.fail("地址不存在");
        return a;
    }

    private static JsonObject addressFields(Req req, JsonObject a) {
        if (req.has("name") && req.str("name").trim().isEmpty()) throw ApiException.fail("请输入收货人");
        J.copy(req.params(), a, "name", "phone", "state", "city", "district", "address");
        return a;
    }

    private static JsonObject collectionFields(Req req, long uid, int type) {
        JsonObject c = J.copy(req.params(), new JsonObject(), "images", "prices", "storeName", "storeId", "itemId",
                "title", "itemCategory");
        c.addProperty("userId", uid);
        c.addProperty("type", type);
        c.addProperty("time", Store.now());
        return c;
    }
}
