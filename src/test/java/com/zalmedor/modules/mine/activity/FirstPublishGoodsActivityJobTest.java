/*
 * Publishes goods as a seller through both publish pages and checks the stored goods record. Page
 * one is first submitted without a category to see the refusal. It then gets a category from the
 * classify activity, one picture, a price, one property and one specification with its priced
 * group. Page two publishes, a success dialog is awaited, and the goods row is then read by the
 * seller's shop id.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.server.J;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publish goods in two steps, the category from the three-level picker. */
@RunWith(AppTestRunner.class)
public class FirstPublishGoodsActivityJobTest {

    @Test
    public void publishesGoodsInTwoSteps() throws Exception {
        String phone = "13730001701";
        MainActivity main = SellerJobSetup.seller(phone, true);
        SellerJobSetup.tap(main.findViewById(R.id.ll_publish_goods));
        FirstPublishGoodsActivity first = SellerJobSetup.open(main, FirstPublishGoodsActivity.class);
        ((EditText) first.findViewById(R.id.et_goods_title)).setText("ThinkPad E14 办公电脑");
        ((EditText) first.findViewById(R.id.et_sub_title)).setText("14英寸轻薄本");
        SellerJobSetup.tap(first.findViewById(R.id.tv_menu));
        // Title and subtitle alone are not enough; the page requires a category before moving on.
        assertEquals("请选择商品分类", ShadowToast.getTextOfLatestToast());

        DemandDetailActivityJobTest.later();
        SellerJobSetup.tap(first.findViewById(R.id.tv_goods_classify));
        // The classify page is started for result; the helper returns the recorded request so the
        // page can be built and answered by hand.
        ShadowActivity.IntentForResult asked = DemandDetailActivityJobTest.startedForResult(first,
                PublishGoodsClassifyActivity.class.getName());
        Activity classify = Robolectric.buildActivity(PublishGoodsClassifyActivity.class, asked.intent).setup().get();
        DemandDetailActivityJobTest.tapText(classify.getWindow().getDecorView(), "办公电脑");
        // Robolectric does not pass results between activities on its own, so the classify page's
        // result code and data are delivered to the first page explicitly.
        shadowOf(first).receiveResult(asked.intent, shadowOf(classify).getResultCode(), shadowOf(classify).getResultIntent());

        RecyclerView pictures = first.findViewById(R.id.rv_goods_master_map);
        // Picks one image into the first cell of the master-picture grid.
        SellerJobSetup.pick(first, SellerJobSetup.cell(pictures, 0), 1);
        ((EditText) first.findViewById(R.id.et_price)).setText("4999");
        ((EditText) first.findViewById(R.id.et_property)).setText("品牌");
        // Adding a property creates a row whose content field is then filled; the specification
        // below follows the same add-then-fill pattern.
        SellerJobSetup.tap(first.findViewById(R.id.tv_add_property));
        ((EditText) DemandDetailActivityJobTest.row(first.findViewById(R.id.rv_property), 0)
                .findViewById(R.id.et_property_content)).setText("联想");
        ((EditText) first.findViewById(R.id.et_specification)).setText("内存");
        SellerJobSetup.tap(first.findViewById(R.id.tv_add_specification));
        android.view.View spec = DemandDetailActivityJobTest.row(first.findViewById(R.id.rv_specification), 0);
        ((EditText) spec.findViewById(R.id.et_specification_content)).setText("16G");
        // Adding a value to a specification produces a row in the specification-group list, where
        // the price for that combination is entered.
        SellerJobSetup.tap(spec.findViewById(R.id.tv_add));
        ((EditText) DemandDetailActivityJobTest.row(first.findViewById(R.id.rv_specification_group), 0)
                .findViewById(R.id.et_specification_price)).setText("4999");
        DemandDetailActivityJobTest.later();
        SellerJobSetup.tap(first.findViewById(R.id.tv_menu));

        SecondPublishGoodsActivity second = SellerJobSetup.open(first, SecondPublishGoodsActivity.class);
        SellerJobSetup.tap(second.findViewById(R.id.tv_menu));
        // Publishing is confirmed by a dialog carrying the success text, checked on each poll
        // since the dialog only appears after the request returns.
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && DemandDetailActivityJobTest.withText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发布商品成功！") != null);
        long sid = J.l(SellerJobSetup.shop(phone), "id");
        JsonObject goods = JobTestSupport.SERVER.store.table("goods").first(g -> J.l(g, "storeId") == sid);
        assertEquals("ThinkPad E14 办公电脑", J.s(goods, "title"));
        // The three-level pick is stored as the id path 0_0_1 and a name path joined by
        // underscores, ending in the chosen leaf.
        assertEquals("0_0_1", J.s(goods, "cid"));
        assertEquals("办公服务_办公硬件销售_办公电脑", J.s(goods, "categoryName"));
        // images must be a JSON array with exactly one http URL, meaning the picked picture was
        // uploaded and replaced by its address.
        assertTrue(J.s(goods, "images"), J.s(goods, "images").matches("\\[\"http[^\"]+\"\\]"));
        assertTrue(J.s(goods, "parameters"), J.s(goods, "parameters").contains("4999"));
        assertEquals(1, J.i(goods, "saleable"));
    }
}
