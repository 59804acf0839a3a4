/*
 * Opens the capital list as a logged-in user and taps the first row's image. It then builds the
 * detail screen from the intent that tap launched and waits until the detail shows the title the
 * fake server holds for that capital.
 */
package com.zalmedor.modules.findcapital.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The capital list; a row opens the capital's detail. */
@RunWith(AppTestRunner.class)
public class FindCapitalActivityJobTest {

    @Test
    public void capitalListOpensADetail() throws Exception {
        DemandDetailActivityJobTest.loginAs("13900009503");
        FindCapitalActivity screen = Robolectric.buildActivity(FindCapitalActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        DemandDetailActivityJobTest.later();
        DemandDetailActivityJobTest.row(list, 0).findViewById(R.id.iv).performClick();
        Intent next = DemandDetailActivityJobTest.started(screen, FindCapitalDetailActivity.class);

        FindCapitalDetailActivity detail = Robolectric.buildActivity(FindCapitalDetailActivity.class, next).setup().get();
        // The id travels as an int extra, -1 if absent, while the fund table is keyed by string,
        // so it is converted before the lookup.
        String id = String.valueOf(next.getIntExtra("capital_id", -1));
        String title = JobTestSupport.SERVER.store.table("fund").get(id).get("title").getAsString();
        JobTestSupport.waitUntil(() -> title.equals(((TextView) detail.findViewById(R.id.tv_find_capital_title)).getText().toString()));
    }
}
