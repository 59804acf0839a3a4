/*
 * Drives the publisher's side of a bid end to end under Robolectric. A bidder and a publisher are
 * set up through DemandDetailActivityJobTest's helpers, then the test walks from the demand detail
 * to the tender list, the bid's attachment page and the bidder's page, building each screen from
 * the intent the previous one launched. Picking the bidder ends at the WeChat payment, which
 * cannot complete here. The final assertions therefore read the fake server's store to show that
 * the pick and an unpaid escrow order were recorded before any payment.
 */
package com.zalmedor.modules.demand.activity;

import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.later;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.row;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.started;
import static com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest.withText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.center.activity.DemandTenderListActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The publisher sees a bid, its attachment, the bidder, and picks him (escrow stays unpaid). */
@RunWith(AppTestRunner.class)
public class DemandTakerActivityJobTest {

    @Test
    public void bidderPickedAndEscrowRequested() throws Exception {
        // The bidder only needs a token for the bid request, while the publisher is logged in so
        // the screens act as that user.
        String bidderToken = DemandDetailActivityJobTest.tokenOf("13900003502");
        DemandDetailActivityJobTest.loginAs("13900003501");
        // loginAs leaves the session in shared preferences, so the publisher's token is read back
        // from the "token" key to publish through the API.
        String token = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "");
        String demandId = DemandDetailActivityJobTest.publish(token, "设计一张海报");
        String tenderId = DemandDetailActivityJobTest.bid(bidderToken, demandId, "");

        Intent open = new Intent(RuntimeEnvironment.getApplication(), DemandDetailActivity.class)
                .putExtra("id", demandId).putExtra("detailType", DemandDetailActivity.DETAIL_PUBLISH);
        DemandDetailActivity detail = Robolectric.buildActivity(DemandDetailActivity.class, open).setup().get();
        // The tender count loads asynchronously; "1" shows the single bid has reached the detail
        // screen before the tender list is opened.
        JobTestSupport.waitUntil(() -> "1".equals(((TextView) detail.findViewById(R.id.tv_tender_number)).getText().toString()));
        detail.findViewById(R.id.ll_tender_list).performClick();
        // Robolectric does not start the next activity itself, so the tender list is built from
        // the intent the detail screen fired.
        DemandTenderListActivity tenders = Robolectric.buildActivity(DemandTenderListActivity.class, started(detail, DemandTenderListActivity.class)).setup().get();
        RecyclerView list = tenders.findViewById(R.id.rv);

        // The bid's attachment page
        row(list, 0).findViewById(R.id.ll_annex).performClick();
        DemandAnnexActivity annex = Robolectric.buildActivity(DemandAnnexActivity.class, started(tenders, DemandAnnexActivity.class)).setup().get();
        JobTestSupport.waitUntil(() -> "王五".equals(((TextView) annex.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("五年经验", ((TextView) annex.findViewById(R.id.tv_introductory)).getText().toString());
        annex.findViewById(R.id.btn_annex).performClick();
        // The bid carries no attachment, so the attachment button only raises this toast.
        assertEquals("无附件", ShadowToast.getTextOfLatestToast());

        // The bidder's page, and the escrow payment
        later();
        row(list, 0).performClick();
        DemandTakerActivity taker = Robolectric.buildActivity(DemandTakerActivity.class, started(tenders, DemandTakerActivity.class)).setup().get();
        // The bidder's profile arrives asynchronously; a non-empty nickname means the page has
        // loaded.
        JobTestSupport.waitUntil(() -> ((TextView) taker.findViewById(R.id.tv_nike_name)).getText().length() > 0);
        taker.findViewById(R.id.btn_cooperation).performClick();
        DemandDetailActivityJobTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付托管金额");
        // Payment stops at the missing-WeChat toast, yet by then the pick and the escrow order
        // already exist on the server.
        JobTestSupport.waitUntil(() -> "您手机未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject demand = JobTestSupport.SERVER.store.table("demand").get(demandId);
        assertEquals(tenderId, demand.get("signatoryTenderId").getAsString());
        // The escrow row is keyed by the orderId that picking the bid wrote onto the demand.
        JsonObject escrow = JobTestSupport.SERVER.store.table("demandEscrow").get(demand.get("orderId").getAsString());
        // Status 1 is the unpaid state; payEscrow in DemandSignupListFragmentJobTest sets 2 to
        // mark an escrow paid. The amount is stored as a two-decimal string.
        assertEquals(1, escrow.get("status").getAsInt());
        assertEquals("500.00", escrow.get("paymentAmount").getAsString());
    }
}
