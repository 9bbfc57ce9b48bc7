/*
 * Resolves the MessageViewModel through Koin each time it is invoked. The store comes from
 * ownerProducer, so that owner's store, not necessarily the fragment's, decides which instance is
 * shared. Creation extras come from extrasProducer when one is given, otherwise from the
 * fragment's defaults, and the Koin scope is taken from the fragment.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel

private class PrivateChatFragmentViewModelProvider(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)? = null,
    private val parameters: ParametersDefinition? = null,
) : () -> MessageViewModel {
    override fun invoke(): MessageViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // An extrasProducer that returns null also falls back to the fragment's default extras.
        val extras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras
        // This cast holds for any Fragment, since Fragment implements ComponentCallbacks.
        val scope = (thisViewModel as ComponentCallbacks).getKoinScope()

        return resolveViewModel(
            vmClass = MessageViewModel::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
