package com.zalmedor.modules.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.server.J;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The home page's banner, news ticker and recommended goods. */
@RunWith(AppTestRunner.class)
public class HomeFragmentJobTest {

    @BeforeClass
    public static void server() {
        // A service on sale in the platform shop, under 工商注册 as the publishing screen writes it.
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

    /** Goods on sale of the 企业服务 page (services: no mall business type) or of the mall page. */
    private static int onSale(boolean mall) {
        return JobTestSupport.SERVER.store.table("goods").where(g -> J.i(g, "saleable") == 1
                && J.s(g, "businessType", "").isEmpty() != mall).size();
    }

    private static List<String> titles(RecyclerView goods) {
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 5000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < goods.getChildCount(); i++) {
            out.add(((TextView) goods.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }

    @Test
    public void homeShowsTickerAndRecommendedGoods() {
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).put("agree_service", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = main.homeFragment;
        RecyclerView goods = home.getView().findViewById(R.id.rv_goods);
        // 企业服务 (businessType 1): the services on sale, one page of at most 20.
        JobTestSupport.waitUntil(() -> goods.getAdapter().getItemCount() == Math.min(20, onSale(false)));
        // 创业投资 turns to the mall page (businessType 2): the goods of the mall's business types.
        home.getView().findViewById(R.id.tv_start_business_investment).performClick();
        JobTestSupport.waitUntil(() -> goods.getAdapter().getItemCount() == onSale(true)
                && titles(goods).contains("变频空调 1.5匹 新一级能效"));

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
