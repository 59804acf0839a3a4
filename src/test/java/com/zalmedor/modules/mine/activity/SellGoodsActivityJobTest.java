/*
 * Exercises the seller's goods list against goods posted directly to the test server. The goods
 * helper posts one item for the seller's shop and returns the matching row from the server's goods
 * table. The tests then watch that same row object for the changes the app makes. Rows are driven
 * through each row's popup (off the shelf, edit), the manage bar's filter and batch delete, a
 * search answered through the search screen's result, and the two-page edit form, including a save
 * the form must refuse.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.modules.search.activity.SearchActivity;
import com.zalmedor.server.J;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My goods for sale (shelf, filter, batch delete, search); editing goods taken off the shelf. */
@RunWith(AppTestRunner.class)
public class SellGoodsActivityJobTest {

    /** Goods published at the stand-in (setup), in the form the publishing screens send. */
    private static JsonObject goods(String phone, String title, int saleable) throws Exception {
        // The lookup afterwards matches both shop and title, so titles must differ within one shop
        // in a test, or the first match is returned.
        long sid = J.l(SellerJobSetup.shop(phone), "id");
        // saleable comes from the caller: 1 leaves goods on the shelf, and 3 matches the value the
        // drop-off action sets.
        JobTestSupport.call("POST", "api/item/items", "{\"title\":\"" + title + "\",\"subTitle\":\"办公\",\"price\":\"4999\","
                + "\"storeId\":" + sid + ",\"cid\":\"0_0_1\",\"categoryName\":\"办公服务_办公硬件销售_办公电脑\","
                + "\"images\":\"[\\\"http://image.example/a.jpg\\\"]\",\"description\":\"[\\\"http://image.example/b.jpg\\\"]\","
                + "\"attributes\":\"[{\\\"content\\\":\\\"联想\\\",\\\"name\\\":\\\"品牌\\\"}]\","
                + "\"specification\":\"[[{\\\"content\\\":[\\\"16G\\\"],\\\"name\\\":\\\"内存\\\"}]]\","
                + "\"parameters\":\"[{\\\"content\\\":\\\"16G\\\",\\\"price\\\":\\\"4999\\\"}]\","
                + "\"distribution\":1,\"saleable\":" + saleable + "}", SellerJobSetup.token());
        return JobTestSupport.SERVER.store.table("goods").first(g -> J.l(g, "storeId") == sid && title.equals(J.s(g, "title")));
    }

    private static SellGoodsActivity sellGoods(MainActivity main) {
        SellerJobSetup.tap(main.findViewById(R.id.ll_sell_goods));
        return SellerJobSetup.open(main, SellGoodsActivity.class);
    }

    /** Taps the row's "more" button and the popup's entry. */
    private static void operate(RecyclerView rv, int position, int entry) {
        // The popup is taken as the latest dialog, so no other dialog may open between these two
        // taps.
        SellerJobSetup.tap(DemandDetailActivityJobTest.row(rv, position).findViewById(R.id.iv_more_operate));
        SellerJobSetup.tap(ShadowDialog.getLatestDialog().findViewById(entry));
    }

