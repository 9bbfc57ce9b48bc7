/*
 * Holds a next flag; setIntro sets it true, and IntroActivity then finishes.
 */
package dalvirex.wewe.ui.intro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class IntroViewModel : ViewModel() {
    val next: MutableLiveData<Boolean> = MutableLiveData()

    fun setIntro() {
        next.value = true
    }
}
