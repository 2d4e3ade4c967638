package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.util.Log
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.AccessToken
import com.zalrevia.jp.memberapp.entity.CurvesDatabase
import com.zalrevia.jp.memberapp.entity.CurvesMember
import com.zalrevia.jp.memberapp.entity.ErrorRes
import com.zalrevia.jp.memberapp.entity.PostGetUserRes
import com.zalrevia.jp.memberapp.entity.PostPasswordReq
import com.zalrevia.jp.memberapp.entity.ResultRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.openapitools.client.infrastructure.Serializer
import retrofit2.Call
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * Each request runs on Dispatchers.IO and never throws for transport or status failures. It
 * reports the reason through the error callback and returns null.
 */
class CurvesManager {
    private val tagName = this::class.java.simpleName

    private lateinit var webService: ApplicationApi

    private lateinit var apiKey: String

    private lateinit var applicationContext: Context

    lateinit var db: CurvesDatabase
        private set


    suspend fun password(
        auth: String,
        memberNo: String,
        eMailAddress: String,
        error: (CurvesError) -> Unit
    ): ResultRes? = withContext(Dispatchers.IO) {
        var call: Call<ResultRes>? = null

        call = webService.password(
            apiKey,
            auth,
            PostPasswordReq(
                memberNo = memberNo,
                eMailAddress = eMailAddress
            )
        )
        val response: Response<ResultRes>
        try {
            // Any exception while sending or awaiting the call is reported as UNREACHED instead of
            // being thrown.
            response = call.awaitResponse()
        } catch (e: Exception) {
            e.printStackTrace()
            error(CurvesError.UNREACHED)
            return@withContext null
        }

        // アプリ更新が必要な場合、処理を抜ける
        val isAppUpdate = response.headers()["x-app-update"]
        val isUpdateNeeded = isAppUpdate?.toBoolean() ?: false
        // The update check runs before the status check, so even a successful response returns
        // null and reports UPDATE_REQUIRED. The header must be a case-insensitive "true"; "TRUE"
        // counts, while "1" or a missing header counts as false.
        if (isUpdateNeeded) {
            Log.e(
                "CurvesManager",
                call.javaClass.simpleName + ": NEEDS_UPDATE, response header[x-app-update] == true"
            )

            // UPDATE_REQUIRED のエラーを使う
            error(CurvesError.UPDATE_REQUIRED)
            return@withContext null
        }

        // バーコード非表示設定の取得
        val isCancel = response.headers()["x-cancel"]
        // The barcode setting is saved whenever the header is present, even on an error status. It
        // is not saved when an update is required, because that case has already returned. Any
        // value other than "true" is saved as false.
        if (isCancel != null) {
            SharedPreferenceManager.saveIsHideBarcode(applicationContext, isCancel.toBoolean())
        }

        return@withContext if (response.isSuccessful) {
            if (response.body() == null) {
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            }

            val res = response.body()
            if (res == null) {
                Log.e(tagName, "パスワード忘れ失敗")
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            }
            // A 2xx response can still carry result = false, which is treated as a failure using
            // the server's own error code and message.
            if (!res.result) {
                Log.e(tagName, "パスワード忘れ失敗")
                error(CurvesError.fromWebApiError(response.code(), res.errorCode, res.errorMessage))
                return@withContext null
            }

            Log.i(tagName, "パスワード忘れ成功")
            res
        } else {
            val jsonAdapter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
            // The error body is read once as a string and parsed as ErrorRes. With no body,
            // fromWebApiError receives only the status code and nulls.
            val res = response.errorBody()?.string()?.let { jsonAdapter.fromJson(it) }
            error(CurvesError.fromWebApiError(response.code(), res?.errorCode, res?.errorMessage))
            null
        }
    }

