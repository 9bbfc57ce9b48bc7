/*
 * Formats an id as "#" plus six padded digits (42 gives "#000042") and maps a language code to a
 * display name.
 */
package dalvirex.wewe.utils.extension

fun Int?.formatId(): String = "#${String.format("%06d", this)}"

fun String.getLanguage(): String = when(this) {
    "ua" -> "Українська"
    else -> "Українська"
}
