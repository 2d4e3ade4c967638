package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.util.Log
import androidx.room.Room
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
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.openapitools.client.infrastructure.Serializer
import retrofit2.awaitResponse

class CurvesManager(
    private val apiKey: String,
    private val applicationContext: Context,
) {
    private val tagName = CurvesManager::class.java.simpleName

    private val webService = ApplicationApi()
    private val db = Room.databaseBuilder(
        applicationContext,
        CurvesDatabase::class.java,
        "curves-jp-memberapp"
    ).build()

    //カレンダー取得処理
    suspend fun forceCalendarUpdate(targetYear: String, error: (CurvesError) -> Unit): CurvesCalendarHolder? = withContext(Dispatchers.IO) {

        val accessToken = SharedPreferenceManager.loadAccessToken(applicationContext)

        val call = webService.calendar(apiKey, accessToken, PostCalendarReq(targetYear, null))
        val result = try {
            call.awaitResponse()
        } catch (e: TimeoutException) {
            e.printStackTrace()
            error.invoke(CurvesError.UNREACHED)
            return@withContext null
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            error.invoke(CurvesError.UNREACHED)
            return@withContext null
        } catch (e: ConnectException) {
            e.printStackTrace()
            error.invoke(CurvesError.UNREACHED)
            return@withContext null
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            error.invoke(CurvesError.UNREACHED)
            return@withContext null
        } catch (e: Exception) {
            e.printStackTrace()
            error.invoke(CurvesError.UNREACHED)
            return@withContext null
        }

        when {
            // Checked before isSuccessful, so an update demand applies even to an error response.
            // A missing header gives false, and an update demand returns before x-cancel is saved.
            result.headers()["x-app-update"].toBoolean() -> {
                Log.e(
                    "CurvesManager",
                    "${call.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true",
                )
                error.invoke(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            }
            else -> {
                // Only a present header changes the saved barcode flag; otherwise the stored value
                // is kept.
                result.headers()["x-cancel"]?.let { xcancel ->
                    SharedPreferenceManager.saveIsHideBarcode(applicationContext, xcancel.toBoolean())
                }
            }
        }

        if (result.isSuccessful) {
            if (result.body() == null) {
                error.invoke(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            }
            val calendar: PostCalendarRes? = result.body()

            if (calendar == null) {
                Log.e(tagName, "カレンダー取得失敗")
                error.invoke(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            } else {
                Log.i(tagName, "カレンダー取得成功 $targetYear year=$targetYear")
                try {
                    // Stored rows keyed by ym, ymd and ym are loaded first so the response is
                    // applied onto them. Rows the response does not touch are written back
                    // unchanged, and a duplicate key keeps the last row read.
                    val monthes = LinkedHashMap<String, CurvesCalendarMonth>().apply {
                        db.curvesCalendarMonthDao().getAll().forEach {
                            this[it.ym] = it
                        }
                    }
                    val days = LinkedHashMap<String, CurvesCalendarDay>().apply {
                        db.curvesCalendarDayDao().getAll().forEach {
                            this[it.ymd] = it
                        }
                    }
                    val keisoku = LinkedHashMap<String, CurvesCalendarKeisoku>().apply {
                        db.curvesCalendarKeisokuDao().getAll().forEach {
                            this[it.ym] = it
                        }
                    }
                    val marge = CurvesCalendarHolder(days, monthes, keisoku)
                    convertToCalendar(from = calendar, to = marge)
                    marge.monthes.forEach { (_, u) ->
                        db.curvesCalendarMonthDao().insertAll(u)
                    }
                    marge.days.forEach { (_, u) ->
                        db.curvesCalendarDayDao().insertAll(u)
                    }

                    refreshMeasureData(calendar.keisoku)

                    // Totals are saved only after conversion and the database writes succeed.
                    SharedPreferenceManager.saveTenpoRaitenRuikei(applicationContext, calendar.shopRaitenRuikei)
                    SharedPreferenceManager.saveOuchiRaitenRuikei(applicationContext, calendar.ouchiRaitenRuikei)

                    return@withContext marge
                } catch (e: Exception) {
                    e.printStackTrace()
                    error.invoke(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
            }
        } else {
            val moshi = Serializer.getMoshiBuilder().build()
            val jsonAdapter = moshi.adapter(ErrorRes::class.java)
            // With no error body, res is null and only the HTTP code reaches fromWebApiError.
            val res = result.errorBody()?.string()?.let(jsonAdapter::fromJson)
            error.invoke(CurvesError.fromWebApiError(result.code(), res?.errorCode, res?.errorMessage))
        }
        return@withContext null
    }

    /**
     * Returns null instead of throwing, so callers can tell a failed read from an empty table.
     */
    suspend fun getKeisokuForDb(): List<CurvesCalendarKeisoku>? {
        return try {
            db.curvesCalendarKeisokuDao().getAll()
        } catch (e: Exception) {
            null
        }
    }

}
