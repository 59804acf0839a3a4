package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The bookkeeping form, the report list and a report. Nothing in the app starts the form (the
 * Mine tab's 记账 tile opens the web bookkeeping tool), so the test opens it; it has no backend.
 */
@RunWith(AppTestRunner.class)
public class BookKeepActivityJobTest {

    /** A tap, then the debounce window passes. */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void set(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    @Test
    public void formOpensTheReports() {
        BookKeepActivity form = Robolectric.buildActivity(BookKeepActivity.class).setup().get();
        tap(form, R.id.btn_commit);
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        set(form, R.id.et_company, "王记办公");
        set(form, R.id.et_name, "王大明");
        set(form, R.id.et_phone, "1372000001");
        tap(form, R.id.btn_commit);
        assertEquals("请检查手机号码", ShadowToast.getTextOfLatestToast());
        set(form, R.id.et_phone, "13720000014");
        tap(form, R.id.btn_commit);

        Intent next = shadowOf(form).getNextStartedActivity();
        ViewReportActivity reports = Robolectric.buildActivity(ViewReportActivity.class, next).setup().get();
        tap(reports, R.id.cv_balance_sheet);
        ViewReportDetailActivity report = Robolectric.buildActivity(ViewReportDetailActivity.class,
                shadowOf(reports).getNextStartedActivity()).setup().get();
        assertEquals("资产负债表", ((TextView) report.findViewById(R.id.toolbar).findViewById(R.id.tv_title)).getText().toString());
        tap(report, R.id.btn_commit);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }
}
