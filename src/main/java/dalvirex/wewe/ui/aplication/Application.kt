package dalvirex.wewe.ui.aplication

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import dalvirex.wewe.R
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.data.useCase.user.UserUseCase
import dalvirex.wewe.di.appModule
import dalvirex.wewe.di.dbModule
import dalvirex.wewe.di.keyGeneratorModule
import dalvirex.wewe.di.networkModule
import dalvirex.wewe.di.repositoryModule
import dalvirex.wewe.di.useCaseModule
import dalvirex.wewe.di.viewModelModule
import dalvirex.wewe.di.webSocketModule

class Application : android.app.Application(), AppLifecycleObserver.AppLifecycleListener {

    /**
     * Lazy, so the Koin lookup happens only after initKoin has run in onCreate. Touching it
     * earlier would fail.
     */
    private val webSocketClient: WebSocketClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    private val lazyUserUseCase: UserUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    private val mNotificationManager:NotificationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    companion object {
        /**
         * Starts true, so until a foreground event arrives the app counts as backgrounded.
         */
        var isAppBackgrounded = true
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before the channel setup, because mNotificationManager resolves through Koin.
        initKoin()
        createNotificationChannel()
        createCallChannel()
        // Registered last, so the lifecycle callbacks find Koin and the channels already set up.
        val lifecycleObserver = AppLifecycleObserver(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    private fun initKoin() {
        startKoin {
            androidContext(this@Application)
            modules(
                listOf(
                    dbModule, useCaseModule,
                    networkModule,
                    repositoryModule,
                    keyGeneratorModule,
                    viewModelModule,
                    webSocketModule,
                    appModule
                )
            )
        }
    }

    private fun createNotificationChannel() {
        // The system keys the channel by this id. Changing it registers a second channel and
        // leaves the old one on the device.
        val channelId = "wewe_chale_id"
        val channelName = "wewe_chale_name"
        // Uri of our sound file located in res/raw
         val soundUri =
            Uri.parse("android.resource://" + packageName + "/" + R.raw.new_message)

        //get notification channel
        val notificationChannel = mNotificationManager.getNotificationChannel(channelId)
        //create new notification channel if none exists with this id
        if (null == notificationChannel) {
            //create channel object
            val notificationChannelNew =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannelNew.description = "Channel description"
            notificationChannelNew.enableLights(true)
            notificationChannelNew.lightColor = Color.RED
            notificationChannelNew.enableVibration(true)
            notificationChannelNew.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            //register created channel in the system
            mNotificationManager.createNotificationChannel(notificationChannelNew)
        } else {
            // overwrite the notification channel sound
            notificationChannel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            // Registering again with an existing id updates that channel instead of adding a new
            // one.
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
    }

    private fun createCallChannel() {
        // Kept separate from the message channel so calls use the default ringtone instead of the
        // bundled message sound.
        val channelId = "wewe_call_chale_id"
        val channelName = "wewe_call_chale_name"
        // Uri of default ringtone
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        //get notification channel
        val notificationChannelCall = mNotificationManager.getNotificationChannel(channelId)
        //create new notification channel if none exists with this id
        if (null == notificationChannelCall) {
            //create channel object
            val notificationChannelNew =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannelNew.description = "Channel call description"
            notificationChannelNew.enableLights(true)
            notificationChannelNew.lightColor = Color.RED
            notificationChannelNew.enableVibration(true)
            notificationChannelNew.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            //register created channel in the system
            mNotificationManager.createNotificationChannel(notificationChannelNew)
        } else {
            // overwrite the notification channel sound
            notificationChannelCall.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            mNotificationManager.createNotificationChannel(notificationChannelCall)
        }
    }

    override fun onAppBackgrounded() {
        isAppBackgrounded = true
        // Drops the socket whenever the whole app goes to the background. It is reopened only by a
        // successful foreground ping.
        webSocketClient.close()
    }

    @Throws(InterruptedException::class)
    override fun onAppForegrounded() {
        // Blocks the calling thread, normally the main thread, until the ping returns, for at most
        // 4 s, below the 5 s after which the system reports the app as not responding. The socket
        // is opened here, before the main screen's own reconnect can run.
        runBlocking {
            // Any failure of the ping, or running out of time, is caught here and dropped. The
            // socket is then not opened, and no error reaches the lifecycle observer.
            runCatching {
                withTimeout(4_000L) { lazyUserUseCase.ping() }
            }.onSuccess { response ->
                    webSocketClient.initializeWebSocket(true)
            }
        }
    }
}
