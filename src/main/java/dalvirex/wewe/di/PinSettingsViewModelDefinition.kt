/*
 * Koin definition that builds PinSettingsViewModel from one scope-resolved dependency; creation
 * fails if that parameter's type has no definition.
 */
package dalvirex.wewe.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dalvirex.wewe.ui.main.fragment.settings.pin.main.PinSettingsViewModel

object PinSettingsViewModelDefinition : Function2<Scope, ParametersHolder, PinSettingsViewModel> {
    override fun invoke(viewModel: Scope, it: ParametersHolder): PinSettingsViewModel =
        PinSettingsViewModel(
            viewModel.get(),
          )

}
