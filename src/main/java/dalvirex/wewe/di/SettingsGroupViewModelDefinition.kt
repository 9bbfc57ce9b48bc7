/*
 * Builds a SettingsGroupViewModel for Koin from a network manager, a chats use case, a message DAO
 * and the session repository, each resolved from the given scope.
 */
package dalvirex.wewe.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dalvirex.wewe.data.db.dao.MessageDao
import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.chats.ChatsUseCase
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.settings.SettingsGroupViewModel

internal object SettingsGroupViewModelDefinition : Function2<Scope, ParametersHolder, SettingsGroupViewModel> {
	override fun invoke(scope: Scope, parameter: ParametersHolder): SettingsGroupViewModel {
		// Arguments are positional, so their order must match the view model constructor.
		return SettingsGroupViewModel(
			scope.get<NetworkManager>(),
			scope.get<ChatsUseCase>(),
			scope.get<MessageDao>(),
			scope.get<MobileApiSessionRepository>()
		)
	}
}
