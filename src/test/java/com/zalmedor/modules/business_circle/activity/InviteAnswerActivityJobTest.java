/*
 * Checks that the invite-answerer search sends the typed key with page 1 and 15 rows. The request
 * can't be seen through the views, so the test captures standard output, where the test server
 * prints each request it answers, and inspects the logged line.
 */
package com.zalmedor.modules.business_circle.activity;

import static com.zalmedor.JobTestSupport.waitUntil;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.tap;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zalmedor.AppTestRunner;
import com.zalmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/** 邀请答主's 搜索 asks the stand-in for people by the typed key, page 1 of 15. */
@RunWith(AppTestRunner.class)
public class InviteAnswerActivityJobTest {

    @Test
    public void searchSendsTheKeyWithFirstPage() throws Exception {
        loginAs("13740000601");
        InviteAnswerActivity screen = Robolectric.buildActivity(InviteAnswerActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etSearch)).setText("财务");
        // The stand-in logs each request it answers on standard output.
        PrintStream out = System.out;
        // Standard output is swapped for a UTF-8 buffer so the Chinese key is kept intact, and the
        // finally block restores it even if the wait fails.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            tap(screen.findViewById(R.id.tvSearch));
            // Polls until the industry query shows up in the captured log.
            waitUntil(() -> log.toString(StandardCharsets.UTF_8).contains("api/user/query/industry"));
        } finally {
            System.setOut(out);
        }
        // The greedy leading .* keeps only the last logged line naming the endpoint, up to its
        // line break.
        String line = log.toString(StandardCharsets.UTF_8).replaceAll("(?s).*(api/user/query/industry[^\n]*).*", "$1");
        // That line must carry key=财务, page=1 and rows=15 and end with -> 0.
        assertTrue(line, line.contains("key=财务") && line.contains("page=1") && line.contains("rows=15") && line.endsWith("-> 0"));
    }
}
