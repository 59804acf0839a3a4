/*
 * Exercises the attachment-resume screen and its personal data tab. One test uploads a file picked
 * through a chooser, opens it from the list, and deletes it after confirming. Another seeds three
 * resumes, deletes one, and checks that uploading is offered again instead of the limit toast. A
 * third seeds a work experience and a skill through the API, then checks the personal data tab's
 * lists and empty-state rows and which editor each entry opens. The static block sets the upload
 * token property once, before any test runs.
 */
package com.zalmedor.modules.findjob.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.started;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.startedForResult;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.tapInDialog;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.FileDisplayActivity;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Attachment resumes (upload, open, delete) and the personal data overview. */
@RunWith(AppTestRunner.class)
public class MyResumeActivityJobTest {

    static {
        // The uploader's token, one the stand-in takes (as the console sets it).
        String policy = "{\"scope\":\"stub\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 86_400) + "}";
        // Builds a JSON policy whose deadline is the current epoch seconds plus 86,400 (one day).
        // It URL-safe Base64 encodes the policy, puts two colon-separated fields before it, and
        // sets the result as a system property. Because this is a static initializer, the deadline
        // is fixed once, at class load.
        System.setProperty("zalmedor.qiniu.token", "stub:stub:" + java.util.Base64.getUrlEncoder()
                .encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    @Test
    public void uploadsOpensAndDeletesAnAttachment() throws Exception {
        // Granting the storage permissions keeps the upload and file-opening flows from stopping
        // at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String uid = loginAs("13760001891");
        MyResumeActivity screen = Robolectric.buildActivity(MyResumeActivity.class).setup().get();
        // With no resumes yet, the load-status view is expected to become visible.
        JobTestSupport.waitUntil(() -> screen.findViewById(R.id.llLoadDataStatus) != null
                && screen.findViewById(R.id.llLoadDataStatus).getVisibility() == View.VISIBLE);

        later();
        screen.findViewById(R.id.btUploadResume).performClick();
        // The upload button starts a chooser for result. The test answers it with a temporary
        // file's Uri, as if the user had picked that file.
        ShadowActivity.IntentForResult ask = startedForResult(screen, Intent.ACTION_CHOOSER);
        File pdf = new File(Files.createTempDirectory("cv").toFile(), "王五简历.pdf");
        // These bytes are compared again after opening, to prove the downloaded file's content.
        Files.write(pdf.toPath(), "%PDF-1.4 王五".getBytes());
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        JobTestSupport.waitUntil(() -> "上传简历成功！".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> mine = JobTestSupport.SERVER.store.table("resume").where(r -> uid.equals(r.get("accountId").getAsString()));
        assertEquals(1, mine.size());
        // The file name, including its non-ASCII characters, must arrive unchanged as the resume
        // row's name.
        assertEquals("王五简历.pdf", mine.get(0).get("resumeName").getAsString());
        RecyclerView rv = screen.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);

        // open: downloaded, then shown
        later();
        row(rv, 0).findViewById(R.id.clItem).performClick();
        Intent shown = started(screen, FileDisplayActivity.class);
        // Opening the row downloads the file and starts FileDisplayActivity with a local "path"
        // extra. Its bytes must match what was written before the upload.
        assertEquals("%PDF-1.4 王五", new String(Files.readAllBytes(new File(shown.getStringExtra("path")).toPath())));

        // delete, after confirming
        later();
        row(rv, 0).findViewById(R.id.ivDel).performClick();
        // Deletion goes through a confirm dialog; the server row disappears first and the list
        // empties after.
        tapInDialog("确定");
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("resume").where(r -> uid.equals(r.get("accountId").getAsString())).isEmpty());
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void deletingOneOfThreeAttachmentsLetsUploadAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loginAs("13760001893");
        String token = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "");
        // Three resumes are inserted through the API with URLs on the test server. Three is the
        // count the limit toast below refers to.
        for (int i = 1; i <= 3; i++) {
            JobTestSupport.call("POST", "api/user/insert/resume", "{\"resumeName\":\"简历" + i + ".pdf\",\"resumeUrl\":\""
                    + JobTestSupport.SERVER.baseUrl() + "cv" + i + ".pdf\"}", token);
        }
        MyResumeActivity screen = Robolectric.buildActivity(MyResumeActivity.class).setup().get();
        JobTestSupport.waitUntil(() -> screen.findViewById(R.id.rv) != null
                && ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount() == 3);
        RecyclerView rv = screen.findViewById(R.id.rv);

        later();
        row(rv, 0).findViewById(R.id.ivDel).performClick();
        tapInDialog("确定");
        // After one confirmed deletion, two rows remain.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        later();
        screen.findViewById(R.id.btUploadResume).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With two resumes, the limit toast must not appear, and the chooser must start, which
        // startedForResult asserts.
        assertNotEquals("最多可上传三份简历附件！", ShadowToast.getTextOfLatestToast());
        startedForResult(screen, Intent.ACTION_CHOOSER);
    }

    @Test
    public void personalDataShowsExperiencesAndSkill() throws Exception {
        loginAs("13760001892");
        String token = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "");
        // One work experience and one skill are seeded, and no education, so each section of the
        // personal data tab shows a different state.
        JobTestSupport.call("POST", "api/user/insert/work", "{\"companyNuit\":\"小店科技\",\"department\":\"研发部\",\"position\":\"Android开发\","
                + "\"jobsNature\":\"全职\",\"workingTime\":\"2019/07/01\",\"resignTime\":\"2022/06/30\",\"experienceDescription\":\"App开发\"}", token);
        JobTestSupport.call("POST", "api/user/insert/skill", "{\"skillDescribe\":\"Kotlin, Java\"}", token);
        MyResumeActivity screen = Robolectric.buildActivity(MyResumeActivity.class).setup().get();
        later();
        screen.findViewById(R.id.tvPersonalInformation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits until the skill text loaded from the server is shown in the personal data tab.
        JobTestSupport.waitUntil(() -> screen.findViewById(R.id.tvPersonalSkill) != null
                && "Kotlin, Java".equals(text(screen.getWindow().getDecorView(), R.id.tvPersonalSkill)));
        RecyclerView work = screen.findViewById(R.id.rvWorkExperience);
        assertEquals(1, work.getAdapter().getItemCount());
        // The work experience list has one row, so its empty-state layout is hidden. Education has
        // none, so its add row stays visible.
        assertEquals(View.GONE, screen.findViewById(R.id.llWorkExperience).getVisibility());
        // no education yet: its "add" row
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llEducationExperience).getVisibility());
        later();
        screen.findViewById(R.id.llEducationExperience).performClick();
        // The education add row opens the education editor.
        started(screen, EditEducationExperienceActivity.class);
        later();
        screen.findViewById(R.id.llAddWorkExperience).performClick();
        // Adding a work experience opens the work editor, and the skill entry below opens the
        // skill screen.
        started(screen, EditWorkExperienceActivity.class);
        later();
        screen.findViewById(R.id.llPersonalSkill).performClick();
        started(screen, PersonalSkillActivity.class);
    }
}
