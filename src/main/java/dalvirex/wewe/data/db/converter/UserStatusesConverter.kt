package dalvirex.wewe.data.db.converter

import androidx.room.TypeConverter
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

import dalvirex.wewe.data.network.model.message.UserStatusesItem

class UserStatusesConverter {
    @TypeConverter
    fun fromUserStatusesList(value: List<UserStatusesItem>?): String? {
        // No list is stored as SQL NULL, which the DAOs read back as null without calling the
        // converter.
        if (value == null) return null
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson rebuilds UserStatusesItem objects rather than plain maps.
        val type = object : TypeToken<List<UserStatusesItem>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toUserStatusesList(value: String): List<UserStatusesItem> {
        val gson = Gson()
        val type = object : TypeToken<List<UserStatusesItem>>() {}.type
        return gson.fromJson(value, type)
    }
}
