package com.zalmedor.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * App releases (api/auth/select/releases: the seeded current release, versionCode 23, so no update
 * is offered) and the news list (api/operate/articles/query/app) from the seed file.
 */
public class MainRoutes implements Routes {
    @Override
    public void register(Router r, Store store) {
        r.getOpen("api/auth/select/releases", req -> {
            String system = req.str("system", "1");
            List<JsonObject> list = J.byNumber(store.table("release").where(x -> J.eq(x, "system", system)), "versionCode", true);
            return J.obj("total", list.size(), "items", J.arr(list));
        });
        r.getOpen("api/operate/articles/query/app", req -> {
            List<JsonObject> list = J.newestFirst(store.table("news").all());
            return Paged.of(list, req, 10).asItems();
        });
    }
}
