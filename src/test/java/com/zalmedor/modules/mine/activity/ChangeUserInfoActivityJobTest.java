/*
 * Covers a user's homepage as seen by another user and by its owner. Articles are published
 * through the API, and each test opens the page from the main screen and works in its tab lists.
 * The server store tables for follows, likes and articles are polled to confirm each action. A
 * tab's list is reached through the fragment manager once the pager has created that page.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.business_circle.activity.FeedbackActivity;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.server.J;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A user's homepage (follow / unfollow) and the posts on its dynamic tab (like, forward, delete). */
@RunWith(AppTestRunner.class)
public class ChangeUserInfoActivityJobTest {

    /**
     * Publishes an article for the given token and returns its id. It takes the last row of the
     * article table, which is the new article only if rows are appended in insertion order.
     */
    private static String publish(String token, String text) throws Exception {
        JobTestSupport.call("POST", "api/business/article/add", "{\"atypeId\":1,\"context\":\"" + text + "\",\"isDraft\":0}", token);
        List<JsonObject> all = JobTestSupport.SERVER.store.table("article").all();
        return J.s(all.get(all.size() - 1), "id");
    }

    /** The list of a homepage tab (ViewPager2 page "f0" dynamic ... "f3" topic). */
    private static RecyclerView tab(ChangeUserInfoActivity page, String tag) {
        // ViewPager2 creates pages lazily. The wait needs both the fragment and its view before
        // the list can be looked up.
        JobTestSupport.waitUntil(() -> page.getSupportFragmentManager().findFragmentByTag(tag) != null
                && page.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return page.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.rv);
    }

    @Test
    public void followsAnotherUserAndLikesAsOneself() throws Exception {
        // The author only needs a token to publish. The viewer logs in afterwards, so the session
        // on screen belongs to the viewer.
        String author = DemandDetailActivityJobTest.tokenOf("13730002101");
        String articleId = publish(author, "新品到货");
        String authorId = J.s(JobTestSupport.SERVER.store.table("article").get(articleId), "authorId");
        String me = DemandDetailActivityJobTest.loginAs("13730002102");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChangeUserInfoActivity.start(main, authorId);  // as the business circle's author avatars do
        ChangeUserInfoActivity page = SellerJobSetup.open(main, ChangeUserInfoActivity.class);
        TextView bt = page.findViewById(R.id.bt_auth);
        // A fresh visit shows the follow label, because the viewer has not followed this author
        // yet.
        JobTestSupport.waitUntil(() -> "关注".equals(bt.getText().toString()));

        SellerJobSetup.tap(bt);
        JobTestSupport.waitUntil(() -> "已关注".equals(bt.getText().toString()));
        // Following adds a row keyed by the viewer and the author. Unfollowing removes it, and the
        // check below confirms that.
        assertNotNull(JobTestSupport.SERVER.store.table("follow").first(f -> J.eq(f, "accountId", me) && J.eq(f, "authorId", authorId)));
        DemandDetailActivityJobTest.later();
        SellerJobSetup.tap(bt);
        JobTestSupport.waitUntil(() -> "关注".equals(bt.getText().toString()));
        assertNull(JobTestSupport.SERVER.store.table("follow").first(f -> J.eq(f, "accountId", me) && J.eq(f, "authorId", authorId)));

        View row = DemandDetailActivityJobTest.row(tab(page, "f0"), 0);
        SellerJobSetup.tap(row.findViewById(R.id.llPraise));
        // The lambda cannot assign a local variable, so a one-element array carries the found like
        // out of the wait.
        JsonObject[] like = new JsonObject[1];
        JobTestSupport.waitUntil(() -> (like[0] = JobTestSupport.SERVER.store.table("articleLike")
                .first(l -> J.eq(l, "articleId", articleId))) != null);
        // The like is stored under the viewer's account, not the author's.
        assertEquals(me, J.s(like[0], "accountId"));
    }

    @Test
    public void ownPageForwardRefusedThenPostDeleted() throws Exception {
        DemandDetailActivityJobTest.loginAs("13730002201");
        String articleId = publish(SellerJobSetup.token(), "我的第一条动态");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SellerJobSetup.tap(main.findViewById(R.id.ll_mine));
        SellerJobSetup.tap(main.findViewById(R.id.iv_avatar));
        ChangeUserInfoActivity page = SellerJobSetup.open(main, ChangeUserInfoActivity.class);
        TextView bt = page.findViewById(R.id.bt_auth);
        // On one's own page the button offers identity verification instead of follow.
        JobTestSupport.waitUntil(() -> "去认证".equals(bt.getText().toString()));

        RecyclerView rv = tab(page, "f0");
        SellerJobSetup.tap(DemandDetailActivityJobTest.row(rv, 0).findViewById(R.id.llTranspond));
        // Forwarding one's own post is refused on the spot with a toast, and no request is
        // awaited.
        assertEquals("不能转发自己的文章！", ShadowToast.getTextOfLatestToast());
        SellerJobSetup.tap(DemandDetailActivityJobTest.row(rv, 0).findViewById(R.id.ivDelete));
        DemandDetailActivityJobTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Deletion marks the article with isDel 1 and leaves its row in the table.
        JobTestSupport.waitUntil(() -> J.i(JobTestSupport.SERVER.store.table("article").get(articleId), "isDel") == 1);

        DemandDetailActivityJobTest.later();
        SellerJobSetup.tap(bt);
        // On one's own page the button opens identity verification.
        DemandDetailActivityJobTest.started(page, IdentityAuthActivity.class);
    }

    /** On another user's homepage, a topic's more-operations menu opens the report form for it. */
    @Test
    public void anotherUsersTopicIsReportedFromItsMenu() throws Exception {
        String author = DemandDetailActivityJobTest.tokenOf("13730002401");
        // Published with type 4 and a title, this article appears on the author's topic tab, page
        // "f3".
        JobTestSupport.call("POST", "api/business/article/add", "{\"atypeId\":4,\"title\":\"寻找渠道合作\",\"context\":\"长期合作\","
                + "\"cover\":\"[]\",\"isDraft\":0}", author);
        List<JsonObject> all = JobTestSupport.SERVER.store.table("article").all();
        JsonObject topic = all.get(all.size() - 1);
        DemandDetailActivityJobTest.loginAs("13730002402");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChangeUserInfoActivity.start(main, J.s(topic, "authorId"));
        ChangeUserInfoActivity page = SellerJobSetup.open(main, ChangeUserInfoActivity.class);
        // Selecting the topic tab makes the pager create page "f3", which the lookup below waits
        // for.
        DemandDetailActivityJobTest.tapText(page.findViewById(R.id.tl), "话题");
        RecyclerView rv = tab(page, "f3");

        SellerJobSetup.tap(DemandDetailActivityJobTest.row(rv, 0).findViewById(R.id.ivMoreOperation));
        SellerJobSetup.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cl_feedback));
        // The report form receives the reported topic's id as its article extra.
        assertEquals(J.s(topic, "id"), DemandDetailActivityJobTest.started(page, FeedbackActivity.class)
                .getStringExtra(FeedbackActivity.ARTICLE_ID));
    }
}
