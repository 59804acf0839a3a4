/*
 * Sets up a collected article through direct API calls, then checks that
 * UserCollectArticleActivity lists it, refuses to delete with nothing ticked, and deletes a ticked
 * row. One account publishes an article using the token from AttentFansActivityJobTest.loginData.
 * A second account logs in and collects that article, using the token and user_id that login
 * stored in SharedPreferences, and the screen is opened for that user_id. Deletion goes through a
 * confirmation dialog and is verified when the articleCollect table has no rows left for the user.
 */
package com.zalmedor.modules.user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.entity.SpKey;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My collected articles: listed, nothing ticked refused, a ticked one deleted. */
@RunWith(AppTestRunner.class)
public class UserCollectArticleActivityJobTest {

    @Test
    public void listAndDeleteCollectedArticle() throws Exception {
        // Setup: another user publishes a post, which this user collects (the circle's job).
        JobTestSupport.register("13750001741", "abc123456");
        String author = AttentFansActivityJobTest.loginData("13750001741").get("token").getAsString();
        JobTestSupport.call("POST", "api/business/article/add",
                "{\"atypeId\":1,\"title\":\"注册公司流程\",\"context\":\"三步完成\",\"isDraft\":0}", author);
        // The new article's id is read back from the server's store because the add call's
        // response is not used.
        JsonObject article = JobTestSupport.SERVER.store.table("article")
                .first(a -> "注册公司流程".equals(a.get("title").getAsString()));
        JobTestSupport.registerAndLogin("13750001742", "abc123456");
        // registerAndLogin leaves the second user's token and user_id in the application's
        // SharedPreferences, which is where they are read from here.
        String token = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get(SpKey.TOKEN, "");
        String me = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("user_id", "");
        // article.get("id") is a JSON element, so string concatenation writes its JSON form into
        // the request body.
        JobTestSupport.call("POST", "api/business/collection/add", "{\"articleId\":" + article.get("id") + "}", token);

        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserCollectArticleActivity.class);
        i.putExtra(UserCollectArticleActivity.ACCOUNT_ID, me);
        UserCollectArticleActivity screen = Robolectric.buildActivity(UserCollectArticleActivity.class, i).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // The list loads asynchronously; one row is expected, because the user collected exactly
        // one article.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        // Lays the list out so that row 0 exists as a child view to read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        assertEquals("注册公司流程", ((TextView) rv.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        // The menu is tapped and the looper drained before btDelete is used, so the delete checks
        // below run after the menu's click handling.
        screen.findViewById(R.id.tv_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btDelete).performClick();
        // With no row ticked, delete shows the refusal toast at once, before any dialog.
        assertEquals("请选择你要删除的文章", ShadowToast.getTextOfLatestToast());

        // Laid out again so the row's checkbox is fetched from the children present after the menu
        // tap.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        rv.getChildAt(0).findViewById(R.id.cb).performClick();
        screen.findViewById(R.id.btDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms deletion by tapping the dialog button found by its text, using the helper from
        // DemandDetailActivityJobTest.
        DemandDetailActivityJobTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        long uid = Long.parseLong(me);
        // accountId is compared as a long, so the stored string user_id is parsed first; an empty
        // result means the collection was removed on the server.
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("articleCollect")
                .where(c -> c.get("accountId").getAsLong() == uid).isEmpty());
    }
}
