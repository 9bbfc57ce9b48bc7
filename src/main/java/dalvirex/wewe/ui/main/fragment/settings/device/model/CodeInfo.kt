/*
 * Pairs a code string with a Long time value, without further logic.
 */
package dalvirex.wewe.ui.main.fragment.settings.device.model

data class CodeInfo(
    val code: String,
    val time: Long
)
