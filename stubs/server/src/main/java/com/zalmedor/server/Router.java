package com.zalmedor.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes by method and path pattern. Patterns are written like the app's constants, with or without
 * a leading "/", and may hold path parameters: "api/user/address/{id}". A literal route wins over a
 * pattern one. Methods: GET, POST, PUT, DELETE; "*" matches any.
 */
public class Router {
    public static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            this.auth = auth;
            this.handler = handler;
        }

        boolean literal() {
            for (String p : parts) if (p.startsWith("{")) return false;
            return true;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals("*") && !this.method.equals(method)) return null;
            if (path.length != parts.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    params.put(p.substring(1, p.length() - 1), path[i]);
                } else if (!p.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/+");
    }

    /** A route that needs a logged-in user: without a valid token it answers code 800. */
    public Router get(String pattern, Handler h) { return add("GET", pattern, true, h); }
    public Router post(String pattern, Handler h) { return add("POST", pattern, true, h); }
    public Router put(String pattern, Handler h) { return add("PUT", pattern, true, h); }
    public Router delete(String pattern, Handler h) { return add("DELETE", pattern, true, h); }

    /** Routes open without a token (login, register, SMS, browsing). */
    public Router getOpen(String pattern, Handler h) { return add("GET", pattern, false, h); }
    public Router postOpen(String pattern, Handler h) { return add("POST", pattern, false, h); }
    public Router putOpen(String pattern, Handler h) { return add("PUT", pattern, false, h); }
    public Router deleteOpen(String pattern, Handler h) { return add("DELETE", pattern, false, h); }

    public Router add(String method, String pattern, boolean auth, Handler h) {
        routes.add(new Route(method, pattern, auth, h));
        return this;
    }

    /** Finds the route for a request and fills its path parameters, or returns null. */
    Route find(String method, String path, Map<String, String> pathParams) {
        String[] parts = split(path);
        Route best = null;
        Map<String, String> bestParams = null;
        for (Route r : routes) {
            Map<String, String> m = r.match(method, parts);
            if (m == null) continue;
            if (best == null || (r.literal() && !best.literal())) {
                best = r;
                bestParams = m;
            }
        }
        if (best != null) pathParams.putAll(bestParams);
        return best;
    }

}
