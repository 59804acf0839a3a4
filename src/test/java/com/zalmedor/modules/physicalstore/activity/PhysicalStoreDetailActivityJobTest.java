/*
 * Opens a store's detail from the physical-store sale list, then checks the seller call, chat and
 * shop buttons. The first row's title, read with the shared title helper, proves the detail screen
 * shows the chosen store. The call goes through a confirm dialog whose button withText finds by
 * label. Each action is checked by the intent it starts.
 */
package com.zalmedor.modules.physicalstore.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A store's detail from the sale list; call the seller, chat, open the shop. */
@RunWith(AppTestRunner.class)
public class PhysicalStoreDetailActivityJobTest {

    /**
     * Depth-first search from v for the first TextView whose text equals text exactly; returns
     * null when none matches, so a missing button fails with a NullPointerException at the click.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void detailCallChatAndShop() throws Exception {
        JobTestSupport.registerAndLogin("13900009103", "abc123456");
        PhysicalStoreActivity list = Robolectric.buildActivity(PhysicalStoreActivity.class).setup().get();
        JobTestSupport.waitUntil(() -> list.findViewById(R.id.rv) != null);
        RecyclerView sale = list.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> sale.getAdapter().getItemCount() == 2);
        String title = PhysicalStoreActivityJobTest.title(sale, 0);
        sale.getChildAt(0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();

        PhysicalStoreDetailActivity detail = Robolectric.buildActivity(PhysicalStoreDetailActivity.class, opened)
                .setup().get();
        TextView shown = detail.findViewById(R.id.tv_item_title);
        JobTestSupport.waitUntil(() -> title.equals(shown.getText().toString()));

        detail.findViewById(R.id.tv_contact).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's buttons are found from its window's decor view by label, not by id.
        withText(confirm.getWindow().getDecorView(), "确定").performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the seller's number filled in; no call is placed.
        assertEquals("tel:000-55501234", dial.getDataString());

        detail.findViewById(R.id.ll_customer_service).performClick();
        assertEquals("com.zalmedor.modules.im.activity.ChatActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.ll_shop).performClick();
        // This is the shop module's ShopActivity, not the online-shop one in another package.
        assertEquals("com.zalmedor.modules.shop.activity.ShopActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
