/*
 * Creates a UsersProfileViewModel for Koin with seven scope-resolved dependencies.
 */
package dalvirex.wewe.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dalvirex.wewe.ui.main.fragment.home.fragment.userProfile.UsersProfileViewModel

object UsersProfileViewModelDefinition : Function2<Scope, ParametersHolder, UsersProfileViewModel> {
    override fun invoke(viewModel: Scope, it: ParametersHolder): UsersProfileViewModel {
        // Only ChatsUseCase is resolved with an explicit type; the six untyped get() calls that
        // follow take their types from the constructor parameters in order, so Koin needs a
        // definition for each.
        val cuc =
            viewModel.get<dalvirex.wewe.data.useCase.chats.ChatsUseCase>()
        return UsersProfileViewModel(
            cuc,

            viewModel.get(),
            viewModel.get(),
            viewModel.get(),
            viewModel.get(),
            viewModel.get(),
            viewModel.get(),


            )
    }
}
