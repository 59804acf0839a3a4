// Stand-in for the RxHttp library's IRxHttp (the library is not served here), written from its callers:
// the app's rxhttp/RxHttpRetry.kt and RxHttpTimeout.kt wrap an IRxHttp and override this await.
package rxhttp

import okhttp3.OkHttpClient
import okhttp3.Request

import rxhttp.wrapper.parse.Parser

/** Something that can run a request on a client and parse the reply with a [Parser]. */
interface IRxHttp {
    suspend fun <T> await(client: OkHttpClient, request: Request, parser: Parser<T>): T
}
