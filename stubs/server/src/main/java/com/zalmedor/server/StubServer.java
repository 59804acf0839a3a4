package com.zalmedor.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stand-in for the app's backend (the real one cannot be had): a small HTTP server on a loopback
 * port that keeps in memory what the app posts and answers from it, in the app's envelope
 * {"code":0,"message":"...","data":...} (code 0 success, 800 login expired, other codes a failure
 * whose message the app shows). The login token is read from the "token" request header.
 * It prints each SMS code it issues and each request it serves.
 *
 * Start: java -cp stubs/server/target/stubs-server-2.3.0.jar:gson-2.8.9.jar com.zalmedor.server.StubServer [port]
 */
public class StubServer {
    /** Route classes, one per area of the app. Add a new one here (see ROUTES.md). */
    static final List<Routes> ROUTES = List.of(
            new FileRoutes(),
            new UserRoutes(),
            new MainRoutes(),
            new ShopRoutes(),
            new GoodsRoutes(),
            new CartRoutes(),
            new OrderRoutes(),
            new SocialRoutes(),
            new NetworkRoutes(),
            new JobRoutes(),
            new DemandRoutes(),
            new ShopAreaRoutes(),
            new SearchRoutes(),
            new ProgramRoutes()
    );

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    public final Store store;
    public final Router router = new Router();

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts a server with a fresh store on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer s = new StubServer(http, new Store());
        for (Routes r : ROUTES) r.register(s.router, s.store);
        http.createContext("/", s::serve);
        http.start();
        System.out.println("[stub-server] listening on http://127.0.0.1:" + s.port() + "/ (uploads in " + s.store.uploadDir + ")");
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's requests go to, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath();
        Req req = new Req(method, decodePath(path), store);
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k, v.isEmpty() ? "" : v.get(0)));
        Req.parseForm(ex.getRequestURI().getRawQuery(), req.query);
        byte[] body = ex.getRequestBody().readAllBytes();
        int code;
        String message;
        Object data = null;
        Router.Route route = router.find(method, req.path, req.pathParams);
        try {
            req.parseBody(ex.getRequestHeaders().getFirst("Content-Type"), body);
            if (route == null) {
                log(req, 404, "no route");
                send(ex, 404, "application/json; charset=utf-8",
                        GSON.toJson(J.obj("code", 404, "message", "no route: " + method + " " + req.path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (route.auth) req.userId();
            data = route.handler.handle(req);
            if (data instanceof RawReply) {
                RawReply raw = (RawReply) data;
                log(req, raw.status, raw.contentType);
                for (String[] h : raw.headers) ex.getResponseHeaders().add(h[0], h[1]);
                send(ex, raw.status, raw.contentType, raw.body);
                return;
            }
            code = 0;
            message = "success";
        } catch (ApiException e) {
            code = e.code;
            message = e.getMessage();
            data = null;
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            message = "服务器错误: " + e;
            data = null;
        }
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("message", message);
        if (data != null) env.add("data", GSON.toJsonTree(data));
        log(req, code, message);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static String decodePath(String raw) {
        try {
            return java.net.URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return raw;
        }
    }

    private static void log(Req req, int code, String message) {
        StringBuilder sb = new StringBuilder("[stub-server] ").append(req.method).append(' ').append(req.path);
        if (!req.query.isEmpty()) sb.append(' ').append(req.query);
        if (!req.rawBody.isEmpty()) {
            String b = req.rawBody.length() > 300 ? req.rawBody.substring(0, 300) + "..." : req.rawBody;
            sb.append(" body=").append(b.replace('\n', ' '));
        }
        sb.append(" -> ").append(code);
        if (code != 0 && message != null) sb.append(' ').append(message);
        System.out.println(sb);
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.parseInt(System.getProperty("stub.port", "8080"));
        start(port);
    }
}
