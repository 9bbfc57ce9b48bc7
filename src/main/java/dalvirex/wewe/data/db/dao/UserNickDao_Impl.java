/*
 * Gives typed, coroutine-friendly access to the user_nick table through a Room database. It covers
 * three operations: inserting a list of nickname rows, deleting every row for one
 * serverCode/userOwner pair, and reading those rows back as UserNickEntity objects. Each operation
 * is wrapped in CoroutinesRoom.execute, so a suspend caller gets its result through the
 * Continuation. The insertion adapter and the delete statement are built once in the constructor
 * and reused by every call. The SQL column order, the positions in bind and the column lookups in
 * getUser must therefore stay in step with the table.
 */
package dalvirex.wewe.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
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

import dalvirex.wewe.data.db.entity.UserNickEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserNickDao_Impl implements UserNickDao {
  private final RoomDatabase __db;

  // Runs INSERT OR REPLACE, so a row that clashes with an existing row on a key or unique
  // constraint replaces it instead of failing the batch.
  private final EntityInsertionAdapter<UserNickEntity> __insertionAdapterOfUserNickEntity;

  // A SharedSQLiteStatement compiles its query once and hands the same statement out through
  // acquire/release, so callers must rebind every parameter on each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserNick;

  public UserNickDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserNickEntity = new EntityInsertionAdapter<UserNickEntity>(__db) {
      @Override
      protected String createQuery() {
        // The nine placeholders follow the column list left to right, and bind below fills
        // positions 1 to 9 in exactly that order.
        return "INSERT OR REPLACE INTO `user_nick` (`id`,`weweId`,`publicKey`,`nickname`,`serverCode`,`userOwner`,`phoneNumber`,`avatar`,`nicknameColor`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final UserNickEntity value) {
        // Positions 1 and 6 are integers bound as long, and positions 2 to 5 are bound as strings
        // with no null branch. Only positions 7 to 9 below check for null.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getWeweId());
        stmt.bindString(3, value.getPublicKey());
        stmt.bindString(4, value.getNickname());
        stmt.bindString(5, value.getServerCode());
        stmt.bindLong(6, value.getUserOwner());
        // The nullable columns are stored as SQL NULL when the field is null, and getUser maps
        // NULL back to null through isNull.
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneNumber());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAvatar());
        }
        if (value.getNicknameColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNicknameColor());
        }
      }
    };
    this.__preparedStmtOfDeleteUserNick = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is serverCode and placeholder 2 is userOwner, the reverse of
        // deleteUserNick's parameter order. The binding in that method follows this SQL, not the
        // signature.
        final String _query = "DELETE FROM user_nick WHERE serverCode = ? AND userOwner = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<UserNickEntity> userNickEntity,
      final Continuation<? super Unit> $completion) {
    // The true flag marks the callable as a write that needs a transaction, so the body below may
    // open one on the database.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list. If any row's insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
        // call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserNickEntity.insert(userNickEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUserNick(final int userOwner, final String serverCode,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The outer finally releases the shared statement even when the delete throws, so the next
        // call can acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserNick.acquire();
        int _argIndex = 1;
        // serverCode goes to placeholder 1 and userOwner to placeholder 2, matching the WHERE
        // clause order.
        _stmt.bindString(_argIndex, serverCode);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userOwner);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded, so deleting for a pair with no rows
            // completes normally with Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteUserNick.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getUser(final String serverCode, final int userOwner,
      final Continuation<? super List<UserNickEntity>> $completion) {
    // For example, serverCode "A" with userOwner 3 returns every row where both match. No match
    // gives an empty list, never null.
    final String _sql = "SELECT * FROM user_nick  WHERE serverCode = ? AND userOwner = ?";
    // Takes a pooled query with room for two arguments. It is returned to the pool by release in
    // the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, serverCode);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userOwner);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a read, so no transaction is requested, and the cancellation signal
    // lets a cancelled coroutine abort the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserNickEntity>>() {
      @Override
      public List<UserNickEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop. A column missing from the
          // result makes getColumnIndexOrThrow throw IllegalArgumentException instead of reading a
          // wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWeweId = CursorUtil.getColumnIndexOrThrow(_cursor, "weweId");
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfServerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCode");
          final int _cursorIndexOfUserOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "userOwner");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfNicknameColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameColor");
          // The list is presized to the cursor's row count, since the loop adds exactly one entity
          // per row.
          final List<UserNickEntity> _result = new ArrayList<UserNickEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserNickEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWeweId;
            _tmpWeweId = _cursor.getString(_cursorIndexOfWeweId);
            final String _tmpPublicKey;
            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpServerCode;
            _tmpServerCode = _cursor.getString(_cursorIndexOfServerCode);
            final int _tmpUserOwner;
            _tmpUserOwner = _cursor.getInt(_cursorIndexOfUserOwner);
            final String _tmpPhoneNumber;
            // The three nullable columns mirror the null handling in bind. The other columns are
            // read directly, as bind always stores them.
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpNicknameColor;
            if (_cursor.isNull(_cursorIndexOfNicknameColor)) {
              _tmpNicknameColor = null;
            } else {
              _tmpNicknameColor = _cursor.getString(_cursorIndexOfNicknameColor);
            }
            _item = new UserNickEntity(_tmpId,_tmpWeweId,_tmpPublicKey,_tmpNickname,_tmpServerCode,_tmpUserOwner,_tmpPhoneNumber,_tmpAvatar,_tmpNicknameColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // This DAO uses no type converters, so the list of required converters is always empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
