/*
 * Registers route handlers on a Router that keep the demand flow in the Store's demand,
 * demandTender, demandEscrow, demandCollect and demandAuth tables, checking the caller against
 * publisherId, signatoryId or accountId before a change. Most demand reads pass through demand(),
 * demands() or refresh(), which end bidding lazily: a demand at status 0 whose cutoff day is over
 * moves to 1 or 99 at that read, not on a timer. view() and tenderItem() answer deep copies with
 * derived fields (bidder count, seconds left, the viewer's collect and bid state), so changing an
 * answer leaves the stored record alone.
 */
package com.zalmedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The demand (tender) square and demand centre: categories, publish and edit, detail, square list,
 * search, collections, bids (submit, resubmit, retract), bids received, picking a bidder (escrow
 * order), the task states, publisher and taker profiles, platform counts, and the person/company
 * authentication a bidder needs.
 *
 * Demand records (table "demand"): id, publisherId, publisherName, telephone, wechat, demandDepict,
 * demandSpecificDepict, depictImages (JSON text of image URLs), rewardAmount, industryId, industryName,
 * cutoffTime ("yyyy-M-d": bidding runs to the end of that day), region, demandStatus, isOffline (1 online,
 * 0 offline), verifyStatus (0 none, 1 waiting for acceptance, 2 acceptance failed, 3 accepted), isDel,
 * isCancel, signatoryId / signatoryTenderId (the bidder picked and the bid), orderId (its escrow order),
 * cooperationTime, successTime, createTime, updateTime.
 * demandStatus: 0 bidding, 1 choosing (bidding over, or a bidder picked and the escrow not yet paid),
 * 2 task waiting to start (escrow paid), 3 task in progress, 4 waiting for acceptance, 5 accepted,
 * 99 bidding failed (no bids by the cutoff). A demand still bidding when its cutoff day is over moves to
 * 1 (it has bids) or 99 (none) the next time it is read.
 * Bid records (table "demandTender"): id, demandId, accountId, name, telephone, introductory, annex,
 * state (1 active, 2 retracted by the bidder, 3 order cancelled by the bidder after being picked),
 * createTime, updateTime.
 * Escrow orders (table "demandEscrow"): id, demandId, publisherId, takerId, tenderId, paymentAmount,
 * status (1 unpaid, 2 paid, 3 released to the taker, 5 closed). No payment service is here: picking a
 * bidder answers a pay request that nothing can settle, so the escrow stays unpaid and the demand stays
 * at 1; the later states follow once an escrow is paid.
 * Collections (table "demandCollect"): id, accountId, demandId, createTime.
 * Authentications (table "demandAuth"): accountId, name, idCard, sex, address, birth, nationality,
 * idCardFrontPhoto, idCardNegativePhoto, businessLicense, verificationMethod (1 person, 2 company),
 * status (1 in review, 2 passed, 3 failed). No reviewer is here: a submitted authentication passes.
 * Categories (table "demandCategory", seeded): id, categoryName, categoryList [{id, categoryName, categoryLogo}].
 */
public class DemandRoutes implements Routes {
    private static final String[] FIELDS = {"demandDepict", "demandSpecificDepict", "depictImages", "publisherName",
            "telephone", "wechat", "industryName", "cutoffTime", "region"};
    /** The app's "not authenticated" code (its screens then open the authentication dialog). */
    static final int NOT_AUTHENTICATED = 40004;

    // ---- helpers ------------------------------------------------------------------------

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String status(JsonObject d) {
        return J.s(d, "demandStatus", "0");
    }

    private static boolean online(JsonObject d) {
        return J.i(d, "isOffline") == 1;
    }

