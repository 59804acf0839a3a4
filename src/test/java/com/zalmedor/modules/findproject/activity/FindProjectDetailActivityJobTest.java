/*
 * Opens the first project of the list into its detail screen. It waits for the detail to load the
 * shop name that the seeded store row 1 holds. Then it taps the shop link and the customer service
 * link and checks the shop id each started screen receives.
 */
package com.zalmedor.modules.findproject.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.im.activity.ChatActivity;
import com.zalmedor.modules.shop.activity.ShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A project's detail from the list; its shop and a chat with the shop. */
@RunWith(AppTestRunner.class)
public class FindProjectDetailActivityJobTest {

    @Test
    public void detailOpensShopAndChat() throws Exception {
        // Logged in, so the customer service tap can start a chat.
        DemandDetailActivityJobTest.loginAs("13710001902");
        FindProjectActivity screen = Robolectric.buildActivity(FindProjectActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        DemandDetailActivityJobTest.later();
        // The row's card view carries the click that opens the detail.
        DemandDetailActivityJobTest.row(list, 0).findViewById(R.id.cv).performClick();
        // The detail screen is built from the very intent the list started, so it gets the same
        // extras.
        FindProjectDetailActivity detail = Robolectric.buildActivity(FindProjectDetailActivity.class,
                DemandDetailActivityJobTest.started(screen, FindProjectDetailActivity.class)).setup().get();
        // The expected name is read from the store, not hard-coded.
        String shopName = JobTestSupport.SERVER.store.table("store").get(1).get("storeName").getAsString();
        JobTestSupport.waitUntil(() -> shopName.equals(((TextView) detail.findViewById(R.id.tv_shop_name)).getText().toString()));
        assertEquals("示例科技有限公司", ((TextView) detail.findViewById(R.id.tv_company_name)).getText().toString());

        DemandDetailActivityJobTest.later();
        detail.findViewById(R.id.ll_shop).performClick();
        Intent shop = DemandDetailActivityJobTest.started(detail, ShopActivity.class);
        // The shop screen gets the id as the string "1".
        assertEquals("1", shop.getStringExtra("shop_id"));
        DemandDetailActivityJobTest.later();
        detail.findViewById(R.id.ll_customer_service).performClick();
        Intent chat = DemandDetailActivityJobTest.started(detail, ChatActivity.class);
        // The chat screen gets the same shop id as an int; -1 would mean the extra is absent.
        assertEquals(1, chat.getIntExtra("shop_id", -1));
    }
}
