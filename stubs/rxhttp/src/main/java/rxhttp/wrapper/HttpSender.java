package rxhttp.wrapper;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.parse.Parser;

/**
 * Stand-in for the RxHttp library's sending side (the library is not served here): the one OkHttp
 * client every request runs on, and the step between a reply and its parser.
 */
public final class HttpSender {

    private static OkHttpClient okHttpClient;

    private HttpSender() {
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().build();
        }
        return okHttpClient;
    }

    /**
     * A reply whose status is not 2xx becomes an HttpStatusCodeException carrying the body text;
     * any other reply goes to the parser.
     */
    public static <T> T parse(Response response, Parser<T> parser) throws IOException {
        if (!response.isSuccessful()) {
            ResponseBody body = response.body();
            throw new HttpStatusCodeException(response, body == null ? null : body.string());
        }
        return parser.onParse(response);
    }
}
