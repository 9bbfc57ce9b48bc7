/*
 * Builds a SupportViewModel for Koin, passing it the network manager and the session repository
 * resolved from the container.
 */
package dalvirex.wewe.di

import org.koin.core.definition.Definition
import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.ui.main.fragment.settings.support.SupportViewModel

val SupportViewModelDefinition : Definition<SupportViewModel> = {
	SupportViewModel(
		networkManager = get<NetworkManager>(),
		apiSessionRepository = get<MobileApiSessionRepository>()
	)
}
