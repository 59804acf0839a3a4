/*
 * Covers the position detail screen for a logged-in seeker. It records a visit row, collecting and
 * uncollecting toggle a favorite row, and the company and online-positions entries start their
 * screens, each rebuilt here from the started intent. Sending a resume goes through a dialog, then
 * both an IM file message to the publisher and a delivery row with source 1 are checked. A second
 * test shows the toast given when the seeker has no resume. The resume and mainWithIm helpers are
 * shared with the contact and invitation tests.
 */
package com.zalmedor.modules.findjob.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.started;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.position;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.recruiter;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.imsdk.IMLocalStore;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.List;

/**
 * A position's detail (browse record, collect / uncollect), its company,
 * the publisher's online positions, and sending a resume (an IM file to the publisher, then the
 * delivery on the server).
 */
@RunWith(AppTestRunner.class)
public class PositionDetailActivityJobTest {

    /** An attachment resume of the logged-in user, stored as an upload would store it (setup; the resume screen uploads one). */
    public static void resume(String name) throws Exception {
        // Writes a small PDF-like file into the store's upload directory under the given name,
        // then registers a resume with that name. It reads the token from preferences, so it must
        // run after loginAs.
        Files.write(JobTestSupport.SERVER.store.uploadDir.resolve(name), "%PDF-1.4 resume".getBytes());
        String token = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "");
        JobTestSupport.call("POST", "api/user/insert/resume", "{\"resumeName\":\"" + name
                + "\",\"resumeUrl\":\"http://files.example/" + name + "\"}", token);
    }

    /** MainActivity with its permissions allowed, so that logging in signs in to the IM stand-in too. */
    public static MainActivity mainWithIm() {
        // Phone and storage permissions are granted before MainActivity is built, and only then is
        // it set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void detailCollectCompanyOnlinePositionsAndSendResume() throws Exception {
        String token = recruiter("13760001851", "小店科技详情");
        String pid = position(token, "量子详情工程师", "8K-15K-13薪", "互联网/IT");
        mainWithIm();
        String uid = loginAs("13760001852");
        resume("cv1852.pdf");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), PositionDetailActivity.class)
                .putExtra(PositionDetailActivity.POSITION_ID, pid);
        PositionDetailActivity detail = Robolectric.buildActivity(PositionDetailActivity.class, open).setup().get();
        View root = detail.getWindow().getDecorView();
        // The detail loads after setup, so the test waits for the position name before checking
        // the other fields.
        JobTestSupport.waitUntil(() -> "量子详情工程师".equals(text(root, R.id.tvPositionName)));
        assertEquals("8K-15K-13薪", text(root, R.id.tvSalary));
        assertEquals("广东省", text(root, R.id.tvAddress));
        assertEquals("小店科技详情", text(root, R.id.tvCompany1));
        // The action buttons bar is expected to be visible for the logged-in seeker.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llButtons).getVisibility());
        // the visit is recorded for the publisher
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("positionInteractive")
                .first(x -> uid.equals(x.get("accountId").getAsString()) && pid.equals(x.get("positionId").getAsString())) != null);

        // collect, then uncollect
        later();
        // The collect icon toggles. The first click adds one favorite row and the second removes
        // it.
        detail.findViewById(R.id.ivCollect).performClick();
        JobTestSupport.waitUntil(() -> "收藏职位成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, favorites(uid).size());
        later();
        detail.findViewById(R.id.ivCollect).performClick();
        JobTestSupport.waitUntil(() -> favorites(uid).isEmpty());

        // The company
        later();
        detail.findViewById(R.id.llCompanyInfo).performClick();
        // started returns the intent the detail screen launched. Building the company screen from
        // that intent passes it the same extras.
        CompanyProfileActivity company = Robolectric.buildActivity(CompanyProfileActivity.class,
                started(detail, CompanyProfileActivity.class)).setup().get();
        JobTestSupport.waitUntil(() -> "小店科技详情".equals(text(company.getWindow().getDecorView(), R.id.tvCompanyName)));
        // The company info line joins three parts with middle dots.
        assertEquals("A轮·20-99人·互联网/IT", text(company.getWindow().getDecorView(), R.id.tvCompanyInfo1));
        assertEquals("五险一金", text(company.getWindow().getDecorView(), R.id.tvCompanyWelfare));

        // The publisher's online positions
        later();
        detail.findViewById(R.id.cl).performClick();
        OnlinePositionActivity online = Robolectric.buildActivity(OnlinePositionActivity.class,
                started(detail, OnlinePositionActivity.class)).setup().get();
        RecyclerView rv = online.findViewById(R.id.rv);
        assertEquals("量子详情工程师", text(row(rv, 0), R.id.tvPositionName));
        // The publisher has only this one position online.
        assertEquals(1, rv.getAdapter().getItemCount());

        // Send the resume: first as a file to the publisher in IM, then recorded on the server
        later();
        // This click opens a dialog, and the send button inside that dialog is clicked below.
        detail.findViewById(R.id.tvSendResume).performClick();
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvSendResume) != null);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSendResume).performClick();
        // The toast comes after the send. The last IM message to the publisher must be the resume
        // file, and the delivery must carry the registered URL with source 1.
        JobTestSupport.waitUntil(() -> "简历已发送！".equals(ShadowToast.getTextOfLatestToast()));
        List<TIMMessage> sent = IMLocalStore.get().messages("13760001851");
        assertEquals("cv1852.pdf", ((TIMFileElem) sent.get(sent.size() - 1).getElement(0)).getFileName());
        JsonObject delivery = JobTestSupport.SERVER.store.table("delivery").first(d -> uid.equals(d.get("accountId").getAsString()));
        assertEquals(pid, delivery.get("positionId").getAsString());
        assertEquals("http://files.example/cv1852.pdf", delivery.get("resumeUrl").getAsString());
        assertEquals(1, delivery.get("source").getAsInt());
    }

    @Test
    public void sendingWithoutAResumeAsksForOne() throws Exception {
        // There is no resume() call and no mainWithIm here, so the seeker has no resume when
        // sending.
        String pid = position(recruiter("13760001853", "小店科技提示"), "量子提示工程师", "8K-15K-13薪", "互联网/IT");
        loginAs("13760001854");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PositionDetailActivity.class)
                .putExtra(PositionDetailActivity.POSITION_ID, pid);
        PositionDetailActivity detail = Robolectric.buildActivity(PositionDetailActivity.class, open).setup().get();
        JobTestSupport.waitUntil(() -> "量子提示工程师".equals(text(detail.getWindow().getDecorView(), R.id.tvPositionName)));
        later();
        detail.findViewById(R.id.tvSendResume).performClick();
        // Without a resume, the send click only shows this toast.
        JobTestSupport.waitUntil(() -> "您还未上传简历,请前往我的简历添加".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns every favorite row of the given seeker, whatever the position.
     */
    private static List<JsonObject> favorites(String uid) {
        return JobTestSupport.SERVER.store.table("positionFavorite").where(f -> uid.equals(f.get("accountId").getAsString()));
    }
}
