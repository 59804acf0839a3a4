/*
 * Runs the contact-a-recruiter screen end to end. A recruiter and a position are created on the
 * test server, and the seeker logs in with IM enabled and registers a resume.
 * FindJobContactActivity is then opened with a RecommendPositionItem extra built the way a list
 * row would build it. The test checks three actions in order: a text message lands last in the
 * local IM store under the recruiter's phone, the resume goes out as an IM file and as a delivery
 * row with source 2, and collecting creates a favorite row. Each step reads state left by the one
 * before it.
 */
package com.zalmedor.modules.findjob.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.findjob.activity.PositionDetailActivityJobTest.mainWithIm;
import static com.zalmedor.modules.findjob.activity.PositionDetailActivityJobTest.resume;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.position;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.recruiter;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tencent.imsdk.IMLocalStore;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.entity.RecommendPositionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Contact a recruiter from a position: chat, send the resume (source 2), collect the position. */
@RunWith(AppTestRunner.class)
public class FindJobContactActivityJobTest {

    @Test
    public void chatsSendsTheResumeAndCollects() throws Exception {
        String token = recruiter("13760002031", "小店科技沟通");
        String pid = position(token, "量子沟通工程师", "8K-15K-13薪", "互联网/IT");
        // The recruiter and company ids are read back from the stored position row, so the item
        // carries exactly the ids the server holds for this position.
        String recruiterId = JobTestSupport.SERVER.store.table("position").get(pid).get("accountId").getAsString();
        String companyId = JobTestSupport.SERVER.store.table("position").get(pid).get("companyId").getAsString();
        // mainWithIm runs before loginAs so that the login also signs in to IM. Without it, the
        // IMLocalStore reads below would find no messages.
        mainWithIm();
        String uid = loginAs("13760002032");
        resume("cv2032.pdf");
        // the row of the recommended list hands its position on, as RecommendPositionAdapter does
        RecommendPositionItem item = new RecommendPositionItem(recruiterId, companyId, "小店科技沟通", "本科及以上", "1-3年",
                "http://image.upload.example/logo.png", "13760002031", pid, "量子沟通工程师", "8K-15K-13薪", "广东省-深圳市-南山区-科技园1号");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FindJobContactActivity.class)
                .putExtra(FindJobContactActivity.POSITION_INFO, item);
        FindJobContactActivity screen = Robolectric.buildActivity(FindJobContactActivity.class, open).setup().get();
        ChatLayout chat = screen.findViewById(R.id.chatLayout);
        // The chat info is filled in after setup. Its id must equal the phone passed as the item's
        // seventh argument, the recruiter's account phone.
        JobTestSupport.waitUntil(() -> chat.getChatInfo() != null);
        assertEquals("13760002031", chat.getChatInfo().getId());

        ((EditText) screen.findViewById(R.id.chat_message_input)).setText("您好，这个职位还招人吗？");
        screen.findViewById(R.id.send_btn).performClick();
        // Advances the main looper clock by 500 ms so the send completes before the store is read.
        // The newest message is the last element of the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<TIMMessage> sent = IMLocalStore.get().messages("13760002031");
        assertEquals("您好，这个职位还招人吗？", ((TIMTextElem) sent.get(sent.size() - 1).getElement(0)).getText());

        later();
        screen.findViewById(R.id.llRequestResume).performClick();
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvSendResume) != null);
        // Idling runs the dialog's pending main-thread work, so the click inside it reaches a
        // laid-out button.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSendResume).performClick();
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("delivery").first(d -> uid.equals(d.get("accountId").getAsString())) != null);
        JsonObject delivery = JobTestSupport.SERVER.store.table("delivery").first(d -> uid.equals(d.get("accountId").getAsString()));
        // Source 2 marks a delivery sent from this contact screen. The detail-screen test expects
        // 1 and the invitation test expects 3 for the same table.
        assertEquals(2, delivery.get("source").getAsInt());
        List<TIMMessage> all = IMLocalStore.get().messages("13760002031");
        assertEquals("cv2032.pdf", ((TIMFileElem) all.get(all.size() - 1).getElement(0)).getFileName());

        later();
        screen.findViewById(R.id.llCollectPosition).performClick();
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("positionFavorite")
                .first(f -> uid.equals(f.get("accountId").getAsString()) && pid.equals(f.get("positionId").getAsString())) != null);
        // Collecting the position leaves the chat view visible.
        assertEquals(View.VISIBLE, chat.getVisibility());
    }
}
