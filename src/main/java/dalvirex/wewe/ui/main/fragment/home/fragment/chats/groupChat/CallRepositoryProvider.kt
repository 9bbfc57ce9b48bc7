/*
 * Resolves a CallRepository from the Koin scope of the given component each time it is invoked,
 * passing the optional qualifier and parameter supplier to the lookup.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import dalvirex.wewe.data.repository.call.CallRepository

class CallRepositoryProvider(
    private val inject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CallRepository {

    override fun invoke(): CallRepository {
        // The scope is looked up on every call rather than stored.
        val scope = inject.getKoinScope()
        return scope.get(CallRepository::class, qualifier, parameters)
    }
}
