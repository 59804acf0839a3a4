package com.zalmedor.modules.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The financing news list (from the home page's "more") and an article's detail. */
@RunWith(AppTestRunner.class)
public class InformationListActivityJobTest {

    /** The next screen the app started (the system's permission requests are skipped). */
    static Intent started(android.app.Activity a) {
        Intent i;
        do {
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    @Test
    public void listShowsTheNewsAndOpensAnArticle() {
        int news = JobTestSupport.SERVER.store.table("news").all().size();
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).put("agree_service", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The "more" beside the news ticker (the mall page has an ll_more of its own).
        ((android.view.View) main.findViewById(R.id.tv_banner).getParent()).findViewById(R.id.ll_more).performClick();
        Intent opened = started(main);
        InformationListActivity list = Robolectric.buildActivity(InformationListActivity.class, opened).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == news);

        // All the news fit on page 1, so loading more says there is no more.
        ((SmartRefreshLayout) list.findViewById(R.id.srf)).autoLoadMore();
        JobTestSupport.waitUntil(() -> "没有更多资讯啦~".equals(ShadowToast.getTextOfLatestToast()));

        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        rv.getChildAt(0).performClick();
        Intent detail = started(list);
        assertEquals(1, detail.getIntExtra(InformationDetailActivity.FROM_PAGE, -1));
        InformationDetailActivity page = Robolectric.buildActivity(InformationDetailActivity.class, detail).setup().get();
        assertEquals(false, page.isFinishing());
    }
}
