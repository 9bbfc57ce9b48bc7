@file:JvmName("MigrationKt")

package dalvirex.wewe.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Rebuilds chat_list by copy and swap, because SQLite cannot add a unique index or change keys in
 * place. If any two existing rows share a non-null weweId, the insert fails on the new unique
 * index and the migration aborts.
 */
val MIGRATION_12_13 = object : Migration(12, 13) {
    // Order matters: the copy must run before chat_list is dropped, and the rename must come last
    // so the index follows the table to its final name.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create a new table with the desired schema
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS chat_list_new (
                idKey INTEGER NOT NULL,
                weweId TEXT,
                lastMessageDate TEXT,
                chatKey TEXT,
                isOnline INTEGER,
                countNewMessage INTEGER,
                id INTEGER,
                friendId INTEGER NOT NULL,
                avatar TEXT,
                title TEXT,
                PRIMARY KEY(idKey)
            )
        """.trimIndent())
        
        // Create unique index on weweId in the new table
        database.execSQL("CREATE UNIQUE INDEX index_chat_list_weweId ON chat_list_new(weweId)")
        
        // Copy data from the old table to the new table
        database.execSQL("""
            INSERT INTO chat_list_new (
                idKey, weweId, lastMessageDate, chatKey, isOnline, 
                countNewMessage, id, friendId, avatar, title
            )
            SELECT 
                idKey, weweId, lastMessageDate, chatKey, isOnline, 
                countNewMessage, id, friendId, avatar, title
            FROM chat_list
        """.trimIndent())
        
        // Drop the old table
        database.execSQL("DROP TABLE chat_list")
        
        // Rename the new table to the original table name
        database.execSQL("ALTER TABLE chat_list_new RENAME TO chat_list")
    }
}

/**
 * Adds a nullable column, so existing rows get NULL and need no backfill.
 */
val MIGRATION_13_14 = object : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add ownerId column to chat_list table
        database.execSQL("ALTER TABLE chat_list ADD COLUMN ownerId INTEGER")
    }
}

/**
 * SQLite allows only one column per ALTER TABLE ADD COLUMN, hence two statements.
 */
val MIGRATION_14_15 = object : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add type column to chat_list table
        database.execSQL("ALTER TABLE chat_list ADD COLUMN type TEXT")

        // Add status column to chat_list table
        database.execSQL("ALTER TABLE chat_list ADD COLUMN status TEXT")
    }
}

/**
 * Column types and nullability must match UserNickEntity, or Room's schema check after migration
 * fails.
 */
val MIGRATION_15_16 = object : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create user_nick table
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS user_nick (
                id INTEGER NOT NULL PRIMARY KEY,
                weweId TEXT NOT NULL,
                publicKey TEXT NOT NULL,
                nickname TEXT NOT NULL,
                serverCode TEXT NOT NULL,
                userOwner INTEGER NOT NULL,
                phoneNumber TEXT,
                avatar TEXT,
                nicknameColor TEXT
            )
        """.trimIndent())
    }
}

/**
 * Nullable with an explicit NULL default, so older messages carry no forward sender.
 */
val MIGRATION_16_17 = object : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add forwardSenderId column to messages_item table
        database.execSQL("ALTER TABLE messages_item ADD COLUMN forwardSenderId INTEGER DEFAULT NULL")
    }
}

/**
 * NOT NULL columns added by ALTER TABLE need a default. Rows from before version 18 get owner 0
 * and an empty server code.
 */
val MIGRATION_17_18 = object : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add ownerUserId and serverCode columns to messages_item table
        database.execSQL("ALTER TABLE messages_item ADD COLUMN ownerUserId INTEGER NOT NULL DEFAULT 0")
        // An empty string here marks rows created before the column existed.
        database.execSQL("ALTER TABLE messages_item ADD COLUMN serverCode TEXT NOT NULL DEFAULT ''")
    }
}

/**
 * Same defaults as MIGRATION_17_18: pending uploads from older versions get owner 0 and an empty
 * server code.
 */
val MIGRATION_18_19 = object : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add ownerUserId and serverCode columns to send_files table
        database.execSQL("ALTER TABLE send_files ADD COLUMN ownerUserId INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE send_files ADD COLUMN serverCode TEXT NOT NULL DEFAULT ''")
    }
}

/**
 * Existing users default to the 'user' role.
 */
val MIGRATION_19_20 = object : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add role column to user table
        database.execSQL("ALTER TABLE user ADD COLUMN role TEXT NOT NULL DEFAULT 'user'")
    }
}

/**
 * The AUTOINCREMENT key means ids removed from user_key are not handed out again.
 */
val MIGRATION_20_21 = object : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create user_key table
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS user_key (
                idKey INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                weweId TEXT,
                server TEXT,
                isSave INTEGER NOT NULL
            )
        """.trimIndent())
    }
}
