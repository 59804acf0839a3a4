/*
 * Runs the profile form's two pickers end to end. IndustryActivity loads its rows from
 * JobTestSupport.SERVER and returns one choice. IdentifyLabelActivity offers fixed labels and
 * returns the ticked ones, which the form joins for display. Each picker is built from the intent
 * the form started, and its result intent is fed back through receiveResult, because Robolectric
 * does not deliver activity results on its own. Both pickers refuse to save when nothing is
 * chosen.
 */
package com.zalmedor.modules.user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.mine.activity.IdentityAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The shared pickers, as the profile form (IdentityAuthActivity) uses them: the industry list from
 * the stand-in and the fixed identity labels; saving with nothing chosen is refused.
 */
@RunWith(AppTestRunner.class)
public class IndustryActivityJobTest {

    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * RecyclerView creates child views only during layout, so the list is measured and laid out in
     * a 1000 by 5000 box before a row is fetched; pos indexes the laid-out children, so it must
     * fall within the rows that fit.
     */
    static View row(RecyclerView rv, int pos, int id) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return rv.getChildAt(pos).findViewById(id);
    }

    @Test
    public void industryAndIdentityLabelsReachTheForm() throws Exception {
        JobTestSupport.registerAndLogin("13750001751", "abc123456");
        IdentityAuthActivity form = Robolectric.buildActivity(IdentityAuthActivity.class).setup().get();

        tap(form.findViewById(R.id.cl_industry));
        Intent ask = shadowOf(form).getNextStartedActivity();
        IndustryActivity industry = Robolectric.buildActivity(IndustryActivity.class, ask).setup().get();
        RecyclerView rv = industry.findViewById(R.id.rv);
        // The industry list arrives asynchronously, and at least two rows are needed because the
        // test picks position 1.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() >= 2);
        tap(industry.findViewById(R.id.tv_menu));
        // Saving before any row is picked gives the refusal toast instead of a result.
        assertEquals("请选择行业！", ShadowToast.getTextOfLatestToast());
        // Selects the second row by clicking its item container.
        tap(row(rv, 1, R.id.cl_item));
        tap(industry.findViewById(R.id.tv_menu));
        assertEquals(Activity.RESULT_OK, shadowOf(industry).getResultCode());
        shadowOf(form).receiveResult(ask, Activity.RESULT_OK, shadowOf(industry).getResultIntent());
        // Row position 1 is expected to hold the industry whose store id is 2, and the form shows
        // that row's main field.
        String second = JobTestSupport.SERVER.store.table("industry").get(2L).get("main").getAsString();
        assertEquals(second, ((TextView) form.findViewById(R.id.tv_industry)).getText().toString());

        tap(form.findViewById(R.id.cl_identity_label));
        Intent askLabels = shadowOf(form).getNextStartedActivity();
        IdentifyLabelActivity labels = Robolectric.buildActivity(IdentifyLabelActivity.class, askLabels).setup().get();
        tap(labels.findViewById(R.id.tv_menu));
        assertEquals("请至少选择一个身份标识！", ShadowToast.getTextOfLatestToast());
        RecyclerView labelRows = labels.findViewById(R.id.rv);
        // Ticks the first and third labels; the form then shows both joined by a slash in list
        // order, as asserted below.
        tap(row(labelRows, 0, R.id.cl_item));
        tap(row(labelRows, 2, R.id.cl_item));
        tap(labels.findViewById(R.id.tv_menu));
        shadowOf(form).receiveResult(askLabels, Activity.RESULT_OK, shadowOf(labels).getResultIntent());
        assertEquals("商家/投资人", ((TextView) form.findViewById(R.id.tv_identity_label)).getText().toString());
    }

    @Test
    public void tickedIdentityLabelIsUntickedByItsBox() throws Exception {
        JobTestSupport.registerAndLogin("13750001752", "abc123456");
        IdentityAuthActivity form = Robolectric.buildActivity(IdentityAuthActivity.class).setup().get();
        tap(form.findViewById(R.id.cl_identity_label));
        Intent askLabels = shadowOf(form).getNextStartedActivity();
        IdentifyLabelActivity labels = Robolectric.buildActivity(IdentifyLabelActivity.class, askLabels).setup().get();
        RecyclerView labelRows = labels.findViewById(R.id.rv);
        tap(row(labelRows, 0, R.id.cl_item));
        tap(row(labelRows, 2, R.id.cl_item));
        // The first label's box, shown once it is ticked, takes the tick away again.
        tap(row(labelRows, 0, R.id.cb));
        tap(labels.findViewById(R.id.tv_menu));
        shadowOf(form).receiveResult(askLabels, Activity.RESULT_OK, shadowOf(labels).getResultIntent());
        // Only the third label is left after the untick, so the form shows it alone, with no
        // separator.
        assertEquals("投资人", ((TextView) form.findViewById(R.id.tv_identity_label)).getText().toString());
    }
}
