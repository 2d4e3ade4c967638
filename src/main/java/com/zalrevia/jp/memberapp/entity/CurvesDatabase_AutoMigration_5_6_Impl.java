/*
 * Moves the database from version 5 to 6 by adding pain_level. Its key is mb_no alone, so it holds
 * one row per mb_no.
 */
package com.zalrevia.jp.memberapp.entity;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CurvesDatabase_AutoMigration_5_6_Impl extends Migration {
  public CurvesDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `pain_level` (`mb_no` TEXT NOT NULL, `ymd` TEXT NOT NULL, `before_level` INTEGER NOT NULL, `after_level` INTEGER NOT NULL, PRIMARY KEY(`mb_no`))");
  }
}
