/*
 * Room runs this when moving a version 10 database to version 11. IF NOT EXISTS leaves an index of
 * that name untouched if one is already present.
 */
package com.zalrevia.jp.memberapp.entity;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds the unique index on curves_calendar_day.ymd.
 */
class CurvesDatabase_AutoMigration_10_11_Impl extends Migration {
  public CurvesDatabase_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `pk_curves_calendar_day` ON `curves_calendar_day` (`ymd`)");
  }
}
