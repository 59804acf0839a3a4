/*
 * Covers the seeker's list of deliveries. Three deliveries are posted straight to the API, one of
 * their positions is deleted, and MyDeliverActivity must then list only the other two. The test
 * checks the default order, the reversed order after the flashback toggle, and that edit-mode
 * deletion marks rows as deleted on the seeker's side while the recruiter's flag stays unset.
 */
package com.zalmedor.modules.findjob.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.position;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.recruiter;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.text;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** My deliveries, oldest or newest first, removed from my side only; none to a deleted position. */
@RunWith(AppTestRunner.class)
public class MyDeliverActivityJobTest {

    @Test
    public void listsSortsAndRemovesDeliveries() throws Exception {
        String token = recruiter("13760001871", "小店科技投递");
        String first = position(token, "量子投递甲", "8K-15K-13薪", "互联网/IT");
        String second = position(token, "量子投递乙", "20K-30K-13薪", "互联网/IT");
        String gone = position(token, "量子投递丙", "10K-12K", "互联网/IT");
        String uid = loginAs("13760001872");
        // This is the token saved by loginAs, so the deliveries below are posted as the seeker
        // rather than as the recruiter.
        String mine = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "");
        // Each delivery carries source 1 and the same resume, which makes the position the only
        // difference between rows.
        for (String pid : new String[]{first, second, gone}) {
            JobTestSupport.call("POST", "api/user/send/resume", "{\"accountId\":\"" + uid + "\",\"positionId\":\"" + pid
                    + "\",\"resumeName\":\"cv.pdf\",\"resumeUrl\":\"http://files.example/cv.pdf\",\"source\":1}", mine);
        }
        // The recruiter deletes one of the positions: the delivery to it is not listed.
        JobTestSupport.call("DELETE", "api/user/delPosition?ids=" + gone, null, token);
        MyDeliverActivity screen = Robolectric.buildActivity(MyDeliverActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // Two rows are expected: three posted minus the deleted one. Before any toggle, the
        // first-created position is on top.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("量子投递甲", text(row(rv, 0), R.id.tvPositionName));
        assertEquals("小店科技投递", text(row(rv, 0), R.id.tvCompanyName));
        later();
        // The flashback toggle reverses to newest first. The second position comes first because
        // the third was deleted and is not listed.
        screen.findViewById(R.id.llFlashback).performClick();
        JobTestSupport.waitUntil(() -> "量子投递乙".equals(text(row(rv, 0), R.id.tvPositionName)));

        later();
        // These three clicks enter edit mode, select all, and delete.
        screen.findViewById(R.id.tvOperation).performClick();
        screen.findViewById(R.id.llCheck).performClick();
        screen.findViewById(R.id.tvDelete).performClick();
        // The filter excludes the delivery to the deleted position; it is never listed, so it is
        // never selected or marked.
        List<JsonObject> mineSent = JobTestSupport.SERVER.store.table("delivery").where(d -> uid.equals(d.get("accountId").getAsString())
                && !gone.equals(d.get("positionId").getAsString()));
        JobTestSupport.waitUntil(() -> mineSent.stream().allMatch(d -> d.get("seekerDel").getAsInt() == 1));
        // the recruiter still has them
        assertEquals(0, mineSent.get(0).get("recruiterDel").getAsInt());
    }
}
