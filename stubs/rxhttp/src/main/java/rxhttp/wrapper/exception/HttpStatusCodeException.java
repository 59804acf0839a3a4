package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/**
 * Stand-in for the RxHttp library's HttpStatusCodeException (the library is not served here), written
 * from its caller ErrorInfo: thrown for a reply whose HTTP status is not 2xx. getStatusCode() and
 * getLocalizedMessage() give the status as text, getResult() the reply body.
 */
public class HttpStatusCodeException extends IOException {

    private final String statusCode;
    private final String requestMethod;
    private final String requestUrl;
    private final String result;

    public HttpStatusCodeException(Response response, String result) {
        super(response.message());
        this.statusCode = String.valueOf(response.code());
        this.requestMethod = response.request().method();
        this.requestUrl = response.request().url().toString();
        this.result = result;
    }

    @Override
    public String getLocalizedMessage() {
        return statusCode;
    }

    @Override
    public String getMessage() {
        return statusCode + " " + super.getMessage() + " (" + requestMethod + " " + requestUrl + ")\n" + result;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getResult() {
        return result;
    }
}
