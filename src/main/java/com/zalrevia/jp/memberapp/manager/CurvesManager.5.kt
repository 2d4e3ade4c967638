package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.util.Log
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.CurvesCalendarMonth
import com.zalrevia.jp.memberapp.entity.CurvesDatabase
import com.zalrevia.jp.memberapp.entity.ErrorRes
import com.zalrevia.jp.memberapp.entity.PostUserEmailReq
import com.zalrevia.jp.memberapp.entity.PostUserObjectiveReq
import com.zalrevia.jp.memberapp.entity.ResultRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.openapitools.client.infrastructure.Serializer
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * Wraps member API calls. Every failure goes to the error callback and yields null; a body is
 * returned only when the server reports result true.
 */
class CurvesManager(
    private val applicationContext: Context,
    private val apiKey: String,
    internal val db: CurvesDatabase,
    private val webService: ApplicationApi,
    internal val tagName: String
) {

    // メールアドレス設定
    // POST UserEmail
    suspend fun userEmail(auth: String, eMailAddress: String, error: (CurvesError) -> Unit): ResultRes? {
        // The work runs on Dispatchers.IO, so the error callback is also invoked on an IO thread.
        // Callers that update UI must switch threads themselves.
        return withContext(Dispatchers.IO) {
            val call = webService.userEmail(apiKey, auth, PostUserEmailReq(eMailAddress))
            var response: Response<ResultRes>
            try {
                response = call.awaitResponse()
            } catch (e: Exception) {
                e.printStackTrace()
                error(CurvesError.UNREACHED)
                return@withContext null
            }

            // アプリ強制アップデート必要
            if (response.headers()["x-app-update"].toBoolean()) {
                // This header is checked before the status code, so an update request wins over
                // any error body, and x-cancel is then left unsaved. A missing header reads as
                // false.
                Log.e("CurvesManager", "${call.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true")
                error(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            }

            // バーコード表示チェック
            response.headers()["x-cancel"]?.let { value ->
                SharedPreferenceManager.saveIsHideBarcode(applicationContext, value.toBoolean())
            }

            // レスポンス失敗
            if (response.isSuccessful.not()) {
                val moshi = Serializer.getMoshiBuilder().build()
                val adapter = moshi.adapter(ErrorRes::class.java)
                // The error body may be absent, so errorCode and errorMessage can reach
                // fromWebApiError as null alongside the HTTP code.
                val errorRes = response.errorBody()?.string()?.let { adapter.fromJson(it) }
                error(CurvesError.fromWebApiError(response.code(),
                    errorRes?.errorCode, errorRes?.errorMessage))
                return@withContext null
            }

            // レスポンス失敗（response bodyがnull）
            if (response.body() == null) {
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            }

            return@withContext response.body()?.let { res ->
                if (res.result) {
                    Log.i(tagName, "会員情報 メールアドレス更新成功")
                } else {
                    // A 2xx response can still carry result false. That case is reported with the
                    // body's own error code and message.
                    Log.e(tagName, "会員情報 メールアドレス更新失敗")
                    error(CurvesError.fromWebApiError(response.code(),
                        res.errorCode, res.errorMessage))
                    return@withContext null
                }
                return@let res
            } ?: run {
                Log.e(tagName, "会員情報 メールアドレス更新失敗")
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            }
        }
    }

    // 目標回数設定
    // POST UserObjective
    suspend fun userObjective(auth: String, targetYM: String, appTargetNumber: Int, error: (CurvesError) -> Unit): ResultRes? {
        return withContext(Dispatchers.IO) {
            val call = webService.userObjective(apiKey, auth, PostUserObjectiveReq(targetYM,appTargetNumber))
            var response: Response<ResultRes>
            try {
                response = call.awaitResponse()
            } catch (e: Exception) {
                e.printStackTrace()
                error(CurvesError.UNREACHED)
                return@withContext null
            }

            // アプリ強制アップデート必要
            if (response.headers()["x-app-update"].toBoolean()) {
                // As in userEmail, the update header takes priority over both the status code and
                // x-cancel.
                Log.e("CurvesManager", "${call.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true")
                error(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            }

            // バーコード表示チェック
            response.headers()["x-cancel"]?.let { value ->
                SharedPreferenceManager.saveIsHideBarcode(applicationContext, value.toBoolean())
            }

            // レスポンス失敗
            if (response.isSuccessful.not()) {
                val moshi = Serializer.getMoshiBuilder().build()
                val adapter = moshi.adapter(ErrorRes::class.java)
                val errorRes = response.errorBody()?.string()?.let { adapter.fromJson(it) }
                error(CurvesError.fromWebApiError(response.code(),
                    errorRes?.errorCode, errorRes?.errorMessage))
                return@withContext null
            }

            // レスポンス失敗（response bodyがnull）
            if (response.body() == null) {
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            }

            // DB更新
            return@withContext response.body()?.let { res ->
                if (res.result) {
                    try {
                        // The local record changes only after the server has accepted the value.
                        // If saving fails, SYSTEM_ERROR is reported even though the server already
                        // holds the new objective.
                        updateUserObjective(targetYM, appTargetNumber)
                    } catch (e: Exception) {
                        Log.e(tagName, "会員情報 目標回数更新失敗")
                        error(CurvesError.SYSTEM_ERROR)
                        return@withContext null
                    }
                    Log.i(tagName, "会員情報 目標回数更新成功")
                } else {
                    Log.e(tagName, "会員情報 目標回数更新失敗")
                    error(CurvesError.fromWebApiError(response.code(),
                        res.errorCode, res.errorMessage))
                    return@withContext null
                }
                return@let res
            } ?: run {
                Log.e(tagName, "会員情報 目標回数更新失敗")
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            }
        }
    }

    /**
     * This reads the stored month for targetYM, creating a new one when none exists, and writes it
     * back with only undoMokuhyoKaisu changed.
     */
    private fun updateUserObjective(targetYM: String, appTargetNumber: Int) {
        val calendarDao = db.curvesCalendarMonthDao()
        var calendarMonth = calendarDao.get(targetYM)
        if (calendarMonth == null) {
            calendarMonth = CurvesCalendarMonth(targetYM)
        }
        calendarMonth.undoMokuhyoKaisu = appTargetNumber
        calendarDao.insertAll(calendarMonth)
    }

}
