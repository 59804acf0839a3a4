/*
 * Checks the intellectual-property screen opened from a home tile. It covers the goods list, the
 * filter dialog's price-range check, and a trademark entry that opens a search. Before any test,
 * sell inserts three saleable goods into the test server's goods table: two with a cid starting
 * 3_0_ and one under 7_0_. The screen is expected to list only the first two. Each test sets the
 * agreement flag, builds MainActivity, taps the tile and replays the started intent into the
 * screen.
 */
package com.zalmedor.modules.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A service category's goods (知识产权, category 3_0_) with the region / sort / price filter. */
@RunWith(AppTestRunner.class)
public class IntellectualPropertyActivityJobTest {

    /**
     * Builds a minimal goods record with an empty image array and saleable set to 1, then stores
     * it; the cid is what the category count below depends on.
     */
    static void sell(String title, int price, String cid) {
        JsonObject g = new JsonObject();
        g.addProperty("storeId", 1);
        g.addProperty("title", title);
        g.addProperty("price", price);
        g.addProperty("images", "[]");
        g.addProperty("cid", cid);
        g.addProperty("saleable", 1);
        JobTestSupport.SERVER.store.table("goods").insert(g);
    }

    /**
     * Runs once for the class, so both tests see these three rows in the shared store.
     */
    @BeforeClass
    public static void server() {
        sell("商标注册加急", 800, "3_0_0");
        sell("国际商标注册", 3000, "3_0_1");
        sell("兼职人才招聘", 100, "7_0_1");
    }

    /** The next screen the app started (the system's permission requests are skipped). */
    static Intent started(android.app.Activity a) {
        // Intents with no component are discarded on the way; the first explicit one is returned,
        // or null when the queue runs out.
        Intent i;
        do {
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    @Test
    public void tileListsItsCategoryAndFilterNarrowsByPrice() {
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).put("agree_service", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_intellectual_property).performClick();
        Intent opened = started(main);
        IntellectualPropertyActivity screen =
                Robolectric.buildActivity(IntellectualPropertyActivity.class, opened).setup().get();
        RecyclerView goods = screen.findViewById(R.id.goods_rv);
        // The count of 2 is the two 3_0_ goods; the 7_0_1 row must stay out.
        JobTestSupport.waitUntil(() -> goods.getAdapter().getItemCount() == 2);

        screen.findViewById(R.id.llFilter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.etPriceStar)).setText("2000");
        filter.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请输入合理的价格范围", ShadowToast.getTextOfLatestToast());

        ((EditText) filter.findViewById(R.id.etPriceEnd)).setText("5000");
        filter.findViewById(R.id.tvConfirm).performClick();
        // The range 2000 to 5000 keeps only the 3000 item; the 800 one drops out.
        JobTestSupport.waitUntil(() -> goods.getAdapter().getItemCount() == 1);
    }

    @Test
    public void trademarkCancellationOpensItsSearch() {
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).put("agree_service", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_intellectual_property).performClick();
        IntellectualPropertyActivity screen =
                Robolectric.buildActivity(IntellectualPropertyActivity.class, started(main)).setup().get();
        // 商标服务, the first tab
        JobTestSupport.waitUntil(() -> screen.findViewById(R.id.ll_trademark_cancellation) != null);
        screen.findViewById(R.id.ll_trademark_cancellation).performClick();
        Intent search = started(screen);
        // started gives null if the tap queued nothing explicit, and this assertion reports that
        // by name.
        assertNotNull("商标撤三 opened nothing", search);
        assertEquals(SearchServiceResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("商标撤三", search.getStringExtra(SearchServiceResultActivity.SEARCH_KEY));
        // Category 3_0_6 shares the 3_0_ prefix of the goods' cids.
        assertEquals("3_0_6", search.getStringExtra(SearchServiceResultActivity.CATEGORY_INDEX));
    }
}
