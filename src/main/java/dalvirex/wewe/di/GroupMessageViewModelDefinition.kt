/*
 * Builds a GroupMessageViewModel for Koin from a message use case, a socket listener and the
 * session repository.
 */
package dalvirex.wewe.di

import okhttp3.WebSocketListener
import org.koin.core.definition.Definition
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.message.MessageUseCase
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.GroupMessageViewModel

/**
 * Named arguments keep this call valid even if the constructor parameters are reordered.
 */
val GroupMessageViewModelDefinition : Definition<GroupMessageViewModel> = {
	GroupMessageViewModel(
		messageUseCase = get<MessageUseCase>(),
		webSocketListener = get<WebSocketListener>(),
		sessionRepository = get<MobileApiSessionRepository>(),
	)
}
