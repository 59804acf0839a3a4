package com.zalmedor.modules.business_circle.activity;

import static com.zalmedor.JobTestSupport.SERVER;
import static com.zalmedor.JobTestSupport.waitUntil;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.openCircle;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.tap;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.view.dialog.VideoSelectTypeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.InaccessibleObjectException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 发布 → 视频; no video is refused, a video recorded with 拍摄视频 is uploaded with its first frame as
 * cover and published. (从相册选择 first asks the retriever for the duration of the album's copy, named after the wall
 * clock, so a test cannot tell Robolectric's retriever of it beforehand.)
 */
@RunWith(AppTestRunner.class)
public class PublishVideoActivityJobTest {

    @Test
    public void emptyIsRefusedAndAShortVideoIsPublished() throws Exception {
        // The uploader's token (the app's own is a placeholder): the Qiniu SDK checks its shape "key:sign:policy".
        String policy = "{\"scope\":\"stub\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 86_400) + "}";
        System.setProperty("zalmedor.qiniu.token", "stub:stub:" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)));
        String me = loginAs("13780000101");
        MainActivity main = openCircle();
        tap(main.findViewById(R.id.ivAddAction));
        tap(main.findViewById(R.id.ivVideo));
        Activity publish = Robolectric.buildActivity(PublishVideoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        tap(publish.findViewById(R.id.tv_menu));
        assertEquals("请添加视频", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(publish.findViewById(R.id.ivCover));
        // The sheet found by its type (not as the latest dialog: the main screen behind may still open one).
        Dialog sheet = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof VideoSelectTypeDialog).findFirst().get();
        DemandDetailActivityJobTest.tapText(sheet.getWindow().getDecorView(), "拍摄视频");
        // The camera records into the file the app names (EXTRA_OUTPUT) and hands that Uri back.
        ShadowActivity.IntentForResult camera = DemandDetailActivityJobTest.startedForResult(publish, MediaStore.ACTION_VIDEO_CAPTURE);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = publish.getContentResolver().openOutputStream(output)) {
            out.write(new byte[2048]);
        } catch (InaccessibleObjectException closedByReflection) {
            // Robolectric closes a provider's descriptor by reflection into java.io; the file is written.
        }
        // The device's retriever (Robolectric's) decodes no file: it answers what it is told of a path,
        // here the recorded file's first frame.
        String recorded = new File(Environment.getExternalStorageDirectory(), output.getPath().replace("/external/", "")).getPath();
        ShadowMediaMetadataRetriever.addFrame(recorded, 1000, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        shadowOf(publish).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(output));

        ((EditText) publish.findViewById(R.id.etIdea)).setText("开业小视频");
        tap(publish.findViewById(R.id.tv_menu));
        waitUntil(() -> SERVER.store.table("article").first(a -> a.get("authorId").getAsString().equals(me)) != null);
        JsonObject post = SERVER.store.table("article").first(a -> a.get("authorId").getAsString().equals(me));
        assertEquals(2, post.get("atypeId").getAsInt());
        assertEquals(0, post.get("isDraft").getAsInt());
        assertEquals("开业小视频", post.get("context").getAsString());
        assertTrue(post.get("video").getAsString(), post.get("video").getAsString().matches("\\[\"http://image.cdn.example/[^\"]+\"\\]"));
        assertTrue(post.get("cover").getAsString().startsWith("[\"http://image.cdn.example/"));
    }
}
