/*
 * Tells Koin how to create an IntroViewModel, which takes no constructor arguments, so nothing is
 * resolved from the scope.
 */
package dalvirex.wewe.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dalvirex.wewe.ui.intro.IntroViewModel

object IntroViewModelDefinition : Function2<Scope, ParametersHolder, IntroViewModel> {
    override fun invoke(viewModel: Scope, it: ParametersHolder): IntroViewModel =
        IntroViewModel()

}
