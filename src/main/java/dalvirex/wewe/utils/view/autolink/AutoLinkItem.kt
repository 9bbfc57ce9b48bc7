/*
 * One link span: adjustable start and end offsets, original and transformed text, and its Mode.
 */
package dalvirex.wewe.utils.view.autolink

data class AutoLinkItem(
    var startPoint: Int,
    var endPoint: Int,
    val originalText: String,
    val transformedText: String,
    val mode: Mode

) {
}
