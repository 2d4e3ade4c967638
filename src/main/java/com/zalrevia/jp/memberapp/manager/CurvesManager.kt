/*
 * Wraps the member web API calls together with the database and preference writes that follow
 * them, so callers get either a parsed result or null, with a CurvesError passed to a callback.
 * One ApiClient built here carries an interceptor that adds device-token headers to each request
 * and stores any refreshed x-auth token from a 200 reply. Methods that load the access token from
 * preferences, such as the calendar, post, pen name and logout calls, therefore pick up a token
 * that a previous reply renewed. The others take auth as a parameter. The request methods await
 * the call on Dispatchers.IO and check x-app-update before saving x-cancel, and only then look at
 * the status and body. On success many of them update the member row, calendar days and months,
 * messages or comment strings, which later reads such as getUserForDb, requestCalendarFromDB and
 * messageListForDb return.
 */
package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.util.Log
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.AccessToken
import com.zalrevia.jp.memberapp.entity.CalendarKeisoku
import com.zalrevia.jp.memberapp.entity.CurvesCalendarDay
import com.zalrevia.jp.memberapp.entity.CurvesCalendarHolder
import com.zalrevia.jp.memberapp.entity.CurvesCalendarKeisoku
import com.zalrevia.jp.memberapp.entity.CurvesCalendarMonth
import com.zalrevia.jp.memberapp.entity.CurvesDatabase
import com.zalrevia.jp.memberapp.entity.CurvesMember
import com.zalrevia.jp.memberapp.entity.CurvesProteinScore
import com.zalrevia.jp.memberapp.entity.CurvesProteinScoreTotal
import com.zalrevia.jp.memberapp.entity.ErrorRes
import com.zalrevia.jp.memberapp.entity.MessageInfo
import com.zalrevia.jp.memberapp.entity.MessageList
import com.zalrevia.jp.memberapp.entity.MessageUpdateDate
import com.zalrevia.jp.memberapp.entity.PainLevel
import com.zalrevia.jp.memberapp.entity.PatternList
import com.zalrevia.jp.memberapp.entity.PostCalendarReq
import com.zalrevia.jp.memberapp.entity.PostCalendarRes
import com.zalrevia.jp.memberapp.entity.PostChkVersionRes
import com.zalrevia.jp.memberapp.entity.PostCommentReq
import com.zalrevia.jp.memberapp.entity.PostCommentRes
import com.zalrevia.jp.memberapp.entity.PostExerciseReq
import com.zalrevia.jp.memberapp.entity.PostGetProteinScoreReq
import com.zalrevia.jp.memberapp.entity.PostGetProteinScoreRes
import com.zalrevia.jp.memberapp.entity.PostGetUserRes
import com.zalrevia.jp.memberapp.entity.PostHistoryReq
import com.zalrevia.jp.memberapp.entity.PostLoginAuthCodeReq
import com.zalrevia.jp.memberapp.entity.PostLoginAuthEmailReq
import com.zalrevia.jp.memberapp.entity.PostLoginReq
import com.zalrevia.jp.memberapp.entity.PostLoginRes
import com.zalrevia.jp.memberapp.entity.PostMessageListReq
import com.zalrevia.jp.memberapp.entity.PostMessageListRes
import com.zalrevia.jp.memberapp.entity.PostMonthlyExercise
import com.zalrevia.jp.memberapp.entity.PostMonthlyExerciseReq
import com.zalrevia.jp.memberapp.entity.PostPasswordChangeReq
import com.zalrevia.jp.memberapp.entity.PostPasswordReq
import com.zalrevia.jp.memberapp.entity.PostPasswordSettingReq
import com.zalrevia.jp.memberapp.entity.PostProteinContractRes
import com.zalrevia.jp.memberapp.entity.PostProteinScoreReq
import com.zalrevia.jp.memberapp.entity.PostReportReq
import com.zalrevia.jp.memberapp.entity.PostUserEmailReq
import com.zalrevia.jp.memberapp.entity.PostUserGetMeasureDataRes
import com.zalrevia.jp.memberapp.entity.PostUserGetPostDataReq
import com.zalrevia.jp.memberapp.entity.PostUserGetPostDataRes
import com.zalrevia.jp.memberapp.entity.PostUserObjectiveReq
import com.zalrevia.jp.memberapp.entity.PostUserPenName
import com.zalrevia.jp.memberapp.entity.PostUserPostDataNice
import com.zalrevia.jp.memberapp.entity.PostUserPostDataReq
import com.zalrevia.jp.memberapp.entity.PostUserPostDataRes
import com.zalrevia.jp.memberapp.entity.ProteinScore
import com.zalrevia.jp.memberapp.entity.ResultRes
import com.zalrevia.jp.memberapp.entity.convertToCalendar
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager.Companion.loadAccessToken
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager.Companion.loadFCMToken
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager.Companion.loadFCMTokenOld
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager.Companion.loadUserName
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager.Companion.saveAccessToken
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager.Companion.saveIsHideBarcode
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager.Companion.saveUserInfoRefreshV5
import com.zalrevia.jp.memberapp.ui.postresults.model.LocalNice
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.Serializer
import retrofit2.Call
import retrofit2.Response
import retrofit2.awaitResponse

class CurvesManager(private val applicationContext: Context) {
    /**
     * Passed as the key argument of every webService call in this class, including chkVersion and
     * logout, so the server sees the same value on login and on each later request.
     */
    private val apiKey = "YOUR_API_KEY"
    /**
     * Shared database handle. Login, getUser, the calendar, message, protein and pain-level
     * methods all read or write through DAOs taken from it on each use. It is internal, so other
     * code in the module can reach the same instance.
     */
    internal val db = CurvesDatabase.getInstance(applicationContext)
    /**
     * Handed to ApiClient as its interceptor. For each request it sees, it adds device-token
     * headers before the call proceeds. After a 200 reply it copies a new x-auth header into
     * preferences, so the next loadAccessToken returns the refreshed value without the calling
     * method doing anything.
     */
    private val apiClient = ApiClient(interceptor = { chain ->

        val originalRequest = chain.request()

        // デバイストークン
        val currentFcmToken = loadFCMToken(applicationContext)?.ifBlank { null } ?: ""

        val updatedRequestBuilder = originalRequest.newBuilder().apply {
            // ヘッダーにx-deviceがセットされていない場合に限り、現在保有しているデバイストークンをセットする。
            if (originalRequest.header("x-device") == null) {
                // A blank or missing stored token becomes the empty string through ifBlank and the
                // elvis. So whenever the caller set no x-device header, one is still added,
                // possibly with an empty value.
                addHeader("x-device", currentFcmToken)
            }
            // ヘッダーにx-device-oldがセットされていない場合に限り、以前保有していたデバイストークンが
            // あればセットする。
            val oldFcmToken = loadFCMTokenOld(applicationContext)
            // The old token is added only when it is non-null and non-empty and the caller did not
            // already set x-device-old. Unlike x-device, no empty placeholder is sent. A value
            // made only of spaces is not empty, so it would still be sent.
            if (oldFcmToken != null && oldFcmToken.isNotEmpty() && originalRequest.header("x-device-old") == null) {
                addHeader("x-device-old", oldFcmToken)
            }
        }
        val response = chain.proceed(updatedRequestBuilder.build())
        if (response.code == 200) {
            // トークン更新処理
            val newAuthToken = response.header("x-auth")
            // Only status 200 is checked, so other 2xx replies never update the token. The stored
            // value is rewritten only when the header is present and differs from what
            // loadAccessToken returns. Example: a reply echoing the current token causes no write.
            if ((newAuthToken != null) && (loadAccessToken(applicationContext) != newAuthToken)) {
                saveAccessToken(
                    context = applicationContext,
                    value = newAuthToken
                )
            }
        }

        response
    })
    /**
     * The service is built once from apiClient, so each call made through it passes the
     * interceptor above.
     */
    private val webService = apiClient.createService(ApplicationApi::class.java)
    /**
     * Log tag for most messages. It equals TAG and the "CurvesManager" literal used in the
     * update-required logs, since all three resolve to this class's simple name.
     */
    internal val tagName = javaClass.simpleName

