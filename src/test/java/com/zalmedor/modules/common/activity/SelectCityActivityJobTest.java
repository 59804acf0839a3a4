/*
 * Checks that the physical-store page's location row starts SelectCityActivity for a result.
 * Tapping a city in the list finishes the picker, and the returned city appears in the store
 * page's location text. The picker's result code and intent are passed back to the store page by
 * hand.
 */
package com.zalmedor.modules.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.physicalstore.activity.PhysicalStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The physical-store page's location opens the city list; the tapped city comes back. */
@RunWith(AppTestRunner.class)
public class SelectCityActivityJobTest {

    @Test
    public void pickedCityIsShown() {
        // Reading the static field makes JobTestSupport initialize before the activity is built;
        // the value itself is unused.
        JobTestSupport.SERVER.getClass();
        PhysicalStoreActivity store = Robolectric.buildActivity(PhysicalStoreActivity.class).setup().get();
        JobTestSupport.waitUntil(() -> store.findViewById(R.id.ll_location) != null);
        store.findViewById(R.id.ll_location).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(store).getNextStartedActivityForResult();
        assertEquals(SelectCityActivity.class.getName(), forResult.intent.getComponent().getClassName());

        SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class, forResult.intent).setup().get();
        RecyclerView cities = picker.findViewById(R.id.lv_total_city);
        JobTestSupport.waitUntil(() -> cities.getAdapter().getItemCount() > 1);
        // measure(0, 0) uses unspecified specs; the 1000 × 20000 layout then makes the rows
        // children.
        cities.measure(0, 0);
        cities.layout(0, 0, 1000, 20000);
        // Index 1 exists because the wait above requires more than one item.
        TextView first = cities.getChildAt(1).findViewById(R.id.city_name_tv);
        String city = first.getText().toString();
        first.performClick();
        assertEquals(true, picker.isFinishing());

        // Robolectric does not deliver results between activities, so the picker's result is
        // handed to the store page here.
        shadowOf(store).receiveResult(forResult.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(city, ((TextView) store.findViewById(R.id.tv_location)).getText().toString());
    }
}
