/*
 * Builds a CallViewModel for Koin, pulling the WebSocketClient and WebSocketListener from the
 * container by type.
 */
package dalvirex.wewe.di

import okhttp3.WebSocketListener
import org.koin.core.definition.Definition
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.ui.call.CallViewModel

val CallViewModelDefinition : Definition<CallViewModel> = {
	CallViewModel(
		webSocketClient = get<WebSocketClient>(),
		webSocketListener = get<WebSocketListener>()
	)
}
