package dalvirex.wewe.ui.main.fragment.home.fragment.chats

import androidx.lifecycle.MutableLiveData

import dalvirex.wewe.data.network.socet.Close
import dalvirex.wewe.ui.call.model.CloseCallType

private class EndCallEvent(
    private val data: Any,
    private val model: MessageViewModel,
) : () -> Unit {

    override fun invoke() {
        // Only a Close of type BUSY is forwarded; any other payload or close type is ignored.
        if (data is Close && data.type == CloseCallType.BUSY.type) {
            // denyCall is exposed read-only, so it is written through its mutable type
            (model.denyCall as MutableLiveData<Close>).value = data
        }
    }
}
