/*
 * Moves the database from version 2 to 3 by rebuilding user_info. It creates a new table with the
 * version 3 constraints, copies every row across, drops the old table and renames the new one. The
 * order matters: the copy must finish before the drop, and the rename must come last so the name
 * is free.
 */
package com.zalrevia.jp.memberapp.entity;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class CurvesDatabase_AutoMigration_2_3_Impl extends Migration {
  public CurvesDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_user_info` (`mb_no` TEXT NOT NULL, `birth_ymd` TEXT NOT NULL, `nyukai_ymd` TEXT, `own_kgy_cd` TEXT NOT NULL, `sp_cd` TEXT NOT NULL, `sp_nm` TEXT NOT NULL, `role` TEXT NOT NULL, `mb_nm_kn` TEXT NOT NULL, `e_mail_adr` TEXT NOT NULL, `jki_otdk_ymd` TEXT NOT NULL, `protein_score` TEXT, `cvcs_link_date` TEXT, `is_first` INTEGER NOT NULL, `is_cancel` INTEGER NOT NULL, `is_init` INTEGER NOT NULL, `create_date` INTEGER NOT NULL, PRIMARY KEY(`mb_no`))");
    // The copy fails, and the migration with it, if any old row holds NULL in a column marked NOT
    // NULL above.
    db.execSQL("INSERT INTO `_new_user_info` (`mb_no`,`birth_ymd`,`nyukai_ymd`,`own_kgy_cd`,`sp_cd`,`sp_nm`,`role`,`mb_nm_kn`,`e_mail_adr`,`jki_otdk_ymd`,`protein_score`,`cvcs_link_date`,`is_first`,`is_cancel`,`is_init`,`create_date`) SELECT `mb_no`,`birth_ymd`,`nyukai_ymd`,`own_kgy_cd`,`sp_cd`,`sp_nm`,`role`,`mb_nm_kn`,`e_mail_adr`,`jki_otdk_ymd`,`protein_score`,`cvcs_link_date`,`is_first`,`is_cancel`,`is_init`,`create_date` FROM `user_info`");
    db.execSQL("DROP TABLE `user_info`");
    db.execSQL("ALTER TABLE `_new_user_info` RENAME TO `user_info`");
  }
}
