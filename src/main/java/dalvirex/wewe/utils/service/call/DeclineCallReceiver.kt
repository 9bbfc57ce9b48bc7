/*
 * Handles the notification's decline action by parsing the call JSON that CallService stored under
 * "call_room_id", reporting a rejection when the JSON holds a room, and stopping CallService in
 * every case.
 */
package dalvirex.wewe.utils.service.call

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.gson.Gson

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import dalvirex.wewe.data.network.socet.CallRoomId
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.ui.call.model.CloseCallType

class DeclineCallReceiver : BroadcastReceiver(), KoinComponent {

    private val webSocketClient: WebSocketClient by inject()
    override fun onReceive(context: Context, intent: Intent) {
        val id: String? = intent.getStringExtra("call_room_id")
        // Gson returns null for a null or empty extra, so room is read null-safely.
        val callRoomId = Gson().fromJson(id, CallRoomId::class.java)
        val room = callRoomId?.room
        // The rejection can be sent only when a room is known, and the socket is closed
        // afterwards. Without a room, nothing is sent, but the service is still stopped.
        if (room != null) {
            webSocketClient?.endCall(room, CloseCallType.REJECTED)
            webSocketClient?.close()
            context.stopService(Intent(context, CallService::class.java))
        } else {
            context.stopService(Intent(context, CallService::class.java))
        }
    }

}
