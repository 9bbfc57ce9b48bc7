/*
 * Utilities for content Uris and files: they read a Uri's display name and MIME-based category,
 * format byte counts for display, copy Uri content into a cache temp file, and create a
 * timestamped temp JPEG file in the cache directory. All functions live in a companion object, so
 * they are called without an instance.
 */
package dalvirex.wewe.utils.helper.file

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileHelper {
    companion object {

        fun getFileName(uri: Uri, context: Context): String? {
            var result: String? = null
            // A null projection asks the provider for all columns; a null cursor or an empty
            // result leaves the name null.
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    result = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
            return result
        }

        fun getFileType(uri: Uri, context: Context): String {
            val mimeType = context.contentResolver.getType(uri) ?: ""
            return getType(mimeType)
        }

        private fun getType(mimeType: String): String {
            // Audio and video are matched by the MIME top-level type; other types by the
            // subtype, e.g. "image/jpeg" gives "jpeg"; an empty or unknown type falls to OTHER.
            when (mimeType.substringBefore('/').lowercase()) {
                "video" -> return FileType.VIDEO.type
                "audio" -> return FileType.AUDIO.type
            }
            // With no slash, the whole string is used, so a bare "jpeg" still maps to IMAGE.
            val extension = mimeType.substringAfterLast('/').lowercase()
            return when (extension) {
                "jpg", "png", "bmp", "jpeg" -> FileType.IMAGE.type
                "mp4", "avi", "wmv" -> FileType.VIDEO.type
                "mp3", "wav" -> FileType.AUDIO.type
                else -> FileType.OTHER.type
            }
        }

        /**
         * Uses 1024-based units with one decimal, e.g. 1536 gives "1.5 kB" and 3145728 gives "3.0
         * MB"; null gives "0" with no unit.
         */
        fun formatFileSize(sizeInBytes: Long?): String {
            val kiloByte: Long = 1024
            val megaByte = kiloByte * 1024
            val gigaByte = megaByte * 1024

            return when {
                sizeInBytes == null -> "0"
                sizeInBytes < kiloByte -> "$sizeInBytes B"
                // The decimal separator follows the default locale, so some locales print "1,5
                // kB".
                sizeInBytes < megaByte -> "%.1f kB".format(sizeInBytes.toDouble() / kiloByte)
                sizeInBytes < gigaByte -> "%.1f MB".format(sizeInBytes.toDouble() / megaByte)
                else -> "%.1f GB".format(sizeInBytes.toDouble() / gigaByte)
            }
        }

        /**
         * Copies the Uri's bytes into a new file in the cache directory; it returns null if the
         * stream can't be opened or if any exception occurs while copying.
         */
        fun uriToFile(uri: Uri, context: Context): File? {
            val contentResolver = context.contentResolver
            return try {
                val inputStream = contentResolver?.openInputStream(uri) ?: return null
                // A null suffix makes the temp file end in ".tmp", and the prefix gets a unique
                // number added, so repeated calls don't overwrite earlier copies.
                val file = File.createTempFile("temp_image", null, context.cacheDir)
                FileOutputStream(file).use { outputStream ->
                    val buffer = ByteArray(4 * 1024) // 4K buffer
                    var read: Int

                    // read returns -1 at end of stream, and only the bytes actually read are
                    // written each pass.
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        outputStream.write(buffer, 0, read)
                    }
                    outputStream.flush()
                }
                file
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Returns the new empty file together with its absolute path; createTempFile appends
         * unique digits after the timestamped prefix, and any IOException from it propagates to
         * the caller.
         */
        @Throws(IOException::class)
        fun createImageFile(context: Context): Pair<File, String> {
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val filename = "JPEG_${timeStamp}_"
            val storageDir: File = context.cacheDir
            val image = File.createTempFile(filename, ".jpg", storageDir)
            val currentPhotoPath = image.absolutePath
            return Pair(image, currentPhotoPath)
        }


    }
}
