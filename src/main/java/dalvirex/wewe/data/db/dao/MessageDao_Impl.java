/*
 * Stores and reads chat message rows in the messages_item table, mapping each MessageItemEntity's
 * 26 fields to columns in one fixed order. Writes go through an insert-or-replace adapter, an
 * update adapter that matches rows by chatListId and id, and four shared DELETE statements; each
 * runs in its own transaction on a coroutine through CoroutinesRoom.execute. Reads bind a
 * RoomSQLiteQuery, find columns by name, and rebuild entities row by row, turning the stored
 * userStatuses text back into a list with the same converter instance used on writes. One paged
 * read is a Flow that re-queries whenever messages_item changes; the other reads are one-shot
 * suspend calls. The column lists in the SQL, the bind indices and the constructor argument order
 * must stay in step.
 */
package dalvirex.wewe.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import dalvirex.wewe.data.db.converter.UserStatusesConverter;
import dalvirex.wewe.data.db.entity.MessageItemEntity;
import dalvirex.wewe.data.network.model.message.UserStatusesItem;

/**
 * Implements MessageDao over a single RoomDatabase. Every adapter and shared statement is built
 * once in the constructor and reused by the methods below, so an instance is meant to live as long
 * as its database.
 */
public final class MessageDao_Impl implements MessageDao {
  /**
   * The database every adapter, shared statement and query in this class runs against. It also
   * owns the transactions that the write methods open and close.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE. Both insertMessage and insertMessages use it,
   * and both reach the same bind logic.
   */
  private final EntityInsertionAdapter<MessageItemEntity> __insertionAdapterOfMessageItemEntity;

  /**
   * A single converter instance serves both directions. The bind methods turn the userStatuses
   * list into text with fromUserStatusesList, and each read turns that text back into a list with
   * toUserStatusesList.
   */
  private final UserStatusesConverter __userStatusesConverter = new UserStatusesConverter();

  /**
   * Rewrites all 26 columns of an existing row, which is located by the chatListId and id values
   * taken from the entity itself. Only updateMessage uses it.
   */
  private final EntityDeletionOrUpdateAdapter<MessageItemEntity> __updateAdapterOfMessageItemEntity;

