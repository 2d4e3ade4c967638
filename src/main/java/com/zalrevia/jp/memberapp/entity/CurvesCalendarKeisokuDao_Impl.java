/*
 * Maps CurvesCalendarKeisoku objects to and from rows of curves_calendar_keisoku through Room,
 * using eleven string columns: ym, nyukai, eight kmk columns and updateYmd. The constructor builds
 * an insert adapter, an update adapter and two shared delete statements on one RoomDatabase.
 * insertAll, update, deleteAll and delete each wrap one of these in a transaction, while getAll
 * reads the whole table through a pooled query and the eleven-argument constructor. Inserts here
 * use OR ABORT, unlike the day DAO's OR REPLACE, so new values for an existing ym must go through
 * update.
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
 * Room DAO for curves_calendar_keisoku. Writes address rows by the ym column, and every write runs
 * in its own transaction. There is no single-row lookup here; reads return the whole table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurvesCalendarKeisokuDao_Impl implements CurvesCalendarKeisokuDao {
  // Shared by both adapters, both delete statements and the pooled query in getAll; every
  // transaction in this class begins and ends on it.
  private final RoomDatabase __db;

  // Compiled once from createQuery and reused for every element of each insertAll call.
  private final EntityInsertionAdapter<CurvesCalendarKeisoku> __insertionAdapterOfCurvesCalendarKeisoku;

  private final EntityDeletionOrUpdateAdapter<CurvesCalendarKeisoku> __updateAdapterOfCurvesCalendarKeisoku;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CurvesCalendarKeisokuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurvesCalendarKeisoku = new EntityInsertionAdapter<CurvesCalendarKeisoku>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: re-inserting a ym that collides on a unique constraint fails instead of
        // overwriting the earlier row.
        return "INSERT OR ABORT INTO `curves_calendar_keisoku` (`ym`,`nyukai`,`kmk02Uesuto`,`kmk03Onaka`,`kmk04Hippu`,`kmk05Kenmawari`,`kmk07Taiju`,`kmk08Taishibou`,`kmk09Kokkakukin`,`kmk10KaradaNenrei`,`updateYmd`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurvesCalendarKeisoku value) {
        // Positions 1 to 11 follow the INSERT column list in order. Every value is a String and a
        // null is bound as SQL NULL, so an object with only ym set stores NULL in the other ten
        // columns.
        if (value.getYm() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getYm());
        }
        if (value.getNyukai() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNyukai());
        }
        if (value.getKmk02Uesuto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKmk02Uesuto());
        }
        if (value.getKmk03Onaka() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKmk03Onaka());
        }
        if (value.getKmk04Hippu() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKmk04Hippu());
        }
        if (value.getKmk05Kenmawari() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKmk05Kenmawari());
        }
        if (value.getKmk07Taiju() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKmk07Taiju());
        }
        if (value.getKmk08Taishibou() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKmk08Taishibou());
        }
        if (value.getKmk09Kokkakukin() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKmk09Kokkakukin());
        }
        if (value.getKmk10KaradaNenrei() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKmk10KaradaNenrei());
        }
        // Column updateYmd is filled from getUpdateYmd. This name pairing appears in this bind, in
        // the update bind and in getAll, and all three must change together.
        if (value.getUpdateYmd() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdateYmd());
        }
      }
    };
    // handle binds one object into this statement and runs the UPDATE once per call.
    this.__updateAdapterOfCurvesCalendarKeisoku = new EntityDeletionOrUpdateAdapter<CurvesCalendarKeisoku>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `curves_calendar_keisoku` SET `ym` = ?,`nyukai` = ?,`kmk02Uesuto` = ?,`kmk03Onaka` = ?,`kmk04Hippu` = ?,`kmk05Kenmawari` = ?,`kmk07Taiju` = ?,`kmk08Taishibou` = ?,`kmk09Kokkakukin` = ?,`kmk10KaradaNenrei` = ?,`updateYmd` = ? WHERE `ym` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurvesCalendarKeisoku value) {
        if (value.getYm() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getYm());
        }
        if (value.getNyukai() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNyukai());
        }
        if (value.getKmk02Uesuto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKmk02Uesuto());
        }
        if (value.getKmk03Onaka() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKmk03Onaka());
        }
        if (value.getKmk04Hippu() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKmk04Hippu());
        }
        if (value.getKmk05Kenmawari() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKmk05Kenmawari());
        }
        if (value.getKmk07Taiju() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKmk07Taiju());
        }
        if (value.getKmk08Taishibou() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKmk08Taishibou());
        }
        if (value.getKmk09Kokkakukin() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKmk09Kokkakukin());
        }
        if (value.getKmk10KaradaNenrei() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKmk10KaradaNenrei());
        }
        if (value.getUpdateYmd() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdateYmd());
        }
        // Parameter 12 is the WHERE key and repeats ym from parameter 1, so update rewrites the
        // ten other columns of the matching row but leaves its key as it is. A ym absent from the
        // table, or a null ym, matches no row and nothing changes.
        if (value.getYm() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getYm());
        }
      }
    };
    // Shared statements are compiled once; both delete methods acquire them before their
    // transaction and release them in finally.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM curves_calendar_keisoku";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM curves_calendar_keisoku WHERE ym = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final CurvesCalendarKeisoku... calendar) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole array. If insertAll(a, b) hits an OR ABORT conflict on b,
    // the exception skips setTransactionSuccessful and endTransaction rolls back a as well, so a
    // call stores all of its elements or none.
    __db.beginTransaction();
    try {
      // Elements are inserted in array order; an empty array runs no statement and commits an
      // empty transaction.
      __insertionAdapterOfCurvesCalendarKeisoku.insert(calendar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CurvesCalendarKeisoku calendar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count from handle is discarded, so update gives no sign of whether ym
      // matched a row.
      __updateAdapterOfCurvesCalendarKeisoku.handle(calendar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the try, so the release in finally has the statement to hand back even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears the table in one statement; an already empty table is left as it is and the
      // transaction still commits.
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
    int _argIndex = 1;
    // A null ym is bound as NULL, and because ym = NULL is never true in SQL, delete(null) removes
    // no rows.
    if (ym == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ym);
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
  public List<CurvesCalendarKeisoku> getAll() {
    final String _sql = "SELECT * FROM curves_calendar_keisoku";
    // Zero argument slots because the query has no placeholders; the release in finally hands the
    // object back to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read live without copying, so it stays open through the loop and is closed in
    // finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up by name, so column order in SELECT * does not matter, but a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfYm = CursorUtil.getColumnIndexOrThrow(_cursor, "ym");
      final int _cursorIndexOfNyukai = CursorUtil.getColumnIndexOrThrow(_cursor, "nyukai");
      final int _cursorIndexOfKmk02Uesuto = CursorUtil.getColumnIndexOrThrow(_cursor, "kmk02Uesuto");
      final int _cursorIndexOfKmk03Onaka = CursorUtil.getColumnIndexOrThrow(_cursor, "kmk03Onaka");
      final int _cursorIndexOfKmk04Hippu = CursorUtil.getColumnIndexOrThrow(_cursor, "kmk04Hippu");
      final int _cursorIndexOfKmk05Kenmawari = CursorUtil.getColumnIndexOrThrow(_cursor, "kmk05Kenmawari");
      final int _cursorIndexOfKmk07Taiju = CursorUtil.getColumnIndexOrThrow(_cursor, "kmk07Taiju");
      final int _cursorIndexOfKmk08Taishibou = CursorUtil.getColumnIndexOrThrow(_cursor, "kmk08Taishibou");
      final int _cursorIndexOfKmk09Kokkakukin = CursorUtil.getColumnIndexOrThrow(_cursor, "kmk09Kokkakukin");
      final int _cursorIndexOfKmk10KaradaNenrei = CursorUtil.getColumnIndexOrThrow(_cursor, "kmk10KaradaNenrei");
      // The cursor column is updateYmd, matching the name used by the insert and update statements.
      final int _cursorIndexOfUpdateYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "updateYmd");
      // Pre-sized from the row count, and an empty table gives an empty list rather than null.
      // There is no ORDER BY, so rows arrive in SQLite's order, not sorted by ym.
      final List<CurvesCalendarKeisoku> _result = new ArrayList<CurvesCalendarKeisoku>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurvesCalendarKeisoku _item;
        final String _tmpYm;
        // Each column is read the same way: isNull is checked first, so a stored NULL becomes a
        // null field and round-trips with the explicit bindNull in both bind methods.
        if (_cursor.isNull(_cursorIndexOfYm)) {
          _tmpYm = null;
        } else {
          _tmpYm = _cursor.getString(_cursorIndexOfYm);
        }
        final String _tmpNyukai;
        if (_cursor.isNull(_cursorIndexOfNyukai)) {
          _tmpNyukai = null;
        } else {
          _tmpNyukai = _cursor.getString(_cursorIndexOfNyukai);
        }
        final String _tmpKmk02Uesuto;
        if (_cursor.isNull(_cursorIndexOfKmk02Uesuto)) {
          _tmpKmk02Uesuto = null;
        } else {
          _tmpKmk02Uesuto = _cursor.getString(_cursorIndexOfKmk02Uesuto);
        }
        final String _tmpKmk03Onaka;
        if (_cursor.isNull(_cursorIndexOfKmk03Onaka)) {
          _tmpKmk03Onaka = null;
        } else {
          _tmpKmk03Onaka = _cursor.getString(_cursorIndexOfKmk03Onaka);
        }
        final String _tmpKmk04Hippu;
        if (_cursor.isNull(_cursorIndexOfKmk04Hippu)) {
          _tmpKmk04Hippu = null;
        } else {
          _tmpKmk04Hippu = _cursor.getString(_cursorIndexOfKmk04Hippu);
        }
        final String _tmpKmk05Kenmawari;
        if (_cursor.isNull(_cursorIndexOfKmk05Kenmawari)) {
          _tmpKmk05Kenmawari = null;
        } else {
          _tmpKmk05Kenmawari = _cursor.getString(_cursorIndexOfKmk05Kenmawari);
        }
        final String _tmpKmk07Taiju;
        if (_cursor.isNull(_cursorIndexOfKmk07Taiju)) {
          _tmpKmk07Taiju = null;
        } else {
          _tmpKmk07Taiju = _cursor.getString(_cursorIndexOfKmk07Taiju);
        }
        final String _tmpKmk08Taishibou;
        if (_cursor.isNull(_cursorIndexOfKmk08Taishibou)) {
          _tmpKmk08Taishibou = null;
        } else {
          _tmpKmk08Taishibou = _cursor.getString(_cursorIndexOfKmk08Taishibou);
        }
        final String _tmpKmk09Kokkakukin;
        if (_cursor.isNull(_cursorIndexOfKmk09Kokkakukin)) {
          _tmpKmk09Kokkakukin = null;
        } else {
          _tmpKmk09Kokkakukin = _cursor.getString(_cursorIndexOfKmk09Kokkakukin);
        }
        final String _tmpKmk10KaradaNenrei;
        if (_cursor.isNull(_cursorIndexOfKmk10KaradaNenrei)) {
          _tmpKmk10KaradaNenrei = null;
        } else {
          _tmpKmk10KaradaNenrei = _cursor.getString(_cursorIndexOfKmk10KaradaNenrei);
        }
        final String _tmpUpdateYmd;
        if (_cursor.isNull(_cursorIndexOfUpdateYmd)) {
          _tmpUpdateYmd = null;
        } else {
          _tmpUpdateYmd = _cursor.getString(_cursorIndexOfUpdateYmd);
        }
        // Constructor arguments follow the same column order as the INSERT list. All eleven are
        // Strings, so swapping two here would still compile and would silently put one column's
        // value into another field.
        _item = new CurvesCalendarKeisoku(_tmpYm,_tmpNyukai,_tmpKmk02Uesuto,_tmpKmk03Onaka,_tmpKmk04Hippu,_tmpKmk05Kenmawari,_tmpKmk07Taiju,_tmpKmk08Taishibou,_tmpKmk09Kokkakukin,_tmpKmk10KaradaNenrei,_tmpUpdateYmd);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because all eleven columns are plain Strings that Room maps without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
