/*
 * Covers the Mine tab's collected goods, footprints and followed shops. Records are created
 * through the same API the app uses, for goods sold by other sellers. Each list is opened from the
 * Mine tab, a row is tapped to check the target screen's extras, and the row's menu removes the
 * record. The tests then poll the server store until that record is gone.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.goods.activity.GoodsDetailActivity;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.modules.shop.activity.ShopActivity;
import com.zalmedor.server.J;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Collected goods (category filter, open, un-collect), footprints, followed shops. */
@RunWith(AppTestRunner.class)
public class CollectionActivityJobTest {

    /** Records the goods in the user's collection (type 1) or footprints (type 2), as the goods page does. */
    private static void keep(JsonObject goods, int type) throws Exception {
        // Type 1 posts to the collection endpoint and any other value posts to the footprint
        // endpoint. The category sent is the first part of the goods' cid, so "0_0_1" gives "0".
        JobTestSupport.call("POST", type == 1 ? "api/user/collection" : "api/user/foot", "{\"itemId\":\"" + J.s(goods, "id")
                + "\",\"storeId\":\"" + J.s(goods, "storeId") + "\",\"title\":\"" + J.s(goods, "title") + "\",\"prices\":\"99.00\","
                + "\"itemCategory\":\"" + J.s(goods, "cid").split("_")[0] + "\",\"type\":" + type + "}", SellerJobSetup.token());
    }

    /**
     * Overrides cid on the returned goods object, and `keep` then reads it to fill in the
     * category.
     */
    private static JsonObject goods(String sellerPhone, String title, String cid) {
        JsonObject g = OrderJobSetup.shopWithGoods(sellerPhone, title + "店", title);
        g.addProperty("cid", cid);
        return g;
    }

    /**
     * Builds the main screen and switches it to the Mine tab, where the list entries are.
     */
    private static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SellerJobSetup.tap(main.findViewById(R.id.ll_mine));
        return main;
    }

    /** Taps the row's swipe-menu entry, then confirms. */
    private static void menu(RecyclerView rv, int position, String entry) {
        // The row's menu entry is found by its text. The confirmation is tapped in the latest
        // dialog's window.
        DemandDetailActivityJobTest.tapText(DemandDetailActivityJobTest.row(rv, position), entry);
        DemandDetailActivityJobTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void collectedGoodsFilteredOpenedAndRemoved() throws Exception {
        JsonObject laptop = goods("13730002501", "办公电脑", "0_0_1");
        JsonObject course = goods("13730002502", "财税课程", "1_0_0");
        String me = DemandDetailActivityJobTest.loginAs("13730002503");
        keep(laptop, 1);
        keep(course, 1);
        MainActivity main = mine();
        SellerJobSetup.tap(main.findViewById(R.id.ll_collection));
        CollectionActivity collection = SellerJobSetup.open(main, CollectionActivity.class);
        RecyclerView rv = collection.findViewById(R.id.rv);
        // The second row is read before filtering, so the list is expected to hold both collected
        // goods at this point.
        DemandDetailActivityJobTest.row(rv, 1);

        SellerJobSetup.tap(collection.findViewById(R.id.tv_category));
        RecyclerView categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv);
        // The laptop's category "0" is the one kept after filtering, and the course's "1" is
        // dropped.
        SellerJobSetup.tap(DemandDetailActivityJobTest.row(categories, 1));  // 办公服务, after 全部类目
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);

        SellerJobSetup.tap(DemandDetailActivityJobTest.row(rv, 0).findViewById(R.id.item));
        Intent detail = DemandDetailActivityJobTest.started(collection, GoodsDetailActivity.class);
        // Tapping a collected item opens its goods page with the item's id and its shop's id.
        assertEquals(J.s(laptop, "id"), detail.getStringExtra("goods_id"));
        assertEquals(J.s(laptop, "storeId"), detail.getStringExtra("shop_id"));

        menu(rv, 0, "取消收藏");
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        // Removing the item deletes the collection row matching both the user and the item.
        assertNull(JobTestSupport.SERVER.store.table("collection").first(c -> J.eq(c, "userId", me)
                && J.eq(c, "itemId", J.s(laptop, "id"))));
    }

    @Test
    public void footprintOpenedAndDeleted() throws Exception {
        JsonObject laptop = goods("13730002601", "打印机", "0_0_2");
        String me = DemandDetailActivityJobTest.loginAs("13730002602");
        keep(laptop, 2);
        MainActivity main = mine();
        SellerJobSetup.tap(main.findViewById(R.id.ll_browse_history));
        FootPrintActivity footprints = SellerJobSetup.open(main, FootPrintActivity.class);
        RecyclerView rv = footprints.findViewById(R.id.rv);
        SellerJobSetup.tap(DemandDetailActivityJobTest.row(rv, 0).findViewById(R.id.item));
        Intent detail = DemandDetailActivityJobTest.started(footprints, GoodsDetailActivity.class);
        assertEquals(J.s(laptop, "id"), detail.getStringExtra("goods_id"));

        menu(rv, 0, "删除");
        // The footprint is expected to disappear from the "collection" table, which is where this
        // wait looks for the user's rows.
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("collection")
                .first(c -> J.eq(c, "userId", me)) == null);
        // Once the only footprint is deleted, the list's empty-state view becomes visible.
        JobTestSupport.waitUntil(() -> footprints.findViewById(R.id.ll_load_data_status).getVisibility() == View.VISIBLE);
    }

    @Test
    public void followedShopOpenedAndUnfollowed() throws Exception {
        JsonObject laptop = goods("13730002701", "办公家具", "0_0_0");
        String me = DemandDetailActivityJobTest.loginAs("13730002702");
        // The follow is made through the API, as the shop page would do for this user.
        JobTestSupport.call("POST", "api/user/follow/shop", "{\"storeId\":\"" + J.s(laptop, "storeId") + "\"}", SellerJobSetup.token());
        MainActivity main = mine();
        SellerJobSetup.tap(main.findViewById(R.id.ll_follow_shop));
        FollowShopActivity shops = SellerJobSetup.open(main, FollowShopActivity.class);
        RecyclerView rv = shops.findViewById(R.id.rv);
        SellerJobSetup.tap(DemandDetailActivityJobTest.row(rv, 0).findViewById(R.id.cl_item));
        Intent shop = DemandDetailActivityJobTest.started(shops, ShopActivity.class);
        assertEquals(J.s(laptop, "storeId"), shop.getStringExtra("shop_id"));
        // The shop name passed to the shop screen is the goods title with "店" appended, as the
        // setup helper above builds it.
        assertEquals("办公家具店", shop.getStringExtra("shop_name"));

        menu(rv, 0, "取消关注");
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("storeFollow")
                .first(f -> J.eq(f, "userId", me)) == null);
    }
}
