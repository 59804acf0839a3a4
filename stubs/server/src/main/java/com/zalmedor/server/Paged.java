package com.zalmedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** One page of a list, by the request's page (from 1) and rows. */
public final class Paged {
    public final int page;
    public final int rows;
    public final int total;
    public final int pages;
    public final JsonArray items = new JsonArray();

    public Paged(List<JsonObject> all, int page, int rows) {
        this.page = Math.max(page, 1);
        this.rows = Math.max(rows, 1);
        this.total = all.size();
        this.pages = (total + this.rows - 1) / this.rows;
        int from = (this.page - 1) * this.rows;
        for (int i = from; i < Math.min(total, from + this.rows); i++) items.add(all.get(i));
    }

    public static Paged of(List<JsonObject> all, Req req, int defRows) {
        return new Paged(all, req.page(), req.rows(defRows));
    }

    /** {total, totalPage, items} — the shape of the app's PageResult-like beans. */
    public JsonObject asItems() {
        return J.obj("total", total, "totalPage", pages, "items", items);
    }
}
