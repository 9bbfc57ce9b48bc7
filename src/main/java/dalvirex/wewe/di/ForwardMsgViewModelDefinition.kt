/*
 * Builds a ForwardMsgViewModel for Koin, handing it the ChatsUseCase that the container resolves
 * by type.
 */
package dalvirex.wewe.di

import org.koin.core.definition.Definition
import dalvirex.wewe.data.useCase.chats.ChatsUseCase
import dalvirex.wewe.ui.main.fragment.home.fragment.forvard.ForwardMsgViewModel

val ForwardMsgViewModelDefinition : Definition<ForwardMsgViewModel> = {
	ForwardMsgViewModel(chatsUseCase = get<ChatsUseCase>())
}
