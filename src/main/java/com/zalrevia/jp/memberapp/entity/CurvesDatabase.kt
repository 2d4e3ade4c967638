/*
 * Declares the Room database at schema version 11 over the member, token, calendar, pain level,
 * message and protein score tables, and hands out one shared instance. Callers get it through
 * getInstance, then reach each table through its DAO accessor. Upgrades from version 1 run through
 * a chain of generated auto-migrations, and the builder falls back to recreating the database when
 * no path fits.
 */
package com.zalrevia.jp.memberapp.entity

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec

/**
 * カーブスアプリDatabaseクラス
 */
@Database(
    entities = [CurvesMember::class, AccessToken::class, CurvesCalendarDay::class,
                CurvesCalendarMonth::class, PainLevel::class, MessageUpdateDate::class,
                MessageInfo::class, CurvesCalendarKeisoku::class,
                CurvesProteinScore::class, CurvesProteinScoreTotal::class,
                ], version = 11, exportSchema = true, autoMigrations = [AutoMigration(from = 1, to = 2),
            AutoMigration(from = 2, to = 3), AutoMigration(from = 3, to = 4), AutoMigration(from = 4, to = 5),
            AutoMigration(from = 5, to = 6), AutoMigration(from = 6, to = 7), AutoMigration(from = 7, to = 8),
            AutoMigration(from = 8, to = 9),
            AutoMigration(from = 9, to = 10,spec = CurvesDatabase.AutoMigration::class),
            AutoMigration(from = 10, to = 11)])
abstract class CurvesDatabase : RoomDatabase() {
    abstract fun curvesMemberDao(): CurvesMemberDao
    abstract fun accessTokenDao(): AccessTokenDao
    abstract fun curvesCalendarDayDao(): CurvesCalendarDayDao
    abstract fun curvesCalendarMonthDao(): CurvesCalendarMonthDao
    abstract fun painLevelDao(): PainLevelDao
    abstract fun messageUpdateDateDao(): MessageUpdateDateDao
    abstract fun messageInfoDao(): MessageInfoDao
    abstract fun curvesCalendarKeisokuDao(): CurvesCalendarKeisokuDao
    abstract fun curvesProteinScoreDao(): CurvesProteinScoreDao
    abstract fun curvesProteinScoreTotalDao(): CurvesProteinScoreTotalDao

    /**
     * Spec for the 9 to 10 step; it declares no renames or deletions, so Room generates that step
     * from the schema difference alone.
     */
    class AutoMigration : AutoMigrationSpec

    companion object {

        // Singleton prevents multiple instances of database opening at the same time.
        @Volatile
        private var INSTANCE: CurvesDatabase? = null

        private const val DB_NAME : String = "curves"

        fun getInstance(appContext: Context): CurvesDatabase {
            // Double-checked locking: once the instance is built, the volatile read skips the
            // lock, and the second null check inside synchronized keeps two racing threads from
            // each building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: with(Room.databaseBuilder(
                    appContext,
                    CurvesDatabase::class.java,
                    DB_NAME
                )){
                    // When no migration path reaches version 11, Room drops and recreates every
                    // table, losing stored rows, instead of throwing.
                    fallbackToDestructiveMigration()
                    build()
                }.also { INSTANCE = it }
            }
        }
    }
}
