/*
 * Checks the online-shop screen reached from the home page: its listing count, the purchase ticker
 * built from a stored order, and the platform filter dialog. An order row goes into the test
 * server's store before MainActivity is built, so the ticker has data. Consent is stored so the
 * home page opens directly, and the shop screen is built from the intent the home tile started.
 */
package com.zalmedor.modules.onlineshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Online-shop listings from the home page, the purchase ticker, and the platform filter. */
@RunWith(AppTestRunner.class)
public class ShopActivityJobTest {

    /**
     * Forces a measure and layout pass so the RecyclerView creates its child views; without it
     * getChildAt(0) has no view to read. The other online-shop tests share this helper.
     */
    static String firstTitle(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return ((TextView) rv.getChildAt(0).findViewById(R.id.tv_itemTitle)).getText().toString();
    }

    @Test
    public void listingsTickerAndFilter() {
        JsonObject line = new JsonObject();
        line.addProperty("checkParams", "3钻/淘宝");
        line.addProperty("prices", "12800");
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject order = new JsonObject();
        order.addProperty("orderType", 2);
        order.addProperty("buyerNick", "张三丰");
        order.add("orderDetailsList", lines);
        // Inserted before any screen loads, since the expected ticker text is built from this
        // row's fields.
        JobTestSupport.SERVER.store.table("order").insert(order);

        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).put("agree_service", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.homeFragment.getView().findViewById(R.id.ll_virtual_shop_transaction).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, opened).setup().get();

        RecyclerView rv = shop.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() >= 4);
        ViewGroup flipper = (ViewGroup) ((ViewGroup) shop.findViewById(R.id.tv_count_demand)).getChildAt(0);
        JobTestSupport.waitUntil(() -> flipper.getChildCount() > 0);
        // Worked from the row above: the nick 张三丰 shows as 张** (first character kept, the other
        // two starred), prices 12800 becomes 12800元, and checkParams 3钻/淘宝 is shown as 淘宝3钻.
        assertEquals("买家 张**以 12800元购买了淘宝3钻", ((TextView) flipper.getChildAt(0)).getText().toString());

        shop.findViewById(R.id.ll_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // Choosing the Tmall option and confirming narrows the list to its single listing.
        filter.findViewById(R.id.tv_filter_default_tmall).performClick();
        filter.findViewById(R.id.tvConfirm).performClick();
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("美妆类目天猫旗舰店转让", firstTitle(rv));
    }
}
