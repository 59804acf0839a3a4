/*
 * Checks the recruiter's list of visits to their positions. A seeker records visits to two
 * positions through the API, and the recruiter then deletes one of those positions. The screen
 * must list only the visit to the surviving position. That row is then used to open the position
 * detail and the contact screen, and finally the visit is removed with the select-all and delete
 * controls.
 */
package com.zalmedor.modules.findtalent.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.started;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.tokenOf;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.myCompany;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.position;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.entity.RecommendPositionItem;
import com.zalmedor.modules.findjob.activity.PositionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Who looked at my positions: the visit, its position, a chat, removal; none of a deleted position. */
@RunWith(AppTestRunner.class)
public class PositionInteractionActivityJobTest {

    @Test
    public void listsOpensAndRemovesVisits() throws Exception {
        // The seeker's token lets the visits be posted as the seeker while the recruiter stays
        // logged in on the device.
        String seeker = tokenOf("13760001991");
        loginAs("13760001992");
        String recruiter = myCompany("小店科技互动");
        String pid = position(recruiter, "量子互动工程师", "8K-15K-13薪", "互联网/IT");
        String gone = position(recruiter, "量子互动顾问", "6K-8K", "互联网/IT");
        for (String visited : new String[]{pid, gone}) {
            // Each visit carries the seeker's phone and an empty name; the phone is what the chat
            // button later passes on.
            JobTestSupport.call("POST", "api/user/add/positionInteractive", "{\"positionId\":\"" + visited
                    + "\",\"accountName\":\"\",\"accountPhone\":\"13760001991\"}", seeker);
        }
        // The recruiter deletes one of the visited positions: its visit is not listed.
        JobTestSupport.call("DELETE", "api/user/delPosition?ids=" + gone, null, recruiter);

        PositionInteractionActivity screen = Robolectric.buildActivity(PositionInteractionActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // A count of one, not two, shows that the visit to the deleted position is left out.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("量子互动工程师", text(row(rv, 0), R.id.tvPositionName));
        assertEquals("深圳市", text(row(rv, 0), R.id.tvAddress));

        later();
        row(rv, 0).findViewById(R.id.llItem).performClick();
        // A row tap opens the position detail for the visited position's id.
        assertEquals(pid, started(screen, PositionDetailActivity.class).getStringExtra(PositionDetailActivity.POSITION_ID));
        later();
        row(rv, 0).findViewById(R.id.tvChat).performClick();
        Intent chat = started(screen, FindTalentContactActivity.class);
        // The chat button hands the visitor on as a RecommendPositionItem whose phone is the
        // accountPhone posted above.
        RecommendPositionItem who = chat.getParcelableExtra(FindTalentContactActivity.POSITION_INFO);
        assertEquals("13760001991", who.getPhone());

        later();
        // Operation turns on selection, the check box selects the only row, and delete removes it.
        // The test passes once no positionInteractive row for pid remains.
        screen.findViewById(R.id.tvOperation).performClick();
        screen.findViewById(R.id.llCheck).performClick();
        screen.findViewById(R.id.tvDelete).performClick();
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("positionInteractive")
                .where(x -> pid.equals(x.get("positionId").getAsString())).isEmpty());
    }
}
