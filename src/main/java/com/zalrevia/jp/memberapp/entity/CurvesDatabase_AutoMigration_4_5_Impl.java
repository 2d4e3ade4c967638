/*
 * Moves the database from version 4 to 5 by dropping message_info with all its rows and adding
 * notification_info and notification_update_date.
 */
package com.zalrevia.jp.memberapp.entity;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CurvesDatabase_AutoMigration_4_5_Impl extends Migration {
  public CurvesDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // There is no IF EXISTS, so this throws when message_info does not exist.
    db.execSQL("DROP TABLE `message_info`");
    db.execSQL("CREATE TABLE IF NOT EXISTS `notification_info` (`mb_no` TEXT NOT NULL, `message_id` TEXT NOT NULL, `send_date_time` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `rich_text` TEXT NOT NULL, PRIMARY KEY(`mb_no`, `message_id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `notification_update_date` (`mb_no` TEXT NOT NULL, `update_date` TEXT NOT NULL, PRIMARY KEY(`mb_no`))");
  }
}
