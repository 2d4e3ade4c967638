/*
 * Maps CurvesCalendarDay objects to and from rows of curves_calendar_day through Room, using nine
 * columns in a fixed order: ymd, six boolean flags, cups and memo. The constructor builds four
 * writers once against the same RoomDatabase: an insert adapter, an update adapter and two shared
 * delete statements. Reads take a pooled query, walk a cursor and rebuild objects with the
 * nine-argument constructor. The placeholder order in each SQL string must match the bind indexes
 * and the constructor argument order. A column that is added or reordered therefore has to change
 * in both statements, both bind methods and both readers.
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
 * Room DAO for the curves_calendar_day table. Writes and single-row lookups address rows by the ymd
 * column. Every write runs in its own transaction, so a failure leaves the table as it was before
 * the call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurvesCalendarDayDao_Impl implements CurvesCalendarDayDao {
  // Database that every adapter, shared statement and pooled query in this class is bound to; each
  // transaction below begins and ends on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CurvesCalendarDay> __insertionAdapterOfCurvesCalendarDay;

  private final EntityDeletionOrUpdateAdapter<CurvesCalendarDay> __updateAdapterOfCurvesCalendarDay;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CurvesCalendarDayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a row that conflicts on a unique or primary-key constraint makes
    // SQLite delete the old row and write the new one, so insertAll acts as an upsert instead of
    // failing.
    this.__insertionAdapterOfCurvesCalendarDay = new EntityInsertionAdapter<CurvesCalendarDay>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `curves_calendar_day` (`ymd`,`isUndoYotei`,`isShopRaitenYotei`,`isOuchiRaitenYotei`,`isShopRaiten`,`isOuchiRaiten`,`isProtein`,`cups`,`memo`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurvesCalendarDay value) {
        // Bind positions 1 to 9 follow the column list of the INSERT string, and a null ymd or
        // memo is bound explicitly as SQL NULL.
        if (value.getYmd() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getYmd());
        }
        // Each flag is stored as an integer, 1 for true and 0 for false; the readers turn any
        // non-zero value back into true.
        final int _tmp;
        _tmp = value.isUndoYotei() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isShopRaitenYotei() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOuchiRaitenYotei() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isShopRaiten() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isOuchiRaiten() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isProtein() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        stmt.bindLong(8, value.getCups());
        if (value.getMemo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMemo());
        }
      }
    };
    // With UPDATE OR ABORT, a constraint violation aborts the statement and throws, so the
    // transaction in update is never marked successful and rolls back.
    this.__updateAdapterOfCurvesCalendarDay = new EntityDeletionOrUpdateAdapter<CurvesCalendarDay>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `curves_calendar_day` SET `ymd` = ?,`isUndoYotei` = ?,`isShopRaitenYotei` = ?,`isOuchiRaitenYotei` = ?,`isShopRaiten` = ?,`isOuchiRaiten` = ?,`isProtein` = ?,`cups` = ?,`memo` = ? WHERE `ymd` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurvesCalendarDay value) {
        if (value.getYmd() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getYmd());
        }
        final int _tmp;
        _tmp = value.isUndoYotei() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isShopRaitenYotei() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOuchiRaitenYotei() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isShopRaiten() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isOuchiRaiten() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isProtein() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        stmt.bindLong(8, value.getCups());
        if (value.getMemo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMemo());
        }
        // Parameter 10 is the WHERE key and gets the same ymd as parameter 1, so the row's key is
        // rewritten to itself and never changes. An object whose ymd matches no row updates
        // nothing without error, and a null ymd matches nothing because ymd = NULL is never true
        // in SQL.
        if (value.getYmd() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getYmd());
        }
      }
    };
    // Shared statements compile their SQL once and reuse it, so each acquire must be paired with a
    // release, as both delete methods do.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from curves_calendar_day";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from curves_calendar_day where ymd = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final CurvesCalendarDay... calendar) {
    __db.assertNotSuspendingTransaction();
    // The whole array goes in one transaction. If any element throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every element of the call. If ymd is unique, two
    // objects with the same ymd in one call leave the later one's values: cups 1 then cups 2 ends
    // as 2.
    __db.beginTransaction();
    try {
      // insert binds and runs the same compiled statement once per element, in array order; an
      // empty array runs nothing and the empty transaction still commits.
      __insertionAdapterOfCurvesCalendarDay.insert(calendar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CurvesCalendarDay calendar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, but it is dropped here, so callers cannot tell
      // a matched update from one that hit no row.
      __updateAdapterOfCurvesCalendarDay.handle(calendar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; on an empty table it changes nothing and still
      // commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(final String ymd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null key is bound as NULL, and ymd = NULL matches no row, so delete(null) removes nothing.
    if (ymd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ymd);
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
  public CurvesCalendarDay get(final String ymd) {
    final String _sql = "SELECT * FROM curves_calendar_day where ymd = ?";
    // Pooled query with one argument slot; it must be released in the finally below so Room's pool
    // gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ymd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ymd);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and has no cancellation signal, so rows are read from the live
    // cursor, which is why it is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the column order of SELECT * does not matter, but
      // getColumnIndexOrThrow throws if any of the nine columns is missing.
      final int _cursorIndexOfYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "ymd");
      final int _cursorIndexOfUndoYotei = CursorUtil.getColumnIndexOrThrow(_cursor, "isUndoYotei");
      final int _cursorIndexOfShopRaitenYotei = CursorUtil.getColumnIndexOrThrow(_cursor, "isShopRaitenYotei");
      final int _cursorIndexOfOuchiRaitenYotei = CursorUtil.getColumnIndexOrThrow(_cursor, "isOuchiRaitenYotei");
      final int _cursorIndexOfShopRaiten = CursorUtil.getColumnIndexOrThrow(_cursor, "isShopRaiten");
      final int _cursorIndexOfOuchiRaiten = CursorUtil.getColumnIndexOrThrow(_cursor, "isOuchiRaiten");
      final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "isProtein");
      final int _cursorIndexOfCups = CursorUtil.getColumnIndexOrThrow(_cursor, "cups");
      final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final CurvesCalendarDay _result;
      // Only the first matching row is read. With no match the method returns null rather than an
      // empty object, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final String _tmpYmd;
        if (_cursor.isNull(_cursorIndexOfYmd)) {
          _tmpYmd = null;
        } else {
          _tmpYmd = _cursor.getString(_cursorIndexOfYmd);
        }
        final boolean _tmpUndoYotei;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUndoYotei);
        // Any non-zero integer counts as true: a stored 1 or 2 reads as true, and 0 reads as
        // false.
        _tmpUndoYotei = _tmp != 0;
        final boolean _tmpShopRaitenYotei;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShopRaitenYotei);
        _tmpShopRaitenYotei = _tmp_1 != 0;
        final boolean _tmpOuchiRaitenYotei;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOuchiRaitenYotei);
        _tmpOuchiRaitenYotei = _tmp_2 != 0;
        final boolean _tmpShopRaiten;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShopRaiten);
        _tmpShopRaiten = _tmp_3 != 0;
        final boolean _tmpOuchiRaiten;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfOuchiRaiten);
        _tmpOuchiRaiten = _tmp_4 != 0;
        final boolean _tmpProtein;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfProtein);
        _tmpProtein = _tmp_5 != 0;
        final int _tmpCups;
        _tmpCups = _cursor.getInt(_cursorIndexOfCups);
        final String _tmpMemo;
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _tmpMemo = null;
        } else {
          _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        }
        _result = new CurvesCalendarDay(_tmpYmd,_tmpUndoYotei,_tmpShopRaitenYotei,_tmpOuchiRaitenYotei,_tmpShopRaiten,_tmpOuchiRaiten,_tmpProtein,_tmpCups,_tmpMemo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CurvesCalendarDay> getAll() {
    final String _sql = "SELECT * FROM curves_calendar_day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "ymd");
      final int _cursorIndexOfUndoYotei = CursorUtil.getColumnIndexOrThrow(_cursor, "isUndoYotei");
      final int _cursorIndexOfShopRaitenYotei = CursorUtil.getColumnIndexOrThrow(_cursor, "isShopRaitenYotei");
      final int _cursorIndexOfOuchiRaitenYotei = CursorUtil.getColumnIndexOrThrow(_cursor, "isOuchiRaitenYotei");
      final int _cursorIndexOfShopRaiten = CursorUtil.getColumnIndexOrThrow(_cursor, "isShopRaiten");
      final int _cursorIndexOfOuchiRaiten = CursorUtil.getColumnIndexOrThrow(_cursor, "isOuchiRaiten");
      final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "isProtein");
      final int _cursorIndexOfCups = CursorUtil.getColumnIndexOrThrow(_cursor, "cups");
      final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      // The list is sized from getCount up front, and an empty table gives an empty list, not
      // null. The query has no ORDER BY, so rows come back in SQLite's order.
      final List<CurvesCalendarDay> _result = new ArrayList<CurvesCalendarDay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurvesCalendarDay _item;
        final String _tmpYmd;
        if (_cursor.isNull(_cursorIndexOfYmd)) {
          _tmpYmd = null;
        } else {
          _tmpYmd = _cursor.getString(_cursorIndexOfYmd);
        }
        final boolean _tmpUndoYotei;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUndoYotei);
        _tmpUndoYotei = _tmp != 0;
        final boolean _tmpShopRaitenYotei;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShopRaitenYotei);
        _tmpShopRaitenYotei = _tmp_1 != 0;
        final boolean _tmpOuchiRaitenYotei;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOuchiRaitenYotei);
        _tmpOuchiRaitenYotei = _tmp_2 != 0;
        final boolean _tmpShopRaiten;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShopRaiten);
        _tmpShopRaiten = _tmp_3 != 0;
        final boolean _tmpOuchiRaiten;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfOuchiRaiten);
        _tmpOuchiRaiten = _tmp_4 != 0;
        final boolean _tmpProtein;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfProtein);
        _tmpProtein = _tmp_5 != 0;
        final int _tmpCups;
        _tmpCups = _cursor.getInt(_cursorIndexOfCups);
        final String _tmpMemo;
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _tmpMemo = null;
        } else {
          _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        }
        _item = new CurvesCalendarDay(_tmpYmd,_tmpUndoYotei,_tmpShopRaitenYotei,_tmpOuchiRaitenYotei,_tmpShopRaiten,_tmpOuchiRaiten,_tmpProtein,_tmpCups,_tmpMemo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every column maps to a String, boolean or int that Room handles
  // without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
