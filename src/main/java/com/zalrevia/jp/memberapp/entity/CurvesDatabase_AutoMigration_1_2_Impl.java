package com.zalrevia.jp.memberapp.entity;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds the nullable cvcs_link_date column to user_info; existing rows read NULL there.
 */
class CurvesDatabase_AutoMigration_1_2_Impl extends Migration {
  public CurvesDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `user_info` ADD COLUMN `cvcs_link_date` TEXT");
  }
}
