/*
 * Response envelope pairing a TurnPassword payload with a status string, both declared non-null.
 */
package dalvirex.wewe.data.network.model.login

data class TurnPasswordResponse(
    val data : TurnPassword,
    val status : String
)
