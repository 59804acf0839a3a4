package com.zalmedor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Goods by service category and search (api/item/query/category): the home page's service screens
 * (twoCategory, a category id path prefix such as "1_0_"), the home tiles and search results
 * (categoryId, a category id path such as "8_0_3", or key), the mall's business types (businessType),
 * with region, price "a-b" and orderByType (1 newest, 2 oldest, 3 price high-low, 4 price low-high,
 * 5 sales high-low, 6 sales low-high). Goods on sale come from GoodsRoutes.onSale.
 */
public class SearchRoutes implements Routes {

    /** A copy of the request without some parameters. */
    static Req without(Req req, String... names) {
        Req c = new Req(req.method, req.path, req.store);
        c.headers.putAll(req.headers);
        c.pathParams.putAll(req.pathParams);
        c.query.putAll(req.query);
        for (Map.Entry<String, JsonElement> e : req.body.entrySet()) c.body.add(e.getKey(), e.getValue());
        for (String n : names) {
            c.query.remove(n);
            c.body.remove(n);
        }
        return c;
    }

    private static boolean none(String s) {
        return s == null || s.trim().isEmpty() || "全部".equals(s.trim()) || "全国".equals(s.trim());
    }

    @Override
    public void register(Router r, Store store) {
        r.getOpen("api/item/query/category", req -> {
            String cat = req.str("categoryId");
            if (none(cat)) cat = req.str("twoCategory");
            List<String> drop = new ArrayList<>(List.of("categoryId", "twoCategory"));
            if (none(req.str("region"))) drop.add("region");
            if (none(req.str("businessType"))) drop.add("businessType");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : GoodsRoutes.onSale(store, without(req, drop.toArray(new String[0])))) {
                if (none(cat) || J.s(g, "cid", "").startsWith(cat.trim())) list.add(g);
            }
            list = J.newestFirst(list);
            switch (req.str("orderByType", "")) {
                case "2": list = J.byNumber(list, "id", false); break;
                case "3": list = J.byNumber(list, "price", true); break;
                case "4": list = J.byNumber(list, "price", false); break;
                case "5": list = J.byNumber(list, "sales", true); break;
                case "6": list = J.byNumber(list, "sales", false); break;
                default: break;
            }
            return Paged.of(list, req, 20).asItems();
        });
    }
}
