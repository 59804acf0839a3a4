/*
 * Covers ReceiveInviteActivity. The recruiter invites the seeker to two positions and deletes the
 * second, so only the first is listed. Answering it sends the resume as an IM file to the
 * recruiter and as a delivery row with source 3. Edit-mode deletion then removes the listed
 * invitation from the server.
 */
package com.zalmedor.modules.findjob.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.findjob.activity.PositionDetailActivityJobTest.mainWithIm;
import static com.zalmedor.modules.findjob.activity.PositionDetailActivityJobTest.resume;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.position;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.recruiter;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.imsdk.IMLocalStore;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** An interview invitation: answer it with a resume (to the inviter in IM, then the server), then remove it. */
@RunWith(AppTestRunner.class)
public class ReceiveInviteActivityJobTest {

    @Test
    public void answersWithAResumeThenRemoves() throws Exception {
        String token = recruiter("13760001881", "小店科技邀请");
        String pid = position(token, "量子邀请工程师", "8K-15K-13薪", "互联网/IT");
        mainWithIm();
        String uid = loginAs("13760001882");
        resume("cv1882.pdf");
        // The invitation is posted with the recruiter's token, the recruiter's phone, and the
        // seeker's uid as inviteId.
        JobTestSupport.call("POST", "api/user/addReceivedInvitation", "{\"accountPhone\":\"13760001881\",\"inviteId\":\"" + uid
                + "\",\"positionId\":\"" + pid + "\"}", token);
        // An invitation to a position the recruiter then deletes is not listed.
        String gone = position(token, "量子邀请已删", "8K-15K", "互联网/IT");
        JobTestSupport.call("POST", "api/user/addReceivedInvitation", "{\"accountPhone\":\"13760001881\",\"inviteId\":\"" + uid
                + "\",\"positionId\":\"" + gone + "\"}", token);
        // The position is deleted after it was invited to, so its invitation row stays but must
        // not be listed.
        JobTestSupport.call("DELETE", "api/user/delPosition?ids=" + gone, null, token);

        ReceiveInviteActivity screen = Robolectric.buildActivity(ReceiveInviteActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // Only the invitation to the surviving position is listed.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("量子邀请工程师", text(row(rv, 0), R.id.tvPositionName));
        assertEquals("小店科技邀请", text(row(rv, 0), R.id.tvCompanyName));

        later();
        row(rv, 0).findViewById(R.id.tvSendResume).performClick();
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvSendResume) != null);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSendResume).performClick();
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("delivery").first(d -> uid.equals(d.get("accountId").getAsString())) != null);
        JsonObject delivery = JobTestSupport.SERVER.store.table("delivery").first(d -> uid.equals(d.get("accountId").getAsString()));
        // Source 3 marks a delivery answering an invitation; the detail screen uses 1 and the
        // contact screen uses 2.
        assertEquals(3, delivery.get("source").getAsInt());
        List<TIMMessage> sent = IMLocalStore.get().messages("13760001881");
        assertEquals("cv1882.pdf", ((TIMFileElem) sent.get(sent.size() - 1).getElement(0)).getFileName());

        later();
        // These three clicks enter edit mode, select all, and delete.
        screen.findViewById(R.id.tvOperation).performClick();
        screen.findViewById(R.id.llCheck).performClick();
        screen.findViewById(R.id.tvDelete).performClick();
        // The wait excludes the invitation to the deleted position. It was never listed, so it is
        // never selected, and it stays on the server.
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("invitation")
                .where(i -> uid.equals(i.get("inviteId").getAsString()) && !gone.equals(i.get("positionId").getAsString())).isEmpty());
    }
}
