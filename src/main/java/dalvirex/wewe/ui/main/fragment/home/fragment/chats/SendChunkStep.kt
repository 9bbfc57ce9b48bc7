/*
 * Uploads one chunk of a split file and chains the rest of the upload through sendChunk, one call
 * per chunk. A response whose data carries an id finishes the file: the placeholder message is
 * removed, the counters are updated, the server id is stored and the chat message for the file is
 * sent. A response without an id moves on to the next index, and a thrown failure sends the same
 * index again.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats

import java.io.File
import kotlin.coroutines.cancellation.CancellationException

import dalvirex.wewe.data.db.entity.SendFileEntity

internal suspend fun MessageViewModel.sendChunkStep(
    index: Int,
    fileChunks: List<ByteArray>,
    fileName: String,
    fileType: String,
    fileSize: Long,
    localIdFile: Long,
    sendFileEntity: SendFileEntity,
    fileIndex: Int,
    lastID: Int,
    localIdMsg: String,
    isForward: Boolean,
    forwardSenderId: Int,
    file: File
) {
    runCatching {
        val totalChunks = fileChunks.size

        // Chunk numbers sent to the server start at 1, so index 0 goes out as chunk 1.
        val currentChunk = index + 1
        val chunkNumberReq = createPartFromString(currentChunk.toString())
        // The nominal chunk size is a constant, while the real byte count of this chunk is sent
        // separately below.
        val chunkSizeReq = createPartFromString("1048576") // 1MB

        val currentChunkSize = fileChunks[index].size
        val currentChunkSizeReq = createPartFromString(currentChunkSize.toString())

        val totalSizeReq = createPartFromString(fileSize.toString())

        val resumableTypeReq = createPartFromString("resumableType")
        // The same localIdFile is sent as the resumable id for every chunk of one file.
        val resumableIdReq = createPartFromString(localIdFile.toString())
        val fileNameReq = createPartFromString(fileName)
        val relativePathReq = createPartFromString("resumableRelativePathPart")
        val totalChunksReq = createPartFromString(totalChunks.toString())
        val fileTypeReq = createPartFromString(fileType)
        val chatIdReq = createPartFromString(currentChatId.toString())

        val body = createPartFromByteArray(fileChunks[index])

        networkManager.uploadFileChunk(
            chunkNumberReq,
            chunkSizeReq,
            currentChunkSizeReq,
            totalSizeReq,
            resumableTypeReq,
            resumableIdReq,
            fileNameReq,
            relativePathReq,
            totalChunksReq,
            fileTypeReq,
            chatIdReq,
            body
        )
    }.onSuccess { response ->
        val responseText = response?.data
        // If the response or its data is null, nothing more happens and no further chunk is sent
        // from here.
        if (responseText != null) {
            val id = responseText.id
            if (id != null) {
                deleteMessage(lastID)
                progressForFile.value = Pair(lastID, 100)

                sentFileCount++ // Збільшуємо лічильник
                isFileSend.value = Pair(true, sentFileCount)

                val fileServerId = id
                val updatedEntity = sendFileEntity.copy(serverId = fileServerId)
                sendFileDao.updateSendFile(updatedEntity)

                deleteTempFile(file)

                if (isForward) {
                    sendForwardMessageWithFile(fileServerId, localIdMsg, forwardSenderId)
                } else {
                    sendMessageWithFile(fileServerId, localIdMsg)
                }

                progress.value = 0
            } else {
                val nextIndex = index + 1
                // Progress is published only when sentFileCount equals fileIndex + 1, and it is
                // the share of chunks before this one: index 2 of 5 chunks gives 40.
                if (sentFileCount == fileIndex + 1) {
                    val progressValue = (index.toFloat() / fileChunks.size * 100).toInt()
                    progress.value = progressValue
                    progressForFile.value = Pair(lastID, progressValue)
                }
                if (nextIndex < fileChunks.size) {
                    sendChunk(
                        nextIndex, fileChunks,
                        fileName, fileType, fileSize,
                        localIdFile, sendFileEntity, fileIndex, lastID, localIdMsg, isForward, forwardSenderId,file
                    )
                }
            }
        }
    }.onFailure {
        // Cancellation is rethrown so that it ends the coroutine instead of being treated as a
        // failed upload and sent again.
        if (it is CancellationException) throw it
        // retry the same chunk
        sendChunk(
            index, fileChunks,
            fileName, fileType, fileSize,
            localIdFile, sendFileEntity,
            fileIndex, lastID,
            localIdMsg, isForward, forwardSenderId,file
        )
    }
}
