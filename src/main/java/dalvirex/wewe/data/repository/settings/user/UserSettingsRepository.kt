/*
 * Declares persisted user settings: locale and its API form, faceId, pin flags, counter and code,
 * message hiding and language choice.
 */
package dalvirex.wewe.data.repository.settings.user

interface UserSettingsRepository {
    var local: String

    val localForApi: String

    var faceId: Boolean

    var deleteData: Boolean

    var showTryPin: Boolean

    var pinCount: Int

    var pinCode: String

    var hideMsg: Boolean

    var selectedLanguage: Boolean
}
