/*
 * Registers networking dependencies with Koin: Moshi, an OkHttpClient, SocketObservers, the socket
 * listener and the socket client are each created once and shared, while WebRTCClient is built
 * anew per request.
 */
package dalvirex.wewe.di

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.WebSocketListener
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import dalvirex.wewe.data.network.socet.SocketObservers
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.data.network.socet.WebSocketClientImpl
import dalvirex.wewe.data.network.webRTC.WebRTCClient

val webSocketModule = module {
    single {
        Moshi.Builder()
            .build()
    }

    single { OkHttpClient() }
    single {
        SocketObservers()
    }

    // Registered under the OkHttp listener type, backed by the app's own listener implementation.
    single<WebSocketListener> {
        dalvirex.wewe.data.network.socet.WebSocketListener(
            get(),
            get(),
            get(),
            get()
        )
    }

    // Each get() is resolved by Koin from the constructor's parameter type, so every parameter
    // needs a matching definition in a loaded module.
    single<WebSocketClient>() {
        WebSocketClientImpl(
            get(),
            get(),
            get(),
            get()
            )
    }

    // A factory gives each injection site its own WebRTCClient, unlike the shared singletons
    // above.
    factory { WebRTCClient(
        androidContext(),
        get(),
        get()
            ) }

}
