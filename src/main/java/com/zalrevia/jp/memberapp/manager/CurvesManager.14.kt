package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.util.Log
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.CurvesDatabase
import com.zalrevia.jp.memberapp.entity.ErrorRes
import com.zalrevia.jp.memberapp.entity.PainLevel
import com.zalrevia.jp.memberapp.entity.PostChkVersionRes
import com.zalrevia.jp.memberapp.entity.PostCommentRes
import com.squareup.moshi.JsonAdapter
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.openapitools.client.infrastructure.Serializer
import retrofit2.awaitResponse

class CurvesManager(
    private val applicationContext: Context,
    private val apiKey: String,
    private val db: CurvesDatabase,
    private val webService: ApplicationApi
) {
    val tagName: String = CurvesManager::class.java.simpleName

    /**
     * アプリバージョンチェック
     * @param error エラー
     * @return レスポンスデータ
     */
    suspend fun chkVersion(error: (CurvesError) -> Unit): PostChkVersionRes? {
        // The error callback runs inside this IO block, so it runs on an IO thread and must switch
        // threads itself for UI work. It is called at most once, and never when a body is
        // returned.
        return withContext(Dispatchers.IO) {
            val req = webService.chkVersion(
                apiKey = apiKey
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

            // This is checked before isSuccessful, so the update flag wins even on an error
            // status. A missing header gives null, and null.toBoolean() is false.
            if (response.headers()["x-app-update"].toBoolean()) {
                Log.e(
                    "CurvesManager",
                    "${req.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true"
                )
                error.invoke(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            }

            // This is stored before the status check, so error responses can also change the
            // barcode flag. When the header is absent, the stored value is left as it was.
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
                // The error body can be read only once. With no error body, or no code or message
                // in it, fromWebApiError gets only the HTTP status and nulls.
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
        // Any DAO exception becomes false, and the cause appears only in the log. The DB methods
        // do not switch dispatcher, so they run on the caller's thread.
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
            // null is returned only when the query throws, so callers can tell a failure from an
            // empty result.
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
        // A failed delete is logged and swallowed; the caller gets no signal.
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
        // Failures here are only logged; no CurvesError reaches the caller.
        return withContext(Dispatchers.IO) {
            // アクセストークンを取得
            val accessToken = SharedPreferenceManager.loadAccessToken(applicationContext)

            val req = webService.logout(
                apiKey = apiKey,
                accessToken = accessToken
            )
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
                    // This leaves retValue null and skips the x-cancel handling below.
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
                    // A successful response with an empty body leaves retValue null, and the final
                    // log shows null.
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
}
