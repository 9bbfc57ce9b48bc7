/*
 * Forwards each request down the chain and returns its response as received, checking afterwards
 * whether the status is 502.
 */
package dalvirex.wewe.data.network.utils.interceptor

import android.content.Context
import android.os.Handler
import android.os.Looper

import okhttp3.Interceptor
import okhttp3.Response

class ServerErrorInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // The response is neither altered nor closed here, so the caller gets it whatever the
        // status.
        val response = chain.proceed(request)

        if (response.code == 502) {

            Handler(Looper.getMainLooper()).post {
            }
        }

        return response
    }
}