    @Test
    public void unshelvesFiltersAndDeletes() throws Exception {
        String phone = "13730001901";
        MainActivity main = SellerJobSetup.seller(phone, true);
        JsonObject printer = goods(phone, "激光打印机", 1);
        JsonObject laptop = goods(phone, "ThinkPad E14", 1);
        SellGoodsActivity sell = sellGoods(main);
        RecyclerView rv = sell.findViewById(R.id.rv);
        DemandDetailActivityJobTest.row(rv, 1);

        operate(rv, 0, R.id.ll_drop_off);  // the newest first: the laptop goes off the shelf
        // Dropping the row sets saleable to 3 on the server, and the printer staying at 1 shows
        // that only the tapped row changed.
        JobTestSupport.waitUntil(() -> J.i(laptop, "saleable") == 3);
        assertEquals(1, J.i(printer, "saleable"));

        SellerJobSetup.tap(sell.findViewById(R.id.ll_manage));
        // In manage mode with nothing checked yet, delete only shows a prompt.
        SellerJobSetup.tap(sell.findViewById(R.id.tv_delete));
        assertEquals("请至少选择一个商品", ShadowToast.getTextOfLatestToast());

        SellerJobSetup.tap(sell.findViewById(R.id.ll_type));
        // The filter opens a popup window rather than a dialog, so it is found through the
        // application shadow's latest popup window.
        SellerJobSetup.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_remove_the_shelf));
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        // With the off-shelf filter only the laptop is listed, so checking and deleting removes it
        // alone.
        SellerJobSetup.tap(sell.findViewById(R.id.ll_check));
        DemandDetailActivityJobTest.later();
        SellerJobSetup.tap(sell.findViewById(R.id.tv_delete));
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("goods").get(J.l(laptop, "id")) == null);
        JobTestSupport.waitUntil(() -> sell.findViewById(R.id.ll_load_data_status).getVisibility() == android.view.View.VISIBLE);
        // The printer row is compared whole, so any change the batch delete made to it fails here.
        assertEquals(printer, JobTestSupport.SERVER.store.table("goods").get(J.l(printer, "id")));
    }

    @Test
    public void editsGoodsOffTheShelf() throws Exception {
        String phone = "13730001801";
        MainActivity main = SellerJobSetup.seller(phone, true);
        JsonObject laptop = goods(phone, "ThinkPad E14", 3);
        SellGoodsActivity sell = sellGoods(main);
        operate(sell.findViewById(R.id.rv), 0, R.id.ll_edit);
        FirstPublishGoodsActivity first = SellerJobSetup.open(sell, FirstPublishGoodsActivity.class);
        EditText title = first.findViewById(R.id.et_goods_title);
        assertEquals("ThinkPad E14", title.getText().toString());
        title.setText("ThinkPad E14 锐龙版");
        // On the first page tv_menu moves on to the second page, and on the second page the same
        // id saves.
        SellerJobSetup.tap(first.findViewById(R.id.tv_menu));
        SecondPublishGoodsActivity second = SellerJobSetup.open(first, SecondPublishGoodsActivity.class);
        SellerJobSetup.tap(second.findViewById(R.id.tv_menu));

        JobTestSupport.waitUntil(() -> "ThinkPad E14 锐龙版".equals(J.s(laptop, "title")));
        // Fields left untouched on both pages must reach the server as the same JSON text that was
        // posted.
        assertEquals("[\"http://image.example/a.jpg\"]", J.s(laptop, "images"));
        assertEquals("[\"http://image.example/b.jpg\"]", J.s(laptop, "description"));
        assertEquals("[{\"content\":\"16G\",\"price\":\"4999\"}]", J.s(laptop, "parameters"));
        // The success message shows in a dialog, not a toast, so the wait looks for its text among
        // the latest dialog's views.
        JobTestSupport.waitUntil(() -> DemandDetailActivityJobTest.withText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修改商品信息成功！") != null);
    }

    /** The next page of a search from the search screen holds only goods matching its key. */
    @Test
    public void searchKeepsItsKeyForTheNextPage() throws Exception {
        String phone = "13730001902";
        MainActivity main = SellerJobSetup.seller(phone, true);
        // Two laptops and eleven printers make thirteen goods, more than the ten rows of a first
        // page.
        for (int i = 1; i <= 2; i++) goods(phone, "ThinkPad E14 " + i, 1);
        for (int i = 1; i <= 11; i++) goods(phone, "激光打印机" + i, 1);
        SellGoodsActivity sell = sellGoods(main);
        RecyclerView rv = sell.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 10);

        SellerJobSetup.tap(sell.findViewById(R.id.iv_search));
        // The search screen is started for a result. It is built from that intent, and its result
        // is handed back to the list by hand, as the system would.
        ShadowActivity.IntentForResult asked = DemandDetailActivityJobTest.startedForResult(sell, SearchActivity.class.getName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, asked.intent).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("打印机");
        SellerJobSetup.tap(search.findViewById(R.id.tv_search));
        shadowOf(sell).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        JobTestSupport.quiet();
        DemandDetailActivityJobTest.later();
        assertTrue(((SmartRefreshLayout) sell.findViewById(R.id.srf)).autoLoadMore());
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() > 10);
        JobTestSupport.quiet();
        // Eleven printers give ten rows on the first page and one on the second, 11 in all; a next
        // page fetched without the key would add the last three of thirteen and list 13, laptops
        // included.
        assertEquals(11, rv.getAdapter().getItemCount());
        for (int i = 0; i < 11; i++) {
            // Each title must contain the key, which catches laptops coming in from an unkeyed
            // page.
            String title = FindJobFragmentJobTest.text(FindJobFragmentJobTest.rowAt(rv, i), R.id.tv_goods_title);
            assertTrue(title, title.contains("打印机"));
        }
    }

    /** Saving edited goods with every detail picture removed is refused and leaves the goods as they were. */
    @Test
    public void keepsGoodsWhenEveryDetailPictureIsRemoved() throws Exception {
        String phone = "13730001903";
        MainActivity main = SellerJobSetup.seller(phone, true);
        JsonObject laptop = goods(phone, "ThinkPad E14", 3);
        // The snapshot is a deep copy because the row object itself is what the server would
        // change.
        JsonObject before = laptop.deepCopy();
        SellGoodsActivity sell = sellGoods(main);
        operate(sell.findViewById(R.id.rv), 0, R.id.ll_edit);
        FirstPublishGoodsActivity first = SellerJobSetup.open(sell, FirstPublishGoodsActivity.class);
        SellerJobSetup.tap(first.findViewById(R.id.tv_menu));
        SecondPublishGoodsActivity second = SellerJobSetup.open(first, SecondPublishGoodsActivity.class);
        RecyclerView details = second.findViewById(R.id.rv_goods_master_map);
        SellerJobSetup.tap(((ViewGroup) DemandDetailActivityJobTest.row(details, 0)).getChildAt(1));
        // Removing the only detail picture leaves just the add cell, which cell() places after the
        // last picture.
        assertEquals(1, details.getAdapter().getItemCount());

        SellerJobSetup.tap(second.findViewById(R.id.tv_menu));
        assertEquals("请上传商品详情图", ShadowToast.getTextOfLatestToast());
        JobTestSupport.quiet();
        assertEquals("[\"http://image.example/b.jpg\"]", J.s(laptop, "description"));
        // Comparing with the snapshot checks every field, not just the description.
        assertEquals(before, laptop);
    }
}
