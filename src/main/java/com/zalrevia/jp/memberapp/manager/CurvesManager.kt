package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.util.Log
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.AccessToken
import com.zalrevia.jp.memberapp.entity.CurvesDatabase
import com.zalrevia.jp.memberapp.entity.CurvesMember
import com.zalrevia.jp.memberapp.entity.ErrorRes
import com.zalrevia.jp.memberapp.entity.PostLoginReq
import com.zalrevia.jp.memberapp.entity.PostLoginRes
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager.Companion.loadAccessToken
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager.Companion.loadFCMToken
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager.Companion.loadFCMTokenOld
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager.Companion.loadUserName
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager.Companion.saveAccessToken
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager.Companion.saveIsHideBarcode
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager.Companion.saveUserInfoRefreshV5
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.Serializer
import retrofit2.awaitResponse

/**
 * Logs a member in through the web API and replaces the locally stored member, calendar and token
 * data with the result.
 */
class CurvesManager(private val applicationContext: Context) {
    private val apiKey = "YOUR_API_KEY"
    internal val db = CurvesDatabase.getInstance(applicationContext)
    /**
     * Every request through this client gets device-token headers, and a refreshed x-auth token is
     * saved from its response.
     */
    private val apiClient = ApiClient(interceptor = { chain ->

        val originalRequest = chain.request()

        // デバイストークン
        val currentFcmToken = loadFCMToken(applicationContext)?.ifBlank { null } ?: ""

        val updatedRequestBuilder = originalRequest.newBuilder().apply {
            // ヘッダーにx-deviceがセットされていない場合に限り、現在保有しているデバイストークンをセットする。
            if (originalRequest.header("x-device") == null) {
                // Added only when the caller has not set the header. With no stored token it is
                // still added, with a blank value.
                addHeader("x-device", currentFcmToken)
            }
            // ヘッダーにx-device-oldがセットされていない場合に限り、以前保有していたデバイストークンが
            // あればセットする。
            val oldFcmToken = loadFCMTokenOld(applicationContext)
            // x-device-old is sent only when an old token exists and is non-empty.
            if (oldFcmToken != null && oldFcmToken.isNotEmpty() && originalRequest.header("x-device-old") == null) {
                addHeader("x-device-old", oldFcmToken)
            }
        }
        val response = chain.proceed(updatedRequestBuilder.build())
        if (response.code == 200) {
            // トークン更新処理
            val newAuthToken = response.header("x-auth")
            // The stored token is written only on HTTP 200 and only when x-auth differs from it,
            // so other 2xx codes never replace the token.
            if ((newAuthToken != null) && (loadAccessToken(applicationContext) != newAuthToken)) {
                saveAccessToken(
                    context = applicationContext,
                    accessToken = newAuthToken
                )
            }
        }

        response
    })
    private val webService = apiClient.createService(ApplicationApi::class.java)
    internal val tagName = javaClass.simpleName

