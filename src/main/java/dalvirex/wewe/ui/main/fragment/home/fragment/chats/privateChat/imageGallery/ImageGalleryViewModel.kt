/*
 * Shows one chat file in a gallery, using the local copy when one is stored and otherwise
 * downloading and decrypting it. processFile first unwraps the chat's AES key with the session's
 * private key, then looks the file up in SendFileDao by its server id. On a download, the
 * decrypted bytes are written under filesDir and a SendFileEntity is inserted, so later calls find
 * the file locally. The result goes to imageFile for images and to otherFile, with its name
 * decrypted, for every other type.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.imageGallery

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.crypto.SecretKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.db.dao.SendFileDao
import dalvirex.wewe.data.db.entity.SendFileEntity
import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter
import dalvirex.wewe.utils.helper.file.FileType

/**
 * The observer of imageFile and otherFile only sees a result when the lookup or download succeeds,
 * because failures are only printed.
 */
class ImageGalleryViewModel(
    private val sendFileDao: SendFileDao,
    private val encryptionService: EncryptionService,
    private val keyGeneratorService: KeyGeneratorService,
    private val sessionRepository: MobileApiSessionRepository,
    private val networkManager: NetworkManager
) : ViewModel() {

    val imageFile = MutableLiveData<SendFileEntity?>()
    /**
     * Holds a copy whose fileName is plaintext, while the stored entity keeps the AES-encrypted
     * name.
     */
    val otherFile = MutableLiveData<SendFileEntity?>()
    /**
     * Holds the key set by the latest processFile call and reads it inside the coroutine, so a
     * later call replaces the key for work still pending.
     */
    var chatKey: SecretKey? = null
    fun processFile(file: ChatItemsForAdapter.FileMessage, chatKey: String, filesDir: File, currentChatId: Int) {
        // Runs on the caller's thread before launch, so a failed key load or RSA decryption throws
        // to the caller instead of reaching the try below.
        this@ImageGalleryViewModel.chatKey = keyGeneratorService.stringToAes(encryptionService.decryptStringWithPrivateKey(
            chatKey, keyGeneratorService.stringToPrivateKey(sessionRepository.loadKey().private_())))
        viewModelScope.launch {
            try {
                // Use the locally stored file if there is one, otherwise download and decrypt it
                runCatching { sendFileDao.getFileById(file.id ?: -1) }
                    .onSuccess { fileLocal ->
                        fileLocal?.let {
                            // Image entities are published as stored, and their encrypted fileName
                            // is not decrypted.
                            if (it.fileType == FileType.IMAGE.type) {
                                imageFile.value = it
                            } else {
                                // If chatKey is null, nothing is published for the stored file.
                                this@ImageGalleryViewModel.chatKey?.let { key ->
                                    otherFile.value = it.copy(fileName = encryptionService.decryptAES(it.fileName, key))
                                }
                            }
                        } ?: run {
                            runCatching { networkManager.downloadFile(file.id.toString()) }
                                .onSuccess { fileBody ->
                                    if (fileBody != null) {
                                        this@ImageGalleryViewModel.chatKey?.let { key ->
                                            val inputStream = fileBody.byteStream()
                                            // The file name comes from the message, so fileInDir
                                            // keeps it inside filesDir.
                                            val decryptedFile = fileInDir(filesDir, file.fileName.toString())
                                            // viewModelScope runs on the main dispatcher, so only
                                            // the stream copy moves to IO and the LiveData writes
                                            // below stay on the main thread.
                                            withContext(Dispatchers.IO) {
                                                FileOutputStream(decryptedFile).use { outputStream ->
                                                    encryptionService.decryptFileStream(inputStream, outputStream, key)
                                                }
                                            }
                                            // An empty or null name is stored as an empty string,
                                            // and any other name is stored AES-encrypted with the
                                            // chat key.
                                            val sendFileEntity = SendFileEntity(
                                                serverId = file.id ?: -1,
                                                currentChatId = currentChatId,
                                                fileName = if (file.fileName.isNullOrEmpty()) "" else encryptionService.encryptAES(file.fileName, key),
                                                fileType = file.type ?: FileType.OTHER.type,
                                                uri = Uri.fromFile(decryptedFile),
                                                ownerUserId = sessionRepository.getCurrentUser(),
                                                serverCode = sessionRepository.getServerCode(),
                                            )
                                            // The insert makes the next processFile call for this
                                            // id take the local branch.
                                            sendFileDao.insertFile(sendFileEntity)
                                            if (sendFileEntity.fileType == FileType.IMAGE.type){
                                                imageFile.value = sendFileEntity
                                            } else {
                                                otherFile.value = sendFileEntity.copy(fileName = encryptionService.decryptAES(sendFileEntity.fileName, key))
                                            }
                                        }
                                    }
                                }
                                .onFailure { it.printStackTrace() }
                        }
                    }
                    .onFailure { it.printStackTrace() }
            } catch (e: Exception){
                e.printStackTrace()
            }

        }
    }

    /**
     * Drops directory parts, then checks the canonical parent; "../x/a.jpg" becomes
     * filesDir/a.jpg, while ".." canonicalizes above filesDir and throws.
     */
    private fun fileInDir(baseDir: File, name: String): File {
        val target = File(baseDir, File(name).name)
        if (target.canonicalFile.parentFile != baseDir.canonicalFile) {
            throw IOException("Invalid file name: $name")
        }
        return target
    }
}
