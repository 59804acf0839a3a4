package com.zalmedor.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Interpersonal network: friend requests (send, list by state, search, accept, refuse, delete), friends
 * by group and by keyword, friends' ids (for the friends' feed), recommended people, people search by
 * keyword / city / industry, contact groups, and the counts on the entrepreneur and investor pages.
 *
 * Friend requests (table "friendApply"): accountId (sender), accountFirendId (receiver), friendGroup,
 * friendRemark (the sender's group and remark for the receiver), verifyMsg, state (3 pending,
 * 1 accepted, 2 refused), createTime. Friends (table "friend"), one row per side: accountId (owner),
 * accountFirendId, groupName, remark, createTime.
 */
public class NetworkRoutes implements Routes {

    /** A person as RecommendFriendItem / MyFriendItem / SelectContactsByGroupBean read one. */
    public static JsonObject person(JsonObject u) {
        JsonObject o = J.copy(u, new JsonObject(), "id", "nickName", "name", "image", "phone", "company", "position",
                "area", "industry", "certificatSign", "description");
        o.addProperty("accountId", J.l(u, "id"));
        return o;
    }

    static Set<Long> friendIds(Store store, long uid) {
        Set<Long> out = new HashSet<>();
        for (JsonObject f : store.table("friend").where(x -> J.l(x, "accountId") == uid)) out.add(J.l(f, "accountFirendId"));
        return out;
    }

    private static JsonObject friendRow(Store store, long owner, long friend) {
        return store.table("friend").first(x -> J.l(x, "accountId") == owner && J.l(x, "accountFirendId") == friend);
    }

    private static void makeFriend(Store store, long owner, long friend, String group, String remark) {
        JsonObject f = friendRow(store, owner, friend);
        if (f == null) {
            f = store.table("friend").insert(J.obj("accountId", owner, "accountFirendId", friend, "createTime", Store.now()));
        }
        f.addProperty("groupName", group == null || group.isEmpty() ? "好友" : group);
        f.addProperty("remark", remark == null ? "" : remark);
    }

    /** A friend row with the friend's details (MyFriendItem). */
    private static JsonObject friendView(Store store, JsonObject f) {
        JsonObject u = store.table("user").get(J.l(f, "accountFirendId"));
        JsonObject o = u == null ? new JsonObject() : person(u);
        J.copy(f, o, "id", "accountFirendId", "groupName", "remark");
        return o;
    }

    private static JsonObject applyView(Store store, JsonObject a) {
        JsonObject u = store.table("user").get(J.l(a, "accountId"));
        JsonObject o = u == null ? new JsonObject() : person(u);
        J.copy(a, o, "id", "accountId", "accountFirendId", "state", "verifyMsg", "createTime");
        return o;
    }

    /** The request sent to the logged-in user, or a failure. */
    private static JsonObject applyToMe(Store store, Req req) {
        JsonObject a = store.table("friendApply").get(req.need("id", "好友申请不存在"));
        if (a == null || J.l(a, "accountFirendId") != req.userId()) throw ApiException.fail("好友申请不存在");
        return a;
    }

