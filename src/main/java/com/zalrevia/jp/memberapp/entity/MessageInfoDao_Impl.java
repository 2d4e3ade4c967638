/*
 * Implements MessageInfoDao on a RoomDatabase for the MessageInfo table. The constructor builds
 * the insert and update adapters and the three delete statements once; every call reuses them.
 * Writes run inside a transaction that commits only if the statement finishes without throwing.
 * Reads bind their arguments into a pooled RoomSQLiteQuery, run it, and turn each cursor row into
 * a MessageInfo by looking up column indexes by name. Every call first runs
 * assertNotSuspendingTransaction, then works synchronously on the calling thread.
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
 * Room DAO for the MessageInfo table, keyed by messageId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageInfoDao_Impl implements MessageInfoDao {
  // Database every query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Turns MessageInfo objects into bound INSERT statements; used only by insertAll.
  private final EntityInsertionAdapter<MessageInfo> __insertionAdapterOfMessageInfo;

  // Turns a MessageInfo into a bound UPDATE keyed by messageId; used only by update.
  private final EntityDeletionOrUpdateAdapter<MessageInfo> __updateAdapterOfMessageInfo;

  // Reusable statement behind deleteAll. The statement is acquired per call and must be released
  // after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecord;

  // Reusable statement behind deleteOver100. The member number is bound into both of its
  // placeholders.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOver100;

  public MessageInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageInfo = new EntityInsertionAdapter<MessageInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row with an existing messageId is replaced whole, memberNo included,
        // because messageId alone is the key.
        return "INSERT OR REPLACE INTO `MessageInfo` (`memberNo`,`messageId`,`sendDateTime`,`isRead`,`title`,`body`,`richText`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageInfo value) {
        // Nulls are bound as SQL NULL. Every column except isRead is TEXT NOT NULL, so a null
        // field makes the insert fail with a constraint error.
        if (value.getMemberNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberNo());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageId());
        }
        if (value.getSendDateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSendDateTime());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, matching the isRead = 0 test in countNotRead.
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBody());
        }
        if (value.getRichText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRichText());
        }
      }
    };
    this.__updateAdapterOfMessageInfo = new EntityDeletionOrUpdateAdapter<MessageInfo>(__db) {
      @Override
      public String createQuery() {
        // The WHERE uses the entity's own messageId, so only that row changes. When no row has
        // that id, nothing is written and no error is raised.
        return "UPDATE OR ABORT `MessageInfo` SET `memberNo` = ?,`messageId` = ?,`sendDateTime` = ?,`isRead` = ?,`title` = ?,`body` = ?,`richText` = ? WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageInfo value) {
        if (value.getMemberNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberNo());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageId());
        }
        if (value.getSendDateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSendDateTime());
        }
        final int _tmp;
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBody());
        }
        if (value.getRichText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRichText());
        }
        // Placeholder 8 repeats messageId for the WHERE clause, after the seven SET values.
        if (value.getMessageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only the given member's messages, not the whole table.
        final String _query = "DELETE FROM MessageInfo WHERE memberNo = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MessageInfo WHERE memberNo = ? AND messageId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOver100 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps a member's 100 newest messages by sendDateTime and removes the rest. For example,
        // with 130 stored messages the 30 oldest go. sendDateTime is compared as text, so
        // newest-first holds only when all values share one sortable layout. Rows tied at the
        // cutoff may fall on either side.
        final String _query = "DELETE FROM MessageInfo WHERE memberNo = ? AND messageId NOT IN (SELECT messageId FROM MessageInfo WHERE memberNo = ? ORDER BY sendDateTime DESC LIMIT 100)";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final MessageInfo... messageInfo) {
    // Throws if called from inside a coroutine-based transaction, where this blocking call could
    // wait on its own connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given entities are written in one transaction, so an exception on any of them rolls
      // back the whole batch.
      __insertionAdapterOfMessageInfo.insert(messageInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MessageInfo messageInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so a missing messageId goes unnoticed by callers.
      __updateAdapterOfMessageInfo.handle(messageInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final String memberNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // A null memberNo binds NULL. memberNo = NULL is never true in SQL, so nothing is deleted.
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
      // Released after endTransaction, inside finally, so the shared statement returns to reuse
      // even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteRecord(final String memberNo, final String messageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecord.acquire();
    int _argIndex = 1;
    if (memberNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, memberNo);
    }
    _argIndex = 2;
    // Both memberNo and messageId must match, so a messageId stored under another member is left
    // alone.
    if (messageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecord.release(_stmt);
    }
  }


  @Override
  public void deleteOver100(final String memberNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOver100.acquire();
    int _argIndex = 1;
    if (memberNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, memberNo);
    }
    _argIndex = 2;
    // The same member number fills the subquery placeholder. Both must match, or the kept 100
    // would come from a different member.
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
      __preparedStmtOfDeleteOver100.release(_stmt);
    }
  }

  @Override
  public List<MessageInfo> findByMemberNo(final String memberNo) {
    // Newest first, using the same text ordering on sendDateTime as deleteOver100.
    final String _sql = "SELECT * FROM MessageInfo WHERE memberNo = ? ORDER BY sendDateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (memberNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberNo);
    }
    __db.assertNotSuspendingTransaction();
    // A missing column makes the getColumnIndexOrThrow calls below throw instead of reading wrong
    // data.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNo");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSendDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDateTime");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfRichText = CursorUtil.getColumnIndexOrThrow(_cursor, "richText");
      // The list is sized to the row count. It is empty, not null, when the member has no
      // messages.
      final List<MessageInfo> _result = new ArrayList<MessageInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageInfo _item;
        final String _tmpMemberNo;
        if (_cursor.isNull(_cursorIndexOfMemberNo)) {
          _tmpMemberNo = null;
        } else {
          _tmpMemberNo = _cursor.getString(_cursorIndexOfMemberNo);
        }
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpSendDateTime;
        if (_cursor.isNull(_cursorIndexOfSendDateTime)) {
          _tmpSendDateTime = null;
        } else {
          _tmpSendDateTime = _cursor.getString(_cursorIndexOfSendDateTime);
        }
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        // Any nonzero stored value reads as true.
        _tmpIsRead = _tmp != 0;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpRichText;
        if (_cursor.isNull(_cursorIndexOfRichText)) {
          _tmpRichText = null;
        } else {
          _tmpRichText = _cursor.getString(_cursorIndexOfRichText);
        }
        _item = new MessageInfo(_tmpMemberNo,_tmpMessageId,_tmpSendDateTime,_tmpIsRead,_tmpTitle,_tmpBody,_tmpRichText);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MessageInfo get(final String memberNo, final String messageId) {
    // messageId is the key, so at most one row matches; the memberNo condition adds a check that
    // the message belongs to that member.
    final String _sql = "SELECT * FROM MessageInfo WHERE memberNo = ? AND messageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (memberNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberNo);
    }
    _argIndex = 2;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNo");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSendDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDateTime");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfRichText = CursorUtil.getColumnIndexOrThrow(_cursor, "richText");
      final MessageInfo _result;
      if(_cursor.moveToFirst()) {
        final String _tmpMemberNo;
        if (_cursor.isNull(_cursorIndexOfMemberNo)) {
          _tmpMemberNo = null;
        } else {
          _tmpMemberNo = _cursor.getString(_cursorIndexOfMemberNo);
        }
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpSendDateTime;
        if (_cursor.isNull(_cursorIndexOfSendDateTime)) {
          _tmpSendDateTime = null;
        } else {
          _tmpSendDateTime = _cursor.getString(_cursorIndexOfSendDateTime);
        }
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpRichText;
        if (_cursor.isNull(_cursorIndexOfRichText)) {
          _tmpRichText = null;
        } else {
          _tmpRichText = _cursor.getString(_cursorIndexOfRichText);
        }
        _result = new MessageInfo(_tmpMemberNo,_tmpMessageId,_tmpSendDateTime,_tmpIsRead,_tmpTitle,_tmpBody,_tmpRichText);
      } else {
        // Returns null when the pair does not match, including when the message belongs to a
        // different member.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countNotRead(final String memberNo) {
    // Counts rows still stored as 0 in isRead. A member with no messages gives 0.
    final String _sql = "SELECT COUNT(*) FROM MessageInfo WHERE memberNo = ? AND isRead = 0";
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
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // COUNT(*) always yields one row, so this branch only guards against an empty cursor.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, as this DAO needs no type converters; the only non-text field, isRead,
  // is converted inline to and from 0 and 1.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
