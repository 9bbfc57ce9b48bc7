/*
 * Supplies Koin with an InputNumberCallViewModel whose single constructor dependency is resolved
 * from the scope, its type inferred from that parameter.
 */
package dalvirex.wewe.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dalvirex.wewe.ui.main.fragment.input.InputNumberCallViewModel

object InputNumberCallViewModelDefinition : Function2<Scope, ParametersHolder, InputNumberCallViewModel> {
    override fun invoke(viewModel: Scope, it: ParametersHolder): InputNumberCallViewModel =
        InputNumberCallViewModel(
            viewModel.get(),
        )

}
