/*
 * Goes from an uncertified seller's real-name screen to the shop info form, which first shows the
 * phone as the shop name. An empty name is refused. Then a name, a three-level area, an address
 * and an introduction are saved and checked on the shop record, and the next step opens the person
 * form carrying the shop's id.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.server.J;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The shop's info, loaded from the opened shop, edited and saved, then on to the person form. */
@RunWith(AppTestRunner.class)
public class UserShopInfoActivityJobTest {

    @Test
    public void editsShopThenGoesToPersonAuth() throws Exception {
        String phone = "13730001401";
        MainActivity main = SellerJobSetup.seller(phone, false);
        SellerJobSetup.tap(main.findViewById(R.id.cl_real_name_auth));
        RealNameAuthActivity auth = SellerJobSetup.open(main, RealNameAuthActivity.class);
        JobTestSupport.waitUntil(() -> ((android.widget.ImageView) auth.findViewById(R.id.iv_personage_auth)).getDrawable() != null);
        SellerJobSetup.tap(auth.findViewById(R.id.iv_personage_auth));
        UserShopInfoActivity info = SellerJobSetup.open(auth, UserShopInfoActivity.class);
        EditText name = info.findViewById(R.id.et_store_name);
        JobTestSupport.waitUntil(() -> phone.equals(name.getText().toString()));

        name.setText("");
        SellerJobSetup.tap(info.findViewById(R.id.bt_save));
        assertEquals("请填写店铺名称", ShadowToast.getTextOfLatestToast());

        name.setText("王记办公");
        DemandDetailActivityJobTest.later();
        SellerJobSetup.tap(info.findViewById(R.id.et_area_value));
        // Each name is chosen in its own dialog, province, then city, then district, in that
        // order.
        SellerJobSetup.pickArea("广东省", "广州市", "天河区");
        ((EditText) info.findViewById(R.id.et_detail_address)).setText("天河路1号");
        ((EditText) info.findViewById(R.id.et_shop_introduce)).setText("电脑与办公设备");
        DemandDetailActivityJobTest.later();
        SellerJobSetup.tap(info.findViewById(R.id.bt_save));
        JsonObject shop = SellerJobSetup.shop(phone);
        JobTestSupport.waitUntil(() -> "王记办公".equals(J.s(shop, "storeName")));
        // The saved address joins the three area names and the detail with hyphens: 广东省, 广州市, 天河区
        // and 天河路1号 give the string asserted here.
        assertEquals("广东省-广州市-天河区-天河路1号", J.s(shop, "storeAddr"));
        assertEquals("电脑与办公设备", J.s(shop, "remark"));

        DemandDetailActivityJobTest.later();
        SellerJobSetup.tap(info.findViewById(R.id.bt_next_step));
        Intent next = DemandDetailActivityJobTest.started(info, PersonAuthActivity.class);
        // shop_id travels as a string, so the shop's numeric id is compared in its decimal text
        // form.
        assertEquals(String.valueOf(J.l(shop, "id")), next.getStringExtra("shop_id"));
    }
}
