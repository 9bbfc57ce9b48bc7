/*
 * Drives a six-digit PIN keypad for three flows chosen by pinType: setting a new PIN, removing the
 * stored one and changing it. changePin and deleteDigital add or remove one digit in whichever
 * buffer the current stage uses, publish that buffer's length through newPinCount, and raise
 * pinComplete, pinDifferent, pinError or pinDelete when a stage ends. The stored PIN and its
 * related switches live in UserSettingsRepository, and resetNewPin returns the buffers and flags
 * to their starting state.
 */
package dalvirex.wewe.ui.main.fragment.settings.pin.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.ui.main.fragment.settings.pin.model.PinEditType

class PinSettingsViewModel(
    private val userSettingsRepository: UserSettingsRepository
): ViewModel() {

    /**
     * First entry of the new PIN; reaching six characters ends that stage and moves input to
     * confirmPin.
     */
    var newPin = ""
    private var confirmPin = ""
    /**
     * Holds the current PIN as typed, both when removing it and, in EDIT_PIN, when checking it
     * before a new one is taken.
     */
    var deletePin = ""
    /**
     * Length of the buffer being typed into; it falls back to 0 whenever a stage hands over to an
     * empty buffer.
     */
    val newPinCount = MutableLiveData(0)

    val pinComplete = MutableLiveData<Boolean>()

    val pinError = MutableLiveData<Boolean>()
    val pinDelete = MutableLiveData<Boolean>()

    var errorOldPin = false

    //count try pins
    var errorOldPinCount = 0

    var pinType = PinEditType.NEW_PIN

    /**
     * Becomes true once the current PIN matched in EDIT_PIN, moving input from deletePin to newPin
     * and then confirmPin.
     */
    private var isConfirmOldPin = false

    val pinDifferent = MutableLiveData<Boolean>()

    init {
        // Starts from the stored count; the pinCount setter and resetNewPin keep it in step later.
        errorOldPinCount = userSettingsRepository.pinCount
    }

    val pinCode: String get() = userSettingsRepository.pinCode

    var faceId
        get() = userSettingsRepository.faceId
        set(isEnable) {
            userSettingsRepository.faceId = isEnable
        }

    val showTryPin get() = userSettingsRepository.showTryPin

    fun setTryPin(isEnable: Boolean) {
        userSettingsRepository.showTryPin = isEnable
    }

    var pinCount
        get() = userSettingsRepository.pinCount
        set(count) {
            errorOldPinCount = count
            userSettingsRepository.pinCount = count
        }

    var deleteData
        get() = userSettingsRepository.deleteData
        set(isEnable) {
            userSettingsRepository.deleteData = isEnable
        }

    /**
     * Removes the last digit of the active buffer; a buffer that is empty or already holds six
     * digits stays unchanged.
     */
    fun deleteDigital(){
        when(pinType){
            PinEditType.NEW_PIN -> {
                when {
                    // After newPin is full only confirmPin shrinks, so with six newPin digits and
                    // an empty confirmPin this does nothing.
                    newPin.isNotEmpty() && newPin.length < 6 -> {
                        newPin = newPin.dropLast(1)
                        newPinCount.value = newPin.length
                    }
                    confirmPin.isNotEmpty() && confirmPin.length < 6 -> {
                        confirmPin = confirmPin.dropLast(1)
                        newPinCount.value = confirmPin.length
                    }
                }
            }
            PinEditType.DELETE_PIN -> {
                when {
                    deletePin.isNotEmpty() && deletePin.length < 6 -> {
                        deletePin = deletePin.dropLast(1)
                        newPinCount.value = deletePin.length
                    }
                }
            }
            PinEditType.EDIT_PIN -> {
                when {
                    !isConfirmOldPin -> {
                        if (deletePin.isNotEmpty() && deletePin.length < 6) {
                            deletePin = deletePin.dropLast(1)
                            newPinCount.value = deletePin.length
                        }
                    }
                    isConfirmOldPin && newPin.length < 6 && newPin.isNotEmpty() -> {
                        newPin = newPin.dropLast(1)
                        newPinCount.value = newPin.length
                    }
                    isConfirmOldPin && newPin.length == 6 && confirmPin.length < 6
                            && confirmPin.isNotEmpty() -> {
                        confirmPin = confirmPin.dropLast(1)
                        newPinCount.value = confirmPin.length
                    }
                }
            }
        }
    }

    /**
     * Appends one digit and ends the stage at six; in NEW_PIN and EDIT_PIN, digits after a full
     * confirmPin match no branch and are ignored.
     */
    fun changePin(digital: String){
        when (pinType) {
            PinEditType.NEW_PIN -> {
                when {
                    newPin.length < 6 -> {
                        newPin += digital
                        if (newPin.length == 6){
                            // The new PIN is full, so the counter shows confirmPin's length, 0,
                            // and the confirm entry starts.
                            newPinCount.value = confirmPin.length
                        } else {
                            newPinCount.value = newPin.length
                        }
                    }
                    confirmPin.length < 6 -> {
                        confirmPin += digital
                        if (confirmPin.length == 6) {
                            newPinCount.value = confirmPin.length
                            // For example, 123456 entered twice stores 123456; a different second
                            // entry only raises pinDifferent and keeps both buffers.
                            if (newPin == confirmPin){
                                userSettingsRepository.pinCode = newPin
                                pinComplete.value = true
                            } else {
                                pinDifferent.value = true
                            }
                        }else {
                            newPinCount.value = confirmPin.length
                        }
                    }
                }
            }
            PinEditType.DELETE_PIN -> {
                // No length guard here: the sixth digit triggers the comparison, and a mismatch
                // empties the buffer before more input arrives.
                deletePin = deletePin + digital
                when {
                    deletePin.length < 6 -> newPinCount.value = deletePin.length
                    // A match clears the stored PIN and switches off face ID, the try-PIN option
                    // and data deletion.
                    deletePin == pinCode -> {
                        userSettingsRepository.pinCode = ""
                        userSettingsRepository.faceId = false
                        userSettingsRepository.showTryPin = false
                        userSettingsRepository.deleteData = false
                        errorOldPinCount = pinCount
                        pinComplete.value = true
                        pinDelete.value = true
                        errorOldPin = false
                    }
                    deletePin != pinCode -> {
                        deletePin = ""
                        errorOldPin = true
                        pinError.value = true
                        newPinCount.value = deletePin.length
                    }
                }
            }
            PinEditType.EDIT_PIN -> {
                when {
                    !isConfirmOldPin -> {
                        if(deletePin.length < 6) {
                            deletePin += digital
                            newPinCount.value = deletePin.length
                        }
                        if (deletePin.length == 6) {
                            // Only a full six digits are compared; a match opens the new-PIN stage
                            // with the counter at newPin's length.
                            when (deletePin) {
                                pinCode -> {
                                    isConfirmOldPin = true
                                    newPinCount.value = newPin.length
                                }
                                else -> {
                                    deletePin = ""
                                    errorOldPin = true
                                    pinError.value = true
                                    newPinCount.value = deletePin.length
                                }
                            }
                        }
                    }
                    isConfirmOldPin && newPin.length < 6 -> {
                        newPin += digital
                        newPinCount.value = newPin.length
                        if (newPin.length == 6){
                            newPinCount.value = confirmPin.length
                        }
                    }
                    isConfirmOldPin && newPin.length == 6 && confirmPin.length < 6 -> {
                        confirmPin += digital
                        newPinCount.value = confirmPin.length
                        if (confirmPin.length == 6) {
                            when(newPin) {
                                confirmPin -> {
                                    userSettingsRepository.pinCode = newPin
                                    pinComplete.value = true
                                }
                                else -> {
                                    // resetNewPin also clears isConfirmOldPin and deletePin, so a
                                    // mismatch sends input back to checking the current PIN.
                                    resetNewPin()
                                    // Set after the reset, since resetNewPin nulls pinDifferent
                                    // and would otherwise erase this signal.
                                    pinDifferent.value = true
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * pinType, errorOldPin, pinError and pinDelete keep their values through this reset.
     */
    fun resetNewPin() {
        newPin = ""
        confirmPin = ""
        deletePin = ""
        newPinCount.value = newPin.length
        errorOldPinCount = userSettingsRepository.pinCount
        // Null rather than false, so observers receive neither outcome until a new stage finishes.
        pinComplete.value = null
        pinDifferent.value = null
        isConfirmOldPin = false
    }
}
