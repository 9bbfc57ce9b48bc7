/*
 * Pairs a required Avatar with a status string, and neither field is nullable.
 */
package dalvirex.wewe.data.network.model.file

data class AvatarResponse(
    val data: Avatar,
    val status: String
)