    /**
     * Signs in with userName and password, then replaces the cached member and access-token rows
     * with the server's copy. The result is returned only when the HTTP status is successful, the
     * body is present, result is true and the database rewrite succeeds. Other outcomes call error
     * once with a CurvesError and return null. The exception is a malformed error body, whose
     * parse throws out of the method.
     */
    suspend fun login(
        userName: String,
        password: String,
        error: (CurvesError) -> Unit
    ): PostLoginRes? = withContext(Dispatchers.IO) {
        // ユーザコードが変更されていたらFCMトークンを再作成
        val previousUserName = loadUserName(applicationContext)
        // Plain string comparison with what preferences hold. A first login, when nothing matching
        // is stored, also takes this branch.
        if (previousUserName != userName) {
            try {
                // The refresh runs before the login request, and any exception from it is only
                // logged. Login then continues, and saveUserInfoRefreshV5 still stores true even
                // when the refresh threw.
                FCMManager().refreshToken(applicationContext)
            } catch (e: Exception) {
                Log.e(tagName, "FCMエラー", e)
            }
            saveUserInfoRefreshV5(applicationContext, true)
        }

        // API呼び出し
        val request = PostLoginReq(userName, password)
        // No token exists yet, so only apiKey and the request body go out. The interceptor still
        // adds the device headers and saves any x-auth from a 200 reply.
        val call = webService.login(apiKey, request)
        // All five catch blocks do the same thing. Any exception while awaiting, including
        // coroutine cancellation (a CancellationException is an Exception), ends as UNREACHED and
        // null. The specific types only change which block matches first.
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

        // x-app-update is read before x-cancel and before the status. A reply flagged for update
        // stops here without saving the barcode flag or touching the database. toBoolean on the
        // nullable header is true only for a case-insensitive "true", so a missing header, "1" or
        // "yes" counts as false.
        if (response.headers()["x-app-update"].toBoolean()) {
            Log.e(
                "CurvesManager",
                "${call.javaClass.simpleName}: NEEDS_UPDATE, " +
                    "response header[x-app-update] == true"
            )
            error(CurvesError.UPDATE_REQUIRED)
            return@withContext null
        }

        // Applied whatever the status code, so even an error reply can change whether the barcode
        // is hidden. Any present value other than "true", ignoring case, saves false.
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
                // A 2xx status with result false is a refusal reported inside the body. Its
                // errorCode and errorMessage go to fromWebApiError together with the 2xx HTTP
                // code, and the local tables are left untouched.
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

                // Missing user fields fall back to empty strings, riskZiskTksu to 0 and iconNo to
                // 1. A reply with result true but no user object still produces a member row,
                // keyed by an empty memberNo.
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
                    // The five deletes run before any insert, so rows from a previous account
                    // never survive a successful login. If an insert then fails, the catch reports
                    // OTHER_SERVER_ERROR and the tables stay as the completed steps left them,
                    // possibly empty.
                    calDayDao.deleteAll()
                    calMonthDao.deleteAll()
                    calKeisokuDao.deleteAll()
                    memberDao.deleteAll()
                    accTokenDao.deleteAll()
                    // Arguments are positional. getUser builds the same entity with named
                    // arguments, where riskZiskTksu goes to enrollmentPeriod, so both call sites
                    // must change together if the constructor changes. createDate is the current
                    // time in milliseconds.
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
                    // Without a token in the body only the member row is written. The token table,
                    // emptied above, stays empty, so getAccessTokenForDb(userName) returns null
                    // afterwards.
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
                    return@withContext null
                }
                return@withContext res
            }
        } else {
            // ログイン失敗
            val moshi = Serializer.moshiBuilder.build()
            // A non-2xx reply carries its details in the error body, which string() reads once.
            // With no error body, res is null and fromWebApiError gets only the status code.
            // fromJson runs outside any try, so malformed JSON throws out of login instead of
            // reaching error.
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

    // Each request calls the web service, reports failures through the error callback and
    // returns the parsed result or null.
    /**
     * ログインメアド入力
     */
    suspend fun loginAuthEmail(auth: String, eMailAddress: String, error: (CurvesError) -> Unit): ResultRes? {
        // Sends the e-mail address for the login authentication step, authorised by the auth value
        // the caller passes. Catches, header checks and body handling match login. Apart from the
        // x-cancel flag, nothing is written to preferences or the database, and the ResultRes is
        // returned only when result is true.
        return withContext(Dispatchers.IO) {
            // auth is used as given, not loaded from preferences, so the caller decides which
            // token authorises this step.
            val call = webService.loginAuthEmail(apiKey, auth, PostLoginAuthEmailReq(eMailAddress))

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
            }  catch (e: UnknownHostException) {
                e.printStackTrace()
                error(CurvesError.UNREACHED)
                return@withContext null
            } catch (e: Exception) {
                e.printStackTrace()
                error(CurvesError.UNREACHED)
                return@withContext null
            }

            // アプリの更新が必要かを判定
            val updateFlag = response.headers().get("x-app-update")
            // java.lang.Boolean.parseBoolean gives the same answers as the Kotlin toBoolean used
            // elsewhere. A null header or anything but a case-insensitive "true" is false, so only
            // an explicit true forces the update error.
            val isUpdateRequired = java.lang.Boolean.parseBoolean(updateFlag)
            if (isUpdateRequired) {
                Log.e("CurvesManager", "${call.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true")
                error(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            }

            // バーコード非表示を保存
            val isCancelJudge = response.headers().get("x-cancel")
            isCancelJudge?.let {
                SharedPreferenceManager.saveIsHideBarcode(applicationContext, java.lang.Boolean.parseBoolean(isCancelJudge))
            }

            // ログインメアド入力の成否を取得
            if (response.isSuccessful) {
                if (response.body() == null) {
                    error(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                } else {
                    val resultRes = response.body()
                    if (resultRes == null) {
                        Log.e(tagName, "ログインメアド入力失敗")
                        error(CurvesError.OTHER_SERVER_ERROR)
                        return@withContext null
                    } else if (!resultRes.result) {
                        Log.e(tagName, "ログインメアド入力失敗")
                        // fromWebApiError receives the HTTP status, a 2xx one on this path,
                        // together with the server's errorCode and errorMessage. So a refusal and
                        // a transport-level error can map to different CurvesError values.
                        error(CurvesError.fromWebApiError(response.code(), resultRes.errorCode, resultRes.errorMessage))
                        return@withContext null
                    } else {
                        Log.i(tagName, "ログインメアド入力成功")
                        return@withContext resultRes
                    }
                }
            } else {
                //エラーのデシリアライズ
                val errorResJsonAdapter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
                // The error body is read with string(), which consumes it, and parsed outside any
                // try. A body that is not valid ErrorRes JSON throws from here rather than
                // reaching error.
                val errorRes = response.errorBody()?.string()?.let { errorResJsonAdapter.fromJson(it) }

                error(CurvesError.fromWebApiError(response.code(), errorRes?.errorCode, errorRes?.errorMessage))
                return@withContext null
            }
        }
    }

    /**
     * ログイン認証番号入力
     */
    suspend fun loginAuthCode(auth: String, authCode: String, error: (CurvesError) -> Unit): ResultRes? {
        return withContext(Dispatchers.IO) {
            // Posts authCode under auth and mirrors loginAuthEmail step for step. Only the request
            // type and the log text differ, and nothing besides the barcode flag is stored
            // locally.
            val call = webService.loginAuthCode(apiKey, auth, PostLoginAuthCodeReq(authCode))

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
            }  catch (e: UnknownHostException) {
                e.printStackTrace()
                error(CurvesError.UNREACHED)
                return@withContext null
            } catch (e: Exception) {
                e.printStackTrace()
                error(CurvesError.UNREACHED)
                return@withContext null
            }

            // アプリの更新が必要かを判定
            val updateFlag = response.headers().get("x-app-update")
            val isUpdateRequired = java.lang.Boolean.parseBoolean(updateFlag)
            if (isUpdateRequired) {
                Log.e("CurvesManager", "${call.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true")
                error(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            }

            // バーコード非表示を保存
            val isCancelJudge = response.headers().get("x-cancel")
            isCancelJudge?.let {
                SharedPreferenceManager.saveIsHideBarcode(applicationContext, java.lang.Boolean.parseBoolean(isCancelJudge))
            }

            // ログイン成否を取得
            if (response.isSuccessful) {
                if (response.body() == null) {
                    error(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                } else {
                    val resultRes = response.body()
                    if (resultRes == null) {
                        Log.e(tagName, "ログイン認証番号入力失敗")
                        error(CurvesError.OTHER_SERVER_ERROR)
                        return@withContext null
                    } else if (!resultRes.result) {
                        Log.e(tagName, "ログイン認証番号入力失敗")
                        error(CurvesError.fromWebApiError(response.code(), resultRes.errorCode, resultRes.errorMessage))
                        return@withContext null
                    } else {
                        Log.i(tagName, "ログイン認証番号入力成功")
                        return@withContext resultRes
                    }
                }
            } else {
                //エラーのデシリアライズ
                val errorResJsonAdapter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
                val errorRes = response.errorBody()?.string()?.let { errorResJsonAdapter.fromJson(it) }

                error(CurvesError.fromWebApiError(response.code(), errorRes?.errorCode, errorRes?.errorMessage))
                return@withContext null
            }
        }
    }

    // Password setting and password change requests. They run on the IO dispatcher,
    // report failures through a callback, and map the server's reply to a result.
    suspend fun passwordSetting(
        auth: String,
        newPassword: String,
        newPasswordConfirm: String,
        error: (CurvesError) -> Unit
    ): ResultRes? = withContext(Dispatchers.IO) {
        // newPassword and newPasswordConfirm are forwarded as given. No local comparison happens,
        // so a mismatch can only come back from the server, as result false or an error status.
        val call = webService.passwordSetting(
            apiKey, auth,
            PostPasswordSettingReq(newPassword, newPasswordConfirm)
        )
        // Every exception from the await yields UNREACHED, so the five catch blocks are
        // interchangeable. Keep the broad Exception catch last, since it would otherwise shadow
        // the specific ones at compile time.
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

        // The if expression is nominally the returned value, but each branch leaves early with
        // return@withContext. The result is the body when result is true, otherwise null after
        // exactly one error call.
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
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            }
        } else {
            // A missing error body leaves errorRes null, so fromWebApiError sees only ret.code().
            // A malformed one makes fromJson throw out of the method.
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
     * Same flow as passwordSetting but also sends the current password. Its log lines use the same
     * text as passwordSetting, so the log alone does not tell which of the two calls ran.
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

    /**
     * Requests the forgotten-password action for memberNo and eMailAddress under auth. A single
     * catch covers all exceptions with the same UNREACHED outcome that the longer chains elsewhere
     * produce.
     */
    suspend fun password(
        auth: String,
        memberNo: String,
        eMailAddress: String,
        error: (CurvesError) -> Unit
    ): ResultRes? = withContext(Dispatchers.IO) {
        // Declared nullable, then assigned at once. The compiler smart-casts call to non-null for
        // awaitResponse and javaClass below, because the local is never reassigned afterwards.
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
            response = call.awaitResponse()
        } catch (e: Exception) {
            e.printStackTrace()
            error(CurvesError.UNREACHED)
            return@withContext null
        }

        // アプリ更新が必要な場合、処理を抜ける
        val isAppUpdate = response.headers()["x-app-update"]
        // A null header becomes false through the elvis, the same outcome as the bare nullable
        // toBoolean in other methods.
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

        // The if expression's value is returned. res on the success branch is reached only after
        // the null and result checks above it have each either passed or returned null.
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
            if (!res.result) {
                Log.e(tagName, "パスワード忘れ失敗")
                error(CurvesError.fromWebApiError(response.code(), res.errorCode, res.errorMessage))
                return@withContext null
            }

            Log.i(tagName, "パスワード忘れ成功")
            res
        } else {
            val jsonAdapter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
            val res = response.errorBody()?.string()?.let { jsonAdapter.fromJson(it) }
            error(CurvesError.fromWebApiError(response.code(), res?.errorCode, res?.errorMessage))
            null
        }
    }

    /**
     * Fetches the member record for the token auth and writes it into the member table under
     * userName with insertAll. The local isFirst and isInit flags of any existing row are kept,
     * because the reply's values for them are not used. A database failure turns a successful
     * server reply into OTHER_SERVER_ERROR and null.
     */
    suspend fun getUser(
        auth: String,
        userName: String,
        error: (CurvesError) -> Unit
    ): PostGetUserRes? = withContext(Dispatchers.IO) {
        var call: Call<PostGetUserRes>? = null

        // Only apiKey and auth are sent. userName serves solely as the local memberNo of the
        // stored row, so it must match the key that login used for the same member.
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

            try {
                // 既存の会員データがあれば初回・初期化フラグを引き継ぐ
                var isFirst = true
                var isInit = false
                val userDao = db.curvesMemberDao()
                // findByMemberNo may return several rows; only the first supplies the carried-over
                // flags. With none, the defaults isFirst true and isInit false apply.
                val prevUser = userDao.findByMemberNo(userName)
                if (prevUser.isNotEmpty()) {
                    isFirst = prevUser[0].isFirst
                    isInit = prevUser[0].isInit
                }
                // Unlike login, nothing is deleted first, and createDate is reset to the current
                // time on every call. riskZiskTksu is stored as enrollmentPeriod, and no
                // access-token row is touched.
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
                        createDate = System.currentTimeMillis(),
                        penName = penName,
                        enrollmentPeriod = riskZiskTksu,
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
     * Synchronous lookup on the caller's thread. Returns the first matching member row, or null
     * both when none exists and when the query throws, so callers cannot tell the two cases apart.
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
     * Reads the row login stores under the user name. Null when login got no token, when no row
     * matches, or when the DAO throws; only the last case is logged.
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

    /**
     * Wraps member API calls. Every failure goes to the error callback and yields null; a body is
     * returned only when the server reports result true.
     */
    // メールアドレス設定
    // POST UserEmail
    suspend fun userEmail(auth: String, eMailAddress: String, error: (CurvesError) -> Unit): ResultRes? {
        // Updates the e-mail address on the server only. The member row's eMailAddress is not
        // changed here and stays as it was until the next getUser or login writes the row again.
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
                // Here the status is checked before the body, the reverse of the earlier methods.
                // The outcomes are the same: error-body details for a non-2xx reply,
                // OTHER_SERVER_ERROR for a missing body.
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

            // The let returns res only when result is true. The else branch leaves through
            // return@withContext, so return@let res is reached on success alone.
            return@withContext response.body()?.let { res ->
                if (res.result) {
                    Log.i(tagName, "会員情報 メールアドレス更新成功")
                } else {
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
        // Sets the target count for targetYM on the server. When result is true, it mirrors the
        // count into the local month row through updateUserObjective. If that local write throws,
        // SYSTEM_ERROR is reported and null returned even though the server accepted the change.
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
                        // Runs only after result true, so a refusal or error reply never alters
                        // the local month row.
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
     * Loads the month row for targetYM or creates a new one keyed by it, sets undoMokuhyoKaisu and
     * writes it back with insertAll. The month therefore exists locally even before any calendar
     * fetch. Exceptions propagate to the try in userObjective.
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

    /**
     * Web通信（プロテインスコア更新.
     * @param auth    認証情報
     * @param list プロテインスコア
     * @param error エラー時は引数にエラーが渡される
     * @return 受信に成功した場合は受信結果
     */
    suspend fun proteinScore(auth: String, list: List<ProteinScore>, error: (CurvesError) -> Unit): ResultRes? {
        // Uploads the whole list in one request and writes nothing to the database. The protein DB
        // helpers below are separate calls, so callers keep the local rows in step themselves. An
        // empty list is sent as it is.
        return withContext(Dispatchers.IO) {
            val call = webService.proteinScore(apiKey, auth, PostProteinScoreReq(list))
            val response: Response<ResultRes>
            try {
                // 通信開始
                response = call.awaitResponse()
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

            // 強制アップデート
            val isUpdate: String? = response.headers()["x-app-update"]
            // Testing for null first gives the same result as the bare toBoolean elsewhere.
            // Because x-cancel is saved only in the else branch, an update-required reply still
            // leaves the barcode flag unchanged.
            if (isUpdate != null && isUpdate.toBoolean()) {
                Log.e("CurvesManager", call.javaClass.simpleName + ": NEEDS_UPDATE, response header[x-app-update] == true")
                error(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            } else {
                // アプリバーコード表示非表示設定
                val isHideBarcode: String? = response.headers()["x-cancel"]
                isHideBarcode?.let {
                    SharedPreferenceManager.saveIsHideBarcode(applicationContext, it.toBoolean())
                }
            }

            if (response.isSuccessful) {
                if (response.body() == null) {
                    // 成功したがデータなし
                    error(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
                val res = response.body()
                if (res == null) {
                    // 会員情報 たんぱく点数情報更新失敗
                    Log.e(tagName, "会員情報 たんぱく点数情報更新失敗")
                    error(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
                if (!res.result) {
                    // 会員情報 たんぱく点数情報更新失敗
                    Log.e(tagName, "会員情報 たんぱく点数情報更新失敗")
                    // エラー
                    error(CurvesError.fromWebApiError(response.code(), res.errorCode, res.errorMessage))
                    return@withContext null
                }
                Log.i(tagName, "会員情報 たんぱく点数情報更新成功")
                res
            } else {
                val moshi = Serializer.getMoshiBuilder().build()
                val adapter = moshi.adapter(ErrorRes::class.java)
                val res = response.errorBody()?.string()?.let { adapter.fromJson(it) }
                // エラー
                error(CurvesError.fromWebApiError(response.code(), res?.errorCode, res?.errorMessage))
                return@withContext null
            }
        }
    }

    /**
     * Web通信（プロテインスコア取得）.
     * @param auth 認証情報
     * @param ymd 年月日
     * @param error エラー時は引数にエラーが渡される
     * @return 受信に成功した場合は受信結果
     */
    suspend fun userGetProteinScore(auth: String, ymd: String, error: (CurvesError) -> Unit): PostGetProteinScoreRes? {
        // Fetches protein score data for ymd. Unlike proteinScore, no result field is inspected,
        // so any non-null body on a 2xx status is returned as success.
        return withContext(Dispatchers.IO) {
            // 通信開始
            val call = webService.getProteinScore(apiKey, auth, PostGetProteinScoreReq(ymd))
            val response: Response<PostGetProteinScoreRes>
            try {
                response = call.awaitResponse()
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

            // 強制アップデート
            val isUpdate: String? = response.headers()["x-app-update"]
            if (isUpdate != null && isUpdate.toBoolean()) {
                Log.e("CurvesManager", call.javaClass.simpleName + ": NEEDS_UPDATE, response header[x-app-update] == true")
                error(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            } else {
                // アプリバーコード表示非表示設定
                val isHideBarcode: String? = response.headers()["x-cancel"]
                isHideBarcode?.let {
                    SharedPreferenceManager.saveIsHideBarcode(applicationContext, it.toBoolean())
                }
            }

            if (response.isSuccessful) {
                if (response.body() == null) {
                    // 成功したがデータなし
                    error(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
                val res = response.body()
                if (res == null) {
                    // 会員情報 たんぱく点数情報取得失敗
                    Log.e(tagName, "会員情報 たんぱく点数情報取得失敗")
                    error(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
                Log.i(tagName, "会員情報 たんぱく点数情報取得成功")
                res
            } else {
                val moshi = Serializer.getMoshiBuilder().build()
                val adapter = moshi.adapter(ErrorRes::class.java)
                val res = response.errorBody()?.string()?.let { adapter.fromJson(it) }
                // エラー
                error(CurvesError.fromWebApiError(response.code(), res?.errorCode, res?.errorMessage))
                return@withContext null
            }
        }
    }

    // ---------------
    // プロテインスコアのDB処理
    // ---------------
    /**
     * たんぱく点数情報をDBから取得する.
     * @param memberNo    会員番号
     * @param ymd        年月日
     */
    fun getProteinScoreForDb(memberNo: String, ymd: String): List<CurvesProteinScore>? {
        // Runs on the caller's thread and queries by the pair (memberNo, ymd). A null return marks
        // a failed query, which has been logged.
        val dao = db.curvesProteinScoreDao()
        return try {
            dao.findByPrimaryKey(memberNo, ymd)
        } catch (e: Exception) {
            Log.e(tagName, "たんぱく点数情報取得（DB）失敗", e)
            null
        }
    }

    /**
     * たんぱく点数情報をDBに追加/更新する.
     * @param info    たんぱく点数情報
     */
    fun updateProteinScoreForDb(info: CurvesProteinScore): Boolean {
        // Returns true once insertAll returns without throwing and false after logging an
        // exception. It does not say whether a row was added or replaced.
        val dao = db.curvesProteinScoreDao()
        return try {
            dao.insertAll(info)
            true
        } catch (e: Exception) {
            Log.e(tagName, "たんぱく点数情報更新（DB）失敗", e)
            false
        }
    }

    /**
     * たんぱく点数情報をDBから削除する.
     * @param memberNo    会員番号
     * @param ymd        年月日
     */
    fun deleteProteinScoreForDb(memberNo: String, ymd: String) {
        // Failures are only logged; the caller receives no signal that the row may still exist.
        val dao = db.curvesProteinScoreDao()
        try {
            dao.deleteByPrimaryKey(memberNo, ymd)
        } catch (e: Exception) {
            Log.e(tagName, "たんぱく点数情報削除（DB）失敗", e)
        }
    }

    /**
     * たんぱく点数情報をDBから全削除する.
     */
    fun deleteAllProteinScoreForDb() {
        // No member or date is passed to deleteAll, unlike the other protein helpers, which all
        // take memberNo.
        val dao = db.curvesProteinScoreDao()
        try {
            dao.deleteAll()
        } catch (e: Exception) {
            Log.e(tagName, "たんぱく点数情報全削除（DB）失敗", e)
        }
    }

    /**
     * たんぱく点数合計をDBに追加/更新する.
     * @param info    たんぱく点数合計情報
     */
    fun updateProteinScoreTotalForDb(info: CurvesProteinScoreTotal): Boolean {
        // Same contract as updateProteinScoreForDb, but for the total row: true after a completed
        // insertAll, false after a logged exception.
        val dao = db.curvesProteinScoreTotalDao()
        return try {
            dao.insertAll(info)
            true
        } catch (e: Exception) {
            Log.e(tagName, "たんぱく合計情報更新（DB）失敗", e)
            false
        }
    }

    /** たんぱく質合計情報 会員No, 記録日をキーに取得 */
    fun getProteinScoreTotalForDb(memberNo: String, ymd: String): List<CurvesProteinScoreTotal>? {
        val proteinScoreTotalDao = db.curvesProteinScoreTotalDao()
        return try {
            proteinScoreTotalDao.findByPrimaryKey(memberNo, ymd)
        } catch (e: Exception) {
            Log.e(tagName, "たんぱく合計情報取得（DB）失敗", e)
            null
        }
    }

    /** たんぱく質合計情報 自身の登録情報の平均値 */
    fun getProteinScoreTotalAvgForDb(memberNo: String): Float {
        // A null average and a failed query both become 0.0f. A result of 0 may therefore mean no
        // data, an error or a real zero.
        val proteinScoreTotalDao = db.curvesProteinScoreTotalDao()
        return try {
            proteinScoreTotalDao.getAvg(memberNo)?.toFloat() ?: 0.0f
        } catch (e: Exception) {
            Log.e(tagName, "たんぱく合計情報　平均点数取得（DB）失敗", e)
            0.0f
        }
    }

    /** たんぱく質合計情報 DBより削除 */
    fun deleteProteinScoreTotalForDb(memberNo: String, ymd: String) {
        val proteinScoreTotalDao = db.curvesProteinScoreTotalDao()
        try {
            proteinScoreTotalDao.deleteByPrimaryKey(memberNo, ymd)
        } catch (e: Exception) {
            Log.e(tagName, "たんぱく合計情報削除（DB）失敗", e)
        }
    }

    //お知らせ（メッセージ）一覧の取得（API）
    suspend fun messageList(auth: String, yearMonth: String, sendDateTime: String, memberNo: String,
                            error: (CurvesError) -> Unit): PostMessageListRes? = withContext(Dispatchers.IO) {
        // Fetches messages for yearMonth and sendDateTime and merges them into this member's local
        // message rows. While the V4 initialized flag is unset, the rows are replaced wholesale;
        // afterwards only the delivered changes are applied. Read flags always come from local
        // rows matched by messageId, never from the server, and deleteOver100 trims the table
        // after either path.
        val call = webService.messageList(apiKey, auth, PostMessageListReq(yearMonth, sendDateTime))

        val res: Response<PostMessageListRes> = try {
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

        if (res.headers()["x-app-update"].toBoolean()) {
            Log.e("CurvesManager", "${call::class.java.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true")
            error(CurvesError.UPDATE_REQUIRED)
            return@withContext null
        }

        //キャンセルフラグ（バーコード非表示）
        res.headers()["x-cancel"]?.let {
            SharedPreferenceManager.saveIsHideBarcode(
                applicationContext,
                it.toBoolean()
            )
        }

        if (res.isSuccessful) {
            val body = res.body() ?: run {
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            }
            val response = res.body()
            if (response == null) {
                //失敗
                Log.e(tagName,"お知らせ（メッセージ）取得失敗")
                error(CurvesError.OTHER_SERVER_ERROR)
                return@withContext null
            } else {
                //成功
                Log.i(tagName, "お知らせ（メッセージ）取得成功")
                try {
                    val messageInfoDao = db.messageInfoDao()
                    // Everything below runs only when messageRes is non-null. A reply without it
                    // leaves the table untouched, skips deleteOver100, and is still returned as a
                    // success.
                    response.messageRes?.let {

                        // The flag is stored only after a full replace finishes without an
                        // exception, so a failed replace is tried again on the next call.
                        if (!SharedPreferenceManager.loadIsMessageInfoInitializedV4(applicationContext)) {
                            //洗い替え
                            val bkList = db.messageInfoDao().findByMemberNo(memberNo)
                            try {
                                db.messageInfoDao().deleteAll(memberNo)
                                for (messageRes in it) {
                                    // Rows with delFlg are simply not inserted during a full
                                    // replace, so they disappear with everything deleteAll
                                    // removed. A null messageId, sendDateTime, title, body or
                                    // richText is stored as an empty string.
                                    if (!messageRes.delFlg) {
                                        val isRead = bkList.find {    bk ->
                                            messageRes.messageId == bk.messageId   // お知らせIDが存在したら
                                        }?.isRead ?: false
                                        messageInfoDao.insertAll(MessageInfo(
                                            memberNo, messageRes.messageId ?: "", messageRes.sendDateTime ?: "",
                                            isRead, messageRes.title ?: "", messageRes.body ?: "", messageRes.richText ?: ""))
                                    }
                                }
                                SharedPreferenceManager.saveIsMessageInfoInitializedV4(applicationContext)
                            } catch (e: Exception) {
                                Log.e(tagName, "お知らせ一覧洗い替え失敗")
                                // The restore re-inserts every backed-up row on top of whatever
                                // inserts already succeeded. The failure is only logged, so the
                                // method still returns the response as a success. An exception
                                // from these inserts reaches the outer catch and reports
                                // OTHER_SERVER_ERROR.
                                for (bkItem in bkList) {
                                    db.messageInfoDao().insertAll(bkItem)
                                }
                            }
                        } else {
                            //差分更新
                            for (messageRes in it) {
                                // On the differential path, a deletion removes the stored row only
                                // when one exists for this member and messageId. An unknown id
                                // carrying delFlg is ignored.
                                if (messageRes.delFlg) {
                                    //削除の場合
                                    messageInfoDao.get(memberNo, messageRes.messageId?: "")?.let { messageInfo ->
                                        db.messageInfoDao().deleteRecord(memberNo, messageInfo.messageId)
                                        Log.d(tagName, "お知らせ削除: messageID: ${messageInfo.messageId}, title: ${messageInfo.title}, body: ${messageInfo.body}, del_flg=${messageRes.delFlg}")
                                    }
                                } else {
                                    //追加または更新の場合
                                    val oldMessageInfo = messageInfoDao.get(memberNo, messageRes.messageId ?: "")
                                    // Insert or refresh keeps the stored isRead when the message
                                    // already exists, else false. Every other field takes the
                                    // server's value, with nulls stored as empty strings.
                                    messageInfoDao.insertAll(
                                        MessageInfo(
                                            memberNo, messageRes.messageId ?: "", messageRes.sendDateTime ?: "",
                                            oldMessageInfo?.isRead ?: false, messageRes.title ?: "", messageRes.body ?: "", messageRes.richText ?: ""
                                        )
                                    )
                                }
                            }
                        }
                        // Runs after either path, inside the same try. A failure here reports
                        // OTHER_SERVER_ERROR and returns null even though the merge itself
                        // completed.
                        messageInfoDao.deleteOver100(memberNo)

                    }
                    response
                } catch (e: Exception) {
                    Log.e(tagName, "DB更新失敗", e)
                    Log.e(tagName, "お知らせ（メッセージ）DB更新失敗")
                    error(CurvesError.OTHER_SERVER_ERROR)
                    null
                }
            }
        } else {
            // 失敗
            val adapter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
            val errorRes = res.errorBody()?.string()?.let { adapter.fromJson(it) }

            error(CurvesError.fromWebApiError(res.code(), errorRes?.errorCode, errorRes?.errorMessage))
            null
        }
    }
    /** 未読最新メッセージ取得（DB） */
    suspend fun latestUnreadMessage(memberNo: String, error: (CurvesError) -> Unit): MessageInfo? = withContext(Dispatchers.IO) {
        // Only the first row in the order findByMemberNo returns is examined. If it is read the
        // result is null, even when later rows are unread, and an empty table also gives null. A
        // query exception reports SYSTEM_ERROR without any log line.
        return@withContext try {
            val messageInfoList = db.messageInfoDao().findByMemberNo(memberNo)
            // 先頭の1件を取得
            val messageInfo = messageInfoList.firstOrNull()
            // 既読の場合は null
            return@withContext if (messageInfo?.isRead == true) null else messageInfo
        } catch (ex: Exception) {
            error(CurvesError.SYSTEM_ERROR)
            null
        }
    }
    /** お知らせ（メッセージ）一覧の取得（DB） */
    fun messageListForDb(memberNo: String): List<MessageInfo>? {
        val messageInfoDao = db.messageInfoDao()
        return try {
            messageInfoDao.findByMemberNo(memberNo)
        } catch (e: Exception) {
            Log.e(tagName, "お知らせ取得（DB）失敗", e)
            null
        }
    }

    /** お知らせ既読更新 */
    fun updateIsRead(info: MessageInfo) {
        // The flag is set on the caller's object before the write, so that object reads true even
        // if update then fails, which is only logged.
        info.isRead = true
        val messageDao = db.messageInfoDao()
        try {
            messageDao.update(info)
        } catch (e: Exception) {
            Log.e(tagName, "お知らせ既読更新失敗", e)
        }
    }

    /** 未読件数取得（DB） */
    fun countNotRead(memberNo: String): Int? {
        // null marks a failed query and is distinct from a count of 0.
        val messageInfoDao = db.messageInfoDao()
        return try {
            messageInfoDao.countNotRead(memberNo)
        } catch (e: Exception) {
            Log.e(tagName, "お知らせ未読件数取得（DB）失敗", e)
            null
        }
    }

    /** お知らせ更新日時取得（DB） */
    fun messageUpdateDate(memberNo: String): List<MessageUpdateDate>? {
        // Returns the stored update-date rows for memberNo, or null after a logged query failure.
        // updateMessageUpdateDate below writes these rows.
        val messageUpdateDateDao = db.messageUpdateDateDao()
        return try {
            messageUpdateDateDao.findByMemberNo(memberNo)
        } catch (e: Exception) {
            Log.e(tagName, "お知らせ更新日時取得失敗", e)
            null
        }
    }

    fun updateMessageUpdateDate(info: MessageUpdateDate) {
        // insertAll is the only write. Failures are logged and otherwise dropped, so the caller
        // cannot tell whether the date was stored.
        val dao = db.messageUpdateDateDao()
        try {
            dao.insertAll(info)
        } catch (e: Exception) {
            Log.e(tagName, "お知らせ更新日時更新失敗", e)
        }
    }

    // Loads the calendar data from the local database on the IO dispatcher.
    suspend fun requestCalendarFromDB(): CurvesCalendarHolder {
        return withContext(Dispatchers.IO) {
            // Map keys are ym for month and keisoku rows and ymd for day rows; when two rows share
            // a key, the later one in getAll order wins. There is no try here, so a DAO exception
            // propagates to the caller.
            val monthList = db.curvesCalendarMonthDao().getAll()
            val dayList = db.curvesCalendarDayDao().getAll()
            val keisokuList = db.curvesCalendarKeisokuDao().getAll()

            val monthMap = mutableMapOf<String, CurvesCalendarMonth>()
            val dayMap = mutableMapOf<String, CurvesCalendarDay>()
            val keisokuMap = mutableMapOf<String, CurvesCalendarKeisoku>()

            monthList.forEach {
                monthMap[it.ym] = it
            }

            dayList.forEach {
                dayMap[it.ymd] = it
            }

            keisokuList.forEach {
                keisokuMap[it.ym] = it
            }

            return@withContext CurvesCalendarHolder(
                dayMap, monthMap, keisokuMap
            )
        }
    }

    /**
     * カレンダー情報、計測データを取得し、DBに保存
     */
    suspend fun requestCalendar(years: List<String>, error: (CurvesError) -> Unit) : CurvesCalendarHolder? =
        withContext(Dispatchers.IO){

            // Fetches calendar data for each entry in years and stores it, either as a full year
            // or as a differential fetch from the oldest update time stored for any requested
            // year. Per-year update times live in preferences and are set to today's yyyyMMdd
            // string after a fetch. Any exception inside, including failed DB writes, ends as
            // OTHER_SERVER_ERROR and null. Rows and update times saved for earlier years remain.
            try {
                val accessToken = SharedPreferenceManager.loadAccessToken(applicationContext)

                val holder : CurvesCalendarHolder
                // Snapshots taken once before the loop. The emptiness test below and the holder
                // given to convertToCalendar both use them, not rows written by earlier
                // iterations. So after one full-year fetch, later years in the same call still see
                // empty tables.
                val monthes = db.curvesCalendarMonthDao().getAll()
                val days = db.curvesCalendarDayDao().getAll()

                val keisokuData = db.curvesCalendarKeisokuDao().getAll()

                val monthLinkedHashMap = LinkedHashMap<String, CurvesCalendarMonth>()
                val dayLinkedHashMap = LinkedHashMap<String, CurvesCalendarDay>()
                val keisokuLinkedHashMap = LinkedHashMap<String, CurvesCalendarKeisoku>()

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

                    // `?:` binds tighter than `<=`, so the test reads (length ?: 0) <= 0. The fold
                    // keeps the smallest non-empty stored time by string comparison, which orders
                    // yyyyMMdd values chronologically. Example: stored A for one year, B for
                    // another with A < B, nothing for a third: minUpd is A. If no year has a
                    // value, minUpd stays empty.
                    if (tmpNew?.length ?: 0 <= 0) acc
                    else if (acc.isEmpty() || tmpNew!! < acc) tmpNew!!
                    else acc
                }

                // Written as the new update time for each year this loop finishes. It uses the
                // same yyyyMMdd format as the stored values, so the string comparison above stays
                // chronological.
                val todayString = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd",
                    Locale.JAPANESE))

                // Becomes true after the first successful differential fetch. From then on, later
                // years with a non-empty last skip the network.
                var hasGetCalendar = false

                for (ymPeriod: String in years) {
                    var ymd2: String = ""
                    var updLatest = SharedPreferenceManager.loadCalendarUpdateTime(applicationContext, ymPeriod)
                    var last: String

                    // A year with a stored time gets a differential request: empty year,
                    // lastUpdate set to minUpd. A year without one requests the whole year with an
                    // empty lastUpdate. Example: year X stored and year Y not → X differential
                    // from minUpd, Y full year.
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
                        // Empty month and day tables force a full-year request for every year,
                        // even when update times are stored, so a wiped database is refilled
                        // completely.
                        last = ""
                        ymd2 = ymPeriod
                    }
                    // Skip path: no request is made, yet today's time is stored for this year.
                    // Every differential request carries the same empty year and lastUpdate, so
                    // this one would repeat the call already answered. Full-year requests, with
                    // empty last, are never skipped.
                    if ((last?.length ?: 0) > 0 && hasGetCalendar) {
                        Log.i(tagName, "カレンダー更新処理なし $ymPeriod year=$ymd2 upd=$last")

                        SharedPreferenceManager.saveCalendarUpdateTime(
                            applicationContext,
                            ymPeriod,
                            todayString
                        )

                        continue
                    }
                    // accessToken was loaded once before the loop. A token the interceptor
                    // refreshes during an earlier iteration is not used by later requests in the
                    // same call.
                    val call = webService.calendar(apiKey, accessToken,
                        PostCalendarReq(year = ymd2, lastUpdate = last))
                    // Any exception here returns null at once. Rows and update times saved for
                    // earlier years stay in place.
                    val ret = try {
                        call.awaitResponse()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        error(CurvesError.UNREACHED)
                        return@withContext null
                    }

                    if (ret.headers()["x-app-update"].toBoolean()) {
                        // X-APP-UPDATEヘッダーがtrueの場合はアップデート必須エラー
                        Log.e(
                            "CurvesManager",
                            "${call::class.java.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true"
                        )
                        error(CurvesError.UPDATE_REQUIRED)
                        return@withContext null
                    }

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
                        val response = ret.body()
                        if (response == null) {
                            Log.e(tagName, "カレンダー取得失敗")
                            error(CurvesError.OTHER_SERVER_ERROR)
                            return@withContext null
                        }
                        Log.i(tagName, "カレンダー取得成功 $ymPeriod year=$ymd2 upd=$last")

                        // Only a successful differential request enables the skip; full-year
                        // replies leave hasGetCalendar unchanged.
                        if ((last?.length ?: 0) > 0) {
                            hasGetCalendar = true
                        }
                        //成功したらDB保存
                        ret.body()?.let { r ->
                            val cal: CurvesCalendarHolder? = convertToCalendar(r, holder)
                            // Every month and day in the converted holder is written back, not
                            // only changed ones. cal is whatever convertToCalendar returns for r
                            // and holder, and a null cal writes no month or day rows.
                            cal?.monthes?.let { m ->
                                for (month in m)
                                    db.curvesCalendarMonthDao().insertAll(month.value)
                            }
                            cal?.days?.let { d ->
                                for (day in d)
                                    db.curvesCalendarDayDao().insertAll(day.value)
                            }

                            // Measurement rows are refreshed from each reply's keisoku list. The
                            // CurvesError? that refreshMeasureData returns is discarded.
                            refreshMeasureData(response.keisoku)

                            //来店累計を保存
                            SharedPreferenceManager.saveTenpoRaitenRuikei(
                                applicationContext,
                                response.shopRaitenRuikei
                            )

                            // Each reply overwrites both totals, so after the loop they hold the
                            // values from the last reply fetched.
                            SharedPreferenceManager.saveOuchiRaitenRuikei(
                                applicationContext,
                                response.ouchiRaitenRuikei
                            )

                            //更新があった場合か年単位で取得した場合のみ更新日時を保存
                            if (!holder.updateExist && ymd2.length <= 0) {
                                //更新なし
                                Log.i(tagName, "カレンダーデータ更新なし")
                            } else {
                                // Reached for a full-year fetch, or for a differential one when
                                // holder.updateExist is true. A differential fetch with
                                // updateExist false keeps the old time, so the next run asks again
                                // from the same lastUpdate.
                                Log.i(tagName, "カレンダー取得日時 $ymPeriod upd=$todayString")
                                SharedPreferenceManager.saveCalendarUpdateTime(
                                    applicationContext,
                                    ymPeriod,
                                    todayString
                                )
                            }
                        }
                    } else {
                        // Still inside the outer try. A malformed error body throws here and the
                        // catch below reports OTHER_SERVER_ERROR instead of the status-based
                        // error.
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
                // The returned holder is the one built from the snapshots before the loop and
                // passed to convertToCalendar for each reply.
                holder
            } catch (
                e: Exception
            ) {
                Log.e(tagName, "カレンダー取得失敗")
                error(CurvesError.OTHER_SERVER_ERROR)
                null
            }
        }

    //カレンダー取得処理
    suspend fun forceCalendarUpdate(targetYear: String, error: (CurvesError) -> Unit): CurvesCalendarHolder? = withContext(Dispatchers.IO) {

        // Fetches targetYear in full with lastUpdate null, regardless of stored update times. The
        // reply is merged into freshly loaded tables and the result written back. Unlike
        // requestCalendar, no update time is saved, so the next requestCalendar still decides from
        // the old stored times.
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
            result.headers()["x-app-update"].toBoolean() -> {
                Log.e(
                    "CurvesManager",
                    "${call.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true",
                )
                error.invoke(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            }
            else -> {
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
                    // The tables are re-read after the reply arrives, so the merge starts from the
                    // current database contents.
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
                    val merged = CurvesCalendarHolder(days, monthes, keisoku)
                    // convertToCalendar's return value is ignored; what gets written and returned
                    // is merged as it stands after the call.
                    convertToCalendar(data = calendar, cal = merged)
                    merged.monthes.forEach { (_, u) ->
                        db.curvesCalendarMonthDao().insertAll(u)
                    }
                    merged.days.forEach { (_, u) ->
                        db.curvesCalendarDayDao().insertAll(u)
                    }

                    refreshMeasureData(calendar.keisoku)

                    SharedPreferenceManager.saveTenpoRaitenRuikei(applicationContext, calendar.shopRaitenRuikei)
                    SharedPreferenceManager.saveOuchiRaitenRuikei(applicationContext, calendar.ouchiRaitenRuikei)

                    return@withContext merged
                } catch (e: Exception) {
                    e.printStackTrace()
                    error.invoke(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
            }
        } else {
            // After reporting the parsed error, control falls through to the final null.
            val moshi = Serializer.getMoshiBuilder().build()
            val jsonAdapter = moshi.adapter(ErrorRes::class.java)
            val res = result.errorBody()?.string()?.let(jsonAdapter::fromJson)
            error.invoke(CurvesError.fromWebApiError(result.code(), res?.errorCode, res?.errorMessage))
        }
        return@withContext null
    }

    /**
     * Marked suspend but never switches dispatcher, so the DAO query runs on the caller's
     * dispatcher. An exception gives null without a log line.
     */
    suspend fun getKeisokuForDb(): List<CurvesCalendarKeisoku>? {
        return try {
            db.curvesCalendarKeisokuDao().getAll()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Sets (del false) or clears (del true) a planned exercise for undoYoteiYMD on the server,
     * then mirrors it into the day row together with memo. If the local write throws, null is
     * returned without calling error, so the caller sees a failure with no CurvesError.
     */
    suspend fun scheduleExercise(auth: String, undoYoteiYMD: String, memo: String?, del: Boolean, error: (CurvesError) -> Unit): ResultRes? = withContext(
        Dispatchers.IO) {

        var scheduleExerciseResponse: Response<ResultRes>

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
                            val monthlyExercises: MutableList<PostMonthlyExercise> = mutableListOf()
                            // Wrapped as a one-item list so that single and monthly scheduling
                            // share updateUndoYotei. Because memo is passed, a non-null memo
                            // replaces the day's stored memo.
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
            val errorAdapter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
            val apiErrorResponse = scheduleExerciseResponse.errorBody()?.string()?.let { errorAdapter.fromJson(it) }
            error(CurvesError.fromWebApiError(scheduleExerciseResponse.code(), apiErrorResponse?.errorCode, apiErrorResponse?.errorMessage))
            return@withContext null
        }
    }

    /**
     * Bulk version: sends exerciseList in one request and, on success, applies each item locally
     * with no memo, so existing memos are kept. A local failure returns null without an error
     * callback, and items applied before the failure stay written.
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
     * For each item, loads the day for undoYoteiYMD or creates one, sets isUndoYotei to the
     * opposite of del and writes it back. Example: del false → true; del true → false, with the
     * row kept. A null memo leaves the stored memo, while an empty string clears it. Repeated
     * dates are applied in list order, so the last one wins.
     */
    private fun updateUndoYotei(exerciseList: List<PostMonthlyExercise>, memo: String? = null) {
        for (monthlyExercise in exerciseList) {
            val dayDao = db.curvesCalendarDayDao()
            var day = dayDao.get(monthlyExercise.undoYoteiYMD)
            if (day == null) {
                day = CurvesCalendarDay(monthlyExercise.undoYoteiYMD)
            }
            day.isUndoYotei = !monthlyExercise.del
            if (memo != null) {
                day.memo = memo
            }
            dayDao.insertAll(day)
        }
    }

    // Report and history submissions: each calls the web service on the IO dispatcher and
    // then updates the local calendar-day record.
    suspend fun report(
        auth: String,
        targetYM: String,
        memo: String?,
        del: Boolean,
        error: (error: CurvesError?) -> Unit
    ): ResultRes? {
        // error(...).let { null } calls the callback first and then yields null as the result.
        // After a successful reply updateReport writes the day row, and an exception from that
        // write is not caught, so it leaves the method.
        return withContext(Dispatchers.IO) {
            val call = webService.report(apiKey, auth, PostReportReq(targetYM, memo, del))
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

                // also returns the body unchanged, so the method returns it whether or not it is
                // null, and no result field is inspected. updateReport runs only for a non-null
                // body.
                return@withContext response.body().also {
                    if (it == null) {
                        return@also error(CurvesError.OTHER_SERVER_ERROR)
                    }
                    updateReport(PostReportReq(targetYM, memo, del))
                }
            }

            val errorConverter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
            val errorRes = response.errorBody()?.string()?.let { errorConverter.fromJson(it) }
            return@withContext error(CurvesError.fromWebApiError(response.code(), errorRes?.errorCode, errorRes?.errorMessage)).let { null }
        }
    }

    /**
     * The day key is PostReportReq.ymd, which report fills from targetYM. Not deleting sets
     * isProtein true and cups 1; deleting sets isProtein false and cups 0. The memo is
     * overwritten, with null stored as empty. The row is kept in both cases.
     */
    private fun updateReport(data: PostReportReq) {
        val dao = db.curvesCalendarDayDao()
        val day = dao.get(data.ymd) ?: CurvesCalendarDay(data.ymd)
        day.memo = data.memo ?: ""
        day.isProtein = !data.delFlg
        if (!data.delFlg) {
            day.cups = 1
        } else {
            day.cups = 0
        }
        dao.insertAll(day)
    }

    /**
     * Same flow as report, built on PostHistoryReq, with the day update in updateHistory, whose
     * exceptions propagate. memo and del have defaults, so a caller can pass just rtn_ymd and
     * rtn_kbn.
     */
    suspend fun history(
        auth: String,
        rtn_ymd: String,
        rtn_kbn: Int,
        memo: String? = null,
        del: Boolean = false,
        error: (error: CurvesError?) -> Unit
    ): ResultRes? {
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
        // 0 marks shopRaiten only, 1 marks ouchiRaiten only, and 2 marks both, or clears both when
        // delFlg is set. Any other value keeps the existing flags, but the memo is still overwritten.
        when (data.rtn_kbn) {
            // delFlg is not consulted for 0 or 1. A request with delFlg set and either of these
            // kinds still sets one flag true and the other false.
            0 -> {
                day.isShopRaiten = true
                day.isOuchiRaiten = false
            }
            1 -> {
                day.isShopRaiten = false
                day.isOuchiRaiten = true
            }
            2 -> {
                day.isShopRaiten = !data.delFlg
                day.isOuchiRaiten = !data.delFlg
            }
        }
        // A null memo is stored as empty, so calling history without a memo erases any memo
        // already on that day.
        day.memo = data.memo ?: ""
        dao.insertAll(day)
    }

    /**
     * カーブスちゃんコメント取得
     *
     * @param auth  認証情報
     * @param ym    年月
     * @param error エラー情報を受け取るコールバック
     * @return 取得したコメント情報、失敗時はnull
     */
    suspend fun getComment(
        auth: String,
        ym: String,
        error: (CurvesError) -> Unit
    ): PostCommentRes? {
        // Fetches comment data for ym and flattens it into two single-quoted, JSON-like strings
        // saved to preferences. One maps each pattern to its year-month list; the other maps each
        // group to a pattern-to-comment map. Both are rebuilt from this reply alone.
        return withContext(Dispatchers.IO) {
            val call = webService.getComment(apiKey, auth, PostCommentReq(ym))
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

            // KEY_HEADER_APP_UPDATE and KEY_HEADER_CANCEL hold the same names that other methods
            // spell as literals, so the check behaves like theirs.
            if (result.headers().get(KEY_HEADER_APP_UPDATE).toBoolean()) {
                Log.e(
                    TAG,
                    call.javaClass.simpleName + ": NEEDS_UPDATE, response header[" + KEY_HEADER_APP_UPDATE + "] == true"
                )
                error.invoke(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            }

            val isHideBarcodeString = result.headers().get(KEY_HEADER_CANCEL)
            if (isHideBarcodeString != null) {
                SharedPreferenceManager.saveIsHideBarcode(applicationContext, isHideBarcodeString.toBoolean())
            }

            if (result.isSuccessful) {
                if (result.body() == null) {
                    error.invoke(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
                // The body was checked for null just above, so this branch is reached only if a
                // second read of it yields null.
                val postCommentRes = result.body()
                if (postCommentRes == null) {
                    Log.e(tagName, "カーブスちゃんコメント取得失敗")
                    error.invoke(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
                Log.i(tagName, "カーブスちゃんコメント取得成功")
                // patterns keeps the reply's order and may list a name twice; patternYmMap holds
                // one list per distinct name.
                val patterns: MutableList<String> = ArrayList()
                val patternYmMap: MutableMap<String, MutableList<String>> = LinkedHashMap()
                if (postCommentRes.patternList != null) {
                    for (patternList: PatternList in postCommentRes.patternList!!) {
                        // As a regex, the square brackets form a character class, so every single
                        // パ, タ, ー or ン is removed wherever it appears, not one bracketed phrase.
                        // Example: "パターンA" becomes "A". The same replacement is applied to
                        // commentHeaderName below, so both sides match.
                        val _pattern: String = patternList.pattern.replace("[パターン]".toRegex(), "")
                        patterns.add(_pattern)
                        // A new list is assigned on each occurrence, so a repeated pattern name
                        // keeps only the ym values of its last occurrence.
                        patternYmMap[_pattern] = ArrayList()
                        val ymList: MutableList<String>? = patternYmMap[_pattern]
                        if (patternList.ym != null) {
                            for (ym: String in patternList.ym!!) {
                                ymList?.add(ym)
                            }
                        }
                    }
                }

                val commentGroups: MutableList<String> = ArrayList()
                val commentMap: MutableMap<String, MutableMap<String, String?>> = LinkedHashMap()
                if (postCommentRes.messageList != null) {
                    for (messageList: MessageList in postCommentRes.messageList!!) {
                        val _commentHeaderName: String = messageList.commentHeaderName.replace(
                            "[パターン]".toRegex(),
                            ""
                        )
                        // null and empty subGroupName both add nothing. Group "A" with subgroup
                        // "1" becomes "A1" and would share an entry with a group named "A1" that
                        // has no subgroup.
                        val _subGroupName = when {
                            messageList.subGroupName != null && messageList.subGroupName != "" -> messageList.subGroupName
                            else -> ""
                        }
                        val commentGroupName = messageList.groupName + _subGroupName
                        if (!commentGroups.contains(commentGroupName)) {
                            commentGroups.add(commentGroupName)
                        }

                        if (commentMap[commentGroupName] == null) {
                            commentMap[commentGroupName] = LinkedHashMap()
                        }
                        val commentList = commentMap[commentGroupName]

                        // The text is level1 through level5 joined with no separator, skipping
                        // null levels; a null level1 starts from the empty string. Example: level1
                        // "a", level2 null, level3 "b" → "ab".
                        var messageNameString = when {
                            messageList.level1 != null -> messageList.level1
                            else -> ""
                        }
                        if (messageList.level2 != null) {
                            messageNameString += messageList.level2
                        }

                        if (messageList.level3 != null) {
                            messageNameString += messageList.level3
                        }

                        if (messageList.level4 != null) {
                            messageNameString += messageList.level4
                        }

                        if (messageList.level5 != null) {
                            messageNameString += messageList.level5
                        }
                        // A later message with the same group and header name overwrites the
                        // earlier text.
                        commentList?.set(_commentHeaderName, messageNameString)
                    }
                }

                // パターンごとの対象年月を保存用の文字列にまとめる
                var patternCondition = "{"
                // Each sign flag puts a comma before every element but the first. Example: pattern
                // A with yms x and y and pattern B with none gives {'A':['x','y'],'B':[]}, and no
                // patterns gives {}. Values are not escaped, so a quote inside a name ends up raw
                // in the string.
                var signPtn = true
                for (pattern: String in patterns) {
                    if (!signPtn) {
                        patternCondition += ","
                    }
                    patternCondition += "'$pattern':["
                    val ymList = patternYmMap[pattern]
                    var signYm = true
                    if (ymList != null) {
                        for (ym: String in ymList) {
                            if (!signYm) {
                                patternCondition += ","
                            }
                            patternCondition += "'$ym'"
                            signYm = false
                        }
                    }
                    patternCondition += "]"
                    signPtn = false
                }
                patternCondition += "}"

                // グループごとのパターン別コメントを保存用の文字列にまとめる
                var comment = "{"
                // Every pattern name gets an entry in every group, even without a comment for it,
                // and the missing value is appended as the text null. Example: group G with header
                // A → hi and patterns A and B → {'G':{'A':'hi','B':'null'}}.
                var signGroup = true
                for (group: String in commentGroups) {
                    if (!signGroup) {
                        comment += ","
                    }
                    comment += "'$group':{"
                    var signPatternName = true
                    val map = commentMap[group]
                    for (name: String in patterns) {
                        if (!signPatternName) {
                            comment += ","
                        }
                        // map is never null here, because groups and their maps are added together
                        // above. Headers that match no pattern name are left out of the string.
                        val work: String? = map!![name]
                        comment += "'" + name + "':" + "'" + work + "'"
                        signPatternName = false
                    }
                    comment += "}"
                    signGroup = false
                }
                comment += "}"
                // Both strings are written only on this success path, so any failure leaves the
                // previously saved strings in place.
                SharedPreferenceManager.saveCurvesChanCommentCondition(applicationContext, patternCondition)
                SharedPreferenceManager.saveCurvesChanComment(applicationContext, comment)

                return@withContext postCommentRes
            } else {
                val adapter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
                val errorBodyString = result.errorBody()?.string()
                val errorRes: ErrorRes? = if (errorBodyString != null) adapter.fromJson(errorBodyString) else null
                error.invoke(
                    CurvesError.fromWebApiError(
                        result.code(),
                        errorRes?.errorCode,
                        errorRes?.errorMessage
                    )
                )
                return@withContext null
            }
        }
    }

    /**
     * プロテイン契約情報取得
     *
     * @param auth  認証情報
     * @param error エラー情報を受け取るコールバック
     * @return プロテイン契約情報、失敗時はnull
     */
    suspend fun proteinContract(
        auth: String,
        error: (CurvesError) -> Unit
    ): PostProteinContractRes? {
        // Fetches the protein contract with only apiKey and auth. No local state other than the
        // barcode flag is written, and any non-null body on a 2xx status counts as success.
        return withContext(Dispatchers.IO) {
            val call = webService.proteinContract(apiKey, auth)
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

            if (result.headers().get(KEY_HEADER_APP_UPDATE).toBoolean()) {
                Log.e(
                    TAG,
                    call.javaClass.simpleName + ": NEEDS_UPDATE, response header[" + KEY_HEADER_APP_UPDATE + "] == true"
                )
                error.invoke(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            }

            val isHideBarcodeString = result.headers().get(KEY_HEADER_CANCEL)
            if (isHideBarcodeString != null) {
                SharedPreferenceManager.saveIsHideBarcode(applicationContext, isHideBarcodeString.toBoolean())
            }

            if (result.isSuccessful) {
                if (result.body() == null) {
                    error.invoke(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
                val postProteinContractRes = result.body()
                if (postProteinContractRes == null) {
                    Log.e(tagName, "プロテイン契約情報取得失敗")
                    error.invoke(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
                Log.i(tagName, "プロテイン契約情報取得成功")

                return@withContext postProteinContractRes
            } else {
                val adapter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
                val errorBodyString = result.errorBody()?.string()
                val errorRes: ErrorRes? = if (errorBodyString != null) adapter.fromJson(errorBodyString) else null
                error.invoke(
                    CurvesError.fromWebApiError(
                        result.code(),
                        errorRes?.errorCode,
                        errorRes?.errorMessage
                    )
                )
                return@withContext null
            }
        }
    }

    /**
     * アプリバージョンチェック
     * @param error エラー
     * @return レスポンスデータ
     */
    suspend fun chkVersion(error: (CurvesError) -> Unit): PostChkVersionRes? {
        // Checks the app version with only the API key and no authorization argument. x-app-update
        // true reports UPDATE_REQUIRED through the same path as every other call, so the caller
        // sees that error rather than a body.
        return withContext(Dispatchers.IO) {
            val req = webService.chkVersion(
                xApiKey = apiKey
            )
            val response = try {
                req.awaitResponse()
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

            if (response.headers()["x-app-update"].toBoolean()) {
                Log.e(
                    "CurvesManager",
                    "${req.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true"
                )
                error.invoke(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            }

            val cancel = response.headers()["x-cancel"]
            cancel?.let {
                // 今回持ったバーコードを非表示にするかどうか
                SharedPreferenceManager.saveIsHideBarcode(applicationContext, cancel.toBoolean())
            }

            if (response.isSuccessful) {
                if (response.body() == null) {
                    error.invoke(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
                // アプリバージョン確認
                if (response.body() == null) {
                    // 失敗
                    Log.e(tagName, "アプリバージョン確認失敗")
                    error.invoke(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                } else {
                    // 成功
                    Log.i(tagName, "アプリバージョン確認成功")
                    return@withContext response.body()
                }
            } else {
                val moshi = Serializer.moshiBuilder.build()
                val jsonAdapter: JsonAdapter<ErrorRes> =
                    moshi.adapter(ErrorRes::class.java)
                val errorRes = response.errorBody()?.string()?.let { jsonAdapter.fromJson(it) }
                val curvesError = CurvesError.fromWebApiError(
                    response.code(),
                    errorRes?.errorCode,
                    errorRes?.errorMessage
                )

                error.invoke(curvesError)
                return@withContext null
            }
        }
    }

    /**
     * 痛みレベル情報（DB）を登録
     * @param painLevel 痛みレベルデータ
     * @return true:登録成功 false：登録失敗
     */
    fun insertPainForDb(painLevel: PainLevel): Boolean {
        val userDao = db.painLevelDao()
        return try {
            userDao.insertAll(painLevel)
            true
        } catch (e: Exception) {
            Log.e(tagName, "痛みレベル情報更新（DB）失敗", e)
            false
        }
    }

    /**
     * 痛みレベル情報（DB）を更新
     * @param painLevel 痛みレベルデータ
     * @return true:更新成功 false：更新失敗
     */
    fun updatePainForDb(painLevel: PainLevel): Boolean {
        val userDao = db.painLevelDao()
        return try {
            userDao.update(painLevel)
            true
        } catch (e: Exception) {
            Log.e(tagName, "痛みレベル情報更新（DB）失敗", e)
            false
        }
    }

    /**
     * 痛みレベル情報をDBから取得
     * @param memberNo 会員番号
     * @return 痛みレベルデータ
     */
    fun getPainLevelForDb(memberNo: String): List<PainLevel>? {
        val userDao = db.painLevelDao()
        return try {
            userDao.findByPrimaryKey(memberNo)
        } catch (e: Exception) {
            Log.e(tagName, "痛みレベル情報取得（DB）失敗", e)
            null
        }
    }

    /**
     * 痛みレベル情報（DB）を削除
     * @param memberNo 会員番号
     */
    fun deletePainLevelDb(memberNo: String) {
        val userDao = db.painLevelDao()
        try {
            userDao.deleteByPrimaryKey(memberNo)
        } catch (e: Exception) {
            Log.e(tagName, "痛みレベル情報削除（DB）失敗", e)
        }
    }

    /**
     * ログアウトＡＰＩ
     */
    suspend fun logout(): Int {
        // Logs out with the stored access token and reports nothing to the caller: every failure
        // is only logged with the CurvesError's httpStatusCode and errorCode. The Int returned is
        // the value of the final Log.i call, not a status code or a result flag.
        return withContext(Dispatchers.IO) {
            // アクセストークンを取得
            val accessToken = SharedPreferenceManager.loadAccessToken(applicationContext)

            val req = webService.logout(
                xApiKey = apiKey,
                authorization = accessToken
            )
            // Exceptions make response null, which skips all header and body handling below.
            val response = try {
                req.awaitResponse()
            } catch (e: TimeoutException) {
                e.printStackTrace()
                val curvesError = CurvesError.UNREACHED
                Log.e(tagName, "ログアウトAPI失敗: httpStatusCode: ${curvesError.httpStatusCode}, errorCode: ${curvesError.errorCode}")
                null
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                val curvesError = CurvesError.UNREACHED
                Log.e(tagName, "ログアウトAPI失敗: httpStatusCode: ${curvesError.httpStatusCode}, errorCode: ${curvesError.errorCode}")
                null
            } catch (e: ConnectException) {
                e.printStackTrace()
                val curvesError = CurvesError.UNREACHED
                Log.e(tagName, "ログアウトAPI失敗: httpStatusCode: ${curvesError.httpStatusCode}, errorCode: ${curvesError.errorCode}")
                null
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                val curvesError = CurvesError.UNREACHED
                Log.e(tagName, "ログアウトAPI失敗: httpStatusCode: ${curvesError.httpStatusCode}, errorCode: ${curvesError.errorCode}")
                null
            } catch (e: Exception) {
                e.printStackTrace()
                val curvesError = CurvesError.UNREACHED
                Log.e(tagName, "ログアウトAPI失敗: httpStatusCode: ${curvesError.httpStatusCode}, errorCode: ${curvesError.errorCode}")
                null
            }

            var retValue: PostCommentRes? = null
            response?.let {
                if (it.headers()["x-app-update"].toBoolean()) {
                    Log.e(
                        "CurvesManager",
                        "${req.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true"
                    )
                    val curvesError = CurvesError.UPDATE_REQUIRED
                    Log.e(tagName, "ログアウトAPI失敗: httpStatusCode: ${curvesError.httpStatusCode}, errorCode: ${curvesError.errorCode}")
                    // return@let leaves only the let block. An update-required reply still reaches
                    // the final log, with retValue null and x-cancel unsaved.
                    return@let
                }

                val cancel = it.headers()["x-cancel"]
                cancel?.let {
                    // 今回持ったバーコードを非表示にするかどうか
                    SharedPreferenceManager.saveIsHideBarcode(applicationContext, cancel.toBoolean())
                }

                if (it.isSuccessful) {
                    if (it.body() == null) {
                        val curvesError = CurvesError.OTHER_SERVER_ERROR
                        Log.e(tagName, "ログアウトAPI失敗: httpStatusCode: ${curvesError.httpStatusCode}, errorCode: ${curvesError.errorCode}")
                    }
                    // The body is kept even when null, so the final log prints null as the result
                    // in that case.
                    retValue = it.body()
                } else {
                    val moshi = Serializer.moshiBuilder.build()
                    val jsonAdapter: JsonAdapter<ErrorRes> =
                        moshi.adapter(ErrorRes::class.java)
                    val errorRes = it.errorBody()?.string()?.let { body -> jsonAdapter.fromJson(body) }
                    val curvesError = CurvesError.fromWebApiError(
                        it.code(),
                        errorRes?.errorCode,
                        errorRes?.errorMessage
                    )

                    Log.e(tagName, "ログアウトAPI失敗: httpStatusCode: ${curvesError.httpStatusCode}, errorCode: ${curvesError.errorCode}")
                }
            }

            Log.i(tagName, "ログアウトAPI result: ${retValue?.result}")
        }
    }

    suspend fun getMeasureData(error: (CurvesError) -> Unit): Unit =
        withContext(Dispatchers.IO) {
            // Fetches measurement data with the stored token and hands the keisoku list to
            // refreshMeasureData. Nothing is returned, so callers learn of failures only through
            // error; the CurvesError? from refreshMeasureData is dropped.
            val token = SharedPreferenceManager.loadAccessToken(
                applicationContext
            )

            val call = webService.getMeasureData(apiKey, token)
            val response: Response<PostUserGetMeasureDataRes>
            try {
                response = call.awaitResponse()
            } catch (e: TimeoutException) {
                e.printStackTrace()
                error.invoke(CurvesError.UNREACHED)
                return@withContext
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                error.invoke(CurvesError.UNREACHED)
                return@withContext
            } catch (e: ConnectException) {
                e.printStackTrace()
                error.invoke(CurvesError.UNREACHED)
                return@withContext
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                error.invoke(CurvesError.UNREACHED)
                return@withContext
            } catch (e: Exception) {
                e.printStackTrace()
                error.invoke(CurvesError.UNREACHED)
                return@withContext
            }
            if (response.headers()["x-app-update"].toBoolean()) {
                Log.e(
                    "CurvesManager",
                    "${call.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true"
                )
                error.invoke(CurvesError.UPDATE_REQUIRED)
                return@withContext
            }
            response.headers()["x-cancel"]?.let {
                // x-cancel ヘッダーがあればバーコード非表示設定を保存する
                SharedPreferenceManager.saveIsHideBarcode(applicationContext, it.toBoolean())
            }
            if (response.isSuccessful) {
                if (response.body() == null) {
                    error.invoke(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext
                }
                val res = response.body()
                if (res != null) {
                    refreshMeasureData(res.keisoku)
                } else {
                    Log.e(tagName, "計測データ取得失敗")
                }
            } else {
                val moshi = Serializer.moshiBuilder.build()
                val adapter = moshi.adapter(ErrorRes::class.java)
                val res = response.errorBody()?.string()?.let { adapter.fromJson(it) }
                error.invoke(
                    CurvesError.fromWebApiError(
                        response.code(),
                        res?.errorCode,
                        res?.errorMessage
                    )
                )
            }
        }

    suspend fun getPostDataForInitial(error: (CurvesError) -> Unit) =
        withContext(Dispatchers.IO) {
            // Requests post data with every filter null; the return type is inferred as a nullable
            // PostUserGetPostDataRes. Error replies call error and fall through to the final null.
            val token = SharedPreferenceManager.loadAccessToken(
                applicationContext
            )

            val call = webService.getPostData(
                apiKey,
                token,
                PostUserGetPostDataReq(null, null, null, null)
            )
            val response: Response<PostUserGetPostDataRes>
            try {
                response = call.awaitResponse()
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
            if (response.headers()["x-app-update"].toBoolean()) {
                Log.e(
                    "CurvesManager",
                    "${call.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true"
                )
                error.invoke(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            }
            response.headers()["x-cancel"]?.let {
                SharedPreferenceManager.saveIsHideBarcode(applicationContext, it.toBoolean())
            }
            if (response.isSuccessful) {
                if (response.body() == null) {
                    error.invoke(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
                return@withContext response.body() ?: run {
                    Log.e(tagName, "投稿データ取得失敗")
                    return@withContext null
                }
            } else {
                val moshi = Serializer.moshiBuilder.build()
                val adapter = moshi.adapter(ErrorRes::class.java)
                val res = response.errorBody()?.string()?.let { adapter.fromJson(it) }
                error.invoke(
                    CurvesError.fromWebApiError(
                        response.code(),
                        res?.errorCode,
                        res?.errorMessage
                    )
                )
            }
            return@withContext null
        }

    /**
     * 投稿データ取得
     * @param error エラーコールバック
     */
    suspend fun getPostData(
        age: Int?,
        history: Int?,
        page: Int?,
        self: Boolean,
        error: (CurvesError) -> Unit
    ): PostUserGetPostDataRes? {
        return withContext(Dispatchers.IO) {
            // Same request as getPostDataForInitial but with the given age, history, page and
            // self, where null filters are sent as null. Any non-null body on a 2xx status is
            // returned without further checks.
            val accessToken = SharedPreferenceManager.loadAccessToken(applicationContext)
            val reqBody =
                PostUserGetPostDataReq(
                    age,
                    history,
                    page,
                    self
                )
            val call: Call<PostUserGetPostDataRes> =
                webService.getPostData(apiKey, accessToken, reqBody)

            val response: Response<PostUserGetPostDataRes>
            try {
                response = call.awaitResponse()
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
            // `?.toBoolean() == true` maps a missing header to false, the same outcome as the bare
            // toBoolean elsewhere. HEADER_NEEDS_UPDATE holds the same name as the literal.
            if (response.headers()[HEADER_NEEDS_UPDATE]?.toBoolean() == true) {
                Log.e(
                    "CurvesManager",
                    "${call.javaClass.simpleName}: NEEDS_UPDATE, " +
                            "response header[$HEADER_NEEDS_UPDATE] == true"
                )
                error(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            }
            response.headers()[HEADER_IS_CANCEL]?.let {
                SharedPreferenceManager.saveIsHideBarcode(applicationContext, it.toBoolean())
            }
            if (response.isSuccessful) {
                if (response.body() != null) {
                    return@withContext response?.body() ?: run {
                        Log.e(tagName, "投稿データ取得失敗")
                        return@withContext null
                    }
                } else {
                    error(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
            } else {
                val moshi = Serializer.moshiBuilder.build()
                val jsonAdapter: JsonAdapter<ErrorRes> = moshi.adapter(ErrorRes::class.java)
                val errorRes: ErrorRes? = response.errorBody()?.string()?.let { jsonAdapter.fromJson(it) }
                error(CurvesError.fromWebApiError(response.code(), errorRes?.errorCode, errorRes?.errorMessage))
                return@withContext null
            }
        }
    }

    /**
     * 投稿
     * @param comment コメント
     * @param error エラーコールバック
     */
    suspend fun postData(
        id: String = "",
        postDate: String? = null,
        postTime: String? = null,
        age: Int,
        history: Int,
        comment: String,
        visible: Boolean = true,
        agreement: Boolean,
        error: (CurvesError) -> Unit
    ): PostUserPostDataRes? {
        return withContext(Dispatchers.IO) {
            // Creates or updates a post. id defaults to empty, postDate and postTime to null,
            // visible to true, while agreement has no default. The body is returned on any 2xx
            // reply that has one, without checking a result flag.
            val accessToken = SharedPreferenceManager.loadAccessToken(applicationContext)
            val reqBody =
                PostUserPostDataReq(
                    id,
                    postDate,
                    postTime,
                    age,
                    history,
                    comment,
                    visible,
                    agreement
                )
            val call: Call<PostUserPostDataRes> =
                webService.postData(apiKey, accessToken, reqBody)

            val response: Response<PostUserPostDataRes>
            try {
                response = call.awaitResponse()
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
            if (response.headers()[HEADER_NEEDS_UPDATE]?.toBoolean() == true) {
                Log.e(
                    "CurvesManager",
                    "${call.javaClass.simpleName}: NEEDS_UPDATE, " +
                            "response header[$HEADER_NEEDS_UPDATE] == true"
                )
                error(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            }
            response.headers()[HEADER_IS_CANCEL]?.let {
                SharedPreferenceManager.saveIsHideBarcode(applicationContext, it.toBoolean())
            }
            if (response.isSuccessful) {
                if (response.body() != null) {
                    return@withContext response?.body() ?: run {
                        Log.e(tagName, "投稿失敗")
                        return@withContext null
                    }
                } else {
                    error(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
            } else {
                val moshi = Serializer.moshiBuilder.build()
                val jsonAdapter: JsonAdapter<ErrorRes> = moshi.adapter(ErrorRes::class.java)
                val errorRes: ErrorRes? = response.errorBody()?.string()?.let { jsonAdapter.fromJson(it) }
                error(CurvesError.fromWebApiError(response.code(), errorRes?.errorCode, errorRes?.errorMessage))
                return@withContext null
            }
        }
    }


    // ペンネームとアイコン番号を更新し、成功時はDBの会員情報にも反映する
    suspend fun penName(penName: String, iconNo: Int, error: (CurvesError) -> Unit): ResultRes? = withContext(Dispatchers.IO) {
        // Updates pen name and icon on the server, then writes both into the first member row from
        // getAll. The DB step sits outside any try. An empty member table (first() throws
        // NoSuchElementException) or a DAO failure therefore escapes the method instead of
        // reaching error.
        val auth = SharedPreferenceManager.loadAccessToken(applicationContext)
        val networkCall = webService.penName(xApiKey = apiKey, authorization = auth, req = PostUserPenName(penName, iconNo))
        val networkResult = try {
            networkCall.awaitResponse()
        } catch (throwable: TimeoutException) {
            throwable.printStackTrace()
            error.invoke(CurvesError.UNREACHED); return@withContext null
        } catch (throwable: SocketTimeoutException) {
            throwable.printStackTrace()
            error.invoke(CurvesError.UNREACHED); return@withContext null
        } catch (throwable: ConnectException) {
            throwable.printStackTrace()
            error.invoke(CurvesError.UNREACHED); return@withContext null
        } catch (throwable: UnknownHostException) {
            throwable.printStackTrace()
            error.invoke(CurvesError.UNREACHED); return@withContext null
        } catch (exception: Exception) {
            exception.printStackTrace()
            error.invoke(CurvesError.UNREACHED); return@withContext null
        }
        if (networkResult.headers()["x-app-update"].toBoolean()) {
            Log.e(CurvesManager::class.java.simpleName, "${networkCall.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true")
            error.invoke(CurvesError.UPDATE_REQUIRED); return@withContext null
        }
        networkResult.headers()["x-cancel"]?.let { xCancel -> SharedPreferenceManager.saveIsHideBarcode(applicationContext, xCancel.toBoolean()) }
        if (!networkResult.isSuccessful) {
            val converter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
            val errorRes = networkResult.errorBody()?.string()?.let{ converter.fromJson(it)}
            error.invoke(CurvesError.fromWebApiError(networkResult.code(), errorRes?.errorCode, errorRes?.errorMessage))
            return@withContext null
        }

        // A 2xx reply with no body reports OTHER_SERVER_ERROR. The result field inside the body is
        // not checked, so result false still updates the local row.
        val resultRes = networkResult.body() ?: run { error.invoke(CurvesError.OTHER_SERVER_ERROR); return@withContext null }
        // Only the first row changes; any other member rows keep their old pen name and icon.
        db.curvesMemberDao().let { memberDao -> memberDao.getAll().first().also { member -> member.penName = penName; member.iconNo = iconNo; memberDao.update(member) } }
        resultRes
    }

    // 「いいね」記録
    suspend fun postDataNice(niceList: List<LocalNice>, error: (CurvesError) -> Unit): ResultRes? = withContext(Dispatchers.IO) {
        val auth = SharedPreferenceManager.loadAccessToken(applicationContext)
        // Each LocalNice becomes a PostUserPostDataNice with the same postId and nice, and all of
        // them go out in one request. An empty list sends an empty list.
        val body = niceList.map { PostUserPostDataNice(postId = it.postId, nice = it.nice) }
        val networkCall = webService.postDataNice(xApiKey = apiKey, authorization = auth, req = body)
        // Each catch calls error and yields null, and the elvis then logs and returns. A network
        // failure therefore ends with a single error callback.
        val networkResult =
            try {
                networkCall.awaitResponse()
            } catch (throwable: TimeoutException) {
                throwable.printStackTrace()
                error.invoke(CurvesError.UNREACHED); null
            } catch (throwable: SocketTimeoutException) {
                throwable.printStackTrace()
                error.invoke(CurvesError.UNREACHED); null
            } catch (throwable: ConnectException) {
                throwable.printStackTrace()
                error.invoke(CurvesError.UNREACHED); null
            } catch (throwable: UnknownHostException) {
                throwable.printStackTrace()
                error.invoke(CurvesError.UNREACHED); null
            } catch (exception: Exception) {
                exception.printStackTrace()
                error.invoke(CurvesError.UNREACHED); null
            } ?: run { Log.e(tagName, "ユーザー情報編集失敗"); return@withContext null }
        if (networkResult.headers()["x-app-update"].toBoolean()) {
            Log.e(CurvesManager::class.java.simpleName, "${networkCall.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true")
            error.invoke(CurvesError.UPDATE_REQUIRED)
            Log.e(tagName, "ユーザー情報編集失敗")
            return@withContext null
        }
        networkResult.headers()["x-cancel"]?.let { xCancel -> SharedPreferenceManager.saveIsHideBarcode(applicationContext, xCancel.toBoolean()) }
        // The error-status and empty-body paths call error but do not return. Both then reach the
        // body read below, which is null for them, so they log and return null. Example: a 500
        // reply reports its parsed error once, then returns null.
        if (!networkResult.isSuccessful) {
            val converter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
            val  errorRes = networkResult.errorBody()?.string()?.let{ converter.fromJson(it)}
            error.invoke(CurvesError.fromWebApiError(networkResult.code(), errorRes?.errorCode, errorRes?.errorMessage))
        } else {
            networkResult.body() ?: error.invoke(CurvesError.OTHER_SERVER_ERROR) // 通信結果エラー（サーバ側エラー扱い）
        }

        val resultRes: ResultRes = networkResult.body() ?: run { Log.e(tagName, "ユーザー情報編集失敗"); return@withContext null }
        resultRes
    }

    // 計測データを更新する
    private suspend fun refreshMeasureData(dataList: List<CalendarKeisoku>?): CurvesError? = withContext(Dispatchers.IO) {
        // Runs replaceMeasureData on Dispatchers.IO and returns its CurvesError?, which
        // requestCalendar, forceCalendarUpdate and getMeasureData all ignore. A null list is
        // passed on as it is.
        replaceMeasureData(dataList)
    }

    /**
     * 処理
     * １．awaitResponseして、失敗の場合はエラーハンドラを実行してnullを返す
     * ２．x-app-updateがtrueの場合は更新要求エラーとしてエラーハンドラを実行してnullを返す
     * ３．x-cancelがあれば保存する
     * ４．結果の判定→ボディが無い場合やエラーの場合はエラーハンドラを実行し、レスポンスを返す
     **/
    private suspend inline fun <T> Call<T>.awaitResponseAndCatchError(handler: (error: CurvesError) -> Unit): Response<T>? {
        // Because the function is inline, each return null leaves this function, not the caller. A
        // non-null result does not mean success: for an empty body or an error status the handler
        // has already run, and the response is still returned. Callers must test isSuccessful and
        // body themselves.
        val response = try {
            awaitResponse()
        } catch (throwable: TimeoutException) {
            throwable.printStackTrace()
            handler(CurvesError.UNREACHED)
            return null
        } catch (throwable: SocketTimeoutException) {
            throwable.printStackTrace()
            handler(CurvesError.UNREACHED)
            return null
        } catch (throwable: ConnectException) {
            throwable.printStackTrace()
            handler(CurvesError.UNREACHED)
            return null
        } catch (throwable: UnknownHostException) {
            throwable.printStackTrace()
            handler(CurvesError.UNREACHED)
            return null
        } catch (error: Exception) {
            error.printStackTrace()
            handler(CurvesError.UNREACHED)
            return null
        }
        if (response.headers()["x-app-update"].toBoolean()) {
            // this is the Call receiver, so the log names the call's class, as the hand-written
            // checks in other methods do.
            Log.e(CurvesManager::class.java.simpleName, "${this::class.java.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true")
            handler(CurvesError.UPDATE_REQUIRED)
            return null
        }
        response.headers()["x-cancel"]?.let { xCancel -> SharedPreferenceManager.saveIsHideBarcode(applicationContext, xCancel.toBoolean()) }
        if (response.isSuccessful) {
            response.body() ?: handler(CurvesError.OTHER_SERVER_ERROR)
        } else {
            val moshi: Moshi = Serializer.moshiBuilder.build()
            val converter = moshi.adapter(ErrorRes::class.java)
            val errorRes = response.errorBody()?.string()?.let{ converter.fromJson(it) }
            handler(CurvesError.fromWebApiError(response.code(), errorRes?.errorCode, errorRes?.errorMessage))
        }
        return response
    }

    /**
     * TAG is public and equals the class's simple name. KEY_HEADER_* and HEADER_* are two pairs
     * holding the same header names that the methods also spell as literals, so renaming a header
     * means changing all three spellings.
     */
    companion object {
        const val TAG = "CurvesManager"
        private const val KEY_HEADER_APP_UPDATE = "x-app-update"
        private const val KEY_HEADER_CANCEL = "x-cancel"
        private const val HEADER_NEEDS_UPDATE = "x-app-update"
        private const val HEADER_IS_CANCEL = "x-cancel"
    }
}
