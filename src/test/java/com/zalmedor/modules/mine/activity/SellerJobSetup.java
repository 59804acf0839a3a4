package com.zalmedor.modules.mine.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.entity.SpKey;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.server.J;
import com.zalmedor.server.ShopRoutes;
import com.zalmedor.server.UserRoutes;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * Setup for the seller and user-page job tests: a user logged in through the app whose shop was
 * opened (and certified) at the stand-in, the Mine tab having loaded the shop's id and status; and
 * the taps, pickers and screens the tests go through.
 */
final class SellerJobSetup {

    static {
        // The uploader's token, one the stand-in takes (as in CompanyAuthActivityJobTest).
        String policy = "{\"scope\":\"stub\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 86_400) + "}";
        System.setProperty("zalmedor.qiniu.token", "stub:stub:" + java.util.Base64.getUrlEncoder()
                .encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** A picture of the app's own (the tests run in the app module's folder). */
    private static final File PICTURE = new File(System.getProperty("user.dir"), "../src/main/res/mipmap/completed.png");

    private SellerJobSetup() {
    }

    static String token() {
        return new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get(SpKey.TOKEN, "").toString();
    }

    static String sms(String phone) throws Exception {
        JobTestSupport.call("GET", "api/sms/code?phone=" + phone, null, null);
        return JobTestSupport.SERVER.store.lastSmsCode(phone);
    }

    /** Logs in through the app, opens a shop (certified as a person if asked), then shows the Mine tab. */
    static MainActivity seller(String phone, boolean certified) throws Exception {
        DemandDetailActivityJobTest.loginAs(phone);
        JobTestSupport.call("GET", "api/shop/business/upgradeApp?phone=" + phone + "&code=" + sms(phone), null, token());
        if (certified) {
            JobTestSupport.call("POST", "api/shop/appInsert/certification", "{\"authentication\":{\"isCompany\":0,"
                    + "\"own\":\"王大明\",\"idCode\":\"440106199001011234\",\"sources\":\"[]\",\"contactInformation\":\""
                    + phone + "\",\"sid\":" + J.l(shop(phone), "id") + "},\"code\":\"" + sms(phone) + "\"}", token());
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_mine));
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(main);
        String status = certified ? "2" : "7";
        JobTestSupport.waitUntil(() -> status.equals(prefs.get("shop_status", "")));
        return main;
    }

    static JsonObject shop(String phone) {
        JsonObject u = UserRoutes.byPhone(JobTestSupport.SERVER.store, phone);
        return ShopRoutes.shopOf(JobTestSupport.SERVER.store, J.l(u, "id"));
    }

    /** A tap once ButterKnife's debounce window (one second) has passed, then the main looper runs on. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picture grid's cell at that position (its picture, or the "add" button after the last). */
    static View cell(androidx.recyclerview.widget.RecyclerView grid, int position) {
        return ((android.view.ViewGroup) DemandDetailActivityJobTest.row(grid, position)).getChildAt(0);
    }

    /** Waits until the screen's wait dialog (shown while uploading) has closed. */
    static void settled() {
        JobTestSupport.waitUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** The screen the app started from that one, built as the system would. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent i = DemandDetailActivityJobTest.started(from, screen);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** Answers the system picker that a tap opened with picture files. */
    static void pick(Activity screen, View tap, int count) throws Exception {
        tap.performClick();
        ShadowActivity.IntentForResult picker = DemandDetailActivityJobTest.startedForResult(screen, Intent.ACTION_GET_CONTENT);
        Intent data = new Intent();
        for (int n = 0; n < count; n++) {
            File photo = File.createTempFile("photo", ".png");
            Files.copy(PICTURE.toPath(), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            if (n == 0) data.setClipData(ClipData.newRawUri("p", Uri.fromFile(photo)));
            else data.getClipData().addItem(new ClipData.Item(Uri.fromFile(photo)));
        }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the names in the address picker's dialogs, one after another. */
    static void pickArea(String... names) {
        AlertDialog previous = null;
        for (String name : names) {
            AlertDialog[] d = new AlertDialog[1];
            AlertDialog before = previous;
            JobTestSupport.waitUntil(() -> (d[0] = ShadowAlertDialog.getLatestAlertDialog()) != null
                    && d[0] != before && d[0].isShowing());
            ListView list = (ListView) shadowOf(d[0]).getView();
            ListAdapter adapter = list.getAdapter();
            int at = -1;
            for (int i = 0; i < adapter.getCount(); i++) if (name.equals(String.valueOf(adapter.getItem(i)))) at = i;
            list.performItemClick(null, at, at);
            previous = d[0];
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
