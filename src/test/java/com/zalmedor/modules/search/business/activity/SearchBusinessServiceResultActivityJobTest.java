/*
 * Exercises the goods list opened with a businessType extra. It reaches the list from the main
 * screen's investment entry, filters it by price, narrows it with a keyword returned from
 * SearchBusinessActivity, backs out of that keyword page, and tries a pull-down refresh whose
 * request fails. Results are passed back by hand: receiveResult on the list screen's shadow gets
 * the keyword page's result code and intent. pause moves the looper clock on between taps.
 * household builds the list directly when the main-screen route is not being tested, and each test
 * logs in a different new account first.
 */
package com.zalmedor.modules.search.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rxhttp.wrapper.param.RxHttp;

/** A mall category (家用电器) lists the merchants' goods of that business type. */
@RunWith(AppTestRunner.class)
public class SearchBusinessServiceResultActivityJobTest {

    /** Taps closer than the debounce window are dropped, as on a device. */
    static void pause() {
        // idleFor moves the looper clock forward two seconds and runs whatever becomes due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The next screen the app started (the system's permission requests are skipped). */
    static Intent started(android.app.Activity a) {
        Intent i;
        do {
            // Intents are consumed from the queue, so a second call returns the next screen
            // started, or null when none is left.
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    /** The 家用电器 goods list opened with its business type, once its two goods have loaded. */
    static SearchBusinessServiceResultActivity household() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchBusinessServiceResultActivity.class)
                .putExtra("businessType", "家用电器");
        SearchBusinessServiceResultActivity screen =
                Robolectric.buildActivity(SearchBusinessServiceResultActivity.class, open).setup().get();
        // The condition checks rv for null before reading its adapter. Two rows is the count every
        // test here starts from.
        JobTestSupport.waitUntil(() -> screen.findViewById(R.id.rv) != null
                && ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        return screen;
    }

    @Test
    public void mallCategoryListsGoodsAndFiltersThem() throws Exception {
        JobTestSupport.registerAndLogin("13900001601", "abc123456");
        // The preference is set before MainActivity is built, so the screen starts with
        // agree_service already true.
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).put("agree_service", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The investment entry is tapped first; ll_household is looked up only after the wait has
        // found it.
        main.findViewById(R.id.tv_start_business_investment).performClick();
        JobTestSupport.waitUntil(() -> main.findViewById(R.id.ll_household) != null);
        main.findViewById(R.id.ll_household).performClick();
        Intent opened = started(main);

        SearchBusinessServiceResultActivity screen =
                Robolectric.buildActivity(SearchBusinessServiceResultActivity.class, opened).setup().get();
        // The title shows the businessType carried by the intent the household tile started.
        assertEquals("家用电器", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        JobTestSupport.waitUntil(() -> screen.findViewById(R.id.rv) != null
                && ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        RecyclerView rv = screen.findViewById(R.id.rv);

        // Price filter 2000-3000 reloads from page 1: only the 2599 air conditioner is left.
        pause();
        screen.findViewById(R.id.ll_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.etPriceStar)).setText("2000");
        ((EditText) filter.findViewById(R.id.etPriceEnd)).setText("3000");
        filter.findViewById(R.id.tvConfirm).performClick();
        // One of the two rows is priced inside 2000-3000. Waiting for exactly one also shows that
        // the list was replaced, not added to.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);

        // The search box opens the keyword page; an empty keyword is refused, a keyword comes back.
        pause();
        // Tapping the search box does not edit in place; it starts the keyword page, whose intent
        // is read next.
        screen.findViewById(R.id.et_search).performClick();
        Intent ask = started(screen);
        assertNotNull(ask);
        SearchBusinessActivity search = Robolectric.buildActivity(SearchBusinessActivity.class, ask).setup().get();
        // Tapped before any text is typed, so the empty-keyword toast is expected.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索信息", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("洗衣机");
        // Without this pause the second tap would fall inside the debounce window of the first and
        // be dropped.
        pause();
        search.findViewById(R.id.tv_search).performClick();
        // Robolectric does not pass one activity's result to another by itself. receiveResult
        // delivers the keyword page's result code and intent as the answer to the ask request.
        shadowOf(screen).receiveResult(ask, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // 洗衣机 (1999) is outside the price filter still in force.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void backingOutOfTheKeywordPageKeepsTheKeyword() throws Exception {
        JobTestSupport.registerAndLogin("13900001602", "abc123456");
        SearchBusinessServiceResultActivity screen = household();
        RecyclerView rv = screen.findViewById(R.id.rv);
        pause();
        screen.findViewById(R.id.et_search).performClick();
        Intent ask = started(screen);
        SearchBusinessActivity search = Robolectric.buildActivity(SearchBusinessActivity.class, ask).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("洗衣机");
        search.findViewById(R.id.tv_search).performClick();
        shadowOf(screen).receiveResult(ask, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // With no price filter, the keyword leaves one of the two household rows.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);

        // The keyword page is opened again and left with back: nothing comes back.
        pause();
        screen.findViewById(R.id.et_search).performClick();
        // The keyword page is never built; RESULT_CANCELED with a null intent is delivered for its
        // request, as pressing back would give.
        shadowOf(screen).receiveResult(started(screen), Activity.RESULT_CANCELED, null);
        JobTestSupport.quiet();
        // Both the kept keyword and the row count of one show that a cancelled result changes
        // neither the box nor the list.
        assertEquals("洗衣机", ((EditText) screen.findViewById(R.id.et_search)).getText().toString());
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    /** A pull-down refresh that fails ends, so the list can be pulled again. */
    @Test
    public void failedRefreshEnds() throws Exception {
        JobTestSupport.registerAndLogin("13900001603", "abc123456");
        SearchBusinessServiceResultActivity screen = household();
        // The list's direct parent is cast to SmartRefreshLayout, so this depends on rv sitting
        // right inside it.
        SmartRefreshLayout srf = (SmartRefreshLayout) screen.findViewById(R.id.rv).getParent();

        // The backend can't be reached while the list is pulled down.
        int closed;
        // Binding port 0 lets the system pick a free port. Closing the socket when the try ends
        // leaves a port number that nothing should be listening on.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Only the port in the base URL is swapped, so requests go to the same host but fail to
        // connect.
        RxHttp.setDomain(JobTestSupport.SERVER.baseUrl().replace(":" + JobTestSupport.SERVER.port(), ":" + closed));
        try {
            srf.autoRefresh();
            pause();
            JobTestSupport.quiet();
        } finally {
            // The finally block restores the domain even if the refresh throws, because setDomain
            // changes the setting RxHttp uses for all later requests.
            RxHttp.setDomain(JobTestSupport.SERVER.baseUrl());
        }
        pause();
        // Once the failure is handled the layout must be back at None; a state stuck in refreshing
        // would block another pull.
        assertEquals(RefreshState.None, srf.getState());
    }
}
