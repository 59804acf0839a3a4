package com.zalmedor.modules.mine.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.zalmedor.JobTestSupport;
import com.zalmedor.R;
import com.zalmedor.entity.SpKey;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** Setup for the money job tests: a pay password and bank cards made through the stand-in, and the Mine tab. */
final class MoneyJobSetup {
    private MoneyJobSetup() {
    }

    static String token() {
        return new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).get(SpKey.TOKEN, "").toString();
    }

    /** Sets the logged-in user's pay password (api/user/app/insert/payPass with an SMS code). */
    static void payPassword(String phone, String payPass) throws IOException {
        JobTestSupport.call("GET", "api/sms/code?phone=" + phone, null, null);
        JobTestSupport.call("POST", "api/user/app/insert/payPass", "{\"phone\":\"" + phone + "\",\"code\":\""
                + JobTestSupport.SERVER.store.lastSmsCode(phone) + "\",\"payPass\":\"" + payPass + "\"}", token());
    }

    /** Binds a bank card to the logged-in user (api/shop/account with an SMS code). */
    static void card(String phone, String payName, String payAccount) throws IOException {
        JobTestSupport.call("GET", "api/sms/code?phone=" + phone, null, null);
        JobTestSupport.call("POST", "api/shop/account", "{\"payee\":\"王老板\",\"payName\":\"" + payName + "\",\"payAccount\":\""
                + payAccount + "\",\"phone\":\"" + phone + "\",\"code\":\"" + JobTestSupport.SERVER.store.lastSmsCode(phone)
                + "\"}", token());
    }

    /** The main screen on the Mine tab, once it has loaded the user (which writes pay_pass and the ids). */
    static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_mine));
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(main);
        JobTestSupport.waitUntil(() -> !"".equals(prefs.get("pay_pass", "")));
        return main;
    }

    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
