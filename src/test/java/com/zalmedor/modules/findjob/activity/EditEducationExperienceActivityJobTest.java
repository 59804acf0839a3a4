/*
 * Runs one education record through add, edit and delete, checking each step in the fake server's
 * education table. Adding validates field by field, so an empty save first asks for the degree;
 * the form is then filled through its pickers and saved. Editing and deleting each build a new
 * screen from an intent carrying the record's id under ITEM_ID. Each step waits for its screen to
 * finish before reading the store.
 */
package com.zalmedor.modules.findjob.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.findjob.activity.EditWorkExperienceActivityJobTest.confirmDate;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.pick;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.tapInDialog;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Add an education experience, edit it, delete it. */
@RunWith(AppTestRunner.class)
public class EditEducationExperienceActivityJobTest {

    @Test
    public void addsEditsAndDeletes() throws Exception {
        String uid = loginAs("13760001911");
        EditEducationExperienceActivity add = Robolectric.buildActivity(EditEducationExperienceActivity.class).setup().get();
        add.findViewById(R.id.tvSave).performClick();
        assertEquals("请选择学历", ShadowToast.getTextOfLatestToast());

        later();
        add.findViewById(R.id.llEducationBackground).performClick();
        // Index 4 of the degree picker is saved as "本科".
        pick(4);
        ((EditText) add.findViewById(R.id.etSchool)).setText("中山大学");
        ((EditText) add.findViewById(R.id.etMajor)).setText("软件工程");
        later();
        add.findViewById(R.id.tvStarTime).performClick();
        // Both dates confirm the picker's default, today.
        confirmDate();
        later();
        add.findViewById(R.id.tvEndTime).performClick();
        confirmDate();
        later();
        add.findViewById(R.id.tvSave).performClick();
        JobTestSupport.waitUntil(add::isFinishing);
        // saved is the store's object, so it shows the later edit without a new lookup.
        JsonObject saved = JobTestSupport.SERVER.store.table("education").first(e -> uid.equals(e.get("accountId").getAsString()));
        assertEquals("本科", saved.get("education").getAsString());
        assertEquals("中山大学", saved.get("school").getAsString());

        Intent open = new Intent(RuntimeEnvironment.getApplication(), EditEducationExperienceActivity.class)
                .putExtra(EditEducationExperienceActivity.ITEM_ID, saved.get("id").getAsString());
        EditEducationExperienceActivity edit = Robolectric.buildActivity(EditEducationExperienceActivity.class, open).setup().get();
        JobTestSupport.waitUntil(() -> "中山大学".equals(((EditText) edit.findViewById(R.id.etSchool)).getText().toString()));
        ((EditText) edit.findViewById(R.id.etMajor)).setText("计算机科学");
        later();
        edit.findViewById(R.id.tvSave).performClick();
        JobTestSupport.waitUntil(edit::isFinishing);
        // The major field is stored as "specialty".
        assertEquals("计算机科学", saved.get("specialty").getAsString());

        // A fresh screen built from the same intent loads the edited record for deletion.
        EditEducationExperienceActivity del = Robolectric.buildActivity(EditEducationExperienceActivity.class, open).setup().get();
        JobTestSupport.waitUntil(() -> "计算机科学".equals(((EditText) del.findViewById(R.id.etMajor)).getText().toString()));
        later();
        del.findViewById(R.id.tvDel).performClick();
        // Deletion goes through the dialog's 确定.
        tapInDialog("确定");
        JobTestSupport.waitUntil(del::isFinishing);
        // No education record remains for this user.
        assertEquals(0, JobTestSupport.SERVER.store.table("education").where(e -> uid.equals(e.get("accountId").getAsString())).size());
    }
}
