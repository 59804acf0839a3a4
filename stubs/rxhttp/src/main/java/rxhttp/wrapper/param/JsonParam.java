package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * Stand-in for the RxHttp library's JsonParam (the library is not served here), written from its
 * callers (RxHttp.postJson/putJson, and the app's TextParam, which overrides getRequestBody): the
 * params map goes as one JSON object body; with no params the body is empty.
 */
public class JsonParam extends Param {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public RequestBody getRequestBody() {
        Map<String, Object> params = getParams();
        if (params == null) {
            return RequestBody.create(new byte[0], JSON);
        }
        return RequestBody.create(GsonUtil.toJson(params), JSON);
    }
}
