/*
 * Opens the message centre from the main screen's message icon and checks the notification tab
 * against one notification written straight into the server's store. It then switches to the
 * bulletin tab and checks that too. The tab helper finds a tab's view by fragment type rather than
 * by position.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.modules.mine.fragment.BulletinFragment;
import com.zalmedor.modules.mine.fragment.NotificationFragment;
import com.zalmedor.server.UserRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The message centre from Home's 消息: the notifications tab and the bulletins tab (the chat tab: ChatActivityTest). */
@RunWith(AppTestRunner.class)
public class MessageActivityJobTest {

    /**
     * Returns the view of the first fragment of the given type the manager holds, failing the test
     * when none is present.
     */
    private static View tab(MessageActivity screen, Class<?> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void notificationsAndBulletinsLoad() throws Exception {
        JobTestSupport.registerAndLogin("13720000013", "abc123456");
        long uid = UserRoutes.byPhone(JobTestSupport.SERVER.store, "13720000013").get("id").getAsLong();
        // One notification for this user is written directly to the store, so the first row's
        // title and content are known exactly.
        UserRoutes.notify(JobTestSupport.SERVER.store, uid, "订单通知", "您的订单已发货");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_message).performClick();
        // The message screen is built from the intent the icon click recorded.
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        RecyclerView notifications = tab(screen, NotificationFragment.class).findViewById(R.id.rv);
        View row = DemandDetailActivityJobTest.row(notifications, 0);
        assertEquals("订单通知", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("您的订单已发货", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        // 公告: the bulletin list shows what the server sends.
        screen.findViewById(R.id.ll_dutiable).performClick();
        // Idling the main looper lets the tab switch and the bulletin fragment's load finish
        // before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        View bulletin = DemandDetailActivityJobTest.row(tab(screen, BulletinFragment.class).findViewById(R.id.rv), 0);
        assertEquals("订单通知", ((TextView) bulletin.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("您的订单已发货", ((TextView) bulletin.findViewById(R.id.tv_content)).getText().toString());
        // The load-status view must be gone once the bulletin list has rows.
        assertTrue(tab(screen, BulletinFragment.class).findViewById(R.id.ll_load_status).getVisibility() == View.GONE);
    }
}
