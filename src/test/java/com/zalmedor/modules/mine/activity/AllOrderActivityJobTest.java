package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.mine.fragment.AllOrderFragment;
import com.zalmedor.modules.mine.fragment.PendingPaymentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job J1: my orders by status (all orders tab and the pending-payment tab). */
@RunWith(AppTestRunner.class)
public class AllOrderActivityJobTest {

    /** Rows in the list of the tab of that type, or -1 before it is shown. */
    private static int count(java.util.List<Fragment> tabs, Class<?> type) {
        for (Fragment f : tabs) {
            if (type.isInstance(f) && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.rv);
                return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
            }
        }
        return -1;
    }

    @Test
    public void ordersAreListedByStatus() throws Exception {
        JobTestSupport.registerAndLogin("13900008000", "abc123456");
        JsonObject goods = OrderJobSetup.shopWithGoods("13900008001", "订单店8001", "订单测试商品8001");
        String unpaid = OrderJobSetup.order(goods);
        String cancelled = OrderJobSetup.order(goods);
        JobTestSupport.call("DELETE", "api/order/cancel?id=" + cancelled, null,
                new com.zalmedor.utils.SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "").toString());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class)
                .putExtra(AllOrderActivity.POSITION, 1);
        AllOrderActivity screen = Robolectric.buildActivity(AllOrderActivity.class, intent).setup().get();
        java.util.List<Fragment> tabs = screen.getSupportFragmentManager().getFragments();
        JobTestSupport.waitUntil(() -> count(tabs, AllOrderFragment.class) == 2 && count(tabs, PendingPaymentFragment.class) == 1);
        assertEquals(1, screen.<androidx.viewpager.widget.ViewPager>findViewById(R.id.vp).getCurrentItem());
        assertEquals(1, JobTestSupport.SERVER.store.table("order").get(unpaid).get("status").getAsInt());
        assertEquals(5, JobTestSupport.SERVER.store.table("order").get(cancelled).get("status").getAsInt());
    }
}
