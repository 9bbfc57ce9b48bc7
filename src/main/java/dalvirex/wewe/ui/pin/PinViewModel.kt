package dalvirex.wewe.ui.pin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository

/**
 * Checks a six-digit PIN against the stored one to unlock the app. pinCount reports how many
 * digits have been typed.
 */
class PinViewModel(
    private val userSettingsRepository: UserSettingsRepository
) : ViewModel() {

    /**
     * The digits typed so far. It never holds more than six, because changePin stops appending at
     * six and a wrong entry empties it.
     */
    private var pin = ""
    val pinCount = MutableLiveData(0)

    val pinComplete = MutableLiveData<Boolean>()

    val pinDifferent = MutableLiveData<Boolean>()

    /**
     * Attempts left before the data is deleted; starts at the count set in the PIN settings.
     */
    var errorPinCount = userSettingsRepository.pinCount

    val faceId get() = userSettingsRepository.faceId

    val deleteData get() = userSettingsRepository.deleteData

    val showTryPin get() = userSettingsRepository.showTryPin

    /**
     * Removes the last digit. An empty entry is left as it is, so pinCount never drops below zero.
     */
    fun deleteDigital() {
        if (pin.isNotEmpty()) {
            pin = pin.dropLast(1)
            pinCount.value = pin.length
        }
    }

    fun changePin(digital: String) {
        // A seventh digit is never appended. While the entry stays at six, each call checks it
        // again and posts the result again.
        if (pin.length < 6) {
            pin += digital
            pinCount.value = pin.length
        }
        // Checked at exactly six digits; a wrong PIN clears the whole entry.
        if (pin.length == 6) {
            if (pin == userSettingsRepository.pinCode) {
                pinComplete.value = true
            } else {
                pin = ""
                pinCount.value = pin.length
                pinDifferent.value = true
            }
        }
    }
}