    /** Other users filtered by keyword, city/region (in "area") and industry. */
    static List<JsonObject> people(Store store, long uid, String key, String city, String industry) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.table("user").where(u -> J.l(u, "id") != uid
                && J.contains(u, key, "nickName", "name", "phone", "company", "position")
                && J.contains(u, city, "area") && J.contains(u, industry, "industry"))) {
            out.add(person(u));
        }
        return out;
    }

    private static String certificationLabel(String c) {
        if ("1".equals(c)) return "创业者";
        if ("2".equals(c)) return "投资人";
        return null;
    }

    @Override
    public void register(Router r, Store store) {
        // friend requests
        r.post("api/user/addFriendApply", req -> {
            long uid = req.userId();
            JsonObject target = UserRoutes.userById(store, req.need("accountFirendId", "用户不存在"));
            long tid = J.l(target, "id");
            if (tid == uid) throw ApiException.fail("不能添加自己为好友");
            if (friendRow(store, uid, tid) != null) throw ApiException.fail("对方已经是您的好友");
            JsonObject a = store.table("friendApply").first(x -> J.l(x, "accountId") == uid && J.l(x, "accountFirendId") == tid && J.i(x, "state") == 3);
            if (a == null) a = store.table("friendApply").insert(J.obj("accountId", uid, "accountFirendId", tid, "state", 3));
            J.copy(req.params(), a, "friendGroup", "friendRemark", "verifyMsg");
            a.addProperty("createTime", Store.now());
            return null;
        });
        r.get("api/user/friendApply", req -> {
            long uid = req.userId();
            List<String> states = req.list("applystatu");
            String key = SocialRoutes.opt(req, "key");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : J.newestFirst(store.table("friendApply").where(x -> J.l(x, "accountFirendId") == uid
                    && (states.isEmpty() || states.contains(J.s(x, "state")))))) {
                JsonObject o = applyView(store, a);
                if (J.contains(o, key, "nickName", "name", "phone", "company", "verifyMsg")) out.add(o);
            }
            Paged p = Paged.of(out, req, 15);
            return J.obj("total", p.total, "items", p.items);
        });
        r.get("api/user/selectFriendCount", req -> {
            long uid = req.userId();
            return String.valueOf(store.table("friendApply").where(x -> J.l(x, "accountFirendId") == uid && J.i(x, "state") == 3).size());
        });
        r.post("api/user/addFriend", req -> {
            long uid = req.userId();
            JsonObject a = applyToMe(store, req);
            if (J.i(a, "state") != 3) throw ApiException.fail("该申请已处理");
            long sender = J.l(a, "accountId");
            a.addProperty("state", 1);
            makeFriend(store, uid, sender, req.str("groupName"), req.str("firendRemark"));
            makeFriend(store, sender, uid, J.s(a, "friendGroup"), J.s(a, "friendRemark"));
            return null;
        });
        r.post("api/user/editFriendStatus", req -> {
            JsonObject a = applyToMe(store, req);
            if (J.i(a, "state") != 3) throw ApiException.fail("该申请已处理");
            int state = req.integer("state", 2);
            if (state != 2) throw ApiException.fail("请通过同意好友申请添加好友");
            a.addProperty("state", 2);
            return null;
        });
        r.delete("api/user/delFriendApply", req -> {
            long uid = req.userId();
            for (String id : req.list("ids")) {
                JsonObject a = store.table("friendApply").get(id);
                if (a != null && (J.l(a, "accountFirendId") == uid || J.l(a, "accountId") == uid)) {
                    store.table("friendApply").remove(J.l(a, "id"));
                }
            }
            return null;
        });

        // friends
        r.get("api/user/selectFriendGroupBy", req -> {
            long uid = req.userId();
            String group = SocialRoutes.opt(req, "groupName");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : J.newestFirst(store.table("friend").where(x -> J.l(x, "accountId") == uid
                    && (group == null || group.equals(J.s(x, "groupName")))))) {
                out.add(friendView(store, f));
            }
            Paged p = Paged.of(out, req, 15);
            return J.obj("total", p.total, "items", p.items);
        });
        r.get("api/user/accounctFirend/list", req -> {
            long uid = req.userId();
            String key = SocialRoutes.opt(req, "key");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : J.newestFirst(store.table("friend").where(x -> J.l(x, "accountId") == uid))) {
                JsonObject o = friendView(store, f);
                if (J.contains(o, key, "nickName", "name", "phone", "company", "position", "remark")) out.add(o);
            }
            Paged p = Paged.of(out, req, 100);
            return J.obj("total", p.total, "items", p.items);
        });
        r.get("api/user/selectFrient/ids", req -> {
            StringBuilder sb = new StringBuilder();
            for (long id : friendIds(store, req.userId())) sb.append(sb.length() == 0 ? "" : ",").append(id);
            return sb.toString();
        });

        // people
        r.get("api/user/recommendFriends", req -> {
            long uid = req.userId();
            Set<Long> friends = friendIds(store, uid);
            String label = certificationLabel(SocialRoutes.opt(req, "certification"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : people(store, uid, null, SocialRoutes.opt(req, "city"), SocialRoutes.opt(req, "industry"))) {
                if (!friends.contains(J.l(p, "id")) && J.contains(p, label, "certificatSign")) out.add(p);
            }
            return Paged.of(out, req, 15).items;
        });
        r.get("api/user/contactsSeach", req -> {
            long uid = req.userId();
            Paged p = Paged.of(people(store, uid, SocialRoutes.opt(req, "key"), SocialRoutes.opt(req, "city"),
                    SocialRoutes.opt(req, "industry")), req, 15);
            return J.obj("total", p.total, "items", p.items);
        });
        r.get("api/user/selectRegionIndustry", req -> {
            long uid = req.userId();
            Paged p = Paged.of(people(store, uid, SocialRoutes.opt(req, "key"), SocialRoutes.opt(req, "region"),
                    SocialRoutes.opt(req, "industry")), req, 15);
            return J.obj("total", p.total, "items", p.items);
        });

        // contact groups: 推荐 (not yet friends), 同行 (same industry), 商家 (has a shop), 同事 (same company),
        // 创业者 (identity label)
        // open: the main screen lists them before anyone has logged in; nobody is suggested then
        r.getOpen("api/user/selectContactsByGroup", req -> {
            if (req.userIdOrNull() == null) return J.obj("total", 0, "items", J.arr(new ArrayList<JsonObject>()));
            JsonObject me = req.user();
            long uid = J.l(me, "id");
            Set<Long> friends = friendIds(store, uid);
            String group = SocialRoutes.opt(req, "group");
            String value = groupValue(me, group);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : store.table("user").where(u -> J.l(u, "id") != uid && !friends.contains(J.l(u, "id"))
                    && J.contains(u, SocialRoutes.opt(req, "key"), "nickName", "name", "company", "position"))) {
                boolean in;
                if ("同行".equals(group)) in = value != null && value.equals(J.s(u, "industry"));
                else if ("同事".equals(group)) in = value != null && value.equals(J.s(u, "company"));
                else if ("商家".equals(group)) in = J.l(u, "storeId") != 0;
                else if ("创业者".equals(group)) in = J.contains(u, "创业者", "certificatSign");
                else in = true;
                if (in) out.add(person(u));
            }
            Paged p = Paged.of(out, req, 15);
            return J.obj("total", p.total, "items", p.items);
        });
        r.getOpen("api/user/contactsConditionSearch", req -> {
            if (req.userIdOrNull() == null) return J.obj("status", 0, "value", null);
            String value = groupValue(req.user(), SocialRoutes.opt(req, "group"));
            return J.obj("status", value == null ? 0 : 1, "value", value);
        });

        // the tiles of the entrepreneur and investor pages count what the pages they open list:
        // capital (find investment), news (business events), projects (boutique projects) and
        // programme news (investment events); tables kept by MainRoutes and ProgramRoutes
        r.get("api/user/selectInvestmentCount", req -> String.valueOf(listed(store, "fund")));
        r.get("api/user/selectPioneerCount", req -> String.valueOf(store.table("news").size()));
        r.get("api/user/selectSubjectCount", req -> String.valueOf(listed(store, "project")));
        r.get("api/user/selectInvestmentEvent", req -> String.valueOf(store.table("programNews").size()));
    }

    /** Records on sale and not deleted, as the capital and project lists show them. */
    private static int listed(Store store, String table) {
        return store.table(table).where(o -> J.i(o, "saleable") == 1 && J.i(o, "isDel") != 1).size();
    }

    /** What a contact group matches on for this user: their industry (同行), company (同事), label. */
    private static String groupValue(JsonObject me, String group) {
        String v = null;
        if ("同行".equals(group)) v = J.s(me, "industry");
        else if ("同事".equals(group)) v = J.s(me, "company");
        else if ("创业者".equals(group)) v = "创业者";
        else if ("商家".equals(group)) v = "商家";
        return v == null || v.isEmpty() ? null : v;
    }
}
