/*
 * Builds an AddUserGroupViewModel for Koin by resolving its four dependencies from the calling
 * scope, so this object can be used wherever Koin expects a definition function.
 */
package dalvirex.wewe.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.chats.ChatsUseCase
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.addUser.AddUserGroupViewModel

internal object AddUserGroupViewModelDefinition : Function2<Scope, ParametersHolder, AddUserGroupViewModel> {
	override fun invoke(scope: Scope, parameter: ParametersHolder): AddUserGroupViewModel {
		// Arguments are passed by position, so their order must follow the constructor's parameter
		// order.
		return AddUserGroupViewModel(
			scope.get<EncryptionService>(),
			scope.get<KeyGeneratorService>(),
			scope.get<MobileApiSessionRepository>(),
			scope.get<ChatsUseCase>()
		)
	}
}
