/*
 * Implements CurvesDatabase on Room, backing ten SQLite tables with schema, checks, migrations and
 * data-access objects. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate, and Room calls
 * into it at fixed points: createAllTables and onCreate for a new file, the auto-migrations
 * followed by onValidateSchema for an older one, and onOpen on every open. The ten table names
 * appear in five places that must agree: the CREATE statements, the DROP statements, the
 * validation blocks, the invalidation tracker list and clearAllTables. DAO objects are built
 * lazily and cached in volatile fields, each one receiving this database, so the open helper must
 * exist before a DAO runs a query.
 */
package com.zalrevia.jp.memberapp.entity;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class, final so the DAO caching and open logic cannot be overridden. It
 * supplies the abstract members of CurvesDatabase and RoomDatabase; the inherited fields
 * mCallbacks and mDatabase are read and written from the delegate below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurvesDatabase_Impl extends CurvesDatabase {
  // Each of the ten volatile fields caches one DAO and stays null until its accessor first runs.
  // Volatile makes the double-checked reads in the accessors see a fully built object, not a
  // half-published reference.
  private volatile CurvesCalendarMonthDao _curvesCalendarMonthDao;

  private volatile CurvesCalendarDayDao _curvesCalendarDayDao;

  private volatile AccessTokenDao _accessTokenDao;

  private volatile CurvesMemberDao _curvesMemberDao;

  private volatile CurvesCalendarKeisokuDao _curvesCalendarKeisokuDao;

  private volatile MessageInfoDao _messageInfoDao;

  private volatile MessageUpdateDateDao _messageUpdateDateDao;

  private volatile CurvesProteinScoreDao _curvesProteinScoreDao;

  private volatile CurvesProteinScoreTotalDao _curvesProteinScoreTotalDao;

  private volatile PainLevelDao _painLevelDao;

  // Builds the SQLite open helper for the configuration Room was given. The schema logic lives in
  // the delegate, RoomOpenHelper adds version and identity checks around it, and the platform
  // factory produces the helper that opens the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed here is 11. It must equal the last target of the auto-migration chain
    // (10 to 11), or Room finds no path when an installed database is at that version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      // Called for a database file that has no tables yet, and also after dropAllTables when Room
      // rebuilds destructively. Every statement uses IF NOT EXISTS, so running it twice on the
      // same file changes nothing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The month row is keyed by the single text column ym. A second insert with the same ym is
        // a primary-key conflict, and each DAO's conflict strategy decides what happens then.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `curves_calendar_month` (`ym` TEXT NOT NULL, `tenpoRaitenKaisu` INTEGER NOT NULL, `ouchiRaitenKaisu` INTEGER NOT NULL, `tenpoRaitenRuikei` INTEGER NOT NULL, `ouchiRaitenRuikei` INTEGER NOT NULL, `undoMokuhyoKaisu` INTEGER NOT NULL, `keisokuStart` TEXT NOT NULL, `keisokuEnd` TEXT NOT NULL, PRIMARY KEY(`ym`))");
        // Day rows are keyed by ymd. The nine NOT NULL columns here must match the nine TableInfo
        // columns built in onValidateSchema, one for one, including the declared types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `curves_calendar_day` (`ymd` TEXT NOT NULL, `isUndoYotei` INTEGER NOT NULL, `isShopRaitenYotei` INTEGER NOT NULL, `isOuchiRaitenYotei` INTEGER NOT NULL, `isShopRaiten` INTEGER NOT NULL, `isOuchiRaiten` INTEGER NOT NULL, `isProtein` INTEGER NOT NULL, `cups` INTEGER NOT NULL, `memo` TEXT NOT NULL, PRIMARY KEY(`ymd`))");
        // This unique index repeats the primary key on ymd. The validator expects exactly this
        // index, named pk_curves_calendar_day, on ymd in ascending order, so renaming or dropping
        // it here without changing the expected index makes validation fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `pk_curves_calendar_day` ON `curves_calendar_day` (`ymd`)");
        // Keyed by memberNo, so the table holds at most one accessToken row per member, and
        // createDate is a NOT NULL integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccessToken` (`memberNo` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `createDate` INTEGER NOT NULL, PRIMARY KEY(`memberNo`))");
        // Member profile table keyed by member_no. Its nineteen columns match the nineteen entries
        // in the CurvesMember validation block.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CurvesMember` (`member_no` TEXT NOT NULL, `birth_ymd` TEXT NOT NULL, `nyukai_ymd` TEXT, `owner_company_code` TEXT NOT NULL, `store_code` TEXT NOT NULL, `store_name` TEXT NOT NULL, `role` TEXT NOT NULL, `member_name_kana` TEXT NOT NULL, `e_mail_address` TEXT NOT NULL, `protein_ymd` TEXT NOT NULL, `protein_score` TEXT, `cvcs_link_date` TEXT, `is_first` INTEGER NOT NULL, `is_cancel` INTEGER NOT NULL, `is_init` INTEGER NOT NULL, `create_date` INTEGER NOT NULL, `penName` TEXT NOT NULL, `enrollment_period` INTEGER NOT NULL, `icon_no` INTEGER NOT NULL, PRIMARY KEY(`member_no`))");
        // Measurement table keyed by ym. All eleven columns are NOT NULL text, so a missing value
        // has to be stored as some string rather than null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `curves_calendar_keisoku` (`ym` TEXT NOT NULL, `nyukai` TEXT NOT NULL, `kmk02Uesuto` TEXT NOT NULL, `kmk03Onaka` TEXT NOT NULL, `kmk04Hippu` TEXT NOT NULL, `kmk05Kenmawari` TEXT NOT NULL, `kmk07Taiju` TEXT NOT NULL, `kmk08Taishibou` TEXT NOT NULL, `kmk09Kokkakukin` TEXT NOT NULL, `kmk10KaradaNenrei` TEXT NOT NULL, `updateYmd` TEXT NOT NULL, PRIMARY KEY(`ym`))");
        // A message is unique by messageId alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageInfo` (`memberNo` TEXT NOT NULL, `messageId` TEXT NOT NULL, `sendDateTime` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `richText` TEXT NOT NULL, PRIMARY KEY(`messageId`))");
        // Column and table names are all lower case here, and the validator compares them exactly.
        // One update-date row can exist per memberno.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_messageupdatedate` (`memberno` TEXT NOT NULL, `updatedate` TEXT NOT NULL, PRIMARY KEY(`memberno`))");
        // Composite key of three columns in the order memberNo, ymd, name. Rows for the same
        // member and day differ only by name, so the pair memberNo and ymd repeats across rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `curves_protein_score` (`memberNo` TEXT NOT NULL, `ymd` TEXT NOT NULL, `name` TEXT NOT NULL, `classification` TEXT NOT NULL, `imageResourceId` INTEGER NOT NULL, `imageResource` TEXT NOT NULL, `backgroundResourceId` INTEGER NOT NULL, `backgroundResource` TEXT NOT NULL, `message1` TEXT NOT NULL, `message2` TEXT NOT NULL, `message3` TEXT NOT NULL, `point` REAL NOT NULL, `pointMorning` REAL NOT NULL, `pointNoon` REAL NOT NULL, `pointNight` REAL NOT NULL, `pointTotal` REAL NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`memberNo`, `ymd`, `name`))");
        // Composite key of memberNo and ymd, giving one totals row per member per day, next to the
        // many per-name rows of curves_protein_score.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `curves_protein_score_total` (`memberNo` TEXT NOT NULL, `ymd` TEXT NOT NULL, `pointMorning` REAL NOT NULL, `pointNoon` REAL NOT NULL, `pointNight` REAL NOT NULL, `pointTotal` REAL NOT NULL, `ingestedMorning` TEXT NOT NULL, `ingestedNoon` TEXT NOT NULL, `ingestedNight` TEXT NOT NULL, PRIMARY KEY(`memberNo`, `ymd`))");
        // Only member_no is the key, so each member keeps at most one tb_painlevel row; ymd is a
        // plain column, not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_painlevel` (`member_no` TEXT NOT NULL, `ymd` TEXT NOT NULL, `before_level` INTEGER NOT NULL, `after_level` INTEGER NOT NULL, PRIMARY KEY(`member_no`))");
        // Room's own bookkeeping table holding the schema identity. It is not one of the ten
        // entity tables, so dropAllTables, clearAllTables and the invalidation tracker leave it
        // alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row at id 42 even when this runs again. The hash text must
        // equal the first hash passed to RoomOpenHelper at the end of createOpenHelper; otherwise
        // the next open reports a schema identity mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '90c997d50454b5eb172c78caeac3efde')");
      }

      // Used when Room discards the schema instead of migrating it. The tables have no foreign
      // keys, so the order of the drops does not matter, and DROP IF EXISTS tolerates a table that
      // is already gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `curves_calendar_month`");
        _db.execSQL("DROP TABLE IF EXISTS `curves_calendar_day`");
        _db.execSQL("DROP TABLE IF EXISTS `AccessToken`");
        _db.execSQL("DROP TABLE IF EXISTS `CurvesMember`");
        _db.execSQL("DROP TABLE IF EXISTS `curves_calendar_keisoku`");
        _db.execSQL("DROP TABLE IF EXISTS `MessageInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_messageupdatedate`");
        _db.execSQL("DROP TABLE IF EXISTS `curves_protein_score`");
        _db.execSQL("DROP TABLE IF EXISTS `curves_protein_score_total`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_painlevel`");
        // mCallbacks is null when the builder added no callbacks, hence the check. The indexed
        // loop notifies each callback in the order it was added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, when the database file is first created. It only forwards to the builder's
      // callbacks, and by then createAllTables has already built the tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after RoomOpenHelper has checked the schema identity.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase has to be set before the tracker is initialised and before the callbacks run,
        // so both work against this open connection.
        mDatabase = _db;
        // Installs the invalidation tracker's bookkeeping on this connection; without it,
        // observers of the ten tables would not be told about writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before the auto-migrations. It drops any FTS sync triggers Room keeps, so the
      // migration steps can alter tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is restored after the migrations run.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live schema with the one the entities describe, table by table, and stops at
      // the first table that differs. RoomOpenHelper calls it after migrating, and a false result
      // is raised as an error that carries the message built here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes the name, SQL type, a NOT NULL flag, its 1-based position in the
        // primary key (0 when the column is not in the key), a default (null, since no column
        // declares one) and its origin. Here ym is TEXT, NOT NULL and at position 1, matching
        // PRIMARY KEY(`ym`).
        final HashMap<String, TableInfo.Column> _columnsCalendarMonth = new HashMap<String, TableInfo.Column>(8);
        _columnsCalendarMonth.put("ym", new TableInfo.Column("ym", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarMonth.put("tenpoRaitenKaisu", new TableInfo.Column("tenpoRaitenKaisu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarMonth.put("ouchiRaitenKaisu", new TableInfo.Column("ouchiRaitenKaisu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarMonth.put("tenpoRaitenRuikei", new TableInfo.Column("tenpoRaitenRuikei", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarMonth.put("ouchiRaitenRuikei", new TableInfo.Column("ouchiRaitenRuikei", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarMonth.put("undoMokuhyoKaisu", new TableInfo.Column("undoMokuhyoKaisu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarMonth.put("keisokuStart", new TableInfo.Column("keisokuStart", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarMonth.put("keisokuEnd", new TableInfo.Column("keisokuEnd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The sets are empty because no foreign key or index is declared for this table; an extra
        // index added in SQL would show up in the table that is read back and break the match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendarMonth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendarMonth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalendarMonth = new TableInfo("curves_calendar_month", _columnsCalendarMonth, _foreignKeysCalendarMonth, _indicesCalendarMonth);
        // TableInfo.read queries the open database for the table's actual columns, keys and
        // indices. equals then compares them with the expected description; a table that does not
        // exist reads back with no columns and fails the check.
        final TableInfo _existingCalendarMonth = TableInfo.read(_db, "curves_calendar_month");
        // Returns on the first mismatch, naming the table and entity and printing the expected and
        // found descriptions, so a failure in curves_calendar_month hides any later mismatches.
        if (! _infoCalendarMonth.equals(_existingCalendarMonth)) {
          return new RoomOpenHelper.ValidationResult(false, "curves_calendar_month(com.zalrevia.jp.memberapp.entity.CurvesCalendarMonth).\n"
                  + " Expected:\n" + _infoCalendarMonth + "\n"
                  + " Found:\n" + _existingCalendarMonth);
        }
        final HashMap<String, TableInfo.Column> _columnsCalendarDay = new HashMap<String, TableInfo.Column>(9);
        _columnsCalendarDay.put("ymd", new TableInfo.Column("ymd", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarDay.put("isUndoYotei", new TableInfo.Column("isUndoYotei", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarDay.put("isShopRaitenYotei", new TableInfo.Column("isShopRaitenYotei", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarDay.put("isOuchiRaitenYotei", new TableInfo.Column("isOuchiRaitenYotei", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarDay.put("isShopRaiten", new TableInfo.Column("isShopRaiten", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarDay.put("isOuchiRaiten", new TableInfo.Column("isOuchiRaiten", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarDay.put("isProtein", new TableInfo.Column("isProtein", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarDay.put("cups", new TableInfo.Column("cups", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarDay.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendarDay = new HashSet<TableInfo.ForeignKey>(0);
        // The only expected index in the whole schema; it has to stay identical to the CREATE
        // UNIQUE INDEX statement in name, uniqueness, column list and order.
        final HashSet<TableInfo.Index> _indicesCalendarDay = new HashSet<TableInfo.Index>(1);
        _indicesCalendarDay.add(new TableInfo.Index("pk_curves_calendar_day", true, Arrays.asList("ymd"), Arrays.asList("ASC")));
        final TableInfo _infoCalendarDay = new TableInfo("curves_calendar_day", _columnsCalendarDay, _foreignKeysCalendarDay, _indicesCalendarDay);
        final TableInfo _existingCalendarDay = TableInfo.read(_db, "curves_calendar_day");
        if (! _infoCalendarDay.equals(_existingCalendarDay)) {
          return new RoomOpenHelper.ValidationResult(false, "curves_calendar_day(com.zalrevia.jp.memberapp.entity.CurvesCalendarDay).\n"
                  + " Expected:\n" + _infoCalendarDay + "\n"
                  + " Found:\n" + _existingCalendarDay);
        }
        final HashMap<String, TableInfo.Column> _columnsAccessToken = new HashMap<String, TableInfo.Column>(3);
        _columnsAccessToken.put("memberNo", new TableInfo.Column("memberNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessToken.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessToken.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccessToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccessToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccessToken = new TableInfo("AccessToken", _columnsAccessToken, _foreignKeysAccessToken, _indicesAccessToken);
        final TableInfo _existingAccessToken = TableInfo.read(_db, "AccessToken");
        if (! _infoAccessToken.equals(_existingAccessToken)) {
          return new RoomOpenHelper.ValidationResult(false, "AccessToken(com.zalrevia.jp.memberapp.entity.AccessToken).\n"
                  + " Expected:\n" + _infoAccessToken + "\n"
                  + " Found:\n" + _existingAccessToken);
        }
        // Despite the variable names, this block checks the CurvesMember table, whose nineteen
        // columns are listed here.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(19);
        _columnsUserInfo.put("member_no", new TableInfo.Column("member_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("birth_ymd", new TableInfo.Column("birth_ymd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // nyukai_ymd, protein_score and cvcs_link_date are the only nullable CurvesMember columns.
        // They are created without NOT NULL, and false here must keep matching that.
        _columnsUserInfo.put("nyukai_ymd", new TableInfo.Column("nyukai_ymd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("owner_company_code", new TableInfo.Column("owner_company_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("store_code", new TableInfo.Column("store_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("store_name", new TableInfo.Column("store_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("member_name_kana", new TableInfo.Column("member_name_kana", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("e_mail_address", new TableInfo.Column("e_mail_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("protein_ymd", new TableInfo.Column("protein_ymd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // protein_score, like nyukai_ymd and cvcs_link_date, passes false for NOT NULL. Example:
        // if an installed table had protein_score declared NOT NULL, read would report true, the
        // sets would differ, and the method would return false naming CurvesMember.
        _columnsUserInfo.put("protein_score", new TableInfo.Column("protein_score", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("cvcs_link_date", new TableInfo.Column("cvcs_link_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("is_first", new TableInfo.Column("is_first", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("is_cancel", new TableInfo.Column("is_cancel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("is_init", new TableInfo.Column("is_init", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("penName", new TableInfo.Column("penName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("enrollment_period", new TableInfo.Column("enrollment_period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("icon_no", new TableInfo.Column("icon_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("CurvesMember", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "CurvesMember");
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "CurvesMember(com.zalrevia.jp.memberapp.entity.CurvesMember).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // Eleven columns, with ym as the only key column at position 1 and all other values NOT
        // NULL text.
        final HashMap<String, TableInfo.Column> _columnsCalendarKeisoku = new HashMap<String, TableInfo.Column>(11);
        _columnsCalendarKeisoku.put("ym", new TableInfo.Column("ym", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("nyukai", new TableInfo.Column("nyukai", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("kmk02Uesuto", new TableInfo.Column("kmk02Uesuto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("kmk03Onaka", new TableInfo.Column("kmk03Onaka", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("kmk04Hippu", new TableInfo.Column("kmk04Hippu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("kmk05Kenmawari", new TableInfo.Column("kmk05Kenmawari", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("kmk07Taiju", new TableInfo.Column("kmk07Taiju", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("kmk08Taishibou", new TableInfo.Column("kmk08Taishibou", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("kmk09Kokkakukin", new TableInfo.Column("kmk09Kokkakukin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("kmk10KaradaNenrei", new TableInfo.Column("kmk10KaradaNenrei", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("updateYmd", new TableInfo.Column("updateYmd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendarKeisoku = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendarKeisoku = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalendarKeisoku = new TableInfo("curves_calendar_keisoku", _columnsCalendarKeisoku, _foreignKeysCalendarKeisoku, _indicesCalendarKeisoku);
        final TableInfo _existingCalendarKeisoku = TableInfo.read(_db, "curves_calendar_keisoku");
        if (! _infoCalendarKeisoku.equals(_existingCalendarKeisoku)) {
          return new RoomOpenHelper.ValidationResult(false, "curves_calendar_keisoku(com.zalrevia.jp.memberapp.entity.CurvesCalendarKeisoku).\n"
                  + " Expected:\n" + _infoCalendarKeisoku + "\n"
                  + " Found:\n" + _existingCalendarKeisoku);
        }
        // Despite the variable names, this block checks the MessageInfo table. memberNo has key
        // position 0 and messageId has 1, matching the single-column key in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsNotificationInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsNotificationInfo.put("memberNo", new TableInfo.Column("memberNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationInfo.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationInfo.put("sendDateTime", new TableInfo.Column("sendDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationInfo.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationInfo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationInfo.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationInfo.put("richText", new TableInfo.Column("richText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationInfo = new TableInfo("MessageInfo", _columnsNotificationInfo, _foreignKeysNotificationInfo, _indicesNotificationInfo);
        final TableInfo _existingNotificationInfo = TableInfo.read(_db, "MessageInfo");
        if (! _infoNotificationInfo.equals(_existingNotificationInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "MessageInfo(com.zalrevia.jp.memberapp.entity.MessageInfo).\n"
                  + " Expected:\n" + _infoNotificationInfo + "\n"
                  + " Found:\n" + _existingNotificationInfo);
        }
        // Expected names are lower case, as in the CREATE statement; read must return the same
        // spelling for equals to succeed.
        final HashMap<String, TableInfo.Column> _columnsNotificationUpdateDate = new HashMap<String, TableInfo.Column>(2);
        _columnsNotificationUpdateDate.put("memberno", new TableInfo.Column("memberno", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationUpdateDate.put("updatedate", new TableInfo.Column("updatedate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationUpdateDate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationUpdateDate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationUpdateDate = new TableInfo("tb_messageupdatedate", _columnsNotificationUpdateDate, _foreignKeysNotificationUpdateDate, _indicesNotificationUpdateDate);
        final TableInfo _existingNotificationUpdateDate = TableInfo.read(_db, "tb_messageupdatedate");
        if (! _infoNotificationUpdateDate.equals(_existingNotificationUpdateDate)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_messageupdatedate(com.zalrevia.jp.memberapp.entity.MessageUpdateDate).\n"
                  + " Expected:\n" + _infoNotificationUpdateDate + "\n"
                  + " Found:\n" + _existingNotificationUpdateDate);
        }
        // Key positions 1, 2 and 3 follow the order inside PRIMARY KEY(memberNo, ymd, name).
        // Swapping two names in that clause would read back ymd at position 1, for example, and
        // fail this check even though the set of key columns stays the same.
        final HashMap<String, TableInfo.Column> _columnsProteinScore = new HashMap<String, TableInfo.Column>(17);
        _columnsProteinScore.put("memberNo", new TableInfo.Column("memberNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("ymd", new TableInfo.Column("ymd", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("name", new TableInfo.Column("name", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("classification", new TableInfo.Column("classification", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("imageResourceId", new TableInfo.Column("imageResourceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("imageResource", new TableInfo.Column("imageResource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("backgroundResourceId", new TableInfo.Column("backgroundResourceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("backgroundResource", new TableInfo.Column("backgroundResource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("message1", new TableInfo.Column("message1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("message2", new TableInfo.Column("message2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("message3", new TableInfo.Column("message3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The five point columns are REAL; a change to another affinity in the CREATE statement
        // must be mirrored here.
        _columnsProteinScore.put("point", new TableInfo.Column("point", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("pointMorning", new TableInfo.Column("pointMorning", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("pointNoon", new TableInfo.Column("pointNoon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("pointNight", new TableInfo.Column("pointNight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("pointTotal", new TableInfo.Column("pointTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProteinScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProteinScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProteinScore = new TableInfo("curves_protein_score", _columnsProteinScore, _foreignKeysProteinScore, _indicesProteinScore);
        final TableInfo _existingProteinScore = TableInfo.read(_db, "curves_protein_score");
        if (! _infoProteinScore.equals(_existingProteinScore)) {
          return new RoomOpenHelper.ValidationResult(false, "curves_protein_score(com.zalrevia.jp.memberapp.entity.CurvesProteinScore).\n"
                  + " Expected:\n" + _infoProteinScore + "\n"
                  + " Found:\n" + _existingProteinScore);
        }
        // Two-column key: memberNo at position 1 and ymd at position 2, in the same order as
        // PRIMARY KEY(memberNo, ymd).
        final HashMap<String, TableInfo.Column> _columnsProteinScoreTotal = new HashMap<String, TableInfo.Column>(9);
        _columnsProteinScoreTotal.put("memberNo", new TableInfo.Column("memberNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScoreTotal.put("ymd", new TableInfo.Column("ymd", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScoreTotal.put("pointMorning", new TableInfo.Column("pointMorning", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScoreTotal.put("pointNoon", new TableInfo.Column("pointNoon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScoreTotal.put("pointNight", new TableInfo.Column("pointNight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScoreTotal.put("pointTotal", new TableInfo.Column("pointTotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScoreTotal.put("ingestedMorning", new TableInfo.Column("ingestedMorning", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScoreTotal.put("ingestedNoon", new TableInfo.Column("ingestedNoon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScoreTotal.put("ingestedNight", new TableInfo.Column("ingestedNight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProteinScoreTotal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProteinScoreTotal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProteinScoreTotal = new TableInfo("curves_protein_score_total", _columnsProteinScoreTotal, _foreignKeysProteinScoreTotal, _indicesProteinScoreTotal);
        final TableInfo _existingProteinScoreTotal = TableInfo.read(_db, "curves_protein_score_total");
        if (! _infoProteinScoreTotal.equals(_existingProteinScoreTotal)) {
          return new RoomOpenHelper.ValidationResult(false, "curves_protein_score_total(com.zalrevia.jp.memberapp.entity.CurvesProteinScoreTotal).\n"
                  + " Expected:\n" + _infoProteinScoreTotal + "\n"
                  + " Found:\n" + _existingProteinScoreTotal);
        }
        // ymd is at key position 0 here, so only member_no forms the key; putting ymd into the
        // PRIMARY KEY clause would need position 2 here as well.
        final HashMap<String, TableInfo.Column> _columnsPainLevel = new HashMap<String, TableInfo.Column>(4);
        _columnsPainLevel.put("member_no", new TableInfo.Column("member_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPainLevel.put("ymd", new TableInfo.Column("ymd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPainLevel.put("before_level", new TableInfo.Column("before_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPainLevel.put("after_level", new TableInfo.Column("after_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPainLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPainLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPainLevel = new TableInfo("tb_painlevel", _columnsPainLevel, _foreignKeysPainLevel, _indicesPainLevel);
        final TableInfo _existingPainLevel = TableInfo.read(_db, "tb_painlevel");
        if (! _infoPainLevel.equals(_existingPainLevel)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_painlevel(com.zalrevia.jp.memberapp.entity.PainLevel).\n"
                  + " Expected:\n" + _infoPainLevel + "\n"
                  + " Found:\n" + _existingPainLevel);
        }
        // Reached only when all ten tables matched; null means there is no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "90c997d50454b5eb172c78caeac3efde", "d8b7729d3b73627f0a7088f75e20c346");
    // configuration.name is the database file name; SupportSQLiteOpenHelper treats a null name as
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory chosen on the builder creates the concrete helper; the RoomOpenHelper callback
    // is what connects it to the schema logic above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that tells observers when tables change. Both maps are empty since no FTS
  // shadow tables or views exist in this schema.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The ten table names the tracker can watch. A table left out of this list would never notify
    // observers of its writes, even though queries against it would still work.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "curves_calendar_month","curves_calendar_day","AccessToken","CurvesMember","curves_calendar_keisoku","MessageInfo","tb_messageupdatedate","curves_protein_score","curves_protein_score_total","tb_painlevel");
  }

  // Deletes every row of the ten tables, leaving the tables and room_master_table in place, and
  // then compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allows main-thread queries, because
    // the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten deletes share one transaction. Example: if the fourth DELETE throws,
      // setTransactionSuccessful is skipped, endTransaction rolls back the first three, the
      // finally block still runs, and the exception reaches the caller.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `curves_calendar_month`");
      _db.execSQL("DELETE FROM `curves_calendar_day`");
      _db.execSQL("DELETE FROM `AccessToken`");
      _db.execSQL("DELETE FROM `CurvesMember`");
      _db.execSQL("DELETE FROM `curves_calendar_keisoku`");
      _db.execSQL("DELETE FROM `MessageInfo`");
      _db.execSQL("DELETE FROM `tb_messageupdatedate`");
      _db.execSQL("DELETE FROM `curves_protein_score`");
      _db.execSQL("DELETE FROM `curves_protein_score_total`");
      _db.execSQL("DELETE FROM `tb_painlevel`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits or rolls back the transaction. It comes first so that the
      // checkpoint and VACUUM below run outside it.
      super.endTransaction();
      // A FULL checkpoint writes the write-ahead log back into the main file. The returned cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller is still inside
      // an outer transaction; the rows are deleted either way, but the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares. Room checks
  // these lists against the converters supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each list comes from the static getRequiredConverters of the matching implementation, so
    // adding a DAO means adding one more entry here as well.
    _typeConvertersMap.put(CurvesCalendarMonthDao.class, CurvesCalendarMonthDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurvesCalendarDayDao.class, CurvesCalendarDayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccessTokenDao.class, AccessTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurvesMemberDao.class, CurvesMemberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurvesCalendarKeisokuDao.class, CurvesCalendarKeisokuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageInfoDao.class, MessageInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageUpdateDateDao.class, MessageUpdateDateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurvesProteinScoreDao.class, CurvesProteinScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurvesProteinScoreTotalDao.class, CurvesProteinScoreTotalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PainLevelDao.class, PainLevelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // An empty set means no spec has to be handed in through the builder: the 9 to 10 step creates
  // its own.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new mutable set with no entries; nothing is added before it is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The steps run in sequence from 1 to 11, so every older version has a path in this list.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Room chooses steps by each Migration's start and end versions, not by their position in this
    // list, and joins them into a path up to version 11.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new CurvesDatabase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new CurvesDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new CurvesDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new CurvesDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new CurvesDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new CurvesDatabase_AutoMigration_6_7_Impl());
    _autoMigrations.add(new CurvesDatabase_AutoMigration_7_8_Impl());
    _autoMigrations.add(new CurvesDatabase_AutoMigration_8_9_Impl());
    _autoMigrations.add(new CurvesDatabase_AutoMigration_9_10_Impl());
    _autoMigrations.add(new CurvesDatabase_AutoMigration_10_11_Impl());
    return _autoMigrations;
  }

  // Lazily creates the month DAO with double-checked locking. Example: two threads arrive while
  // the field is null; both miss the fast path, the first to take the lock creates the object, and
  // the second finds it set under the lock and returns that same instance.
  @Override
  public CurvesCalendarMonthDao curvesCalendarMonthDao() {
    // Fast path with no lock once the DAO exists; the volatile read makes the finished object
    // visible to every thread.
    if (_curvesCalendarMonthDao != null) {
      return _curvesCalendarMonthDao;
    } else {
      // Locks on the database itself, the same monitor used by every other DAO accessor, so the
      // first creation of different DAOs is serialised.
      synchronized(this) {
        // Second check under the lock, so a thread that waited does not create a second
        // implementation.
        if(_curvesCalendarMonthDao == null) {
          _curvesCalendarMonthDao = new CurvesCalendarMonthDao_Impl(this);
        }
        return _curvesCalendarMonthDao;
      }
    }
  }

  // Same lazy, double-checked creation, for the calendar-day DAO.
  @Override
  public CurvesCalendarDayDao curvesCalendarDayDao() {
    if (_curvesCalendarDayDao != null) {
      return _curvesCalendarDayDao;
    } else {
      synchronized(this) {
        if(_curvesCalendarDayDao == null) {
          _curvesCalendarDayDao = new CurvesCalendarDayDao_Impl(this);
        }
        return _curvesCalendarDayDao;
      }
    }
  }

  // Same pattern for the access-token DAO; every caller gets one shared instance bound to this
  // database.
  @Override
  public AccessTokenDao accessTokenDao() {
    if (_accessTokenDao != null) {
      return _accessTokenDao;
    } else {
      synchronized(this) {
        if(_accessTokenDao == null) {
          _accessTokenDao = new AccessTokenDao_Impl(this);
        }
        return _accessTokenDao;
      }
    }
  }

  // Same pattern for the member DAO, cached in _curvesMemberDao after the first call.
  @Override
  public CurvesMemberDao curvesMemberDao() {
    if (_curvesMemberDao != null) {
      return _curvesMemberDao;
    } else {
      synchronized(this) {
        if(_curvesMemberDao == null) {
          _curvesMemberDao = new CurvesMemberDao_Impl(this);
        }
        return _curvesMemberDao;
      }
    }
  }

  // Same pattern for the measurement DAO, created the first time it is requested.
  @Override
  public CurvesCalendarKeisokuDao curvesCalendarKeisokuDao() {
    if (_curvesCalendarKeisokuDao != null) {
      return _curvesCalendarKeisokuDao;
    } else {
      synchronized(this) {
        if(_curvesCalendarKeisokuDao == null) {
          _curvesCalendarKeisokuDao = new CurvesCalendarKeisokuDao_Impl(this);
        }
        return _curvesCalendarKeisokuDao;
      }
    }
  }

  // Same pattern for the message DAO; the object is created inside the lock only while the field
  // is still null.
  @Override
  public MessageInfoDao messageInfoDao() {
    if (_messageInfoDao != null) {
      return _messageInfoDao;
    } else {
      synchronized(this) {
        if(_messageInfoDao == null) {
          _messageInfoDao = new MessageInfoDao_Impl(this);
        }
        return _messageInfoDao;
      }
    }
  }

  // Same pattern for the message update-date DAO.
  @Override
  public MessageUpdateDateDao messageUpdateDateDao() {
    if (_messageUpdateDateDao != null) {
      return _messageUpdateDateDao;
    } else {
      synchronized(this) {
        if(_messageUpdateDateDao == null) {
          _messageUpdateDateDao = new MessageUpdateDateDao_Impl(this);
        }
        return _messageUpdateDateDao;
      }
    }
  }

  // Same pattern for the per-name protein score DAO.
  @Override
  public CurvesProteinScoreDao curvesProteinScoreDao() {
    if (_curvesProteinScoreDao != null) {
      return _curvesProteinScoreDao;
    } else {
      synchronized(this) {
        if(_curvesProteinScoreDao == null) {
          _curvesProteinScoreDao = new CurvesProteinScoreDao_Impl(this);
        }
        return _curvesProteinScoreDao;
      }
    }
  }

  // Same pattern for the daily protein total DAO.
  @Override
  public CurvesProteinScoreTotalDao curvesProteinScoreTotalDao() {
    if (_curvesProteinScoreTotalDao != null) {
      return _curvesProteinScoreTotalDao;
    } else {
      synchronized(this) {
        if(_curvesProteinScoreTotalDao == null) {
          _curvesProteinScoreTotalDao = new CurvesProteinScoreTotalDao_Impl(this);
        }
        return _curvesProteinScoreTotalDao;
      }
    }
  }

  // Same pattern for the pain-level DAO, the last of the ten cached accessors.
  @Override
  public PainLevelDao painLevelDao() {
    if (_painLevelDao != null) {
      return _painLevelDao;
    } else {
      synchronized(this) {
        if(_painLevelDao == null) {
          _painLevelDao = new PainLevelDao_Impl(this);
        }
        return _painLevelDao;
      }
    }
  }
}
