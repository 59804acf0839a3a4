/*
 * Tests the recommended feed's row actions: follow, unfollow, like, forward, report, hide the
 * author and delete one's own post. It also tests the hot list reached from 更多. Each test seeds a
 * post with publishAs, logs in, opens the circle with openCircle and finds the feed through
 * fragment. It then taps views on the row found by row, and checks both the visible text and the
 * rows in the test server's store. The static helpers are shared with other job tests. Because
 * feed loading and server calls are asynchronous, checks poll with waitUntil. find idles the main
 * looper and lays out the list on every call.
 */
package com.zalmedor.modules.business_circle.fragment;

import static com.zalmedor.JobTestSupport.SERVER;
import static com.zalmedor.JobTestSupport.call;
import static com.zalmedor.JobTestSupport.waitUntil;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.tokenOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.modules.business_circle.activity.DynamicDetailActivity;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.server.UserRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Predicate;

/** The recommended feed's row actions, and the hot list. */
@RunWith(AppTestRunner.class)
public class RecommendFragmentJobTest {

    @Test
    public void followUnfollowAndLikeFromTheFeed() throws Exception {
        String author = publishAs("13740000101", "关注点赞动态");
        String me = loginAs("13740000102");
        MainActivity main = openCircle();
        RecyclerView rv = fragment(main, RecommendFragment.class).getView().findViewById(R.id.rvRecommend);
        // Matches the follow record of this viewer for this author. The same predicate proves the
        // record exists after the first tap and is gone after the second.
        Predicate<JsonObject> mine = f -> f.get("accountId").getAsString().equals(me) && f.get("authorId").getAsString().equals(author);

        tap(row(rv, "关注点赞动态").findViewById(R.id.tvAttention));
        // The label only turns to 已关注 once the server replies, so this waits instead of asserting
        // at once.
        waitUntil(() -> "已关注".equals(text(row(rv, "关注点赞动态"), R.id.tvAttention)));
        assertNotNull(SERVER.store.table("follow").first(mine));
        tap(row(rv, "关注点赞动态").findViewById(R.id.tvAttention));
        waitUntil(() -> "关注".equals(text(row(rv, "关注点赞动态"), R.id.tvAttention)));
        assertNull(SERVER.store.table("follow").first(mine));

        tap(row(rv, "关注点赞动态").findViewById(R.id.llPraise));
        // The praise count text of a new post reads 1 after one like.
        waitUntil(() -> "1".equals(text(row(rv, "关注点赞动态"), R.id.tvPraise)));
        // Exactly one like row for this viewer proves the tap sent a single like.
        assertEquals(1, SERVER.store.table("articleLike").where(l -> l.get("accountId").getAsString().equals(me)).size());
    }

