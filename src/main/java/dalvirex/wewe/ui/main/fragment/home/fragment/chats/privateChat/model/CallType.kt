/*
 * Call kinds mapped to integer codes: AUDIO is 0 and VIDEO is 1.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model

enum class CallType(val type: Int) {
    AUDIO(0),
    VIDEO(1)
}
