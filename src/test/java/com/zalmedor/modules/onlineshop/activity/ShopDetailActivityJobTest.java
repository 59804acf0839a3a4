/*
 * Follows a listing from the online-shop list to its detail screen and exercises its three
 * actions. A registered, logged-in user is needed because the stored cart row is matched on that
 * user's id. The first row's title ties the list, the detail screen and the stored cart row
 * together. After the listing is put aside, buying and contacting service only start other
 * screens, and each is checked by class name.
 */
package com.zalmedor.modules.onlineshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.entity.SpKey;
import com.zalmedor.server.J;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A listing's detail from the list; put it aside (the online-shop cart), buy now, chat. */
@RunWith(AppTestRunner.class)
public class ShopDetailActivityJobTest {

    @Test
    public void addToCartBuyNowAndChat() throws Exception {
        JobTestSupport.registerAndLogin("13900009101", "abc123456");
        // The user id is kept as a preference after login; an empty value here would make
        // parseLong throw.
        long uid = Long.parseLong(new SharedPreferencesHelper(RuntimeEnvironment.getApplication())
                .get(SpKey.USER_ID, "").toString());
        ShopActivity list = Robolectric.buildActivity(ShopActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() >= 4);
        // Called only for its layout pass, so that the next line can read the first row's view;
        // the returned title is ignored.
        ShopActivityJobTest.firstTitle(rv);
        String title = ((TextView) rv.getChildAt(0).findViewById(R.id.tv_itemTitle)).getText().toString();
        rv.getChildAt(0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();

        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, opened).setup().get();
        TextView shownTitle = detail.findViewById(R.id.tv_item_title);
        JobTestSupport.waitUntil(() -> title.equals(shownTitle.getText().toString()));

        detail.findViewById(R.id.tv_add_shopping_cart).performClick();
        JobTestSupport.waitUntil(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cart row is looked up in the test server's store by owner, not through the UI.
        JsonObject kept = JobTestSupport.SERVER.store.table("virtualCart").first(c -> J.l(c, "accountId") == uid);
        assertNotNull(kept);
        assertEquals(title, J.s(kept, "itemTitle"));

        detail.findViewById(R.id.tv_buy).performClick();
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.zalmedor.modules.goods.activity.OrderDetailActivity", buy.getComponent().getClassName());
        // The order screen gets its input as a parcelable under order_parameter; only its presence
        // is checked.
        assertNotNull(buy.getParcelableExtra("order_parameter"));

        detail.findViewById(R.id.ll_customer_service).performClick();
        assertEquals("com.zalmedor.modules.im.activity.ChatActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
