/*
 * Stores one update-date string per member number in tb_messageupdatedate and reads the rows back
 * as MessageUpdateDate objects. The constructor builds three reusable statements: an
 * insert-or-replace, a delete matched on memberno, and a delete of every row. Each write method
 * runs one of these inside its own transaction on the shared RoomDatabase. The two read methods
 * run a pooled query, turn each cursor row into a new MessageUpdateDate, and close the cursor and
 * release the query in a finally block. Each insert, delete and query method first asserts that it
 * is not inside a suspending transaction, so these are blocking calls.
 */
package com.zalrevia.jp.memberapp.entity;

import android.database.Cursor;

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
 * Room DAO for the tb_messageupdatedate table, keyed by memberno.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageUpdateDateDao_Impl implements MessageUpdateDateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessageUpdateDate> __insertionAdapterOfMessageUpdateDate;

  private final EntityDeletionOrUpdateAdapter<MessageUpdateDate> __deletionAdapterOfMessageUpdateDate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MessageUpdateDateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes an insert for a memberno that already has a row overwrite that row.
    // Inserting (A, x) and then (A, y) leaves the single row (A, y) instead of failing.
    this.__insertionAdapterOfMessageUpdateDate = new EntityInsertionAdapter<MessageUpdateDate>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_messageupdatedate` (`memberno`,`updatedate`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageUpdateDate value) {
        // A null field is bound as SQL NULL rather than skipped, so parameters 1 and 2 stay
        // aligned with the column list.
        if (value.getMemberNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberNo());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUpdateDate());
        }
      }
    };
    // Deletion matches on memberno alone, and the updatedate of the passed object plays no part. A
    // null memberNo binds NULL, and memberno = NULL matches no row, so nothing is deleted.
    this.__deletionAdapterOfMessageUpdateDate = new EntityDeletionOrUpdateAdapter<MessageUpdateDate>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_messageupdatedate` WHERE `memberno` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageUpdateDate value) {
        if (value.getMemberNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberNo());
        }
      }
    };
    // This one statement is reused across deleteAll calls. It must be released after each use so
    // that the next acquire can hand it out again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_messageupdatedate";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final MessageUpdateDate... messageUpdateDate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If any insert throws, setTransactionSuccessful is skipped, so endTransaction rolls back
    // every row of the batch, not only the failing one. An empty argument list commits an empty
    // transaction.
    try {
      __insertionAdapterOfMessageUpdateDate.insert(messageUpdateDate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MessageUpdateDate messageUpdateDate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete for this one object. A memberno with no row deletes nothing and raises no
      // error.
      __deletionAdapterOfMessageUpdateDate.handle(messageUpdateDate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released after endTransaction in
    // the finally block, so it is returned even when the delete throws.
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
  public List<MessageUpdateDate> getAll() {
    final String _sql = "SELECT * FROM tb_messageupdatedate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly without a copy. It is closed, and the pooled query released, in
    // the finally block on both a normal return and an exception.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop, so a missing column throws here instead
      // of producing wrong values row by row.
      final int _cursorIndexOfMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "memberno");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedate");
      // The list is sized to the row count. An empty table gives an empty list, not null.
      final List<MessageUpdateDate> _result = new ArrayList<MessageUpdateDate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageUpdateDate _item;
        final String _tmpMemberNo;
        // SQL NULL is kept as a null field instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfMemberNo)) {
          _tmpMemberNo = null;
        } else {
          _tmpMemberNo = _cursor.getString(_cursorIndexOfMemberNo);
        }
        final String _tmpUpdateDate;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdateDate = null;
        } else {
          _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        _item = new MessageUpdateDate(_tmpMemberNo,_tmpUpdateDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageUpdateDate> findByMemberNo(final String memberNo) {
    final String _sql = "SELECT * FROM tb_messageupdatedate where memberno = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null memberNo binds NULL, and memberno = NULL is never true in SQL, so the result is an
    // empty list.
    if (memberNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "memberno");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedate");
      final List<MessageUpdateDate> _result = new ArrayList<MessageUpdateDate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageUpdateDate _item;
        final String _tmpMemberNo;
        if (_cursor.isNull(_cursorIndexOfMemberNo)) {
          _tmpMemberNo = null;
        } else {
          _tmpMemberNo = _cursor.getString(_cursorIndexOfMemberNo);
        }
        final String _tmpUpdateDate;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdateDate = null;
        } else {
          _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        _item = new MessageUpdateDate(_tmpMemberNo,_tmpUpdateDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because both columns are plain strings and need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
