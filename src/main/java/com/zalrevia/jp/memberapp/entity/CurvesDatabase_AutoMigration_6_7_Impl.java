/*
 * Moves the database from version 6 to 7 by adding three NOT NULL text columns to
 * protein_score_total. SQLite needs a default for such columns, and every existing row receives
 * '1' in each.
 */
package com.zalrevia.jp.memberapp.entity;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CurvesDatabase_AutoMigration_6_7_Impl extends Migration {
  public CurvesDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `protein_score_total` ADD COLUMN `tnpkst_mss_flg_morning` TEXT NOT NULL DEFAULT '1'");
    db.execSQL("ALTER TABLE `protein_score_total` ADD COLUMN `tnpkst_mss_flg_noon` TEXT NOT NULL DEFAULT '1'");
    db.execSQL("ALTER TABLE `protein_score_total` ADD COLUMN `tnpkst_mss_flg_night` TEXT NOT NULL DEFAULT '1'");
  }
}
