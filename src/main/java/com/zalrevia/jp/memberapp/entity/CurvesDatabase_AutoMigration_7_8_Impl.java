/*
 * Moves the database from version 7 to 8 by adding pen_name, risk_zisk_tksu and icon_no to
 * user_info. Existing rows get the defaults shown, 0 for risk_zisk_tksu and 1 for icon_no, so NOT
 * NULL holds.
 */
package com.zalrevia.jp.memberapp.entity;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CurvesDatabase_AutoMigration_7_8_Impl extends Migration {
  public CurvesDatabase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `user_info` ADD COLUMN `pen_name` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `user_info` ADD COLUMN `risk_zisk_tksu` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `user_info` ADD COLUMN `icon_no` INTEGER NOT NULL DEFAULT 1");
  }
}
