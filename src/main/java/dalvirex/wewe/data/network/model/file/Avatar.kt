/*
 * Holds one non-null avatar string, nested as the data of AvatarResponse.
 */
package dalvirex.wewe.data.network.model.file

data class Avatar(
    val avatar: String
)
