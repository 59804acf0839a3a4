package com.zalmedor.modules.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.webkit.WebView;
import android.os.Looper;
import android.view.View;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The bookkeeping web tool from the Mine tab, and its Excel export through the page's "native" bridge. */
@RunWith(AppTestRunner.class)
public class WebBrowserActivityJobTest {

    @Test
    public void bookkeepingPageSavesExcelOnlyWithStoragePermission() throws Exception {
        JobTestSupport.registerAndLogin("13900001404", "abc123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_mine));
        tap(main.findViewById(R.id.ll_jinjin));
        Intent open = started(main, WebBrowserActivity.class);
        WebBrowserActivity page = Robolectric.buildActivity(WebBrowserActivity.class, open).setup().get();
        assertEquals("http://www.bookkeeping.example/mobile/bookkeep/#/",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The device has a shared storage volume (Environment.isExternalStorageManager reads its first one).
        ShadowEnvironment.addExternalDir("sdcard");
        String sheet = "[[\"日期\",\"金额\"],[\"2026-12-16\",12.5]]";

        // The page asks to save without "all files access"; the user backs out of its settings page.
        AppOpsManager ops = page.getSystemService(AppOpsManager.class);
        int uid = page.getApplicationInfo().uid;
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, page.getPackageName(), AppOpsManager.MODE_IGNORED);
        page.saveExcel(sheet, "账本");
        Intent settings = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(settings, Activity.RESULT_CANCELED, null);
        JobTestSupport.waitUntil(() -> "缺少存储权限".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, page.getPackageName(), AppOpsManager.MODE_ALLOWED);
        page.saveExcel(sheet, "账本");
        JobTestSupport.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功: "));
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("保存成功: ".length()));
        assertTrue(saved.getName().startsWith("账本-") && saved.getName().endsWith(".xlsx") && saved.length() > 0);
    }

    /** The activity the screen started last of that class (the system's permission request may come first). */
    private static Intent started(Activity from, Class<?> screen) {
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /** A tap, then the main looper runs on (ButterKnife takes the next tap only after that). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
