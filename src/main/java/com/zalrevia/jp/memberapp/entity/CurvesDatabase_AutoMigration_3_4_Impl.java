/*
 * Moves the database from version 3 to 4 by creating calendar_keisoku, message_info, protein_score
 * and protein_score_total, without touching existing tables or rows. Because of IF NOT EXISTS, any
 * of these tables that is already present is left as it is.
 */
package com.zalrevia.jp.memberapp.entity;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CurvesDatabase_AutoMigration_3_4_Impl extends Migration {
  public CurvesDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // ym alone is the primary key, so the table holds one row per ym. Every column is NOT NULL, so
    // each insert must supply all eleven values.
    db.execSQL("CREATE TABLE IF NOT EXISTS `calendar_keisoku` (`ym` TEXT NOT NULL, `nyukai` TEXT NOT NULL, `kmk02_Uesuto` TEXT NOT NULL, `kmk03_Onaka` TEXT NOT NULL, `kmk04_Hippu` TEXT NOT NULL, `kmk05_Kenmawari` TEXT NOT NULL, `kmk07_Taiju` TEXT NOT NULL, `kmk08_Taishibou` TEXT NOT NULL, `kmk09_Kokkakukin` TEXT NOT NULL, `kmk10_KaradaNenrei` TEXT NOT NULL, `upd_umd` TEXT NOT NULL, PRIMARY KEY(`ym`))");
    // The key spans send_date_time, title and text, so two rows collide only when all three match.
    db.execSQL("CREATE TABLE IF NOT EXISTS `message_info` (`send_date_time` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`send_date_time`, `title`, `text`))");
    // A key of mb_no, ymd and name allows many named rows per mb_no and ymd, while
    // protein_score_total below keeps one row per mb_no and ymd.
    db.execSQL("CREATE TABLE IF NOT EXISTS `protein_score` (`mb_no` TEXT NOT NULL, `ymd` TEXT NOT NULL, `name` TEXT NOT NULL, `classification` TEXT NOT NULL, `image_resource_id` INTEGER NOT NULL, `image_resource` TEXT NOT NULL, `background_resource_id` INTEGER NOT NULL, `background_resource` TEXT NOT NULL, `message1` TEXT NOT NULL, `message2` TEXT NOT NULL, `message3` TEXT NOT NULL, `point` REAL NOT NULL, `point_morning` REAL NOT NULL, `point_noon` REAL NOT NULL, `point_night` REAL NOT NULL, `point_total` REAL NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`mb_no`, `ymd`, `name`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `protein_score_total` (`mb_no` TEXT NOT NULL, `ymd` TEXT NOT NULL, `point_morning` REAL NOT NULL, `point_noon` REAL NOT NULL, `point_night` REAL NOT NULL, `point_total` REAL NOT NULL, PRIMARY KEY(`mb_no`, `ymd`))");
  }
}
