/*
 * Drives the shipping-address list and the add-address form against the test server. Two addresses
 * are added through the form and its three-level area picker; one is made default, edited,
 * returned as the choice, and another is deleted after a confirm dialog. The address table is read
 * by user id after each step. New list instances are built where a fresh load is needed. A second
 * test checks that the form will not save without a consignee.
 */
package com.zalmedor.modules.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.user.activity.AddAddressActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Add and edit a shipping address (with the area picker), choose and manage the shipping
 * addresses: the list opened from the order pages and from Settings.
 */
@RunWith(AppTestRunner.class)
public class ShippingAddressActivityJobTest {

    /**
     * Idles the main looper after the click so posted work, such as toasts, dialogs and started
     * activities, has run before the caller asserts.
     */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the entry with this name in the picker dialog that opens next. */
    static AlertDialog pick(AlertDialog previous, String name) {
        // The one-element array lets the wait lambda keep the dialog it found. A dialog counts
        // only if it differs from previous and is showing, so each level waits for the next picker
        // instead of reusing the one just answered.
        AlertDialog[] d = new AlertDialog[1];
        JobTestSupport.waitUntil(() -> (d[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && d[0] != previous
                && d[0].isShowing());
        // Items are matched by their string form. The click passes a null view with both position
        // and id set to i, then the looper is idled so the next picker can open. The answered
        // dialog is returned so it can serve as previous for the next level.
        ListView list = (ListView) shadowOf(d[0]).getView();
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (String.valueOf(a.getItem(i)).equals(name)) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return d[0];
            }
        }
        throw new AssertionError("no " + name);
    }

    /**
     * Queries the store afresh on every call, so waits built on it see the current rows.
     */
    static List<JsonObject> addresses(long uid) {
        return JobTestSupport.SERVER.store.table("address").where(a -> a.get("userId").getAsLong() == uid);
    }

    /**
     * Lays the list out so rows exist. pos is a child index among laid-out rows, and a missing
     * child makes getChildAt return null and the call fail.
     */
    static View row(RecyclerView rv, int pos, int id) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return rv.getChildAt(pos).findViewById(id);
    }

    @Test
    public void addEditChooseAndDeleteAddresses() throws Exception {
        JobTestSupport.registerAndLogin("13750001721", "abc123456");
        long uid = Long.parseLong((String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("user_id", ""));
        ShippingAddressActivity list = Robolectric.buildActivity(ShippingAddressActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        tap(list.findViewById(R.id.tv_menu));
        // Confirming while the list is empty is refused with the select-address toast.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // Add, twice: the area comes from the picker.
        for (String name : new String[] {"王老板", "李会计"}) {
            tap(list.findViewById(R.id.bt_add_address));
            Intent add = shadowOf(list).getNextStartedActivity();
            AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, add).setup().get();
            ((EditText) form.findViewById(R.id.et_consignee)).setText(name);
            ((EditText) form.findViewById(R.id.et_consignee_phone)).setText("13750001721");
            ((EditText) form.findViewById(R.id.et_detail_address)).setText("天河路1号");
            // The arrow opens the picker. Each pick passes along the dialog it answered, going
            // province, city, district.
            tap(form.findViewById(R.id.iv_into));
            AlertDialog d = pick(null, "广东省");
            d = pick(d, "广州市");
            pick(d, "天河区");
            tap(form.findViewById(R.id.bt_save));
            JobTestSupport.waitUntil(form::isFinishing);
        }
        List<JsonObject> saved = addresses(uid);
        // Two saves give two rows for this user. The first row holds the area that was picked in
        // the loop.
        assertEquals(2, saved.size());
        assertEquals("广东省", saved.get(0).get("state").getAsString());
        assertEquals("广州市", saved.get(0).get("city").getAsString());
        assertEquals("天河区", saved.get(0).get("district").getAsString());

        // The list reloads on resume; tapping the second makes it the default.
        list = Robolectric.buildActivity(ShippingAddressActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        JsonObject second = saved.get(1);
        // The test does not fix the row order, so the tapped position is chosen by reading row 0's
        // name: 0 if it is the second consignee, otherwise 1.
        int pos = "李会计".equals(((android.widget.TextView) row(rows, 0, R.id.tv_name)).getText().toString()) ? 0 : 1;
        tap(row(rows, pos, R.id.cl_address_detail));
        // Making the second address default sets its checked field to 1 and clears the first to 0,
        // so exactly one of the two is default.
        JobTestSupport.waitUntil(() -> second.get("checked").getAsInt() == 1);
        assertEquals(0, saved.get(0).get("checked").getAsInt());

        // Edit: the pencil opens the form with the address; a new detail is saved (PUT).
        tap(row(rows, pos, R.id.iv_edit));
        Intent edit = shadowOf(list).getNextStartedActivity();
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        assertEquals("李会计", ((EditText) form.findViewById(R.id.et_consignee)).getText().toString());
        ((EditText) form.findViewById(R.id.et_detail_address)).setText("体育西路2号");
        tap(form.findViewById(R.id.bt_save));
        // Only the detail changes on save; the city stays as it was picked.
        JobTestSupport.waitUntil(() -> "体育西路2号".equals(second.get("address").getAsString()));
        assertEquals("广州市", second.get("city").getAsString());

        // Choose: the menu hands the default's id back.
        ShippingAddressActivity choose = Robolectric.buildActivity(ShippingAddressActivity.class).setup().get();
        RecyclerView chooseRows = choose.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> chooseRows.getAdapter().getItemCount() == 2);
        // The returned view is discarded. The call is made only for its measure and layout pass.
        row(chooseRows, 0, R.id.tv_name); // the rows are shown; the default one reports its id
        tap(choose.findViewById(R.id.tv_menu));
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // The returned address_id must equal the id of the address made default above. The getter
        // yields 0 if the extra is absent.
        assertEquals(second.get("id").getAsInt(), shadowOf(choose).getResultIntent().getIntExtra("address_id", 0));

        // Delete, after the question.
        ShippingAddressActivity manage = Robolectric.buildActivity(ShippingAddressActivity.class).setup().get();
        RecyclerView manageRows = manage.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> manageRows.getAdapter().getItemCount() == 2);
        tap(row(manageRows, 0, R.id.iv_delete));
        // The question is the latest dialog shown, and its confirm button performs the delete.
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(ask.findViewById(R.id.bt_confirm));
        // Both the server and the on-screen list must drop to one address, so the list has to
        // reload after the delete.
        JobTestSupport.waitUntil(() -> addresses(uid).size() == 1 && manageRows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void emptyConsigneeIsRefused() {
        // The form is built with no intent and no login. With every field empty, the save is
        // refused on the consignee first and the form stays open.
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        tap(form.findViewById(R.id.bt_save));
        assertEquals("请输入收货人姓名！", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }
}
