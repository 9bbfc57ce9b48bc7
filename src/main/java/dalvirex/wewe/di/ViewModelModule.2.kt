/*
 * Registers fifteen view models in one Koin module, mixing inline constructor lambdas with
 * Definition values declared in separate files.
 */
package dalvirex.wewe.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
	
	// Each bare get() takes its type from the matching constructor parameter, so Koin must hold a
	// definition for every such type.
	viewModel { CreateAccountViewModel(get(), get(), get()) }
	
	viewModel(definition = MainViewModelDefinition)
	
	viewModel(definition = ImageGalleryViewModelDefinition)
	
	viewModel { WebRtcViewModel(get()) }
	
	viewModel { TranscriptionViewModel(get(), get()) }
	
	viewModel(definition = GroupMessageViewModelDefinition)
	viewModel(definition = InternalSubscriptionViewModelDefinition)
	
	viewModel(definition = LicenseViewModelDefinition)
	
	viewModel(definition = SupportViewModelDefinition)
	
	viewModel(definition = ForwardMsgViewModelDefinition)
	
	viewModel { LoginFragmentViewModel(get(), get(), get()) }
	
	viewModel(definition = CallViewModelDefinition)
	
	viewModel(definition = ContactProfileViewModelDefinition)
	
	viewModel { PrivateMessageViewModel(get(), get(), get(), get(), get(), get(), get()) }
	
	viewModel {ChatsOrContactsViewModel(get(), get())  }
}
