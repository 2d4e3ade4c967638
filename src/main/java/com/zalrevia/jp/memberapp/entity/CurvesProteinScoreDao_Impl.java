/*
 * Stores and loads protein score entities in a SQLite table through Room, with one entity per row.
 * The constructor wraps the single RoomDatabase in four reusable statement holders. insertAll and
 * delete pass entities to adapters that bind their fields. deleteAll and deleteByPrimaryKey
 * acquire a shared statement, bind it, execute it and release it. getAll and findByPrimaryKey copy
 * cursor rows into new entity objects. The INSERT column list, the bind indexes 1 to 17 and the
 * constructor argument order in both readers must stay in step, so a schema change has to touch
 * all of them.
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
 * Room DAO for the curves_protein_score table. Every write runs in its own transaction and every
 * read closes its cursor, so callers need no cleanup.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurvesProteinScoreDao_Impl implements CurvesProteinScoreDao {
  // Every adapter and shared statement below is built against this database, and every method
  // begins and ends its transaction on it.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row whose key matches an existing row overwrites that row instead
  // of failing with a constraint error.
  private final EntityInsertionAdapter<CurvesProteinScore> __insertionAdapterOfCurvesProteinScore;

  // Binds only the three key columns of the entity, so any other field values on the passed object
  // have no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<CurvesProteinScore> __deletionAdapterOfCurvesProteinScore;

  // Holds a reusable compiled statement that the method using it obtains with acquire and must
  // hand back with release once finished.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Binds both of its placeholders from the method arguments on each call, so no earlier binding
  // carries over between uses.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPrimaryKey;

  // Only builds the adapter and statement objects here; no SQL runs until one of the DAO methods
  // is called.
  public CurvesProteinScoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurvesProteinScore = new EntityInsertionAdapter<CurvesProteinScore>(__db) {
      @Override
      public String createQuery() {
        // The position of each column in this list is the placeholder index used in bind below;
        // for example, message1 is the ninth column and is bound at index 9.
        return "INSERT OR REPLACE INTO `curves_protein_score` (`memberNo`,`ymd`,`name`,`classification`,`imageResourceId`,`imageResource`,`backgroundResourceId`,`backgroundResource`,`message1`,`message2`,`message3`,`point`,`pointMorning`,`pointNoon`,`pointNight`,`pointTotal`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurvesProteinScore value) {
        // Nullable text fields are checked before binding and stored as SQL NULL when absent. For
        // example, memberNo "A1" with a null ymd binds a string at 1 and NULL at 2.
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getClassification() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClassification());
        }
        // Primitive int fields cannot be null, so they are bound directly and widened to long.
        stmt.bindLong(5, value.getImageResourceId());
        if (value.getImageResource() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageResource());
        }
        stmt.bindLong(7, value.getBackgroundResourceId());
        if (value.getBackgroundResource() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBackgroundResource());
        }
        if (value.getMessage1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessage1());
        }
        if (value.getMessage2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMessage2());
        }
        if (value.getMessage3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMessage3());
        }
        // The float points are widened to double for binding. The readers narrow them back with
        // getFloat, and float to double to float round-trips exactly, so a stored 12.5f reads back
        // as 12.5f.
        stmt.bindDouble(12, value.getPoint());
        stmt.bindDouble(13, value.getPointMorning());
        stmt.bindDouble(14, value.getPointNoon());
        stmt.bindDouble(15, value.getPointNight());
        stmt.bindDouble(16, value.getPointTotal());
        stmt.bindLong(17, value.getSort());
      }
    };
    this.__deletionAdapterOfCurvesProteinScore = new EntityDeletionOrUpdateAdapter<CurvesProteinScore>(__db) {
      @Override
      public String createQuery() {
        // A row is identified by memberNo, ymd and name together. If any of the three is null, "=
        // NULL" is never true in SQL, so handle removes nothing.
        return "DELETE FROM `curves_protein_score` WHERE `memberNo` = ? AND `ymd` = ? AND `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurvesProteinScore value) {
        // These indexes number the DELETE statement's own three placeholders, which happen to
        // match the first three insert columns.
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row of every member.
        final String _query = "DELETE FROM curves_protein_score";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPrimaryKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every named row of the member on the given day. A null argument makes
        // "memberNo = ?" or "ymd = ?" never true, so nothing is deleted.
        final String _query = "DELETE FROM curves_protein_score WHERE memberNo = ? AND ymd = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final CurvesProteinScore... curvesProteinScore) {
    // Fails fast if this thread is inside a coroutine-based transaction, where blocking DAO calls
    // must not be used.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction. If any insert throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every row of the call. An empty array inserts
      // nothing.
      __insertionAdapterOfCurvesProteinScore.insert(curvesProteinScore);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on an exception and commits only if the transaction was marked successful;
      // otherwise it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CurvesProteinScore curvesProteinScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned by handle is discarded, so a caller cannot tell
      // whether a matching row existed.
      __deletionAdapterOfCurvesProteinScore.handle(curvesProteinScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the holder even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected row count is ignored; clearing an already empty table still succeeds.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByPrimaryKey(final String memberNo, final String ymd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPrimaryKey.acquire();
    // Binding happens before the transaction opens; only execution runs inside it.
    int _argIndex = 1;
    if (memberNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, memberNo);
    }
    _argIndex = 2;
    if (ymd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ymd);
    }
    // Wrapping the single DELETE in a transaction makes its commit or rollback follow the same
    // pattern as the other writes.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow every acquire, or later calls cannot reuse this compiled statement.
      __preparedStmtOfDeleteByPrimaryKey.release(_stmt);
    }
  }

  @Override
  public List<CurvesProteinScore> getAll() {
    // There is no ORDER BY, so callers must not rely on row order.
    final String _sql = "SELECT * FROM curves_protein_score";
    // Obtains a pooled query object with zero arguments; it must be released in finally so the
    // pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without a cancellation signal and without copying the cursor, so rows are read straight
    // from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. A missing column throws
      // right away, and the physical column order of SELECT * does not matter.
      final int _cursorIndexOfMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNo");
      final int _cursorIndexOfYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "ymd");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
      final int _cursorIndexOfImageResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageResourceId");
      final int _cursorIndexOfImageResource = CursorUtil.getColumnIndexOrThrow(_cursor, "imageResource");
      final int _cursorIndexOfBackgroundResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundResourceId");
      final int _cursorIndexOfBackgroundResource = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundResource");
      final int _cursorIndexOfMessage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "message1");
      final int _cursorIndexOfMessage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "message2");
      final int _cursorIndexOfMessage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "message3");
      final int _cursorIndexOfPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "point");
      final int _cursorIndexOfPointMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "pointMorning");
      final int _cursorIndexOfPointNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNoon");
      final int _cursorIndexOfPointNight = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNight");
      final int _cursorIndexOfPointTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTotal");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // The list is pre-sized to the row count, so an empty table yields an empty list, never
      // null.
      final List<CurvesProteinScore> _result = new ArrayList<CurvesProteinScore>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CurvesProteinScore _item;
        final String _tmpMemberNo;
        // Text columns are tested with isNull first so that an SQL NULL becomes a Java null rather
        // than being read as text.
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
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpClassification;
        if (_cursor.isNull(_cursorIndexOfClassification)) {
          _tmpClassification = null;
        } else {
          _tmpClassification = _cursor.getString(_cursorIndexOfClassification);
        }
        final int _tmpImageResourceId;
        // Primitive columns are read directly with no null check, matching how bind stores them
        // without one.
        _tmpImageResourceId = _cursor.getInt(_cursorIndexOfImageResourceId);
        final String _tmpImageResource;
        if (_cursor.isNull(_cursorIndexOfImageResource)) {
          _tmpImageResource = null;
        } else {
          _tmpImageResource = _cursor.getString(_cursorIndexOfImageResource);
        }
        final int _tmpBackgroundResourceId;
        _tmpBackgroundResourceId = _cursor.getInt(_cursorIndexOfBackgroundResourceId);
        final String _tmpBackgroundResource;
        if (_cursor.isNull(_cursorIndexOfBackgroundResource)) {
          _tmpBackgroundResource = null;
        } else {
          _tmpBackgroundResource = _cursor.getString(_cursorIndexOfBackgroundResource);
        }
        final String _tmpMessage1;
        if (_cursor.isNull(_cursorIndexOfMessage1)) {
          _tmpMessage1 = null;
        } else {
          _tmpMessage1 = _cursor.getString(_cursorIndexOfMessage1);
        }
        final String _tmpMessage2;
        if (_cursor.isNull(_cursorIndexOfMessage2)) {
          _tmpMessage2 = null;
        } else {
          _tmpMessage2 = _cursor.getString(_cursorIndexOfMessage2);
        }
        final String _tmpMessage3;
        if (_cursor.isNull(_cursorIndexOfMessage3)) {
          _tmpMessage3 = null;
        } else {
          _tmpMessage3 = _cursor.getString(_cursorIndexOfMessage3);
        }
        final float _tmpPoint;
        // Point values come back as float, matching the float getters that bind widened to double.
        _tmpPoint = _cursor.getFloat(_cursorIndexOfPoint);
        final float _tmpPointMorning;
        _tmpPointMorning = _cursor.getFloat(_cursorIndexOfPointMorning);
        final float _tmpPointNoon;
        _tmpPointNoon = _cursor.getFloat(_cursorIndexOfPointNoon);
        final float _tmpPointNight;
        _tmpPointNight = _cursor.getFloat(_cursorIndexOfPointNight);
        final float _tmpPointTotal;
        _tmpPointTotal = _cursor.getFloat(_cursorIndexOfPointTotal);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        // Argument order here must match the entity constructor exactly; swapping two same-typed
        // fields, such as message1 and message2, would compile but store values in the wrong
        // field.
        _item = new CurvesProteinScore(_tmpMemberNo,_tmpYmd,_tmpName,_tmpClassification,_tmpImageResourceId,_tmpImageResource,_tmpBackgroundResourceId,_tmpBackgroundResource,_tmpMessage1,_tmpMessage2,_tmpMessage3,_tmpPoint,_tmpPointMorning,_tmpPointNoon,_tmpPointNight,_tmpPointTotal,_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor first and then releasing the query returns both resources even if
      // mapping a row threw.
      _statement.release();
    }
  }

  @Override
  public List<CurvesProteinScore> findByPrimaryKey(final String memberNo, final String ymd) {
    // Filters on only two of the three key columns, so it returns every named row of that member
    // on that day. A null argument makes the comparison never true and yields an empty list.
    final String _sql = "SELECT * FROM curves_protein_score WHERE memberNo = ? AND ymd = ?";
    // The 2 is the placeholder count and must equal the number of bound arguments below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      // Uses the same name-based column lookup as getAll, so both readers map rows identically.
      final int _cursorIndexOfMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNo");
      final int _cursorIndexOfYmd = CursorUtil.getColumnIndexOrThrow(_cursor, "ymd");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
      final int _cursorIndexOfImageResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageResourceId");
      final int _cursorIndexOfImageResource = CursorUtil.getColumnIndexOrThrow(_cursor, "imageResource");
      final int _cursorIndexOfBackgroundResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundResourceId");
      final int _cursorIndexOfBackgroundResource = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundResource");
      final int _cursorIndexOfMessage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "message1");
      final int _cursorIndexOfMessage2 = CursorUtil.getColumnIndexOrThrow(_cursor, "message2");
      final int _cursorIndexOfMessage3 = CursorUtil.getColumnIndexOrThrow(_cursor, "message3");
      final int _cursorIndexOfPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "point");
      final int _cursorIndexOfPointMorning = CursorUtil.getColumnIndexOrThrow(_cursor, "pointMorning");
      final int _cursorIndexOfPointNoon = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNoon");
      final int _cursorIndexOfPointNight = CursorUtil.getColumnIndexOrThrow(_cursor, "pointNight");
      final int _cursorIndexOfPointTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTotal");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // Sized to the matched row count; when nothing matches, the caller gets an empty list.
      final List<CurvesProteinScore> _result = new ArrayList<CurvesProteinScore>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CurvesProteinScore _item;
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
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpClassification;
        if (_cursor.isNull(_cursorIndexOfClassification)) {
          _tmpClassification = null;
        } else {
          _tmpClassification = _cursor.getString(_cursorIndexOfClassification);
        }
        final int _tmpImageResourceId;
        _tmpImageResourceId = _cursor.getInt(_cursorIndexOfImageResourceId);
        final String _tmpImageResource;
        if (_cursor.isNull(_cursorIndexOfImageResource)) {
          _tmpImageResource = null;
        } else {
          _tmpImageResource = _cursor.getString(_cursorIndexOfImageResource);
        }
        final int _tmpBackgroundResourceId;
        _tmpBackgroundResourceId = _cursor.getInt(_cursorIndexOfBackgroundResourceId);
        final String _tmpBackgroundResource;
        if (_cursor.isNull(_cursorIndexOfBackgroundResource)) {
          _tmpBackgroundResource = null;
        } else {
          _tmpBackgroundResource = _cursor.getString(_cursorIndexOfBackgroundResource);
        }
        final String _tmpMessage1;
        if (_cursor.isNull(_cursorIndexOfMessage1)) {
          _tmpMessage1 = null;
        } else {
          _tmpMessage1 = _cursor.getString(_cursorIndexOfMessage1);
        }
        final String _tmpMessage2;
        if (_cursor.isNull(_cursorIndexOfMessage2)) {
          _tmpMessage2 = null;
        } else {
          _tmpMessage2 = _cursor.getString(_cursorIndexOfMessage2);
        }
        final String _tmpMessage3;
        if (_cursor.isNull(_cursorIndexOfMessage3)) {
          _tmpMessage3 = null;
        } else {
          _tmpMessage3 = _cursor.getString(_cursorIndexOfMessage3);
        }
        final float _tmpPoint;
        _tmpPoint = _cursor.getFloat(_cursorIndexOfPoint);
        final float _tmpPointMorning;
        _tmpPointMorning = _cursor.getFloat(_cursorIndexOfPointMorning);
        final float _tmpPointNoon;
        _tmpPointNoon = _cursor.getFloat(_cursorIndexOfPointNoon);
        final float _tmpPointNight;
        _tmpPointNight = _cursor.getFloat(_cursorIndexOfPointNight);
        final float _tmpPointTotal;
        _tmpPointTotal = _cursor.getFloat(_cursorIndexOfPointTotal);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        // Arguments follow the same order as in getAll, so a field added to the entity must be
        // added in both readers.
        _item = new CurvesProteinScore(_tmpMemberNo,_tmpYmd,_tmpName,_tmpClassification,_tmpImageResourceId,_tmpImageResource,_tmpBackgroundResourceId,_tmpBackgroundResource,_tmpMessage1,_tmpMessage2,_tmpMessage3,_tmpPoint,_tmpPointMorning,_tmpPointNoon,_tmpPointNight,_tmpPointTotal,_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes, as in getAll, so the pooled query with its two bound
      // arguments can be reused.
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a text, integer or float type that needs no
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
