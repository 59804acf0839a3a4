/*
 * Gives a user a full profile by API, then opens the identity page from Mine via the avatar and
 * the profile page. It saves a changed nickname and checks the stored user. The test proves an
 * empty nickname is refused and that saving leaves the identity labels and position from the
 * loaded profile as they were.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.server.J;
import com.zalmedor.server.UserRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Identity info, loaded and saved again; the identity labels the profile holds stay. */
@RunWith(AppTestRunner.class)
public class IdentityAuthActivityJobTest {

    @Test
    public void savingKeepsLoadedLabels() throws Exception {
        String phone = "13730002301";
        DemandDetailActivityJobTest.loginAs(phone);
        // certificatSign holds both labels as one comma-separated string, which the identity page
        // shows as is.
        JobTestSupport.call("PUT", "api/user/app/personal", "{\"nickName\":\"老王\",\"description\":\"办公设备批发\","
                + "\"company\":\"王记办公\",\"industry\":\"批发零售\",\"position\":\"店主\",\"area\":\"广东省广州市\","
                + "\"certificatSign\":\"创业者,企业主\",\"sex\":2}", SellerJobSetup.token());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SellerJobSetup.tap(main.findViewById(R.id.ll_mine));
        SellerJobSetup.tap(main.findViewById(R.id.iv_avatar));
        ChangeUserInfoActivity page = SellerJobSetup.open(main, ChangeUserInfoActivity.class);
        JobTestSupport.waitUntil(() -> "老王".equals(((TextView) page.findViewById(R.id.tv_title)).getText().toString()));
        SellerJobSetup.tap(page.findViewById(R.id.bt_auth));
        IdentityAuthActivity identity = SellerJobSetup.open(page, IdentityAuthActivity.class);
        EditText nickname = identity.findViewById(R.id.et_nickname);
        JobTestSupport.waitUntil(() -> "老王".equals(nickname.getText().toString()));
        assertEquals("创业者,企业主", ((TextView) identity.findViewById(R.id.tv_identity_label)).getText().toString());

        nickname.setText("");
        SellerJobSetup.tap(identity.findViewById(R.id.bt_save));
        // An empty nickname is caught on the page with a toast.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        nickname.setText("王老板");
        DemandDetailActivityJobTest.later();
        SellerJobSetup.tap(identity.findViewById(R.id.bt_save));
        // The user object is fetched once and its fields read again on each poll, so the wait ends
        // once the save has written the new nickname.
        JsonObject user = UserRoutes.byPhone(JobTestSupport.SERVER.store, phone);
        JobTestSupport.waitUntil(() -> "王老板".equals(J.s(user, "nickName")));
        // Labels and position were not edited on the page, so they must come back equal to the
        // loaded values.
        assertEquals("创业者,企业主", J.s(user, "certificatSign"));
        assertEquals("店主", J.s(user, "position"));
        JobTestSupport.waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
