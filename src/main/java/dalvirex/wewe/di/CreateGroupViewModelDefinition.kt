/*
 * Koin definition that builds a CreateGroupViewModel from the WebSocketListener and
 * WebSocketClient found in the given scope; the ParametersHolder argument is not read.
 */
package dalvirex.wewe.di

import okhttp3.WebSocketListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.ui.main.fragment.home.fragment.group.CreateGroupViewModel

internal object CreateGroupViewModelDefinition : Function2<Scope, ParametersHolder, CreateGroupViewModel> {
	override fun invoke(scope: Scope, parameter: ParametersHolder): CreateGroupViewModel {
		return CreateGroupViewModel(
			scope.get<WebSocketListener>(),
			scope.get<WebSocketClient>()
		)
	}
}
