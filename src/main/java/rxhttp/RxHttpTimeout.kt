/*
 * Wraps another IRxHttp and bounds its await with withTimeout, so a call that runs longer than
 * timeoutMillis is cancelled and throws TimeoutCancellationException.
 */
package rxhttp

import kotlinx.coroutines.withTimeout

import okhttp3.OkHttpClient
import okhttp3.Request

import rxhttp.wrapper.parse.Parser

/**
 * 超时代理类，单位：毫秒
 */
class RxHttpTimeout(
    iRxHttp: IRxHttp,
    private var timeoutMillis: Long = 0L
) : RxHttpProxy(iRxHttp) {

    override suspend fun <T> await(client: OkHttpClient, request: Request, parser: Parser<T>): T {
        return withTimeout(timeoutMillis) {
            iRxHttp.await(client, request, parser)
        }
    }
}
