/*
 * Koin definition that builds a SendPrivateKeyViewModel from an encryption service, a key
 * generator service, the session repository and the send-private-key use case, all taken from the
 * given scope.
 */
package dalvirex.wewe.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.sendPrivateKey.SendPrivateKeyUseCase
import dalvirex.wewe.ui.main.fragment.settings.device.SendPrivateKeyViewModel

internal object SendPrivateKeyViewModelDefinition : Function2<Scope, ParametersHolder, SendPrivateKeyViewModel> {
	override fun invoke(scope: Scope, parameter: ParametersHolder): SendPrivateKeyViewModel {
		// Lookups run each time Koin invokes this definition, in argument order.
		return SendPrivateKeyViewModel(
			scope.get<EncryptionService>(),
			scope.get<KeyGeneratorService>(),
			scope.get<MobileApiSessionRepository>(),
			scope.get<SendPrivateKeyUseCase>()
		)
	}
}
