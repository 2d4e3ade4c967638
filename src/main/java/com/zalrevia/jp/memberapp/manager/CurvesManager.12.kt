package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.util.Log
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.CurvesCalendarDay
import com.zalrevia.jp.memberapp.entity.CurvesDatabase
import com.zalrevia.jp.memberapp.entity.ErrorRes
import com.zalrevia.jp.memberapp.entity.PostHistoryReq
import com.zalrevia.jp.memberapp.entity.PostReportReq
import com.zalrevia.jp.memberapp.entity.ResultRes
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.openapitools.client.infrastructure.Serializer
import retrofit2.awaitResponse

// Report and history submissions: each calls the web service on the IO dispatcher and
// then updates the local calendar-day record.
class CurvesManager(
    private val applicationContext: Context,
    private val apiKey: String,
    internal val db: CurvesDatabase,
    private val webService: ApplicationApi
) {

    companion object {
        const val TAG = "CurvesManager"
    }

    /**
     * On every failure path this invokes error once and returns null. On success it returns the
     * response body and leaves error uncalled.
     */
    suspend fun report(
        auth: String,
        targetYM: String,
        memo: String?,
        del: Boolean,
        error: (error: CurvesError?) -> Unit
    ): ResultRes? {
        return withContext(Dispatchers.IO) {
            val call = webService.report(apiKey, auth, PostReportReq(targetYM, memo, del))
            // Every exception, not only network ones, is reported as UNREACHED.
            val response = try {
                call.awaitResponse()
            } catch (e: TimeoutException) {
                e.printStackTrace()
                // The callback is invoked for its side effect, and let turns the withContext
                // result into null.
                return@withContext error(CurvesError.UNREACHED).let { null }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                return@withContext error(CurvesError.UNREACHED).let { null }
            } catch (e: ConnectException) {
                e.printStackTrace()
                return@withContext error(CurvesError.UNREACHED).let { null }
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                return@withContext error(CurvesError.UNREACHED).let { null }
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext error(CurvesError.UNREACHED).let { null }
            }

            // A missing header gives a null String, and toBoolean() on null is false. This check
            // runs before the status check, so even a successful response with this flag returns
            // null and skips the local update.
            if (response.headers()["x-app-update"].toBoolean()) {
                Log.e(TAG, "${call::class.java.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true")
                return@withContext error(CurvesError.UPDATE_REQUIRED).let { null }
            }

            // An absent x-cancel header leaves the stored barcode flag untouched. When present, it
            // is saved whatever the status code.
            val isCanceled = response.headers()["x-cancel"]?.toBoolean()
            isCanceled?.let {
                SharedPreferenceManager.saveIsHideBarcode(applicationContext, it)
            }

            if (response.isSuccessful) {
                if (response.body() == null) {
                    return@withContext error(CurvesError.OTHER_SERVER_ERROR).let { null }
                }

                // The local calendar row is written only after the server accepts the request and
                // returns a body.
                return@withContext response.body().also {
                    if (it == null) {
                        return@also error(CurvesError.OTHER_SERVER_ERROR)
                    }
                    updateReport(PostReportReq(targetYM, memo, del))
                }
            }

            val errorConverter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
            // If there is no error body, errorCode and errorMessage reach fromWebApiError as null,
            // so only the status code is available.
            val errorRes = response.errorBody()?.string()?.let { errorConverter.fromJson(it) }
            return@withContext error(CurvesError.fromWebApiError(response.code(), errorRes?.errorCode, errorRes?.errorMessage)).let { null }
        }
    }

    /**
     * This loads the day's row or starts a new one. A null memo is stored as an empty string. When
     * delFlg is set, protein is false and cups is 0; otherwise protein is true and cups is 1.
     */
    private fun updateReport(data: PostReportReq) {
        val dao = db.curvesCalendarDayDao()
        val day = dao.get(data.ymd) ?: CurvesCalendarDay(data.ymd)
        day.memo = data.memo ?: ""
        day.protein = !data.delFlg
        if (!data.delFlg) {
            day.cups = 1
        } else {
            day.cups = 0
        }
        dao.insertAll(day)
    }

    suspend fun history(
        auth: String,
        rtn_ymd: String,
        rtn_kbn: Int,
        memo: String? = null,
        del: Boolean = false,
        error: (error: CurvesError?) -> Unit
    ): ResultRes? {
        // This follows the same flow as report; only the request type and the local update differ.
        return withContext(Dispatchers.IO) {
            val call = webService.history(apiKey, auth, PostHistoryReq(rtn_ymd, rtn_kbn, memo, del))
            val response = try {
                call.awaitResponse()
            } catch (e: TimeoutException) {
                e.printStackTrace()
                return@withContext error(CurvesError.UNREACHED).let { null }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                return@withContext error(CurvesError.UNREACHED).let { null }
            } catch (e: ConnectException) {
                e.printStackTrace()
                return@withContext error(CurvesError.UNREACHED).let { null }
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                return@withContext error(CurvesError.UNREACHED).let { null }
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext error(CurvesError.UNREACHED).let { null }
            }

            if (response.headers()["x-app-update"].toBoolean()) {
                Log.e(TAG, "${call::class.java.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true")
                return@withContext error(CurvesError.UPDATE_REQUIRED).let { null }
            }

            val isCanceled = response.headers()["x-cancel"]?.toBoolean()
            isCanceled?.let {
                SharedPreferenceManager.saveIsHideBarcode(applicationContext, it)
            }

            if (response.isSuccessful) {
                if (response.body() == null) {
                    return@withContext error(CurvesError.OTHER_SERVER_ERROR).let { null }
                }
                return@withContext response.body().also {
                    if (it == null) {
                        return@also error(CurvesError.OTHER_SERVER_ERROR)
                    }
                    updateHistory(PostHistoryReq(rtn_ymd, rtn_kbn, memo, del))
                }
            }

            val errorConverter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
            val errorRes = response.errorBody()?.string()?.let { errorConverter.fromJson(it) }
            return@withContext error(CurvesError.fromWebApiError(response.code(), errorRes?.errorCode, errorRes?.errorMessage)).let { null }
        }
    }

    private fun updateHistory(data: PostHistoryReq) {
        val dao = db.curvesCalendarDayDao()
        val day = dao.get(data.rtn_ymd) ?: CurvesCalendarDay(data.rtn_ymd)
        // 0 marks shopRaiten only, 1 marks ouchiRaiten only, and 2 marks both. Any other value
        // keeps the existing flags, but the memo is still overwritten.
        when (data.rtn_kbn) {
            0 -> {
                day.shopRaiten = true
                day.ouchiRaiten = false
            }
            1 -> {
                day.shopRaiten = false
                day.ouchiRaiten = true
            }
            2 -> {
                day.shopRaiten = true
                day.ouchiRaiten = true
            }
        }
        day.memo = data.memo ?: ""
        dao.insertAll(day)
    }
}
