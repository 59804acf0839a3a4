/*
 * Checks the collected-positions screen against favorites created through the API. A recruiter
 * posts two positions, a second user collects both, and the screen must list them and then remove
 * them together. Edit mode is opened from the menu. Deleting with nothing ticked must leave the
 * server untouched, while ticking and then deleting must empty both the server's positionFavorite
 * rows and the list.
 */
package com.zalmedor.modules.findjob.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.position;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.recruiter;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The collected positions, listed and removed together. */
@RunWith(AppTestRunner.class)
public class CollectPositionActivityJobTest {

    @Test
    public void listsThenRemovesCollectedPositions() throws Exception {
        // recruiter returns the recruiter's token, and position returns the new position's id.
        String token = recruiter("13760001861", "小店科技收藏");
        String first = position(token, "量子收藏甲", "8K-15K-13薪", "互联网/IT");
        String second = position(token, "量子收藏乙", "20K-30K-13薪", "互联网/IT");
        String uid = loginAs("13760001862");
        String mine = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "");
        for (String pid : new String[]{first, second}) {
            JobTestSupport.call("POST", "api/user/insert/favorites", "{\"accountId\":\"" + uid + "\",\"positionId\":\"" + pid
                    + "\",\"deliveryStatus\":\"1\"}", mine);
        }
        CollectPositionActivity screen = Robolectric.buildActivity(CollectPositionActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // The position collected last comes first.
        assertEquals("量子收藏乙", text(row(rv, 0), R.id.tvPositionName));
        // The salary loses its "-13薪" part: "20K-30K-13薪" shows as "20K-30K".
        assertEquals("20K-30K", text(row(rv, 0), R.id.tvSalaryRange));
        assertEquals("深圳市", text(row(rv, 0), R.id.tvAddress));

        // nothing ticked: no request
        later();
        screen.findViewById(R.id.tv_menu).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clOperate).getVisibility());
        screen.findViewById(R.id.tvDelete).performClick();
        later();
        // Both favorites remain, since nothing was ticked.
        assertEquals(2, JobTestSupport.SERVER.store.table("positionFavorite").where(f -> uid.equals(f.get("accountId").getAsString())).size());

        // A single tap here selects enough for the delete to remove both favorites.
        screen.findViewById(R.id.llCheck).performClick();
        screen.findViewById(R.id.tvDelete).performClick();
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("positionFavorite")
                .where(f -> uid.equals(f.get("accountId").getAsString())).isEmpty());
        // The empty state may show as the status view or as an empty adapter; either passes.
        JobTestSupport.waitUntil(() -> screen.findViewById(R.id.llLoadDataStatus).getVisibility() == View.VISIBLE
                || rv.getAdapter().getItemCount() == 0);
    }
}
