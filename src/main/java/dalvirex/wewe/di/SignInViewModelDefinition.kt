/*
 * Builds a SignInViewModel for Koin from eight scope lookups covering the login, user, server and
 * send-private-key use cases, the key generation and encryption services, and the session
 * repository.
 */
package dalvirex.wewe.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.login.LoginUseCase
import dalvirex.wewe.data.useCase.sendPrivateKey.SendPrivateKeyUseCase
import dalvirex.wewe.data.useCase.server.ServerUseCase
import dalvirex.wewe.data.useCase.user.UserUseCase
import dalvirex.wewe.ui.auth.fragment.SignInViewModel

internal object SignInViewModelDefinition : Function2<Scope, ParametersHolder, SignInViewModel> {
	override fun invoke(scope: Scope, parameter: ParametersHolder): SignInViewModel {
		// MobileApiSessionRepository fills both the third and the eighth constructor argument;
		// because arguments are positional, any change to the constructor order must be mirrored
		// here.
		return SignInViewModel(
			scope.get<LoginUseCase>(),
			scope.get<UserUseCase>(),
			scope.get<MobileApiSessionRepository>(),
			scope.get<KeyGeneratorService>(),
			scope.get<ServerUseCase>(),
			scope.get<SendPrivateKeyUseCase>(),
			scope.get<EncryptionService>(),
			scope.get<MobileApiSessionRepository>()
		)
	}
}