    suspend fun login(
        userName: String,
        password: String,
        error: (CurvesError) -> Unit
    ): PostLoginRes? = withContext(Dispatchers.IO) {
        // ユーザコードが変更されていたらFCMトークンを再作成
        val previousUserName = loadUserName(applicationContext)
        // On first login the stored name is null, so the token refresh and the user-info refresh
        // flag also happen then.
        if (previousUserName != userName) {
            FCMManager().refreshToken(applicationContext)
            saveUserInfoRefreshV5(applicationContext, true)
        }

        // API呼び出し
        val request = PostLoginReq(userName, password)
        val call = webService.login(apiKey, request)
        // Every exception, including coroutine cancellation, is reported as UNREACHED and yields
        // null. The specific catches behave the same as the final one.
        val response = try {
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

        // Checked before the success test, so a true x-app-update header stops the login even on
        // an error response. A missing header gives null, which toBoolean() reads as false.
        if (response.headers()["x-app-update"].toBoolean()) {
            Log.e(
                "CurvesManager",
                "${call.javaClass.simpleName}: NEEDS_UPDATE, " +
                    "response header[x-app-update] == true"
            )
            error(CurvesError.UPDATE_REQUIRED)
            return@withContext null
        }

        // The barcode-hide flag is written only when x-cancel is present; otherwise the stored
        // value stays as it was.
        response.headers()["x-cancel"]?.toBoolean()?.also {
            saveIsHideBarcode(applicationContext, it)
        }

        if (response.isSuccessful) {
            // サーバエラー
            if (response.body() == null) {
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            }
            val res = response.body()
            if (res == null) {
                Log.e(tagName, "ログイン失敗")
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            }
            // ログイン失敗
            if (!res.result) {
                Log.e(tagName, "ログイン失敗")
                error(
                    CurvesError.fromWebApiError(
                        response.code(),
                        res.errorCode,
                        res.errorMessage
                    )
                )
                return@withContext null
            }
            // ログイン成功
            else {
                Log.i(tagName, "ログイン成功")

                // Missing user fields become empty strings, riskTksu defaults to 0 and iconNo
                // defaults to 1.
                val memberNo = res.user?.memberNo ?: ""
                val birthYmd = res.user?.birthYMD ?: ""
                val companyCode = res.user?.ownerCompanyCode ?: ""
                val storeCode = res.user?.storeCode ?: ""
                val storeName = res.user?.storeName ?: ""
                val role = res.user?.role ?: ""
                val name = res.user?.memberNameKana ?: ""
                val mail = res.user?.eMailAddress ?: ""
                val cvYmd = res.user?.proteinYMD ?: ""
                val cvScore = res.user?.proteinScore ?: ""
                val enrollYmd = res.user?.nyukaiYMD ?: ""
                val penName = res.user?.penName ?: ""
                val riskTksu = res.user?.riskZiskTksu ?: 0
                val iconNo = res.user?.iconNo ?: 1

                try {
                    val calDayDao = db.curvesCalendarDayDao()
                    val calMonthDao = db.curvesCalendarMonthDao()
                    val calKeisokuDao = db.curvesCalendarKeisokuDao()
                    val memberDao = db.curvesMemberDao()
                    val accTokenDao = db.accessTokenDao()
                    // The member-scoped tables are emptied before the new member is inserted, so
                    // rows from a previously logged-in user never remain beside the new ones.
                    calDayDao.deleteAll()
                    calMonthDao.deleteAll()
                    calKeisokuDao.deleteAll()
                    memberDao.deleteAll()
                    accTokenDao.deleteAll()
                    memberDao.insertAll(
                        CurvesMember(
                            memberNo,
                            birthYmd,
                            enrollYmd,
                            companyCode,
                            storeCode,
                            storeName,
                            role,
                            name,
                            mail,
                            cvYmd,
                            cvScore,
                            res.cvcsLinkDate,
                            res.isFirst,
                            res.isCancel,
                            res.isInit,
                            System.currentTimeMillis(),
                            penName,
                            riskTksu,
                            iconNo
                        )
                    )
                    // A token row is written only when the response carries one. Otherwise the
                    // token table is left empty after the deletes above.
                    if (res.token != null) {
                        accTokenDao.insertAll(
                            AccessToken(
                                userName,
                                res.token,
                                System.currentTimeMillis()
                            )
                        )
                    }
                } catch (e: Exception) {
                    Log.e(tagName, "DB更新失敗", e)
                    error(CurvesError.OTHER_SERVER_ERROR)
                    error(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
                return@withContext res
            }
        } else {
            // ログイン失敗
            val moshi = Serializer.moshiBuilder.build()
            val adapter = moshi.adapter(ErrorRes::class.java)
            val json = response.errorBody()?.string()
            val res = json?.let { adapter.fromJson(it) }

            error(
                CurvesError.fromWebApiError(
                    response.code(),
                    res?.errorCode,
                    res?.errorMessage
                )
            )
            return@withContext null
        }
    }

}
