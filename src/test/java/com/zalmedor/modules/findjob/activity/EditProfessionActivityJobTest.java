/*
 * Saves a job intention through the form, then reopens the screen to change it. Validation runs
 * field by field, so an empty save first asks for the position. Industry, address and salary come
 * from pickers shared with FindJobFragmentJobTest. The salary picker rejects a range whose bounds
 * are equal, and a valid choice is shown and stored as one string. The reopened screen, built
 * without extras, loads the user's existing intention, and saving must update that record rather
 * than add another.
 */
package com.zalmedor.modules.findjob.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.pick;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.pickAddress;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.pickIndustry;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.text;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Fill in the job intention, then edit it. */
@RunWith(AppTestRunner.class)
public class EditProfessionActivityJobTest {

    @Test
    public void savesThenEditsTheIntention() throws Exception {
        String uid = loginAs("13760001821");
        EditProfessionActivity screen = Robolectric.buildActivity(EditProfessionActivity.class).setup().get();
        screen.findViewById(R.id.btSave).performClick();
        assertEquals("请输入期望的职位", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.etPosition)).setText("Android开发");
        later();
        screen.findViewById(R.id.tvIndustry).performClick();
        pickIndustry(screen);
        later();
        screen.findViewById(R.id.tvWorkAddress).performClick();
        pickAddress("广东省", "深圳市", "南山区");
        later();
        screen.findViewById(R.id.tvSalary).performClick();
        // Indices 9 and 9 give the same value for both bounds, which is rejected with a toast.
        pick(9, 9, 0);
        assertEquals("请选择合理的月薪范围", ShadowToast.getTextOfLatestToast());
        later();
        screen.findViewById(R.id.tvSalary).performClick();
        // Indices 9, 19 and 1 read as 10K, 20K and 13薪, joined as "10K-20K-13薪".
        pick(9, 19, 1);
        assertEquals("10K-20K-13薪", text(screen.getWindow().getDecorView(), R.id.tvSalary));
        later();
        screen.findViewById(R.id.btSave).performClick();
        JobTestSupport.waitUntil(screen::isFinishing);
        JsonObject saved = JobTestSupport.SERVER.store.table("intention").first(x -> uid.equals(x.get("accountId").getAsString()));
        assertEquals("Android开发", saved.get("dreamPosition").getAsString());
        assertEquals("互联网/IT", saved.get("dreamDirection").getAsString());
        // Province, city and district are stored joined by hyphens.
        assertEquals("广东省-深圳市-南山区", saved.get("dreamJobsAddress").getAsString());
        assertEquals("10K-20K-13薪", saved.get("dreamSalary").getAsString());

        // opened again, it shows the intention and saves changes to the same record
        EditProfessionActivity again = Robolectric.buildActivity(EditProfessionActivity.class).setup().get();
        // No extras are passed, yet the form fills with the saved intention.
        JobTestSupport.waitUntil(() -> "Android开发".equals(((EditText) again.findViewById(R.id.etPosition)).getText().toString()));
        ((EditText) again.findViewById(R.id.etPosition)).setText("Kotlin开发");
        later();
        again.findViewById(R.id.btSave).performClick();
        JobTestSupport.waitUntil(again::isFinishing);
        // Still one record, and saved, being the store's object, now holds the new position.
        assertEquals(1, JobTestSupport.SERVER.store.table("intention").where(x -> uid.equals(x.get("accountId").getAsString())).size());
        assertEquals("Kotlin开发", saved.get("dreamPosition").getAsString());
    }
}
