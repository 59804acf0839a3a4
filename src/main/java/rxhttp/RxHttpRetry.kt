/*
 * Wraps another IRxHttp and reruns its await after a failure, waiting period milliseconds before
 * each new attempt. The times field goes down by one on every failure and is never reset, so one
 * instance's retry budget is shared by all its calls.
 */
package rxhttp

import kotlinx.coroutines.delay

import okhttp3.OkHttpClient
import okhttp3.Request

import rxhttp.wrapper.parse.Parser

/**
 * 重试代理类
 * @param iRxHttp IRxHttp接口对象
 * @param times 重试次数
 * @param period 每次重试延时时间(单位为毫秒)
 * @param test  判断是否需要重试
 */
class RxHttpRetry(
    iRxHttp: IRxHttp,
    private var times: Int = 0,
    private val period: Long = 0,
    private val test: ((Throwable) -> Boolean)? = null
) : RxHttpProxy(iRxHttp) {

    override suspend fun <T> await(client: OkHttpClient, request: Request, parser: Parser<T>): T {
        try {
            return iRxHttp.await(client, request, parser)
        } catch (e: Throwable) {
            //Int.MAX_VALUE表示无限重试，不递减次数
            val remaining = times
            if (remaining != Int.MAX_VALUE) times = remaining - 1
            val retry = test?.invoke(e) ?: true
            // With times = 2, three attempts run and the third failure is thrown.
            if (remaining <= 0 || !retry) throw e  //重试次数用完或test返回false时，不再重试，将异常抛给上层
            delay(period)
            return await(client, request, parser)
        }
    }
}
