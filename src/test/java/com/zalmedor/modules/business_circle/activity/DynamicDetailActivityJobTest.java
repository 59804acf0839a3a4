/*
 * Exercises a post's detail screen as a second account: follow and then unfollow the author,
 * collect and then uncollect the post, and comment through the comment popup. The author posts
 * first, and the viewer then opens the post from the recommend feed, so the detail activity is
 * built from the feed's launch intent. Each toggle is checked on screen or in the activity's
 * loaded bean, and also in the SERVER.store table it writes: follow, articleCollect or comment.
 */
package com.zalmedor.modules.business_circle.activity;

import static com.zalmedor.JobTestSupport.SERVER;
import static com.zalmedor.JobTestSupport.waitUntil;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.fragment;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.openCircle;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.publishAs;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.row;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.tap;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.modules.business_circle.fragment.RecommendFragment;
import com.zalmedor.modules.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A post's detail; follow then unfollow the author; collect and uncollect; comment, and an empty comment. */
@RunWith(AppTestRunner.class)
public class DynamicDetailActivityJobTest {

    @Test
    public void followTwiceUnfollowsCollectTwiceUncollectsAndCommentIsKept() throws Exception {
        // publishAs returns the author's id, and the follow row must carry that id as authorId.
        String author = publishAs("13740000401", "详情动态");
        String me = loginAs("13740000402");
        MainActivity main = openCircle();
        RecyclerView rv = fragment(main, RecommendFragment.class).getView().findViewById(R.id.rvRecommend);
        tap(row(rv, "详情动态").findViewById(R.id.tvTitle));
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Each poll advances the main looper by 100 ms so delayed work runs, until the detail bean
        // has loaded.
        waitUntil(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return detail.getArticleDetailBean() != null; });

        TextView follow = detail.findViewById(R.id.tvAttention);
        // The first tap follows; the label turns to 已关注 and a follow row links me to the author.
        tap(follow);
        waitUntil(() -> "已关注".contentEquals(follow.getText()));
        assertEquals(author, SERVER.store.table("follow").first(f -> f.get("accountId").getAsString().equals(me)).get("authorId").getAsString());
        // A second tap on the same button unfollows, so the label returns to 关注 and the follow row
        // is gone.
        tap(follow);
        waitUntil(() -> "关注".contentEquals(follow.getText()));
        assertEquals(null, SERVER.store.table("follow").first(f -> f.get("accountId").getAsString().equals(me)));

        // Collect, then uncollect.
        tap(detail.findViewById(R.id.ivCollect));
        // Collecting is seen first in the bean's isCollection flag and then as an articleCollect
        // row.
        waitUntil(() -> detail.getArticleDetailBean().isCollection() == 1);
        assertNotNull(SERVER.store.table("articleCollect").first(c -> c.get("accountId").getAsString().equals(me)));
        // The second tap must remove that articleCollect row.
        tap(detail.findViewById(R.id.ivCollect));
        waitUntil(() -> SERVER.store.table("articleCollect").first(c -> c.get("accountId").getAsString().equals(me)) == null);

        tap(detail.findViewById(R.id.llComment));
        Dialog popup = ShadowDialog.getLatestDialog();
        // An empty comment is refused by a toast.
        tap(popup.findViewById(R.id.tvSend));
        assertEquals("请输入您要评论的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.etComment)).setText("写得好");
        tap(popup.findViewById(R.id.tvSend));
        // The comment is found by its text once stored, and its authorId must be the viewer.
        waitUntil(() -> SERVER.store.table("comment").first(c -> c.get("comment").getAsString().equals("写得好")) != null);
        assertEquals(me, SERVER.store.table("comment").first(c -> c.get("comment").getAsString().equals("写得好")).get("authorId").getAsString());
    }
}