    /** Seconds of bidding left (0 when over), or -1 when the cutoff date cannot be read. */
    static long secondsLeft(JsonObject d) {
        String c = J.s(d, "cutoffTime");
        if (empty(c)) return -1;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
            f.setLenient(false);
            long end = f.parse(c.trim()).getTime() + 86_400_000L;
            return Math.max(0, (end - System.currentTimeMillis()) / 1000);
        } catch (ParseException e) {
            return -1;
        }
    }

    static List<JsonObject> activeBids(Store store, JsonObject d) {
        long id = J.l(d, "id");
        return store.table("demandTender").where(t -> J.l(t, "demandId") == id && J.i(t, "state") == 1);
    }

    /** Ends bidding once the cutoff day is over: 1 when there are bids, 99 when there are none. */
    static JsonObject refresh(Store store, JsonObject d) {
        if ("0".equals(status(d)) && secondsLeft(d) == 0) {
            d.addProperty("demandStatus", activeBids(store, d).isEmpty() ? "99" : "1");
            d.addProperty("updateTime", Store.now());
        }
        return d;
    }

    static JsonObject demand(Store store, String id) {
        JsonObject d = store.table("demand").get(id);
        if (d == null || J.i(d, "isDel") == 1) throw ApiException.fail("需求不存在");
        return refresh(store, d);
    }

    private static JsonObject ownDemand(Store store, Req req, String id) {
        JsonObject d = demand(store, id);
        if (J.l(d, "publisherId") != req.userId()) throw ApiException.fail("不是您发布的需求");
        return d;
    }

    private static List<JsonObject> demands(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : J.newestFirst(store.table("demand").all())) {
            if (J.i(d, "isDel") != 1) out.add(refresh(store, d));
        }
        return out;
    }

    /** Demands open for bids: bidding and online. */
    private static List<JsonObject> open(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : demands(store)) if ("0".equals(status(d)) && online(d)) out.add(d);
        return out;
    }

    private static JsonObject collectOf(Store store, long uid, long demandId) {
        return store.table("demandCollect").first(c -> J.l(c, "accountId") == uid && J.l(c, "demandId") == demandId);
    }

    private static JsonObject bidOf(Store store, long uid, long demandId) {
        return store.table("demandTender").first(t -> J.l(t, "accountId") == uid && J.l(t, "demandId") == demandId);
    }

    /** The demand as the app's demand beans read it, for a viewer (or null). */
    static JsonObject view(Store store, JsonObject d, Long viewer) {
        JsonObject o = d.deepCopy();
        o.addProperty("numberOfBidders", activeBids(store, d).size());
        o.addProperty("endOfBidding", "0".equals(status(d)) ? Math.max(0, secondsLeft(d)) : 0);
        J.put(o, "phone", J.s(d, "telephone"));
        JsonObject c = viewer == null ? null : collectOf(store, viewer, J.l(d, "id"));
        o.addProperty("collectId", c == null ? 0 : J.l(c, "id"));
        o.addProperty("isCollect", c == null ? "0" : "1");
        JsonObject t = viewer == null ? null : bidOf(store, viewer, J.l(d, "id"));
        o.addProperty("isTender", t == null ? 0 : J.i(t, "state") == 1 ? 1 : -1);
        o.addProperty("tenderId", t == null ? 0 : J.l(t, "id"));
        return o;
    }

    /** The demand centre's status filter: 1 all, 2 bidding, 3 offline, 4 in progress, 5 waiting for acceptance, 6 done. */
    private static boolean inFilter(JsonObject d, String f) {
        String s = status(d);
        switch (f == null ? "1" : f) {
            case "2": return "0".equals(s) && online(d);
            case "3": return "0".equals(s) && !online(d);
            case "4": return "1".equals(s) || "2".equals(s) || "3".equals(s);
            case "5": return "4".equals(s);
            case "6": return "5".equals(s);
            default: return true;
        }
    }

    /** A bid's state for its bidder: 1 waiting for the choice, 2 demand offline, 3 cancelled, 4 picked, 5 not picked. */
    static String bidStatus(JsonObject d, JsonObject t) {
        if (J.i(t, "state") != 1) return "3";
        long picked = J.l(d, "signatoryTenderId");
        if (picked == J.l(t, "id")) return "4";
        String s = status(d);
        if (picked != 0 || !("0".equals(s) || "1".equals(s))) return "5";
        if ("0".equals(s) && !online(d)) return "2";
        return "1";
    }

    /** The account's latest authentication, or null. */
    static JsonObject authOf(Store store, long uid) {
        List<JsonObject> list = J.newestFirst(store.table("demandAuth").where(a -> J.l(a, "accountId") == uid));
        return list.isEmpty() ? null : list.get(0);
    }

    private static JsonObject user(Store store, long id) {
        JsonObject u = store.table("user").get(id);
        return u == null ? new JsonObject() : u;
    }

    /** The industry (sub-category) id for a name, or the given one when the name is not in the tree. */
    private static long industryId(Store store, String name, long given) {
        for (JsonObject c : store.table("demandCategory").all()) {
            for (JsonElement e : c.getAsJsonArray("categoryList")) {
                JsonObject sub = e.getAsJsonObject();
                if (name != null && name.equals(J.s(sub, "categoryName"))) return J.l(sub, "id");
            }
        }
        return given;
    }

    /** The top category name holding an industry id. */
    private static String topCategory(Store store, long industryId) {
        for (JsonObject c : store.table("demandCategory").all()) {
            for (JsonElement e : c.getAsJsonArray("categoryList")) {
                if (J.l(e.getAsJsonObject(), "id") == industryId) return J.s(c, "categoryName");
            }
        }
        return null;
    }

    /** Reads and checks the publish form into the demand record. */
    private static void fill(Store store, Req req, JsonObject d) {
        req.need("demandDepict", "请填写我的需求描述");
        req.need("demandSpecificDepict", "请填写具体需求描述");
        req.need("publisherName", "请填写联系人姓名");
        String industry = req.need("industryName", "请选择服务分类");
        double reward = req.dbl("rewardAmount", 0);
        if (reward <= 0) throw ApiException.fail("请输入赏金金额");
        req.need("region", "请选择可接单的地区");
        JsonObject probe = J.obj("cutoffTime", req.need("cutoffTime", "请选择截止时间"));
        if (secondsLeft(probe) <= 0) throw ApiException.fail("截止时间不能早于今天");
        J.copy(req.params(), d, FIELDS);
        d.addProperty("rewardAmount", reward);
        d.addProperty("industryId", industryId(store, industry, req.lng("industryId", J.l(d, "industryId"))));
    }

    private static JsonObject tenderItem(Store store, JsonObject d, JsonObject t) {
        JsonObject u = user(store, J.l(t, "accountId"));
        JsonObject a = authOf(store, J.l(t, "accountId"));
        JsonObject esc = store.table("demandEscrow").get(J.l(d, "orderId"));
        boolean picked = J.l(d, "signatoryTenderId") == J.l(t, "id");
        return J.obj("tenderId", J.l(t, "id"), "accountId", J.s(t, "accountId"), "demandId", J.l(d, "id"),
                "annex", J.s(t, "annex", ""), "demandDepict", J.s(d, "demandDepict"),
                "industryName", J.s(d, "industryName"), "rewardAmount", J.d(d, "rewardAmount"),
                "nickname", J.s(u, "nickName", J.s(t, "name")), "images", J.s(u, "image", ""), "sex", J.i(u, "sex"),
                "verificationMethod", a == null ? 1 : J.i(a, "verificationMethod"),
                "isCooperation", picked ? 1 : 0,
                "isSucceed", picked && esc != null && J.i(esc, "status") >= 2 ? 1 : 0,
                "name", J.s(t, "name"), "telephone", J.s(t, "telephone"), "createTime", J.s(t, "createTime"));
    }

    private static JsonObject escrowPaidOrFail(Store store, JsonObject d) {
        JsonObject e = store.table("demandEscrow").get(J.l(d, "orderId"));
        if (e == null || J.i(e, "status") < 2) throw ApiException.fail("托管金额未支付");
        return e;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    // ---- routes -------------------------------------------------------------------------

    @Override
    public void register(Router r, Store store) {
        r.getOpen("api/operate/demandCategory/tree", req -> J.arr(store.table("demandCategory").all()));

        r.post("api/operate/add/demand", req -> {
            JsonObject u = req.user();
            JsonObject d = J.obj("publisherId", J.l(u, "id"), "demandStatus", "0", "isOffline", 1, "verifyStatus", 0,
                    "isDel", 0, "isCancel", 0, "orderId", 0, "signatoryId", 0, "signatoryTenderId", 0,
                    "cooperationTime", "", "successTime", "", "createTime", Store.now());
            fill(store, req, d);
            d.addProperty("updateTime", Store.now());
            store.table("demand").insert(d);
            return null;
        });
        r.put("api/operate/edit/demand", req -> {
            JsonObject d = ownDemand(store, req, req.need("id", "需求不存在"));
            String s = status(d);
            if (!("99".equals(s) || "0".equals(s) && !online(d))) throw ApiException.fail("请先下线需求再编辑");
            fill(store, req, d);
            // Editing publishes the demand again.
            d.addProperty("demandStatus", "0");
            d.addProperty("isOffline", 1);
            d.addProperty("updateTime", Store.now());
            return null;
        });
        r.delete("api/operate/del/demand", req -> {
            JsonObject d = ownDemand(store, req, req.need("id", "需求不存在"));
            String s = status(d);
            if (!("99".equals(s) || "0".equals(s) && !online(d))) throw ApiException.fail("请先下线需求再删除");
            d.addProperty("isDel", 1);
            d.addProperty("updateTime", Store.now());
            return null;
        });
        r.get("api/operate/batch/up", req -> {
            int type = req.integer("type", 0);
            List<JsonObject> list = new ArrayList<>();
            for (String id : req.list("ids")) list.add(ownDemand(store, req, id));
            if (list.isEmpty()) throw ApiException.fail("请选择需求");
            for (JsonObject d : list) {
                if (!"0".equals(status(d))) throw ApiException.fail("只有招标中的需求可以上下线");
            }
            for (JsonObject d : list) {
                d.addProperty("isOffline", type == 1 ? 1 : 0);
                d.addProperty("updateTime", Store.now());
            }
            return type == 1 ? "需求已上线" : "需求已下线";
        });

        r.getOpen("api/operate/demandPublish/info", req -> {
            JsonObject d = demand(store, req.need("id", "需求不存在"));
            return view(store, d, req.userIdOrNull());
        });
        r.getOpen("api/operate/count/current/number", req ->
                String.valueOf(activeBids(store, demand(store, req.need("demandId", "需求不存在"))).size()));
        r.getOpen("api/operate/demandPublish/list", req -> {
            String account = req.str("accountId");
            String filter = req.str("demandStatus", "1");
            String field = "1".equals(req.str("status")) ? "signatoryId" : "publisherId";
            Long viewer = req.userIdOrNull();
            List<JsonObject> out = new ArrayList<>();
            if (!empty(account)) {
                for (JsonObject d : demands(store)) {
                    if (J.eq(d, field, account) && inFilter(d, filter)) out.add(view(store, d, viewer));
                }
            }
            return Paged.of(out, req, 10).asItems();
        });
        r.getOpen("api/operate/random/demand", req -> {
            List<JsonObject> list = open(store);
            Collections.shuffle(list);
            Long viewer = req.userIdOrNull();
            JsonArray out = new JsonArray();
            for (JsonElement e : Paged.of(list, req, 100).items) out.add(view(store, e.getAsJsonObject(), viewer));
            return out;
        });
        r.putOpen("api/operate/select/demand", req -> {
            String title = req.str("title");
            String category = req.str("categoryName");
            String region = req.str("region");
            double lo = req.dbl("startingAmount", Double.NEGATIVE_INFINITY);
            double hi = req.dbl("endAmount", Double.POSITIVE_INFINITY);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : open(store)) {
                if (!J.contains(d, title, "demandDepict", "demandSpecificDepict", "industryName")) continue;
                if (!empty(category) && !category.equals(J.s(d, "industryName"))
                        && !category.equals(topCategory(store, J.l(d, "industryId")))) continue;
                if (!empty(region) && !J.contains(d, region.replace("市", ""), "region")) continue;
                double amount = J.d(d, "rewardAmount");
                if (amount < lo || amount > hi) continue;
                list.add(view(store, d, req.userIdOrNull()));
            }
            // One order at a time (the filter offers one): "1" ascending, "0" descending.
            list = order(list, req.str("sortByAmount"), "rewardAmount");
            list = order(list, req.str("numberOfBidders"), "numberOfBidders");
            list = order(list, req.str("timeSort"), "id");
            return Paged.of(list, req, 10).asItems();
        });
        r.getOpen("api/operate/platform/number", req -> {
            List<JsonObject> all = demands(store);
            double settled = 0;
            for (JsonObject d : all) if ("5".equals(status(d))) settled += J.d(d, "rewardAmount");
            Set<Long> talents = new HashSet<>();
            for (JsonObject a : store.table("demandAuth").all()) if (J.i(a, "status") == 2) talents.add(J.l(a, "accountId"));
            return J.obj("numberOfTasks", all.size(), "countTotalAmount", Double.valueOf(money(settled)),
                    "authTalents", talents.size());
        });

        // collections
        r.post("api/operate/add/collection", req -> {
            long uid = req.userId();
            JsonObject d = demand(store, req.need("demandId", "需求不存在"));
            JsonObject c = collectOf(store, uid, J.l(d, "id"));
            if (c == null) {
                c = store.table("demandCollect").insert(J.obj("accountId", uid, "demandId", J.l(d, "id"),
                        "createTime", Store.now()));
            }
            return String.valueOf(J.l(c, "id"));
        });
        r.delete("api/operate/cancel/collect", req -> {
            JsonObject c = store.table("demandCollect").get(req.str("id"));
            if (c == null || J.l(c, "accountId") != req.userId()) throw ApiException.fail("收藏不存在");
            store.table("demandCollect").remove(J.l(c, "id"));
            return null;
        });
        r.get("api/operate/isCollect", req ->
                collectOf(store, req.userId(), req.lng("demandId", 0)) != null);

        // bids
        r.post("api/operate/add/demand/bidding", req -> {
            long uid = req.userId();
            JsonObject d = demand(store, req.need("demandId", "需求不存在"));
            if (J.l(d, "publisherId") == uid) throw ApiException.fail("不能投标自己发布的需求");
            if (!"0".equals(status(d)) || !online(d)) throw ApiException.fail("需求已停止招标");
            JsonObject auth = authOf(store, uid);
            if (auth == null || J.i(auth, "status") != 2) throw new ApiException(NOT_AUTHENTICATED, "请先完成认证");
            String name = req.need("name", "请输入您的姓名");
            String phone = req.need("telephone", "请输入您的联系电话");
            String intro = req.need("introductory", "请输入您的简介");
            JsonObject t = empty(req.str("id")) ? bidOf(store, uid, J.l(d, "id")) : store.table("demandTender").get(req.str("id"));
            if (t != null && (J.l(t, "accountId") != uid || J.l(t, "demandId") != J.l(d, "id"))) {
                throw ApiException.fail("投标不存在");
            }
            if (t == null) {
                t = store.table("demandTender").insert(J.obj("demandId", J.l(d, "id"), "accountId", uid,
                        "createTime", Store.now()));
            }
            t.addProperty("name", name);
            t.addProperty("telephone", phone);
            t.addProperty("introductory", intro);
            t.addProperty("annex", req.str("annex", ""));
            t.addProperty("state", 1);
            t.addProperty("updateTime", Store.now());
            return null;
        });
        r.get("api/operate/tender/retract", req -> {
            JsonObject t = store.table("demandTender").get(req.str("tenderId"));
            if (t == null || J.l(t, "accountId") != req.userId()) throw ApiException.fail("投标不存在");
            JsonObject d = demand(store, J.s(t, "demandId"));
            if (!"0".equals(status(d)) || J.i(t, "state") != 1) throw ApiException.fail("当前状态不能取消投标");
            t.addProperty("state", 2);
            t.addProperty("updateTime", Store.now());
            return null;
        });
        // open: the workbench tab loads it before anyone has logged in
        r.getOpen("api/operate/select/tender/status", req -> {
            long uid = req.userIdOrNull() == null ? -1 : req.userIdOrNull();
            int f = req.integer("tenderStatus", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : J.newestFirst(store.table("demandTender").where(x -> J.l(x, "accountId") == uid))) {
                JsonObject d = store.table("demand").get(J.l(t, "demandId"));
                if (d == null || J.i(d, "isDel") == 1) continue;
                refresh(store, d);
                String bs = bidStatus(d, t);
                if (f > 1 && !String.valueOf(f - 1).equals(bs)) continue;
                JsonObject o = view(store, d, uid);
                o.addProperty("tenderStatus", bs);
                out.add(o);
            }
            return Paged.of(out, req, 10).asItems();
        });
        // open: the workbench tab loads it before anyone has logged in
        r.getOpen("api/operate/demandTender/list", req -> {
            long uid = req.userIdOrNull() == null ? -1 : req.userIdOrNull();
            String demandId = req.str("demandId");
            List<JsonObject> ds = new ArrayList<>();
            if (!empty(demandId)) {
                ds.add(ownDemand(store, req, demandId));
            } else {
                for (JsonObject d : demands(store)) if (J.l(d, "publisherId") == uid) ds.add(d);
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : ds) {
                for (JsonObject t : J.newestFirst(activeBids(store, d))) out.add(tenderItem(store, d, t));
            }
            return Paged.of(out, req, 10).asItems();
        });
        r.get("api/operate/demandTender/info", req -> {
            JsonObject t = store.table("demandTender").get(req.str("id"));
            if (t == null) throw ApiException.fail("投标不存在");
            JsonObject d = store.table("demand").get(J.l(t, "demandId"));
            long uid = req.userId();
            if (J.l(t, "accountId") != uid && (d == null || J.l(d, "publisherId") != uid)) throw ApiException.fail("投标不存在");
            return J.copy(t, new JsonObject(), "id", "accountId", "demandId", "name", "telephone", "introductory", "annex",
                    "createTime", "updateTime");
        });

        // picking a bidder: the escrow order (nothing here can pay it)
        r.put("api/operate/demand/hosting/money", req -> {
            JsonObject d = ownDemand(store, req, req.need("demandId", "需求不存在"));
            String s = status(d);
            if (!"0".equals(s) && !"1".equals(s)) throw ApiException.fail("当前需求不能选择投标人");
            JsonObject t = store.table("demandTender").get(req.str("signatoryTenderId"));
            if (t == null || J.l(t, "demandId") != J.l(d, "id") || J.i(t, "state") != 1) throw ApiException.fail("投标不存在");
            if (req.has("takerId") && !J.eq(t, "accountId", req.str("takerId"))) throw ApiException.fail("投标人不一致");
            if (Math.abs(req.dbl("paymentAmount", 0) - J.d(d, "rewardAmount")) > 0.005) {
                throw ApiException.fail("托管金额与需求金额不一致");
            }
            JsonObject e = store.table("demandEscrow").get(J.l(d, "orderId"));
            if (e == null || J.i(e, "status") != 1) {
                e = store.table("demandEscrow").insert(J.obj("demandId", J.l(d, "id"), "publisherId", J.l(d, "publisherId"),
                        "status", 1, "createTime", Store.now()));
            }
            e.addProperty("takerId", J.l(t, "accountId"));
            e.addProperty("tenderId", J.l(t, "id"));
            e.addProperty("paymentAmount", money(J.d(d, "rewardAmount")));
            d.addProperty("signatoryId", J.l(t, "accountId"));
            d.addProperty("signatoryTenderId", J.l(t, "id"));
            d.addProperty("orderId", J.l(e, "id"));
            d.addProperty("demandStatus", "1");
            d.addProperty("updateTime", Store.now());
            // No payment service settles the pay request answered here, so the escrow stays at
            // status 1 and the demand at 1. escrowPaidOrFail then refuses acceptance. Picking
            // again reuses the same unpaid escrow (the status-1 test above) rather than inserting
            // another, and only re-points takerId and tenderId.
            return OrderRoutes.payRequest(store, String.valueOf(J.l(e, "id")));
        });

        // task states: 1 the taker cancels, 2 the taker starts, 3 the publisher accepts, 4 the publisher rejects
        r.get("api/operate/update/demand/status", req -> {
            long uid = req.userId();
            JsonObject d = demand(store, req.need("demandId", "需求不存在"));
            String s = status(d);
            boolean taker = J.l(d, "signatoryId") == uid;
            boolean publisher = J.l(d, "publisherId") == uid;
            String op = req.str("demandStatus", "");
            switch (op) {
                case "1": {
                    if (!taker || !"2".equals(s)) throw ApiException.fail("当前状态不能取消订单");
                    JsonObject t = store.table("demandTender").get(J.l(d, "signatoryTenderId"));
                    if (t != null) t.addProperty("state", 3);
                    JsonObject e = store.table("demandEscrow").get(J.l(d, "orderId"));
                    if (e != null) e.addProperty("status", 5);
                    d.addProperty("signatoryId", 0);
                    d.addProperty("signatoryTenderId", 0);
                    d.addProperty("orderId", 0);
                    d.addProperty("demandStatus", "1");
                    d.addProperty("updateTime", Store.now());
                    UserRoutes.notify(store, J.l(d, "publisherId"), "需求订单已取消",
                            "接单人取消了需求订单：" + J.s(d, "demandDepict") + "，托管金额将原路退回");
                    return "订单已取消";
                }
                case "2":
                    if (!taker || !"2".equals(s)) throw ApiException.fail("当前状态不能开始任务");
                    d.addProperty("demandStatus", "3");
                    d.addProperty("updateTime", Store.now());
                    return "任务已开始";
                case "3": {
                    if (!publisher || !"4".equals(s) || J.i(d, "verifyStatus") != 1) throw ApiException.fail("当前状态不能验收");
                    JsonObject e = escrowPaidOrFail(store, d);
                    e.addProperty("status", 3);
                    JsonObject tk = store.table("user").get(J.l(d, "signatoryId"));
                    if (tk != null) {
                        tk.addProperty("walletBalance", money(J.d(tk, "walletBalance") + J.d(e, "paymentAmount")));
                        UserRoutes.flow(store, J.l(tk, "id"), "需求赏金", "+", J.s(e, "paymentAmount"), "已到账");
                    }
                    d.addProperty("demandStatus", "5");
                    d.addProperty("verifyStatus", 3);
                    d.addProperty("successTime", Store.now());
                    d.addProperty("updateTime", Store.now());
                    return "验收完成";
                }
                case "4":
                    if (!publisher || !"4".equals(s) || J.i(d, "verifyStatus") != 1) throw ApiException.fail("当前状态不能验收");
                    d.addProperty("verifyStatus", 2);
                    d.addProperty("updateTime", Store.now());
                    return "验收不通过";
                default:
                    throw ApiException.fail("操作类型错误");
            }
        });
        r.get("api/operate/update/demand/verify", req -> {
            JsonObject d = demand(store, req.need("demandId", "需求不存在"));
            String s = status(d);
            boolean again = "4".equals(s) && J.i(d, "verifyStatus") == 2;
            if (J.l(d, "signatoryId") != req.userId() || !("3".equals(s) || again)) {
                throw ApiException.fail("当前状态不能提交验收");
            }
            d.addProperty("demandStatus", "4");
            d.addProperty("verifyStatus", 1);
            d.addProperty("updateTime", Store.now());
            return "已提交验收，等待雇主验收";
        });

        // profiles
        r.getOpen("api/operate/select/publisher", req -> {
            long id = req.lng("accountId", 0);
            JsonObject u = UserRoutes.userById(store, String.valueOf(id));
            int number = 0;
            int success = 0;
            double total = 0;
            for (JsonObject d : demands(store)) {
                if (J.l(d, "publisherId") != id) continue;
                number++;
                total += J.d(d, "rewardAmount");
                if ("5".equals(status(d))) success++;
            }
            return J.obj("accountId", id, "demandNumber", number, "demandTotalAmount", Double.valueOf(money(total)),
                    "images", J.s(u, "image", ""), "nikeName", J.s(u, "nickName", ""), "phone", J.s(u, "phone", ""),
                    "sex", J.i(u, "sex"), "successNumber", success);
        });
        r.getOpen("api/operate/select/taker", req -> {
            long id = req.lng("accountId", 0);
            JsonObject u = UserRoutes.userById(store, String.valueOf(id));
            int success = 0;
            double earned = 0;
            for (JsonObject d : demands(store)) {
                if (J.l(d, "signatoryId") == id && "5".equals(status(d))) {
                    success++;
                    earned += J.d(d, "rewardAmount");
                }
            }
            int cancelled = store.table("demandTender").where(t -> J.l(t, "accountId") == id && J.i(t, "state") == 3).size();
            JsonObject a = authOf(store, id);
            return J.obj("cancelNumber", cancelled, "images", J.s(u, "image", ""), "nickName", J.s(u, "nickName", ""),
                    "phone", J.s(u, "phone", ""),
                    // a profile without a sex: the one the taker's authentication gave
                    "sex", J.i(u, "sex") == 0 && a != null ? J.i(a, "sex") : J.i(u, "sex"), "successNumber", success,
                    "transactionMoney", Double.valueOf(money(earned)),
                    "verificationMethod", a == null ? 1 : J.i(a, "verificationMethod"));
        });

        // authentication
        r.get("api/operate/replace/phone", req -> {
            req.userId();
            store.requireSmsCode(req.need("phone", "请输入手机号"), req.str("code"));
            return "手机号验证成功";
        });
        r.get("api/operate/account/isAuth", req -> {
            JsonObject a = authOf(store, req.userId());
            if (a == null) throw new ApiException(NOT_AUTHENTICATED, "您还未进行认证");
            return J.i(a, "status");
        });
        r.post("api/operate/add/userAuth", req -> {
            long uid = req.userId();
            String name = req.need("name", "请输入您的姓名");
            String idCard = req.need("idCard", "请输入您的身份证号码");
            JsonObject a = J.copy(req.params(), new JsonObject(), "address", "birth", "businessLicense", "idCardFrontPhoto",
                    "idCardNegativePhoto", "nationality", "sex");
            a.addProperty("accountId", uid);
            a.addProperty("name", name);
            a.addProperty("idCard", idCard);
            a.addProperty("verificationMethod", req.integer("verificationMethod", 1) == 2 ? 2 : 1);
            // Status is fixed at 2 (passed) with no review, so the bid route accepts the account
            // at once. Each call inserts another record and authOf reads the newest, so a later
            // submission replaces the earlier one for every check that goes through authOf.
            a.addProperty("status", 2);
            a.addProperty("createTime", Store.now());
            store.table("demandAuth").insert(a);
            return null;
        });
        // Stand-in: no business-licence checking service is here. An uploaded licence image passes.
        r.get("api/operate/license/auth", req -> {
            req.need("licenseImage", "请上传营业执照");
            // Any non-empty licenseImage gets ifCreditValid true without the image being looked
            // at. The answer is JSON text (toString), so the app receives a string that holds the
            // object.
            return J.obj("ifCreditValid", true).toString();
        });
        // Stand-in: no ID-card recogniser is here. It answers what the account already holds (the
        // real name and ID number of its shop's person certification, the sex of its profile or else
        // of that number), so the authentication goes on when the person enters the same details.
        r.get("api/operate/idCard/Authentication", req -> {
            JsonObject u = req.user();
            req.need("imageUrl", "请上传身份证照片");
            JsonObject cert = store.table("certification").first(c -> J.eq(c, "sid", J.s(u, "storeId"))
                    && J.i(c, "isCompany") == 0);
            JsonObject last = authOf(store, J.l(u, "id"));
            // The name and number come from the caller's shop person certification (isCompany 0),
            // else the newest authentication, else the profile name and an empty number. The image
            // at imageUrl is never read.
            String name = cert != null ? J.s(cert, "own") : last != null ? J.s(last, "name") : J.s(u, "name", "");
            String num = cert != null ? J.s(cert, "idCode") : last != null ? J.s(last, "idCard") : "";
            int sex = J.i(u, "sex");
            // A profile without a sex: the card's number carries it (17th digit odd for men).
            if (sex == 0 && num != null && num.length() == 18 && Character.isDigit(num.charAt(16))) {
                // Example: a 17th character of 7 gives 7 % 2 == 1, so sex 1. A 4 gives 0, so sex
                // 2. A number that is not 18 long keeps sex 0, and the answer's sex is empty.
                sex = (num.charAt(16) - '0') % 2 == 1 ? 1 : 2;
            }
            return J.obj("name", name, "num", num, "sex", sex == 1 ? "男" : sex == 2 ? "女" : "",
                    "address", "", "birth", "", "nationality", "").toString();
        });
    }

    /** Sorts on a numeric field: "1" ascending, "0" descending, anything else keeps the order. */
    private static List<JsonObject> order(List<JsonObject> list, String dir, String field) {
        if (!"0".equals(dir) && !"1".equals(dir)) return list;
        List<JsonObject> out = new ArrayList<>(list);
        Comparator<JsonObject> c = Comparator.comparingDouble(o -> J.d(o, field));
        out.sort("1".equals(dir) ? c : c.reversed());
        return out;
    }
}
