/*
 * Room data access for the curves_protein_score_total table, which stores rows keyed by memberNo
 * and ymd that hold four float point values and three text flags, and computes a monthly average
 * from them. The constructor builds two entity adapters and two shared delete statements once over
 * the given RoomDatabase, and the public methods reuse them. Each write method opens a transaction
 * after assertNotSuspendingTransaction and ends it in a finally block, so a write that throws is
 * not committed. The two list queries turn cursor rows into CurvesProteinScoreTotal objects in the
 * same way, and getAvg reads back a single text cell.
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
 * Implements CurvesProteinScoreTotalDao with plain SQL over the RoomDatabase passed in. The SQL
 * names the columns directly, so renaming an entity field means changing every query string and
 * column name lookup here.
 */
@SuppressWarnings("unchecked")
public final class CurvesProteinScoreTotalDao_Impl implements CurvesProteinScoreTotalDao {
  /**
   * Runs every statement and query and owns the transactions that the write methods open and
   * close.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by every insertAll call. Its bind order must follow
   * the column list in its INSERT.
   */
  private final EntityInsertionAdapter<CurvesProteinScoreTotal> __insertionAdapterOfCurvesProteinScoreTotal;

  /**
   * Used only for deletes. Its SQL and bindings touch just the two key columns.
   */
  private final EntityDeletionOrUpdateAdapter<CurvesProteinScoreTotal> __deletionAdapterOfCurvesProteinScoreTotal;

