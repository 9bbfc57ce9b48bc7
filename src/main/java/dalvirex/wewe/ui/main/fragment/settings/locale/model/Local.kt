/*
 * Lists three language choices, each with a code and display title.
 */
package dalvirex.wewe.ui.main.fragment.settings.locale.model

enum class Local(val cod: String, val title: String) {
    UA("uk", "Українська"),
    EN("", "English"),
    DE("de", "German"),
}
