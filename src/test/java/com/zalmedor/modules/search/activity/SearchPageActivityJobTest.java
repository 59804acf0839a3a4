package com.zalmedor.modules.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.db.RecordsDao;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.view.flowlayout.TagFlowLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The generic search page hands a keyword back and keeps it in its history. */
@RunWith(AppTestRunner.class)
public class SearchPageActivityJobTest {

    /** The next screen the app started (the system's permission requests are skipped). */
    static Intent started(android.app.Activity a) {
        Intent i;
        do {
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    @Test
    public void keywordComesBackAndStaysInHistory() {
        JobTestSupport.SERVER.getClass();
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // As the physical-store list's search box opens it.
        SearchPageActivity.Companion.start(host, RecordsDao.SEARCH_PHYSICAL_STORE, "输入关键词查询您需要的网店");
        Intent opened = started(host);

        SearchPageActivity page = Robolectric.buildActivity(SearchPageActivity.class, opened).setup().get();
        page.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_search)).setText("奶茶店");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        page.findViewById(R.id.tv_search).performClick();
        assertTrue(page.isFinishing());
        assertEquals("奶茶店", shadowOf(page).getResultIntent().getStringExtra("key"));

        // Opened again: the keyword is in the history; the expand arrow keeps it; a tap returns it.
        SearchPageActivity again = Robolectric.buildActivity(SearchPageActivity.class, opened).setup().get();
        TagFlowLayout tags = again.findViewById(R.id.tf);
        JobTestSupport.waitUntil(() -> tags.getChildCount() == 1);
        again.findViewById(R.id.iv_arrow).performClick();
        assertEquals(1, tags.getChildCount());
        tags.getChildAt(0).performClick();
        assertEquals("奶茶店", shadowOf(again).getResultIntent().getStringExtra("key"));
    }
}
