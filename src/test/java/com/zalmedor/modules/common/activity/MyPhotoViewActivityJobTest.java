/*
 * Checks that a user's avatar opens full screen and that a single tap on the picture closes the
 * viewer. After registering, the test opens ChangeUserInfoActivity for its own id, clicks the
 * avatar until a start is recorded, and builds MyPhotoViewActivity from that intent. The pager is
 * laid out so its page exists. photo then searches the view tree for the PhotoView, which receives
 * a touch down and up followed by an idle long enough for a single tap to count.
 */
package com.zalmedor.modules.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.mine.activity.ChangeUserInfoActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.getstream.photoview.PhotoView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The avatar on a user's page opens full-screen; tapping the photo closes the viewer. */
@RunWith(AppTestRunner.class)
public class MyPhotoViewActivityJobTest {

    /**
     * Depth-first search for the first PhotoView under v. The pager's pages sit inside nested view
     * groups, so a direct findViewById is not used. Returns null when there is none.
     */
    private static View photo(View v) {
        if (v instanceof PhotoView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = photo(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void avatarFullScreenThenClose() throws Exception {
        JobTestSupport.registerAndLogin("13900009104", "abc123456");
        // Login stores the account id under user_id in shared preferences; the default is an empty
        // string.
        String uid = new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("user_id", "").toString();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChangeUserInfoActivity.class);
        open.putExtra("accountId", uid);
        ChangeUserInfoActivity user = Robolectric.buildActivity(ChangeUserInfoActivity.class, open).setup().get();
        // The avatar is clicked on every poll, because a click may start nothing until the profile
        // has loaded. peek leaves the intent in place for the read below.
        JobTestSupport.waitUntil(() -> {
            user.findViewById(R.id.iv_head).performClick();
            return shadowOf(user).peekNextStartedActivity() != null;
        });
        Intent viewer = shadowOf(user).getNextStartedActivity();
        assertEquals(MyPhotoViewActivity.class.getName(), viewer.getComponent().getClassName());

        MyPhotoViewActivity screen = Robolectric.buildActivity(MyPhotoViewActivity.class, viewer).setup().get();
        ViewPager2 vp = screen.findViewById(R.id.vp);
        // One page, since only the avatar is shown.
        assertEquals(1, vp.getAdapter().getItemCount());
        // Without a 1000 × 1000 measure and layout the pager creates no page, and the touch at
        // 500, 500 would not land on the photo.
        vp.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        vp.layout(0, 0, 1000, 1000);
        // PhotoView takes taps through its gesture detector: a single tap is confirmed after the double-tap timeout.
        View photo = photo(vp);
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
        // Down and up are 50 ms apart at the same point, which forms a tap and not a drag.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 500, 500, 0));
        // One second is longer than the double-tap timeout, so the single tap is confirmed and the
        // viewer finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
    }
}
