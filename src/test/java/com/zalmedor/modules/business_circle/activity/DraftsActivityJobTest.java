/*
 * Covers the draft box through two flows. The first leaves the dynamic editor with Back and saves,
 * then reaches the draft box through the add menu, opens the draft in its editor, and deletes it
 * in manage mode. The second seeds a draft through the API and checks that, in manage mode, a row
 * tap ticks the row instead of opening it. Both match article rows in SERVER.store by the
 * logged-in account's authorId and poll with waitUntil for asynchronous results.
 */
package com.zalmedor.modules.business_circle.activity;

import static com.zalmedor.JobTestSupport.SERVER;
import static com.zalmedor.JobTestSupport.waitUntil;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.openCircle;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.tap;
import static com.zalmedor.modules.business_circle.fragment.RecommendFragmentJobTest.text;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

/** Back on 发布动态 saves a draft; 草稿箱 lists it, opens it in its editor, and deletes it (nothing ticked is refused). */
@RunWith(AppTestRunner.class)
public class DraftsActivityJobTest {

    @Test
    public void draftIsSavedListedOpenedAndDeleted() throws Exception {
        String me = loginAs("13780000201");
        MainActivity main = openCircle();
        tap(main.findViewById(R.id.ivAddAction));
        tap(main.findViewById(R.id.ivDynamic));
        Activity publish = Robolectric.buildActivity(PublishDynamicActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) publish.findViewById(R.id.etIdea)).setText("草稿动态");
        // Back on an editor holding text brings up a dialog, and its 保存 button is found by its
        // label in the dialog's view tree.
        publish.onBackPressed();
        DemandDetailActivityJobTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存");
        // Matches this account's articles; it is reused for the save check and for the deletion
        // check.
        Predicate<JsonObject> mine = a -> a.get("authorId").getAsString().equals(me);
        // The save finishes asynchronously, so the test waits for the editor to finish before
        // reading the toast.
        waitUntil(publish::isFinishing);
        assertEquals("保存草稿成功！", ShadowToast.getTextOfLatestToast());
        // The saved article carries isDraft 1.
        assertEquals(1, SERVER.store.table("article").first(mine).get("isDraft").getAsInt());

        // The circle is opened again so the add menu can lead to the draft box.
        main = openCircle();
        tap(main.findViewById(R.id.ivAddAction));
        // The add menu's dialog is polled until it holds tvDrafts, and only then tapped.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvDrafts) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvDrafts));
        Activity drafts = Robolectric.buildActivity(DraftsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = drafts.findViewById(R.id.rv);
        // The only draft is row 0, showing its text as title and 动态 as its type.
        View row = DemandDetailActivityJobTest.row(rv, 0);
        assertEquals("草稿动态", text(row, R.id.tvTitle));
        assertEquals("动态", text(row, R.id.tvType));
        // Outside manage mode, tapping the row opens the editor prefilled with the draft's text.
        tap(row.findViewById(R.id.clItem));
        Activity edit = Robolectric.buildActivity(PublishDynamicActivity.class, shadowOf(drafts).getNextStartedActivity()).setup().get();
        assertEquals("草稿动态", ((EditText) edit.findViewById(R.id.etIdea)).getText().toString());

        // tv_menu switches the list to manage mode, where btDelete with nothing ticked is refused
        // by a toast.
        tap(drafts.findViewById(R.id.tv_menu));
        tap(drafts.findViewById(R.id.btDelete));
        assertEquals("请选择你要删除的文章", ShadowToast.getTextOfLatestToast());
        // Ticking the row's checkbox and confirming with 确定 deletes the draft on the server.
        tap(DemandDetailActivityJobTest.row(rv, 0).findViewById(R.id.cb));
        tap(drafts.findViewById(R.id.btDelete));
        DemandDetailActivityJobTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(() -> SERVER.store.table("article").first(mine) == null);
        // Once the list is empty, rv is hidden and the empty-state view llLoadDataStatus is shown.
        waitUntil(() -> rv.getVisibility() == View.GONE && drafts.findViewById(R.id.llLoadDataStatus).getVisibility() == View.VISIBLE);
    }

    /** In 管理 a tap on a draft's row ticks it (instead of opening it), and 删除 deletes it. */
    @Test
    public void manageRowTapTicksTheDraftForDelete() throws Exception {
        String me = loginAs("13780000202");
        // The token stored under "token" in shared preferences after loginAs is used to seed a
        // draft by the API.
        String token = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "");
        // atypeId 1 with isDraft 1 gives a dynamic draft without going through the editor.
        JobTestSupport.call("POST", "api/business/article/add", "{\"atypeId\":1,\"isDraft\":1,\"context\":\"草稿二\"}", token);
        // Built with no launching intent, as the draft box needs none here.
        Activity drafts = Robolectric.buildActivity(DraftsActivity.class).setup().get();
        RecyclerView rv = drafts.findViewById(R.id.rv);
        // The result is unused; row 0 is reached before manage mode is switched on.
        DemandDetailActivityJobTest.row(rv, 0);

        tap(drafts.findViewById(R.id.tv_menu));
        View row = DemandDetailActivityJobTest.row(rv, 0);
        // Clears recorded launches so that the null check below sees only what the row tap
        // started.
        shadowOf(drafts).clearNextStartedActivities();
        tap(row.findViewById(R.id.clItem));
        // In manage mode the row tap must start no activity and must tick the row's checkbox
        // instead.
        assertNull("the row opened the editor", shadowOf(drafts).getNextStartedActivity());
        assertTrue(((CheckBox) row.findViewById(R.id.cb)).isChecked());
        tap(drafts.findViewById(R.id.btDelete));
        DemandDetailActivityJobTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Deletion is checked on the server by the account's authorId.
        waitUntil(() -> SERVER.store.table("article").first(a -> a.get("authorId").getAsString().equals(me)) == null);
    }
}
