/*
 * Holds display values for one chat entry; only logo and isOnline accept null.
 */
package dalvirex.wewe.ui.main.fragment.home.model

data class ChatsDisplayModel(
    val id : String,
    val logo : String?,
    val name :String,
    val msg : String,
    val icMsgFile :String,
    val time :String,
    val newMsg :Int,
    val isOnline :Boolean?
)
