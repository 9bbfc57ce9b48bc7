/*
 * Holds the turnPassword string carried in TurnPasswordResponse's data field.
 */
package dalvirex.wewe.data.network.model.login

data class TurnPassword (
    val turnPassword: String
)
