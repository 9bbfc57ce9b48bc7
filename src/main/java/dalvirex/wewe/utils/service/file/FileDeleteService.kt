/*
 * Deletes local files on a background worker thread. startService packs the Uri list into an
 * intent extra, and onHandleIntent unpacks it there and passes each Uri in turn to
 * deleteLocalFile. Only file-scheme Uris that point to an existing file are removed; anything else
 * is skipped.
 */
package dalvirex.wewe.utils.service.file

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

class FileDeleteService : IntentService("FileDeleteService") {
    companion object {
        private const val EXTRA_FILE_URIS = "extra_file_uris"

        fun startService(context: Context, fileUris: List<Uri>) {
            val intent = Intent(context, FileDeleteService::class.java)
            // The ArrayList copy is needed because the extra only accepts an ArrayList, not a
            // general List.
            intent.putParcelableArrayListExtra(EXTRA_FILE_URIS, ArrayList(fileUris))
            context.startService(intent)
        }
    }

    @Deprecated("Deprecated in Java")
        override fun onHandleIntent(intent: Intent?) {
            intent?.getParcelableArrayListExtra<Uri>(EXTRA_FILE_URIS)?.forEach { uri ->
                deleteLocalFile(uri)
            }
        }

    private fun deleteLocalFile(uri: Uri): Boolean {
        // Uris with a content or any other scheme return false without touching storage.
        if (uri.scheme == "file") {
            uri.path?.let {
                try {
                    val file = File(it)
                    if (file.exists()) {
                        return file.delete()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }
}
