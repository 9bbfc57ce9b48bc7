package dalvirex.wewe.ui.call.model

/**
 * Each constant's type string matches its name exactly, so name and type stay interchangeable.
 */
enum class CloseCallType(val type: String) {
    END_CALL("END_CALL"),
    REJECTED("REJECTED"),
    BUSY("BUSY"),
    CONNECTION_TIMEOUT("CONNECTION_TIMEOUT"),
    ANSWER_TIMEOUT("ANSWER_TIMEOUT"),
    CANCELLED("CANCELLED"),
}

/** [type] in the call form that the message handlers use. */
fun CloseCallType.getType(): String = type