    suspend fun getUser(
        auth: String,
        userName: String,
        error: (CurvesError) -> Unit
    ): PostGetUserRes? = withContext(Dispatchers.IO) {
        var call: Call<PostGetUserRes>? = null

        call = webService.getUser(
            apiKey,
            auth
        )
        val response: Response<PostGetUserRes>
        try {
            response = call.awaitResponse()
        } catch (e: Exception) {
            e.printStackTrace()
            error(CurvesError.UNREACHED)
            return@withContext null
        }

        // アプリ更新が必要な場合、処理を抜ける
        val isAppUpdate = response.headers()["x-app-update"]
        val isUpdateNeeded = isAppUpdate?.toBoolean() ?: false
        if (isUpdateNeeded) {
            Log.e(
                "CurvesManager",
                call.javaClass.simpleName + ": NEEDS_UPDATE, response header[x-app-update] == true"
            )

            // UPDATE_REQUIRED のエラーを使う
            error(CurvesError.UPDATE_REQUIRED)
            return@withContext null
        }

        // バーコード非表示設定の取得
        val isCancel = response.headers()["x-cancel"]
        if (isCancel != null) {
            SharedPreferenceManager.saveIsHideBarcode(applicationContext, isCancel.toBoolean())
        }

        return@withContext if (response.isSuccessful) {
            if (response.body() == null) {
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            }

            val res = response.body()
            if (res == null) {
                Log.e(tagName, "会員情報取得失敗")
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            }

            Log.i(tagName, "会員情報取得成功")

            val birthYMD = res.birthYMD
            val nyukaiYMD = res.nyukaiYMD
            val ownerCompanyCode = res.ownerCompanyCode
            val storeCode = res.storeCode
            val storeName = res.storeName
            val role = res.role
            val memberNameKana = res.memberNameKana
            val eMailAddress = res.eMailAddress
            val proteinYMD = res.proteinYMD
            val proteinScore = res.proteinScore
            val cvcsLinkDate = res.cvcsLinkDate
            val cancel = res.isCancel
            val penName = res.penName
            val riskZiskTksu = res.riskZiskTksu
            val iconNo = res.iconNo

            // A failed local write is reported as OTHER_SERVER_ERROR and the server's response is
            // dropped, so the caller gets null even though the request succeeded.
            try {
                // 既存の会員データがあれば初回・初期化フラグを引き継ぐ
                var isFirst = true
                var isInit = false
                val userDao = db.curvesMemberDao()
                val prevUser = userDao.findByMemberNo(userName)
                // The stored isFirst and isInit flags are carried over so that a refresh does not
                // reset them. A member with no stored row starts with isFirst = true and isInit =
                // false. Only the first matching row is read.
                if (prevUser.isNotEmpty()) {
                    isFirst = prevUser[0].isFirst
                    isInit = prevUser[0].isInit
                }
                userDao.insertAll(
                    CurvesMember(
                        memberNo = userName,
                        birthYMD = birthYMD,
                        nyukaiYMD = nyukaiYMD,
                        ownerCompanyCode = ownerCompanyCode,
                        storeCode = storeCode,
                        storeName = storeName,
                        role = role,
                        memberNameKana = memberNameKana,
                        eMailAddress = eMailAddress,
                        proteinYMD = proteinYMD,
                        proteinScore = proteinScore,
                        cvcsLinkDate = cvcsLinkDate,
                        isFirst = isFirst,
                        isCancel = cancel,
                        isInit = isInit,
                        updateTimeMillis = System.currentTimeMillis(),
                        penName = penName,
                        riskZiskTksu = riskZiskTksu,
                        iconNo = iconNo
                    )
                )
                res
            } catch (e: Exception) {
                Log.e(tagName, "DB更新失敗", e)
                error(CurvesError.OTHER_SERVER_ERROR)
                null
            }
        } else {
            val jsonAdapter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
            val res = response.errorBody()?.string()?.let { jsonAdapter.fromJson(it) }
            error(CurvesError.fromWebApiError(response.code(), res?.errorCode, res?.errorMessage))
            null
        }
    }

    /**
     * This runs on the caller's thread and returns null both when no row exists and when the query
     * throws.
     */
    fun getUserForDb(userName: String): CurvesMember? {
        val userDao = db.curvesMemberDao()
        try {
            val prevUser = userDao.findByMemberNo(userName)
            if (prevUser.isNotEmpty()) {
                return prevUser[0]
            }
        } catch (e: Exception) {
            Log.e(tagName, "会員情報取得（DB）失敗", e)
        }
        return null
    }

    /**
     * Only the first token stored for the member number is returned. A query failure is logged and
     * gives null.
     */
    fun getAccessTokenForDb(userName: String): AccessToken? {
        val userDao = db.accessTokenDao()
        try {
            val accessTokens = userDao.findByMemberNo(userName)
            if (accessTokens.isNotEmpty()) {
                return accessTokens[0]
            }
        } catch (e: Exception) {
            Log.e(tagName, "アクセストークン取得（DB）失敗", e)
        }
        return null
    }

}
