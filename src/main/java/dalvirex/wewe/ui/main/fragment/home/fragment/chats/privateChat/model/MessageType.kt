package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model

/**
 * The string values equal the names. INVITE_USERS, DELETE_USER and CHANGE_ACCESS are rendered as
 * system messages in ChatPagingSource.
 */
enum class MessageType(val type: String) {
    ORDINARY("ORDINARY"),
    DELETED("DELETED"),
    UPDATED("UPDATED"),
    REPLY("REPLY"),
    FORWARD_USER_TEXT("FORWARD_USER_TEXT"),
    FORWARD_USER_FILE("FORWARD_USER_FILE"),
    FILE("FILE"),
    INVITE_USERS("INVITE_USERS"),
    DELETE_USER("DELETE_USER"),
    CHANGE_ACCESS("CHANGE_ACCESS"),
    REJECTED("REJECTED")
}

/** [type] in the call form that the message handlers use. */
fun MessageType.getType(): String = type
