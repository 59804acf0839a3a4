/*
 * Checks that a bid's attachment can be opened from DemandAnnexActivity and shared onward. The app
 * is logged in as the publisher of a demand. A second account, signed in only on the server, bids
 * with an attachment URL on the CDN host, and the attachment's bytes are placed in the server's
 * upload directory. The screen loads the bid by id, and the download button leads to an
 * ACTION_SEND whose stream is a FileProvider URI. The test compares the bytes at that location
 * with the originals.
 */
package com.zalmedor.modules.demand.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A bid's attachment. The bidding screen stores it under the fixed CDN host http://image.cdn.example/;
 * the app's file-URL rewrite for *.example hosts reads it from the stand-in, and the file is handed on.
 */
@RunWith(AppTestRunner.class)
public class DemandAnnexActivityJobTest {

    @Test
    public void attachmentDownloadedAndHandedOn() throws Exception {
        // The bidder signs in only on the server side, so the app stays logged in as the publisher
        // who opens the bid.
        String bidder = DemandDetailActivityJobTest.tokenOf("13710003602");
        DemandDetailActivityJobTest.loginAs("13710003601");
        String token = (String) new com.zalmedor.utils.SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "");
        String demandId = DemandDetailActivityJobTest.publish(token, "附件测试需求");
        // What the bidder's upload left on the stand-in, and the URL the bidding screen made of it.
        byte[] content = "报价单".getBytes(StandardCharsets.UTF_8);
        // Written under annex.pdf, the last segment of the attachment URL, so the rewritten
        // download finds it.
        Files.write(JobTestSupport.SERVER.store.uploadDir.resolve("annex.pdf"), content);
        String tenderId = DemandDetailActivityJobTest.bid(bidder, demandId, "http://image.cdn.example/annex.pdf");

        DemandAnnexActivity annex = Robolectric.buildActivity(DemandAnnexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DemandAnnexActivity.class).putExtra("id", tenderId)).setup().get();
        // Waiting for the bidder's name proves the bid has loaded before the button is tapped.
        JobTestSupport.waitUntil(() -> "王五".equals(((TextView) annex.findViewById(R.id.tv_name)).getText().toString()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        annex.findViewById(R.id.btn_annex).performClick();
        Intent[] sent = new Intent[1];
        JobTestSupport.waitUntil(() -> (sent[0] = shadowOf(annex).getNextStartedActivity()) != null
                && Intent.ACTION_SEND.equals(sent[0].getAction()));
        assertEquals(Intent.ACTION_SEND, sent[0].getAction());
        Uri file = sent[0].getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.zalmedor.fileprovider", file.getAuthority());
        // The first path segment names the provider's external root, and the last segment is the
        // file name under external storage, which the byte comparison below relies on.
        assertEquals("external", file.getPathSegments().get(0));
        assertArrayEquals(content, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), file.getLastPathSegment()).toPath()));
    }
}
