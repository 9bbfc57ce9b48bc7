/*
 * Holds a push payload's body, title, type and content as plain strings.
 */
package dalvirex.wewe.utils.service.model

data class PushData(
    val body: String,
    val title: String,
    val type: String,
    val content: String
)
