/*
 * Gives Koin a PinViewModel built from one dependency, resolved from the scope by the type its
 * constructor parameter declares.
 */
package dalvirex.wewe.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dalvirex.wewe.ui.pin.PinViewModel

object PinViewModelDefinition : Function2<Scope, ParametersHolder, PinViewModel> {
    override fun invoke(viewModel: Scope, it: ParametersHolder): PinViewModel =
        PinViewModel(

            viewModel.get(),
        )

}
