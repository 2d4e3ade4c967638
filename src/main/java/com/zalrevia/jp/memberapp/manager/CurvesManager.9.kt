package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.util.Log
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.CurvesCalendarDay
import com.zalrevia.jp.memberapp.entity.CurvesCalendarHolder
import com.zalrevia.jp.memberapp.entity.CurvesCalendarKeisoku
import com.zalrevia.jp.memberapp.entity.CurvesCalendarMonth
import com.zalrevia.jp.memberapp.entity.CurvesDatabase
import com.zalrevia.jp.memberapp.entity.ErrorRes
import com.zalrevia.jp.memberapp.entity.PostCalendarReq
import com.zalrevia.jp.memberapp.entity.PostCalendarRes
import com.zalrevia.jp.memberapp.entity.convertToCalendar
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.openapitools.client.infrastructure.Serializer
import retrofit2.awaitResponse

class CurvesManager(
    private val applicationContext: Context,
    private val apiKey: String,
    private val db: CurvesDatabase,
    private val webService: ApplicationApi,
    private val tagName: String
) {

    /**
     * カレンダー情報、計測データを取得し、DBに保存
     */
    suspend fun requestCalendar(years: List<String>, error: (CurvesError) -> Unit) : CurvesCalendarHolder? =
        withContext(Dispatchers.IO){

            // The error callback is invoked on the IO dispatcher thread, and at most once per
            // call.
            try {
                val accessToken = SharedPreferenceManager.loadAccessToken(applicationContext)

                val holder : CurvesCalendarHolder
                val monthes = db.curvesCalendarMonthDao().all
                val days = db.curvesCalendarDayDao().all

                val keisokuData = db.curvesCalendarKeisokuDao().all

                val monthLinkedHashMap = LinkedHashMap<String, CurvesCalendarMonth>()
                val dayLinkedHashMap = LinkedHashMap<String, CurvesCalendarDay>()
                val keisokuLinkedHashMap = LinkedHashMap<String, CurvesCalendarKeisoku>()

                // A later row with the same key replaces an earlier one. Keisoku rows are keyed by
                // month.
                for (i in monthes.iterator()) monthLinkedHashMap[i.ym] = i
                for (i in days.iterator()) dayLinkedHashMap[i.ymd] = i
                for (i in keisokuData.iterator()) keisokuLinkedHashMap[i.ym] = i

                holder = CurvesCalendarHolder(
                    days = dayLinkedHashMap,
                    monthes = monthLinkedHashMap,
                    keisoku = keisokuLinkedHashMap
                )

                //各年の更新日時のうち最も古いもの
                val minUpd: String = years.fold("") { acc: String, st: String ->

                    val tmpNew: String? = SharedPreferenceManager.loadCalendarUpdateTime(applicationContext, st)

                    // Elvis binds tighter than <=, so a year with no saved time leaves the
                    // accumulator as is. The yyyyMMdd strings compare correctly as text:
                    // "20240110" and "20231205" give "20231205".
                    if (tmpNew?.length ?: 0 <= 0) acc
                    else if (acc.isEmpty() || tmpNew!! < acc) tmpNew!!
                    else acc
                }

                // This uses the same yyyyMMdd form as the saved update times, so they stay
                // comparable as text.
                val todayString = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd",
                    Locale.JAPANESE))

                var hasGetCalendar = false

                for (ymPeriod: String in years) {
                    var ymd2: String = ""
                    var updLatest = SharedPreferenceManager.loadCalendarUpdateTime(applicationContext, ymPeriod)
                    var last: String

                    // A year with a saved time asks only for changes since the oldest saved time
                    // of all years, with no year. A year without one asks for the whole year.
                    if (!updLatest.isNullOrEmpty()) {
                        if ((updLatest?.length ?: 0) > 0 && minUpd.length > 0) {
                            last = minUpd
                        } else {
                            last = ""
                            ymd2 = ymPeriod
                        }
                    } else {
                        last = ""
                        ymd2 = ymPeriod
                    }
                    //DBが空の場合は年単位で全件取得
                    if (monthes.isEmpty() && days.isEmpty()) {
                        last = ""
                        ymd2 = ymPeriod
                    }
                    // An incremental request carries no year, so once one has succeeded, later
                    // years with a saved time make no call and only have their update time set to
                    // today.
                    if ((last?.length ?: 0) > 0 && hasGetCalendar) {
                        Log.i(tagName, "カレンダー更新処理なし $ymPeriod year=$ymd2 upd=$last")

                        SharedPreferenceManager.saveCalendarUpdateTime(
                            applicationContext,
                            ymPeriod,
                            todayString
                        )

                        continue
                    }
                    val call = webService.calendar(apiKey, accessToken,
                        PostCalendarReq(year = ymd2, updated = last))
                    // A network failure ends the whole request, and the remaining years are not
                    // fetched. Rows saved for earlier years stay in the DB.
                    val ret = try {
                        call.awaitResponse()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        error(CurvesError.UNREACHED)
                        return@withContext null
                    }

                    // This is checked before the success status, so an update-required header
                    // stops the loop even on an error response. A missing header reads as false.
                    if (ret.headers()["x-app-update"].toBoolean()) {
                        // X-APP-UPDATEヘッダーがtrueの場合はアップデート必須エラー
                        Log.e(
                            "CurvesManager",
                            "${call::class.java.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true"
                        )
                        error(CurvesError.UPDATE_REQUIRED)
                        return@withContext null
                    }

                    // The barcode flag is only written when the header is present. Otherwise the
                    // stored value stays.
                    ret.headers()["x-cancel"]?.let {
                        val isCancel = it.toBoolean()
                        SharedPreferenceManager.saveIsHideBarcode(
                            applicationContext,
                            isCancel
                        )
                    }

                    if (ret.isSuccessful) {
                        if (ret.body() == null) {
                            error(CurvesError.OTHER_SERVER_ERROR)
                            return@withContext null
                        }
                        val response = ret.body() as PostCalendarRes?
                        if (response == null) {
                            Log.e(tagName, "カレンダー取得失敗")
                            error(CurvesError.OTHER_SERVER_ERROR)
                            return@withContext null
                        }
                        Log.i(tagName, "カレンダー取得成功 $ymPeriod year=$ymd2 upd=$last")

                        // This is set only after an incremental request succeeds, never after a
                        // whole-year one.
                        if ((last?.length ?: 0) > 0) {
                            hasGetCalendar = true
                        }
                        //成功したらDB保存
                        ret.body()?.let { r ->
                            val cal: CurvesCalendarHolder? = r.convertToCalendar(holder)
                            cal?.monthes?.let { m ->
                                for (month in m)
                                    db.curvesCalendarMonthDao().insertAll(month.value)
                            }
                            cal?.days?.let { d ->
                                for (day in d)
                                    db.curvesCalendarDayDao().insertAll(day.value)
                            }

                            refreshMeasureData(response.keisoku)

                            //来店累計を保存
                            SharedPreferenceManager.saveTenpoRaitenRuikei(
                                applicationContext,
                                response.shopRaitenRuikei
                            )

                            SharedPreferenceManager.saveOuchiRaitenRuikei(
                                applicationContext,
                                response.ouchiRaitenRuikei
                            )

                            //更新があった場合か年単位で取得した場合のみ更新日時を保存
                            if (!holder.updateExist && ymd2.length <= 0) {
                                //更新なし
                                Log.i(tagName, "カレンダーデータ更新なし")
                            } else {
                                Log.i(tagName, "カレンダー取得日時 $ymPeriod upd=$todayString")
                                SharedPreferenceManager.saveCalendarUpdateTime(
                                    applicationContext,
                                    ymPeriod,
                                    todayString
                                )
                            }
                        }
                    } else {
                        // A missing or empty error body leaves the code and message null, and only
                        // the HTTP status remains.
                        val adapter = Serializer.moshiBuilder.build()
                            .adapter<ErrorRes>(ErrorRes::class.java)
                        val errorJson = ret.errorBody()?.string()
                        val errorRes = errorJson?.let { adapter.fromJson(it) }
                        error(
                            CurvesError.fromWebApiError(
                                ret.code(),
                                errorRes?.errorCode,
                                errorRes?.errorMessage
                            )
                        )
                        return@withContext null
                    }
                }
                holder
            } catch (
                e: Exception
            ) {
                Log.e(tagName, "カレンダー取得失敗")
                error(CurvesError.OTHER_SERVER_ERROR)
                null
            }
        }
}
