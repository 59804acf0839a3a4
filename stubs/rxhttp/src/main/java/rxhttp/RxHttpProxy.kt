// Stand-in for the RxHttp library's RxHttpProxy (the library is not served here), written from its
// callers: RxHttpRetry and RxHttpTimeout pass the wrapped IRxHttp up and call iRxHttp.await themselves.
package rxhttp

/** Base of the proxies that wrap another [IRxHttp] and decide how its await is run. */
abstract class RxHttpProxy(protected val iRxHttp: IRxHttp) : IRxHttp