  /**
   * Shared statements are acquired for a call and released in that call's finally block, so the
   * next call can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPrimaryKey;

  /**
   * Only stores the database and defines the statements. No rows are read or written here.
   */
  public CurvesProteinScoreTotalDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurvesProteinScoreTotal = new EntityInsertionAdapter<CurvesProteinScoreTotal>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: 1 memberNo, 2 ymd, 3 to 6 points, 7
        // to 9 the flag columns. A row conflicting on a unique key is dropped and replaced, not
        // updated in place.
        return "INSERT OR REPLACE INTO `curves_protein_score_total` (`memberNo`,`ymd`,`pointMorning`,`pointNoon`,`pointNight`,`pointTotal`,`ingestedMorning`,`ingestedNoon`,`ingestedNight`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CurvesProteinScoreTotal value) {
        // String fields are checked for null first because bindString cannot take null. A null key
        // binds SQL NULL instead.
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
        // The point getters return primitive floats, so they need no null check and are widened to
        // double for binding. For example, 1.5f binds as 1.5.
        stmt.bindDouble(3, value.getPointMorning());
        stmt.bindDouble(4, value.getPointNoon());
        stmt.bindDouble(5, value.getPointNight());
        stmt.bindDouble(6, value.getPointTotal());
        // The flag columns may be stored as NULL. getAvg's test "<> '1'" is not true for NULL, so
        // a row with any null flag never counts toward the average.
        if (value.getIngestedMorning() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIngestedMorning());
        }
        if (value.getIngestedNoon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIngestedNoon());
        }
        if (value.getIngestedNight() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIngestedNight());
        }
      }
    };
    this.__deletionAdapterOfCurvesProteinScoreTotal = new EntityDeletionOrUpdateAdapter<CurvesProteinScoreTotal>(__db) {
      @Override
      public String createQuery() {
        // Only memberNo and ymd identify the row to delete. Other fields of the passed object are
        // ignored.
        return "DELETE FROM `curves_protein_score_total` WHERE `memberNo` = ? AND `ymd` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CurvesProteinScoreTotal value) {
        // Uses the same indexes as the insert: 1 for memberNo and 2 for ymd, matching the two
        // placeholders in the DELETE.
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
      }
    };
    // Takes no parameters and removes every row of the table, for all members.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM curves_protein_score_total";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPrimaryKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the member's row for exactly that ymd.
        final String _query = "DELETE FROM curves_protein_score_total WHERE memberNo = ? AND ymd = ?";
        return _query;
      }
    };
  }

  /**
   * All objects are inserted in one transaction, so if one insert throws, none of them are
   * committed. With no arguments, the transaction opens and commits with nothing inserted.
   */
  @Override
  public void insertAll(final CurvesProteinScoreTotal... curvesProteinScoreTotal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCurvesProteinScoreTotal.insert(curvesProteinScoreTotal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes whatever row matches the object's memberNo and ymd. If nothing matches, the table is
   * unchanged and no error is raised.
   */
  @Override
  public void delete(final CurvesProteinScoreTotal curvesProteinScoreTotal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCurvesProteinScoreTotal.handle(curvesProteinScoreTotal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction begins and released only after the
   * transaction ends.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction, inside finally, so a failed delete still returns the
      // statement for reuse.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Does the same as delete, but takes the raw key values, so the caller needs no entity object.
   */
  @Override
  public void deleteByPrimaryKey(final String memberNo, final String ymd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPrimaryKey.acquire();
    int _argIndex = 1;
    // A null memberNo binds SQL NULL, and "memberNo = NULL" is never true, so nothing is deleted.
    if (memberNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, memberNo);
    }
    // The ymd value goes to the second placeholder, after memberNo.
    _argIndex = 2;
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
      __preparedStmtOfDeleteByPrimaryKey.release(_stmt);
    }
  }

  /**
   * Reads the whole table for all members into a new list, which is empty when the table has no
   * rows.
   */
  @Override
  public List<CurvesProteinScoreTotal> getAll() {
    // There is no ORDER BY, so callers must not rely on row order.
    final String _sql = "SELECT * FROM curves_protein_score_total";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order returned
      // by SELECT * does not matter. A missing column throws here, before any row is read.
      final int _cursorIndexOfMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNo");
      final int _cursorIndexOfYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "ymd");
      final int _cursorIndexOfPointMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "pointMorning");
      final int _cursorIndexOfPointNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNoon");
      final int _cursorIndexOfPointNight = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNight");
      final int _cursorIndexOfPointTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTotal");
      final int _cursorIndexOfIngestedMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "ingestedMorning");
      final int _cursorIndexOfIngestedNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "ingestedNoon");
      final int _cursorIndexOfIngestedNight = CursorUtil.getColumnIndexOrThrow(_cursor, "ingestedNight");
      // The list is sized to the row count up front, so adding rows does not grow it.
      final List<CurvesProteinScoreTotal> _result = new ArrayList<CurvesProteinScoreTotal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CurvesProteinScoreTotal _item;
        final String _tmpMemberNo;
        // Text columns are tested with isNull so that a stored NULL comes back as a Java null.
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
        final float _tmpPointMorning;
        // The point columns are read without an isNull check because the entity constructor takes
        // primitive floats.
        _tmpPointMorning = _cursor.getFloat(_cursorIndexOfPointMorning);
        final float _tmpPointNoon;
        _tmpPointNoon = _cursor.getFloat(_cursorIndexOfPointNoon);
        final float _tmpPointNight;
        _tmpPointNight = _cursor.getFloat(_cursorIndexOfPointNight);
        final float _tmpPointTotal;
        _tmpPointTotal = _cursor.getFloat(_cursorIndexOfPointTotal);
        final String _tmpIngestedMorning;
        if (_cursor.isNull(_cursorIndexOfIngestedMorning)) {
          _tmpIngestedMorning = null;
        } else {
          _tmpIngestedMorning = _cursor.getString(_cursorIndexOfIngestedMorning);
        }
        final String _tmpIngestedNoon;
        if (_cursor.isNull(_cursorIndexOfIngestedNoon)) {
          _tmpIngestedNoon = null;
        } else {
          _tmpIngestedNoon = _cursor.getString(_cursorIndexOfIngestedNoon);
        }
        final String _tmpIngestedNight;
        if (_cursor.isNull(_cursorIndexOfIngestedNight)) {
          _tmpIngestedNight = null;
        } else {
          _tmpIngestedNight = _cursor.getString(_cursorIndexOfIngestedNight);
        }
        // The argument order must match the entity constructor's parameter order, which is the
        // same order as the INSERT column list.
        _item = new CurvesProteinScoreTotal(_tmpMemberNo,_tmpYmd,_tmpPointMorning,_tmpPointNoon,_tmpPointNight,_tmpPointTotal,_tmpIngestedMorning,_tmpIngestedNoon,_tmpIngestedNight);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query object are freed in finally, even if a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a list, not a single object. An empty list means no row has that memberNo and ymd. The
   * row mapping repeats getAll.
   */
  @Override
  public List<CurvesProteinScoreTotal> findByPrimaryKey(final String memberNo, final String ymd) {
    final String _sql = "SELECT * FROM curves_protein_score_total WHERE memberNo = ? AND ymd = ?";
    // The 2 is the number of bind arguments the SQL expects.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null memberNo or ymd binds SQL NULL, and "= NULL" never matches, so the result is then
    // empty.
    if (memberNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberNo);
    }
    _argIndex = 2;
    if (ymd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ymd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNo");
      final int _cursorIndexOfYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "ymd");
      final int _cursorIndexOfPointMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "pointMorning");
      final int _cursorIndexOfPointNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNoon");
      final int _cursorIndexOfPointNight = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNight");
      final int _cursorIndexOfPointTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTotal");
      final int _cursorIndexOfIngestedMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "ingestedMorning");
      final int _cursorIndexOfIngestedNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "ingestedNoon");
      final int _cursorIndexOfIngestedNight = CursorUtil.getColumnIndexOrThrow(_cursor, "ingestedNight");
      final List<CurvesProteinScoreTotal> _result = new ArrayList<CurvesProteinScoreTotal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CurvesProteinScoreTotal _item;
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
        final float _tmpPointMorning;
        _tmpPointMorning = _cursor.getFloat(_cursorIndexOfPointMorning);
        final float _tmpPointNoon;
        _tmpPointNoon = _cursor.getFloat(_cursorIndexOfPointNoon);
        final float _tmpPointNight;
        _tmpPointNight = _cursor.getFloat(_cursorIndexOfPointNight);
        final float _tmpPointTotal;
        _tmpPointTotal = _cursor.getFloat(_cursorIndexOfPointTotal);
        final String _tmpIngestedMorning;
        if (_cursor.isNull(_cursorIndexOfIngestedMorning)) {
          _tmpIngestedMorning = null;
        } else {
          _tmpIngestedMorning = _cursor.getString(_cursorIndexOfIngestedMorning);
        }
        final String _tmpIngestedNoon;
        if (_cursor.isNull(_cursorIndexOfIngestedNoon)) {
          _tmpIngestedNoon = null;
        } else {
          _tmpIngestedNoon = _cursor.getString(_cursorIndexOfIngestedNoon);
        }
        final String _tmpIngestedNight;
        if (_cursor.isNull(_cursorIndexOfIngestedNight)) {
          _tmpIngestedNight = null;
        } else {
          _tmpIngestedNight = _cursor.getString(_cursorIndexOfIngestedNight);
        }
        _item = new CurvesProteinScoreTotal(_tmpMemberNo,_tmpYmd,_tmpPointMorning,_tmpPointNoon,_tmpPointNight,_tmpPointTotal,_tmpIngestedMorning,_tmpIngestedNoon,_tmpIngestedNight);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * strftime gives the current local year and month in the form YYYY-MM, and the trailing '%'
   * matches any ymd that starts with it. A row only qualifies if its ymd text begins in that form.
   */
  @Override
  public String getAvg(final String memberNo) {
    // Only this month's rows whose three ingested flags all differ from '1' count. With no
    // qualifying rows, SUM yields NULL and this method returns null. Example: totals 2.0 and 3.0
    // give 2.5, read back as the text "2.5".
    final String _sql = "SELECT SUM(pointTotal) / COUNT(pointTotal) as pointTotal FROM curves_protein_score_total WHERE ymd LIKE strftime('%Y-%m', 'now', 'localtime') || '%' AND (ingestedMorning <> '1' AND ingestedNoon <> '1' AND ingestedNight <> '1') AND memberNo = ?";
    // The single bind argument is memberNo.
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
      final String _result;
      // An aggregate query returns one row even when nothing matches. The else branch covers an
      // empty cursor anyway.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // The average is a number in SQLite, but getString returns it as text, so the caller has
          // to parse it.
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The entity uses no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
