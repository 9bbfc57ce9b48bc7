package dalvirex.wewe.data.network.utils.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes each request on and hands back the response with its body unread, so a file download
 * (@Streaming) reaches the caller as a stream.
 */
class FileStreamingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
