package dalvirex.wewe.di

import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import dalvirex.wewe.data.repository.sesion.PRIVATE
import dalvirex.wewe.data.repository.sesion.PUBLIC
import dalvirex.wewe.utils.manager.CallRingtoneManager

val appModule = module {
    // The user settings; the session keeps its own two files below.
    single { androidContext().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE) }
    single(named(PRIVATE)) { androidContext().getSharedPreferences(PRIVATE, Context.MODE_PRIVATE) }
    single(named(PUBLIC)) { androidContext().getSharedPreferences(PUBLIC, Context.MODE_PRIVATE) }
    single { Gson() }
    single { androidContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    single { androidContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    single { CallRingtoneManager(androidContext(), get()) }
}

private const val SETTINGS = "sfsdfsettgs"
