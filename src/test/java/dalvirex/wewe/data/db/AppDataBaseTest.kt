/*
 * Exercises the Room DAOs against an in-memory AppDataBase that is rebuilt before and closed after
 * each test. Main-thread queries are allowed so the runBlocking bodies can call the DAOs directly.
 * A last test moves a file database back to schema version 20 and checks that MIGRATION_20_21
 * keeps its rows.
 */
package dalvirex.wewe.data.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import dalvirex.wewe.data.db.entity.ChatListEntity
import dalvirex.wewe.data.db.entity.MessageItemEntity
import dalvirex.wewe.data.db.entity.NewMessageCount
import dalvirex.wewe.data.db.entity.SendFileEntity
import dalvirex.wewe.data.db.entity.UserEntity
import dalvirex.wewe.data.db.entity.UserKeyEntity
import dalvirex.wewe.data.db.entity.UserNickEntity
import dalvirex.wewe.data.db.migration.MIGRATION_20_21
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDataBaseTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDataBase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(context, AppDataBase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    /**
     * createdAt is built from the id, for example id 2 gives 2024-01-02T00:00:00Z. Only ids 1 to 9
     * produce that shape.
     */
    private fun message(id: Int, chat: Int, msg: String = "m$id", owner: Int = 7, server: String = "S") =
        MessageItemEntity(
            id = id, msg = msg, msgReplay = "", createdAt = "2024-01-0${id}T00:00:00Z", chatListId = chat,
            messageId = id, type = "ORDINARY", userId = owner, ownerUserId = owner, serverCode = server
        )

    @Test
    fun messages() = runBlocking {
        val dao = db.messageDao()
        // Message id 1 is stored in both chat 10 and chat 11, so rows are told apart by id and
        // chat together.
        dao.insertMessages(listOf(message(1, 10), message(2, 10), message(1, 11)))
        assertEquals("m1", dao.getMessageById(1, 10)?.msg)
        assertNull(dao.getMessageById(3, 10))
        // Chat 10 comes back newest first: message 2, then message 1.
        assertEquals(listOf(2, 1), dao.getMessages(10, 0, 20).first().map { it.id })

        // Upserting an existing row replaces msg and stores the new date as updateAt, while
        // createdAt keeps 2024-01-02 from the first insert.
        dao.upsertMessage(message(2, 10, msg = "edited").copy(createdAt = "2024-02-01T00:00:00Z"))
        val edited = dao.getMessageById(2, 10)!!
        assertEquals("edited", edited.msg)
        assertEquals("2024-02-01T00:00:00Z", edited.updateAt)
        assertEquals("2024-01-02T00:00:00Z", edited.createdAt)

        // This delete removes only chat 10's message 1. deleteUserMessage then clears the rest of
        // owner 7's rows on server S, including chat 11's.
        dao.deleteMessageById(1, 10, 7, "S")
        assertNull(dao.getMessageById(1, 10))
        assertNotNull(dao.getMessageById(1, 11))
        dao.deleteUserMessage(7, "S")
        assertEquals(0, dao.getMessages(11, 0, 20).first().size)
    }

    @Test
    fun chats() = runBlocking {
        val dao = db.chatListDao()
        dao.insertAll(
            listOf(
                ChatListEntity(idKey = 0, weweId = "100001", id = 55, ownerId = 7, friendId = 8),
                ChatListEntity(idKey = 1, weweId = "100002", id = 56, ownerId = 7, friendId = 9),
            )
        )
        assertEquals(9, dao.getChatById(56)?.friendId)
        // getChatById matches the id field, not idKey, so idKey 1 finds nothing.
        assertNull(dao.getChatById(1))
        assertEquals(55, dao.getChatByWeWeId("100001")?.id)
        assertEquals(2, dao.getAllChats(7).size)
        dao.deleteChat(55)
        assertNull(dao.getChatById(55))
        // Both chats belong to owner 7, so afterwards no chats remain.
        dao.deleteUsersChat(7)
        assertEquals(0, dao.getAllChats().size)
    }

    @Test
    fun files() = runBlocking {
        val dao = db.sendFileDao()
        val local = SendFileEntity(currentChatId = 10, fileName = "n", fileType = "IMAGE", ownerUserId = 7, serverCode = "S")
        // insertFile returns the new row id. The update copies that id into the row and sets
        // serverId 900, and getFileById then finds the row by 900.
        val rowId = dao.insertFile(local)
        dao.updateSendFile(local.copy(id = rowId.toInt(), serverId = 900))
        assertEquals(rowId.toInt(), dao.getFileById(900)?.id)
        assertNull(dao.getFileById(rowId.toInt() + 1000))
        assertEquals(1, dao.getFileByOwnerId(7, "S").size)
        dao.deleteUserFileById(7, "S", 900)
        assertNull(dao.getFileById(900))
    }

    @Test
    fun usersKeysNicksAndCounts() = runBlocking {
        val user = UserEntity(
            updateAt = "", language = "en", publicKey = "pub", privateKey = "priv", login = "alice",
            createdAt = "", nickname = "Alice", id = 42, role = "user"
        )
        db.userDao().insert(user)
        assertEquals("alice", db.userDao().getLocalUser(42)?.login)
        assertEquals(42, db.userDao().getLocalUser("alice")?.id)
        db.userDao().deleteUserById(42)
        assertNull(db.userDao().getLocalUser(42))

        db.userKeyDao().insert(UserKeyEntity(0, "42", "S", true))
        assertEquals(true, db.userKeyDao().getUserKeyInfo(42, "S")?.isSave)
        assertNull(db.userKeyDao().getUserKeyInfo(42, "T"))

        db.userNickDao().insert(listOf(UserNickEntity(1, "100001", "pk", "Bob", "S", 42)))
        assertEquals("Bob", db.userNickDao().getUser("S", 42)?.single()?.nickname)
        db.userNickDao().deleteUserNick(42, "S")
        // After the delete the query returns an empty list rather than null.
        assertEquals(0, db.userNickDao().getUser("S", 42)?.size)

        val counts = db.newMessageCountDao()
        counts.upsert(NewMessageCount(10, 1, 2))
        // The second upsert for chat 10 replaces the first, so the count read back is 5.
        counts.upsert(NewMessageCount(10, 5, 3))
        assertEquals(5, counts.getMessageCount(10)?.count)
        counts.deleteByChatListId(10)
        assertNull(counts.getMessageCount(10))
    }

    @Test
    fun migrationFrom20To21KeepsRows() = runBlocking {
        val name = "migration-test.db"
        // Removes a file left over from an earlier run.
        context.deleteDatabase(name)
        // Built at the current schema, given one message row, then closed so the file is written.
        Room.databaseBuilder(context, AppDataBase::class.java, name).allowMainThreadQueries().build().apply {
            messageDao().insertMessage(message(1, 10))
            close()
        }
        // Back to version 20: the user_key table does not exist yet.
        SQLiteDatabase.openDatabase(context.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            execSQL("DROP TABLE user_key")
            version = 20
            close()
        }
        val migrated = Room.databaseBuilder(context, AppDataBase::class.java, name)
            .addMigrations(MIGRATION_20_21).allowMainThreadQueries().build()
        // Opening with the migration keeps the message row and makes user_key usable again.
        assertEquals("m1", migrated.messageDao().getMessageById(1, 10)?.msg)
        migrated.userKeyDao().insert(UserKeyEntity(0, "7", "S", false))
        assertEquals(false, migrated.userKeyDao().getUserKeyInfo(7, "S")?.isSave)
        migrated.close()
    }
}
