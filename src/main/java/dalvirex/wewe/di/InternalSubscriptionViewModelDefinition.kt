/*
 * Builds an InternalSubscriptionViewModel for Koin from login, user and code use cases plus the
 * session repository.
 */
package dalvirex.wewe.di

import org.koin.core.definition.Definition
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.code.CodeUseCase
import dalvirex.wewe.data.useCase.login.LoginUseCase
import dalvirex.wewe.data.useCase.user.UserUseCase
import dalvirex.wewe.ui.main.fragment.settings.subscription.internal.InternalSubscriptionViewModel

/**
 * The CodeUseCase instance goes in under the promoCodeUseCase parameter name, and all four lookups
 * repeat for each new instance.
 */
val InternalSubscriptionViewModelDefinition : Definition<InternalSubscriptionViewModel> = {
	InternalSubscriptionViewModel(
		loginUseCase = get<LoginUseCase>(),
		sessionRepository = get<MobileApiSessionRepository>(),
		userUseCase = get<UserUseCase>(),
		promoCodeUseCase = get<CodeUseCase>()
	)
}