    @Test
    public void forwardReportAndHideFromTheRowMenuAndOpenTheHotList() throws Exception {
        String author = publishAs("13740000103", "屏蔽举报动态");
        String me = loginAs("13740000104");
        MainActivity main = openCircle();
        RecyclerView rv = fragment(main, RecommendFragment.class).getView().findViewById(R.id.rvRecommend);

        tap(row(rv, "屏蔽举报动态").findViewById(R.id.llTranspond));
        // replaceAll strips everything up to the last dot, so the check compares the simple class
        // name whether the short name is relative or fully qualified.
        assertEquals("TranspondActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        tap(row(rv, "屏蔽举报动态").findViewById(R.id.ivMoreOperation));
        // ivMoreOperation opens a dialog; the latest dialog is the row menu just shown.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cl_feedback));
        assertEquals("FeedbackActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        tap(row(rv, "屏蔽举报动态").findViewById(R.id.ivMoreOperation));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_do_not_see_author));
        // Hiding the author must first be stored on the server as a dislike row for this pair, and
        // then the post must disappear from the feed.
        waitUntil(() -> SERVER.store.table("dislike").first(d -> d.get("accountId").getAsString().equals(me)
                && d.get("authorId").getAsString().equals(author)) != null);
        waitUntil(() -> find(rv, "屏蔽举报动态") == null);

        // 更多 opens the 热榜 tab; its first ranked title opens that post's detail.
        tap(fragment(main, RecommendFragment.class).getView().findViewById(R.id.llMore));
        RecyclerView hot = fragment(main, HotListFragment.class).getView().findViewById(R.id.rvHotList);
        // The hot list loads asynchronously; laying it out before it has items would leave no
        // child at index 0.
        waitUntil(() -> hot.getAdapter().getItemCount() > 0);
        layout(hot);
        tap(hot.getChildAt(0).findViewById(R.id.tvTitle));
        assertEquals("DynamicDetailActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    @Test
    public void ownPostIsDeletedFromTheFeed() throws Exception {
        publishAs("13740000105", "删除的动态");
        loginAs("13740000105");
        MainActivity main = openCircle();
        RecyclerView rv = fragment(main, RecommendFragment.class).getView().findViewById(R.id.rvRecommend);
        tap(row(rv, "删除的动态").findViewById(R.id.ivDelete));
        DemandDetailActivityJobTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(() -> find(rv, "删除的动态") == null);
        assertEquals(1, SERVER.store.table("article").first(a -> a.has("context") && "删除的动态".equals(a.get("context").getAsString())).get("isDel").getAsInt());
    }

    @Test
    public void ownPostDeletedFromADetailOpenedOnTheHotListLeavesTheHotListOnly() throws Exception {
        publishAs("13740000106", "热榜删除的动态");
        loginAs("13740000106");
        MainActivity main = openCircle();
        RecyclerView feed = fragment(main, RecommendFragment.class).getView().findViewById(R.id.rvRecommend);
        // This call is made only for its wait: the count below is taken once the new post is in
        // the feed.
        row(feed, "热榜删除的动态");
        int feedRows = feed.getAdapter().getItemCount();
        tap(fragment(main, RecommendFragment.class).getView().findViewById(R.id.llMore));
        RecyclerView hot = fragment(main, HotListFragment.class).getView().findViewById(R.id.rvRecommend);
        tap(row(hot, "热榜删除的动态").findViewById(R.id.tvTitle));
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Each poll idles the main looper for 100 ms so the detail's load callbacks run. The
        // delete button needs the loaded article bean.
        waitUntil(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return detail.getArticleDetailBean() != null; });
        tap(detail.findViewById(R.id.ivDelete));
        DemandDetailActivityJobTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(() -> find(hot, "热榜删除的动态") == null);
        // Deleting from a detail opened via the hot list must remove the post from the hot list
        // while the feed keeps its row count.
        assertEquals(feedRows, feed.getAdapter().getItemCount());
    }

    /** Registers the author, publishes a dynamic as that author (setup) and answers the author's id. */
    public static String publishAs(String phone, String text) throws Exception {
        // atypeId 1 with only a context makes a dynamic without a title, which row later matches
        // by its text.
        call("POST", "api/business/article/add", "{\"atypeId\":1,\"context\":\"" + text + "\",\"isDraft\":0}", tokenOf(phone));
        return UserRoutes.byPhone(SERVER.store, phone).get("id").getAsString();
    }

    public static MainActivity openCircle() {
        // setup drives MainActivity through create, start and resume. The ll_classify tap then
        // switches to the circle section.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_classify));
        return main;
    }

    public static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // A one-element array holds the result because the lambda may only capture effectively
        // final locals. The cast is unchecked.
        T[] found = (T[]) new Fragment[1];
        // The wait ends only once the fragment is found and its view exists, since callers call
        // getView() straight away.
        waitUntil(() -> (found[0] = search(main.getSupportFragmentManager(), type)) != null && found[0].getView() != null);
        return found[0];
    }

    /**
     * Searches depth first through each fragment manager and its child managers. It returns the
     * first instance of the type in getFragments order, or null when none is attached.
     */
    private static <T extends Fragment> T search(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = search(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The row whose title shows the text (a dynamic without a title shows its text there), once the list holds it. */
    public static View row(RecyclerView rv, String content) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = find(rv, content)) != null);
        return found[0];
    }

    public static View find(RecyclerView rv, String content) {
        // Idling 100 ms runs pending main-thread work such as adapter updates before the layout
        // pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tvTitle);
            // contentEquals compares characters, so styled text in the title still matches a plain
            // String.
            if (t != null && content.contentEquals(t.getText())) return rv.getChildAt(i);
        }
        return null;
    }

    public static void layout(RecyclerView rv) {
        // The exact 1080 × 30000 px spec makes the list lay out as many rows as fit in that
        // height. A row below 30000 px would not be a child and so not be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
    }

    public static String text(View row, int id) {
        // Throws if the id is missing from the row or its view is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static void tap(View v) {
        v.performClick();
        // Idling 300 ms after the click lets posted work, such as dialogs and started activities,
        // run before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
