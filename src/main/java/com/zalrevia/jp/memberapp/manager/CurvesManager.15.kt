package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.util.Log
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.ErrorRes
import com.zalrevia.jp.memberapp.entity.PostUserGetMeasureDataRes
import com.zalrevia.jp.memberapp.entity.PostUserGetPostDataReq
import com.zalrevia.jp.memberapp.entity.PostUserGetPostDataRes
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
 * Wraps ApplicationApi calls with the stored access token and apiKey, turning failures into
 * CurvesError callbacks.
 */
class CurvesManager(
    private val applicationContext: Context,
    private val apiKey: String,
    private val webService: ApplicationApi
) {

    internal val tagName: String = CurvesManager::class.java.simpleName

    /**
     * Invokes error at most once, on an IO dispatcher thread. On success it passes keisoku to
     * refreshMeasureData and reports nothing.
     */
    suspend fun getMeasureData(error: (CurvesError) -> Unit): Unit =
        withContext(Dispatchers.IO) {
            // The token is read on every call, so a newly saved token is used by the next request.
            val token = SharedPreferenceManager.loadAccessToken(
                applicationContext
            )

            val call = webService.getMeasureData(apiKey, token)
            val response: Response<PostUserGetMeasureDataRes>
            // Every exception from the call, network-related or not, is reported as UNREACHED and
            // ends the call with no result.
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
            // A missing header gives null, and null.toBoolean() is false, so only the value "true"
            // (any case) blocks the response. This check runs before the status check, so it
            // overrides error statuses, and it returns before x-cancel is stored.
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
                // With no error body, res stays null and the error is built from the status code
                // alone.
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

    /**
     * Returns the response body on success and null on every other path. Failure paths invoke
     * error once before returning null.
     */
    suspend fun getPostDataForInitial(error: (CurvesError) -> Unit) =
        withContext(Dispatchers.IO) {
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
            // Stored for successful and error statuses alike, since the update check is the only
            // earlier exit.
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

}
