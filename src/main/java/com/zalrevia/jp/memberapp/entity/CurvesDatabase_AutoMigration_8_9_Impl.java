/*
 * Rebuilds the table in four steps: create a replacement with the new primary key, copy every row,
 * drop the old table, and rename the replacement into its place.
 */
package com.zalrevia.jp.memberapp.entity;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Keys notification_info by message_id alone. Where two members hold the same message_id, one
 * row stays.
 */
class CurvesDatabase_AutoMigration_8_9_Impl extends Migration {
  public CurvesDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_notification_info` (`mb_no` TEXT NOT NULL, `message_id` TEXT NOT NULL, `send_date_time` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `rich_text` TEXT NOT NULL, PRIMARY KEY(`message_id`))");
    // OR REPLACE makes a later row with an already-copied message_id overwrite the earlier one.
    // The SELECT has no ORDER BY, so which duplicate survives is not fixed.
    db.execSQL("INSERT OR REPLACE INTO `_new_notification_info` (`mb_no`,`message_id`,`send_date_time`,`is_read`,`title`,`body`,`rich_text`) SELECT `mb_no`,`message_id`,`send_date_time`,`is_read`,`title`,`body`,`rich_text` FROM `notification_info`");
    db.execSQL("DROP TABLE `notification_info`");
    db.execSQL("ALTER TABLE `_new_notification_info` RENAME TO `notification_info`");
  }
}
