/*
 * Runs keyword search from the home page's search entry through to the results screen and back to
 * the stored history. The first test seeds one goods row in the test server's store, checks the
 * empty-keyword toast, and builds a second SearchActivity from the same intent to see the history
 * tag and reuse it. The second test sends Enter as separate key-down and key-up events and checks
 * that only one results screen starts.
 */
package com.zalmedor.modules.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Keyword search from the home page, with the local search history. */
@RunWith(AppTestRunner.class)
public class SearchActivityJobTest {

    /** The next screen the app started (the system's permission requests are skipped). */
    static Intent started(android.app.Activity a) {
        // Keeps removing intents until one names a component; intents without one are dropped, and
        // null comes back once the queue is empty.
        Intent i;
        do {
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    @Test
    public void keywordSearchShowsGoodsAndIsKeptInHistory() {
        JsonObject g = new JsonObject();
        g.addProperty("storeId", 1);
        g.addProperty("title", "软件著作权登记加急");
        g.addProperty("price", 1200);
        g.addProperty("images", "[]");
        g.addProperty("cid", "3_2_0");
        g.addProperty("saleable", 1);
        // The title contains the keyword 著作权登记 typed later, so exactly one goods row matches it.
        JobTestSupport.SERVER.store.table("goods").insert(g);
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).put("agree_service", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.search).performClick();
        Intent opened = started(main);

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, opened).setup().get();
        search.findViewById(R.id.tv_search).performClick();
        // An empty box is refused with a toast.
        assertEquals("请输入您要搜索的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("著作权登记");
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ends the tap debounce
        search.findViewById(R.id.tv_search).performClick();
        Intent results = started(search);
        SearchServiceResultActivity list =
                Robolectric.buildActivity(SearchServiceResultActivity.class, results).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);

        // Coming back to the search page, the keyword is in the history; expanding keeps it.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, opened).setup().get();
        // The one saved keyword is polled for as the single child of the tag layout.
        TagFlowLayout tags = again.findViewById(R.id.tf);
        JobTestSupport.waitUntil(() -> tags.getChildCount() == 1);
        again.findViewById(R.id.iv_arrow).performClick();
        // Expanding the history neither drops nor repeats the tag, and the history content stays
        // visible.
        assertEquals(1, tags.getChildCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_search_history_content).getVisibility());
        tags.getChildAt(0).performClick();
        // Tapping the tag starts a results screen with the keyword under SEARCH_KEY.
        assertEquals("著作权登记", started(again)
                .getStringExtra(SearchServiceResultActivity.SEARCH_KEY));
    }

    /** A keyboard's Enter key sends a key down and a key up; the search runs once. */
    @Test
    public void keyboardEnterSearchesOnce() {
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).put("agree_service", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started(main)).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("著作权登记");
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled after each event so any search posted by either one has run before
        // the checks.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SearchServiceResultActivity.class.getName(), started(search).getComponent().getClassName());
        // A second search would have left another intent; null shows the queue is empty.
        assertNull(started(search));
    }
}
