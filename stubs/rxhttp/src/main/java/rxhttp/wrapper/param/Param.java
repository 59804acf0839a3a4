package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for the RxHttp library's Param (the library is not served here): one request's url, method,
 * headers and params. The params map stays null until the first add (TextParam checks for that);
 * subclasses decide where the params go (query, form or JSON body).
 */
public abstract class Param {

    private String url;
    private final Method method;
    private final Headers.Builder headers = new Headers.Builder();
    private Map<String, Object> params;

    protected Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public Param add(String key, Object value) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, value);
        return this;
    }

    public Param addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public Param addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    /** The params added so far, or null if none was. */
    public Map<String, Object> getParams() {
        return params;
    }

    public Headers getHeaders() {
        return headers.build();
    }

    public Method getMethod() {
        return method;
    }

    /** The url as given (after any base-url resolution by RxHttp), without query params. */
    public String getSimpleUrl() {
        return url;
    }

    public Param setUrl(String url) {
        this.url = url;
        return this;
    }

    /** The url the request goes to. */
    public HttpUrl getHttpUrl() {
        return HttpUrl.get(url);
    }

    /** The request body, or null for a method without one. */
    public abstract RequestBody getRequestBody();

    public Request buildRequest() {
        return new Request.Builder()
                .url(getHttpUrl())
                .headers(getHeaders())
                .method(method.name(), getRequestBody())
                .build();
    }
}
