package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/**
 * Stand-in for the RxHttp library's ParseException (the library is not served here), written from its
 * callers: ResponseParser throws it with the server's code as text and the server's message, and
 * ErrorInfo reads the code from getLocalizedMessage() and the message from getMessage().
 */
public class ParseException extends IOException {

    private final String errorCode;
    private final String requestMethod;
    private final String requestUrl;

    public ParseException(String errorCode, String message, Response response) {
        super(message);
        this.errorCode = errorCode;
        this.requestMethod = response == null ? null : response.request().method();
        this.requestUrl = response == null ? null : response.request().url().toString();
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    @Override
    public String getLocalizedMessage() {
        return errorCode;
    }

    @Override
    public String toString() {
        return getClass().getName() + ": code " + errorCode + ", " + getMessage() + " (" + requestMethod + " " + requestUrl + ")";
    }
}
