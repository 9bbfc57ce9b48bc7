package dalvirex.wewe.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import dalvirex.wewe.data.db.converter.UriConverter
import dalvirex.wewe.data.db.converter.UserStatusesConverter
import dalvirex.wewe.data.db.dao.ChatListDao
import dalvirex.wewe.data.db.dao.MessageDao
import dalvirex.wewe.data.db.dao.NewMessageCountDao
import dalvirex.wewe.data.db.dao.SendFileDao
import dalvirex.wewe.data.db.dao.UserDao
import dalvirex.wewe.data.db.dao.UserKeyDao
import dalvirex.wewe.data.db.dao.UserNickDao
import dalvirex.wewe.data.db.entity.ChatListEntity
import dalvirex.wewe.data.db.entity.MessageItemEntity
import dalvirex.wewe.data.db.entity.NewMessageCount
import dalvirex.wewe.data.db.entity.SendFileEntity
import dalvirex.wewe.data.db.entity.UserEntity
import dalvirex.wewe.data.db.entity.UserKeyEntity
import dalvirex.wewe.data.db.entity.UserNickEntity

/**
 * Room checks the stored schema against these entities when it opens the database, so changing any
 * entity's columns without raising this version makes opening fail.
 */
@Database(
    entities = [
        UserEntity::class,
        ChatListEntity::class,
        MessageItemEntity::class,
        UserKeyEntity::class,
        NewMessageCount::class,
        SendFileEntity::class,
        UserNickEntity::class,
    ],
    version = 21
)
/**
 * These converters apply to every entity and DAO here, so Uri and UserStatusesItem list fields
 * need no per-field annotation.
 */
@TypeConverters(value = [
    UriConverter::class,
    UserStatusesConverter::class
])
/**
 * Room generates the implementation of this class and of each DAO returned below.
 */
abstract class AppDataBase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun chatListDao(): ChatListDao
    abstract fun messageDao(): MessageDao
    abstract fun userKeyDao(): UserKeyDao
    abstract fun newMessageCountDao(): NewMessageCountDao
    abstract fun sendFileDao(): SendFileDao
    abstract fun userNickDao(): UserNickDao
}
