package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.util.Log
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.ErrorRes
import com.zalrevia.jp.memberapp.entity.PostLoginAuthCodeReq
import com.zalrevia.jp.memberapp.entity.PostLoginAuthEmailReq
import com.zalrevia.jp.memberapp.entity.ResultRes
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.openapitools.client.infrastructure.Serializer
import retrofit2.awaitResponse

// Each request calls the web service, reports failures through the error callback and
// returns the parsed result or null.
class CurvesManager internal constructor(
    private val applicationContext: Context,
    private val apiKey: String,
    private val webService: ApplicationApi,
) {

    private val tagName = "CurvesManager"


    /**
     * ログインメアド入力
     */
    suspend fun loginAuthEmail(auth: String, eMailAddress: String, error: (CurvesError) -> Unit): ResultRes? {
        // The blocking error-body read and the preference write below run on the IO dispatcher, so
        // error is invoked from that thread too.
        return withContext(Dispatchers.IO) {
            val call = webService.loginAuthEmail(apiKey, auth, PostLoginAuthEmailReq(eMailAddress))

            val response = try {
                // Every exception from the request is reported as UNREACHED, not only the network
                // ones.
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
            // parseBoolean is true only for "true" in any letter case, and a missing header gives
            // false. This check runs before the status check, so even a successful reply ends with
            // UPDATE_REQUIRED and null.
            val isUpdateRequired = java.lang.Boolean.parseBoolean(updateFlag)
            if (isUpdateRequired) {
                Log.e("CurvesManager", "${call.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true")
                error(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            }

            // バーコード非表示を保存
            val isCancelJudge = response.headers().get("x-cancel")
            // The flag is saved for every reply that passes the update check, error statuses
            // included. A missing header keeps the saved value, and any value other than "true"
            // saves false.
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
                // A missing error body leaves errorRes null, so fromWebApiError gets only the HTTP
                // code and null error fields.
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
            // As in loginAuthEmail, the update check takes priority over any HTTP status or body
            // result.
            val isUpdateRequired = java.lang.Boolean.parseBoolean(updateFlag)
            if (isUpdateRequired) {
                Log.e("CurvesManager", "${call.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true")
                error(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            }

            // バーコード非表示を保存
            val isCancelJudge = response.headers().get("x-cancel")
            // A missing x-cancel header leaves the saved barcode setting unchanged.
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

}
