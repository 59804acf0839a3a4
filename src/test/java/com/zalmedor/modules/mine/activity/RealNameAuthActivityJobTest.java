/*
 * Starts from a seller already certified as a person and checks that choosing enterprise
 * certification first asks for confirmation. Confirming deletes the shop's certification row and
 * switches the company image to its unverified picture. Only then does a second tap on the company
 * image open the shop info screen for the enterprise type.
 */
package com.zalmedor.modules.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.server.J;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop's real-name status; a person record is cleared before the enterprise form opens. */
@RunWith(AppTestRunner.class)
public class RealNameAuthActivityJobTest {

    /**
     * Returns the drawable resource the image was created from, as recorded by Robolectric's
     * shadow, so it can be compared with R.drawable ids.
     */
    private static int shown(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void personCertifiedThenClearedForEnterprise() throws Exception {
        String phone = "13730001301";
        MainActivity main = SellerJobSetup.seller(phone, true);
        SellerJobSetup.tap(main.findViewById(R.id.cl_real_name_auth));
        RealNameAuthActivity auth = SellerJobSetup.open(main, RealNameAuthActivity.class);
        ImageView person = auth.findViewById(R.id.iv_personage_auth);
        ImageView company = auth.findViewById(R.id.iv_company_auth);
        // The picture is set once the status loads, so the wait needs a drawable before it reads
        // that drawable's resource.
        JobTestSupport.waitUntil(() -> person.getDrawable() != null && shown(person) == R.drawable.personage_authenticated);

        SellerJobSetup.tap(company);
        DemandDetailActivityJobTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        JobTestSupport.waitUntil(() -> company.getDrawable() != null && shown(company) == R.drawable.company_unverified);
        assertEquals("已清除认证信息", ShadowToast.getTextOfLatestToast());
        long sid = J.l(SellerJobSetup.shop(phone), "id");
        assertNull(JobTestSupport.SERVER.store.table("certification").first(c -> J.l(c, "sid") == sid));

        DemandDetailActivityJobTest.later();
        SellerJobSetup.tap(company);
        Intent next = DemandDetailActivityJobTest.started(auth, UserShopInfoActivity.class);
        // The -1 default makes a missing auth_type extra fail the assertion.
        assertEquals(UserShopInfoActivity.ENTERPRISE, next.getIntExtra("auth_type", -1));
    }
}
