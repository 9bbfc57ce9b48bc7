/*
 * Builds a ChatsViewModel for Koin from eleven dependencies resolved out of the given scope and
 * passed in constructor order.
 */
package dalvirex.wewe.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dalvirex.wewe.ui.main.fragment.home.ChatsViewModel

object ChatsViewModelDefinition : Function2<Scope, ParametersHolder, ChatsViewModel> {
    override fun invoke(viewModel: Scope, it: ParametersHolder): ChatsViewModel {
        // The first five are fetched with explicit types into locals, and Koin throws if any of
        // those types has no definition.
        val muc =
            viewModel.get<dalvirex.wewe.data.useCase.message.MessageUseCase>()
        val dao =
            viewModel.get<dalvirex.wewe.data.db.dao.MessageDao>()
        val cuc =
            viewModel.get<dalvirex.wewe.data.useCase.chats.ChatsUseCase>()
        val es =
            viewModel.get<dalvirex.wewe.data.crypto.rsa.EncryptionService>()
        val kgs =
            viewModel.get<dalvirex.wewe.data.crypto.rsa.KeyGeneratorService>()
        // The last six untyped get() calls take their types from the matching ChatsViewModel
        // parameters.
        return ChatsViewModel(
            muc,
            dao,
            cuc,
            es,
            kgs,
            viewModel.get(),
            viewModel.get(),
            viewModel.get(),
            viewModel.get(),
            viewModel.get(),
            viewModel.get()
        )
    }
}
