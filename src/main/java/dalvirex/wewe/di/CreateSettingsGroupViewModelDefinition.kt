/*
 * Koin factory function that builds CreateSettingsGroupViewModel from five dependencies pulled
 * from the scope, each type inferred from the constructor parameter at the same position.
 */
package dalvirex.wewe.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dalvirex.wewe.ui.main.fragment.home.fragment.group.createSettings.CreateSettingsGroupViewModel

object CreateSettingsGroupViewModelDefinition : Function2<Scope, ParametersHolder, CreateSettingsGroupViewModel> {
    override fun invoke(viewModel: Scope, it: ParametersHolder): CreateSettingsGroupViewModel =
        CreateSettingsGroupViewModel(
            viewModel.get(),
            viewModel.get(),
            viewModel.get(),
            viewModel.get(),
            viewModel.get())

}
