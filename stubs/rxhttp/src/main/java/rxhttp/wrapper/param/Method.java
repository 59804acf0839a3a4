package rxhttp.wrapper.param;

/**
 * Stand-in for the RxHttp library's Method (the library is not served here): the HTTP method of a
 * Param. TextParam passes DELETE; RxHttp.get/postJson/putJson/deleteForm use the others.
 */
public enum Method {
    GET,
    POST,
    PUT,
    DELETE
}
