/*
 * Reports a post from the recommend feed's row menu through the feedback form, as an account other
 * than its author. Submitting with no reason ticked must be refused. Ticking 广告软文 and adding text
 * must create a report row in SERVER.store tied to the post, after which the form finishes with a
 * toast.
 */
package com.zalmedor.modules.business_circle.activity;

import static com.zalmedor.JobTestSupport.SERVER;
import static com.zalmedor.JobTestSupport.waitUntil;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.fragment;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.openCircle;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.publishAs;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.row;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.tap;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.modules.business_circle.fragment.RecommendFragment;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Report a post from the feed's row menu; nothing ticked is refused, a ticked reason is sent. */
@RunWith(AppTestRunner.class)
public class FeedbackActivityJobTest {

    @Test
    public void reportWithAReasonIsSent() throws Exception {
        publishAs("13780000401", "举报的动态");
        // The post's id is found by its text so that the report's reportId can be compared with
        // it.
        String post = SERVER.store.table("article").first(a -> a.has("context") && "举报的动态".equals(a.get("context").getAsString())).get("id").getAsString();
        String me = loginAs("13780000402");
        MainActivity main = openCircle();
        RecyclerView rv = fragment(main, RecommendFragment.class).getView().findViewById(R.id.rvRecommend);
        // The row's more-operation icon opens a dialog whose cl_feedback entry starts the form.
        tap(row(rv, "举报的动态").findViewById(R.id.ivMoreOperation));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cl_feedback));
        Activity form = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        tap(form.findViewById(R.id.btComplete));
        assertEquals("请选择您要举报的内容", ShadowToast.getTextOfLatestToast());
        // The reason is chosen by tapping its label wherever it sits in the form's view tree.
        DemandDetailActivityJobTest.tapText(form.getWindow().getDecorView(), "广告软文");
        ((EditText) form.findViewById(R.id.etProblem)).setText("是广告");
        tap(form.findViewById(R.id.btComplete));
        // Waits for this account's report, then checks that it points at the post, keeps the typed
        // text in context and names the ticked reason in checkContext.
        waitUntil(() -> SERVER.store.table("report").first(r -> r.get("accountId").getAsString().equals(me)) != null);
        JsonObject report = SERVER.store.table("report").first(r -> r.get("accountId").getAsString().equals(me));
        assertEquals(post, report.get("reportId").getAsString());
        assertEquals("是广告", report.get("context").getAsString());
        // contains lets checkContext hold other text around the label, and the assertion message
        // shows the actual value.
        assertTrue(report.get("checkContext").getAsString(), report.get("checkContext").getAsString().contains("广告软文"));
        // Waits for the form to finish, then checks its toast.
        waitUntil(form::isFinishing);
        assertEquals("已反馈", ShadowToast.getTextOfLatestToast());
    }
}
