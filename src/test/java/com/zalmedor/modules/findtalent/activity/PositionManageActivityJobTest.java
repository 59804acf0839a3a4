/*
 * Exercises the screen listing the recruiter's published positions. Two positions are created
 * through the API under a company made first, and each stage acts on the server rows held in first
 * and second, waiting for their fields to change. An online position must be taken offline before
 * it can be edited. Editing goes through the publish form and must update both the row and the
 * list. Batch offline and batch delete each act on the whole list. After an offline step the
 * screen is built anew so that it reloads the list.
 */
package com.zalmedor.modules.findtalent.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.started;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.position;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Published positions: offline, edit (only offline, on the publish form), batch offline and delete. */
@RunWith(AppTestRunner.class)
public class PositionManageActivityJobTest {

    /**
     * Always acts on row 0. The main looper is idled after the tap so that the dialog is showing
     * before an item is looked up, and again so that the item's click has run before the caller
     * asserts.
     */
    private static void menu(RecyclerView rv, int item) {
        later();
        row(rv, 0).findViewById(R.id.ivMoreOperate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offlineEditBatchAndDelete() throws Exception {
        loginAs("13760001971");
        String token = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "");
        // The company is created through the API before any position, with malibox as its mailbox
        // field name.
        JobTestSupport.call("POST", "api/user/addCompany", "{\"name\":\"小店科技管理\",\"malibox\":\"hr@co.example\","
                + "\"address\":\"广东省-深圳市-南山区\",\"detailedAddress\":\"科技园1号\",\"industry\":\"互联网/IT\","
                + "\"developmentStage\":\"A轮\",\"commutingTime\":\"09:00-18:00\",\"offDay\":\"双休\",\"welfare\":\"五险一金\","
                + "\"introduction\":\"专注小微企业\",\"logo\":\"http://image.upload.example/logo.png\",\"scale\":\"20-99人\","
                + "\"surroundingsImage\":\"[]\"}", token);
        // These row objects are kept and re-read by the later waits on positionStatus and
        // positionName, rather than fetched again.
        JsonObject first = JobTestSupport.SERVER.store.table("position").get(position(token, "量子管理甲", "8K-15K-13薪", "互联网/IT"));
        JsonObject second = JobTestSupport.SERVER.store.table("position").get(position(token, "量子管理乙", "8K-15K-13薪", "互联网/IT"));
        PositionManageActivity screen = Robolectric.buildActivity(PositionManageActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // The position created second sits at row 0, so every menu() call acts on it.
        assertEquals("量子管理乙", text(row(rv, 0), R.id.tvPositionName));

        later();
        screen.findViewById(R.id.tvManage).performClick();
        // Batch offline with manage mode on and nothing checked is refused with "select at least
        // one position". The second manage tap turns the mode back off.
        screen.findViewById(R.id.tvBatchOffline).performClick();
        assertEquals("请至少选择一个职位", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tvManage).performClick();

        // an online position cannot be edited; take it offline, then edit it
        menu(rv, R.id.ll_edit);
        assertEquals("请先下线职位再进行操作！", ShadowToast.getTextOfLatestToast());
        // The menu dialog is still the latest one after the refusal, so its drop-off item takes
        // the position offline; 0 is the offline status.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_drop_off).performClick();
        JobTestSupport.waitUntil(() -> second.get("positionStatus").getAsInt() == 0);
        // the screen opened again (its list reloaded) lets the offline position be edited
        PositionManageActivity reopened = Robolectric.buildActivity(PositionManageActivity.class).setup().get();
        RecyclerView rv2 = reopened.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rv2.getAdapter().getItemCount() == 2);
        menu(rv2, R.id.ll_edit);
        // The publish form is built from the intent the reopened screen started, so it opens in
        // edit mode for that position.
        PublishPositionActivity edit = Robolectric.buildActivity(PublishPositionActivity.class,
                started(reopened, PublishPositionActivity.class)).setup().get();
        assertEquals("量子管理乙", ((EditText) edit.findViewById(R.id.etPositionName)).getText().toString());
        // In edit mode the company name field becomes disabled once the form has loaded.
        JobTestSupport.waitUntil(() -> !edit.findViewById(R.id.etCompanyName).isEnabled());
        ((EditText) edit.findViewById(R.id.etPositionName)).setText("量子管理丙");
        later();
        edit.findViewById(R.id.btPublish).performClick();
        JobTestSupport.waitUntil(() -> "量子管理丙".equals(second.get("positionName").getAsString()));
        // rv2 shows the new name without the screen being reopened.
        JobTestSupport.waitUntil(() -> "量子管理丙".equals(text(row(rv2, 0), R.id.tvPositionName)));

        // batch: all offline, then delete them
        later();
        reopened.findViewById(R.id.tvManage).performClick();
        // Check selects both rows. Only first is still online, so the wait is on its status.
        reopened.findViewById(R.id.llCheck).performClick();
        reopened.findViewById(R.id.tvBatchOffline).performClick();
        JobTestSupport.waitUntil(() -> first.get("positionStatus").getAsInt() == 0);
        PositionManageActivity again = Robolectric.buildActivity(PositionManageActivity.class).setup().get();
        JobTestSupport.waitUntil(() -> ((RecyclerView) again.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        later();
        again.findViewById(R.id.tvManage).performClick();
        again.findViewById(R.id.llCheck).performClick();
        again.findViewById(R.id.tvDelete).performClick();
        // Both rows must be gone from the store after one delete with everything checked.
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("position").get(first.get("id").getAsString()) == null
                && JobTestSupport.SERVER.store.table("position").get(second.get("id").getAsString()) == null);
    }
}
