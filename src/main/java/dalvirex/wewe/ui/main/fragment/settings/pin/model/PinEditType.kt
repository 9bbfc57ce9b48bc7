/*
 * Lists the three PIN edit modes, each with an integer code.
 */
package dalvirex.wewe.ui.main.fragment.settings.pin.model

enum class PinEditType(val type: Int) {
    NEW_PIN(0),
    EDIT_PIN(1),
    DELETE_PIN(2)
}
