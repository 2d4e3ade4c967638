package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.util.Log
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.ErrorRes
import com.zalrevia.jp.memberapp.entity.PostPasswordChangeReq
import com.zalrevia.jp.memberapp.entity.PostPasswordSettingReq
import com.zalrevia.jp.memberapp.entity.ResultRes
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.openapitools.client.infrastructure.Serializer
import retrofit2.awaitResponse

// Password setting and password change requests. They run on the IO dispatcher,
// report failures through a callback, and map the server's reply to a result.

class CurvesManager(
    val tagName: String,
    private val webService: ApplicationApi,
    private val apiKey: String,
    private val applicationContext: Context
) {
    /**
     * Returns the body only when the server answers with result true; every other path returns
     * null after calling error exactly once. The callback runs on the IO dispatcher, so callers
     * must switch threads before touching UI.
     */
    suspend fun passwordSetting(
        auth: String,
        newPassword: String,
        newPasswordConfirm: String,
        error: (CurvesError) -> Unit
    ): ResultRes? = withContext(Dispatchers.IO) {
        val call = webService.passwordSetting(
            apiKey, auth,
            PostPasswordSettingReq(newPassword, newPasswordConfirm)
        )
        // Every exception from the call maps to UNREACHED, so the specific catches only differ in
        // what they log.
        val ret =
            try {
                call.awaitResponse()
            } catch (e: TimeoutException) {
                e.printStackTrace()
                error(CurvesError.UNREACHED)
                return@withContext null
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                error(CurvesError.UNREACHED)
                return@withContext null
            } catch (e: ConnectException) {
                e.printStackTrace()
                error(CurvesError.UNREACHED)
                return@withContext null
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                error(CurvesError.UNREACHED)
                return@withContext null
            } catch (e: Exception) {
                e.printStackTrace()
                error(CurvesError.UNREACHED)
                return@withContext null
            }

        //需要アップデート確認
        if (ret.headers()["x-app-update"].toBoolean()) {
            //アップデートが必要
            Log.e(
                "CurvesManager",
                "${call.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true"
            )
            error(CurvesError.UPDATE_REQUIRED)
            return@withContext null
        }

        //cancel header
        ret.headers()["x-cancel"]?.let {
            SharedPreferenceManager.saveIsHideBarcode(
                applicationContext,
                it.toBoolean()
            )
        }

        return@withContext if (ret.isSuccessful) {
            if (ret.body() == null) {
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            }
            ret.body()?.let {
                // An HTTP 2xx with result false is still a failure, reported with the HTTP code
                // and the body's own error fields.
                if (it.result) {
                    Log.i(tagName, "パスワード初期設定成功")
                    return@withContext it
                } else {
                    Log.e(tagName, "パスワード初期設定失敗")
                    error(CurvesError.fromWebApiError(ret.code(), it.errorCode, it.errorMessage))
                    return@withContext null
                }
            } ?: let {
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            }
        } else {
            // When there is no error body, fromWebApiError receives null for both the error code
            // and the message. string() consumes the body, so it can be read only once.
            val errorRes = ret.errorBody()?.string()?.let { errBody ->
                Serializer.moshiBuilder.build().adapter(
                    ErrorRes::class.java
                ).fromJson(errBody)
            }
            error(CurvesError.fromWebApiError(ret.code(), errorRes?.errorCode, errorRes?.errorMessage))
            return@withContext null
        }
    }

    /**
     * Follows the same flow as passwordSetting, including the update and cancel header handling,
     * but also sends the current password.
     */
    suspend fun passwordChange(
        auth: String,
        password: String,
        newPassword: String,
        newPasswordConfirm: String,
        error: (CurvesError) -> Unit
    ): ResultRes? = withContext(Dispatchers.IO) {
        val call = webService.passwordChange(
            apiKey, auth,
            PostPasswordChangeReq(password, newPassword, newPasswordConfirm)
        )
        val ret =
            try {
                call.awaitResponse()
            } catch (e: TimeoutException) {
                e.printStackTrace()
                error(CurvesError.UNREACHED)
                return@withContext null
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                error(CurvesError.UNREACHED)
                return@withContext null
            } catch (e: ConnectException) {
                e.printStackTrace()
                error(CurvesError.UNREACHED)
                return@withContext null
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                error(CurvesError.UNREACHED)
                return@withContext null
            } catch (e: Exception) {
                e.printStackTrace()
                error(CurvesError.UNREACHED)
                return@withContext null
            }

        //需要アップデート確認
        if (ret.headers()["x-app-update"].toBoolean()) {
            //アップデートが必要
            Log.e(
                "CurvesManager",
                "${call.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true"
            )
            error(CurvesError.UPDATE_REQUIRED)
            return@withContext null
        }

        //cancel header
        ret.headers()["x-cancel"]?.let {
            SharedPreferenceManager.saveIsHideBarcode(
                applicationContext,
                it.toBoolean()
            )
        }

        return@withContext if (ret.isSuccessful) {
            if (ret.body() == null) {
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            }
            ret.body()?.let {
                if (it.result) {
                    Log.i(tagName, "パスワード初期設定成功")
                    return@withContext it
                } else {
                    Log.e(tagName, "パスワード初期設定失敗")
                    error(CurvesError.fromWebApiError(ret.code(), it.errorCode, it.errorMessage))
                    return@withContext null
                }
            } ?: let {
                Log.e(tagName, "パスワード初期設定失敗")
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            }
        } else {
            // A non-2xx reply falls back to null fields when there is no error body.
            val errorRes = ret.errorBody()?.string()?.let { errBody ->
                Serializer.moshiBuilder.build().adapter(
                    ErrorRes::class.java
                )
                    .fromJson(errBody)
            }
            error(CurvesError.fromWebApiError(ret.code(), errorRes?.errorCode, errorRes?.errorMessage))
            return@withContext null
        }
    }

}
