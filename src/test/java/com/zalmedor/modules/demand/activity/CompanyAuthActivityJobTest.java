/*
 * Drives a company verification from start to end through the real screens. A signed-in account
 * whose shop certification sits on the test server picks a licence photo on CompanyAuthActivity
 * and is forwarded to PersonAuthActivity, which carries the uploaded licence URL, and then
 * completes the personal part. The static block prepares an upload token before any test runs.
 * pick feeds a temporary picture into a screen's picker request, and later advances the main
 * looper. The test ends by checking the single demandAuth row that the server recorded for the
 * user.
 */
package com.zalmedor.modules.demand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.utils.SharedPreferencesHelper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Company authentication (business licence check), then its personal step. */
@RunWith(AppTestRunner.class)
public class CompanyAuthActivityJobTest {

    static {
        // The uploader's token, one the stand-in takes (the console sets the same): the Qiniu SDK checks
        // its shape "key:sign:policy" before it sends.
        String policy = "{\"scope\":\"stub\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 86_400) + "}";
        // Runs in a static initializer, so the property exists before any test in this class
        // starts. The policy deadline is the current time in seconds (milliseconds divided by
        // 1000) plus 86,400, one day ahead. The policy JSON is URL-safe Base64 encoded and follows
        // two fixed segments, which gives three colon-separated parts.
        System.setProperty("zalmedor.qiniu.token", "stub:stub:" + java.util.Base64.getUrlEncoder()
                .encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** Taps a photo tile and answers the system picker with a picture file. */
    private static void pick(Activity screen, int tile) throws Exception {
        // The file only needs to exist and hold some bytes; its content is not asserted here.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        screen.findViewById(tile).performClick();
        // Waits until the tap has started a request for ACTION_GET_CONTENT, skipping other started
        // requests, because receiveResult needs that exact intent to route the answer back to the
        // screen.
        ShadowActivity.IntentForResult picker = DemandDetailActivityJobTest.startedForResult(screen, Intent.ACTION_GET_CONTENT);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /**
     * Runs main-thread work that is due within two simulated seconds; the twin helper in
     * DemandDetailActivityJobTest documents the one-second tap debounce that this clears.
     */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void licenceCheckedThenPersonAuthenticatedAsCompany() throws Exception {
        // loginAs returns only after the app has stored this phone, so the id belongs to the app's
        // current user.
        String uid = DemandDetailActivityJobTest.loginAs("13900003101");
        // What the account already holds (its shop's person certification, its profile's sex): the
        // stand-in's ID-card reader answers these.
        JsonObject user = JobTestSupport.SERVER.store.table("user").get(uid);
        // Mutates the user record returned by the store; storeId equals the certification's sid
        // below, which ties the shop certification to this user.
        user.addProperty("storeId", 93101);
        user.addProperty("sex", 1);
        JsonObject cert = new JsonObject();
        cert.addProperty("sid", 93101);
        cert.addProperty("isCompany", 0);
        cert.addProperty("own", "李四");
        cert.addProperty("idCode", "110101199001011234");
        JobTestSupport.SERVER.store.table("certification").insert(cert);

        CompanyAuthActivity company = Robolectric.buildActivity(CompanyAuthActivity.class).setup().get();
        company.findViewById(R.id.bt_commit).performClick();
        // With no licence picked, commit stops at the toast that asks for the business licence.
        assertEquals("请选择营业执照", ShadowToast.getTextOfLatestToast());

        pick(company, R.id.iv_license_photo);
        // Clears the debounce after the picker tap, so that the commit tap that follows is not
        // dropped.
        later();
        company.findViewById(R.id.bt_commit).performClick();
        Intent[] next = new Intent[1];
        JobTestSupport.waitUntil(() -> (next[0] = shadowOf(company).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(PersonAuthActivity.class.getName()));
        assertEquals(PersonAuthActivity.class.getName(), next[0].getComponent().getClassName());
        // The forwarded licence must be the uploaded image URL on the test image host, not the
        // local file path picked above.
        String licence = next[0].getStringExtra("businessLicense");
        assertTrue(licence, licence.startsWith("http://image.example/"));

        // Built from the forwarded intent, so the person screen receives the businessLicense
        // extra.
        PersonAuthActivity person = Robolectric.buildActivity(PersonAuthActivity.class, next[0]).setup().get();
        person.findViewById(R.id.bt_commit).performClick();
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) person.findViewById(R.id.et_name)).setText("李四");
        ((EditText) person.findViewById(R.id.et_idCard)).setText("110101199001011234");
        ((TextView) person.findViewById(R.id.et_sex)).setText("男");
        pick(person, R.id.iv_idCardFrontPhoto);
        pick(person, R.id.iv_idCardNegativePhoto);
        later();
        person.findViewById(R.id.bt_commit).performClick();
        // The toast and the stored row are checked only after the screen has finished.
        JobTestSupport.waitUntil(() -> person.isFinishing());
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> auths = JobTestSupport.SERVER.store.table("demandAuth")
                .where(a -> uid.equals(a.get("accountId").getAsString()));
        // Exactly one row for this account, so a duplicate submission would fail here.
        assertEquals(1, auths.size());
        assertEquals(licence, auths.get(0).get("businessLicense").getAsString());
        // Method 2 marks the company route; the bid helper in DemandDetailActivityJobTest submits
        // 1 for a personal authentication.
        assertEquals(2, auths.get(0).get("verificationMethod").getAsInt());
        assertEquals("李四", auths.get(0).get("name").getAsString());
    }
}
