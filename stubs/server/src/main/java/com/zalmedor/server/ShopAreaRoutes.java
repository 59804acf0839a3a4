package com.zalmedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Online shops and physical stores for sale or transfer: the online-shop listings (random, search
 * with filters, a shop's listings, detail), putting a listing aside (the online-shop cart), the "I want
 * an online shop" demand, the ticker of online-shop purchases; the physical-store sale and transfer
 * lists with filters and search, and their detail.
 *
 * No screen of the app publishes listings (sellers list them outside the app), so the listings are
 * seeded. Online-shop listings (table "virtualItem"): id, shopId, itemTitle, itemPrice, platformName,
 * onlineShopType, businessType, area, creditRating, taxpayerType (1 general taxpayer, 2 small-scale,
 * 3 individual business, 4 other), deliveryMethod, isTransfer, isProvideSupply, itemDetailsImage (JSON text),
 * sellerDescription, settleInTime, previewNumber, upType (1 listed), isDel, createTime, updateTime; answers
 * add the shop's storeName and shopPhone.
 * Physical stores (table "itemEntity"): id, shopId, itemType (1 transfer, 2 sale), itemTitle, address,
 * detailedAddress, industry, isBusiness (1 open, 2 closed for now), acreage, price, transferFee, image (JSON
 * text), supportingFacilities (JSON text of "name_imageUrl"), itemIntroduce, phone, previewNumber, upType,
 * isDel, createTime, updateTime.
 * Put-aside listings go to table "virtualCart" (read by CartRoutes): accountId, itemId, itemTitle, itemPrice,
 * images, businessType, platformName, storeId, storeName, storePhone, deliveryMethod, createTime, updateTime.
 * Online-shop demands (table "virtualDemand"): accountId, name, phone, platformName, demandDescription, createTime.
 */
public class ShopAreaRoutes implements Routes {

    /** A filter value the screens send for "no filter". */
    private static boolean none(String s) {
        return s == null || s.trim().isEmpty() || "全部".equals(s.trim()) || "null".equals(s.trim());
    }

    private static boolean listed(JsonObject o) {
        return J.i(o, "upType") == 1 && J.i(o, "isDel") != 1;
    }

    static JsonObject virtualItem(Store store, JsonObject v) {
        JsonObject o = v.deepCopy();
        JsonObject s = store.table("store").get(J.l(v, "shopId"));
        if (s != null) {
            J.put(o, "storeName", J.s(s, "storeName"));
            J.put(o, "shopPhone", J.s(s, "storePhone"));
        }
        return o;
    }

    /** Listings filtered by the parameters of the online-shop screens, newest first or by price. */
    private static List<JsonObject> virtualItems(Store store, Req req) {
        String shopId = req.str("shopId");
        String key = req.str("key");
        String area = req.str("area");
        String business = req.str("businessType");
        String shopType = req.str("onlineShopType");
        String platform = req.str("platformName");
        String level = req.str("storeLevel");
        String range = req.str("storeRange");
        String tax = req.str("taxpayerType");
        double min = req.dbl("minPrice", Double.NEGATIVE_INFINITY);
        double max = req.dbl("maxPrice", Double.POSITIVE_INFINITY);
        List<String> levels = none(range) ? null : Arrays.asList(range.split("_"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : J.newestFirst(store.table("virtualItem").all())) {
            if (!listed(v)) continue;
            if (!none(shopId) && !J.eq(v, "shopId", shopId)) continue;
            if (!J.contains(v, key, "itemTitle", "platformName", "businessType", "onlineShopType")) continue;
            if (!none(area) && !J.contains(v, area, "area")) continue;
            if (!none(business) && !business.equals(J.s(v, "businessType"))) continue;
            if (!none(shopType) && !shopType.equals(J.s(v, "onlineShopType"))) continue;
            if (!none(platform) && !platform.equals(J.s(v, "platformName"))) continue;
            if (!none(level) && !level.equals(J.s(v, "creditRating"))) continue;
            if (levels != null && !levels.contains(J.s(v, "creditRating"))) continue;
            if (!none(tax) && !J.eq(v, "taxpayerType", tax)) continue;
            double price = J.d(v, "itemPrice");
            if (price < min || price > max) continue;
            out.add(virtualItem(store, v));
        }
        String sort = req.str("sortByAmount");
        if ("0".equals(sort)) out = J.byNumber(out, "itemPrice", true);
        if ("1".equals(sort)) out = J.byNumber(out, "itemPrice", false);
        return out;
    }

    private static JsonObject listing(Store store, String table, String id) {
        JsonObject o = store.table(table).get(id);
        if (o == null || !listed(o)) throw ApiException.fail("商品不存在");
        return o;
    }

    @Override
    public void register(Router r, Store store) {
        r.putOpen("api/item/query/virtual/items", req -> Paged.of(virtualItems(store, req), req, 10).asItems());
        r.putOpen("api/item/random/virtual/items", req -> {
            List<JsonObject> list = virtualItems(store, req);
            if (req.str("sortByAmount") == null) {
                // A shuffle that stays the same while paging through one day.
                Collections.shuffle(list, new Random(System.currentTimeMillis() / 86_400_000L));
            }
            return Paged.of(list, req, 10).items;
        });
        r.getOpen("api/item/itemsVirtual/info", req -> {
            JsonObject v = listing(store, "virtualItem", req.str("id"));
            v.addProperty("previewNumber", J.i(v, "previewNumber") + 1);
            return virtualItem(store, v);
        });
        r.post("api/user/add/virtual/cart", req -> {
            long uid = req.userId();
            JsonObject v = listing(store, "virtualItem", req.need("itemId", "商品不存在"));
            JsonObject same = store.table("virtualCart").first(c -> J.l(c, "accountId") == uid
                    && J.l(c, "itemId") == J.l(v, "id"));
            if (same != null) throw ApiException.fail("已在备选中");
            JsonObject shop = store.table("store").get(J.l(v, "shopId"));
            JsonObject c = J.obj("accountId", uid, "itemId", J.l(v, "id"), "itemTitle", J.s(v, "itemTitle"),
                    "itemPrice", J.d(v, "itemPrice"), "images", req.str("images", ""),
                    "businessType", J.s(v, "businessType"), "platformName", J.s(v, "platformName"),
                    "deliveryMethod", J.i(v, "deliveryMethod"), "storeId", J.l(v, "shopId"),
                    "storeName", shop == null ? req.str("storeName") : J.s(shop, "storeName"),
                    "storePhone", shop == null ? req.str("storePhone") : J.s(shop, "storePhone"),
                    "createTime", Store.now(), "updateTime", Store.now());
            store.table("virtualCart").insert(c);
            return null;
        });
        r.post("api/user/add/virtual/demand", req -> {
            long uid = req.userId();
            JsonObject o = J.obj("accountId", uid,
                    "name", req.need("name", "请输入您的姓名"),
                    "phone", req.need("phone", "请输入您的电话"),
                    "platformName", req.need("platformName", "请选择平台"),
                    "demandDescription", req.str("demandDescription", ""),
                    "createTime", Store.now());
            store.table("virtualDemand").insert(o);
            return null;
        });
        r.getOpen("api/order/order/news", req -> {
            // The latest online-shop purchases (orders of listings, orderType 2).
            JsonArray out = new JsonArray();
            for (JsonObject o : J.newestFirst(store.table("order").where(x -> J.i(x, "orderType") == 2))) {
                if (out.size() >= 20) break;
                JsonArray lines = o.getAsJsonArray("orderDetailsList");
                JsonObject line = lines == null || lines.size() == 0 ? new JsonObject() : lines.get(0).getAsJsonObject();
                out.add(J.obj("buyerNick", J.s(o, "buyerNick", ""), "checkParams", J.s(line, "checkParams", ""),
                        "prices", J.s(line, "prices", J.s(o, "totalPay")), "storeName", J.s(o, "storeName", "")));
            }
            return out;
        });

        r.putOpen("api/item/app/query/itemEntity", req -> {
            String type = req.str("itemType");
            String title = req.str("itemTitle");
            String address = req.str("address");
            String industry = req.str("industry");
            String business = req.str("isBusiness");
            double aLo = req.dbl("startAcreage", Double.NEGATIVE_INFINITY);
            double aHi = req.dbl("endAcreage", Double.POSITIVE_INFINITY);
            double pLo = req.dbl("startPrice", Double.NEGATIVE_INFINITY);
            double pHi = req.dbl("endPrice", Double.POSITIVE_INFINITY);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : J.newestFirst(store.table("itemEntity").all())) {
                if (!listed(e)) continue;
                if (!none(type) && !J.eq(e, "itemType", type)) continue;
                if (!J.contains(e, title, "itemTitle", "detailedAddress", "industry")) continue;
                if (!none(address) && !J.contains(e, address, "address", "detailedAddress")) continue;
                if (!none(industry) && !industry.equals(J.s(e, "industry"))) continue;
                if (("1".equals(business) || "2".equals(business)) && !J.eq(e, "isBusiness", business)) continue;
                double a = J.d(e, "acreage");
                double p = J.d(e, "price");
                if (a < aLo || a > aHi || p < pLo || p > pHi) continue;
                list.add(e);
            }
            // 1/2 price up/down, 3/4 area up/down, 5 newest, 6 oldest; otherwise newest first.
            switch (req.str("sortingRules", "")) {
                case "1": list = J.byNumber(list, "price", false); break;
                case "2": list = J.byNumber(list, "price", true); break;
                case "3": list = J.byNumber(list, "acreage", false); break;
                case "4": list = J.byNumber(list, "acreage", true); break;
                case "6": list = J.byNumber(list, "id", false); break;
                default: break;
            }
            return Paged.of(list, req, 10).asItems();
        });
        r.getOpen("api/item/itemEntity/info", req -> {
            JsonObject e = listing(store, "itemEntity", req.str("id"));
            e.addProperty("previewNumber", J.i(e, "previewNumber") + 1);
            return e;
        });
    }
}
