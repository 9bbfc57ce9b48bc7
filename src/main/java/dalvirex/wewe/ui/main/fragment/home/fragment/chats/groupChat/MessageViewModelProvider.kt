/*
 * Resolves a MessageViewModel through Koin in the store of the owner that ownerProducer returns
 * when invoked, so that owner decides which screens share one instance. The fragment provides the
 * Koin scope and, if extrasProducer is null, the creation extras.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel

class MessageViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> MessageViewModel {
    override fun invoke(): MessageViewModel {
        val owner = ownerProducer()
        return resolveViewModel(
            MessageViewModel::class,
            owner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
