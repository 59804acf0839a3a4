/*
 * Exercises both pages of the cart screen against the test server. Seeded goods are ticked and
 * checked out into an order that stays unpaid, then the second page's entry is ticked and deleted
 * in manage mode. Setup calls the API directly, using the token and user id that login left in
 * shared preferences. The helpers force layout so row views exist, walk the view tree to find each
 * page's list, and advance the main looper so queued work runs before each tap.
 */
package com.zalmedor.modules.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.entity.SpKey;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The cart's two tabs, checking the cart out and paying (stays unpaid). */
@RunWith(AppTestRunner.class)
public class AlternativeManagementActivityJobTest {

    /**
     * Advances the main looper's clock by two seconds and runs everything posted or delayed within
     * that window. The test calls it before each tap on the bottom button and the menu.
     */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The first visible view with this id among the list's rows. */
    static View row(RecyclerView rv, int id) {
        // The list creates row views only during layout. The list is measured and laid out at 1000
        // by 5000 pixels so that getChildCount sees rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        // Only laid-out children are searched. The result is the first of those rows that holds a
        // shown view with this id, so a hidden copy in an earlier row is skipped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no row with the view");
    }

    @Test
    public void twoTabsCheckoutAndDelete() throws Exception {
        JobTestSupport.registerAndLogin("13750001711", "abc123456");
        String token = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get(SpKey.TOKEN, "");
        // user_id is stored as a string, so it is parsed here to compare against the numeric
        // userId and accountId fields of server records.
        long uid = Long.parseLong((String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("user_id", ""));
        // Setup: goods 2 in the cart (the goods detail adds it through the app), an online shop in the transfer list,
        // and an address.
        JobTestSupport.call("POST", "api/user/cart", "{\"itemId\":2,\"num\":2,\"prices\":\"1999\",\"checkParams\":\"\","
                + "\"storeId\":1,\"storeName\":\"示例平台自营店\",\"itemTitle\":\"滚筒洗衣机 10公斤\",\"distribution\":1}", token);
        // This virtual-cart entry is what the second page lists, and the manage-mode delete later
        // removes it from the virtualCart table.
        JobTestSupport.call("POST", "api/user/add/virtual/cart", "{\"itemId\":1}", token);
        JobTestSupport.call("POST", "api/user/address", "{\"name\":\"李买家\",\"phone\":\"13750001711\","
                + "\"state\":\"广东省\",\"city\":\"深圳市\",\"district\":\"南山区\",\"address\":\"南山大道2号\"}", token);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), AlternativeManagementActivity.class);
        start.putExtra("index", 0);
        AlternativeManagementActivity cart = Robolectric.buildActivity(AlternativeManagementActivity.class, start).setup().get();
        ViewPager2 vp = cart.findViewById(R.id.vp);
        // The pager gets a size and a layout pass so its pages are created and their lists join
        // the view tree.
        vp.measure(1000, 5000);
        vp.layout(0, 0, 1000, 5000);
        List<RecyclerView> lists = new java.util.ArrayList<>();
        // Both pages use the rv id, so the tree is walked again on every check. The first list
        // with at least two items is taken as the goods list.
        JobTestSupport.waitUntil(() -> {
            lists.clear();
            collect(cart.getWindow().getDecorView(), lists);
            return lists.stream().anyMatch(l -> l.getAdapter() != null && l.getAdapter().getItemCount() >= 2);
        });
        RecyclerView services = lists.stream().filter(l -> l.getAdapter() != null && l.getAdapter().getItemCount() >= 2)
                .findFirst().get();

        // Nothing ticked: 结算 is refused.
        pause();
        cart.findViewById(R.id.bt_clearing).performClick();
        assertEquals("未选择商品", ShadowToast.getTextOfLatestToast());

        ((CheckBox) row(services, R.id.checkbox_goods)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The total follows the ticked row. The seeded cart line has num 2 at prices 1999, and 2
        // times 1999 is 3998, so the text must begin with that amount.
        assertTrue(((TextView) cart.findViewById(R.id.tv_total_money)).getText().toString().startsWith("￥3998"));
        pause();
        cart.findViewById(R.id.bt_clearing).performClick();
        // The checkout tap starts the order screen. Its intent is taken from the shadow and used
        // to build that screen directly.
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(ShoppingCartOrderDetailActivity.class.getName(), checkout.getComponent().getClassName());

        // The default address is filled in; paying creates the order, which stays unpaid.
        ShoppingCartOrderDetailActivity order = Robolectric.buildActivity(ShoppingCartOrderDetailActivity.class, checkout)
                .setup().get();
        TextView consignee = order.findViewById(R.id.tv_consignee);
        JobTestSupport.waitUntil(() -> "李买家".equals(consignee.getText().toString()));
        order.findViewById(R.id.bt_pay).performClick();
        // has() skips orders that have no userId. Status 1 with a null paymentTime is the unpaid
        // state expected after the pay tap.
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("order")
                .first(o -> o.has("userId") && o.get("userId").getAsLong() == uid) != null);
        JsonObject placed = JobTestSupport.SERVER.store.table("order").first(o -> o.has("userId") && o.get("userId").getAsLong() == uid);
        assertEquals(1, placed.get("status").getAsInt());
        assertNull(placed.get("paymentTime"));

        // Second tab: the online-shop transfer, deleted in manage mode.
        vp.setCurrentItem(1, false);
        // Idling runs the page switch so the second page's list gets created and attached.
        shadowOf(Looper.getMainLooper()).idle();
        JobTestSupport.waitUntil(() -> {
            lists.clear();
            collect(cart.getWindow().getDecorView(), lists);
            // The goods list is excluded by identity, so the other list with at least two items is
            // taken as the shop list.
            return lists.stream().anyMatch(l -> l != services && l.getAdapter() != null && l.getAdapter().getItemCount() >= 2);
        });
        RecyclerView shops = lists.stream().filter(l -> l != services && l.getAdapter() != null
                && l.getAdapter().getItemCount() >= 2).findFirst().get();
        pause();
        // The menu puts the page into manage mode, which turns the bottom button into the delete
        // action.
        cart.findViewById(R.id.tv_menu).performClick();
        assertEquals("删除", ((TextView) cart.findViewById(R.id.bt_clearing)).getText().toString());
        ((CheckBox) row(shops, R.id.checkbox_goods)).setChecked(true);
        pause();
        cart.findViewById(R.id.bt_clearing).performClick();
        // The delete is confirmed on the server first: no virtualCart entry for this account
        // remains.
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("virtualCart")
                .first(c -> c.get("accountId").getAsLong() == uid) == null);
        // The screen reloads the list after the delete; its replies must land in this test.
        JobTestSupport.waitUntil(() -> shops.getAdapter().getItemCount() == 0);
        // This only bounds the cart table. At most one line for the account may remain, so the
        // check passes whether or not checkout removed the seeded line.
        assertTrue(JobTestSupport.SERVER.store.table("cart").where(c -> c.get("userId").getAsLong() == uid).size() <= 1);
    }

    /**
     * Depth-first walk that collects every RecyclerView with id rv, in tree order. Nested groups
     * are searched too, so lists inside pager pages are found.
     */
    static void collect(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView && v.getId() == R.id.rv) {
            out.add((RecyclerView) v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
