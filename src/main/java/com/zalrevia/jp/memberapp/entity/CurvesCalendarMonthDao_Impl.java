/*
 * Reads and writes CurvesCalendarMonth rows in curves_calendar_month through the RoomDatabase
 * given to the constructor. The constructor builds an insert adapter, an update adapter and two
 * shared delete statements. insertAll, update, deleteAll and delete each wrap one statement in a
 * transaction that commits only once setTransactionSuccessful is reached, so a throw leaves the
 * table unchanged. get and getAll bind a pooled RoomSQLiteQuery, read each row by column index
 * into a new CurvesCalendarMonth, and close the cursor and release the query in finally. The three
 * String fields may be null and map to SQL NULL; the five int fields go through bindLong and
 * getInt.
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
 * Data access for the curves_calendar_month table, keyed by ym. Every method blocks the calling
 * thread and refuses to run while a suspending transaction is open on this database.
 */
public final class CurvesCalendarMonthDao_Impl implements CurvesCalendarMonthDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that hits a key conflict overwrites the stored row instead of
   * failing the insertAll call.
   */
  private final EntityInsertionAdapter<CurvesCalendarMonth> __insertionAdapterOfCurvesCalendarMonth;

  /**
   * Binds nine slots: the eight columns and then ym again for the WHERE clause. Because both ym
   * slots come from the same getter, an update never changes ym, and a value whose ym has no
   * stored row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<CurvesCalendarMonth> __updateAdapterOfCurvesCalendarMonth;

  /**
   * Compiled once and reused across calls through acquire and release; each method releases what
   * it acquired in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Has one placeholder, which delete binds before each run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CurvesCalendarMonthDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurvesCalendarMonth = new EntityInsertionAdapter<CurvesCalendarMonth>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `curves_calendar_month` (`ym`,`tenpoRaitenKaisu`,`ouchiRaitenKaisu`,`tenpoRaitenRuikei`,`ouchiRaitenRuikei`,`undoMokuhyoKaisu`,`keisokuStart`,`keisokuEnd`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurvesCalendarMonth value) {
        // Slot numbers 1 to 8 follow the column order in createQuery; changing one without the
        // other stores values in the wrong columns.
        if (value.getYm() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getYm());
        }
        // Int getters are widened to long for bindLong, so values written here always fit back
        // into the getInt reads in get and getAll.
        stmt.bindLong(2, value.getTenpoRaitenKaisu());
        stmt.bindLong(3, value.getOuchiRaitenKaisu());
        stmt.bindLong(4, value.getTenpoRaitenRuikei());
        stmt.bindLong(5, value.getOuchiRaitenRuikei());
        stmt.bindLong(6, value.getUndoMokuhyoKaisu());
        if (value.getKeisokuStart() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKeisokuStart());
        }
        if (value.getKeisokuEnd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKeisokuEnd());
        }
      }
    };
    this.__updateAdapterOfCurvesCalendarMonth = new EntityDeletionOrUpdateAdapter<CurvesCalendarMonth>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `curves_calendar_month` SET `ym` = ?,`tenpoRaitenKaisu` = ?,`ouchiRaitenKaisu` = ?,`tenpoRaitenRuikei` = ?,`ouchiRaitenRuikei` = ?,`undoMokuhyoKaisu` = ?,`keisokuStart` = ?,`keisokuEnd` = ? WHERE `ym` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurvesCalendarMonth value) {
        if (value.getYm() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getYm());
        }
        stmt.bindLong(2, value.getTenpoRaitenKaisu());
        stmt.bindLong(3, value.getOuchiRaitenKaisu());
        stmt.bindLong(4, value.getTenpoRaitenRuikei());
        stmt.bindLong(5, value.getOuchiRaitenRuikei());
        stmt.bindLong(6, value.getUndoMokuhyoKaisu());
        if (value.getKeisokuStart() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKeisokuStart());
        }
        if (value.getKeisokuEnd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKeisokuEnd());
        }
        // Slot 9 is the WHERE key. A null ym binds NULL, and ym = NULL is never true in SQL, so
        // nothing is updated.
        if (value.getYm() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getYm());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM curves_calendar_month";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM curves_calendar_month WHERE ym = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final CurvesCalendarMonth... calendar) {
    // The assert runs before beginTransaction, so a call made inside a suspending transaction
    // throws before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the array are written under one transaction. If any row throws, endTransaction
      // runs without the success mark and the rows already written are rolled back.
      __insertionAdapterOfCurvesCalendarMonth.insert(calendar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CurvesCalendarMonth calendar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the count is dropped here, so a caller
      // cannot tell a missing ym from a real update.
      __updateAdapterOfCurvesCalendarMonth.handle(calendar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement is handed back even when the delete throws.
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
  public void delete(final String ym) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // delete(null) binds NULL, and because ym = NULL matches no row, it removes nothing.
    if (ym == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, ym);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public CurvesCalendarMonth get(final String ym) {
    final String _sql = "SELECT * FROM curves_calendar_month WHERE ym = ?";
    // Pooled query with one argument slot; it is released in finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ym == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ym);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before any row is read, and the lookup throws if the
      // result lacks any of the eight names.
      final int _cursorIndexOfYm = CursorUtil.getColumnIndexOrThrow(_cursor, "ym");
      final int _cursorIndexOfTenpoRaitenKaisu = CursorUtil.getColumnIndexOrThrow(_cursor, "tenpoRaitenKaisu");
      final int _cursorIndexOfOuchiRaitenKaisu = CursorUtil.getColumnIndexOrThrow(_cursor, "ouchiRaitenKaisu");
      final int _cursorIndexOfTenpoRaitenRuikei = CursorUtil.getColumnIndexOrThrow(_cursor, "tenpoRaitenRuikei");
      final int _cursorIndexOfOuchiRaitenRuikei = CursorUtil.getColumnIndexOrThrow(_cursor, "ouchiRaitenRuikei");
      final int _cursorIndexOfUndoMokuhyoKaisu = CursorUtil.getColumnIndexOrThrow(_cursor, "undoMokuhyoKaisu");
      final int _cursorIndexOfKeisokuStart = CursorUtil.getColumnIndexOrThrow(_cursor, "keisokuStart");
      final int _cursorIndexOfKeisokuEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "keisokuEnd");
      final CurvesCalendarMonth _result;
      // Only the first row is read. If no row has this ym, the method returns null, which is also
      // the result for a null ym.
      if(_cursor.moveToFirst()) {
        final String _tmpYm;
        if (_cursor.isNull(_cursorIndexOfYm)) {
          _tmpYm = null;
        } else {
          _tmpYm = _cursor.getString(_cursorIndexOfYm);
        }
        final int _tmpTenpoRaitenKaisu;
        _tmpTenpoRaitenKaisu = _cursor.getInt(_cursorIndexOfTenpoRaitenKaisu);
        final int _tmpOuchiRaitenKaisu;
        _tmpOuchiRaitenKaisu = _cursor.getInt(_cursorIndexOfOuchiRaitenKaisu);
        final int _tmpTenpoRaitenRuikei;
        _tmpTenpoRaitenRuikei = _cursor.getInt(_cursorIndexOfTenpoRaitenRuikei);
        final int _tmpOuchiRaitenRuikei;
        _tmpOuchiRaitenRuikei = _cursor.getInt(_cursorIndexOfOuchiRaitenRuikei);
        final int _tmpUndoMokuhyoKaisu;
        _tmpUndoMokuhyoKaisu = _cursor.getInt(_cursorIndexOfUndoMokuhyoKaisu);
        final String _tmpKeisokuStart;
        if (_cursor.isNull(_cursorIndexOfKeisokuStart)) {
          _tmpKeisokuStart = null;
        } else {
          _tmpKeisokuStart = _cursor.getString(_cursorIndexOfKeisokuStart);
        }
        final String _tmpKeisokuEnd;
        if (_cursor.isNull(_cursorIndexOfKeisokuEnd)) {
          _tmpKeisokuEnd = null;
        } else {
          _tmpKeisokuEnd = _cursor.getString(_cursorIndexOfKeisokuEnd);
        }
        // The constructor argument order must match the reads above: ym, then the five ints, then
        // keisokuStart and keisokuEnd.
        _result = new CurvesCalendarMonth(_tmpYm,_tmpTenpoRaitenKaisu,_tmpOuchiRaitenKaisu,_tmpTenpoRaitenRuikei,_tmpOuchiRaitenRuikei,_tmpUndoMokuhyoKaisu,_tmpKeisokuStart,_tmpKeisokuEnd);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cleanups run even when a column read throws, so the cursor and the pooled query are
      // never left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CurvesCalendarMonth> getAll() {
    // The query has no ORDER BY, so the list order is whatever order SQLite returns the rows in.
    final String _sql = "SELECT * FROM curves_calendar_month";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfYm = CursorUtil.getColumnIndexOrThrow(_cursor, "ym");
      final int _cursorIndexOfTenpoRaitenKaisu = CursorUtil.getColumnIndexOrThrow(_cursor, "tenpoRaitenKaisu");
      final int _cursorIndexOfOuchiRaitenKaisu = CursorUtil.getColumnIndexOrThrow(_cursor, "ouchiRaitenKaisu");
      final int _cursorIndexOfTenpoRaitenRuikei = CursorUtil.getColumnIndexOrThrow(_cursor, "tenpoRaitenRuikei");
      final int _cursorIndexOfOuchiRaitenRuikei = CursorUtil.getColumnIndexOrThrow(_cursor, "ouchiRaitenRuikei");
      final int _cursorIndexOfUndoMokuhyoKaisu = CursorUtil.getColumnIndexOrThrow(_cursor, "undoMokuhyoKaisu");
      final int _cursorIndexOfKeisokuStart = CursorUtil.getColumnIndexOrThrow(_cursor, "keisokuStart");
      final int _cursorIndexOfKeisokuEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "keisokuEnd");
      // Sized from the row count. An empty table yields an empty list, never null.
      final List<CurvesCalendarMonth> _result = new ArrayList<CurvesCalendarMonth>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final CurvesCalendarMonth _item;
        final String _tmpYm;
        if (_cursor.isNull(_cursorIndexOfYm)) {
          _tmpYm = null;
        } else {
          _tmpYm = _cursor.getString(_cursorIndexOfYm);
        }
        final int _tmpTenpoRaitenKaisu;
        _tmpTenpoRaitenKaisu = _cursor.getInt(_cursorIndexOfTenpoRaitenKaisu);
        final int _tmpOuchiRaitenKaisu;
        _tmpOuchiRaitenKaisu = _cursor.getInt(_cursorIndexOfOuchiRaitenKaisu);
        final int _tmpTenpoRaitenRuikei;
        _tmpTenpoRaitenRuikei = _cursor.getInt(_cursorIndexOfTenpoRaitenRuikei);
        final int _tmpOuchiRaitenRuikei;
        _tmpOuchiRaitenRuikei = _cursor.getInt(_cursorIndexOfOuchiRaitenRuikei);
        final int _tmpUndoMokuhyoKaisu;
        _tmpUndoMokuhyoKaisu = _cursor.getInt(_cursorIndexOfUndoMokuhyoKaisu);
        final String _tmpKeisokuStart;
        if (_cursor.isNull(_cursorIndexOfKeisokuStart)) {
          _tmpKeisokuStart = null;
        } else {
          _tmpKeisokuStart = _cursor.getString(_cursorIndexOfKeisokuStart);
        }
        final String _tmpKeisokuEnd;
        if (_cursor.isNull(_cursorIndexOfKeisokuEnd)) {
          _tmpKeisokuEnd = null;
        } else {
          _tmpKeisokuEnd = _cursor.getString(_cursorIndexOfKeisokuEnd);
        }
        _item = new CurvesCalendarMonth(_tmpYm,_tmpTenpoRaitenKaisu,_tmpOuchiRaitenKaisu,_tmpTenpoRaitenRuikei,_tmpOuchiRaitenRuikei,_tmpUndoMokuhyoKaisu,_tmpKeisokuStart,_tmpKeisokuEnd);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to String or int, so no type converter is
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
