/*
 * Send progress for one id; progress can change, while id stays fixed.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model

class ProgressSendFile(val id: Int, var progress: Int)
