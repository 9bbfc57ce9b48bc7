/*
 * Maps each of the two push kinds to its lowercase string code, held in type.
 */
package dalvirex.wewe.utils.service.model

enum class PushType(val type: String) {
    PUSH("push"),
    VOIP("voip")
}
