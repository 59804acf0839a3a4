package com.zalmedor.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Goods a shop publishes: publish, edit, shelve (saleable 1 on sale, 3 off), delete, the seller's
 * list, detail, the home page's random goods, a shop's goods and its categories.
 *
 * Goods records (table "goods"): id, storeId, title, subTitle, price, images (JSON text of image
 * keys), description, attributes, parameters, specification, cid (category id path "1_2_3"),
 * categoryName (name path "A_B_C"), distribution, saleable, sales, businessType (the mall business
 * type of seeded mall goods, such as 家用电器), createTime. Answers add the shop's storeName,
 * storePhone, storePhone2, storeLogo.
 */
public class GoodsRoutes implements Routes {
    private static final String[] FIELDS = {"attributes", "categoryName", "cid", "parameters", "specification", "price",
            "subTitle", "title", "description", "images", "distribution", "saleable"};

    /** A goods record with its shop's current name, phones and logo. */
    public static JsonObject withShop(Store store, JsonObject g) {
        JsonObject o = g.deepCopy();
        JsonObject s = store.table("store").get(J.l(g, "storeId"));
        if (s != null) {
            J.put(o, "storeName", J.s(s, "storeName"));
            J.put(o, "storePhone", J.s(s, "storePhone"));
            J.put(o, "storePhone2", J.s(s, "storePhone2"));
            J.put(o, "storeLogo", J.s(s, "logo"));
            J.put(o, "storeAddr", J.s(s, "storeAddr"));
        }
        return o;
    }

    /**
     * Goods on sale, filtered by the parameters the app's goods lists send: storeId, key (title,
     * subtitle, category), businessType (the goods' businessType or the first level of its category
     * id or name), categoryId/twoCategory (a level of the category id path), region (in the shop's
     * address), price "min-max".
     */
    public static List<JsonObject> onSale(Store store, Req req) {
        String storeId = req.str("storeId");
        String key = req.str("key");
        String bt = req.str("businessType");
        String cat = req.str("categoryId", req.str("twoCategory"));
        String region = req.str("region");
        String price = req.str("price");
        double min = Double.NEGATIVE_INFINITY;
        double max = Double.POSITIVE_INFINITY;
        if (price != null && price.contains("-")) {
            String[] p = price.split("-", 2);
            try {
                if (!p[0].trim().isEmpty()) min = Double.parseDouble(p[0].trim());
                if (!p[1].trim().isEmpty()) max = Double.parseDouble(p[1].trim());
            } catch (NumberFormatException ignored) {
                // no price filter
            }
        }
        final double lo = min;
        final double hi = max;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : store.table("goods").all()) {
            if (J.i(g, "saleable") != 1) continue;
            if (!empty(storeId) && !J.eq(g, "storeId", storeId)) continue;
            if (!J.contains(g, key, "title", "subTitle", "categoryName")) continue;
            if (!empty(bt) && !bt.equals(J.s(g, "businessType")) && !bt.equals(level(g, "cid", 0))
                    && !bt.equals(level(g, "categoryName", 0))) continue;
            if (!empty(cat) && !pathHas(J.s(g, "cid"), cat)) continue;
            if (!empty(region)) {
                JsonObject s = store.table("store").get(J.l(g, "storeId"));
                if (s == null || !J.contains(s, region, "storeAddr")) continue;
            }
            double pr = J.d(g, "price");
            if (pr < lo || pr > hi) continue;
            out.add(withShop(store, g));
        }
        return out;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String level(JsonObject g, String field, int i) {
        String v = J.s(g, field);
        if (v == null) return null;
        String[] p = v.split("_");
        return i < p.length ? p[i] : null;
    }

    private static boolean pathHas(String path, String id) {
        if (path == null) return false;
        for (String p : path.split("_")) if (p.equals(id)) return true;
        return path.equals(id);
    }

    /** Sorts by "1" ascending / "2" descending on a numeric field; other values keep newest first. */
    public static List<JsonObject> sort(List<JsonObject> list, String order, String field) {
        if ("1".equals(order)) return J.byNumber(list, field, false);
        if ("2".equals(order)) return J.byNumber(list, field, true);
        return list;
    }

    private static JsonObject ownGoods(Store store, Req req, String id) {
        JsonObject g = store.table("goods").get(id);
        if (g == null) throw ApiException.fail("商品不存在");
        ShopRoutes.ownShop(store, req, String.valueOf(J.l(g, "storeId")));
        return g;
    }

