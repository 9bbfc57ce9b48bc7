/*
 * Builds a ContactProfileViewModel for Koin, resolving its only dependency, a MessageUseCase, from
 * the container by type.
 */
package dalvirex.wewe.di

import org.koin.core.definition.Definition
import dalvirex.wewe.data.useCase.message.MessageUseCase
import dalvirex.wewe.ui.main.fragment.call.profile.ContactProfileViewModel

val ContactProfileViewModelDefinition : Definition<ContactProfileViewModel> = {
	ContactProfileViewModel(
		messageUseCase = get<MessageUseCase>(),
	)
}
