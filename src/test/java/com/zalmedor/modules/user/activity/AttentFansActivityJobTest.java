/*
 * Checks an account's fans list and follows list. A second account is registered, logged in
 * through direct API calls and made to follow the first. The first account then follows back from
 * its fans list, and unfollows from its follows list after a confirmation dialog. Each change is
 * confirmed in the server's follow table with follows as well as by the row's button text.
 * firstButton lays the list out by hand before it reads the first row.
 */
package com.zalmedor.modules.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.modules.demand.activity.DemandDetailActivityJobTest;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My follows and my fans, follow back and unfollow. */
@RunWith(AppTestRunner.class)
public class AttentFansActivityJobTest {

    /** Logs the phone in against the stand-in directly (setup for another user); returns the login data. */
    static JsonObject loginData(String phone) throws Exception {
        // Logs in with the same password every account here uses; the data object holds the id and
        // token the test reads.
        String reply = JobTestSupport.call("POST", "api/auth/accredit",
                "{\"phone\":\"" + phone + "\",\"pass\":\"abc123456\",\"type\":1,\"loginTerminal\":1}", null);
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
    }

    static AttentFansActivity open(String accountId, int type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AttentFansActivity.class);
        // TYPE chooses between the FANS and ATTENT lists; ACCOUNT_ID names whose list is shown.
        i.putExtra(AttentFansActivity.TYPE, type);
        i.putExtra(AttentFansActivity.ACCOUNT_ID, accountId);
        return Robolectric.buildActivity(AttentFansActivity.class, i).setup().get();
    }

    static TextView firstButton(RecyclerView rv) {
        // measure with zero, that is unspecified, specs and then a 1000 by 3000 layout make the
        // first row a child. It runs on each call because the list changes after a tap.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv.getChildAt(0).findViewById(R.id.tvAttention);
    }

    static boolean follows(long who, long author) {
        // True when account who has a follow row for author.
        return JobTestSupport.SERVER.store.table("follow").first(f -> f.get("accountId").getAsLong() == who
                && f.get("authorId").getAsLong() == author) != null;
    }

    @Test
    public void fansFollowBackThenUnfollow() throws Exception {
        // The fan is only registered; its token comes from loginData, so the app stays logged in
        // as the account from registerAndLogin.
        JobTestSupport.register("13750001731", "abc123456");
        JsonObject fan = loginData("13750001731");
        JobTestSupport.registerAndLogin("13750001732", "abc123456");
        String me = (String) new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get("user_id", "");
        long fanId = fan.get("id").getAsLong();
        // The fan follows me using its own token, so my fans list has one row before the screen
        // opens.
        JobTestSupport.call("POST", "api/business/follow/add", "{\"authorId\":" + me + "}", fan.get("token").getAsString());

        // My fans: the fan is listed, not yet followed back; the button follows.
        AttentFansActivity fans = open(me, AttentFansActivity.FANS);
        RecyclerView rv = fans.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        // Before the follow back, the button shows the un_attention text.
        assertEquals(fans.getString(R.string.un_attention), firstButton(rv).getText().toString());
        firstButton(rv).performClick();
        JobTestSupport.waitUntil(() -> follows(Long.parseLong(me), fanId)
                && fans.getString(R.string.al_attention).equals(firstButton(rv).getText().toString()));

        // My follows: the same person; unfollowing asks first.
        AttentFansActivity following = open(me, AttentFansActivity.ATTENT);
        RecyclerView rows = following.findViewById(R.id.rv);
        JobTestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        firstButton(rows).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        // tapText taps the view reading 确定 in the dialog's view tree, which confirms the unfollow.
        DemandDetailActivityJobTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        JobTestSupport.waitUntil(() -> !follows(Long.parseLong(me), fanId));
    }
}
