package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

/**
 * Stand-in for the RxHttp library's Parser (the library is not served here): turns a successful
 * (2xx) reply into the wanted value.
 */
public interface Parser<T> {

    T onParse(Response response) throws IOException;
}
