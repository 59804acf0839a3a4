package com.zalmedor.modules.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 13: the home page's banner, news ticker and recommended goods. */
@RunWith(AppTestRunner.class)
public class HomeFragmentJobTest {

    @BeforeClass
    public static void server() {
        // Goods on sale in the platform shop under 工商注册 (first level "1", the home page's businessType 1).
        JsonObject g = new JsonObject();
        g.addProperty("storeId", 1);
        g.addProperty("title", "国内公司注册全包");
        g.addProperty("price", 699);
        g.addProperty("images", "[]");
        g.addProperty("cid", "1_0_0");
        g.addProperty("categoryName", "工商注册_公司注册_国内公司注册");
        g.addProperty("saleable", 1);
        JobTestSupport.SERVER.store.table("goods").insert(g);
    }

    @Test
    public void homeShowsTickerAndRecommendedGoods() {
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).put("agree_service", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = main.homeFragment;
        RecyclerView goods = home.getView().findViewById(R.id.rv_goods);
        JobTestSupport.waitUntil(() -> goods.getAdapter().getItemCount() > 0);
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 5000);
        boolean shown = false;
        for (int i = 0; i < goods.getChildCount(); i++) {
            shown |= "国内公司注册全包".equals(
                    ((TextView) goods.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        assertTrue(shown);

        // The ticker holds the news titles; tapping it opens that article.
        JobTestSupport.waitUntil(() -> {
            home.getView().findViewById(R.id.tv_banner).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("com.zalmedor.modules.home.activity.InformationDetailActivity",
                detail.getComponent().getClassName());
        assertEquals(0, detail.getIntExtra("from_page", -1));
    }
}
