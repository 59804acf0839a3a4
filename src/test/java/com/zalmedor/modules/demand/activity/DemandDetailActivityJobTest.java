/*
 * Exercises the demand detail screen from both the bidder's side and the publisher's side, and
 * hosts the helpers that the other job tests in this package share. The setup helpers create
 * users, demands and bids directly through the server's HTTP API or by editing its store. loginAs
 * instead goes through the app, so the app holds the session. The finder helpers wait for started
 * intents or for list rows, and later clears the tap debounce. The tests cover a bidder who
 * collects, bids and retracts, a publisher who takes a demand offline, edits it and deletes it,
 * and a detail whose countdown has run out.
 */
package com.zalmedor.modules.demand.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.utils.SharedPreferencesHelper;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A demand's detail from the square; collect / uncollect; bid, retract. */
@RunWith(AppTestRunner.class)
public class DemandDetailActivityJobTest {

    /** Registers and logs in through the app; its user id (once the app holds this user's login). */
    public static String loginAs(String phone) throws Exception {
        // Returns only once the app has saved this phone in preferences, so the id read next
        // belongs to this login rather than to an earlier one.
        JobTestSupport.registerAndLogin(phone, "abc123456");
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        JobTestSupport.waitUntil(() -> phone.equals(prefs.get("phone", "")));
        return (String) prefs.get("user_id", "");
    }

