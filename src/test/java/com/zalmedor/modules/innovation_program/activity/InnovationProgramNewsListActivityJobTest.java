/*
 * Covers the programme news: the news tab on the programme home, a keyword search that opens the
 * news list, and one article's detail. The tab's RecyclerView is found inside the
 * InnovationProgramNewsFragment held by the home's fragment manager. It must list every row of the
 * programNews table. The search for 选址 must yield a single item, whose detail shows its title and
 * author. Tapping collect on that detail shows a toast.
 */
package com.zalmedor.modules.innovation_program.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.innovation_program.fragment.InnovationProgramNewsFragment;
import com.zalmedor.modules.search.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The programme news tab, a news search, and a news item (its collect only toasts). */
@RunWith(AppTestRunner.class)
public class InnovationProgramNewsListActivityJobTest {

    @Test
    public void newsTabSearchAndItem() {
        // Reading the static SERVER field forces the test server's class initialization before the
        // home screen loads.
        JobTestSupport.SERVER.getClass();
        InnovationProgramActivity home = Robolectric.buildActivity(InnovationProgramActivity.class).setup().get();
        home.findViewById(R.id.ll_news).performClick();
        int seeded = JobTestSupport.SERVER.store.table("programNews").all().size();
        // findFirst().get() throws NoSuchElementException if no news fragment is attached after
        // the tab click.
        RecyclerView tab = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InnovationProgramNewsFragment).findFirst().get().getView().findViewById(R.id.rv);
        // The adapter may still be null when polling starts, hence the null check before the
        // count.
        JobTestSupport.waitUntil(() -> tab.getAdapter() != null && tab.getAdapter().getItemCount() == seeded);

        DemandDetailActivityJobTest.later();
        home.findViewById(R.id.iv_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                DemandDetailActivityJobTest.started(home, SearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("选址");
        DemandDetailActivityJobTest.later();
        search.findViewById(R.id.tv_search).performClick();
        InnovationProgramNewsListActivity found = Robolectric.buildActivity(InnovationProgramNewsListActivity.class,
                DemandDetailActivityJobTest.started(search, InnovationProgramNewsListActivity.class)).setup().get();
        RecyclerView list = found.findViewById(R.id.rv);
        // Exactly one seeded news item matches the keyword.
        JobTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        DemandDetailActivityJobTest.later();
        DemandDetailActivityJobTest.row(list, 0).findViewById(R.id.item).performClick();

        InnovationNewsDetailActivity item = Robolectric.buildActivity(InnovationNewsDetailActivity.class,
                DemandDetailActivityJobTest.started(found, InnovationNewsDetailActivity.class)).setup().get();
        // The title and author shown must be those of the article found by the search.
        assertEquals("教育培训加盟的选址要点", ((TextView) item.findViewById(R.id.tv_content_title)).getText().toString());
        assertEquals("招商资讯", ((TextView) item.findViewById(R.id.tv_author)).getText().toString());
        DemandDetailActivityJobTest.later();
        item.findViewById(R.id.bt_collect).performClick();
        // The toast is read right after the click with no wait, so it must be shown during the
        // click itself.
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
    }
}
