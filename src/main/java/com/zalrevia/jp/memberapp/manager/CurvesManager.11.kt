package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.util.Log
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.CurvesCalendarDay
import com.zalrevia.jp.memberapp.entity.CurvesDatabase
import com.zalrevia.jp.memberapp.entity.ErrorRes
import com.zalrevia.jp.memberapp.entity.PostExerciseReq
import com.zalrevia.jp.memberapp.entity.PostMonthlyExercise
import com.zalrevia.jp.memberapp.entity.PostMonthlyExerciseReq
import com.zalrevia.jp.memberapp.entity.ResultRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.openapitools.client.infrastructure.Serializer
import retrofit2.Response
import retrofit2.awaitResponse

class CurvesManager(private val applicationContext: Context, private val apiKey: String, private val db: CurvesDatabase, private val webService: ApplicationApi, private val tagName: String) {

    private val TAG = CurvesManager::class.java.simpleName

    /**
     * Runs on the IO dispatcher. It returns the body only after the server accepts the change and
     * the local calendar row is written. Every other path returns null.
     */
    suspend fun scheduleExercise(auth: String, undoYoteiYMD: String, memo: String?, del: Boolean, error: (CurvesError) -> Unit): ResultRes? = withContext(
        Dispatchers.IO) {

        var scheduleExerciseResponse: Response<ResultRes>

        // Only awaitResponse is guarded. Any exception there, network or otherwise, is reported as
        // UNREACHED.
        val scheduleExerciseCall = webService.scheduleExercise(apiKey, auth, PostExerciseReq(undoYoteiYMD, memo, del))
        try {
            scheduleExerciseResponse = scheduleExerciseCall.awaitResponse()
        } catch (e: Exception) {
            e.printStackTrace()
            error(CurvesError.UNREACHED)
            return@withContext null
        }

        /**
         * 強制アプリ更新対応
         */
        if (scheduleExerciseResponse.headers()["x-app-update"].toBoolean()) {
            // The update flag is checked before the HTTP status, so a forced update wins even on
            // an error response. A missing header reads as false.
            Log.e(TAG, "${scheduleExerciseCall.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true")
            error(CurvesError.UPDATE_REQUIRED)
            return@withContext null
        }

        /**
         * バーコード表示無効対応
         * true: バーコード非表示
         * false: バーコード表示有効
         */
        scheduleExerciseResponse.headers()["x-cancel"]?.let {
            // Stored whenever the header is present, on success or failure, but not when a forced
            // update returned first. Only "true" in any case hides the barcode; any other value
            // shows it.
            SharedPreferenceManager.saveIsHideBarcode(applicationContext, it.toBoolean())
        }

        if (scheduleExerciseResponse.isSuccessful) {
            val result = scheduleExerciseResponse.body()
            if (result == null) {
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            } else {
                scheduleExerciseResponse.body()?.let { resultRes ->
                    if (resultRes.result) {
                        /* 運動予定更新後、DB更新処理 */
                        try {
                            // The local calendar changes only after the server reports
                            // result=true, so it holds only confirmed schedules.
                            val monthlyExercises: MutableList<PostMonthlyExercise> = mutableListOf()
                            // A single date is wrapped in a list so that both entry points share
                            // one DB path. Only this path passes a memo.
                            monthlyExercises.add(PostMonthlyExercise(undoYoteiYMD, del))
                            updateUndoYotei(monthlyExercises, memo)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e(tagName, "運動予定DB更新失敗: ")
                            return@withContext null
                        }

                        Log.i(tagName, "運動予定更新成功")
                        return@withContext scheduleExerciseResponse.body()
                    } else {
                        Log.e(tagName, "運動予定更新失敗")
                        // A 2xx response with result=false is still an API error. It is mapped
                        // with the HTTP code and the body's error fields.
                        error(CurvesError.fromWebApiError(scheduleExerciseResponse.code(), resultRes.errorCode, resultRes.errorMessage))
                        return@withContext null
                    }
                } ?: run {
                    Log.e(tagName, "運動予定更新失敗")
                    error(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
            }
        } else {
            // Non-2xx responses carry an ErrorRes body. If the body is absent, the error code and
            // message are passed as null.
            val errorAdapter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
            val apiErrorResponse = scheduleExerciseResponse.errorBody()?.string()?.let { errorAdapter.fromJson(it) }
            error(CurvesError.fromWebApiError(scheduleExerciseResponse.code(), apiErrorResponse?.errorCode, apiErrorResponse?.errorMessage))
            return@withContext null
        }
    }

    /**
     * Same flow as scheduleExercise, for a batch of dates. No memo is passed, so the stored memos
     * stay as they are.
     */
    suspend fun scheduleMonthlyExercise(auth: String, exerciseList: List<PostMonthlyExercise>, error: (CurvesError) -> Unit): ResultRes? = withContext(Dispatchers.IO) {

        var scheduleMonthlyExerciseResponse: Response<ResultRes>

        val scheduleMonthlyExerciseCall = webService.scheduleMonthlyExercise(apiKey, auth, PostMonthlyExerciseReq(exerciseList))
        try {
            scheduleMonthlyExerciseResponse = scheduleMonthlyExerciseCall.awaitResponse()
        } catch (e: Exception) {
            e.printStackTrace()
            error(CurvesError.UNREACHED)
            return@withContext null
        }

        /**
         * 強制アプリ更新対応
         */
        if (scheduleMonthlyExerciseResponse.headers()["x-app-update"].toBoolean()) {
            Log.e(TAG, "${scheduleMonthlyExerciseCall.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true")
            error(CurvesError.UPDATE_REQUIRED)
            return@withContext null
        }

        /**
         * バーコード表示無効対応
         * true: バーコード非表示
         * false: バーコード表示有効
         */
        scheduleMonthlyExerciseResponse.headers()["x-cancel"]?.let {
            SharedPreferenceManager.saveIsHideBarcode(applicationContext, it.toBoolean())
        }

        if (scheduleMonthlyExerciseResponse.isSuccessful) {
            val result = scheduleMonthlyExerciseResponse.body()
            if (result == null) {
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            } else {
                scheduleMonthlyExerciseResponse.body()?.let { resultRes ->
                    if (resultRes.result) {
                        /* 運動予定更新後、DB更新処理 */
                        try {
                            updateUndoYotei(exerciseList)
                        } catch (e: Exception) {
                            Log.e(tagName, "運動予定DB更新(一括)失敗")
                            return@withContext null
                        }

                        Log.i(tagName, "運動予定更新(一括)成功")
                        return@withContext scheduleMonthlyExerciseResponse.body()
                    } else {
                        Log.e(tagName, "運動予定更新(一括)失敗")
                        error(CurvesError.fromWebApiError(scheduleMonthlyExerciseResponse.code(), resultRes.errorCode, resultRes.errorMessage))
                        return@withContext null
                    }
                } ?: run {
                    Log.e(tagName, "運動予定更新(一括)失敗")
                    error(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
            }
        } else {
            val errorAdapter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
            val apiErrorResponse = scheduleMonthlyExerciseResponse.errorBody()?.string()?.let { errorAdapter.fromJson(it) }
            error(CurvesError.fromWebApiError(scheduleMonthlyExerciseResponse.code(), apiErrorResponse?.errorCode, apiErrorResponse?.errorMessage))
            return@withContext null
        }
    }

    /**
     * Loads each date's row, or creates one if it is missing, and sets undoYotei to the opposite
     * of del: del=false gives undoYotei=true. A null memo keeps the stored memo.
     */
    private fun updateUndoYotei(exerciseList: List<PostMonthlyExercise>, memo: String? = null) {
        for (monthlyExercise in exerciseList) {
            val dayDao = db.curvesCalendarDayDao()
            var day = dayDao.get(monthlyExercise.undoYoteiYMD)
            if (day == null) {
                day = CurvesCalendarDay(monthlyExercise.undoYoteiYMD)
            }
            day.undoYotei = !monthlyExercise.del
            if (memo != null) {
                day.memo = memo
            }
            dayDao.insertAll(day)
        }
    }
}
