/*
 * Maps two push modes to integer codes: PUSH is 1, FULL is 0.
 */
package dalvirex.wewe.ui.call.model

enum class PushType(val type: Int) {
    PUSH(1),
    FULL(0),
}
