/*
 * Registers 25 view models with Koin, 16 through constructor references and 9 through definition
 * objects, so screens can inject them instead of building them. The module value does nothing
 * until it is included in the modules Koin starts with, and each view model's dependencies must
 * come from that same set of loaded modules.
 */
package dalvirex.wewe.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import dalvirex.wewe.ui.auth.fragment.SignInViewModel
import dalvirex.wewe.ui.call.CallViewModel
import dalvirex.wewe.ui.intro.IntroViewModel
import dalvirex.wewe.ui.license.LicenseViewModel
import dalvirex.wewe.ui.main.MainViewModel
import dalvirex.wewe.ui.main.fragment.call.main.ContactCallViewModel
import dalvirex.wewe.ui.main.fragment.call.profile.ContactProfileViewModel
import dalvirex.wewe.ui.main.fragment.home.ChatsViewModel
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.GroupMessageViewModel
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.addUser.AddUserGroupViewModel
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.settings.SettingsGroupViewModel
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.imageGallery.ImageGalleryViewModel
import dalvirex.wewe.ui.main.fragment.home.fragment.forvard.ForwardMsgViewModel
import dalvirex.wewe.ui.main.fragment.home.fragment.group.CreateGroupViewModel
import dalvirex.wewe.ui.main.fragment.home.fragment.group.createSettings.CreateSettingsGroupViewModel
import dalvirex.wewe.ui.main.fragment.home.fragment.userProfile.UsersProfileViewModel
import dalvirex.wewe.ui.main.fragment.input.InputNumberCallViewModel
import dalvirex.wewe.ui.main.fragment.settings.SettingsViewModel
import dalvirex.wewe.ui.main.fragment.settings.device.SendPrivateKeyViewModel
import dalvirex.wewe.ui.main.fragment.settings.pin.main.PinSettingsViewModel
import dalvirex.wewe.ui.main.fragment.settings.subscription.internal.InternalSubscriptionViewModel
import dalvirex.wewe.ui.main.fragment.settings.support.SupportViewModel
import dalvirex.wewe.ui.pin.PinViewModel
import dalvirex.wewe.utils.DeleteAllViewModel

/**
 * Koin view-model entries act as factories tied to the requesting ViewModelStoreOwner: one
 * instance per owner and key, kept across configuration changes and cleared when that owner is
 * destroyed.
 */
val viewModelModule = module {
    // Named definitions spell out each dependency type, so a constructor change fails to compile
    // there instead of at injection time.
    // Registration order does not matter; Koin resolves lazily. Registering the same class twice
    // in loaded modules makes startup fail unless overrides are allowed.
    viewModel(definition = MainViewModelDefinition)
    // viewModelOf fills each constructor parameter with get() when the view model is first
    // requested, so a type that no loaded module provides fails at that request rather than when
    // Koin starts.
    viewModelOf(::DeleteAllViewModel)
    viewModelOf(::IntroViewModel)
    viewModelOf(::PinSettingsViewModel)
    viewModelOf(::InputNumberCallViewModel)
    viewModelOf(::PinViewModel)
    viewModelOf(::UsersProfileViewModel)
    viewModelOf(::ChatsViewModel)
    viewModelOf(::MessageViewModel)
    // A definition object is a Scope lambda that builds the instance itself, so the dependencies
    // and runtime parameters it reads are decided there, not here.
    viewModel(definition = GroupMessageViewModelDefinition)
    viewModel(definition = ImageGalleryViewModelDefinition)
    viewModel(definition = CallViewModelDefinition)
    viewModel(definition = ForwardMsgViewModelDefinition)
    viewModel(definition = SupportViewModelDefinition)
    viewModel(definition = InternalSubscriptionViewModelDefinition)
    viewModel(definition = ContactProfileViewModelDefinition)
    viewModel(definition = LicenseViewModelDefinition)
    viewModelOf(::SendPrivateKeyViewModel)
    viewModelOf(::ContactCallViewModel)
    // Two screens share one instance only when they request it from the same owner, such as a
    // common activity; otherwise each fragment owner gets its own.
    viewModelOf(::SettingsGroupViewModel)
    viewModelOf(::AddUserGroupViewModel)
    viewModelOf(::CreateGroupViewModel)
    viewModelOf(::SettingsViewModel)
    viewModelOf(::SignInViewModel)
    viewModelOf(::CreateSettingsGroupViewModel)

}
