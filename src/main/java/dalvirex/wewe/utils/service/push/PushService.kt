/*
 * Handles Firebase Cloud Messaging callbacks. onNewToken hands a refreshed token to the rest of
 * the app through a local broadcast. onMessageReceived reduces the data map to a PushData and
 * branches on its type. A message push builds a notification whose PendingIntent carries the chat
 * id, then broadcasts a chat-list update. A call push starts CallService in the foreground with
 * the raw call data.
 */
package dalvirex.wewe.utils.service.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import dalvirex.wewe.R
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.utils.ACTION_INCOMING_CALL
import dalvirex.wewe.utils.ACTION_UPDATE_CHAT_LIST
import dalvirex.wewe.utils.ACTION_UPDATE_PUSH_TOKEN
import dalvirex.wewe.utils.CALL_DATA
import dalvirex.wewe.utils.CHAT_ID
import dalvirex.wewe.utils.NEW_PUSH_TOKEN
import dalvirex.wewe.utils.WEWE_CHANNEL_ID
import dalvirex.wewe.utils.service.call.CallService
import dalvirex.wewe.utils.service.model.PushData
import dalvirex.wewe.utils.service.model.PushMessageResponse
import dalvirex.wewe.utils.service.model.PushType

/**
 * Receives pushes: a new token goes to the chat list screen, a message push shows a notification
 * and refreshes the chat list, a voip push starts CallService with the call room.
 */
class PushService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // LocalBroadcastManager delivers only inside this process, so only receivers registered in
        // the app see the token.
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent(ACTION_UPDATE_PUSH_TOKEN).putExtra(NEW_PUSH_TOKEN, token))
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        // Missing keys become empty strings, so a push without a type matches no branch below and
        // is dropped.
        val pushData = PushData(
            body = data["body"] ?: "",
            title = data["title"] ?: "",
            type = data["type"] ?: "",
            content = data["content"] ?: ""
        )
        // Any type other than these two is ignored.
        when (pushData.type) {
            PushType.PUSH.type -> {
                showMessageNotification(pushData)
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(ACTION_UPDATE_CHAT_LIST))
            }

            PushType.VOIP.type -> {
                // CallService goes to the foreground only with call data, so it is started only
                // with some.
                if (pushData.content.isNotEmpty()) {
                    val intent = Intent(this, CallService::class.java)
                    intent.action = ACTION_INCOMING_CALL
                    intent.putExtra(CALL_DATA, pushData.content)
                    // ContextCompat uses startForegroundService on Android 8 and later, and plain
                    // startService before that.
                    ContextCompat.startForegroundService(this, intent)
                }
            }
        }
    }

    /**
     * Tapping the notification opens the chat the message belongs to.
     */
    private fun showMessageNotification(pushData: PushData) {
        // Empty or malformed content yields null instead of an exception, so the notification is
        // still shown with chat id -1.
        val pushMessage = runCatching {
            Gson().fromJson(pushData.content, PushMessageResponse::class.java)
        }.getOrNull()
        val chatId = pushMessage?.chatListId ?: -1

        // Android 12 and later reject a PendingIntent without a mutability flag; earlier versions
        // get no extra flag.
        val flagImmutable =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        val intent = Intent(this, MainActivity::class.java)
        // With SINGLE_TOP, a MainActivity already on top receives the intent in onNewIntent
        // instead of a second instance being stacked.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra(CHAT_ID, chatId)
        // The chat id is the request code, so chats 7 and 9 get separate PendingIntents, and
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        val pendingIntent = PendingIntent.getActivity(
            this, chatId, intent, flagImmutable or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = NotificationCompat.Builder(this, WEWE_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_logo_small)
            .setContentTitle(pushData.title)
            .setContentText(pushData.body)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The notification id is the chat id too, so a new message in the same chat replaces its
        // notification, and every unparsed push shares id -1.
        notificationManager.notify(chatId, notification)
    }
}
