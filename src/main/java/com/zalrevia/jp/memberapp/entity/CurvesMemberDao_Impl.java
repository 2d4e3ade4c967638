/*
 * Stores, changes, removes and loads CurvesMember rows through Room. The constructor builds one
 * statement holder for each kind of write, all tied to the same database. insertAll, delete and
 * update pass entities to those holders, which bind the entity's nineteen properties by position,
 * while deleteAll runs one fixed statement. getAll and findByMemberNo both run a SELECT, look up
 * each column's index once by name, and then walk the cursor to build one entity per row. Text
 * values are stored as text or NULL, the three flags as 1 or 0, and the numeric values as
 * integers.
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
 * Maps CurvesMember to the CurvesMember table. Each write runs in its own transaction, and each
 * read releases its cursor and query before returning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurvesMemberDao_Impl implements CurvesMemberDao {
  // Shared by every statement holder and both reads; each holder is built against this database
  // once, in the constructor.
  private final RoomDatabase __db;

  // With REPLACE, a new row that clashes with an existing row on a primary key or unique column
  // removes the old row first, so inserting a member again overwrites it instead of throwing.
  private final EntityInsertionAdapter<CurvesMember> __insertionAdapterOfCurvesMember;

  // Matches rows by member_no alone; the entity's other properties are never bound and have no
  // effect on what is deleted.
  private final EntityDeletionOrUpdateAdapter<CurvesMember> __deletionAdapterOfCurvesMember;

  // Rewrites all nineteen columns of the row whose member_no equals the entity's.
  private final EntityDeletionOrUpdateAdapter<CurvesMember> __updateAdapterOfCurvesMember;

  // Holds the statement for deleteAll. The holder hands back its cached statement when it is free
  // and compiles a new one if another caller still holds it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the holders; no SQL is compiled or run until a DAO method first acquires a
  // statement.
  public CurvesMemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurvesMember = new EntityInsertionAdapter<CurvesMember>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list sets the placeholder numbers used in bind below, with
        // member_no as 1 and icon_no as 19. Adding, removing or reordering a column means
        // renumbering every bind call to match, here and in the update adapter.
        return "INSERT OR REPLACE INTO `CurvesMember` (`member_no`,`birth_ymd`,`nyukai_ymd`,`owner_company_code`,`store_code`,`store_name`,`role`,`member_name_kana`,`e_mail_address`,`protein_ymd`,`protein_score`,`cvcs_link_date`,`is_first`,`is_cancel`,`is_init`,`create_date`,`penName`,`enrollment_period`,`icon_no`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurvesMember value) {
        // Every text property follows the same pattern: a null value binds SQL NULL, because
        // bindString rejects null, and any other value binds as text.
        if (value.getMemberNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberNo());
        }
        if (value.getBirthYMD() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBirthYMD());
        }
        if (value.getNyukaiYMD() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNyukaiYMD());
        }
        if (value.getOwnerCompanyCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOwnerCompanyCode());
        }
        if (value.getStoreCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStoreCode());
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStoreName());
        }
        if (value.getRole() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRole());
        }
        if (value.getMemberNameKana() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMemberNameKana());
        }
        if (value.getEMailAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEMailAddress());
        }
        if (value.getProteinYMD() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProteinYMD());
        }
        if (value.getProteinScore() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProteinScore());
        }
        if (value.getCvcsLinkDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCvcsLinkDate());
        }
        // The flags are stored as integers, with true written as 1 and false as 0; the readers
        // turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isFirst() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCancel() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isInit() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        // create_date comes from a primitive long, so it has no null branch and is always stored
        // as an integer.
        stmt.bindLong(16, value.getCreateDate());
        if (value.getPenName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPenName());
        }
        // The enrollment period goes into the enrollment_period column. The readers map that column
        // back to the same constructor slot.
        stmt.bindLong(18, value.getEnrollmentPeriod());
        // icon_no is an int widened to long by bindLong; like the other numeric values it cannot
        // be NULL in the row.
        stmt.bindLong(19, value.getIconNo());
      }
    };
    // Room's handle runs this statement once for each entity passed in.
    this.__deletionAdapterOfCurvesMember = new EntityDeletionOrUpdateAdapter<CurvesMember>(__db) {
      @Override
      public String createQuery() {
        // A null member number binds NULL, and `member_no = NULL` is never true in SQL. Deleting an
        // entity with a null number therefore removes nothing.
        return "DELETE FROM `CurvesMember` WHERE `member_no` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurvesMember value) {
        // The DELETE has only one placeholder, so only the member number is bound.
        if (value.getMemberNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberNo());
        }
      }
    };
    this.__updateAdapterOfCurvesMember = new EntityDeletionOrUpdateAdapter<CurvesMember>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by the entity's own member_no, which is also written back into
        // member_no. This means an update can never move a row to a new member number. OR ABORT
        // fails on a conflict with another row instead of removing it.
        return "UPDATE OR ABORT `CurvesMember` SET `member_no` = ?,`birth_ymd` = ?,`nyukai_ymd` = ?,`owner_company_code` = ?,`store_code` = ?,`store_name` = ?,`role` = ?,`member_name_kana` = ?,`e_mail_address` = ?,`protein_ymd` = ?,`protein_score` = ?,`cvcs_link_date` = ?,`is_first` = ?,`is_cancel` = ?,`is_init` = ?,`create_date` = ?,`penName` = ?,`enrollment_period` = ?,`icon_no` = ? WHERE `member_no` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurvesMember value) {
        // Placeholders 1 to 19 fill the SET list in the same order as the insert's columns, so
        // both adapters must change together.
        if (value.getMemberNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberNo());
        }
        if (value.getBirthYMD() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBirthYMD());
        }
        if (value.getNyukaiYMD() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNyukaiYMD());
        }
        if (value.getOwnerCompanyCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOwnerCompanyCode());
        }
        if (value.getStoreCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStoreCode());
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStoreName());
        }
        if (value.getRole() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRole());
        }
        if (value.getMemberNameKana() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMemberNameKana());
        }
        if (value.getEMailAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEMailAddress());
        }
        if (value.getProteinYMD() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProteinYMD());
        }
        if (value.getProteinScore() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProteinScore());
        }
        if (value.getCvcsLinkDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCvcsLinkDate());
        }
        final int _tmp;
        _tmp = value.isFirst() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCancel() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isInit() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        stmt.bindLong(16, value.getCreateDate());
        if (value.getPenName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPenName());
        }
        stmt.bindLong(18, value.getEnrollmentPeriod());
        stmt.bindLong(19, value.getIconNo());
        // Placeholder 20 is the WHERE key. It reads the same getter as placeholder 1, so the two
        // are always equal. A null number makes the WHERE match nothing, and the update then
        // changes zero rows without throwing.
        if (value.getMemberNo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMemberNo());
        }
      }
    };
    // Built once here and reused by each deleteAll call through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in CurvesMember.
        final String _query = "DELETE FROM curvesmember";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final CurvesMember... curvesMember) {
    // Room's check that throws if this blocking method is called inside a suspending transaction;
    // the same guard opens every DAO method here.
    __db.assertNotSuspendingTransaction();
    // Every entity in the array is written inside this one transaction, so a failure on any of
    // them rolls back the rows written before it. If the caller already has a transaction open,
    // this one nests inside it and the outer transaction decides the commit.
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, then binds and executes it once per entity before
      // releasing it. An empty array executes nothing and commits an empty transaction.
      __insertionAdapterOfCurvesMember.insert(curvesMember);
      // Reached only if the insert did not throw; without it, endTransaction rolls back everything
      // written above.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CurvesMember curvesMember) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but the count is dropped here, so a caller
      // cannot tell whether a matching row existed.
      __deletionAdapterOfCurvesMember.handle(curvesMember);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CurvesMember curvesMember) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped here as well. An entity with no matching row changes
      // nothing and is not inserted, so new members must go through insertAll.
      __updateAdapterOfCurvesMember.handle(curvesMember);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in the finally block, so the statement
    // goes back to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed is ignored; on an empty table this removes zero rows and still
      // commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs even if execution threw, so the next deleteAll can reuse the cached statement instead
      // of compiling another.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Loads every row. The query has no ORDER BY, so the list comes back in whatever order SQLite
  // returns the rows.
  @Override
  public List<CurvesMember> getAll() {
    final String _sql = "SELECT * FROM curvesmember";
    // Takes a pooled query object with zero bind arguments; release at the end hands it back to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor's rows into memory, and null means the query has no
    // cancellation signal, so the cursor stays open on the database until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once by column name before the loop, so the loop does not depend
      // on the column order SELECT * returns. getColumnIndexOrThrow throws if the table lacks one
      // of these columns.
      final int _cursorIndexOfMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "member_no");
      final int _cursorIndexOfBirthYMD = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_ymd");
      final int _cursorIndexOfNyukaiYMD = CursorUtil.getColumnIndexOrThrow(_cursor, "nyukai_ymd");
      final int _cursorIndexOfOwnerCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_company_code");
      final int _cursorIndexOfStoreCode = CursorUtil.getColumnIndexOrThrow(_cursor, "store_code");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "store_name");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfMemberNameKana = CursorUtil.getColumnIndexOrThrow(_cursor, "member_name_kana");
      final int _cursorIndexOfEMailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "e_mail_address");
      final int _cursorIndexOfProteinYMD = CursorUtil.getColumnIndexOrThrow(_cursor, "protein_ymd");
      final int _cursorIndexOfProteinScore = CursorUtil.getColumnIndexOrThrow(_cursor, "protein_score");
      final int _cursorIndexOfCvcsLinkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cvcs_link_date");
      final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first");
      final int _cursorIndexOfIsCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cancel");
      final int _cursorIndexOfIsInit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_init");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfPenName = CursorUtil.getColumnIndexOrThrow(_cursor, "penName");
      final int _cursorIndexOfEnrollmentPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollment_period");
      final int _cursorIndexOfIconNo = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_no");
      // getCount only sets the list's starting capacity. An empty table yields an empty list,
      // never null.
      final List<CurvesMember> _result = new ArrayList<CurvesMember>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurvesMember _item;
        final String _tmpMemberNo;
        // Each text column is tested with isNull first, so a NULL in the row reaches the entity as
        // a Java null.
        if (_cursor.isNull(_cursorIndexOfMemberNo)) {
          _tmpMemberNo = null;
        } else {
          _tmpMemberNo = _cursor.getString(_cursorIndexOfMemberNo);
        }
        final String _tmpBirthYMD;
        if (_cursor.isNull(_cursorIndexOfBirthYMD)) {
          _tmpBirthYMD = null;
        } else {
          _tmpBirthYMD = _cursor.getString(_cursorIndexOfBirthYMD);
        }
        final String _tmpNyukaiYMD;
        if (_cursor.isNull(_cursorIndexOfNyukaiYMD)) {
          _tmpNyukaiYMD = null;
        } else {
          _tmpNyukaiYMD = _cursor.getString(_cursorIndexOfNyukaiYMD);
        }
        final String _tmpOwnerCompanyCode;
        if (_cursor.isNull(_cursorIndexOfOwnerCompanyCode)) {
          _tmpOwnerCompanyCode = null;
        } else {
          _tmpOwnerCompanyCode = _cursor.getString(_cursorIndexOfOwnerCompanyCode);
        }
        final String _tmpStoreCode;
        if (_cursor.isNull(_cursorIndexOfStoreCode)) {
          _tmpStoreCode = null;
        } else {
          _tmpStoreCode = _cursor.getString(_cursorIndexOfStoreCode);
        }
        final String _tmpStoreName;
        if (_cursor.isNull(_cursorIndexOfStoreName)) {
          _tmpStoreName = null;
        } else {
          _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        }
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        final String _tmpMemberNameKana;
        if (_cursor.isNull(_cursorIndexOfMemberNameKana)) {
          _tmpMemberNameKana = null;
        } else {
          _tmpMemberNameKana = _cursor.getString(_cursorIndexOfMemberNameKana);
        }
        final String _tmpEMailAddress;
        if (_cursor.isNull(_cursorIndexOfEMailAddress)) {
          _tmpEMailAddress = null;
        } else {
          _tmpEMailAddress = _cursor.getString(_cursorIndexOfEMailAddress);
        }
        final String _tmpProteinYMD;
        if (_cursor.isNull(_cursorIndexOfProteinYMD)) {
          _tmpProteinYMD = null;
        } else {
          _tmpProteinYMD = _cursor.getString(_cursorIndexOfProteinYMD);
        }
        final String _tmpProteinScore;
        if (_cursor.isNull(_cursorIndexOfProteinScore)) {
          _tmpProteinScore = null;
        } else {
          _tmpProteinScore = _cursor.getString(_cursorIndexOfProteinScore);
        }
        final String _tmpCvcsLinkDate;
        if (_cursor.isNull(_cursorIndexOfCvcsLinkDate)) {
          _tmpCvcsLinkDate = null;
        } else {
          _tmpCvcsLinkDate = _cursor.getString(_cursorIndexOfCvcsLinkDate);
        }
        final boolean _tmpIsFirst;
        final int _tmp;
        // Flags are read as ints and only 0 counts as false; a stored 1 and a stored 2 both read
        // back as true. Unlike the text columns, the integer columns get no isNull test.
        _tmp = _cursor.getInt(_cursorIndexOfIsFirst);
        _tmpIsFirst = _tmp != 0;
        final boolean _tmpIsCancel;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCancel);
        _tmpIsCancel = _tmp_1 != 0;
        final boolean _tmpIsInit;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInit);
        _tmpIsInit = _tmp_2 != 0;
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        final String _tmpPenName;
        if (_cursor.isNull(_cursorIndexOfPenName)) {
          _tmpPenName = null;
        } else {
          _tmpPenName = _cursor.getString(_cursorIndexOfPenName);
        }
        final int _tmpEnrollmentPeriod;
        _tmpEnrollmentPeriod = _cursor.getInt(_cursorIndexOfEnrollmentPeriod);
        final int _tmpIconNo;
        _tmpIconNo = _cursor.getInt(_cursorIndexOfIconNo);
        // The constructor takes its arguments by position, in the same order as the insert's
        // column list, from member number to icon number. If its parameter order changes, this
        // call and the one in findByMemberNo must change with it.
        _item = new CurvesMember(_tmpMemberNo,_tmpBirthYMD,_tmpNyukaiYMD,_tmpOwnerCompanyCode,_tmpStoreCode,_tmpStoreName,_tmpRole,_tmpMemberNameKana,_tmpEMailAddress,_tmpProteinYMD,_tmpProteinScore,_tmpCvcsLinkDate,_tmpIsFirst,_tmpIsCancel,_tmpIsInit,_tmpCreateDate,_tmpPenName,_tmpEnrollmentPeriod,_tmpIconNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before the query goes back to the pool, and does both even if building a
      // row threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CurvesMember> findByMemberNo(final String memberNo) {
    // IN with one placeholder acts as an equality test on member_no. The result therefore holds
    // every row with that number, which may be none, one or more, which is why a list is returned.
    final String _sql = "SELECT * FROM curvesmember WHERE member_no IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and `member_no` IN (NULL) matches no row, so
    // findByMemberNo(null) returns an empty list.
    if (memberNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberNo);
    }
    // From here on the steps mirror getAll: the same column lookups, null tests, flag conversion,
    // constructor order and cleanup order.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "member_no");
      final int _cursorIndexOfBirthYMD = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_ymd");
      final int _cursorIndexOfNyukaiYMD = CursorUtil.getColumnIndexOrThrow(_cursor, "nyukai_ymd");
      final int _cursorIndexOfOwnerCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_company_code");
      final int _cursorIndexOfStoreCode = CursorUtil.getColumnIndexOrThrow(_cursor, "store_code");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "store_name");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfMemberNameKana = CursorUtil.getColumnIndexOrThrow(_cursor, "member_name_kana");
      final int _cursorIndexOfEMailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "e_mail_address");
      final int _cursorIndexOfProteinYMD = CursorUtil.getColumnIndexOrThrow(_cursor, "protein_ymd");
      final int _cursorIndexOfProteinScore = CursorUtil.getColumnIndexOrThrow(_cursor, "protein_score");
      final int _cursorIndexOfCvcsLinkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cvcs_link_date");
      final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first");
      final int _cursorIndexOfIsCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cancel");
      final int _cursorIndexOfIsInit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_init");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfPenName = CursorUtil.getColumnIndexOrThrow(_cursor, "penName");
      final int _cursorIndexOfEnrollmentPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollment_period");
      final int _cursorIndexOfIconNo = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_no");
      // Sized from the matched row count; if nothing matches, the list is empty rather than null.
      final List<CurvesMember> _result = new ArrayList<CurvesMember>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurvesMember _item;
        final String _tmpMemberNo;
        if (_cursor.isNull(_cursorIndexOfMemberNo)) {
          _tmpMemberNo = null;
        } else {
          _tmpMemberNo = _cursor.getString(_cursorIndexOfMemberNo);
        }
        final String _tmpBirthYMD;
        if (_cursor.isNull(_cursorIndexOfBirthYMD)) {
          _tmpBirthYMD = null;
        } else {
          _tmpBirthYMD = _cursor.getString(_cursorIndexOfBirthYMD);
        }
        final String _tmpNyukaiYMD;
        if (_cursor.isNull(_cursorIndexOfNyukaiYMD)) {
          _tmpNyukaiYMD = null;
        } else {
          _tmpNyukaiYMD = _cursor.getString(_cursorIndexOfNyukaiYMD);
        }
        final String _tmpOwnerCompanyCode;
        if (_cursor.isNull(_cursorIndexOfOwnerCompanyCode)) {
          _tmpOwnerCompanyCode = null;
        } else {
          _tmpOwnerCompanyCode = _cursor.getString(_cursorIndexOfOwnerCompanyCode);
        }
        final String _tmpStoreCode;
        if (_cursor.isNull(_cursorIndexOfStoreCode)) {
          _tmpStoreCode = null;
        } else {
          _tmpStoreCode = _cursor.getString(_cursorIndexOfStoreCode);
        }
        final String _tmpStoreName;
        if (_cursor.isNull(_cursorIndexOfStoreName)) {
          _tmpStoreName = null;
        } else {
          _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        }
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        final String _tmpMemberNameKana;
        if (_cursor.isNull(_cursorIndexOfMemberNameKana)) {
          _tmpMemberNameKana = null;
        } else {
          _tmpMemberNameKana = _cursor.getString(_cursorIndexOfMemberNameKana);
        }
        final String _tmpEMailAddress;
        if (_cursor.isNull(_cursorIndexOfEMailAddress)) {
          _tmpEMailAddress = null;
        } else {
          _tmpEMailAddress = _cursor.getString(_cursorIndexOfEMailAddress);
        }
        final String _tmpProteinYMD;
        if (_cursor.isNull(_cursorIndexOfProteinYMD)) {
          _tmpProteinYMD = null;
        } else {
          _tmpProteinYMD = _cursor.getString(_cursorIndexOfProteinYMD);
        }
        final String _tmpProteinScore;
        if (_cursor.isNull(_cursorIndexOfProteinScore)) {
          _tmpProteinScore = null;
        } else {
          _tmpProteinScore = _cursor.getString(_cursorIndexOfProteinScore);
        }
        final String _tmpCvcsLinkDate;
        if (_cursor.isNull(_cursorIndexOfCvcsLinkDate)) {
          _tmpCvcsLinkDate = null;
        } else {
          _tmpCvcsLinkDate = _cursor.getString(_cursorIndexOfCvcsLinkDate);
        }
        final boolean _tmpIsFirst;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFirst);
        _tmpIsFirst = _tmp != 0;
        final boolean _tmpIsCancel;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCancel);
        _tmpIsCancel = _tmp_1 != 0;
        final boolean _tmpIsInit;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInit);
        _tmpIsInit = _tmp_2 != 0;
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        final String _tmpPenName;
        if (_cursor.isNull(_cursorIndexOfPenName)) {
          _tmpPenName = null;
        } else {
          _tmpPenName = _cursor.getString(_cursorIndexOfPenName);
        }
        final int _tmpEnrollmentPeriod;
        _tmpEnrollmentPeriod = _cursor.getInt(_cursorIndexOfEnrollmentPeriod);
        final int _tmpIconNo;
        _tmpIconNo = _cursor.getInt(_cursorIndexOfIconNo);
        // The arguments are in the same positional order as in getAll; keep the two calls
        // identical.
        _item = new CurvesMember(_tmpMemberNo,_tmpBirthYMD,_tmpNyukaiYMD,_tmpOwnerCompanyCode,_tmpStoreCode,_tmpStoreName,_tmpRole,_tmpMemberNameKana,_tmpEMailAddress,_tmpProteinYMD,_tmpProteinScore,_tmpCvcsLinkDate,_tmpIsFirst,_tmpIsCancel,_tmpIsInit,_tmpCreateDate,_tmpPenName,_tmpEnrollmentPeriod,_tmpIconNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converter classes this DAO depends on. The list is empty because every property
  // maps straight to a text or integer column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
