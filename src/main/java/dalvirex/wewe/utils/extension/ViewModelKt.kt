/*
 * Runs a block on the main dispatcher inside viewModelScope, either at once or after a fixed 520
 * ms delay; both jobs are cancelled when the view model is cleared.
 */
package dalvirex.wewe.utils.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ViewModel.onMain(action: () -> Unit) {
    viewModelScope.launch(Dispatchers.Main) { action.invoke() }
}

fun ViewModel.onMainWithDelay(action: () -> Unit) {
    viewModelScope.launch(Dispatchers.Main) {
        delay(520)
        action.invoke()
    }
}
