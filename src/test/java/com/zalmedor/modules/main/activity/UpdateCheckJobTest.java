/*
 * Inserts a release row into the test server's store, starts MainActivity and waits for the update
 * dialog, whose title carries the row's "version" value. The finally block removes the row by the
 * id the insert returned, so later tests that start MainActivity find no pending release.
 */
package com.zalmedor.modules.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.server.J;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The update check on start offers a newer release. */
@RunWith(AppTestRunner.class)
public class UpdateCheckJobTest {

    @Test
    public void newerReleaseIsOfferedOnStart() {
        JsonObject release = JobTestSupport.SERVER.store.table("release").insert(J.obj("system", 1,
                "versionCode", "24", "version", "2.4.0", "forces", 2, "url", "", "apkSize", "12", "context", "修复问题"));
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            JobTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // With version "2.4.0" in the row, the expected title is "发现新版本 v2.4.0".
            assertEquals("发现新版本 v2.4.0", shadowOf(dialog).getTitle().toString());
        } finally {
            JobTestSupport.SERVER.store.table("release").remove(J.l(release, "id"));
        }
    }
}
