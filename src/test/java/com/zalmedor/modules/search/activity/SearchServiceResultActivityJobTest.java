/*
 * Drives the service-goods results screen by three routes: a sub-service tile on the
 * office-building screen, an intent built by hand with a keyword and a category index, and a
 * keyword search started from a shop's home page. The @BeforeClass hook puts one office-rental
 * goods row into the shared SERVER store before any test here runs. The tile and filter tests
 * expect a list of one, so they assume that row is the only match for category 11_0_1. The shop
 * test seeds its own two shops with shopWithGoods, and each screen is built from the intent the
 * previous screen started, which started reads.
 */
package com.zalmedor.modules.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.db.RecordsDao;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.home.activity.OfficeBuildingActivity;
import com.zalmedor.modules.shop.activity.ShopActivity;

import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A sub-service tile (写字楼出租 on the 园区招商 screen) opens its goods results. */
@RunWith(AppTestRunner.class)
public class SearchServiceResultActivityJobTest {

    /**
     * Runs once, before every test in the class. The row's cid 11_0_1 is the category index the
     * tile test checks, and its price of 9000 is what the filter test's 10000-20000 range leaves
     * out.
     */
    @BeforeClass
    public static void server() {
        JsonObject g = new JsonObject();
        g.addProperty("storeId", 1);
        g.addProperty("title", "天河写字楼出租 200平");
        g.addProperty("price", 9000);
        g.addProperty("images", "[]");
        g.addProperty("cid", "11_0_1");
        g.addProperty("categoryName", "写字楼_精选办公_写字楼出租");
        g.addProperty("saleable", 1);
        // The insert goes through the static SERVER, so the row belongs to no single test method
        // and is there for each of them.
        JobTestSupport.SERVER.store.table("goods").insert(g);
    }

    /** The next screen the app started (the system's permission requests are skipped). */
    static Intent started(android.app.Activity a) {
        Intent i;
        // Each call takes intents from the shadow's queue and drops those with no component, so
        // calling it again returns the next screen started. It returns null once the queue is
        // empty.
        do {
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    @Test
    public void subTileShowsTheGoodsOfItsCategory() {
        OfficeBuildingActivity host = Robolectric.buildActivity(OfficeBuildingActivity.class).setup().get();
        // The tile may not be in the view tree right after setup, so the test waits until
        // findViewById finds it before clicking.
        JobTestSupport.waitUntil(() -> host.findViewById(R.id.ll_office_building_rent) != null);
        host.findViewById(R.id.ll_office_building_rent).performClick();
        Intent opened = started(host);
        // The extra must equal the seeded row's cid for the result list below to hold that row.
        assertEquals("11_0_1", opened.getStringExtra(SearchServiceResultActivity.CATEGORY_INDEX));

        SearchServiceResultActivity result =
                Robolectric.buildActivity(SearchServiceResultActivity.class, opened).setup().get();
        // The prefilled keyword is the last underscore-separated part of the seeded categoryName,
        // not the cid.
        assertEquals("写字楼出租", ((EditText) result.findViewById(R.id.et_search)).getText().toString());
        RecyclerView rv = result.findViewById(R.id.rv);
        // The count of one is the seeded row; this test also reads getAdapter without a null
        // check.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        // The label went into the service search history.
        assertTrue(new RecordsDao(result, 1).getRecordsByNumber(10).contains("写字楼出租"));
    }

    @Test
    public void filterThatMatchesNothingEmptiesTheList() {
        // Building the intent directly skips the office-building screen; the two extras carry the
        // same values the tile passes.
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), SearchServiceResultActivity.class)
                .putExtra(SearchServiceResultActivity.SEARCH_KEY, "写字楼出租")
                .putExtra(SearchServiceResultActivity.CATEGORY_INDEX, "11_0_1");
        SearchServiceResultActivity result =
                Robolectric.buildActivity(SearchServiceResultActivity.class, opened).setup().get();
        RecyclerView rv = result.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);

        // The only office to let costs 9000, so a 10000-20000 filter finds nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The two-second idleFor before this click moves the looper clock on, so the tap comes
        // after earlier ones by more than the debounce window.
        result.findViewById(R.id.llFilter).performClick();
        // The price fields and confirm button are found in the dialog's own views, not in the
        // activity.
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.etPriceStar)).setText("10000");
        ((EditText) filter.findViewById(R.id.etPriceEnd)).setText("20000");
        filter.findViewById(R.id.tvConfirm).performClick();
        // quiet is called so the filtered reload has run before the empty count and the no-data
        // view are checked.
        JobTestSupport.quiet();
        assertEquals(0, rv.getAdapter().getItemCount());
        // An empty result must also show ll_no_data, not just an empty list.
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_no_data).getVisibility());
    }

    /** A shop in Guangzhou with one goods on sale; the shop's id. */
    private static long shopWithGoods(String shopName, String title) {
        JsonObject shop = new JsonObject();
        shop.addProperty("storeName", shopName);
        shop.addProperty("storeAddr", "广东省-广州市-天河区");
        shop.addProperty("states", 2);
        // insert returns the stored object; its generated id is read back so the goods row can
        // point at its shop.
        long sid = JobTestSupport.SERVER.store.table("store").insert(shop).get("id").getAsLong();
        JsonObject g = new JsonObject();
        g.addProperty("storeId", sid);
        g.addProperty("title", title);
        g.addProperty("price", 1500);
        g.addProperty("images", "[]");
        g.addProperty("saleable", 1);
        JobTestSupport.SERVER.store.table("goods").insert(g);
        return sid;
    }

    /** A search from a shop's home page lists only that shop's goods. */
    @Test
    public void shopSearchShowsOnlyThatShopsGoods() {
        // Both shops sell goods whose title contains the keyword, and only the first shop's id
        // opens the shop page. The result list can therefore hold one row only if the search is
        // limited to that shop.
        long sid = shopWithGoods("天河共享办公", "共享工位月租 天河店");
        shopWithGoods("越秀共享办公", "共享工位月租 越秀店");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class)
                .putExtra(ShopActivity.SHOP_ID, String.valueOf(sid)).putExtra(ShopActivity.SHOP_NAME, "天河共享办公");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, open).setup().get();
        // quiet lets the shop page settle before its search icon is tapped.
        JobTestSupport.quiet();
        shop.findViewById(R.id.iv_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started(shop)).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("共享工位月租");
        // idle runs the main looper's queued tasks after setText, before the search tap.
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.tv_search).performClick();
        // The results screen is built from the intent the keyword page started, so the shop scope
        // must travel through both intents.
        SearchServiceResultActivity result =
                Robolectric.buildActivity(SearchServiceResultActivity.class, started(search)).setup().get();
        RecyclerView rv = result.findViewById(R.id.rv);
        JobTestSupport.quiet();
        assertEquals(1, rv.getAdapter().getItemCount());
        // DemandDetailActivityJobTest.row gives the row view at position 0. The title's id is
        // taken from the xpopupext library's R class.
        assertEquals("共享工位月租 天河店", ((TextView) DemandDetailActivityJobTest.row(rv, 0)
                .findViewById(com.lxj.xpopupext.R.id.tv_title)).getText().toString());
    }
}