    private static List<String> ids(Req req) {
        List<String> ids = req.list("ids");
        if (ids.isEmpty()) throw ApiException.fail("请选择商品");
        return ids;
    }

    @Override
    public void register(Router r, Store store) {
        r.post("api/item/items", req -> {
            JsonObject shop = ShopRoutes.ownShop(store, req, req.need("storeId", "请先开店"));
            if (J.i(shop, "states") != 2) throw ApiException.fail("您还未进行认证，不能发布商品");
            req.need("title", "请输入商品标题");
            req.need("price", "请输入商品价格");
            JsonObject g = J.copy(req.params(), new JsonObject(), FIELDS);
            g.addProperty("storeId", J.l(shop, "id"));
            if (!g.has("saleable")) g.addProperty("saleable", 1);
            g.addProperty("sales", 0);
            g.addProperty("createTime", Store.now());
            store.table("goods").insert(g);
            return null;
        });
        r.put("api/item/items", req -> {
            JsonObject g = ownGoods(store, req, req.str("id"));
            J.copy(req.params(), g, FIELDS);
            g.addProperty("updateTime", Store.now());
            return null;
        });
        r.delete("api/item/items", req -> {
            for (String id : ids(req)) ownGoods(store, req, id);
            for (String id : ids(req)) store.table("goods").remove(id);
            return null;
        });
        r.put("api/item/saleable", req -> {
            int type = req.integer("type", 1);
            if (type != 1 && type != 3) throw ApiException.fail("操作类型错误");
            for (String id : ids(req)) ownGoods(store, req, id);
            for (String id : ids(req)) store.table("goods").get(id).addProperty("saleable", type);
            return null;
        });
        r.get("api/item/appQuery/shop", req -> {
            JsonObject shop = ShopRoutes.ownShop(store, req, req.need("shopId", "请先开店"));
            long sid = J.l(shop, "id");
            String saleable = req.str("saleable");
            String cat = req.str("category");
            String key = req.str("key");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : J.newestFirst(store.table("goods").all())) {
                if (J.l(g, "storeId") != sid) continue;
                if (!empty(saleable) && !J.eq(g, "saleable", saleable)) continue;
                if (!empty(cat) && !cat.equals(J.s(g, "cid"))) continue;
                if (!J.contains(g, key, "title", "subTitle")) continue;
                list.add(withShop(store, g));
            }
            return Paged.of(list, req, 10).asItems();
        });
        r.getOpen("api/item/query/{id}", req -> {
            JsonObject g = store.table("goods").get(req.str("id"));
            if (g == null) throw ApiException.fail("商品不存在");
            Long viewer = req.userIdOrNull();
            boolean owner = viewer != null && store.table("store").get(J.l(g, "storeId")) != null
                    && J.l(store.table("store").get(J.l(g, "storeId")), "uid") == viewer;
            if (J.i(g, "saleable") != 1 && !owner) throw ApiException.fail("商品已下架");
            return withShop(store, g);
        });
        r.getOpen("api/item/query/round", req -> {
            // The home page's two pages: businessType 1 企业服务, the services shops publish (by service
            // category); 2 the mall, goods of a mall business type (家用电器, 手机, …).
            String page = req.str("businessType");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : onSale(store, SearchRoutes.without(req, "businessType"))) {
                if (empty(page) || empty(J.s(g, "businessType")) != "2".equals(page)) list.add(g);
            }
            // A shuffle that stays the same while paging through one day.
            Collections.shuffle(list, new Random(System.currentTimeMillis() / 86_400_000L));
            return Paged.of(list, req, 20).asItems();
        });
        r.getOpen("api/item/query/shop/allServe", req -> {
            List<JsonObject> list = J.newestFirst(onSale(store, req));
            list = sort(list, req.str("serverSort"), "sales");
            list = sort(list, req.str("priceeSort"), "price");
            return Paged.of(list, req, 10).asItems();
        });
        r.getOpen("api/item/query/category/shop", req -> {
            String sid = req.need("storeId", "店铺不存在");
            List<String> seen = new ArrayList<>();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : store.table("goods").all()) {
                if (!J.eq(g, "storeId", sid) || J.i(g, "saleable") != 1) continue;
                String ids = J.s(g, "cid");
                String names = J.s(g, "categoryName");
                if (empty(ids) || empty(names) || seen.contains(ids)) continue;
                seen.add(ids);
                out.add(J.obj("categoryIds", ids, "categoryNames", names));
            }
            return J.arr(out);
        });
    }
}
