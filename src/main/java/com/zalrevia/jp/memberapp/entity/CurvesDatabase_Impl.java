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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for the member app. It creates, validates, clears and migrates the ten tables
 * listed below and hands out one DAO instance of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurvesDatabase_Impl extends CurvesDatabase {
  // Each DAO field is created on first use by its accessor. The fields are volatile so the
  // unlocked read in the accessors sees a fully built instance.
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

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed here is 8. It must equal the last target of the auto-migration chain (7
    // to 8), or Room finds no path when an installed database is at that version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement here must produce exactly the columns, types, NOT NULL flags, defaults
        // and keys that onValidateSchema expects, or the next open fails validation. IF NOT EXISTS
        // lets this run over tables that already exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar_month` (`ym` TEXT NOT NULL, `tenpo_raiten_kaisu` INTEGER NOT NULL, `ouchi_raiten_kaisu` INTEGER NOT NULL, `tenpo_raiten_ruikei` INTEGER NOT NULL, `ouchi_raiten_ruikei` INTEGER NOT NULL, `undo_mokuhyo_kaisu` INTEGER NOT NULL, `keisoku_start` TEXT NOT NULL, `keisoku_end` TEXT NOT NULL, PRIMARY KEY(`ym`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar_day` (`ymd` TEXT NOT NULL, `undo_yotei` INTEGER NOT NULL, `shop_raiten_yotei` INTEGER NOT NULL, `ouchi_raiten_yotei` INTEGER NOT NULL, `shop_raiten` INTEGER NOT NULL, `ouchi_raiten` INTEGER NOT NULL, `protein` INTEGER NOT NULL, `cups` INTEGER NOT NULL, `memo` TEXT NOT NULL, PRIMARY KEY(`ymd`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `access_token` (`mb_no` TEXT NOT NULL, `access_token` TEXT NOT NULL, `create_date` INTEGER NOT NULL, PRIMARY KEY(`mb_no`))");
        // The columns with DEFAULT were added after the table first existed, so rows from older
        // installs get '', 0 and 1 respectively.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`mb_no` TEXT NOT NULL, `birth_ymd` TEXT NOT NULL, `nyukai_ymd` TEXT, `own_kgy_cd` TEXT NOT NULL, `sp_cd` TEXT NOT NULL, `sp_nm` TEXT NOT NULL, `role` TEXT NOT NULL, `mb_nm_kn` TEXT NOT NULL, `e_mail_adr` TEXT NOT NULL, `jki_otdk_ymd` TEXT NOT NULL, `protein_score` TEXT, `cvcs_link_date` TEXT, `is_first` INTEGER NOT NULL, `is_cancel` INTEGER NOT NULL, `is_init` INTEGER NOT NULL, `create_date` INTEGER NOT NULL, `pen_name` TEXT NOT NULL DEFAULT '', `risk_zisk_tksu` INTEGER NOT NULL DEFAULT 0, `icon_no` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`mb_no`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar_keisoku` (`ym` TEXT NOT NULL, `nyukai` TEXT NOT NULL, `kmk02_Uesuto` TEXT NOT NULL, `kmk03_Onaka` TEXT NOT NULL, `kmk04_Hippu` TEXT NOT NULL, `kmk05_Kenmawari` TEXT NOT NULL, `kmk07_Taiju` TEXT NOT NULL, `kmk08_Taishibou` TEXT NOT NULL, `kmk09_Kokkakukin` TEXT NOT NULL, `kmk10_KaradaNenrei` TEXT NOT NULL, `upd_umd` TEXT NOT NULL, PRIMARY KEY(`ym`))");
        // A member can hold many messages: a row is unique only by the pair (mb_no, message_id).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_info` (`mb_no` TEXT NOT NULL, `message_id` TEXT NOT NULL, `send_date_time` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `rich_text` TEXT NOT NULL, PRIMARY KEY(`mb_no`, `message_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_update_date` (`mb_no` TEXT NOT NULL, `update_date` TEXT NOT NULL, PRIMARY KEY(`mb_no`))");
        // One row per member, day and name. The same name on the same day for the same member
        // cannot appear twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `protein_score` (`mb_no` TEXT NOT NULL, `ymd` TEXT NOT NULL, `name` TEXT NOT NULL, `classification` TEXT NOT NULL, `image_resource_id` INTEGER NOT NULL, `image_resource` TEXT NOT NULL, `background_resource_id` INTEGER NOT NULL, `background_resource` TEXT NOT NULL, `message1` TEXT NOT NULL, `message2` TEXT NOT NULL, `message3` TEXT NOT NULL, `point` REAL NOT NULL, `point_morning` REAL NOT NULL, `point_noon` REAL NOT NULL, `point_night` REAL NOT NULL, `point_total` REAL NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`mb_no`, `ymd`, `name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `protein_score_total` (`mb_no` TEXT NOT NULL, `ymd` TEXT NOT NULL, `point_morning` REAL NOT NULL, `point_noon` REAL NOT NULL, `point_night` REAL NOT NULL, `point_total` REAL NOT NULL, `tnpkst_mss_flg_morning` TEXT NOT NULL DEFAULT '1', `tnpkst_mss_flg_noon` TEXT NOT NULL DEFAULT '1', `tnpkst_mss_flg_night` TEXT NOT NULL DEFAULT '1', PRIMARY KEY(`mb_no`, `ymd`))");
        // Only mb_no is the key, so each member keeps at most one pain_level row; ymd is a plain
        // column, not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pain_level` (`mb_no` TEXT NOT NULL, `ymd` TEXT NOT NULL, `before_level` INTEGER NOT NULL, `after_level` INTEGER NOT NULL, PRIMARY KEY(`mb_no`))");
        // The single row uses a fixed id, so INSERT OR REPLACE below always overwrites it and the
        // table never holds more than one hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here must equal the first hash passed to RoomOpenHelper below. Room
        // compares the stored value with it on every open, so any schema edit must change both
        // strings together, or opening fails with an identity mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '467b2ac50d6d7df82b93f9ff8c08163c')");
      }

      // Used when Room recreates the schema destructively. Only the entity tables are dropped
      // here; room_master_table stays and is overwritten by createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `calendar_month`");
        _db.execSQL("DROP TABLE IF EXISTS `calendar_day`");
        _db.execSQL("DROP TABLE IF EXISTS `access_token`");
        _db.execSQL("DROP TABLE IF EXISTS `user_info`");
        _db.execSQL("DROP TABLE IF EXISTS `calendar_keisoku`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_info`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_update_date`");
        _db.execSQL("DROP TABLE IF EXISTS `protein_score`");
        _db.execSQL("DROP TABLE IF EXISTS `protein_score_total`");
        _db.execSQL("DROP TABLE IF EXISTS `pain_level`");
        // mCallbacks is null when no callbacks were registered with the builder, so every callback
        // loop checks for that first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is set before the invalidation tracker is set up and before user
        // callbacks run, so both already see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step so that FTS sync triggers cannot fire while tables are
        // altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed after migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Each table's expected shape is compared with what SQLite reports. The first table that
      // differs returns false with both descriptions, and the rest are not checked. Column map
      // order does not matter; the fourth Column argument is the 1-based position in the primary
      // key, and 0 means the column is not part of it.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCalendarMonth = new HashMap<String, TableInfo.Column>(8);
        _columnsCalendarMonth.put("ym", new TableInfo.Column("ym", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarMonth.put("tenpo_raiten_kaisu", new TableInfo.Column("tenpo_raiten_kaisu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarMonth.put("ouchi_raiten_kaisu", new TableInfo.Column("ouchi_raiten_kaisu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarMonth.put("tenpo_raiten_ruikei", new TableInfo.Column("tenpo_raiten_ruikei", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarMonth.put("ouchi_raiten_ruikei", new TableInfo.Column("ouchi_raiten_ruikei", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarMonth.put("undo_mokuhyo_kaisu", new TableInfo.Column("undo_mokuhyo_kaisu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarMonth.put("keisoku_start", new TableInfo.Column("keisoku_start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarMonth.put("keisoku_end", new TableInfo.Column("keisoku_end", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendarMonth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendarMonth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalendarMonth = new TableInfo("calendar_month", _columnsCalendarMonth, _foreignKeysCalendarMonth, _indicesCalendarMonth);
        final TableInfo _existingCalendarMonth = TableInfo.read(_db, "calendar_month");
        if (! _infoCalendarMonth.equals(_existingCalendarMonth)) {
          return new RoomOpenHelper.ValidationResult(false, "calendar_month(com.zalrevia.jp.memberapp.entity.CurvesCalendarMonth).\n"
                  + " Expected:\n" + _infoCalendarMonth + "\n"
                  + " Found:\n" + _existingCalendarMonth);
        }
        final HashMap<String, TableInfo.Column> _columnsCalendarDay = new HashMap<String, TableInfo.Column>(9);
        _columnsCalendarDay.put("ymd", new TableInfo.Column("ymd", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarDay.put("undo_yotei", new TableInfo.Column("undo_yotei", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarDay.put("shop_raiten_yotei", new TableInfo.Column("shop_raiten_yotei", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarDay.put("ouchi_raiten_yotei", new TableInfo.Column("ouchi_raiten_yotei", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarDay.put("shop_raiten", new TableInfo.Column("shop_raiten", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarDay.put("ouchi_raiten", new TableInfo.Column("ouchi_raiten", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarDay.put("protein", new TableInfo.Column("protein", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarDay.put("cups", new TableInfo.Column("cups", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarDay.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendarDay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendarDay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalendarDay = new TableInfo("calendar_day", _columnsCalendarDay, _foreignKeysCalendarDay, _indicesCalendarDay);
        final TableInfo _existingCalendarDay = TableInfo.read(_db, "calendar_day");
        if (! _infoCalendarDay.equals(_existingCalendarDay)) {
          return new RoomOpenHelper.ValidationResult(false, "calendar_day(com.zalrevia.jp.memberapp.entity.CurvesCalendarDay).\n"
                  + " Expected:\n" + _infoCalendarDay + "\n"
                  + " Found:\n" + _existingCalendarDay);
        }
        final HashMap<String, TableInfo.Column> _columnsAccessToken = new HashMap<String, TableInfo.Column>(3);
        _columnsAccessToken.put("mb_no", new TableInfo.Column("mb_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessToken.put("access_token", new TableInfo.Column("access_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessToken.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccessToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccessToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccessToken = new TableInfo("access_token", _columnsAccessToken, _foreignKeysAccessToken, _indicesAccessToken);
        final TableInfo _existingAccessToken = TableInfo.read(_db, "access_token");
        if (! _infoAccessToken.equals(_existingAccessToken)) {
          return new RoomOpenHelper.ValidationResult(false, "access_token(com.zalrevia.jp.memberapp.entity.AccessToken).\n"
                  + " Expected:\n" + _infoAccessToken + "\n"
                  + " Found:\n" + _existingAccessToken);
        }
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(19);
        _columnsUserInfo.put("mb_no", new TableInfo.Column("mb_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("birth_ymd", new TableInfo.Column("birth_ymd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // nyukai_ymd, protein_score and cvcs_link_date are the only nullable user_info columns.
        // They are created without NOT NULL, and false here must keep matching that.
        _columnsUserInfo.put("nyukai_ymd", new TableInfo.Column("nyukai_ymd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("own_kgy_cd", new TableInfo.Column("own_kgy_cd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("sp_cd", new TableInfo.Column("sp_cd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("sp_nm", new TableInfo.Column("sp_nm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("mb_nm_kn", new TableInfo.Column("mb_nm_kn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("e_mail_adr", new TableInfo.Column("e_mail_adr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("jki_otdk_ymd", new TableInfo.Column("jki_otdk_ymd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("protein_score", new TableInfo.Column("protein_score", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("cvcs_link_date", new TableInfo.Column("cvcs_link_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("is_first", new TableInfo.Column("is_first", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("is_cancel", new TableInfo.Column("is_cancel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("is_init", new TableInfo.Column("is_init", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Default values are compared as the exact SQL text in the CREATE statement, so "''" here
        // must match DEFAULT '' in user_info. Changing one without the other fails validation.
        _columnsUserInfo.put("pen_name", new TableInfo.Column("pen_name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("risk_zisk_tksu", new TableInfo.Column("risk_zisk_tksu", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("icon_no", new TableInfo.Column("icon_no", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "user_info");
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.zalrevia.jp.memberapp.entity.CurvesMember).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsCalendarKeisoku = new HashMap<String, TableInfo.Column>(11);
        _columnsCalendarKeisoku.put("ym", new TableInfo.Column("ym", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("nyukai", new TableInfo.Column("nyukai", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("kmk02_Uesuto", new TableInfo.Column("kmk02_Uesuto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("kmk03_Onaka", new TableInfo.Column("kmk03_Onaka", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("kmk04_Hippu", new TableInfo.Column("kmk04_Hippu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("kmk05_Kenmawari", new TableInfo.Column("kmk05_Kenmawari", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("kmk07_Taiju", new TableInfo.Column("kmk07_Taiju", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("kmk08_Taishibou", new TableInfo.Column("kmk08_Taishibou", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("kmk09_Kokkakukin", new TableInfo.Column("kmk09_Kokkakukin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("kmk10_KaradaNenrei", new TableInfo.Column("kmk10_KaradaNenrei", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarKeisoku.put("upd_umd", new TableInfo.Column("upd_umd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendarKeisoku = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendarKeisoku = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalendarKeisoku = new TableInfo("calendar_keisoku", _columnsCalendarKeisoku, _foreignKeysCalendarKeisoku, _indicesCalendarKeisoku);
        final TableInfo _existingCalendarKeisoku = TableInfo.read(_db, "calendar_keisoku");
        if (! _infoCalendarKeisoku.equals(_existingCalendarKeisoku)) {
          return new RoomOpenHelper.ValidationResult(false, "calendar_keisoku(com.zalrevia.jp.memberapp.entity.CurvesCalendarKeisoku).\n"
                  + " Expected:\n" + _infoCalendarKeisoku + "\n"
                  + " Found:\n" + _existingCalendarKeisoku);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsNotificationInfo.put("mb_no", new TableInfo.Column("mb_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationInfo.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationInfo.put("send_date_time", new TableInfo.Column("send_date_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationInfo.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationInfo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationInfo.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationInfo.put("rich_text", new TableInfo.Column("rich_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationInfo = new TableInfo("notification_info", _columnsNotificationInfo, _foreignKeysNotificationInfo, _indicesNotificationInfo);
        final TableInfo _existingNotificationInfo = TableInfo.read(_db, "notification_info");
        if (! _infoNotificationInfo.equals(_existingNotificationInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_info(com.zalrevia.jp.memberapp.entity.MessageInfo).\n"
                  + " Expected:\n" + _infoNotificationInfo + "\n"
                  + " Found:\n" + _existingNotificationInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationUpdateDate = new HashMap<String, TableInfo.Column>(2);
        _columnsNotificationUpdateDate.put("mb_no", new TableInfo.Column("mb_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationUpdateDate.put("update_date", new TableInfo.Column("update_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationUpdateDate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationUpdateDate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationUpdateDate = new TableInfo("notification_update_date", _columnsNotificationUpdateDate, _foreignKeysNotificationUpdateDate, _indicesNotificationUpdateDate);
        final TableInfo _existingNotificationUpdateDate = TableInfo.read(_db, "notification_update_date");
        if (! _infoNotificationUpdateDate.equals(_existingNotificationUpdateDate)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_update_date(com.zalrevia.jp.memberapp.entity.MessageUpdateDate).\n"
                  + " Expected:\n" + _infoNotificationUpdateDate + "\n"
                  + " Found:\n" + _existingNotificationUpdateDate);
        }
        final HashMap<String, TableInfo.Column> _columnsProteinScore = new HashMap<String, TableInfo.Column>(17);
        _columnsProteinScore.put("mb_no", new TableInfo.Column("mb_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("ymd", new TableInfo.Column("ymd", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("name", new TableInfo.Column("name", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("classification", new TableInfo.Column("classification", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("image_resource_id", new TableInfo.Column("image_resource_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("image_resource", new TableInfo.Column("image_resource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("background_resource_id", new TableInfo.Column("background_resource_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("background_resource", new TableInfo.Column("background_resource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("message1", new TableInfo.Column("message1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("message2", new TableInfo.Column("message2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("message3", new TableInfo.Column("message3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("point", new TableInfo.Column("point", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("point_morning", new TableInfo.Column("point_morning", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("point_noon", new TableInfo.Column("point_noon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("point_night", new TableInfo.Column("point_night", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("point_total", new TableInfo.Column("point_total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScore.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProteinScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProteinScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProteinScore = new TableInfo("protein_score", _columnsProteinScore, _foreignKeysProteinScore, _indicesProteinScore);
        final TableInfo _existingProteinScore = TableInfo.read(_db, "protein_score");
        if (! _infoProteinScore.equals(_existingProteinScore)) {
          return new RoomOpenHelper.ValidationResult(false, "protein_score(com.zalrevia.jp.memberapp.entity.CurvesProteinScore).\n"
                  + " Expected:\n" + _infoProteinScore + "\n"
                  + " Found:\n" + _existingProteinScore);
        }
        final HashMap<String, TableInfo.Column> _columnsProteinScoreTotal = new HashMap<String, TableInfo.Column>(9);
        _columnsProteinScoreTotal.put("mb_no", new TableInfo.Column("mb_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScoreTotal.put("ymd", new TableInfo.Column("ymd", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScoreTotal.put("point_morning", new TableInfo.Column("point_morning", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScoreTotal.put("point_noon", new TableInfo.Column("point_noon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScoreTotal.put("point_night", new TableInfo.Column("point_night", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScoreTotal.put("point_total", new TableInfo.Column("point_total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These three defaults must stay the literal '1', quotes included, to match the DEFAULT
        // clauses in protein_score_total.
        _columnsProteinScoreTotal.put("tnpkst_mss_flg_morning", new TableInfo.Column("tnpkst_mss_flg_morning", "TEXT", true, 0, "'1'", TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScoreTotal.put("tnpkst_mss_flg_noon", new TableInfo.Column("tnpkst_mss_flg_noon", "TEXT", true, 0, "'1'", TableInfo.CREATED_FROM_ENTITY));
        _columnsProteinScoreTotal.put("tnpkst_mss_flg_night", new TableInfo.Column("tnpkst_mss_flg_night", "TEXT", true, 0, "'1'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProteinScoreTotal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProteinScoreTotal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProteinScoreTotal = new TableInfo("protein_score_total", _columnsProteinScoreTotal, _foreignKeysProteinScoreTotal, _indicesProteinScoreTotal);
        final TableInfo _existingProteinScoreTotal = TableInfo.read(_db, "protein_score_total");
        if (! _infoProteinScoreTotal.equals(_existingProteinScoreTotal)) {
          return new RoomOpenHelper.ValidationResult(false, "protein_score_total(com.zalrevia.jp.memberapp.entity.CurvesProteinScoreTotal).\n"
                  + " Expected:\n" + _infoProteinScoreTotal + "\n"
                  + " Found:\n" + _existingProteinScoreTotal);
        }
        final HashMap<String, TableInfo.Column> _columnsPainLevel = new HashMap<String, TableInfo.Column>(4);
        _columnsPainLevel.put("mb_no", new TableInfo.Column("mb_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPainLevel.put("ymd", new TableInfo.Column("ymd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPainLevel.put("before_level", new TableInfo.Column("before_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPainLevel.put("after_level", new TableInfo.Column("after_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPainLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPainLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPainLevel = new TableInfo("pain_level", _columnsPainLevel, _foreignKeysPainLevel, _indicesPainLevel);
        final TableInfo _existingPainLevel = TableInfo.read(_db, "pain_level");
        if (! _infoPainLevel.equals(_existingPainLevel)) {
          return new RoomOpenHelper.ValidationResult(false, "pain_level(com.zalrevia.jp.memberapp.entity.PainLevel).\n"
                  + " Expected:\n" + _infoPainLevel + "\n"
                  + " Found:\n" + _existingPainLevel);
        }
        // Reached only when all ten tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "467b2ac50d6d7df82b93f9ff8c08163c", "3576582608a5d256d8ac8d8f8313dc29");
    // The file name comes from the configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that tells observers when these tables change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table must appear in this list, or queries observing it are never told of changes.
    // Both maps are empty because there are no views or FTS shadow tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "calendar_month","calendar_day","access_token","user_info","calendar_keisoku","notification_info","notification_update_date","protein_score","protein_score_total","pain_level");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread unless main-thread queries were allowed, because
    // the deletes and VACUUM can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten deletes share one transaction, so either every table is emptied or, on failure,
      // none is. room_master_table is not touched, so the schema identity survives.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `calendar_month`");
      _db.execSQL("DELETE FROM `calendar_day`");
      _db.execSQL("DELETE FROM `access_token`");
      _db.execSQL("DELETE FROM `user_info`");
      _db.execSQL("DELETE FROM `calendar_keisoku`");
      _db.execSQL("DELETE FROM `notification_info`");
      _db.execSQL("DELETE FROM `notification_update_date`");
      _db.execSQL("DELETE FROM `protein_score`");
      _db.execSQL("DELETE FROM `protein_score_total`");
      _db.execSQL("DELETE FROM `pain_level`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends, so the deleted rows are also
      // removed from the WAL and the file shrinks. They run even when a delete threw, because they
      // sit in the finally block.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held an outer transaction,
      // endTransaction above only closes the nested one, so VACUUM is skipped rather than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO to the type converter classes it needs, so Room can check at build time that
  // those converters were supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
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

  // An empty set means none of the auto-migrations below needs a spec instance.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The steps run in sequence from 2 to 8. None starts at 1, so a version 1 database has no path
  // in this list.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Order follows version order. Every new schema version needs one more step appended here, and
    // the version passed to Delegate must be raised with it.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new CurvesDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new CurvesDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new CurvesDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new CurvesDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new CurvesDatabase_AutoMigration_6_7_Impl());
    _autoMigrations.add(new CurvesDatabase_AutoMigration_7_8_Impl());
    return _autoMigrations;
  }

  @Override
  public CurvesCalendarMonthDao curvesCalendarMonthDao() {
    // Double-checked locking: the fast path needs no lock once the DAO exists, and the check
    // inside the lock makes sure only one instance is ever created, even when threads race.
    if (_curvesCalendarMonthDao != null) {
      return _curvesCalendarMonthDao;
    } else {
      synchronized(this) {
        if(_curvesCalendarMonthDao == null) {
          _curvesCalendarMonthDao = new CurvesCalendarMonthDao_Impl(this);
        }
        return _curvesCalendarMonthDao;
      }
    }
  }

  @Override
  public CurvesCalendarDayDao curvesCalendarDayDao() {
    // Same lazy, once-only creation as curvesCalendarMonthDao.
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

  @Override
  public AccessTokenDao accessTokenDao() {
    // Same lazy, once-only creation as curvesCalendarMonthDao.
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

  @Override
  public CurvesMemberDao curvesMemberDao() {
    // Same lazy, once-only creation as curvesCalendarMonthDao.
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

  @Override
  public CurvesCalendarKeisokuDao curvesCalendarKeisokuDao() {
    // Same lazy, once-only creation as curvesCalendarMonthDao.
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

  @Override
  public MessageInfoDao messageInfoDao() {
    // Same lazy, once-only creation as curvesCalendarMonthDao.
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

  @Override
  public MessageUpdateDateDao messageUpdateDateDao() {
    // Same lazy, once-only creation as curvesCalendarMonthDao.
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

  @Override
  public CurvesProteinScoreDao curvesProteinScoreDao() {
    // Same lazy, once-only creation as curvesCalendarMonthDao.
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

  @Override
  public CurvesProteinScoreTotalDao curvesProteinScoreTotalDao() {
    // Same lazy, once-only creation as curvesCalendarMonthDao.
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

  @Override
  public PainLevelDao painLevelDao() {
    // Same lazy, once-only creation as curvesCalendarMonthDao.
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
