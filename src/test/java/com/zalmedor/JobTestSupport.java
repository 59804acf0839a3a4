package com.zalmedor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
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
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * What the job tests share: one backend stand-in for the test JVM, which the app is pointed at,
 * waiting for the network and the main looper, and a user logged in through the
 * app's own login screen.
 * <p>
 * The app's background work (RxJava's io tasks, where its requests run) runs on one thread, in the
 * order it was asked for, so replies reach the main looper in the order of their requests: an older
 * reply can't land after a newer one. Each RxJava task belongs to the test that asked for it (or to
 * the task it was asked from) and does nothing once that test has ended, so no reply, timer or
 * hand-over to the main looper of one test runs in the next test or in its setup.
 */
public final class JobTestSupport {

    public static final StubServer SERVER;

    /** Longest wait for a condition: only guards against a hang, a loaded machine never reaches it. */
    private static final long HANG_MILLIS = 120_000;

    private static final ThreadPoolExecutor BACKGROUND =
            new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());

    /** The running test; counts up as each test ends. */
    private static volatile int test;

    /** The test of the RxJava task running on this thread, if one is. */
    private static final ThreadLocal<Integer> TASK_TEST = new ThreadLocal<>();

    static {
        try {
            SERVER = StubServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Read by MyApplication.onCreate; the application of the first test may already be up.
        System.setProperty(MyApplication.SERVER_PROPERTY, SERVER.baseUrl());
        RxHttp.setDomain(SERVER.baseUrl());
        Scheduler background = Schedulers.from(BACKGROUND);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> background);
        RxJavaPlugins.setScheduleHandler(JobTestSupport::ofItsTest);
    }

    /** The task, run only while the test it belongs to runs. */
    private static Runnable ofItsTest(Runnable task) {
        Integer asker = TASK_TEST.get();
        int owner = asker != null ? asker : test;
        return () -> {
            if (owner != test) {
                return;
            }
            Integer outer = TASK_TEST.get();
            TASK_TEST.set(owner);
            try {
                task.run();
            } finally {
                TASK_TEST.set(outer);
            }
        };
    }

    private JobTestSupport() {
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + HANG_MILLIS;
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
     * Waits until every request the app has made has answered and its reply has been handled: no
     * background task running or queued, no OkHttp call running or queued and nothing due on the main
     * looper, three checks in a row.
     */
    public static void quiet() {
        okhttp3.Dispatcher dispatcher = rxhttp.wrapper.HttpSender.getOkHttpClient().dispatcher();
        waitUntil(new BooleanSupplier() {
            private int checks;

            @Override
            public boolean getAsBoolean() {
                boolean busy = BACKGROUND.getActiveCount() > 0 || !BACKGROUND.getQueue().isEmpty()
                        || dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
                        || !shadowOf(Looper.getMainLooper()).isIdle();
                checks = busy ? 0 : checks + 1;
                return checks == 3;
            }
        });
    }

    /**
     * Run by AppTestRunner after each test: lets the calls the test left in flight answer inside it,
     * then ends its RxJava tasks (timers and hand-overs to the main looper included) and Glide's loads,
     * and closes its windows (screens, dialogs, popups), so that nothing reaching their views later
     * lays them out in the next test.
     */
    public static void settle() {
        quiet();
        test++;
        com.bumptech.glide.Glide.tearDown();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (View root : windows.getWindowViews()) {
            windows.removeView(root, true);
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
