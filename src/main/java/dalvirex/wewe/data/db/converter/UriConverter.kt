package dalvirex.wewe.data.db.converter

import android.net.Uri
import androidx.room.TypeConverter

/**
 * Null passes through unchanged in both directions, so a missing Uri is stored as SQL NULL.
 */
class UriConverter {
    @TypeConverter
    fun fromUri(uri: Uri?): String? {
        return uri?.toString()
    }

    @TypeConverter
    fun toUri(uriString: String?): Uri? {
        return uriString?.let { Uri.parse(it) }
    }
}
