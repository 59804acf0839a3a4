/*
 * Drives the service classification screen end to end under Robolectric. The home page's
 * more-services entry is tapped, and the intent it started is replayed into a ClassifyActivity. A
 * category title and then a service cell are tapped on that screen. The agreement flag is written
 * to shared preferences before MainActivity is built, so the home screen can be reached. started
 * drains the shadow's queue of started intents, and lay gives a RecyclerView a real size so its
 * rows exist as child views. The test checks item counts per category and the keyword and category
 * index handed to the results screen.
 */
package com.zalmedor.modules.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The full service classification: pick a category, then a service opens its goods. */
@RunWith(AppTestRunner.class)
public class ClassifyActivityJobTest {

    /**
     * Measures and lays out at a fixed 1080 by 8000 pixels; a RecyclerView has no child views
     * until it is laid out, so getChildAt would return null without this.
     */
    private static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 8000);
    }

    /** The next screen the app started (the system's permission requests are skipped). */
    static Intent started(android.app.Activity a) {
        Intent i;
        // Each call consumes one queued intent, so skipped intents without a component are gone
        // for later calls; returns null once the queue is empty.
        do {
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    @Test
    public void categoryThenServiceOpensItsResults() {
        // Reading the static SERVER field forces JobTestSupport's class initialization before any
        // screen is built.
        JobTestSupport.SERVER.getClass();
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).put("agree_service", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_more_service).performClick();
        Intent opened = started(main);
        ClassifyActivity screen = Robolectric.buildActivity(ClassifyActivity.class, opened).setup().get();

        RecyclerView titles = screen.findViewById(R.id.rvTitle);
        RecyclerView content = screen.findViewById(R.id.rvServiceContent);
        assertEquals(12, titles.getAdapter().getItemCount());
        assertEquals(4, content.getAdapter().getItemCount()); // 办公服务 first
        lay(titles);
        titles.getChildAt(2).findViewById(R.id.ll).performClick(); // 财税服务
        assertEquals(3, content.getAdapter().getItemCount());

        lay(content);
        View first = content.getChildAt(0);
        assertEquals("代理记账", ((TextView) first.findViewById(R.id.tv_second_title)).getText().toString());
        RecyclerView services = first.findViewById(R.id.rv_content);
        services.getChildAt(1).findViewById(R.id.ll_item).performClick();
        Intent result = started(screen);
        assertEquals("一般纳税人代理记账", result.getStringExtra(SearchServiceResultActivity.SEARCH_KEY));
        // The index mirrors the three positions tapped: title 2, section 0, service 1.
        assertEquals("2_0_1", result.getStringExtra(SearchServiceResultActivity.CATEGORY_INDEX));
    }
}
