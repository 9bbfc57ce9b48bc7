/*
 * Gson model of one chat message, read from MessageResponse.data and turned into the socket
 * NewMessage by toNewMessage. Only id, createdAt, chatListId, targetId, type and userId are
 * non-nullable; every other field defaults to null.
 */
package dalvirex.wewe.data.network.model.message

import com.google.gson.annotations.SerializedName

/**
 * toNewMessage reads the file field only when type matches the file or forwarded-file message
 * type.
 */
data class MessageItem(

	@SerializedName("msg")
	val msg: String? = null,

	@SerializedName("createdAt")
	val createdAt: String,

	@SerializedName("deletedFromServer")
	val deletedFromServer: Int? = null,

	@SerializedName("chatListId")
	val chatListId: Int,

	@SerializedName("targetId")
	val targetId: Int,

	@SerializedName("nickname")
	val nickname: String? = null,

	@SerializedName("forwardSenderName")
	val forwardSenderName: String? = null,

	@SerializedName("forwardSenderId")
	val forwardSenderId: Int? = null,

	@SerializedName("userStatuses")
	val userStatuses: List<UserStatusesItem>? = null,

	@SerializedName("updateAt")
	val updateAt: String? = null,

	@SerializedName("callTime")
	val callTime: Long? = null,

	@SerializedName("messageId")
	val messageId: Int? = null,

	@SerializedName("id")
	val id: Int,

	@SerializedName("avatar")
	val avatar: String? = null,

	@SerializedName("type")
	val type: String,

	@SerializedName("userId")
	val userId: Int,

	@SerializedName("file")
	val file: FileMessage? = null
)
