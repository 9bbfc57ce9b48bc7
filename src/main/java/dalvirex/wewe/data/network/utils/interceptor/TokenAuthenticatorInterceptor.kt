/*
 * Reacts to each response after it comes back from the rest of the chain. A 401 starts a token
 * refresh through the network manager, saves the new token pair in the session repository and
 * retries the request with a new Bearer header. A 402 or 403 opens the subscription or license
 * screen as a new task. The shared time field throttles refreshes across threads, and the caller
 * receives the last response, retried or original.
 */
package dalvirex.wewe.data.network.utils.interceptor

import android.content.Context
import android.content.Intent

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import org.koin.java.KoinJavaComponent

import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.network.model.login.RefreshToken
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.repository.sesion.model.GsonSession
import dalvirex.wewe.ui.license.LicenseActivity
import dalvirex.wewe.ui.subs.SubscriptionActivity

class TokenAuthenticatorInterceptor(
    private val apiSessionRepository: MobileApiSessionRepository,
    coroutineContext: CoroutineContext,
    private val context:Context
) : Interceptor,
    CoroutineScope {
    /**
     * Adding a new Job gives this scope its own job in place of any job in the supplied context.
     */
    override val coroutineContext: CoroutineContext = coroutineContext + Job()
    /**
     * Resolved from Koin on first use, not when the interceptor is built.
     */
    private val networkManager: NetworkManager by lazy { KoinJavaComponent.getKoin().get() }
    /**
     * Time of the last refresh attempt in milliseconds; 0 means none yet. It is read and written
     * only inside the synchronized check.
     */
    private var time: Long = 0
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val response = chain.proceed(request)

        return refresh(response, request, chain)
    }

    private fun refresh(
        response: Response,
        request: Request,
        chain: Interceptor.Chain
    ): Response {
        // After each retry this points to the new response, whose code the loop checks again.
        var currentResponse = response
        // True only between closing a response and receiving its replacement, which tells the
        // catch block whether a usable response remains.
        var responseClosed = false
        // Any other status code falls through, and the response is returned untouched.
        when (response.code) {
            401 -> runBlocking {
                try {
                    // Повторная попытка обновления токена не чаще раза в 3 секунды
                    // The timestamp is checked and stored in one step under the lock, before
                    // refreshing, so parallel 401s start one refresh; within 3000 ms of the last
                    // attempt the loop is skipped and the 401 passes through. The lock is not
                    // held during the refresh, whose own request passes through here.
                    while (currentResponse.code == 401 && synchronized(this@TokenAuthenticatorInterceptor) {
                            (time == 0L || System.currentTimeMillis() - time > 3000)
                                .also { if (it) time = System.currentTimeMillis() }
                        }
                    ) {
                        // A null refresh result leaves the loop through return@runBlocking with
                        // the last response kept. Example: a refresh at t=0 whose retry returns
                        // 401 at t=200 ends the loop, since 200 is not over 3000.
                        networkManager
                            .refreshToken(
                                RefreshToken(
                                    refreshToken = apiSessionRepository
                                        .loadSessionInfo().refreshToken()
                                )
                            )
                            ?.let { refreshTokenResponse ->
                                request.newBuilder()
                                    .header(
                                        "Authorization",
                                        "Bearer ${refreshTokenResponse.data.accessToken}"
                                    ).build()
                                    .also {
                                        // The pair is saved before the retry, so the stored
                                        // session is updated even if the retry fails.
                                        apiSessionRepository.saveSessionInfo(
                                            GsonSession(
                                                accessToken = refreshTokenResponse
                                                    .data.accessToken,
                                                refreshToken = refreshTokenResponse
                                                    .data.refreshToken,
                                            )
                                        )
                                        // OkHttp needs the previous response closed to release its
                                        // connection before the chain proceeds again.
                                        currentResponse.close()
                                        responseClosed = true
                                        // The retry runs through the rest of the chain with the
                                        // new header.
                                        currentResponse = chain.proceed(it)
                                        responseClosed = false
                                    }
                            }
                            ?: return@runBlocking
                    }
                } catch (e: Exception) {
                    // A failed refresh is only logged; the last response received, often the
                    // original 401, is still returned. A failed retry is rethrown, because the
                    // previous response has already been closed.
                    e.printStackTrace()
                    if (responseClosed) throw e
                }
            }

            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; the
            // 402 response itself is still returned.
            402 -> {
                context.applicationContext?.run {
                    startActivity(
                        Intent(this, SubscriptionActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    )
                }
            }

            // Same pattern as 402, opening the license screen instead.
            403 -> {
                context.applicationContext?.run {
                    startActivity(
                        Intent(this, LicenseActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                }
            }
        }
        return currentResponse
    }

}
