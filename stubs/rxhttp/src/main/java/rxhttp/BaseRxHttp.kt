// Stand-in for the RxHttp library's coroutine side (the library is not served here): the base of the
// generated-style rxhttp.wrapper.param.RxHttp, so that an RxHttp request is an IRxHttp the app's
// RxHttpRetry/RxHttpTimeout proxies can wrap.
package rxhttp

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import rxhttp.wrapper.HttpSender
import rxhttp.wrapper.parse.Parser
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

abstract class BaseRxHttp : IRxHttp {

    /** Runs [request] on [client] without blocking; a non-2xx status or a parser failure is thrown. */
    override suspend fun <T> await(client: OkHttpClient, request: Request, parser: Parser<T>): T =
        suspendCancellableCoroutine { cont ->
            val call = client.newCall(request)
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val result = try {
                        response.use { HttpSender.parse(it, parser) }
                    } catch (e: Throwable) {
                        cont.resumeWithException(e)
                        return
                    }
                    cont.resume(result)
                }
            })
        }
}
