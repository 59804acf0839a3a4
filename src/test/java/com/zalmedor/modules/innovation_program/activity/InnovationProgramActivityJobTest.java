/*
 * Logs in, opens the programme home and waits until its list holds one row per programme in the
 * server's program table. It then taps the first row. The detail intent must carry the title that
 * the table stores under the row's item_id. Helpers from DemandDetailActivityJobTest do the login,
 * the row lookup and the search for the started intent.
 */
package com.zalmedor.modules.innovation_program.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The programme home lists the seeded programmes; a row opens its detail. */
@RunWith(AppTestRunner.class)
public class InnovationProgramActivityJobTest {

    @Test
    public void homeListsProgrammesAndOpensOne() throws Exception {
        DemandDetailActivityJobTest.loginAs("13900009501");
        InnovationProgramActivity home = Robolectric.buildActivity(InnovationProgramActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv);
        int seeded = JobTestSupport.SERVER.store.table("program").all().size();
        JobTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == seeded);
        DemandDetailActivityJobTest.later();
        DemandDetailActivityJobTest.row(list, 0).findViewById(R.id.item).performClick();
        Intent next = DemandDetailActivityJobTest.started(home, InnovationProgramDetailActivity.class);
        String id = next.getStringExtra("item_id");
        // The title is looked up by the passed id, so the tapped row and the intent's two extras
        // must agree.
        assertEquals(JobTestSupport.SERVER.store.table("program").get(id).get("title").getAsString(), next.getStringExtra("title"));
    }
}
