/*
 * Checks the recruiter's list of received resumes. A seeker sends a resume for the recruiter's
 * position through the API, and a matching file is placed in the test server's upload directory.
 * The list row must open that file's exact bytes in the file display screen. Deleting from the
 * list sets only the recruiter-side flag on the delivery row.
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
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.FileDisplayActivity;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The resumes received: listed, opened, removed from the recruiter's side. */
@RunWith(AppTestRunner.class)
public class ReceiveResumeActivityJobTest {

    @Test
    public void listsOpensAndRemoves() throws Exception {
        // Both storage permissions are granted before the screen runs, so opening the file does
        // not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String seeker = tokenOf("13760001981");
        // The file name matches the end of the resumeUrl sent below, and its contents are compared
        // byte for byte when it is opened.
        Files.write(JobTestSupport.SERVER.store.uploadDir.resolve("cv1981.pdf"), "%PDF-1.4 张三".getBytes());
        loginAs("13760001982");
        String pid = position(myCompany("小店科技简历"), "量子简历工程师", "8K-15K-13薪", "互联网/IT");
        // The resume is sent as the seeker, with source 1, to the recruiter's position.
        JobTestSupport.call("POST", "api/user/send/resume", "{\"positionId\":\"" + pid + "\",\"resumeName\":\"张三简历.pdf\","
                + "\"resumeUrl\":\"http://files.example/cv1981.pdf\",\"source\":1}", seeker);

        ReceiveResumeActivity screen = Robolectric.buildActivity(ReceiveResumeActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("张三简历.pdf", text(row(rv, 0), R.id.tvResumeName));

        later();
        row(rv, 0).findViewById(R.id.clItem).performClick();
        Intent shown = started(screen, FileDisplayActivity.class);
        // The path extra must point at a local copy holding the uploaded contents.
        assertEquals("%PDF-1.4 张三", new String(Files.readAllBytes(new File(shown.getStringExtra("path")).toPath())));

        later();
        screen.findViewById(R.id.tvOperation).performClick();
        screen.findViewById(R.id.llCheck).performClick();
        screen.findViewById(R.id.tvDelete).performClick();
        // The list is read once and its first row is re-read by the wait, so a deletion must show
        // up in that same row.
        List<JsonObject> got = JobTestSupport.SERVER.store.table("delivery").where(d -> pid.equals(d.get("positionId").getAsString()));
        JobTestSupport.waitUntil(() -> got.get(0).get("recruiterDel").getAsInt() == 1);
        // The seeker's flag stays 0: the removal hides the resume only on the recruiter's side.
        assertEquals(0, got.get(0).get("seekerDel").getAsInt());
    }
}
