/*
 * Room applies this when opening a version 9 database as version 10. Each table is rebuilt with
 * the same four steps: create a _new_ table with the target schema, copy rows across with INSERT
 * ... SELECT while mapping old column names onto new ones by position, drop the old table, and
 * rename the new one. Primary keys are declared afresh in each create. All tables are rebuilt
 * before the spec's onPostMigrate is called, so that hook sees only the final schema. Any failing
 * statement throws and stops the migration at that point.
 */
package com.zalrevia.jp.memberapp.entity;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Renames every table and the columns that changed name, copying the rows, and drops the column
 * defaults. The 9 to 10 spec runs after the copy.
 */
class CurvesDatabase_AutoMigration_9_10_Impl extends Migration {
  /**
   * Spec object supplied by CurvesDatabase; it is called only once, at the end of migrate.
   */
  private final AutoMigrationSpec callback = new CurvesDatabase.AutoMigration();

  /**
   * Declares the start and end versions Room matches against the stored database version.
   */
  public CurvesDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Columns pair up by position in the two lists; for example, tenpo_raiten_kaisu fills
    // tenpoRaitenKaisu. Every target column is NOT NULL, so a NULL in any source column makes this
    // INSERT fail.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_curves_calendar_month` (`ym` TEXT NOT NULL, `tenpoRaitenKaisu` INTEGER NOT NULL, `ouchiRaitenKaisu` INTEGER NOT NULL, `tenpoRaitenRuikei` INTEGER NOT NULL, `ouchiRaitenRuikei` INTEGER NOT NULL, `undoMokuhyoKaisu` INTEGER NOT NULL, `keisokuStart` TEXT NOT NULL, `keisokuEnd` TEXT NOT NULL, PRIMARY KEY(`ym`))");
    db.execSQL("INSERT INTO `_new_curves_calendar_month` (`ym`,`tenpoRaitenKaisu`,`ouchiRaitenKaisu`,`tenpoRaitenRuikei`,`ouchiRaitenRuikei`,`undoMokuhyoKaisu`,`keisokuStart`,`keisokuEnd`) SELECT `ym`,`tenpo_raiten_kaisu`,`ouchi_raiten_kaisu`,`tenpo_raiten_ruikei`,`ouchi_raiten_ruikei`,`undo_mokuhyo_kaisu`,`keisoku_start`,`keisoku_end` FROM `calendar_month`");
    db.execSQL("DROP TABLE `calendar_month`");
    db.execSQL("ALTER TABLE `_new_curves_calendar_month` RENAME TO `curves_calendar_month`");
    // The day table keeps ymd as its primary key. undo_yotei, shop_raiten and the other flag
    // columns land in their is-prefixed counterparts, while cups and memo keep their names.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_curves_calendar_day` (`ymd` TEXT NOT NULL, `isUndoYotei` INTEGER NOT NULL, `isShopRaitenYotei` INTEGER NOT NULL, `isOuchiRaitenYotei` INTEGER NOT NULL, `isShopRaiten` INTEGER NOT NULL, `isOuchiRaiten` INTEGER NOT NULL, `isProtein` INTEGER NOT NULL, `cups` INTEGER NOT NULL, `memo` TEXT NOT NULL, PRIMARY KEY(`ymd`))");
    db.execSQL("INSERT INTO `_new_curves_calendar_day` (`ymd`,`isUndoYotei`,`isShopRaitenYotei`,`isOuchiRaitenYotei`,`isShopRaiten`,`isOuchiRaiten`,`isProtein`,`cups`,`memo`) SELECT `ymd`,`undo_yotei`,`shop_raiten_yotei`,`ouchi_raiten_yotei`,`shop_raiten`,`ouchi_raiten`,`protein`,`cups`,`memo` FROM `calendar_day`");
    db.execSQL("DROP TABLE `calendar_day`");
    db.execSQL("ALTER TABLE `_new_curves_calendar_day` RENAME TO `curves_calendar_day`");
    // mb_no becomes memberNo, and memberNo stays the key, so each member has at most one token
    // row.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_AccessToken` (`memberNo` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `createDate` INTEGER NOT NULL, PRIMARY KEY(`memberNo`))");
    db.execSQL("INSERT INTO `_new_AccessToken` (`memberNo`,`accessToken`,`createDate`) SELECT `mb_no`,`access_token`,`create_date` FROM `access_token`");
    db.execSQL("DROP TABLE `access_token`");
    db.execSQL("ALTER TABLE `_new_AccessToken` RENAME TO `AccessToken`");
    // The member table takes the most renames, for example own_kgy_cd to owner_company_code, sp_cd
    // to store_code, jki_otdk_ymd to protein_ymd and risk_zisk_tksu to enrollment_period. Only
    // nyukai_ymd, protein_score and cvcs_link_date stay nullable; cvcs_link_date is the column
    // added in the 1 to 2 step. Any other column holding NULL aborts the copy.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_CurvesMember` (`member_no` TEXT NOT NULL, `birth_ymd` TEXT NOT NULL, `nyukai_ymd` TEXT, `owner_company_code` TEXT NOT NULL, `store_code` TEXT NOT NULL, `store_name` TEXT NOT NULL, `role` TEXT NOT NULL, `member_name_kana` TEXT NOT NULL, `e_mail_address` TEXT NOT NULL, `protein_ymd` TEXT NOT NULL, `protein_score` TEXT, `cvcs_link_date` TEXT, `is_first` INTEGER NOT NULL, `is_cancel` INTEGER NOT NULL, `is_init` INTEGER NOT NULL, `create_date` INTEGER NOT NULL, `penName` TEXT NOT NULL, `enrollment_period` INTEGER NOT NULL, `icon_no` INTEGER NOT NULL, PRIMARY KEY(`member_no`))");
    db.execSQL("INSERT INTO `_new_CurvesMember` (`member_no`,`birth_ymd`,`nyukai_ymd`,`owner_company_code`,`store_code`,`store_name`,`role`,`member_name_kana`,`e_mail_address`,`protein_ymd`,`protein_score`,`cvcs_link_date`,`is_first`,`is_cancel`,`is_init`,`create_date`,`penName`,`enrollment_period`,`icon_no`) SELECT `mb_no`,`birth_ymd`,`nyukai_ymd`,`own_kgy_cd`,`sp_cd`,`sp_nm`,`role`,`mb_nm_kn`,`e_mail_adr`,`jki_otdk_ymd`,`protein_score`,`cvcs_link_date`,`is_first`,`is_cancel`,`is_init`,`create_date`,`pen_name`,`risk_zisk_tksu`,`icon_no` FROM `user_info`");
    db.execSQL("DROP TABLE `user_info`");
    db.execSQL("ALTER TABLE `_new_CurvesMember` RENAME TO `CurvesMember`");
    // Each measurement column loses its underscore, for example kmk02_Uesuto becomes kmk02Uesuto,
    // and upd_umd becomes updateYmd.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_curves_calendar_keisoku` (`ym` TEXT NOT NULL, `nyukai` TEXT NOT NULL, `kmk02Uesuto` TEXT NOT NULL, `kmk03Onaka` TEXT NOT NULL, `kmk04Hippu` TEXT NOT NULL, `kmk05Kenmawari` TEXT NOT NULL, `kmk07Taiju` TEXT NOT NULL, `kmk08Taishibou` TEXT NOT NULL, `kmk09Kokkakukin` TEXT NOT NULL, `kmk10KaradaNenrei` TEXT NOT NULL, `updateYmd` TEXT NOT NULL, PRIMARY KEY(`ym`))");
    db.execSQL("INSERT INTO `_new_curves_calendar_keisoku` (`ym`,`nyukai`,`kmk02Uesuto`,`kmk03Onaka`,`kmk04Hippu`,`kmk05Kenmawari`,`kmk07Taiju`,`kmk08Taishibou`,`kmk09Kokkakukin`,`kmk10KaradaNenrei`,`updateYmd`) SELECT `ym`,`nyukai`,`kmk02_Uesuto`,`kmk03_Onaka`,`kmk04_Hippu`,`kmk05_Kenmawari`,`kmk07_Taiju`,`kmk08_Taishibou`,`kmk09_Kokkakukin`,`kmk10_KaradaNenrei`,`upd_umd` FROM `calendar_keisoku`");
    db.execSQL("DROP TABLE `calendar_keisoku`");
    db.execSQL("ALTER TABLE `_new_curves_calendar_keisoku` RENAME TO `curves_calendar_keisoku`");
    // The source table has been keyed by message_id since the 8 to 9 step. The new table is also
    // keyed by messageId, so a plain INSERT cannot hit a duplicate key here.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_MessageInfo` (`memberNo` TEXT NOT NULL, `messageId` TEXT NOT NULL, `sendDateTime` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `richText` TEXT NOT NULL, PRIMARY KEY(`messageId`))");
    db.execSQL("INSERT INTO `_new_MessageInfo` (`memberNo`,`messageId`,`sendDateTime`,`isRead`,`title`,`body`,`richText`) SELECT `mb_no`,`message_id`,`send_date_time`,`is_read`,`title`,`body`,`rich_text` FROM `notification_info`");
    db.execSQL("DROP TABLE `notification_info`");
    db.execSQL("ALTER TABLE `_new_MessageInfo` RENAME TO `MessageInfo`");
    // Holds one row per member: mb_no and update_date become memberno and updatedate.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_tb_messageupdatedate` (`memberno` TEXT NOT NULL, `updatedate` TEXT NOT NULL, PRIMARY KEY(`memberno`))");
    db.execSQL("INSERT INTO `_new_tb_messageupdatedate` (`memberno`,`updatedate`) SELECT `mb_no`,`update_date` FROM `notification_update_date`");
    db.execSQL("DROP TABLE `notification_update_date`");
    db.execSQL("ALTER TABLE `_new_tb_messageupdatedate` RENAME TO `tb_messageupdatedate`");
    // The key is the triple memberNo, ymd and name. The REAL point columns and INTEGER resource
    // ids copy over unchanged apart from their names.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_curves_protein_score` (`memberNo` TEXT NOT NULL, `ymd` TEXT NOT NULL, `name` TEXT NOT NULL, `classification` TEXT NOT NULL, `imageResourceId` INTEGER NOT NULL, `imageResource` TEXT NOT NULL, `backgroundResourceId` INTEGER NOT NULL, `backgroundResource` TEXT NOT NULL, `message1` TEXT NOT NULL, `message2` TEXT NOT NULL, `message3` TEXT NOT NULL, `point` REAL NOT NULL, `pointMorning` REAL NOT NULL, `pointNoon` REAL NOT NULL, `pointNight` REAL NOT NULL, `pointTotal` REAL NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`memberNo`, `ymd`, `name`))");
    db.execSQL("INSERT INTO `_new_curves_protein_score` (`memberNo`,`ymd`,`name`,`classification`,`imageResourceId`,`imageResource`,`backgroundResourceId`,`backgroundResource`,`message1`,`message2`,`message3`,`point`,`pointMorning`,`pointNoon`,`pointNight`,`pointTotal`,`sort`) SELECT `mb_no`,`ymd`,`name`,`classification`,`image_resource_id`,`image_resource`,`background_resource_id`,`background_resource`,`message1`,`message2`,`message3`,`point`,`point_morning`,`point_noon`,`point_night`,`point_total`,`sort` FROM `protein_score`");
    db.execSQL("DROP TABLE `protein_score`");
    db.execSQL("ALTER TABLE `_new_curves_protein_score` RENAME TO `curves_protein_score`");
    // The three tnpkst_mss_flg columns become ingestedMorning, ingestedNoon and ingestedNight,
    // still stored as TEXT.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_curves_protein_score_total` (`memberNo` TEXT NOT NULL, `ymd` TEXT NOT NULL, `pointMorning` REAL NOT NULL, `pointNoon` REAL NOT NULL, `pointNight` REAL NOT NULL, `pointTotal` REAL NOT NULL, `ingestedMorning` TEXT NOT NULL, `ingestedNoon` TEXT NOT NULL, `ingestedNight` TEXT NOT NULL, PRIMARY KEY(`memberNo`, `ymd`))");
    db.execSQL("INSERT INTO `_new_curves_protein_score_total` (`memberNo`,`ymd`,`pointMorning`,`pointNoon`,`pointNight`,`pointTotal`,`ingestedMorning`,`ingestedNoon`,`ingestedNight`) SELECT `mb_no`,`ymd`,`point_morning`,`point_noon`,`point_night`,`point_total`,`tnpkst_mss_flg_morning`,`tnpkst_mss_flg_noon`,`tnpkst_mss_flg_night` FROM `protein_score_total`");
    db.execSQL("DROP TABLE `protein_score_total`");
    db.execSQL("ALTER TABLE `_new_curves_protein_score_total` RENAME TO `curves_protein_score_total`");
    // The new key is member_no alone. A plain INSERT therefore throws a constraint error if
    // pain_level holds two rows with the same mb_no, and the migration stops.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_tb_painlevel` (`member_no` TEXT NOT NULL, `ymd` TEXT NOT NULL, `before_level` INTEGER NOT NULL, `after_level` INTEGER NOT NULL, PRIMARY KEY(`member_no`))");
    db.execSQL("INSERT INTO `_new_tb_painlevel` (`member_no`,`ymd`,`before_level`,`after_level`) SELECT `mb_no`,`ymd`,`before_level`,`after_level` FROM `pain_level`");
    db.execSQL("DROP TABLE `pain_level`");
    db.execSQL("ALTER TABLE `_new_tb_painlevel` RENAME TO `tb_painlevel`");
    // Called last, after all eight tables exist under their new names.
    callback.onPostMigrate(db);
  }
}
