/*
 * Registers one Room database and its data-access objects with Koin, all as singletons, so every
 * component asking for a DAO shares the same database instance. Koin builds the database on first
 * request, and each DAO entry gets it through get rather than building its own.
 */
package dalvirex.wewe.di

import androidx.room.Room
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import dalvirex.wewe.data.db.AppDataBase
import dalvirex.wewe.data.db.dao.ChatListDao
import dalvirex.wewe.data.db.dao.MessageDao
import dalvirex.wewe.data.db.dao.NewMessageCountDao
import dalvirex.wewe.data.db.dao.SendFileDao
import dalvirex.wewe.data.db.dao.UserDao
import dalvirex.wewe.data.db.dao.UserKeyDao
import dalvirex.wewe.data.db.dao.UserNickDao
import dalvirex.wewe.data.db.migration.MIGRATION_12_13
import dalvirex.wewe.data.db.migration.MIGRATION_13_14
import dalvirex.wewe.data.db.migration.MIGRATION_14_15
import dalvirex.wewe.data.db.migration.MIGRATION_15_16
import dalvirex.wewe.data.db.migration.MIGRATION_16_17
import dalvirex.wewe.data.db.migration.MIGRATION_17_18
import dalvirex.wewe.data.db.migration.MIGRATION_18_19
import dalvirex.wewe.data.db.migration.MIGRATION_19_20
import dalvirex.wewe.data.db.migration.MIGRATION_20_21

val dbModule = module {
    single<AppDataBase> {
        // Room chains these one-step migrations, so a stored version of 14 runs 14 to 15, then 15
        // to 16, and onward. A version with no chain, such as one below 12, falls through to
        // destructive migration, which drops and recreates the tables and loses stored rows.
        Room.databaseBuilder(androidApplication(), AppDataBase::class.java, "wewe_data_base.db")
            .addMigrations(
                MIGRATION_12_13,
                MIGRATION_13_14,
                MIGRATION_14_15,
                MIGRATION_15_16,
                MIGRATION_16_17,
                MIGRATION_17_18,
                MIGRATION_18_19,
                MIGRATION_19_20,
                MIGRATION_20_21
            )
            .fallbackToDestructiveMigration()
            .build()
    }
    single<UserNickDao> { get<AppDataBase>().userNickDao() }
    single<UserDao> { get<AppDataBase>().userDao() }
    single<ChatListDao> { get<AppDataBase>().chatListDao() }
    single<MessageDao> { get<AppDataBase>().messageDao() }
    single<SendFileDao> { get<AppDataBase>().sendFileDao() }
    single<NewMessageCountDao> { get<AppDataBase>().newMessageCountDao() }
    single<UserKeyDao> { get<AppDataBase>().userKeyDao() }
}
