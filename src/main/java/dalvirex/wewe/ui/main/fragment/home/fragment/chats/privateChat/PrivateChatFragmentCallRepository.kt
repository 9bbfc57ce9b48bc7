/*
 * Wraps a Koin lookup as a no-argument function: each invoke asks the component's Koin scope for a
 * CallRepository with the stored qualifier and parameters. The class keeps no result, so every
 * call repeats the lookup.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import dalvirex.wewe.data.repository.call.CallRepository

private class PrivateChatFragmentCallRepository(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null,
) : () -> CallRepository {
    override fun invoke(): CallRepository = (thisInject.getKoinScope()).get(CallRepository::class,qualifier,parameters)
}
