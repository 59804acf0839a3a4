/*
 * Drives the comment-thread screen end to end against the server behind SERVER. A post and its
 * first comment are created by two other accounts, then a third account goes from the feed to the
 * post's detail and then to the comment's thread. Each screen is built from the intent the
 * previous one started, so the steps must run in this order. Checks read both the views and the
 * SERVER.store tables commentLike and comment, polling with waitUntil because the screens load
 * their data asynchronously.
 */
package com.zalmedor.modules.business_circle.activity;

import static com.zalmedor.JobTestSupport.SERVER;
import static com.zalmedor.JobTestSupport.call;
import static com.zalmedor.JobTestSupport.waitUntil;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.fragment;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.openCircle;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.publishAs;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.row;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.tap;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.tokenOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.modules.business_circle.fragment.RecommendFragment;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From a post's comments open a comment's thread, like the comment, and reply (an empty reply is refused). */
@RunWith(AppTestRunner.class)
public class CommentDetailActivityJobTest {

    @Test
    public void threadOpensItsCommentIsLikedAndAReplyIsKept() throws Exception {
        // The post is made by one number and commented on by a second, so the account that later
        // likes and replies (me) owns neither.
        publishAs("13780000301", "评论楼动态");
        // The post's id is needed for the comment request, so the post is found by its text; the
        // has check skips article rows without a context field.
        JsonObject post = SERVER.store.table("article").first(a -> a.has("context") && "评论楼动态".equals(a.get("context").getAsString()));
        // The first comment is posted straight to the API with the second account's token rather
        // than through the UI.
        call("POST", "api/business/comment/add", "{\"articleId\":\"" + post.get("id").getAsString() + "\",\"comment\":\"第一楼\"}", tokenOf("13780000302"));
        JsonObject first = SERVER.store.table("comment").first(c -> "第一楼".equals(c.get("comment").getAsString()));
        String me = loginAs("13780000303");
        MainActivity main = openCircle();
        RecyclerView feed = fragment(main, RecommendFragment.class).getView().findViewById(R.id.rvRecommend);
        tap(row(feed, "评论楼动态").findViewById(R.id.tvTitle));
        // The feed tap only records a launch intent; building the detail activity from it is what
        // actually opens the screen.
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Tapping the first comment row's text starts the thread screen, built on the next line
        // from that intent.
        tap(DemandDetailActivityJobTest.row(detail.findViewById(R.id.rvComment), 0).findViewById(R.id.tvMainComment));
        CommentDetailActivity thread = Robolectric.buildActivity(CommentDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView main0 = thread.findViewById(R.id.tvMainComment);
        // The thread fills in after loading, so the test waits for the comment text instead of
        // asserting at once.
        waitUntil(() -> "第一楼".equals(main0.getText().toString()));

        // One tap on the like icon should raise the shown count to 1 and add a commentLike row
        // that ties me to the first comment's id.
        tap(thread.findViewById(R.id.ivPraise));
        waitUntil(() -> "1".equals(((TextView) thread.findViewById(R.id.tvPraiseAmount)).getText().toString()));
        assertNotNull(SERVER.store.table("commentLike").first(l -> l.get("accountId").getAsString().equals(me)
                && l.get("commentId").getAsString().equals(first.get("id").getAsString())));

        // Tapping the input opens a popup dialog with its own etComment and tvSend, and the text
        // is typed there.
        tap(thread.findViewById(R.id.etComment));
        Dialog popup = ShadowDialog.getLatestDialog();
        // Sending with empty text must be refused with a toast.
        tap(popup.findViewById(R.id.tvSend));
        assertEquals("请输入您要评论的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.etComment)).setText("回复一楼");
        tap(popup.findViewById(R.id.tvSend));
        waitUntil(() -> "评论成功！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject reply = SERVER.store.table("comment").first(c -> "回复一楼".equals(c.get("comment").getAsString()));
        // The reply is stored as a child of the first comment through parentId, with the liking
        // account as its author.
        assertEquals(first.get("id").getAsString(), reply.get("parentId").getAsString());
        assertEquals(me, reply.get("authorId").getAsString());
        // After the reply succeeds, the thread's list shows exactly that one reply.
        waitUntil(() -> ((RecyclerView) thread.findViewById(R.id.rvComment)).getAdapter().getItemCount() == 1);
    }
}
