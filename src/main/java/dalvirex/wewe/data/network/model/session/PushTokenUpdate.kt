/*
 * Holds one non-null push token; its JSON key follows the property name.
 */
package dalvirex.wewe.data.network.model.session

data class PushTokenUpdate(
    val pushToken: String
)
