/*
 * Builds a LicenseViewModel for Koin from the server use case, the session repository and the
 * login repository.
 */
package dalvirex.wewe.di

import org.koin.core.definition.Definition
import dalvirex.wewe.data.repository.login.LoginRepository
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.server.ServerUseCase
import dalvirex.wewe.ui.license.LicenseViewModel

/**
 * Each dependency is looked up by type every time this lambda runs.
 */
val LicenseViewModelDefinition : Definition<LicenseViewModel> = {
	LicenseViewModel(
		serverUseCase = get<ServerUseCase>(),
		mobileApiSessionRepository = get<MobileApiSessionRepository>(),
		loginRepository = get<LoginRepository>()
	)
}
