/*
 * Holds the ticket being edited and the current user, and sends the ticket over the network. It
 * raises sent only when that call returns without throwing.
 */
package dalvirex.wewe.ui.main.fragment.settings.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.network.model.support.SupportModel
import dalvirex.wewe.data.network.model.support.SupportRequest
import dalvirex.wewe.data.network.model.support.toSendTicket
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository

class SupportViewModel(
    private val networkManager: NetworkManager,
    private val apiSessionRepository: MobileApiSessionRepository
) :
    ViewModel() {

    val sent = MutableLiveData(false)
    /**
     * Read once when the view model is created, so a later change of user is not reflected here.
     */
    val userId = apiSessionRepository.getCurrentUser()
    val ticket = SupportModel()
    fun sendTicket(
        os: Int,
        temp: String,
    ) {
        viewModelScope.launch {
             // runCatching swallows any failure and leaves sent false, so the fragment stays on
             // the form. The ticket's fields are read at the moment of this call.
             kotlin.runCatching {
                 networkManager.sendTicket(SupportRequest(ticket.toSendTicket(os, temp)))

             }.onSuccess {
                 sent.value = true
             }
         }
    }

}
