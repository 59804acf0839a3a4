/*
 * Drives the work-address screens against the test server in one fixed order: it adds an address
 * through the form, then edits it, chooses it and deletes it, checking the screen and the
 * workAddress table after each step. The list stays in one controller, so pausing and resuming it
 * makes it reload. Each form is built from the intent the list just started. Every step works on
 * the single address that the add step created.
 */
package com.zalmedor.modules.findtalent.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.loginAs;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.started;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.pickAddress;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.tapInDialog;
import static com.zalmedor.modules.findjob.fragment.FindJobFragmentJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.entity.WorkAddressItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Work addresses: add (city and detail are required), edit, choose, delete. */
@RunWith(AppTestRunner.class)
public class WorkAddressListActivityJobTest {

    @Test
    public void addsEditsChoosesAndDeletes() throws Exception {
        String uid = loginAs("13760001951");
        // setup() takes the list through create, start and resume. The controller is kept because
        // later steps pause and resume this same instance.
        ActivityController<WorkAddressListActivity> controller = Robolectric.buildActivity(WorkAddressListActivity.class).setup();
        WorkAddressListActivity list = controller.get();
        later();
        list.findViewById(R.id.btAddAddress).performClick();
        // The form is built from the intent the list started, so it receives whatever extras the
        // add button set.
        AddWorkAddressActivity add = Robolectric.buildActivity(AddWorkAddressActivity.class,
                started(list, AddWorkAddressActivity.class)).setup().get();
        // A save with nothing filled in is refused, and the city toast comes first. A save with a
        // city but no detail gives the detail toast, so the city is checked before the detail.
        add.findViewById(R.id.tv_menu).performClick();
        assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast());
        later();
        add.findViewById(R.id.tvInCity).performClick();
        pickAddress("广东省", "深圳市", "南山区");
        later();
        add.findViewById(R.id.tv_menu).performClick();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.etDetailAddress)).setText("科技园1号");
        later();
        add.findViewById(R.id.tv_menu).performClick();
        JobTestSupport.waitUntil(add::isFinishing);
        // Records are matched on accountId against the id returned at login, so addresses of other
        // accounts in the shared store are ignored.
        List<JsonObject> mine = JobTestSupport.SERVER.store.table("workAddress").where(a -> uid.equals(a.get("accountId").getAsString()));
        assertEquals(1, mine.size());
        // The stored area joins the three picked levels with hyphens, in order province, city,
        // district.
        assertEquals("广东省-深圳市-南山区", mine.get(0).get("workAddress").getAsString());

        // back on the list, the address shows; its edit button opens it filled in
        controller.pause().resume();
        RecyclerView rv = list.findViewById(R.id.rv);
        // The list only fetches again after it is paused and resumed. This wait holds until the
        // new row has reached the adapter.
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("科技园1号", text(row(rv, 0), R.id.tvDetailAddress));
        later();
        row(rv, 0).findViewById(R.id.iv_edit).performClick();
        AddWorkAddressActivity edit = Robolectric.buildActivity(AddWorkAddressActivity.class,
                started(list, AddWorkAddressActivity.class)).setup().get();
        // The form opened by the row's edit button must already hold the saved detail.
        assertEquals("科技园1号", ((EditText) edit.findViewById(R.id.etDetailAddress)).getText().toString());
        ((EditText) edit.findViewById(R.id.etDetailAddress)).setText("科技园2号");
        later();
        edit.findViewById(R.id.tv_menu).performClick();
        JobTestSupport.waitUntil(edit::isFinishing);
        // This checks the record object that was read before the edit. It passes only if the saved
        // change reaches that same object.
        assertEquals("科技园2号", mine.get(0).get("detailedAddress").getAsString());

        // choosing a row hands it back
        controller.pause().resume();
        JobTestSupport.waitUntil(() -> "科技园2号".equals(text(row(rv, 0), R.id.tvDetailAddress)));
        later();
        row(rv, 0).findViewById(R.id.clAddressDetail).performClick();
        // Tapping the row body ends the list with RESULT_OK and returns the address as a
        // parcelable extra named workAddress.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        WorkAddressItemBean chosen = shadowOf(list).getResultIntent().getParcelableExtra("workAddress");
        assertEquals("广东省-深圳市-南山区", chosen.getWorkAddress());

        // delete, after confirming
        WorkAddressListActivity again = Robolectric.buildActivity(WorkAddressListActivity.class).setup().get();
        RecyclerView rv2 = again.findViewById(R.id.rv);
        later();
        row(rv2, 0).findViewById(R.id.iv_delete).performClick();
        tapInDialog("确定");
        // The delete happens only after the dialog is confirmed. The table is queried again on
        // each check until no row for this account remains.
        JobTestSupport.waitUntil(() -> JobTestSupport.SERVER.store.table("workAddress").where(a -> uid.equals(a.get("accountId").getAsString())).isEmpty());
    }
}
