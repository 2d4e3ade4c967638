package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.util.Log

import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.CurvesDatabase
import com.zalrevia.jp.memberapp.entity.CurvesProteinScore
import com.zalrevia.jp.memberapp.entity.CurvesProteinScoreTotal
import com.zalrevia.jp.memberapp.entity.ErrorRes
import com.zalrevia.jp.memberapp.entity.PostGetProteinScoreReq
import com.zalrevia.jp.memberapp.entity.PostGetProteinScoreRes
import com.zalrevia.jp.memberapp.entity.PostProteinScoreReq
import com.zalrevia.jp.memberapp.entity.ProteinScore
import com.zalrevia.jp.memberapp.entity.ResultRes
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.openapitools.client.infrastructure.Serializer

import retrofit2.Response
import retrofit2.awaitResponse

/**
 * Wraps the protein score web calls and local storage. Every request carries the apiKey given at
 * construction.
 */
class CurvesManager(
    private val applicationContext: Context,
    private val apiKey: String,
    private val db: CurvesDatabase
   ) {

    /**
     * Web通信（プロテインスコア更新.
     * @param auth    認証情報
     * @param list プロテインスコア
     * @param error エラー時は引数にエラーが渡される
     * @return 受信に成功した場合は受信結果
     */
    suspend fun proteinScore(auth: String, list: List<ProteinScore>, error: (CurvesError) -> Unit): ResultRes? {
        // The request and the error callback both run on the IO dispatcher. A caller that touches
        // UI inside the error callback must switch threads itself.
        return withContext(Dispatchers.IO) {
            val call = webService.proteinScore(apiKey, auth, PostProteinScoreReq(list))
            val response: Response<ResultRes>
            // Every failure to get a response, not only timeouts and connection errors, is
            // reported as UNREACHED and yields null. No exception reaches the caller.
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
            // This check runs before isSuccessful, so an error response that carries x-app-update
            // true is still reported as UPDATE_REQUIRED. Only "true", in any letter case, counts;
            // any other value falls through.
            if (isUpdate != null && isUpdate.toBoolean()) {
                Log.e("CurvesManager", call.javaClass.simpleName + ": NEEDS_UPDATE, response header[x-app-update] == true")
                error(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            } else {
                // アプリバーコード表示非表示設定
                val isHideBarcode: String? = response.headers()["x-cancel"]
                // The barcode flag is stored only when the header is present, even on an
                // unsuccessful response. If the header is absent, the previously saved value is
                // kept.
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
                // A 2xx response whose result flag is false is still a failure. It is mapped with
                // the body's own error code and message.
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
                // The error body is read as ErrorRes. When there is no error body, code and
                // message are passed as null, and only the HTTP status is left to classify the
                // error.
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
        // Same flow as proteinScore, with the same error mapping. A successful body is returned
        // without checking any result flag.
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
        // These DB helpers are not suspending and run on the caller's thread. A null return means
        // the query threw, which is distinct from an empty list for no stored rows.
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
        val dao = db.curvesProteinScoreDao()
        return try {
            // Returns false instead of throwing, so the caller must check the result to know
            // whether the row was written.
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
        // Failures are only logged. The caller cannot tell whether the row was removed.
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
        // Same contract as updateProteinScoreForDb, but for the totals: false on any exception.
        val dao = db.curvesProteinScoreTotalDao()
        return try {
            dao.insertAll(info)
            true
        } catch (e: Exception) {
            Log.e(tagName, "たんぱく合計情報更新（DB）失敗", e)
            false
        }
    }

}
