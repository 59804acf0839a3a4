/*
 * Checks the workplace-topic label screen end to end. One account publishes an article with
 * atypeId 5 and a label through the test server's add endpoint. A second account logs in, opens
 * the circle tab of MainActivity and taps a label in the WorkTopicFragment's label list. The
 * intent that tap starts is built into a real WorkTopicLabelDataActivity, whose list must show the
 * seeded title. Tapping the title must start TopicDetailActivity, and tapping the row's forward
 * area must start TranspondActivity.
 */
package com.zalmedor.modules.business_circle.activity;

import static com.zalmedor.JobTestSupport.call;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.fragment;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.layout;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.openCircle;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.row;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.tap;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.tokenOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.modules.business_circle.fragment.WorkTopicFragment;
import com.zalmedor.modules.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** 职场 → a label lists its workplace topics; a row opens the topic, forward opens the form. */
@RunWith(AppTestRunner.class)
public class WorkTopicLabelDataActivityJobTest {

    @Test
    public void labelListsItsTopicsWhichOpenAndForward() throws Exception {
        // The post is published with the token of a different phone than the one logged in below,
        // so the viewer sees someone else's article.
        call("POST", "api/business/article/add", "{\"atypeId\":5,\"title\":\"加班怎么办\",\"context\":\"求助\",\"label\":\"职场求助\",\"isDraft\":0}", tokenOf("13740000301"));
        loginAs("13740000302");
        MainActivity main = openCircle();
        RecyclerView labels = fragment(main, WorkTopicFragment.class).getView().findViewById(R.id.rvLabel);
        // RecyclerView has no child views until it is measured and laid out, so getChildAt would
        // return null without this step.
        layout(labels);
        tap(labels.getChildAt(2));   // 职场求助
        // Robolectric only records started intents, so the label screen is built here from the
        // recorded intent to receive the label's extras.
        Activity screen = Robolectric.buildActivity(WorkTopicLabelDataActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rvWorkTopic);

        // row polls until a row titled with the seeded text is laid out, since the list is filled
        // by an asynchronous request.
        tap(row(rv, "加班怎么办").findViewById(R.id.tvTitle));
        Intent topic = shadowOf(screen).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        // The row is looked up again rather than reused, because the list may have rebound its
        // views after the first tap.
        tap(row(rv, "加班怎么办").findViewById(R.id.llTranspond));
        assertEquals(TranspondActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
