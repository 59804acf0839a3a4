/*
 * Drives AddressPickTask through its province, city and county dialogs on a Robolectric activity,
 * and checks each dialog's list against city.json parsed here with Gson. Each test builds a task
 * whose callback stores the picked nodes in the one-element arrays and sets done. It then waits
 * for each new dialog, taps an item by position and runs the main looper so the next dialog or the
 * callback follows. Expected names and nodes are taken from the parsed JSON at the same positions,
 * so the dialogs must list nodes in file order. The final checks compare ids and names, and test
 * that each picked node lies in its parent's list.
 */
package com.zalmedor.utils.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.entity.City;
import com.zalmedor.entity.County;
import com.zalmedor.entity.Province;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The address picker's linkage as the address screens use it: picking a province lists exactly
 * that province's cities from city.json, picking a city exactly its counties, and the callback gets
 * the three picked nodes, which belong together.
 */
@RunWith(AppTestRunner.class)
public class AddressPickTaskTest {

    private Activity activity;
    private JsonArray provinces;
    /**
     * Filled by the callback. pickedCounty stays null when the county step is hidden, which the
     * second test asserts.
     */
    private final Province[] picked = new Province[1];
    private final City[] pickedCity = new City[1];
    private final County[] pickedCounty = new County[1];
    private boolean done;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Parsed apart from the task, so the expected lists come from the JSON itself, not from
        // the task's own model.
        provinces = JsonParser.parseReader(new InputStreamReader(activity.getAssets().open("city.json"),
                StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private AddressPickTask task(boolean hideCounty) {
        AddressPickTask task = new AddressPickTask(activity);
        // The province dialog stays shown in both tests; hideCounty alone decides whether a third
        // dialog follows the city.
        task.setHideProvince(false);
        task.setHideCounty(hideCounty);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                done = true;
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                picked[0] = province;
                pickedCity[0] = city;
                pickedCounty[0] = county;
                done = true;
            }
        });
        return task;
    }

    /**
     * ShadowAlertDialog keeps returning the dialog just answered until another is shown. Passing
     * it as previous stops the wait from handing that one back; null accepts the first dialog
     * shown.
     */
    private static AlertDialog awaitDialog(AlertDialog previous) {
        AlertDialog[] dialog = new AlertDialog[1];
        JobTestSupport.waitUntil(() -> (dialog[0] = ShadowAlertDialog.getLatestAlertDialog()) != null
                && dialog[0] != previous && dialog[0].isShowing());
        return dialog[0];
    }

    private static List<String> names(AlertDialog dialog) {
        // Items are compared through their string form, so the equality with areaName lists holds
        // only if each item prints as its name.
        ListAdapter adapter = ((ListView) shadowOf(dialog).getView()).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(String.valueOf(adapter.getItem(i)));
        }
        return names;
    }

    private static List<String> names(JsonArray nodes) {
        List<String> names = new ArrayList<>();
        for (JsonElement node : nodes) {
            names.add(node.getAsJsonObject().get("areaName").getAsString());
        }
        return names;
    }

    private static void pick(AlertDialog dialog, int position) {
        ((ListView) shadowOf(dialog).getView()).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Index of the node with the most children under key. */
    private static int widest(JsonArray nodes, String key) {
        // Starts at index 0 and moves only on a strictly larger count, so ties keep the earlier
        // node. Sizes 3, 5, 5 give 1; a single node gives 0.
        int best = 0;
        for (int i = 1; i < nodes.size(); i++) {
            if (nodes.get(i).getAsJsonObject().getAsJsonArray(key).size()
                    > nodes.get(best).getAsJsonObject().getAsJsonArray(key).size()) {
                best = i;
            }
        }
        return best;
    }

    @Test
    public void provinceCityAndCountyLineUp() throws Exception {
        task(false).execute("广东", "广州", "天河");

        AlertDialog provinceDialog = awaitDialog(null);
        assertEquals(names(provinces), names(provinceDialog));
        // Picking the node with the most children makes the next dialog's list the longest the
        // data offers, rather than whatever lies at index 0.
        int p = widest(provinces, "cities");
        JsonObject province = provinces.get(p).getAsJsonObject();
        pick(provinceDialog, p);

        AlertDialog cityDialog = awaitDialog(provinceDialog);
        JsonArray cities = province.getAsJsonArray("cities");
        assertEquals(names(cities), names(cityDialog));
        int c = widest(cities, "counties");
        JsonObject city = cities.get(c).getAsJsonObject();
        pick(cityDialog, c);

        AlertDialog countyDialog = awaitDialog(cityDialog);
        JsonArray counties = city.getAsJsonArray("counties");
        assertEquals(names(counties), names(countyDialog));
        // The last county checks that the county list reaches its end position correctly.
        int last = counties.size() - 1;
        pick(countyDialog, last);

        assertTrue(done);
        assertEquals(province.get("areaId").getAsString(), picked[0].getAreaId());
        assertEquals(province.get("areaName").getAsString(), picked[0].getAreaName());
        assertEquals(city.get("areaId").getAsString(), pickedCity[0].getAreaId());
        // The city must point back to the picked province, not just share a name with a city in
        // the file.
        assertEquals(picked[0].getAreaId(), pickedCity[0].getProvinceId());
        assertTrue(picked[0].getSeconds().contains(pickedCity[0]));
        JsonObject county = counties.get(last).getAsJsonObject();
        assertEquals(county.get("areaId").getAsString(), pickedCounty[0].getAreaId());
        assertEquals(county.get("areaName").getAsString(), pickedCounty[0].getName());
        assertTrue(pickedCity[0].getThirds().contains(pickedCounty[0]));
    }

    @Test
    public void withCountiesHiddenThePickEndsAtTheCity() throws Exception {
        // As IdentityAuthActivity uses it: province and city only.
        task(true).execute("广东省", "广州市");

        AlertDialog provinceDialog = awaitDialog(null);
        pick(provinceDialog, 0);
        AlertDialog cityDialog = awaitDialog(provinceDialog);
        pick(cityDialog, 0);

        assertTrue(done);
        // Position 0 was picked in both dialogs, so the expected nodes are the first province and
        // its first city.
        JsonObject province = provinces.get(0).getAsJsonObject();
        assertEquals(province.get("areaName").getAsString(), picked[0].getName());
        assertNotNull(pickedCity[0]);
        assertEquals(province.getAsJsonArray("cities").get(0).getAsJsonObject().get("areaName").getAsString(),
                pickedCity[0].getName());
        assertNull(pickedCounty[0]);
    }
}
