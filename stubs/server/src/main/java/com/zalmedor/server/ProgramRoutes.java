package com.zalmedor.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Innovation programmes (franchise projects), their news, league (join) applications; projects
 * seeking funds and capital seeking projects, with project appointments and deliveries to capital.
 *
 * No screen of the app publishes programmes, news, projects or capital (shops publish them outside
 * the app), so they are seeded, owned by the seeded platform shop.
 * Programmes (table "program"): id, storeId, title, mainImage, subImage (JSON text lists), categories (category
 * id path "0_0_1"; its first part is the home tile's firstCategories), categoriesName, sourceRegion,
 * investmentRegion, investmentIndustry, investmentObj, investmentFund ("min_max" in 10k yuan), joinFee,
 * marginFee, deviceFee, otherFee, contactMan, contactPhone, projectSummaryText, oddsText, termText,
 * companySummaryText, projectText (HTML), saleable, isDel, createTime, updateTime. Answers add storeName,
 * storePhone and applyLeague (applications received).
 * News (table "programNews"): id, title, author, image (a JSON array of URLs), newsText (HTML), contactPhone, createTime.
 * League applications (table "league"): projectId, storeId, name, phone, projectName, leaveWord, accountId,
 * createTime.
 * Projects (table "project"): id, storeId, title, mainImage, subImage, belongRegion ("省_市"), investmentFund,
 * investmentIndustry, financingType, financingUse, proportionFund, exitedTime, contactMan, contactPhone,
 * companyName, companyRegisterTime, companyManage, projectSummaryText, projectIntroduce, planText, demandText,
 * projectText, saleable, isDel, createTime, updateTime.
 * Capital (table "fund"): id, storeId, title, mainImage, subImage, belongRegion, investmentFund, investmentRegion,
 * investmentIndustry, investmentStage, investmentType, fundType, advantageText, contactMan, contactPhone,
 * saleable, isDel, createTime, updateTime.
 * Project appointments (table "projectMsg") and deliveries to capital (table "fundDelivery") keep the form
 * as sent, with accountId and createTime.
 */
public class ProgramRoutes implements Routes {
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    private static boolean none(String s) {
        return s == null || s.trim().isEmpty() || "全部".equals(s.trim()) || "null".equals(s.trim());
    }

    /** True when a record's region takes the asked one: no region asked, a nationwide record, or the place in it. */
    private static boolean inRegion(JsonObject o, String field, String asked) {
        if (none(asked) || asked.contains("全国")) return true;
        String have = J.s(o, field, "");
        if (have.isEmpty() || have.contains("全国")) return true;
        String place = asked.trim();
        if (place.length() > 2 && (place.endsWith("市") || place.endsWith("省"))) place = place.substring(0, place.length() - 1);
        return have.contains(place);
    }

    /** The first number of an amount such as "10_20" (for sorting by amount). */
    private static double amount(JsonObject o) {
        Matcher m = NUMBER.matcher(J.s(o, "investmentFund", ""));
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    private static List<JsonObject> listed(Store store, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : J.newestFirst(store.table(table).all())) {
            if (J.i(o, "saleable") == 1 && J.i(o, "isDel") != 1) out.add(o);
        }
        return out;
    }

    private static JsonObject one(Store store, String table, String id) {
        JsonObject o = store.table(table).get(id);
        if (o == null || J.i(o, "saleable") != 1 || J.i(o, "isDel") == 1) throw ApiException.fail("项目不存在");
        return o;
    }

    private static JsonObject withShop(Store store, JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonObject s = store.table("store").get(J.l(p, "storeId"));
        if (s != null) {
            J.put(o, "storeName", J.s(s, "storeName"));
            J.put(o, "storePhone", J.s(s, "storePhone"));
        }
        long id = J.l(p, "id");
        o.addProperty("applyLeague", store.table("league").where(a -> J.l(a, "projectId") == id).size());
        return o;
    }

    /** Sorts by time or amount: the app's codes 1 newest, 2 oldest, 3 amount high-low, 4 amount low-high. */
    private static List<JsonObject> sort(List<JsonObject> list, String code) {
        List<JsonObject> out = new ArrayList<>(list);
        Comparator<JsonObject> byAmount = Comparator.comparingDouble(ProgramRoutes::amount);
        switch (code == null ? "" : code) {
            case "2": return J.byNumber(out, "id", false);
            case "3": out.sort(byAmount.reversed()); return out;
            case "4": out.sort(byAmount); return out;
            default: return out;
        }
    }

    /** Keeps a submitted form: the SMS code is checked when one is sent. */
    private static Object keepForm(Store store, Req req, String table) {
        JsonObject o = req.params();
        if (req.has("code")) store.requireSmsCode(req.need("phone", "请输入手机号"), req.str("code"));
        o.remove("code");
        Long uid = req.userIdOrNull();
        if (uid != null) o.addProperty("accountId", uid);
        o.addProperty("createTime", Store.now());
        store.table(table).insert(o);
        return null;
    }

    @Override
    public void register(Router r, Store store) {
        r.getOpen("api/operate/select/news", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : J.newestFirst(store.table("programNews").all())) {
                if (J.contains(n, req.str("key"), "title", "author")) list.add(n);
            }
            return Paged.of(list, req, 10).asItems();
        });
        r.getOpen("api/operate/select/project", req -> {
            String key = req.str("key", req.str("title"));
            String categories = req.str("categories");
            String first = req.str("firstCategories");
            String storeId = req.str("storeId");
            String region = req.str("investmentRegion");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : listed(store, "program")) {
                if (!J.contains(p, key, "title", "categoriesName", "investmentIndustry")) continue;
                String cat = J.s(p, "categories", "");
                if (!none(categories) && !cat.startsWith(categories.trim())) continue;
                if (!none(first) && !cat.startsWith(first.trim() + "_")) continue;
                if (!none(storeId) && !J.eq(p, "storeId", storeId)) continue;
                if (!inRegion(p, "investmentRegion", region)) continue;
                list.add(withShop(store, p));
            }
            return Paged.of(sort(list, req.str("sort", req.str("shortType"))), req, 10).asItems();
        });
        r.getOpen("api/operate/select/project/details", req -> withShop(store, one(store, "program", req.str("id"))));
        r.postOpen("api/operate/insert/league", req -> {
            JsonObject p = one(store, "program", req.need("projectId", "项目不存在"));
            String phone = req.need("phone", "请输入手机号");
            store.requireSmsCode(phone, req.str("code"));
            JsonObject a = J.obj("projectId", J.l(p, "id"), "storeId", J.l(p, "storeId"),
                    "name", req.need("name", "请输入姓名"), "phone", phone,
                    "projectName", req.str("projectName", J.s(p, "title")), "leaveWord", req.str("leaveWord", ""),
                    "accountId", req.userIdOrNull(), "createTime", Store.now());
            store.table("league").insert(a);
            return null;
        });

        r.getOpen("api/operate/general/seachCity", req -> {
            String storeId = req.str("storeId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : listed(store, "project")) {
                if (!J.contains(p, req.str("key"), "title", "investmentIndustry", "financingType", "companyName")) continue;
                if (!none(storeId) && !J.eq(p, "storeId", storeId)) continue;
                if (!inRegion(p, "belongRegion", req.str("city"))) continue;
                list.add(p);
            }
            String code = req.has("ascTime") ? "2" : req.has("descPrice") ? "3" : req.has("ascPrice") ? "4" : "1";
            return Paged.of(sort(list, code), req, 10).asItems();
        });
        // The project detail carries isDel as a boolean (FindProjectDetailBean), the programme detail as a number.
        r.getOpen("api/operate/general/selectById", req -> {
            JsonObject o = one(store, "project", req.str("id")).deepCopy();
            o.addProperty("isDel", false);
            return o;
        });
        r.postOpen("api/operate/insert/projectMsg", req -> keepForm(store, req, "projectMsg"));

        r.getOpen("api/operate/fund/list", req -> {
            String storeId = req.str("storeId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : listed(store, "fund")) {
                if (!J.contains(f, req.str("key"), "title", "investmentIndustry", "investmentRegion")) continue;
                if (!none(storeId) && !J.eq(f, "storeId", storeId)) continue;
                if (!inRegion(f, "investmentRegion", req.str("city"))) continue;
                list.add(f);
            }
            String code = req.has("orderByPrice") ? req.str("orderByPrice") : req.str("orderByTime");
            return Paged.of(sort(list, code), req, 10).asItems();
        });
        r.getOpen("api/operate/fund/byId", req -> one(store, "fund", req.str("id")));
        r.postOpen("api/operate/fund/delivery", req -> keepForm(store, req, "fundDelivery"));
    }
}
