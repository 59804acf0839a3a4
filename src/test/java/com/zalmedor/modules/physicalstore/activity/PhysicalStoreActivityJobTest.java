/*
 * Checks the physical-store screen: the sale list, keyword search, the filter popup's sort and
 * status choices, and that a recreated screen keeps its page fragments. The helpers open and title
 * are shared with the detail test. open goes through the home page as a user would, while the
 * recreate test builds the screen directly. Lists are read only after waitUntil sees the expected
 * adapter count.
 */
package com.zalmedor.modules.physicalstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.modules.physicalstore.fragment.PhysicalStoreFragment;
import com.zalmedor.modules.physicalstore.fragment.ShopSaleFragment;
import com.zalmedor.modules.physicalstore.fragment.ShopTransferFragment;
import com.zalmedor.modules.search.activity.SearchPageActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

/** Physical stores for sale from the home page, then searched by a keyword. */
@RunWith(AppTestRunner.class)
public class PhysicalStoreActivityJobTest {

    /**
     * Same layout pass as the online-shop helper, but reads any position and the tv_title view;
     * pos must name a laid-out child, or getChildAt returns null and the read fails.
     */
    static String title(RecyclerView rv, int pos) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return ((TextView) rv.getChildAt(pos).findViewById(R.id.tv_title)).getText().toString();
    }

    static PhysicalStoreActivity open() {
        JobTestSupport.SERVER.getClass();
        // Consent is stored before MainActivity is built, as in the other home-page tests.
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).put("agree_service", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.homeFragment.getView().findViewById(R.id.ll_bricks_and_mortar_trading).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        PhysicalStoreActivity screen = Robolectric.buildActivity(PhysicalStoreActivity.class, opened).setup().get();
        // The search box may not be in the activity's view tree right after setup, so it is polled
        // for.
        JobTestSupport.waitUntil(() -> screen.findViewById(R.id.et_search) != null);
        return screen;
    }

    @Test
    public void saleListThenSearch() {
        PhysicalStoreActivity screen = open();
        RecyclerView sale = screen.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> sale.getAdapter().getItemCount() == 2);
        // Both rows of the unfiltered list are sale listings, whose titles end in 出售.
        assertTrue(title(sale, 0).endsWith("出售") && title(sale, 1).endsWith("出售"));

        screen.findViewById(R.id.et_search).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
        SearchPageActivity page = Robolectric.buildActivity(SearchPageActivity.class, forResult.intent).setup().get();
        ((EditText) page.findViewById(R.id.et_search)).setText("海珠");
        page.findViewById(R.id.tv_search).performClick();
        // Hands the search page's result back to this screen as if the user had returned from it;
        // the list then narrows to the one 海珠 store.
        shadowOf(screen).receiveResult(forResult.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        JobTestSupport.waitUntil(() -> sale.getAdapter().getItemCount() == 1);
        assertEquals("海珠区社区底商出售", title(sale, 0));
    }

    /** The filter popup's labels send their sort and status: 租金降序 puts the dearer shop first, 暂停营业 keeps the closed one. */
    @Test
    public void saleListFilteredBySortAndStatus() {
        PhysicalStoreActivity screen = open();
        RecyclerView sale = screen.findViewById(R.id.rv);
        // The default order puts the 海珠区 shop first; this is the baseline the sort is compared
        // with.
        JobTestSupport.waitUntil(() -> sale.getAdapter().getItemCount() == 2 && title(sale, 0).startsWith("海珠区"));
        screen.findViewById(R.id.ll_filter).performClick();
        FindJobFragmentJobTest.tapInDialog("租金降序");
        FindJobFragmentJobTest.tapInDialog("提交");
        // The same two shops after sorting by rent descending, now with the 天河区 shop first.
        JobTestSupport.waitUntil(() -> sale.getAdapter().getItemCount() == 2 && title(sale, 0).startsWith("天河区"));

        // Advances the main looper's clock two seconds, running delayed tasks left by the first
        // filter round before the popup is opened again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.findViewById(R.id.ll_filter).performClick();
        FindJobFragmentJobTest.tapInDialog("暂停营业");
        FindJobFragmentJobTest.tapInDialog("提交");
        // Picking 暂停营业 and submitting leaves just the closed shop.
        JobTestSupport.waitUntil(() -> sale.getAdapter().getItemCount() == 1);
        assertEquals("海珠区社区底商出售", title(sale, 0));
    }

    /** A rebuilt screen (the device turned) keeps one sale page and one transfer page, and the sale list fills. */
    @Test
    public void recreatedScreenKeepsOneSaleAndOneTransferPage() {
        JobTestSupport.SERVER.getClass();
        ActivityController<PhysicalStoreActivity> screen = Robolectric.buildActivity(PhysicalStoreActivity.class).setup();
        JobTestSupport.waitUntil(() -> screen.get().findViewById(R.id.et_search) != null);
        JobTestSupport.quiet();
        // recreate replaces the activity, so the code after it always re-reads screen.get()
        // instead of keeping the first instance.
        screen.recreate();
        JobTestSupport.waitUntil(() -> screen.get().findViewById(R.id.et_search) != null);
        Fragment host = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PhysicalStoreFragment).findFirst().get();
        List<Fragment> pages = host.getChildFragmentManager().getFragments();
        // Exactly one of each: a page added again on recreation would make a count of 2.
        assertEquals(1, pages.stream().filter(f -> f instanceof ShopSaleFragment).count());
        assertEquals(1, pages.stream().filter(f -> f instanceof ShopTransferFragment).count());
        RecyclerView sale = screen.get().findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> sale.getAdapter().getItemCount() == 2);
    }
}
