/*
 * Opens the business-circle tab of MainActivity and taps its add button. A visitor only gets a
 * login toast. A logged-in user with one draft article on the test server sees a menu dialog that
 * counts that draft and starts PublishArticleActivity from its article icon. tap idles the main
 * looper after each click so queued work runs before the next step.
 */
package com.zalmedor.modules.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;
import android.os.Looper;
import android.view.View;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The business-circle tab's publish menu with the number of drafts. */
@RunWith(AppTestRunner.class)
public class BusinessCircleFragmentJobTest {

    @Test
    public void visitorIsAskedToLogIn() {
        JobTestSupport.SERVER.baseUrl();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_classify));
        tap(main.findViewById(R.id.ivAddAction));
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishMenuShowsDraftCountAndOpensArticle() throws Exception {
        JobTestSupport.registerAndLogin("13900001406", "abc123456");
        // registerAndLogin saves the token in shared preferences; it authorizes the direct API
        // call that posts the draft.
        String token = (String) new SharedPreferencesHelper(org.robolectric.RuntimeEnvironment.getApplication()).get("token", "");
        JobTestSupport.call("POST", "api/business/article/add", "{\"atypeId\":3,\"title\":\"草稿\",\"isDraft\":1}", token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_classify));
        tap(main.findViewById(R.id.ivAddAction));

        // Checking for tvDrafts makes sure the latest dialog is the publish menu, not some earlier
        // dialog.
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvDrafts) != null);
        Dialog menu = ShadowDialog.getLatestDialog();
        // One posted draft gives the count 1 in the label.
        assertEquals("草稿箱（1）", ((TextView) menu.findViewById(R.id.tvDrafts)).getText().toString());
        tap(menu.findViewById(R.id.ivArticle));
        // getNextStartedActivity takes the first queued intent, so main must start nothing else
        // between setup and the article tap.
        assertEquals("com.zalmedor.modules.business_circle.activity.PublishArticleActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A tap, then the main looper runs on (ButterKnife takes the next tap only after that). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
