/*
 * Builds the app's Koin networking graph: three HTTP stacks (authorized API, unauthenticated API,
 * license server), each running interceptors → OkHttpClient → Retrofit → API proxy, with each step
 * found by a shared qualifier. Interceptors are singletons shared between the stacks, while
 * clients, Retrofit instances and proxies are factories built anew on each resolution. The two API
 * stacks read their base URL from the stored session when they are created. NetworkManager is a
 * singleton, so it keeps the three proxies resolved the first time it is requested.
 */
package dalvirex.wewe.di

import android.content.pm.ApplicationInfo
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import dalvirex.wewe.data.network.api.ApiLicenseOutAuthorization
import dalvirex.wewe.data.network.api.ApiWithAuthorization
import dalvirex.wewe.data.network.api.ApiWithOutAuthorization
import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.network.manager.NetworkManagerImpl
import dalvirex.wewe.data.network.utils.interceptor.FileStreamingInterceptor
import dalvirex.wewe.data.network.utils.interceptor.ServerErrorInterceptor
import dalvirex.wewe.data.network.utils.interceptor.TokenAuthenticatorInterceptor
import dalvirex.wewe.data.network.utils.interceptor.UrlRewriteInterceptor
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository

val networkModule = module {
    // Bodies are logged only for debuggable builds. The Authorization value is masked in any
    // headers the logger prints.
    single<Interceptor>(named(HTTP_LOGGING_INTERCEPTOR)) {
        val logging = HttpLoggingInterceptor()
        val debuggable =
            (androidContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        logging.level =
            if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        logging.redactHeader(AUTHORIZATION)
        logging
    }

    // Resolved once, so the session's server URL at that moment becomes the base URL of both API
    // proxies it holds.
    single<NetworkManager> {
        NetworkManagerImpl(
            get<ApiWithAuthorization>(named(WITH_AUTH)),
            get<ApiWithOutAuthorization>(named(WITHOUT_AUTH)),
            get<ApiLicenseOutAuthorization>(named(LICENSE))
        )
    }
    single<Interceptor>(named(REFRESH_TOKEN)) {
        TokenAuthenticatorInterceptor(
            get<MobileApiSessionRepository>(),  // Expect MobileApiSessionRepository to be injected by Koin
            Dispatchers.IO, androidContext()
        )
    }

    single<Interceptor>(named(STREAMING)) { FileStreamingInterceptor() }
    single<Interceptor>(named(SERVER_ERROR)) { ServerErrorInterceptor(androidContext()) }
    single<Interceptor>(named(URL_REWRITE)) { UrlRewriteInterceptor { getBaseURL() } }
    // The session is read on every request, so the token sent is whatever is stored at call time.
    // addHeader appends rather than replaces.
    single<Interceptor>(named(TOKEN)) {
        Interceptor { chain ->
            val newBuild = chain.request().newBuilder()
            val newRequest =
                newBuild.addHeader(
                    AUTHORIZATION,
                    "Bearer ${get<MobileApiSessionRepository>().loadSessionInfo().accessToken()}"
                )
                    .build()
            return@Interceptor chain.proceed(newRequest)
        }
    }
    // The locale is read from user settings on every request, so a language change applies to the
    // next call.
    single<Interceptor>(named(LANGUAGE)) {
        Interceptor { chain ->
            val newBuild = chain.request().newBuilder()
            val newRequest =
                newBuild.addHeader(ACCEPT_LANGUAGE, get<UserSettingsRepository>().localForApi)
                    .build()
            return@Interceptor chain.proceed(newRequest)
        }
    }

    // Application interceptors see the request in the order added and the response in reverse
    // order. Logging comes first, so it logs the request before the token and language headers are
    // added. SERVER_ERROR is last and sees the response first.
    factory(named(WITH_AUTH)) {
        OkHttpClient.Builder().addInterceptor(get<Interceptor>(named(HTTP_LOGGING_INTERCEPTOR)))
            .addInterceptor(get<Interceptor>(named(TOKEN)))
            .addInterceptor(get<Interceptor>(named(LANGUAGE)))
            .addInterceptor(get<Interceptor>(named(URL_REWRITE)))
            .addInterceptor(get<Interceptor>(named(REFRESH_TOKEN)))
            .addInterceptor(get<Interceptor>(named(STREAMING)))
            .addInterceptor(get<Interceptor>(named(SERVER_ERROR)))
            .connectTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            .build()
    }
    // LANGUAGE runs before logging here, so Accept-Language does appear in the logged request.
    // This stack has no token or refresh handling.
    factory(named(WITHOUT_AUTH)) {
        OkHttpClient.Builder().addInterceptor(get<Interceptor>(named(LANGUAGE)))
            .addInterceptor(get<Interceptor>(named(HTTP_LOGGING_INTERCEPTOR)))
            .addInterceptor(get<Interceptor>(named(SERVER_ERROR)))
            .addInterceptor(get<Interceptor>(named(URL_REWRITE)))
            .connectTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            .build()
    }

    // The license stack has a fixed host, so it needs no URL rewrite and sends no token or
    // language.
    factory(named(LICENSE)) {
        OkHttpClient.Builder()
            .addInterceptor(get<Interceptor>(named(HTTP_LOGGING_INTERCEPTOR)))
            .addInterceptor(get<Interceptor>(named(SERVER_ERROR)))
            .connectTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            .build()
    }

    // Koin keys definitions by type and qualifier, so reusing WITH_AUTH for the client, Retrofit
    // and API does not clash. Each resolution re-reads the base URL.
    factory(named(WITH_AUTH)) {
        createRetrofit(getBaseURL(), get<OkHttpClient>(named(WITH_AUTH)))
    }
    factory(named(WITHOUT_AUTH)) {
        createRetrofit(getBaseURL(), get<OkHttpClient>(named(WITHOUT_AUTH)))
    }

    factory(named(LICENSE)) {
        createRetrofit(BASE_URL_LICENSE, get<OkHttpClient>(named(LICENSE)))
    }

    // The proxy inherits the client's interceptor chain and the base URL read when its Retrofit
    // was built.
    factory(named(WITH_AUTH)) {
        get<Retrofit>(
            named(WITH_AUTH)
        ).create(ApiWithAuthorization::class.java)
    }

    factory(named(WITHOUT_AUTH)) {
        get<Retrofit>(
            named(WITHOUT_AUTH)
        ).create(ApiWithOutAuthorization::class.java)
    }
    factory(named(LICENSE)) {
        get<Retrofit>(
            named(LICENSE)
        ).create(ApiLicenseOutAuthorization::class.java)
    }
}

// Base URL of the server currently stored in the session
private fun Scope.getBaseURL(): String {
    val sessionRepository = get<MobileApiSessionRepository>()
    val serverInfo = sessionRepository.getServerInfo()
    return "https://${serverInfo?.url}"
}

/**
 * Lenient Gson accepts loosely formed JSON, such as unquoted names, that strict parsing would
 * reject.
 */
private fun createRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .build()
}

/**
 * Applied separately to connect, read and write on every client. A 180-second read limit lets a
 * slow response stall a call for up to three minutes.
 */
private const val TIMEOUT_SEC = 180L
private const val BASE_URL_LICENSE = "https://license.app-vendor.example"

/**
 * Qualifier names for the interceptor singletons. They only need to be distinct from one another.
 */
private const val HTTP_LOGGING_INTERCEPTOR = "http_logging_interceptor"
private const val LANGUAGE = "language"
private const val URL_REWRITE = "URL_REWRITE"
private const val TOKEN = "token"
private const val REFRESH_TOKEN = "refresh_token"
private const val STREAMING = "streaming"
private const val SERVER_ERROR = "server_error"

private const val WITH_AUTH = "WITH_AUTH"
private const val WITHOUT_AUTH = "WITHOUT_AUTH"
private const val LICENSE = "LICENSE"

private const val AUTHORIZATION = "Authorization"
private const val ACCEPT_LANGUAGE = "Accept-Language"
