/*
 * Checks how the app turns a {code, message, data} envelope into a result or an error, using
 * RxHttp against an HttpServer on the loopback interface that answers each path with a fixed
 * envelope. The server's address goes into the MyApplication.SERVER_PROPERTY system property
 * before the tests and is cleared afterwards. Each handler records the request's token header, so
 * a test can check that a token saved through CacheUserData is sent on later requests. call
 * subscribes the way presenters do, with an OnError handler, and waits until either side fires. An
 * EventBus listener captures the TokenDisableEvent posted for code 800.
 */
package com.zalmedor.net.rxhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.zalmedor.AppTestRunner;
import com.zalmedor.JobTestSupport;
import com.zalmedor.app.MyApplication;
import com.zalmedor.entity.MessageEvent;
import com.zalmedor.entity.UserLoginInfo;
import com.zalmedor.utils.CacheUserData;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import rxhttp.wrapper.param.RxHttp;

/**
 * The app's envelope rules ({code, message, data}) through RxHttp, ResponseParser, ErrorInfo and
 * OnError as the presenters use them, against a loopback server answering fixed envelopes.
 */
@RunWith(AppTestRunner.class)
public class ResponseParserTest {

    private static HttpServer server;
    /** The "token" header of the last request to each path ("" when absent). */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back from getAddress after the server
        // is created.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        reply("/api/login", "{\"code\":0,\"message\":\"ok\",\"data\":{\"id\":7,\"phone\":\"13800000000\",\"token\":\"tok-7\"}}");
        reply("/api/empty", "{\"code\":0,\"message\":\"ok\",\"data\":null}");
        reply("/api/refused", "{\"code\":1004,\"message\":\"用户不存在\",\"data\":null}");
        reply("/api/expired", "{\"code\":800,\"message\":\"登录已过期\",\"data\":null}");
        server.start();
        // The trailing slash gives a base that the tests' relative paths, such as api/login, are
        // joined onto.
        System.setProperty(MyApplication.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        // Cleared so test classes that run later do not point at this stopped server.
        System.clearProperty(MyApplication.SERVER_PROPERTY);
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    private static void reply(String path, String envelope) {
        server.createContext(path, exchange -> {
            String token = exchange.getRequestHeaders().getFirst("token");
            // Handlers run on the server's threads, hence the concurrent map; a missing header is
            // stored as "" so the assertions can compare strings.
            tokens.put(path, token == null ? "" : token);
            // The length passed to sendResponseHeaders must be the UTF-8 byte count, which differs
            // from the character count for the Chinese messages.
            byte[] body = envelope.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** What a presenter's subscribe(onNext, (OnError) ...) receives. */
    private static class Outcome<T> {
        /**
         * A call is expected to set exactly one of the two; both null means no callback has fired
         * yet.
         */
        final AtomicReference<T> next = new AtomicReference<>();
        final AtomicReference<ErrorInfo> error = new AtomicReference<>();
    }

    private static <T> Outcome<T> call(String path, Class<T> type) throws InterruptedException {
        Outcome<T> outcome = new Outcome<>();
        // asResponse parses the envelope into the given type, and casting the error method
        // reference to OnError makes the error side receive an ErrorInfo rather than a raw
        // Throwable.
        RxHttp.get(path)
                .asResponse(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(outcome.next::set, (OnError) outcome.error::set);
        // Returns as soon as either callback has fired.
        JobTestSupport.waitUntil(() -> outcome.next.get() != null || outcome.error.get() != null);
        return outcome;
    }

    public static class TokenListener {
        final List<MessageEvent.TokenDisableEvent> events = new ArrayList<>();

        @Subscribe
        public void onTokenDisable(MessageEvent.TokenDisableEvent event) {
            events.add(event);
        }
    }

    @Test
    public void codeZeroGivesTheEntityAndItsTokenGoesOutOnLaterRequests() throws Exception {
        Outcome<UserLoginInfo> login = call("api/login", UserLoginInfo.class);

        assertNull(login.error.get());
        UserLoginInfo user = login.next.get();
        assertNotNull(user);
        assertEquals(7, user.getId());
        assertEquals("13800000000", user.getPhone());
        assertEquals("tok-7", user.getToken());
        // The first request goes out with no token header, recorded as "".
        assertEquals("", tokens.get("/api/login"));

        // As LoginPresenter does on success; every later request carries the stored token.
        CacheUserData.saveUserData(RuntimeEnvironment.getApplication(), user);
        call("api/empty", String.class);
        assertEquals("tok-7", tokens.get("/api/empty"));
    }

    @Test
    public void codeZeroWithNullDataGivesEmptyStringForStringTarget() throws Exception {
        Outcome<String> outcome = call("api/empty", String.class);

        assertNull(outcome.error.get());
        // With code 0 and null data, a String target yields "" rather than null, so onNext still
        // fires.
        assertEquals("", outcome.next.get());
    }

    @Test
    public void nonzeroCodeReachesTheErrorHandlerWithTheServerMessage() throws Exception {
        TokenListener listener = new TokenListener();
        EventBus.getDefault().register(listener);
        try {
            Outcome<UserLoginInfo> outcome = call("api/refused", UserLoginInfo.class);

            assertNull(outcome.next.get());
            ErrorInfo error = outcome.error.get();
            assertNotNull(error);
            assertEquals(1004, error.getErrorCode());
            assertEquals("用户不存在", error.getErrorMsg());
            // An ordinary nonzero code reaches the error handler without posting a token event.
            assertTrue(listener.events.isEmpty());
        } finally {
            // Unregistered in finally so this listener never collects events from other tests,
            // even when an assertion fails.
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void code800PostsTheTokenExpiredEvent() throws Exception {
        TokenListener listener = new TokenListener();
        EventBus.getDefault().register(listener);
        try {
            Outcome<String> outcome = call("api/expired", String.class);

            assertNull(outcome.next.get());
            // Code 800 still reaches the error handler with the server's code and message, in
            // addition to posting one TokenDisableEvent.
            assertEquals(800, outcome.error.get().getErrorCode());
            assertEquals("登录已过期", outcome.error.get().getErrorMsg());
            assertEquals(1, listener.events.size());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }
}
