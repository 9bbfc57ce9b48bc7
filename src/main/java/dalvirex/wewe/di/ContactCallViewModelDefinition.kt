/*
 * Builds a ContactCallViewModel for Koin from six values resolved in the given scope.
 */
package dalvirex.wewe.di

import okhttp3.WebSocketListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dalvirex.wewe.data.db.dao.ChatListDao
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.message.MessageUseCase
import dalvirex.wewe.ui.main.fragment.call.main.ContactCallViewModel

internal object ContactCallViewModelDefinition : Function2<Scope, ParametersHolder, ContactCallViewModel> {
	override fun invoke(scope: Scope, parameter: ParametersHolder): ContactCallViewModel {
		// MobileApiSessionRepository is looked up twice to fill two constructor slots; if any of
		// these types has no definition in the scope, the lookup throws when this runs.
		return ContactCallViewModel(
			scope.get<MessageUseCase>(),
			scope.get<MobileApiSessionRepository>(),
			scope.get<MobileApiSessionRepository>(),
			scope.get<WebSocketClient>(),
			scope.get<WebSocketListener>(),
			scope.get<ChatListDao>()
		)
	}
}
