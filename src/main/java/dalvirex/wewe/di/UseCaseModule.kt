/*
 * Registers each use-case interface with Koin as a singleton bound to its implementation, so
 * callers inject the interface and share one instance. Constructor arguments come from the same
 * container through get(), so modules providing those types must be loaded with this one.
 */
package dalvirex.wewe.di

import org.koin.dsl.module
import dalvirex.wewe.data.useCase.chats.ChatsUseCase
import dalvirex.wewe.data.useCase.chats.ChatsUseCaseImpl
import dalvirex.wewe.data.useCase.code.CodeUseCase
import dalvirex.wewe.data.useCase.code.CodeUseCaseImpl
import dalvirex.wewe.data.useCase.login.LoginUseCase
import dalvirex.wewe.data.useCase.login.LoginUseCaseImpl
import dalvirex.wewe.data.useCase.message.MessageUseCase
import dalvirex.wewe.data.useCase.message.MessageUseCaseImpl
import dalvirex.wewe.data.useCase.sendPrivateKey.SendPrivateKeyUseCase
import dalvirex.wewe.data.useCase.sendPrivateKey.SendPrivateKeyUseCaseImpl
import dalvirex.wewe.data.useCase.server.ServerUseCase
import dalvirex.wewe.data.useCase.server.ServerUseCaseImpl
import dalvirex.wewe.data.useCase.sessions.ActiveSessionsUseCase
import dalvirex.wewe.data.useCase.sessions.ActiveSessionsUseCaseImpl
import dalvirex.wewe.data.useCase.user.UserUseCase
import dalvirex.wewe.data.useCase.user.UserUseCaseImpl
import dalvirex.wewe.data.useCase.userNick.UserNickUseCase
import dalvirex.wewe.data.useCase.userNick.UserNickUseCaseImpl

/**
 * With createdAtStart false, each singleton is built on first injection rather than at Koin
 * startup, so a missing dependency surfaces only then.
 */
val useCaseModule = module(createdAtStart = false) {
    // The type argument sets the binding; asking for LoginUseCaseImpl directly would not resolve.
    single<LoginUseCase> { LoginUseCaseImpl(get()) }
    single<UserUseCase> { UserUseCaseImpl(get()) }
    single<UserNickUseCase> { UserNickUseCaseImpl(get()) }
    single<ActiveSessionsUseCase> { ActiveSessionsUseCaseImpl(get()) }
    single<ChatsUseCase> { ChatsUseCaseImpl(get()) }
    single<CodeUseCase> { CodeUseCaseImpl(get()) }
    single<SendPrivateKeyUseCase> { SendPrivateKeyUseCaseImpl(get()) }
    single<ServerUseCase> { ServerUseCaseImpl(get()) }
    // This implementation alone needs two constructor dependencies, each resolved separately by
    // get().
    single<MessageUseCase> { MessageUseCaseImpl(get(), get()) }
}
