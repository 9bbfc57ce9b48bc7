package dalvirex.wewe.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import dalvirex.wewe.data.repository.call.CallRepository
import dalvirex.wewe.data.repository.chats.ChatsRepository
import dalvirex.wewe.data.repository.chats.ChatsRepositoryImpl
import dalvirex.wewe.data.repository.login.LoginRepository
import dalvirex.wewe.data.repository.login.LoginRepositoryImpl
import dalvirex.wewe.data.repository.message.MessageRepository
import dalvirex.wewe.data.repository.message.MessageRepositoryImpl
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.repository.sesion.PRIVATE
import dalvirex.wewe.data.repository.sesion.PUBLIC
import dalvirex.wewe.data.repository.sesion.SharedPreferencesMobileApiSessionRepository
import dalvirex.wewe.data.repository.sessions.ActiveSessionsRepository
import dalvirex.wewe.data.repository.sessions.ActiveSessionsRepositoryImpl
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepositoryImpl
import dalvirex.wewe.data.repository.user.UserRepository
import dalvirex.wewe.data.repository.user.UserRepositoryImpl

val repositoryModule = module {
    single<MobileApiSessionRepository> {
        SharedPreferencesMobileApiSessionRepository(get(named(PRIVATE)), get(named(PUBLIC)), get())
    }
    // The settings use the unqualified SharedPreferences from appModule.
    single<UserSettingsRepository> { UserSettingsRepositoryImpl(get()) }
    single<LoginRepository> { LoginRepositoryImpl(get(), get(), get(), get(), get(), get()) }
    single<UserRepository> { UserRepositoryImpl(get(), get(), get(), get(), get(), get(), get()) }
    single<ChatsRepository> { ChatsRepositoryImpl(get(), get()) }
    single<MessageRepository> { MessageRepositoryImpl(get(), get(), get(), get(), get(), get()) }
    single<ActiveSessionsRepository> { ActiveSessionsRepositoryImpl(get()) }
    // One instance, so MainActivity and CallActivity share the CallViewModel it holds.
    single { CallRepository() }
}
