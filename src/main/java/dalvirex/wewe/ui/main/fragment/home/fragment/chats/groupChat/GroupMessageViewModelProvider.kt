/*
 * Resolves a GroupMessageViewModel through Koin into the view model store of whatever owner
 * ownerProducer returns at call time. The fragment supplies the Koin scope, and it supplies the
 * creation extras when no extras producer is given.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GroupMessageViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GroupMessageViewModel {
    override fun invoke(): GroupMessageViewModel {
        // The owner is produced on each invocation, so the store, and with it the shared instance,
        // follows that owner.
        val owner = ownerProducer()
        return resolveViewModel(
            GroupMessageViewModel::class,
            owner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