    /** Registers a user and logs in through the stand-in (setup for the other party); the token. */
    public static String tokenOf(String phone) throws Exception {
        JobTestSupport.register(phone, "abc123456");
        // The answer is parsed as JSON and its data.token is returned; an answer without that
        // field makes the parse chain throw.
        String login = JobTestSupport.call("POST", "api/auth/accredit", "{\"phone\":\"" + phone
                + "\",\"pass\":\"abc123456\",\"type\":1,\"loginTerminal\":1}", null);
        return JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    /** Publishes a demand as the token's user (setup); its id. */
    public static String publish(String token, String depict) throws Exception {
        // The cutoff is three days ahead, written year-month-day without zero padding; month 3,
        // day 5 is written 3-5, not 03-05.
        LocalDate end = LocalDate.now().plusDays(3);
        JobTestSupport.call("POST", "api/operate/add/demand", "{\"demandDepict\":\"" + depict + "\","
                + "\"demandSpecificDepict\":\"简洁\",\"depictImages\":\"[]\",\"publisherName\":\"张三\",\"telephone\":\""
                + "13900000000\",\"rewardAmount\":\"500\",\"industryName\":\"LOGO设计\",\"cutoffTime\":\""
                + end.getYear() + "-" + end.getMonthValue() + "-" + end.getDayOfMonth() + "\",\"region\":\"广州市\"}", token);
        // The new demand is taken to be the store's last row, which holds only while nothing else
        // adds a demand between the call and this read.
        List<JsonObject> all = JobTestSupport.SERVER.store.table("demand").all();
        return all.get(all.size() - 1).get("id").getAsString();
    }

    /** Authenticates the token's user and bids on the demand (setup); the bid's id. */
    public static String bid(String token, String demandId, String annex) throws Exception {
        // The user is authenticated before bidding; in collectThenBidThenRetract the app refuses
        // the tender tap until this same call has been made.
        JobTestSupport.call("POST", "api/operate/add/userAuth", "{\"name\":\"王五\",\"idCard\":\"110101199001011234\","
                + "\"sex\":\"1\",\"verificationMethod\":\"1\"}", token);
        JobTestSupport.call("POST", "api/operate/add/demand/bidding", "{\"demandId\":\"" + demandId + "\",\"name\":\"王五\","
                + "\"telephone\":\"13900000001\",\"introductory\":\"五年经验\",\"annex\":\"" + annex + "\"}", token);
        // As in publish, the last demandTender row is taken as the new bid.
        List<JsonObject> all = JobTestSupport.SERVER.store.table("demandTender").all();
        return all.get(all.size() - 1).get("id").getAsString();
    }

    /** Lets the taps' debounce window (one second) pass. */
    public static void later() {
        // Two seconds of simulated time exceed the one-second window, so the next performClick is
        // not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The intent the app started that screen with (what it started before is passed over). */
    public static Intent started(android.app.Activity from, Class<?> screen) {
        Intent[] next = new Intent[1];
        // Each read of getNextStartedActivity consumes that intent, so intents for other screens
        // are discarded until one matches, and a later call will not see them.
        JobTestSupport.waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(screen.getName()));
        return next[0];
    }

    /** The request the app started for a result with that action or screen (what it started before is passed over). */
    public static ShadowActivity.IntentForResult startedForResult(android.app.Activity from, String actionOrScreen) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // Matches either an action, as for the system picker, or a component class name, and
        // consumes non-matching requests the same way started does.
        JobTestSupport.waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null
                && (actionOrScreen.equals(next[0].intent.getAction()) || next[0].intent.getComponent() != null
                && next[0].intent.getComponent().getClassName().equals(actionOrScreen)));
        return next[0];
    }

    /** The row of a list, once the list holds that many rows. */
    public static View row(RecyclerView list, int position) {
        // Waits for enough items, then measures and lays out the list at 1080 by 4000 pixels so
        // that RecyclerView creates view holders; without a layout pass
        // findViewHolderForAdapterPosition has nothing to return.
        JobTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view showing the text (or the tappable view that holds it), as a finger would. */
    public static void tapText(View root, String text) {
        View v = withText(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /** The first view showing the text (in a screen, dialog or popup). */
    public static View withText(View v, String text) {
        // Searches depth-first with children in order, so the first match wins; Buttons and
        // EditTexts also match, since they extend TextView.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void collectThenBidThenRetract() throws Exception {
        // The publisher exists only on the server, so the app's login below is the bidder's.
        String demandId = publish(tokenOf("13900002801"), "设计一个LOGO");
        String uid = loginAs("13900002802");
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DemandDetailActivity.class)
                .putExtra("id", demandId).putExtra("detailType", DemandDetailActivity.DETAIL_DETAIL);
        ActivityController<DemandDetailActivity> controller = Robolectric.buildActivity(DemandDetailActivity.class, open).setup();
        DemandDetailActivity detail = controller.get();
        // Waiting for the description confirms that the detail fetch has been applied before the
        // other fields are asserted.
        JobTestSupport.waitUntil(() -> "设计一个LOGO".equals(text(detail, R.id.tv_demandDepict)));
        assertEquals("张三", text(detail, R.id.tv_publisherName));

        // collect, then uncollect
        later();
        detail.findViewById(R.id.iv_collect).performClick();
        JobTestSupport.waitUntil(() -> "取消收藏".equals(text(detail, R.id.tv_collect)));
        // The collects are filtered by account, so only this user's rows count.
        assertEquals(1, JobTestSupport.SERVER.store.table("demandCollect").where(c -> uid.equals(c.get("accountId").getAsString())).size());
        later();
        detail.findViewById(R.id.iv_collect).performClick();
        JobTestSupport.waitUntil(() -> "收藏".equals(text(detail, R.id.tv_collect)));
        assertEquals(0, JobTestSupport.SERVER.store.table("demandCollect").where(c -> uid.equals(c.get("accountId").getAsString())).size());

        // not authenticated yet: the stand-in says so and the authentication dialog opens
        later();
        detail.findViewById(R.id.btn_tender).performClick();
        // The first tender tap is refused with the not-authenticated toast; after authenticating
        // through the API, the second tap opens the bidding screen.
        JobTestSupport.waitUntil(() -> "您还未进行认证".equals(ShadowToast.getTextOfLatestToast()));
        String token = (String) prefs.get("token", "");
        JobTestSupport.call("POST", "api/operate/add/userAuth", "{\"name\":\"王五\",\"idCard\":\"110101199001011234\","
                + "\"sex\":\"1\",\"verificationMethod\":\"1\"}", token);
        later();
        detail.findViewById(R.id.btn_tender).performClick();
        Intent next = started(detail, DemandBiddingActivity.class);
        assertEquals(DemandBiddingActivity.class.getName(), next.getComponent().getClassName());

        DemandBiddingActivity bidding = Robolectric.buildActivity(DemandBiddingActivity.class, next).setup().get();
        // An empty form stops at the name check first.
        bidding.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) bidding.findViewById(R.id.et_name)).setText("王五");
        ((EditText) bidding.findViewById(R.id.et_telephone)).setText("13900002802");
        ((EditText) bidding.findViewById(R.id.et_introductory)).setText("五年LOGO设计经验");
        later();
        bidding.findViewById(R.id.btn_commit).performClick();
        JobTestSupport.waitUntil(bidding::isFinishing);
        List<JsonObject> bids = JobTestSupport.SERVER.store.table("demandTender").where(t -> uid.equals(t.get("accountId").getAsString()));
        assertEquals(1, bids.size());
        assertEquals("五年LOGO设计经验", bids.get(0).get("introductory").getAsString());

        // back on the detail, the bid can be retracted
        controller.pause().resume();
        JobTestSupport.waitUntil(() -> detail.findViewById(R.id.btn_tender_cancel).getVisibility() == View.VISIBLE);
        later();
        detail.findViewById(R.id.btn_tender_cancel).performClick();
        // bids holds the store's row objects, so polling a row sees the server's in-place update;
        // 2 is the state the retract leaves.
        JobTestSupport.waitUntil(() -> bids.get(0).get("state").getAsInt() == 2);
        JobTestSupport.waitUntil(() -> detail.findViewById(R.id.btn_tender_resubmit).getVisibility() == View.VISIBLE);
    }

    /** The publisher's own demand (as "my published demands" opens it): offline, edit, delete. */
    @Test
    public void publisherTakesItOfflineEditsAndDeletes() throws Exception {
        loginAs("13900003401");
        String token = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("token", "");
        String demandId = publish(token, "开发一个小程序");
        JsonObject demand = JobTestSupport.SERVER.store.table("demand").get(demandId);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DemandDetailActivity.class)
                .putExtra("id", demandId).putExtra("detailType", DemandDetailActivity.DETAIL_PUBLISH);
        ActivityController<DemandDetailActivity> controller = Robolectric.buildActivity(DemandDetailActivity.class, open).setup();
        DemandDetailActivity detail = controller.get();
        // DETAIL_PUBLISH opens the publisher's view, and the offline panel becoming visible marks
        // the end of the load.
        JobTestSupport.waitUntil(() -> detail.findViewById(R.id.ll_offline_demand).getVisibility() == View.VISIBLE);
        assertEquals("0", text(detail, R.id.tv_tender_number));

        later();
        detail.findViewById(R.id.btn_offline_demand).performClick();
        // The delete button appears once the offline action has gone through.
        JobTestSupport.waitUntil(() -> detail.findViewById(R.id.btn_delete_demand).getVisibility() == View.VISIBLE);
        assertEquals(0, demand.get("isOffline").getAsInt());
        assertEquals("已下线", text(detail, R.id.tv_demandStatus));

        // edit: the publish screen opens filled with the demand
        later();
        detail.findViewById(R.id.btn_edit_publish).performClick();
        Intent edit = started(detail, AddDemandActivity.class);
        AddDemandActivity step1 = Robolectric.buildActivity(AddDemandActivity.class, edit).setup().get();
        assertEquals("开发一个小程序", ((EditText) step1.findViewById(R.id.etDemandDepict)).getText().toString());

        later();
        detail.findViewById(R.id.btn_delete_demand).performClick();
        // Confirms the delete dialog by tapping its confirm text inside the latest dialog's decor
        // view.
        tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        JobTestSupport.waitUntil(detail::isFinishing);
        // Deletion is a flag: the row stays in the store with isDel set to 1.
        assertEquals(1, demand.get("isDel").getAsInt());
    }

    /** Past its cutoff yet still bidding ("0", endOfBidding 0): the detail shows no time left and fetches no more. */
    @Test
    public void biddingWithNoTimeLeftIsNotFetchedAgain() throws Exception {
        String demandId = publish(tokenOf("13900002803"), "拍一组产品照");
        JsonObject demand = JobTestSupport.SERVER.store.table("demand").get(demandId);
        // a cutoff the stand-in cannot read: it keeps the demand at "0" and sends endOfBidding 0
        demand.addProperty("cutoffTime", "2020/1/1");
        loginAs("13900002804");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DemandDetailActivity.class)
                .putExtra("id", demandId).putExtra("detailType", DemandDetailActivity.DETAIL_DETAIL);
        DemandDetailActivity detail = Robolectric.buildActivity(DemandDetailActivity.class, open).setup().get();
        JobTestSupport.waitUntil(() -> "拍一组产品照".equals(text(detail, R.id.tv_demandDepict)));
        // the collect answers after the page's own fetches
        later();
        // The collect round trip gives a point after which the page's first fetches have been
        // answered, so the countdown text has settled.
        detail.findViewById(R.id.iv_collect).performClick();
        JobTestSupport.waitUntil(() -> "取消收藏".equals(text(detail, R.id.tv_collect)));
        // Days, hours, minutes and seconds are all zero.
        assertEquals("0天0时0分0秒", text(detail, R.id.tv_endOfBidding));

        // from now on a fetch would bring three days left
        LocalDate end = LocalDate.now().plusDays(3);
        // A readable cutoff three days out; any further fetch would replace the zero countdown.
        demand.addProperty("cutoffTime", end.getYear() + "-" + end.getMonthValue() + "-" + end.getDayOfMonth());
        JobTestSupport.quiet();
        // Asserted after JobTestSupport.quiet() returns; a text still at zero means no refetch
        // replaced it.
        assertEquals("fetched again", "0天0时0分0秒", text(detail, R.id.tv_endOfBidding));
    }

    private static String text(DemandDetailActivity screen, int id) {
        // Casts the view found by id to TextView and returns its text as a String.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
