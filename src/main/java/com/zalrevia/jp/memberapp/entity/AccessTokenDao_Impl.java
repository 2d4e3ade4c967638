/*
 * Implements the access token DAO on a Room database: it inserts rows, deletes by memberNo, clears
 * the table and reads rows. Each write runs in its own transaction and commits only if
 * setTransactionSuccessful is reached, so an exception rolls the write back. The insert, delete
 * and clear statements are built once in the constructor and reused. Each read acquires a pooled
 * query, maps cursor rows to AccessToken objects, and releases both the cursor and the query in
 * finally.
 */
package com.zalrevia.jp.memberapp.entity;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

/**
 * Room DAO for the AccessToken table, with columns memberNo, accessToken and createDate.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccessTokenDao_Impl implements AccessTokenDao {
  // Supplies the transactions and connection that every method uses.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccessToken> __insertionAdapterOfAccessToken;

  private final EntityDeletionOrUpdateAdapter<AccessToken> __deletionAdapterOfAccessToken;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AccessTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccessToken = new EntityInsertionAdapter<AccessToken>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT means a row conflicting with an existing key fails instead of replacing it.
        return "INSERT OR ABORT INTO `AccessToken` (`memberNo`,`accessToken`,`createDate`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AccessToken value) {
        // Indexes are 1-based and follow the INSERT column order: 1 memberNo, 2 accessToken, 3
        // createDate.
        if (value.getMemberNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberNo());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessToken());
        }
        // createDate is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(3, value.getCreateDate());
      }
    };
    // Rows are matched on memberNo alone; the passed entity's other fields are ignored.
    this.__deletionAdapterOfAccessToken = new EntityDeletionOrUpdateAdapter<AccessToken>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `AccessToken` WHERE `memberNo` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AccessToken value) {
        if (value.getMemberNo() == null) {
          // A null memberNo binds NULL, which never matches `= ?`, so nothing is deleted.
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberNo());
        }
      }
    };
    // Shared statement so repeated deleteAll calls reuse one compiled DELETE.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AccessToken";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final AccessToken... accessToken) {
    // Fails fast if called from inside a suspending transaction, where this blocking call must not
    // run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction. If one conflicts under OR ABORT, the exception skips
      // setTransactionSuccessful and the earlier inserts roll back. An empty array inserts
      // nothing.
      __insertionAdapterOfAccessToken.insert(accessToken);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AccessToken accessToken) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for the entity; a memberNo with no matching row deletes nothing and
      // does not fail.
      __deletionAdapterOfAccessToken.handle(accessToken);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AccessToken> getAll() {
    final String _sql = "SELECT * FROM AccessToken";
    // Pooled query with zero bind arguments; it is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop, so the column order of SELECT *
      // does not matter.
      final int _cursorIndexOfMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNo");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      // An empty table yields an empty list, never null.
      final List<AccessToken> _result = new ArrayList<AccessToken>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AccessToken _item;
        final String _tmpMemberNo;
        // The null check keeps a NULL column as a Java null instead of reading it through
        // getString.
        if (_cursor.isNull(_cursorIndexOfMemberNo)) {
          _tmpMemberNo = null;
        } else {
          _tmpMemberNo = _cursor.getString(_cursorIndexOfMemberNo);
        }
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final long _tmpCreateDate;
        // No null check here; a NULL createDate is read as 0.
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item = new AccessToken(_tmpMemberNo,_tmpAccessToken,_tmpCreateDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AccessToken> findByMemberNo(final String memberNo) {
    final String _sql = "SELECT * FROM AccessToken WHERE memberNo=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions are 1-based; this query has one placeholder.
    int _argIndex = 1;
    // `memberNo = NULL` is never true in SQL, so a null memberNo returns an empty list rather than
    // rows whose memberNo is null.
    if (memberNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNo");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final List<AccessToken> _result = new ArrayList<AccessToken>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AccessToken _item;
        final String _tmpMemberNo;
        if (_cursor.isNull(_cursorIndexOfMemberNo)) {
          _tmpMemberNo = null;
        } else {
          _tmpMemberNo = _cursor.getString(_cursorIndexOfMemberNo);
        }
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item = new AccessToken(_tmpMemberNo,_tmpAccessToken,_tmpCreateDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here maps to a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
