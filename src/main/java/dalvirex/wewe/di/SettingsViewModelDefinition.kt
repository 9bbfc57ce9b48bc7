/*
 * Koin definition that builds a SettingsViewModel from six dependencies in the given scope: user,
 * active-sessions and login use cases, a sent-file DAO, the session repository and a network
 * manager.
 */
package dalvirex.wewe.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dalvirex.wewe.data.db.dao.SendFileDao
import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.login.LoginUseCase
import dalvirex.wewe.data.useCase.sessions.ActiveSessionsUseCase
import dalvirex.wewe.data.useCase.user.UserUseCase
import dalvirex.wewe.ui.main.fragment.settings.SettingsViewModel

internal object SettingsViewModelDefinition : Function2<Scope, ParametersHolder, SettingsViewModel> {
	override fun invoke(scope: Scope, parameter: ParametersHolder): SettingsViewModel {
		// If any of these types has no definition, Koin throws here when the view model is
		// requested.
		return SettingsViewModel(
			scope.get<UserUseCase>(),
			scope.get<SendFileDao>(),
			scope.get<ActiveSessionsUseCase>(),
			scope.get<LoginUseCase>(),
			scope.get<MobileApiSessionRepository>(),
			scope.get<NetworkManager>()
		)
	}
}
