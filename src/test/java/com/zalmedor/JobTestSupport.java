package com.zalmedor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalmedor.app.MyApplication;
import com.zalmedor.entity.SpKey;
import com.zalmedor.modules.user.activity.LoginActivity;
import com.zalmedor.server.StubServer;
import com.zalmedor.utils.SharedPreferencesHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import rxhttp.wrapper.param.RxHttp;

/**
 * What the job tests share: one backend stand-in for the test JVM, which the app is pointed at,
 * waiting for the network and the main looper, and a user logged in through the
 * app's own login screen.
 */
public final class JobTestSupport {

    public static final StubServer SERVER;

    static {
        try {
            SERVER = StubServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Read by MyApplication.onCreate; the application of the first test may already be up.
        System.setProperty(MyApplication.SERVER_PROPERTY, SERVER.baseUrl());
        RxHttp.setDomain(SERVER.baseUrl());
    }

    private JobTestSupport() {
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Lets the calls a test left in flight answer inside that test (run by AppTestRunner after each
     * test): no OkHttp call running or queued and nothing due on the main looper, three checks in a row.
     */
    public static void settle() throws InterruptedException {
        okhttp3.Dispatcher dispatcher = rxhttp.wrapper.HttpSender.getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5_000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
        }
    }

    /** Sends one request to the backend stand-in, as setup that the job under test does not cover. */
    public static String call(String method, String path, String json, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    /** Registers the phone with the stand-in, with the SMS code it sent (setup). */
    public static void register(String phone, String password) throws IOException {
        call("GET", "api/sms/code?phone=" + phone, null, null);
        String code = SERVER.store.lastSmsCode(phone);
        call("POST", "api/user/register", "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\",\"pass\":\""
                + password + "\",\"loginTerminal\":1}", null);
    }

    /** Registers the phone with the stand-in, then logs in through LoginActivity. */
    public static void registerAndLogin(String phone, String password) throws IOException {
        register(phone, password);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pw)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.bt_login).performClick();
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        waitUntil(() -> !"".equals(prefs.get(SpKey.TOKEN, "")));
    }
}
