package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.util.Log

import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.ErrorRes
import com.zalrevia.jp.memberapp.entity.PostUserGetPostDataReq
import com.zalrevia.jp.memberapp.entity.PostUserGetPostDataRes
import com.zalrevia.jp.memberapp.entity.PostUserPostDataReq
import com.zalrevia.jp.memberapp.entity.PostUserPostDataRes
import com.squareup.moshi.JsonAdapter
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.openapitools.client.infrastructure.Serializer

import retrofit2.Call
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * Wraps the post endpoints. Each call reports failure through the error callback with a
 * CurvesError and returns null instead of throwing.
 */
class CurvesManager(
    private val applicationContext: Context,
    private val apiKey: String,
    private val webService: ApplicationApi,
    private val tagName: String
) {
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
        // Runs on IO because the token read and errorBody().string() block the thread.
        return withContext(Dispatchers.IO) {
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
            // Every exception from the call, not only network ones, maps to UNREACHED. The
            // specific catches behave the same as the final one.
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
            // Checked before the status code, so an update demand wins even over a successful
            // body. toBoolean() accepts only "true", ignoring case.
            if (response.headers()[HEADER_NEEDS_UPDATE]?.toBoolean() == true) {
                Log.e(
                    "CurvesManager",
                    "${call.javaClass.simpleName}: NEEDS_UPDATE, " +
                            "response header[$HEADER_NEEDS_UPDATE] == true"
                )
                error(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            }
            // Stored on every response that gets past the update check, including error statuses.
            // A missing header leaves the stored flag unchanged, and any value other than "true"
            // stores false.
            response.headers()[HEADER_IS_CANCEL]?.let {
                SharedPreferenceManager.saveIsHideBarcode(applicationContext, it.toBoolean())
            }
            if (response.isSuccessful) {
                // A successful status with no body, such as 204, is reported as a server error.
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
                // With no error body, errorRes is null and fromWebApiError gets only the status
                // code.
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
        // Same flow as getPostData. The defaults send an empty id, no date or time, and visible =
        // true.
        return withContext(Dispatchers.IO) {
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
            // The update check comes first here too, before the status code.
            if (response.headers()[HEADER_NEEDS_UPDATE]?.toBoolean() == true) {
                Log.e(
                    "CurvesManager",
                    "${call.javaClass.simpleName}: NEEDS_UPDATE, " +
                            "response header[$HEADER_NEEDS_UPDATE] == true"
                )
                error(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            }
            // Same hide-barcode update as in getPostData, applied to any status.
            response.headers()[HEADER_IS_CANCEL]?.let {
                SharedPreferenceManager.saveIsHideBarcode(applicationContext, it.toBoolean())
            }
            if (response.isSuccessful) {
                // A successful status with no body is a server error here as well.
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
                // A missing error body leaves errorRes null, so only the status code reaches
                // fromWebApiError.
                val errorRes: ErrorRes? = response.errorBody()?.string()?.let { jsonAdapter.fromJson(it) }
                error(CurvesError.fromWebApiError(response.code(), errorRes?.errorCode, errorRes?.errorMessage))
                return@withContext null
            }
        }
    }

    /**
     * OkHttp matches these header names without regard to case.
     */
    companion object {
        private const val HEADER_NEEDS_UPDATE = "x-app-update"
        private const val HEADER_IS_CANCEL = "x-cancel"
    }
}
