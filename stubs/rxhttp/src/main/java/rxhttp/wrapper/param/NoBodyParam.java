package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * Stand-in for the RxHttp library's NoBodyParam (the library is not served here): a GET whose params
 * go into the url's query, after any query the url already has.
 */
public class NoBodyParam extends Param {

    public NoBodyParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public HttpUrl getHttpUrl() {
        HttpUrl.Builder builder = super.getHttpUrl().newBuilder();
        Map<String, Object> params = getParams();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                builder.addQueryParameter(entry.getKey(), value == null ? null : String.valueOf(value));
            }
        }
        return builder.build();
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }
}
