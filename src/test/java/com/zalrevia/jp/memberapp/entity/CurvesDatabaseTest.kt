/*
 * Checks the Room database that CurvesDatabase.getInstance returns, one DAO path per test. Each
 * block runs on a new single-thread executor, and the rows read back are compared with entity data
 * classes. Before and after every test the singleton is closed, its INSTANCE field is cleared by
 * reflection and the file named curves is deleted, so each test opens an empty database at schema
 * version 11. The last test builds a version 8 file by hand from version 1 tables plus the
 * generated auto-migrations up to 8. It then lets getInstance open that file and checks that each
 * table's rows survive.
 */
package com.zalrevia.jp.memberapp.entity

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/** The database as the app opens it (CurvesDatabase.getInstance), one test per storage path. */
@RunWith(RobolectricTestRunner::class)
class CurvesDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Because this is a getter, the first use after freshInstall clears INSTANCE opens a new
     * database.
     */
    private val db get() = CurvesDatabase.getInstance(context)

    /** Room refuses queries on the main thread, where Robolectric runs the test; the app queries from IO. */
    private fun <T> io(block: CurvesDatabase.() -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try {
            // get blocks until the block finishes. An exception thrown inside reaches the caller
            // wrapped in ExecutionException, which the duplicate-month test checks.
            return executor.submit(Callable { db.block() }).get()
        } finally {
            // shutdown sits in finally, so each call's thread ends even when get throws.
            executor.shutdown()
        }
    }

    /**
     * Every argument except memberNo, penName and storeName is fixed, so two built members are
     * equal only when those three match.
     */
    private fun member(memberNo: String, penName: String, storeName: String = "Shop") =
        CurvesMember(memberNo, "19700101", "20200101", "C1", "S1", storeName, "01", "KANA", "a@b.example",
            "20240105", "5", "", true, false, false, 1L, penName, 14, 2)

    /**
     * Every message belongs to M1 and has the same body; only the id, the sent time and the read
     * flag vary.
     */
    private fun message(id: String, sent: String, isRead: Boolean = false) =
        MessageInfo("M1", id, sent, isRead, "title $id", "body", "")

    /** getInstance keeps one database for the process; other test classes may have left it open. */
    @Before
    @After
    fun freshInstall() {
        // The open handle is closed before the field is cleared and the file deleted. Without
        // clearing INSTANCE, the next getInstance would hand back the closed database.
        db.close()
        CurvesDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        context.deleteDatabase("curves")
    }

    @Test
    fun loginStoresMemberAndTokenOnAFreshInstall() {
        // Both tables are emptied first, as on a fresh install. One member and one token are then
        // written and read back in the same executor call.
        val token = io {
            accessTokenDao().deleteAll()
            curvesMemberDao().deleteAll()
            curvesMemberDao().insertAll(member("M1", "pen"))
            accessTokenDao().insertAll(AccessToken("M1", "tok", 1L))
            accessTokenDao().findByMemberNo("M1")
        }
        assertEquals(listOf(AccessToken("M1", "tok", 1L)), token)
        assertEquals(listOf(member("M1", "pen")), io { curvesMemberDao().findByMemberNo("M1") })
        // This pins the schema version at 11, and the migration test ends on the same check.
        assertEquals(11, io { openHelper.readableDatabase.version })
    }

    @Test
    fun getUserRefreshReplacesTheStoredMember() {
        io { curvesMemberDao().insertAll(member("M1", "pen")) }
        // A second insert with the same member number replaces the row, so getAll holds one member
        // carrying the new store name.
        io { curvesMemberDao().insertAll(member("M1", "pen", storeName = "Moved")) }
        assertEquals(listOf(member("M1", "pen", storeName = "Moved")), io { curvesMemberDao().getAll() })
    }

    @Test
    fun penNameChangeUpdatesTheFirstMember() {
        io { curvesMemberDao().insertAll(member("M1", "old")) }
        // The row read back is changed in place and passed to update, which finds the stored row
        // by its key.
        io { curvesMemberDao().getAll().first().also { it.penName = "new"; it.iconNo = 5; curvesMemberDao().update(it) } }
        val stored = io { curvesMemberDao().findByMemberNo("M1") }.single()
        assertEquals("new" to 5, stored.penName to stored.iconNo)
    }

    @Test
    fun calendarFetchMergesIntoTheStoredDaysAndMonthsOnEveryRun() {
        fun fetch(res: PostCalendarRes) = io {
            // The holder starts from every stored day and month, keyed by ymd and ym, so
            // convertToCalendar merges the response into them rather than starting empty. The
            // third map starts empty.
            val holder = CurvesCalendarHolder(
                curvesCalendarDayDao().getAll().associateBy { it.ymd }.toMutableMap(),
                curvesCalendarMonthDao().getAll().associateBy { it.ym }.toMutableMap(),
                mutableMapOf())
            val cal = convertToCalendar(res, holder)
            cal.monthes.values.forEach { curvesCalendarMonthDao().insertAll(it) }
            cal.days.values.forEach { curvesCalendarDayDao().insertAll(it) }
        }
        fun res(exercise: List<CalendarExerciseDay> = emptyList(), visits: List<CalendarRaitenRireki> = emptyList(),
                goals: List<CalendarMokuhyoKaisu> = emptyList()) =
            PostCalendarRes(exercise, emptyList(), emptyList(), visits, emptyList(), emptyList(), emptyList(),
                emptyList(), emptyList(), goals, null, emptyList())
        // The first fetch marks 20240110 isUndoYotei with a goal of 8. The second adds a visit on
        // the same day and a goal of 9, so the merged day keeps both flags and the month ends at
        // 9.
        fetch(res(exercise = listOf(CalendarExerciseDay("20240110")), goals = listOf(CalendarMokuhyoKaisu("202401", "8"))))
        fetch(res(visits = listOf(CalendarRaitenRireki("20240110")), goals = listOf(CalendarMokuhyoKaisu("202401", "9"))))
        assertEquals(listOf(CurvesCalendarDay("20240110", isUndoYotei = true, isShopRaiten = true)), io { curvesCalendarDayDao().getAll() })
        assertEquals(listOf(CurvesCalendarMonth("202401", undoMokuhyoKaisu = 9)), io { curvesCalendarMonthDao().getAll() })
    }

    @Test
    fun reportAndHistoryUpdateTheDayAndDeleteRemovesIt() {
        fun report(update: CurvesCalendarDay.() -> Unit) = io {
            // A report reads the day or creates it, changes it, and writes it back, so fields it
            // does not touch survive; the second report shows this.
            val day = curvesCalendarDayDao().get("20240110") ?: CurvesCalendarDay("20240110")
            day.update()
            curvesCalendarDayDao().insertAll(day)
        }
        report { isProtein = true; cups = 1; memo = "m" }
        report { isShopRaiten = true }
        assertEquals(CurvesCalendarDay("20240110", isShopRaiten = true, isProtein = true, cups = 1, memo = "m"),
            io { curvesCalendarDayDao().get("20240110") })
        io { curvesCalendarDayDao().delete("20240110") }
        assertNull(io { curvesCalendarDayDao().get("20240110") })
    }

    @Test
    fun exerciseGoalIsSavedOverTheStoredMonth() {
        fun goal(n: Int) = io {
            // A new month starts with tenpoRaitenKaisu 3, which the second save must keep while
            // the goal changes from 8 to 10.
            val month = curvesCalendarMonthDao().get("202401") ?: CurvesCalendarMonth("202401", tenpoRaitenKaisu = 3)
            month.undoMokuhyoKaisu = n
            curvesCalendarMonthDao().insertAll(month)
        }
        goal(8)
        goal(10)
        assertEquals(CurvesCalendarMonth("202401", tenpoRaitenKaisu = 3, undoMokuhyoKaisu = 10), io { curvesCalendarMonthDao().get("202401") })
    }

    @Test
    fun measurementsAreReplacedWholeAndADuplicateMonthAborts() {
        fun replace(vararg rows: CurvesCalendarKeisoku) = io {
            // Every row is deleted before the new rows go in, so 202312 is gone after the second
            // replace.
            curvesCalendarKeisokuDao().deleteAll()
            rows.forEach { curvesCalendarKeisokuDao().insertAll(it) }
        }
        replace(CurvesCalendarKeisoku("202312", kmk07Taiju = "60"), CurvesCalendarKeisoku("202401", kmk07Taiju = "59"))
        replace(CurvesCalendarKeisoku("202401", kmk07Taiju = "58"))
        assertEquals(listOf(CurvesCalendarKeisoku("202401", kmk07Taiju = "58")), io { curvesCalendarKeisokuDao().getAll() })
        // A second 202401 row without a delete first breaks the month key. The executor's get
        // wraps the resulting SQLiteConstraintException in an ExecutionException.
        val e = runCatching { io { curvesCalendarKeisokuDao().insertAll(CurvesCalendarKeisoku("202401")) } }.exceptionOrNull()
        assertTrue(e is ExecutionException && e.cause is SQLiteConstraintException)
    }

    @Test
    fun messagesAreStoredNewestFirstReadAndTrimmed() {
        io {
            // Sent times run from 202401010001 to 202401010102, the counter padded to four digits.
            // m102 is then rewritten with a February time and marked read, which makes it the
            // newest.
            messageInfoDao().deleteAll("M1")
            (1..102).forEach { messageInfoDao().insertAll(message("m$it", "20240101%04d".format(it))) }
            messageInfoDao().insertAll(message("m102", "202402010000", isRead = true))
            // Deleting m1 leaves 101 rows. deleteOver100 then drops the oldest row past 100, m2,
            // as the check below confirms.
            messageInfoDao().deleteRecord("M1", "m1")
            messageInfoDao().deleteOver100("M1")
        }
        val stored = io { messageInfoDao().findByMemberNo("M1") }
        assertEquals(100, stored.size)
        // findByMemberNo returns rows newest first, so m102 leads.
        assertEquals(message("m102", "202402010000", isRead = true), stored.first())
        assertNull(io { messageInfoDao().get("M1", "m2") })
        io { messageInfoDao().update(stored[1].also { it.isRead = true }) }
        // Of the 100 rows, m102 was stored read and stored[1] is now marked read, which leaves 98
        // unread.
        assertEquals(98, io { messageInfoDao().countNotRead("M1") })
    }

    @Test
    fun aMessageIdIsOneRowWhoeverReceivedIt() {
        io { messageInfoDao().insertAll(message("m1", "202401011200")) }
        // The same message id stored for M2 replaces the M1 row instead of adding a second one, so
        // M1 ends with none.
        io { messageInfoDao().insertAll(message("m1", "202401011200").copy(memberNo = "M2")) }
        assertEquals(listOf("M2"), io { messageInfoDao().findByMemberNo("M2") }.map { it.memberNo })
        assertEquals(emptyList<MessageInfo>(), io { messageInfoDao().findByMemberNo("M1") })
    }

    @Test
    fun messageUpdateDateIsSavedAgainOnEveryFetch() {
        io { messageUpdateDateDao().insertAll(MessageUpdateDate("M1", "20240101")) }
        // The second date replaces the first for M1, so one row remains.
        io { messageUpdateDateDao().insertAll(MessageUpdateDate("M1", "20240102")) }
        assertEquals(listOf(MessageUpdateDate("M1", "20240102")), io { messageUpdateDateDao().findByMemberNo("M1") })
    }

    @Test
    fun painLevelIsReadOnceThenDeleted() {
        io { painLevelDao().insertAll(PainLevel("M1", "20240110", 2, 1)) }
        assertEquals(listOf(PainLevel("M1", "20240110", 2, 1)), io { painLevelDao().findByPrimaryKey("M1") })
        // After the delete the lookup returns an empty list, not null.
        io { painLevelDao().deleteByPrimaryKey("M1") }
        assertEquals(emptyList<PainLevel>(), io { painLevelDao().findByPrimaryKey("M1") })
    }

    @Test
    fun proteinScoresKeepEveryFoodOfTheDayAndTheDayTotal() {
        fun save(point: Float) = io {
            // Each save writes two foods for the same member and day, plus one total row.
            listOf("milk", "egg").forEach { curvesProteinScoreDao().insertAll(CurvesProteinScore("M1", "20240110", it, point = point)) }
            curvesProteinScoreTotalDao().insertAll(CurvesProteinScoreTotal("M1", "20240110", pointTotal = point))
        }
        save(1f)
        save(2f)
        // After the second save only point 2 remains for both foods, so saving again replaces rows
        // by key instead of adding to them.
        assertEquals(listOf(2f, 2f), io { curvesProteinScoreDao().findByPrimaryKey("M1", "20240110") }.map { it.point })
        assertEquals(listOf(2f), io { curvesProteinScoreTotalDao().findByPrimaryKey("M1", "20240110") }.map { it.pointTotal })
        io {
            curvesProteinScoreDao().deleteByPrimaryKey("M1", "20240110")
            curvesProteinScoreTotalDao().deleteByPrimaryKey("M1", "20240110")
        }
        assertEquals(0, io { curvesProteinScoreDao().getAll().size + curvesProteinScoreTotalDao().getAll().size })
    }

    @Test
    fun anOlderDatabaseIsMigratedKeepingItsRows() {
        fun SupportSQLiteDatabase.row(table: String, vararg values: Any) =
            execSQL("INSERT INTO `$table` VALUES (${values.joinToString(",") { "?" }})", values)
        // Only four tables exist at version 1; the rest are created by the auto-migrations below.
        val version1 = listOf(
            "CREATE TABLE `calendar_month` (`ym` TEXT NOT NULL, `tenpo_raiten_kaisu` INTEGER NOT NULL, `ouchi_raiten_kaisu` INTEGER NOT NULL, `tenpo_raiten_ruikei` INTEGER NOT NULL, `ouchi_raiten_ruikei` INTEGER NOT NULL, `undo_mokuhyo_kaisu` INTEGER NOT NULL, `keisoku_start` TEXT NOT NULL, `keisoku_end` TEXT NOT NULL, PRIMARY KEY(`ym`))",
            "CREATE TABLE `calendar_day` (`ymd` TEXT NOT NULL, `undo_yotei` INTEGER NOT NULL, `shop_raiten_yotei` INTEGER NOT NULL, `ouchi_raiten_yotei` INTEGER NOT NULL, `shop_raiten` INTEGER NOT NULL, `ouchi_raiten` INTEGER NOT NULL, `protein` INTEGER NOT NULL, `cups` INTEGER NOT NULL, `memo` TEXT NOT NULL, PRIMARY KEY(`ymd`))",
            "CREATE TABLE `access_token` (`mb_no` TEXT NOT NULL, `access_token` TEXT NOT NULL, `create_date` INTEGER NOT NULL, PRIMARY KEY(`mb_no`))",
            "CREATE TABLE `user_info` (`mb_no` TEXT NOT NULL, `birth_ymd` TEXT NOT NULL, `nyukai_ymd` TEXT, `own_kgy_cd` TEXT NOT NULL, `sp_cd` TEXT NOT NULL, `sp_nm` TEXT NOT NULL, `role` TEXT NOT NULL, `mb_nm_kn` TEXT NOT NULL, `e_mail_adr` TEXT NOT NULL, `jki_otdk_ymd` TEXT NOT NULL, `protein_score` TEXT, `is_first` INTEGER NOT NULL, `is_cancel` INTEGER NOT NULL, `is_init` INTEGER NOT NULL, `create_date` INTEGER NOT NULL, PRIMARY KEY(`mb_no`))")
        // Version 8 as an installed app left it: built from version 1 by the steps up to 8.
        FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context).name("curves")
            .callback(object : SupportSQLiteOpenHelper.Callback(8) {
                // onCreate runs because the file was deleted. With callback version 8, the file is
                // stamped 8 and onUpgrade has nothing to do.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    version1.forEach(db::execSQL)
                    // Runs the generated auto-migrations whose endVersion is 8 or less, turning
                    // the version 1 tables into the version 8 schema; the later steps are left to
                    // getInstance.
                    CurvesDatabase_Impl().getAutoMigrations(emptyMap()).filter { it.endVersion <= 8 }.forEach { it.migrate(db) }
                    db.row("access_token", "M1", "tok", 1L)
                    // This user_info row also fills the columns that the migration steps added, in
                    // version 8 column order.
                    db.row("user_info", "M1", "19700101", "20200101", "C1", "S1", "Shop", "01", "KANA", "a@b.example", "20240105", "5", "", 1, 0, 0, 1L, "pen", 14, 2)
                    db.row("calendar_month", "202401", 3, 0, 0, 0, 8, "", "")
                    db.row("calendar_day", "20240110", 1, 0, 0, 1, 0, 1, 2, "memo")
                    db.row("calendar_keisoku", "202401", "", "", "", "", "", "58", "", "", "", "")
                    db.row("notification_info", "M1", "m1", "202401011200", 1, "title m1", "body", "")
                    db.row("notification_update_date", "M1", "20240102")
                    listOf("milk", "egg").forEach { db.row("protein_score", "M1", "20240110", it, "", 0, "", 0, "", "", "", "", 2f, 0f, 0f, 0f, 0f, 0) }
                    db.row("protein_score_total", "M1", "20240110", 0f, 0f, 0f, 2f, "1", "1", "1")
                    db.row("pain_level", "M1", "20240110", 2, 1)
                }
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build()).writableDatabase.close()

        // Reading through getInstance opens the version 8 file and migrates it to 11. Each check
        // compares a migrated row with the entity that the earlier tests write directly.
        assertEquals(listOf(AccessToken("M1", "tok", 1L)), io { accessTokenDao().findByMemberNo("M1") })
        assertEquals(listOf(member("M1", "pen")), io { curvesMemberDao().findByMemberNo("M1") })
        assertEquals(CurvesCalendarMonth("202401", tenpoRaitenKaisu = 3, undoMokuhyoKaisu = 8), io { curvesCalendarMonthDao().get("202401") })
        // The integer flags 1 and 0 in calendar_day come back as the Boolean fields, so
        // undo_yotei, shop_raiten and protein read as true.
        assertEquals(CurvesCalendarDay("20240110", isUndoYotei = true, isShopRaiten = true, isProtein = true, cups = 2, memo = "memo"),
            io { curvesCalendarDayDao().get("20240110") })
        assertEquals(listOf(CurvesCalendarKeisoku("202401", kmk07Taiju = "58")), io { curvesCalendarKeisokuDao().getAll() })
        // The read flag stored as 1 comes back as isRead true.
        assertEquals(listOf(message("m1", "202401011200", isRead = true)), io { messageInfoDao().findByMemberNo("M1") })
        assertEquals(listOf(MessageUpdateDate("M1", "20240102")), io { messageUpdateDateDao().findByMemberNo("M1") })
        // The names are sorted descending, so the check does not depend on the order in which the
        // DAO returns rows.
        assertEquals(listOf("milk", "egg"), io { curvesProteinScoreDao().findByPrimaryKey("M1", "20240110") }.map { it.name }.sortedDescending())
        assertEquals(listOf(CurvesProteinScoreTotal("M1", "20240110", pointTotal = 2f)), io { curvesProteinScoreTotalDao().findByPrimaryKey("M1", "20240110") })
        assertEquals(listOf(PainLevel("M1", "20240110", 2, 1)), io { painLevelDao().findByPrimaryKey("M1") })
        assertEquals(11, io { openHelper.readableDatabase.version })
    }
}