  /**
   * Shared DELETE for a single message. It is acquired and released around each deleteMessageById
   * call, so that call cannot hold it across suspension points.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageById;

  /**
   * Shared DELETE for every message of one chat that belongs to one owner and server code.
   * deleteMessageByChatId uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageByChatId;

  /**
   * Shared DELETE for every message of one owner and server code, across all chats.
   * deleteUserMessage uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserMessage;

  /**
   * Shared DELETE with no WHERE clause, so it removes every row regardless of owner or server
   * code. clearTable uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Only builds the adapters and shared statements here and runs no SQL; each createQuery body is
   * evaluated later, when its statement is first compiled.
   */
  public MessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageItemEntity = new EntityInsertionAdapter<MessageItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a new row whose key or unique columns clash with an existing row
        // deletes that row first and then inserts, so inserting the same message twice leaves one
        // row holding the newer values instead of failing. The 26 placeholders match bind indices
        // 1 to 26 in the method below.
        return "INSERT OR REPLACE INTO `messages_item` (`id`,`msg`,`msgReplay`,`createdAt`,`deletedFromServer`,`chatListId`,`nickname`,`nicknameReplay`,`forwardSenderId`,`userStatuses`,`updateAt`,`messageId`,`avatar`,`avatarReplay`,`callTime`,`type`,`userId`,`targetId`,`fileId`,`fileName`,`fileType`,`fileSize`,`fileCreatedAt`,`localIdMsg`,`ownerUserId`,`serverCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity to the 26 placeholders in column order. Columns backed by non-null Kotlin
      // types are bound directly; nullable ones are checked first and bound as SQL NULL when
      // absent.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageItemEntity entity) {
        // id, msg, msgReplay and createdAt are bound with no null check. bindString rejects a null
        // argument, so these getters must never return null, or the insert throws before it runs.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getMsg());
        statement.bindString(3, entity.getMsgReplay());
        statement.bindString(4, entity.getCreatedAt());
        // deletedFromServer is an Integer that may be null. The check stores a real NULL instead
        // of unboxing null, which would throw a NullPointerException.
        if (entity.getDeletedFromServer() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDeletedFromServer());
        }
        statement.bindLong(6, entity.getChatListId());
        if (entity.getNickname() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNickname());
        }
        if (entity.getNicknameReplay() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNicknameReplay());
        }
        if (entity.getForwardSenderId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getForwardSenderId());
        }
        // The list is turned into one text column through the converter. If the converter returns
        // null, for example when there is no list, the column is stored as NULL and reads back as
        // a null list.
        final String _tmp = __userStatusesConverter.fromUserStatusesList(entity.getUserStatuses());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
        if (entity.getUpdateAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUpdateAt());
        }
        // messageId is a plain number, so it is always bound. It is stored separately from id, and
        // id is the column used to match rows in the update and delete paths.
        statement.bindLong(12, entity.getMessageId());
        if (entity.getAvatar() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAvatar());
        }
        if (entity.getAvatarReplay() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAvatarReplay());
        }
        if (entity.getCallTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCallTime());
        }
        // type is bound without a null check. The read queries filter on this text, so "DELETED"
        // is hidden from the paged list and call-outcome values such as "END_CALL" are picked out
        // by the second getMessages.
        statement.bindString(16, entity.getType());
        statement.bindLong(17, entity.getUserId());
        if (entity.getTargetId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getTargetId());
        }
        if (entity.getFileId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getFileId());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getFileName());
        }
        if (entity.getFileType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getFileType());
        }
        if (entity.getFileSize() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getFileSize());
        }
        if (entity.getFileCreatedAt() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getFileCreatedAt());
        }
        if (entity.getLocalIdMsg() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getLocalIdMsg());
        }
        // ownerUserId and serverCode are always bound. Together they scope the delete statements
        // to one account on one server, so a row stored with the wrong pair would survive those
        // deletes.
        statement.bindLong(25, entity.getOwnerUserId());
        statement.bindString(26, entity.getServerCode());
      }
    };
    // Uses UPDATE OR ABORT, so a constraint conflict aborts the statement and the enclosing
    // transaction in updateMessage is not marked successful. If no row matches the WHERE clause,
    // the update changes nothing and raises no error.
    this.__updateAdapterOfMessageItemEntity = new EntityDeletionOrUpdateAdapter<MessageItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list covers every column, including chatListId and id themselves, followed by
        // WHERE chatListId = ? AND id = ?. That gives 28 placeholders in total, the last two
        // filled from the same entity.
        return "UPDATE OR ABORT `messages_item` SET `id` = ?,`msg` = ?,`msgReplay` = ?,`createdAt` = ?,`deletedFromServer` = ?,`chatListId` = ?,`nickname` = ?,`nicknameReplay` = ?,`forwardSenderId` = ?,`userStatuses` = ?,`updateAt` = ?,`messageId` = ?,`avatar` = ?,`avatarReplay` = ?,`callTime` = ?,`type` = ?,`userId` = ?,`targetId` = ?,`fileId` = ?,`fileName` = ?,`fileType` = ?,`fileSize` = ?,`fileCreatedAt` = ?,`localIdMsg` = ?,`ownerUserId` = ?,`serverCode` = ? WHERE `chatListId` = ? AND `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageItemEntity entity) {
        // Indices 1 to 26 are bound exactly as in the insert adapter, so any change to one bind
        // method must be made to the other as well.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getMsg());
        statement.bindString(3, entity.getMsgReplay());
        statement.bindString(4, entity.getCreatedAt());
        if (entity.getDeletedFromServer() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDeletedFromServer());
        }
        statement.bindLong(6, entity.getChatListId());
        if (entity.getNickname() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNickname());
        }
        if (entity.getNicknameReplay() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNicknameReplay());
        }
        if (entity.getForwardSenderId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getForwardSenderId());
        }
        final String _tmp = __userStatusesConverter.fromUserStatusesList(entity.getUserStatuses());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
        if (entity.getUpdateAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUpdateAt());
        }
        statement.bindLong(12, entity.getMessageId());
        if (entity.getAvatar() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAvatar());
        }
        if (entity.getAvatarReplay() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAvatarReplay());
        }
        if (entity.getCallTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCallTime());
        }
        statement.bindString(16, entity.getType());
        statement.bindLong(17, entity.getUserId());
        if (entity.getTargetId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getTargetId());
        }
        if (entity.getFileId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getFileId());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getFileName());
        }
        if (entity.getFileType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getFileType());
        }
        if (entity.getFileSize() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getFileSize());
        }
        if (entity.getFileCreatedAt() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getFileCreatedAt());
        }
        if (entity.getLocalIdMsg() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getLocalIdMsg());
        }
        statement.bindLong(25, entity.getOwnerUserId());
        statement.bindString(26, entity.getServerCode());
        // Placeholders 27 and 28 select the row to update, using the entity's current chatListId
        // and id. Because the SET part writes those same values, an update can never move a row to
        // a different chat or id.
        statement.bindLong(27, entity.getChatListId());
        statement.bindLong(28, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteMessageById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id and chatListId and also on ownerUserId and serverCode, so a message stored
        // under another owner or server is left in place even when its id and chat match.
        final String _query = "DELETE FROM messages_item WHERE id = ? AND chatListId = ? AND ownerUserId = ? AND serverCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMessageByChatId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every message in the chat for this owner and server code. Rows in the same chat
        // that carry another owner or server code remain.
        final String _query = "DELETE FROM messages_item WHERE chatListId = ? AND ownerUserId = ? AND serverCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserMessage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No chat filter is applied, so this clears every chat's messages for one owner on one
        // server code.
        final String _query = "DELETE FROM messages_item WHERE ownerUserId = ? AND serverCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes the whole table, including rows of every owner and server code.
        final String _query = "DELETE FROM messages_item";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one message as a suspend call and completes with Unit once the transaction
   * has committed.
   */
  @Override
  public Object insertMessage(final MessageItemEntity message,
      final Continuation<? super Unit> $completion) {
    // The true flag asks CoroutinesRoom to run the callable as a transaction, off the caller's
    // thread. The result is handed back through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction wraps the adapter call. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageItemEntity.insert(message);
          // Marks the transaction as committed. This must happen after the write and before
          // endTransaction; without it, endTransaction discards the change.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Sits in finally so the transaction is closed on both success and failure. An open
          // transaction would block later writes on this database.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes a list of messages in one transaction, so either all rows land or none do. An empty
   * list runs no inserts and still commits.
   */
  @Override
  public Object insertMessages(final List<MessageItemEntity> messages,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity in the list goes through the same INSERT OR REPLACE bind. If two entries
          // clash on a key, the later entry in the list is the one that remains.
          __insertionAdapterOfMessageItemEntity.insert(messages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates one existing row, located by the entity's chatListId and id, inside its own
   * transaction.
   */
  @Override
  public Object updateMessage(final MessageItemEntity message,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds all 28 placeholders from the entity and runs the UPDATE. The count of
          // changed rows it reports is not used here, so the caller cannot tell whether a row
          // matched.
          __updateAdapterOfMessageItemEntity.handle(message);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes one message only when all four values match: id, chat, owner and server code.
   * serverCode is annotated NonNull because bindString would reject null.
   */
  @Override
  public Object deleteMessageById(final int messageId, final int chatListId, final int userId,
      @NonNull final String serverCode, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Takes the shared compiled statement, or builds one if it is already in use. acquire must
        // be matched by release in the outer finally so the statement returns to the pool.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageById.acquire();
        int _argIndex = 1;
        // Arguments are bound before the transaction begins, in the same order as the
        // placeholders. For example, messageId 7, chatListId 3, userId 12 and serverCode "a" fill
        // slots 1 to 4 in that order.
        _stmt.bindLong(_argIndex, messageId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, chatListId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 4;
        _stmt.bindString(_argIndex, serverCode);
        try {
          __db.beginTransaction();
          try {
            // Runs the DELETE. The number of removed rows is discarded, so deleting a message that
            // does not exist simply commits with no change.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits in the outer finally, so the shared statement is returned even when the
          // transaction fails or throws.
          __preparedStmtOfDeleteMessageById.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Removes every message in one chat for one owner and server code, using the same acquire, bind,
   * transact and release sequence as deleteMessageById.
   */
  @Override
  public Object deleteMessageByChatId(final int chatListId, final int userId,
      @NonNull final String serverCode, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageByChatId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, chatListId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, serverCode);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteMessageByChatId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Removes all messages for one owner and server code across every chat. Binding order is userId,
   * then serverCode, matching the two placeholders.
   */
  @Override
  public Object deleteUserMessage(final int userId, @NonNull final String serverCode,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserMessage.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, serverCode);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteUserMessage.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empties the whole table inside a transaction. The statement has no placeholders, so nothing is
   * bound between acquire and execute.
   */
  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released after it, as in the other deletes. That way
        // a failure in beginTransaction still returns the statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Runs MessageDao's default upsertMessage body inside withTransaction. Every DAO call that body
   * makes therefore joins one transaction and commits or rolls back together.
   */
  @Override
  public Object upsertMessage(final MessageItemEntity message,
      final Continuation<? super Unit> $completion) {
    // withTransaction opens the transaction and passes a continuation into the default
    // implementation. This instance is passed as the DAO, so the default body calls back into the
    // methods of this class.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MessageDao.DefaultImpls.upsertMessage(MessageDao_Impl.this, message, __cont), $completion);
  }

  /**
   * Returns one page of a chat's messages as a Flow, newest createdAt first, leaving out rows
   * whose type is "DELETED". Each emission is a fresh list.
   */
  @Override
  public Flow<List<MessageItemEntity>> getMessages(final int chatId, final int startIndex,
      final int loadSize) {
    // The query is not filtered by owner or server code, only by chat. createdAt is a text column,
    // so the descending order comes from text comparison of the stored strings.
    final String _sql = "SELECT * FROM messages_item WHERE chatListId = ? AND type != \"DELETED\" ORDER BY createdAt DESC LIMIT ? OFFSET ?";
    // Acquires a pooled query object sized for three arguments. It is bound once here and reused
    // on every re-query the Flow performs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    _argIndex = 2;
    // LIMIT takes loadSize and OFFSET takes startIndex, which is the reverse of the parameter
    // order. With startIndex 40 and loadSize 20, the query skips 40 rows and returns up to the
    // next 20, that is, rows 41 to 60 of the sorted result.
    _statement.bindLong(_argIndex, loadSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startIndex);
    // createFlow observes the messages_item table and re-runs the callable after each change to
    // it, emitting the new page. false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"messages_item"}, new Callable<List<MessageItemEntity>>() {
      @Override
      @NonNull
      public List<MessageItemEntity> call() throws Exception {
        // Opens a cursor for the bound query. The false argument skips the extra copy step, and
        // the null argument means no cancellation signal, so a read that has started runs to the
        // end.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name once per query, not per row. getColumnIndexOrThrow throws
          // if a column is missing, so a table without one of these columns fails on the first
          // read instead of returning wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfMsgReplay = CursorUtil.getColumnIndexOrThrow(_cursor, "msgReplay");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDeletedFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedFromServer");
          final int _cursorIndexOfChatListId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatListId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfNicknameReplay = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameReplay");
          final int _cursorIndexOfForwardSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardSenderId");
          final int _cursorIndexOfUserStatuses = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatuses");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAvatarReplay = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarReplay");
          final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfFileCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCreatedAt");
          final int _cursorIndexOfLocalIdMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "localIdMsg");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfServerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCode");
          // The list is presized to the row count. An empty result gives an empty list, never
          // null.
          final List<MessageItemEntity> _result = new ArrayList<MessageItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageItemEntity _item;
            final int _tmpId;
            // Non-null columns such as id are read straight with getInt. A NULL stored there would
            // come back as 0 rather than as an error.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMsg;
            _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
            final String _tmpMsgReplay;
            _tmpMsgReplay = _cursor.getString(_cursorIndexOfMsgReplay);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final Integer _tmpDeletedFromServer;
            // Nullable columns are checked with isNull first, because getInt on NULL would return
            // 0 and make an absent value indistinguishable from a real zero.
            if (_cursor.isNull(_cursorIndexOfDeletedFromServer)) {
              _tmpDeletedFromServer = null;
            } else {
              _tmpDeletedFromServer = _cursor.getInt(_cursorIndexOfDeletedFromServer);
            }
            final int _tmpChatListId;
            _tmpChatListId = _cursor.getInt(_cursorIndexOfChatListId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpNicknameReplay;
            if (_cursor.isNull(_cursorIndexOfNicknameReplay)) {
              _tmpNicknameReplay = null;
            } else {
              _tmpNicknameReplay = _cursor.getString(_cursorIndexOfNicknameReplay);
            }
            final Integer _tmpForwardSenderId;
            if (_cursor.isNull(_cursorIndexOfForwardSenderId)) {
              _tmpForwardSenderId = null;
            } else {
              _tmpForwardSenderId = _cursor.getInt(_cursorIndexOfForwardSenderId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUserStatuses)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUserStatuses);
            }
            final List<UserStatusesItem> _tmpUserStatuses;
            // Stored text is turned back into a list only when present. A NULL column gives a null
            // list, so the converter never sees null here.
            if (_tmp == null) {
              _tmpUserStatuses = null;
            } else {
              _tmpUserStatuses = __userStatusesConverter.toUserStatusesList(_tmp);
            }
            final String _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            }
            final int _tmpMessageId;
            _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpAvatarReplay;
            if (_cursor.isNull(_cursorIndexOfAvatarReplay)) {
              _tmpAvatarReplay = null;
            } else {
              _tmpAvatarReplay = _cursor.getString(_cursorIndexOfAvatarReplay);
            }
            final Long _tmpCallTime;
            if (_cursor.isNull(_cursorIndexOfCallTime)) {
              _tmpCallTime = null;
            } else {
              // callTime and fileSize are read with getLong to match their Long fields. Reading
              // them with getInt would truncate values above the int range.
              _tmpCallTime = _cursor.getLong(_cursorIndexOfCallTime);
            }
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final Integer _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getInt(_cursorIndexOfTargetId);
            }
            final Integer _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getInt(_cursorIndexOfFileId);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final Long _tmpFileSize;
            if (_cursor.isNull(_cursorIndexOfFileSize)) {
              _tmpFileSize = null;
            } else {
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            }
            final String _tmpFileCreatedAt;
            if (_cursor.isNull(_cursorIndexOfFileCreatedAt)) {
              _tmpFileCreatedAt = null;
            } else {
              _tmpFileCreatedAt = _cursor.getString(_cursorIndexOfFileCreatedAt);
            }
            final String _tmpLocalIdMsg;
            if (_cursor.isNull(_cursorIndexOfLocalIdMsg)) {
              _tmpLocalIdMsg = null;
            } else {
              _tmpLocalIdMsg = _cursor.getString(_cursorIndexOfLocalIdMsg);
            }
            final int _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getInt(_cursorIndexOfOwnerUserId);
            final String _tmpServerCode;
            _tmpServerCode = _cursor.getString(_cursorIndexOfServerCode);
            // Arguments are passed in the same column order used by the bind methods. Reordering
            // the constructor's parameters without updating this call would put values into the
            // wrong fields.
            _item = new MessageItemEntity(_tmpId,_tmpMsg,_tmpMsgReplay,_tmpCreatedAt,_tmpDeletedFromServer,_tmpChatListId,_tmpNickname,_tmpNicknameReplay,_tmpForwardSenderId,_tmpUserStatuses,_tmpUpdateAt,_tmpMessageId,_tmpAvatar,_tmpAvatarReplay,_tmpCallTime,_tmpType,_tmpUserId,_tmpTargetId,_tmpFileId,_tmpFileName,_tmpFileType,_tmpFileSize,_tmpFileCreatedAt,_tmpLocalIdMsg,_tmpOwnerUserId,_tmpServerCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement is kept alive, because the Flow
          // may run this callable again with the same bound arguments.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is collected as garbage, since the
      // Flow can re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot read of every stored message whose type is one of six call-outcome values, across all
   * chats, owners and server codes.
   */
  @Override
  public Object getMessages(final Continuation<? super List<MessageItemEntity>> $completion) {
    // The type filter is a fixed list of six values joined by OR. A row whose type is none of
    // these, including "DELETED", is left out.
    final String _sql = "SELECT * FROM messages_item WHERE type = \"END_CALL\" OR type = \"REJECTED\" OR type = \"BUSY\" OR type = \"CONNECTION_TIMEOUT\" OR type = \"ANSWER_TIMEOUT\" OR type = \"CANCELLED\"";
    // With no placeholders the query takes zero arguments. It is released in the callable's
    // finally block because it runs only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets coroutine cancellation stop the query while it is running
    // instead of letting it finish unseen.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read does not run inside a transaction. The result list is delivered
    // through $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageItemEntity>>() {
      @Override
      @NonNull
      public List<MessageItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfMsgReplay = CursorUtil.getColumnIndexOrThrow(_cursor, "msgReplay");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDeletedFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedFromServer");
          final int _cursorIndexOfChatListId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatListId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfNicknameReplay = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameReplay");
          final int _cursorIndexOfForwardSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardSenderId");
          final int _cursorIndexOfUserStatuses = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatuses");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAvatarReplay = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarReplay");
          final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfFileCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCreatedAt");
          final int _cursorIndexOfLocalIdMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "localIdMsg");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfServerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCode");
          final List<MessageItemEntity> _result = new ArrayList<MessageItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageItemEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMsg;
            _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
            final String _tmpMsgReplay;
            _tmpMsgReplay = _cursor.getString(_cursorIndexOfMsgReplay);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final Integer _tmpDeletedFromServer;
            if (_cursor.isNull(_cursorIndexOfDeletedFromServer)) {
              _tmpDeletedFromServer = null;
            } else {
              _tmpDeletedFromServer = _cursor.getInt(_cursorIndexOfDeletedFromServer);
            }
            final int _tmpChatListId;
            _tmpChatListId = _cursor.getInt(_cursorIndexOfChatListId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpNicknameReplay;
            if (_cursor.isNull(_cursorIndexOfNicknameReplay)) {
              _tmpNicknameReplay = null;
            } else {
              _tmpNicknameReplay = _cursor.getString(_cursorIndexOfNicknameReplay);
            }
            final Integer _tmpForwardSenderId;
            if (_cursor.isNull(_cursorIndexOfForwardSenderId)) {
              _tmpForwardSenderId = null;
            } else {
              _tmpForwardSenderId = _cursor.getInt(_cursorIndexOfForwardSenderId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUserStatuses)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUserStatuses);
            }
            final List<UserStatusesItem> _tmpUserStatuses;
            if (_tmp == null) {
              _tmpUserStatuses = null;
            } else {
              _tmpUserStatuses = __userStatusesConverter.toUserStatusesList(_tmp);
            }
            final String _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            }
            final int _tmpMessageId;
            _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpAvatarReplay;
            if (_cursor.isNull(_cursorIndexOfAvatarReplay)) {
              _tmpAvatarReplay = null;
            } else {
              _tmpAvatarReplay = _cursor.getString(_cursorIndexOfAvatarReplay);
            }
            final Long _tmpCallTime;
            if (_cursor.isNull(_cursorIndexOfCallTime)) {
              _tmpCallTime = null;
            } else {
              _tmpCallTime = _cursor.getLong(_cursorIndexOfCallTime);
            }
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final Integer _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getInt(_cursorIndexOfTargetId);
            }
            final Integer _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getInt(_cursorIndexOfFileId);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final Long _tmpFileSize;
            if (_cursor.isNull(_cursorIndexOfFileSize)) {
              _tmpFileSize = null;
            } else {
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            }
            final String _tmpFileCreatedAt;
            if (_cursor.isNull(_cursorIndexOfFileCreatedAt)) {
              _tmpFileCreatedAt = null;
            } else {
              _tmpFileCreatedAt = _cursor.getString(_cursorIndexOfFileCreatedAt);
            }
            final String _tmpLocalIdMsg;
            if (_cursor.isNull(_cursorIndexOfLocalIdMsg)) {
              _tmpLocalIdMsg = null;
            } else {
              _tmpLocalIdMsg = _cursor.getString(_cursorIndexOfLocalIdMsg);
            }
            final int _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getInt(_cursorIndexOfOwnerUserId);
            final String _tmpServerCode;
            _tmpServerCode = _cursor.getString(_cursorIndexOfServerCode);
            _item = new MessageItemEntity(_tmpId,_tmpMsg,_tmpMsgReplay,_tmpCreatedAt,_tmpDeletedFromServer,_tmpChatListId,_tmpNickname,_tmpNicknameReplay,_tmpForwardSenderId,_tmpUserStatuses,_tmpUpdateAt,_tmpMessageId,_tmpAvatar,_tmpAvatarReplay,_tmpCallTime,_tmpType,_tmpUserId,_tmpTargetId,_tmpFileId,_tmpFileName,_tmpFileType,_tmpFileSize,_tmpFileCreatedAt,_tmpLocalIdMsg,_tmpOwnerUserId,_tmpServerCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow version, this query runs once, so the pooled statement goes back as
          // soon as the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Finds one message by id within a chat. It completes with null when no row matches, and it does
   * not check owner or server code.
   */
  @Override
  public Object getMessageById(final int messageId, final int chatListId,
      final Continuation<? super MessageItemEntity> $completion) {
    // LIMIT 1 stops after the first match. If several rows share this id and chat, which row is
    // returned follows the table's scan order.
    final String _sql = "SELECT * FROM messages_item WHERE id = ? AND chatListId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chatListId);
    // A cancellation signal is attached, so cancelling the caller's coroutine can stop the read
    // while it is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MessageItemEntity>() {
      @Override
      @Nullable
      public MessageItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfMsgReplay = CursorUtil.getColumnIndexOrThrow(_cursor, "msgReplay");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDeletedFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedFromServer");
          final int _cursorIndexOfChatListId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatListId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfNicknameReplay = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameReplay");
          final int _cursorIndexOfForwardSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardSenderId");
          final int _cursorIndexOfUserStatuses = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatuses");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAvatarReplay = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarReplay");
          final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfFileCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCreatedAt");
          final int _cursorIndexOfLocalIdMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "localIdMsg");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfServerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCode");
          final MessageItemEntity _result;
          // moveToFirst is false on an empty cursor, which sends control to the null branch.
          // Otherwise only the first row is read.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMsg;
            _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
            final String _tmpMsgReplay;
            _tmpMsgReplay = _cursor.getString(_cursorIndexOfMsgReplay);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final Integer _tmpDeletedFromServer;
            if (_cursor.isNull(_cursorIndexOfDeletedFromServer)) {
              _tmpDeletedFromServer = null;
            } else {
              _tmpDeletedFromServer = _cursor.getInt(_cursorIndexOfDeletedFromServer);
            }
            final int _tmpChatListId;
            _tmpChatListId = _cursor.getInt(_cursorIndexOfChatListId);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpNicknameReplay;
            if (_cursor.isNull(_cursorIndexOfNicknameReplay)) {
              _tmpNicknameReplay = null;
            } else {
              _tmpNicknameReplay = _cursor.getString(_cursorIndexOfNicknameReplay);
            }
            final Integer _tmpForwardSenderId;
            if (_cursor.isNull(_cursorIndexOfForwardSenderId)) {
              _tmpForwardSenderId = null;
            } else {
              _tmpForwardSenderId = _cursor.getInt(_cursorIndexOfForwardSenderId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUserStatuses)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUserStatuses);
            }
            final List<UserStatusesItem> _tmpUserStatuses;
            if (_tmp == null) {
              _tmpUserStatuses = null;
            } else {
              _tmpUserStatuses = __userStatusesConverter.toUserStatusesList(_tmp);
            }
            final String _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            }
            final int _tmpMessageId;
            _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpAvatarReplay;
            if (_cursor.isNull(_cursorIndexOfAvatarReplay)) {
              _tmpAvatarReplay = null;
            } else {
              _tmpAvatarReplay = _cursor.getString(_cursorIndexOfAvatarReplay);
            }
            final Long _tmpCallTime;
            if (_cursor.isNull(_cursorIndexOfCallTime)) {
              _tmpCallTime = null;
            } else {
              _tmpCallTime = _cursor.getLong(_cursorIndexOfCallTime);
            }
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final Integer _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getInt(_cursorIndexOfTargetId);
            }
            final Integer _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getInt(_cursorIndexOfFileId);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final Long _tmpFileSize;
            if (_cursor.isNull(_cursorIndexOfFileSize)) {
              _tmpFileSize = null;
            } else {
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            }
            final String _tmpFileCreatedAt;
            if (_cursor.isNull(_cursorIndexOfFileCreatedAt)) {
              _tmpFileCreatedAt = null;
            } else {
              _tmpFileCreatedAt = _cursor.getString(_cursorIndexOfFileCreatedAt);
            }
            final String _tmpLocalIdMsg;
            if (_cursor.isNull(_cursorIndexOfLocalIdMsg)) {
              _tmpLocalIdMsg = null;
            } else {
              _tmpLocalIdMsg = _cursor.getString(_cursorIndexOfLocalIdMsg);
            }
            final int _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getInt(_cursorIndexOfOwnerUserId);
            final String _tmpServerCode;
            _tmpServerCode = _cursor.getString(_cursorIndexOfServerCode);
            _result = new MessageItemEntity(_tmpId,_tmpMsg,_tmpMsgReplay,_tmpCreatedAt,_tmpDeletedFromServer,_tmpChatListId,_tmpNickname,_tmpNicknameReplay,_tmpForwardSenderId,_tmpUserStatuses,_tmpUpdateAt,_tmpMessageId,_tmpAvatar,_tmpAvatarReplay,_tmpCallTime,_tmpType,_tmpUserId,_tmpTargetId,_tmpFileId,_tmpFileName,_tmpFileType,_tmpFileSize,_tmpFileCreatedAt,_tmpLocalIdMsg,_tmpOwnerUserId,_tmpServerCode);
          } else {
            // No matching row gives a null result. This is why the callable is marked Nullable,
            // unlike the list readers, which return an empty list.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Both the cursor and the pooled statement are released in finally, so an exception
          // while building the entity still frees them.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reports that this DAO needs no converters supplied from outside. It builds its own
   * UserStatusesConverter in a field, so the database does not have to provide one.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
