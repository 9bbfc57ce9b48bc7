/*
 * Shows an incoming-call notification and keeps a call WebSocket open while the call is pending. A
 * start intent with action "action_incoming_call" carries the call as JSON in "call_data". That
 * JSON is parsed into CallRoomId for the caller name and call type, and is passed on unchanged as
 * "call_room_id" to CallActivity and DeclineCallReceiver. An end-call socket event closes the
 * socket and stops the service.
 */
package dalvirex.wewe.utils.service.call

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat

import com.google.gson.Gson

import okhttp3.WebSocketListener

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import dalvirex.wewe.R
import dalvirex.wewe.data.network.socet.CallRoomId
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.data.network.socet.WebSocketEventObserver
import dalvirex.wewe.ui.call.CallActivity
import dalvirex.wewe.ui.call.model.PushType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.CallType

class CallService : Service(), KoinComponent {

    private val webSocketClient: WebSocketClient by inject()
    private val webSocketListener: WebSocketListener by inject()
    private lateinit var mNotificationManager: NotificationManager

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // A null intent or any other action skips the notification, but the socket below is still
        // opened.
        if (intent != null && intent.action == "action_incoming_call") {
            val callData = intent.getStringExtra("call_data")
            showIncomingCallNotification(this, callData ?: "")
        }

        initSocket()

        // If the system kills the service, it is not recreated until something starts it again.
        return START_NOT_STICKY
    }

    private fun initSocket() {
        webSocketClient.initializeWebSocket()
        // Stop the service once the call is ended from the other side
        (webSocketListener as? dalvirex.wewe.data.network.socet.WebSocketListener)?.addObserver(
            object : WebSocketEventObserver.EndCallWebSocketEventObserver() {
                override fun onEvent(data: Any?) {
                    webSocketClient.close()
                    stopSelf()
                }
            }
        )
    }

    private fun showIncomingCallNotification(context: Context, callData: String) {
        val notification: Notification
        // An empty string, which is also what a missing extra becomes, shows no notification and
        // makes no startForeground call.
        if (callData.isNotEmpty()) {
            // Android 12 (S) and later require each PendingIntent to declare its mutability, so
            // older versions get no extra flag.
            val flagImmutable =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.FLAG_IMMUTABLE else 0

            val data = Gson().fromJson(
                callData,
                CallRoomId::class.java
            )

            // A null parse result or any other callType is shown as a voice call.
            val isVideo = data?.callType == CallType.VIDEO.type

            val intentReject = Intent(context, DeclineCallReceiver::class.java)
            // The raw JSON is passed on, not the parsed object, so the receiver parses it again to
            // find the room.
            intentReject.putExtra("call_room_id", callData)
            val pendingIntentReject =
                PendingIntent.getBroadcast(context, 0, intentReject, flagImmutable or PendingIntent.FLAG_UPDATE_CURRENT)

            val caller = Person.Builder()
                .setName( data?.user?.nickname ?: "User")
                .setIcon(IconCompat.createWithResource(context, R.drawable.ic_logo_small))
                .build()

            val intent = Intent(this, CallActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("call_room_id", callData)
            val intentDefaultNotify = PendingIntent.getActivity(context, 0, intent, flagImmutable or PendingIntent.FLAG_UPDATE_CURRENT)

            // Request code 1 keeps this PendingIntent apart from the full-screen one, which uses
            // code 0. Both target CallActivity, and extras are ignored when PendingIntents are
            // matched, so the same code with FLAG_UPDATE_CURRENT would overwrite the other's
            // extras.
            val intentTapNotify = PendingIntent.getActivity(
                /* context = */ context,
                /* requestCode = */ 1,
                /* intent = */ intent.putExtra("wewe_call_type", PushType.PUSH.type),
                /* flags = */  flagImmutable or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val notificationBuilder = NotificationCompat.Builder(context, "wewe_call_chale_id")
                .setSmallIcon(R.drawable.ic_logo_small)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentText(if (isVideo) getString(R.string.tv_incoming_video_call) else getString(R.string.tv_incoming_call))
                .setStyle(
                    NotificationCompat.CallStyle.forIncomingCall(caller, pendingIntentReject, intentTapNotify)
                ).setAutoCancel(true)
                .setShowWhen(true)
                .setFullScreenIntent(intentDefaultNotify, true)

            notification = notificationBuilder.build()

            startForeground(752, notification)
        }

    }

}
