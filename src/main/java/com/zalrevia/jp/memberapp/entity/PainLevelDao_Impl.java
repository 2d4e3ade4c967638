/*
 * Keeps pain-level records in tb_painlevel: a member number, a ymd string, and two integer levels,
 * one before and one after. The constructor prepares an abort-on-conflict insert, a delete and an
 * update that both match on member_no, and two raw delete statements, one by member_no and one for
 * the whole table. Each write method wraps its statement in a transaction on the shared
 * RoomDatabase, so a failure rolls back the whole call. findByPrimaryKey turns the matching cursor
 * rows into PainLevel objects, then closes the cursor and releases the pooled query in its finally
 * block.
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
 * Room DAO for the tb_painlevel table, keyed by member_no.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PainLevelDao_Impl implements PainLevelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PainLevel> __insertionAdapterOfPainLevel;

  private final EntityDeletionOrUpdateAdapter<PainLevel> __deletionAdapterOfPainLevel;

  private final EntityDeletionOrUpdateAdapter<PainLevel> __updateAdapterOfPainLevel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPrimaryKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PainLevelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes an insert whose key already has a row throw a constraint error instead of
    // replacing the row. Inside insertAll, that error rolls back the entire batch.
    this.__insertionAdapterOfPainLevel = new EntityInsertionAdapter<PainLevel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tb_painlevel` (`member_no`,`ymd`,`before_level`,`after_level`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PainLevel value) {
        if (value.getMemberNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberNo());
        }
        if (value.getYmd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getYmd());
        }
        // The int levels are bound with bindLong and read back with getInt, so an int value
        // round-trips unchanged.
        stmt.bindLong(3, value.getBeforeLevel());
        stmt.bindLong(4, value.getAfterLevel());
      }
    };
    // Matches on member_no alone. The ymd and the two levels of the passed object play no part in
    // choosing which row is deleted.
    this.__deletionAdapterOfPainLevel = new EntityDeletionOrUpdateAdapter<PainLevel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_painlevel` WHERE `member_no` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PainLevel value) {
        if (value.getMemberNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberNo());
        }
      }
    };
    // member_no is bound twice, once in SET and once in the WHERE clause at position 5. Both
    // values come from the same getter, so an update rewrites a row in place and never moves it to
    // another member number. For example, PainLevel(M1, d, 5, 2) sets before_level to 5 and
    // after_level to 2 on the row whose member_no is M1.
    this.__updateAdapterOfPainLevel = new EntityDeletionOrUpdateAdapter<PainLevel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tb_painlevel` SET `member_no` = ?,`ymd` = ?,`before_level` = ?,`after_level` = ? WHERE `member_no` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PainLevel value) {
        if (value.getMemberNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberNo());
        }
        if (value.getYmd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getYmd());
        }
        stmt.bindLong(3, value.getBeforeLevel());
        stmt.bindLong(4, value.getAfterLevel());
        // Position 5 is the WHERE key. A null member number matches no row, so the update changes
        // nothing.
        if (value.getMemberNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMemberNo());
        }
      }
    };
    // Deletes by a bare member number. This has the same effect as delete(PainLevel) but needs no
    // entity object.
    this.__preparedStmtOfDeleteByPrimaryKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_painlevel where member_no = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tb_painlevel";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final PainLevel... painLevel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is inserted in order. If any of them conflicts, the call throws,
      // setTransactionSuccessful is skipped, and the rows already inserted by this call are rolled
      // back too.
      __insertionAdapterOfPainLevel.insert(painLevel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PainLevel pain) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPainLevel.handle(pain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PainLevel pain) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose member_no has no row updates zero rows. The row count from handle is not
      // returned to the caller.
      __updateAdapterOfPainLevel.handle(pain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPrimaryKey(final String memberNo) {
    __db.assertNotSuspendingTransaction();
    // The key is bound before the transaction opens. The statement is released after
    // endTransaction, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPrimaryKey.acquire();
    int _argIndex = 1;
    if (memberNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, memberNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPrimaryKey.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row with one statement. An empty table simply has nothing deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PainLevel> findByPrimaryKey(final String memberNo) {
    // Returns a list rather than a single object. No match, including a null memberNo, gives an
    // empty list.
    final String _sql = "select * from tb_painlevel where member_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (memberNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All four indexes are resolved once, so a missing column throws before any row is read.
      final int _cursorIndexOfMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "member_no");
      final int _cursorIndexOfYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "ymd");
      final int _cursorIndexOfBeforeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "before_level");
      final int _cursorIndexOfAfterLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "after_level");
      final List<PainLevel> _result = new ArrayList<PainLevel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PainLevel _item;
        final String _tmpMemberNo;
        if (_cursor.isNull(_cursorIndexOfMemberNo)) {
          _tmpMemberNo = null;
        } else {
          _tmpMemberNo = _cursor.getString(_cursorIndexOfMemberNo);
        }
        final String _tmpYmd;
        if (_cursor.isNull(_cursorIndexOfYmd)) {
          _tmpYmd = null;
        } else {
          _tmpYmd = _cursor.getString(_cursorIndexOfYmd);
        }
        // The two levels are read as primitives, so unlike the strings they are not checked for
        // SQL NULL.
        final int _tmpBeforeLevel;
        _tmpBeforeLevel = _cursor.getInt(_cursorIndexOfBeforeLevel);
        final int _tmpAfterLevel;
        _tmpAfterLevel = _cursor.getInt(_cursorIndexOfAfterLevel);
        _item = new PainLevel(_tmpMemberNo,_tmpYmd,_tmpBeforeLevel,_tmpAfterLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because the columns are strings and ints, which bind directly without
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
