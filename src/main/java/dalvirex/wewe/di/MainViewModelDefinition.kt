/*
 * Builds the MainViewModel for Koin from the largest set of dependencies in this package: socket
 * client and listener, session and settings repositories, login, user and server use cases, and
 * encryption and key services.
 */
package dalvirex.wewe.di

import okhttp3.WebSocketListener
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition
import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.data.useCase.login.LoginUseCase
import dalvirex.wewe.data.useCase.server.ServerUseCase
import dalvirex.wewe.data.useCase.user.UserUseCase
import dalvirex.wewe.ui.main.MainViewModel

/**
 * androidApplication() returns the Application given to Koin at startup and throws if none was
 * set; the Application outlives activities, so the view model holds no activity.
 */
val MainViewModelDefinition: Definition<MainViewModel> = {
	MainViewModel(
		webSocket = get<WebSocketClient>(),
		apiSessionRepository = get<MobileApiSessionRepository>(),
		loginUseCase = get<LoginUseCase>(),
		webSocketListener = get<WebSocketListener>(),
		userUseCase = get<UserUseCase>(),
		serverUseCase = get<ServerUseCase>(),
		userSettingsRepository = get<UserSettingsRepository>(),
		encryptionService = get<EncryptionService>(),
		keyGeneratorService = get<KeyGeneratorService>(),
		context = androidApplication()
	)
}
