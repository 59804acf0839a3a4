/*
 * Runs one work experience record through add, edit and delete against the fake server's
 * workExperience table, and provides confirmDate, which the education test reuses. Adding checks
 * the job nature first, then fills the form through pickers and the description screen before
 * saving. Editing and deleting each open a new screen on the record's id under ITEM_ID and wait
 * for it to finish.
 */
package com.zalmedor.modules.findjob.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.startedForResult;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.pick;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.tapInDialog;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Add a work experience, edit it, delete it. */
@RunWith(AppTestRunner.class)
public class EditWorkExperienceActivityJobTest {

    /** Confirms the date picker the screen opened (today's date). */
    public static void confirmDate() {
        // Idling the main looper lets the picker dialog finish showing before its confirm button
        // is tapped; idling again runs whatever the confirm posted.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsEditsAndDeletes() throws Exception {
        String uid = loginAs("13760001901");
        EditWorkExperienceActivity add = Robolectric.buildActivity(EditWorkExperienceActivity.class).setup().get();
        add.findViewById(R.id.tvSave).performClick();
        assertEquals("请选择工作性质", ShadowToast.getTextOfLatestToast());

        later();
        add.findViewById(R.id.tvJobNature).performClick();
        // Index 0 of the job-nature picker is stored as "全职".
        pick(0);
        ((EditText) add.findViewById(R.id.etPosition)).setText("Android开发");
        ((EditText) add.findViewById(R.id.etCompanyUnit)).setText("小店科技");
        ((EditText) add.findViewById(R.id.etDepartment)).setText("研发部");
        later();
        add.findViewById(R.id.tvStarTime).performClick();
        confirmDate();
        later();
        add.findViewById(R.id.tvEndTime).performClick();
        confirmDate();
        later();
        add.findViewById(R.id.tvExperience).performClick();
        // The form asks for the description with startActivityForResult; the pending request
        // supplies the intent the description screen is built from.
        ShadowActivity.IntentForResult ask = startedForResult(add, ExperienceDescriActivity.class.getName());
        ExperienceDescriActivity descri = Robolectric.buildActivity(ExperienceDescriActivity.class, ask.intent).setup().get();
        ((EditText) descri.findViewById(R.id.etExperience)).setText("负责App开发与维护");
        descri.findViewById(R.id.tv_menu).performClick();
        // Robolectric does not pass results between separately built activities, so the
        // description screen's result code and intent are delivered to the form by hand.
        shadowOf(add).receiveResult(ask.intent, shadowOf(descri).getResultCode(), shadowOf(descri).getResultIntent());
        later();
        add.findViewById(R.id.tvSave).performClick();
        JobTestSupport.waitUntil(add::isFinishing);
        JsonObject saved = JobTestSupport.SERVER.store.table("workExperience").first(w -> uid.equals(w.get("accountId").getAsString()));
        // Both dates were confirmed on today's date, so workingTime holds today formatted as
        // yyyy/MM/dd.
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        assertEquals("全职", saved.get("jobsNature").getAsString());
        assertEquals("小店科技", saved.get("companyNuit").getAsString());
        assertEquals(today, saved.get("workingTime").getAsString());
        assertEquals("负责App开发与维护", saved.get("experienceDescription").getAsString());

        // edit: the list row opens the screen with the record
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EditWorkExperienceActivity.class)
                .putExtra(EditWorkExperienceActivity.ITEM_ID, saved.get("id").getAsString());
        // With ITEM_ID the screen loads the record into the form, filling etPosition and
        // etDepartment.
        EditWorkExperienceActivity edit = Robolectric.buildActivity(EditWorkExperienceActivity.class, open).setup().get();
        JobTestSupport.waitUntil(() -> "Android开发".equals(((EditText) edit.findViewById(R.id.etPosition)).getText().toString()));
        assertEquals("研发部", ((EditText) edit.findViewById(R.id.etDepartment)).getText().toString());
        ((EditText) edit.findViewById(R.id.etPosition)).setText("高级Android开发");
        later();
        edit.findViewById(R.id.tvSave).performClick();
        JobTestSupport.waitUntil(edit::isFinishing);
        // saved is the store's object, so the edit shows without another lookup.
        assertEquals("高级Android开发", saved.get("position").getAsString());

        // delete, after confirming
        EditWorkExperienceActivity del = Robolectric.buildActivity(EditWorkExperienceActivity.class, open).setup().get();
        JobTestSupport.waitUntil(() -> "高级Android开发".equals(((EditText) del.findViewById(R.id.etPosition)).getText().toString()));
        later();
        del.findViewById(R.id.tvDel).performClick();
        // Deleting goes through the confirmation dialog.
        tapInDialog("确定");
        JobTestSupport.waitUntil(del::isFinishing);
        // No work experience remains for this user.
        assertEquals(0, JobTestSupport.SERVER.store.table("workExperience").where(w -> uid.equals(w.get("accountId").getAsString())).size());
    }
}
