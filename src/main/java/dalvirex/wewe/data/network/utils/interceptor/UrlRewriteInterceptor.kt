/*
 * Points each request at the scheme and host of a base address read from the supplied function on
 * every call, so the target can change at run time.
 */
package dalvirex.wewe.data.network.utils.interceptor

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class UrlRewriteInterceptor(private val getNewBaseUrl: () -> String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalUrl = originalRequest.url
        val newBaseUrl = getNewBaseUrl()

        // Запрос уже направлен на текущий базовый адрес
        if (originalUrl.toString().startsWith(newBaseUrl)) {
            return chain.proceed(originalRequest)
        }

        // toHttpUrl throws IllegalArgumentException if the base address is not a valid HTTP or
        // HTTPS URL.
        val baseUrl = newBaseUrl.toHttpUrl()
        // Path and query are kept from the original URL.
        val newUrl = originalUrl.newBuilder()
            .scheme(baseUrl.scheme)
            .host(baseUrl.host)
            .build()

        val newRequest = originalRequest.newBuilder()
            .url(newUrl)
            .build()

        return chain.proceed(newRequest)
    }
}
