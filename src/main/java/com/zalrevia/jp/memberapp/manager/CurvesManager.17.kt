package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.util.Log
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.CalendarKeisoku
import com.zalrevia.jp.memberapp.entity.CurvesDatabase
import com.zalrevia.jp.memberapp.entity.ErrorRes
import com.zalrevia.jp.memberapp.entity.PostUserPenName
import com.zalrevia.jp.memberapp.entity.PostUserPostDataNice
import com.zalrevia.jp.memberapp.entity.ResultRes
import com.zalrevia.jp.memberapp.ui.postresults.model.LocalNice
import com.squareup.moshi.Moshi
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

class CurvesManager(private val applicationContext: Context) {
    private val apiKey: String
    private val webService: ApplicationApi
    internal val db: CurvesDatabase
    internal val tagName: String


    // ペンネームとアイコン番号を更新し、成功時はDBの会員情報にも反映する
    suspend fun penName(penName: String, iconNo: Int, error: (CurvesError) -> Unit): ResultRes? = withContext(Dispatchers.IO) {
        val auth = SharedPreferenceManager.loadAccessToken(applicationContext)
        val networkCall = webService.penName(apiKey = apiKey, auth = auth, body = PostUserPenName(penName, iconNo))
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
        // A missing header gives null, and null.toBoolean() is false. Only a case-insensitive
        // "true" forces an update. This check runs before the status check, so even a successful
        // response is dropped.
        if (networkResult.headers()["x-app-update"].toBoolean()) {
            Log.e(CurvesManager::class.java.simpleName, "${networkCall.javaClass.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true")
            error.invoke(CurvesError.UPDATE_REQUIRED); return@withContext null
        }
        // Saved for success and error responses alike. Without the header the stored flag stays as
        // it was. Any value other than "true" stores false.
        networkResult.headers()["x-cancel"]?.let { xCancel -> SharedPreferenceManager.saveIsHideBarcode(applicationContext, xCancel.toBoolean()) }
        if (!networkResult.isSuccessful) {
            val converter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
            // The error body can be read only once. If it is empty, the error is built from the
            // status code alone, with a null code and message.
            val errorRes = networkResult.errorBody()?.string()?.let{ converter.fromJson(it)}
            error.invoke(CurvesError.fromWebApiError(networkResult.code(), errorRes?.errorCode, errorRes?.errorMessage))
            return@withContext null
        }

        val resultRes = networkResult.body() ?: run { error.invoke(CurvesError.OTHER_SERVER_ERROR); return@withContext null }
        // The local member row changes only after the server accepts the new name. At least one
        // stored member is required, and the first row from getAll() is the one updated.
        db.curvesMemberDao().let { memberDao -> memberDao.getAll().first().also { member -> member.penName = penName; member.iconNo = iconNo; memberDao.update(member) } }
        resultRes
    }

    // 「いいね」記録
    suspend fun postDataNice(niceList: List<LocalNice>, error: (CurvesError) -> Unit): ResultRes? = withContext(Dispatchers.IO) {
        val auth = SharedPreferenceManager.loadAccessToken(applicationContext)
        val body = niceList.map { PostUserPostDataNice(postId = it.postId, nice = it.nice) }
        val networkCall = webService.postDataNice(apiKey = apiKey, auth = auth, body = body)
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
        if (!networkResult.isSuccessful) {
            val converter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
            val  errorRes = networkResult.errorBody()?.string()?.let{ converter.fromJson(it)}
            error.invoke(CurvesError.fromWebApiError(networkResult.code(), errorRes?.errorCode, errorRes?.errorMessage))
        } else {
            // Retrofit gives no body for a non-success response. In both branches the null body is
            // caught below, so the handler fires once before null is returned.
            networkResult.body() ?: error.invoke(CurvesError.OTHER_SERVER_ERROR) // 通信結果エラー（サーバ側エラー扱い）
        }

        val resultRes: ResultRes = networkResult.body() ?: run { Log.e(tagName, "ユーザー情報編集失敗"); return@withContext null }
        resultRes
    }

    // 計測データを更新する
    private suspend fun refreshMeasureData(dataList: List<CalendarKeisoku>): CurvesError = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher and returns an error value instead of invoking a handler.
        refreshMeasureDataWork(dataList, this@CurvesManager)
    }

    /**
     * 処理
     * １．awaitResponseして、失敗の場合はエラーハンドラを実行してnullを返す
     * ２．x-app-updateがtrueの場合は更新要求エラーとしてエラーハンドラを実行してnullを返す
     * ３．x-cancelがあれば保存する
     * ４．結果の判定→ボディが無い場合やエラーの場合はエラーハンドラを実行し、レスポンスを返す
     **/
    private suspend inline fun <T> Call<T>.awaitResponseAndCatchError(handler: (error: CurvesError) -> Unit): Response<T>? {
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
            // this is the receiver Call, so the log names its implementation class.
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

}
