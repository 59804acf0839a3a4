/*
 * Drives the online-shop flow from a platform tile to a keyword search kept within that platform.
 * The tile click on ShopActivity yields the intent that opens SearchDemandFilterActivity, and its
 * list must fill before the search box is tapped. The box starts SearchPageActivity for a result,
 * that page's result is handed back by hand, and the same RecyclerView is then expected to empty.
 */
package com.zalmedor.modules.onlineshop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.search.activity.SearchPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Online-shop listings of one platform (the 淘宝 tile), then a keyword searched within it. */
@RunWith(AppTestRunner.class)
public class SearchDemandFilterActivityJobTest {

    @Test
    public void platformTileThenKeyword() {
        // Only reads the SERVER field, so JobTestSupport's static initialisation has run before
        // any screen is built; the getClass() result is thrown away.
        JobTestSupport.SERVER.getClass();
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        shop.findViewById(R.id.ll_taobao).performClick();
        Intent opened = shadowOf(shop).getNextStartedActivity();
        SearchDemandFilterActivity screen = Robolectric.buildActivity(SearchDemandFilterActivity.class, opened)
                .setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals("三钻女装C店转让，老店信誉好", ShopActivityJobTest.firstTitle(rv));

        // Tapping the box opens a separate search page for a result instead of taking typed text
        // in place.
        screen.findViewById(R.id.et_search).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
        SearchPageActivity page = Robolectric.buildActivity(SearchPageActivity.class, forResult.intent).setup().get();
        ((EditText) page.findViewById(R.id.et_search)).setText("数码");
        page.findViewById(R.id.tv_search).performClick();
        shadowOf(screen).receiveResult(forResult.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The keyword is searched within the platform: the only 数码 shop is on 京东.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 0);
    }
}
