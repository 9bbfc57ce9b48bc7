/*
 * Stores user settings in SharedPreferences: every getter reads the preferences directly, and
 * every setter writes through one shared Editor with apply(). As a result, a new value is visible
 * to later reads at once, while the disk write happens in the background.
 */
package dalvirex.wewe.data.repository.settings.user

import android.content.SharedPreferences
import dalvirex.wewe.ui.main.fragment.settings.locale.model.Local

class UserSettingsRepositoryImpl(private val sharedPreferences: SharedPreferences) :
    UserSettingsRepository {

    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    /**
     * Preference keys: changing any of these strings leaves values already saved under the old key
     * unreachable.
     */
    companion object {
        const val CURRENT_LOCAL = "saffg"
        const val FACE_ID = "saouioffg"
        const val PIN_CODE = "safwqssceweqfg"
        const val PIN_COUNT = "safwqeweqfg"
        const val TRY_PIN_COUNT = "safgfdgfg"
        const val DELETE_DATA_PIN = "sadasdaffg"
        const val IS_HIDE_MSG = "safswqsscheweqfmg"
        const val IS_SET_LANGUAGE = "sablsoheweqfmg"
    }

    /**
     * Returns an empty string rather than null when nothing was saved.
     */
    override var local: String
        get() = sharedPreferences.getString(CURRENT_LOCAL, "") ?: ""
        set(value) {
            editor.putString(CURRENT_LOCAL, value).apply()
        }

    /**
     * Unlike local, this falls back to Local.UA.cod when the key is unset. A stored EN or DE code
     * maps to "en" and any other value maps to "ua", so an unset key gives "ua".
     */
    override val localForApi: String
        get() = when (sharedPreferences.getString(CURRENT_LOCAL, Local.UA.cod)) {
            Local.EN.cod, Local.DE.cod -> "en"
            else -> "ua"
        }

    override var faceId: Boolean
        get() = sharedPreferences.getBoolean(FACE_ID, false)
        set(value) {
            editor.putBoolean(FACE_ID, value).apply()
        }

    override var deleteData: Boolean
        get() = sharedPreferences.getBoolean(DELETE_DATA_PIN, false)
        set(value) {
            editor.putBoolean(DELETE_DATA_PIN, value).apply()
        }

    override var showTryPin: Boolean
        get() = sharedPreferences.getBoolean(TRY_PIN_COUNT, false)
        set(value) {
            editor.putBoolean(TRY_PIN_COUNT, value).apply()
        }

    /**
     * Defaults to 3 when no count has been saved yet.
     */
    override var pinCount: Int
        get() = sharedPreferences.getInt(PIN_COUNT, 3)
        set(value) {
            editor.putInt(PIN_COUNT, value).apply()
        }

    /**
     * Returns an empty string when no pin was saved.
     */
    override var pinCode: String
        get() = sharedPreferences.getString(PIN_CODE, "") ?: ""
        set(value) {
            editor.putString(PIN_CODE, value).apply()
        }
    override var hideMsg: Boolean
        get() = sharedPreferences.getBoolean(IS_HIDE_MSG, false)
        set(value) {
            editor.putBoolean(IS_HIDE_MSG, value).apply()
        }

    override var selectedLanguage: Boolean
        get() = sharedPreferences.getBoolean(IS_SET_LANGUAGE, false)
        set(value) {
            editor.putBoolean(IS_SET_LANGUAGE, value).apply()
        }

}
