package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.util.Log
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.CurvesDatabase
import com.zalrevia.jp.memberapp.entity.CurvesProteinScoreTotal
import com.zalrevia.jp.memberapp.entity.ErrorRes
import com.zalrevia.jp.memberapp.entity.MessageInfo
import com.zalrevia.jp.memberapp.entity.MessageUpdateDate
import com.zalrevia.jp.memberapp.entity.PostMessageListReq
import com.zalrevia.jp.memberapp.entity.PostMessageListRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.openapitools.client.infrastructure.Serializer
import retrofit2.Response
import retrofit2.awaitResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Wraps the member DB and the message API. tagName, apiKey, db and webService must be set before
 * any call, or reading them throws. DB failures are logged and turned into null or 0.
 */
class CurvesManager(private val applicationContext: Context) {

    private lateinit var tagName: String
    private lateinit var apiKey: String
    private lateinit var db: CurvesDatabase
    private lateinit var webService: ApplicationApi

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
        val proteinScoreTotalDao = db.curvesProteinScoreTotalDao()
        return try {
            // A member with no rows has a null average, which is returned as 0.0f.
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
        val call = webService.messageList(apiKey, auth, PostMessageListReq(yearMonth, sendDateTime))

        // Every exception from the call, including timeouts, is reported as UNREACHED and yields
        // null.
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

        // The update header is checked before the success status, so it stops processing even for
        // error responses. A missing header reads as false.
        if (res.headers()["x-app-update"].toBoolean()) {
            Log.e("CurvesManager", "${call::class.java.simpleName}: NEEDS_UPDATE, response header[x-app-update] == true")
            error(CurvesError.UPDATE_REQUIRED)
            return@withContext null
        }

        //キャンセルフラグ（バーコード非表示）
        res.headers()["x-cancel"]?.let {
            // The barcode flag changes only when the x-cancel header is present. Otherwise the
            // saved value stays.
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
                    response.messageRes?.let {

                        // Until the V4 flag is saved, every fetch rebuilds the member's messages
                        // from this response. The flag is saved only after every insert succeeds,
                        // so a failed rebuild is tried again on the next fetch.
                        if (!SharedPreferenceManager.loadIsMessageInfoInitializedV4(applicationContext)) {
                            //洗い替え
                            val bkList = db.messageInfoDao().findByMemberNo(memberNo)
                            // The backup is read before deleteAll so that read flags survive the
                            // rebuild. If an insert fails, the backup rows are written back.
                            try {
                                db.messageInfoDao().deleteAll(memberNo)
                                for (messageRes in it) {
                                    if (!messageRes.delFlg) {
                                        // The read flag carries over by messageId. Messages not in
                                        // the backup start unread.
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
                                for (bkItem in bkList) {
                                    db.messageInfoDao().insertAll(bkItem)
                                }
                            }
                        } else {
                            //差分更新
                            for (messageRes in it) {
                                // A deleted message is removed only if a local row exists. Unknown
                                // IDs are ignored.
                                if (messageRes.delFlg) {
                                    //削除の場合
                                    messageInfoDao.get(memberNo, messageRes.messageId?: "")?.let { messageInfo ->
                                        db.messageInfoDao().deleteRecord(memberNo, messageInfo.messageId)
                                        Log.d(tagName, "お知らせ削除: messageID: ${messageInfo.messageId}, title: ${messageInfo.title}, body: ${messageInfo.body}, del_flg=${messageRes.delFlg}")
                                    }
                                } else {
                                    //追加または更新の場合
                                    val oldMessageInfo = messageInfoDao.get(memberNo, messageRes.messageId ?: "")
                                    // An add or update keeps the stored read flag, so a server
                                    // edit does not mark the message unread again.
                                    messageInfoDao.insertAll(
                                        MessageInfo(
                                            memberNo, messageRes.messageId ?: "", messageRes.sendDateTime ?: "",
                                            oldMessageInfo?.isRead ?: false, messageRes.title ?: "", messageRes.body ?: "", messageRes.richText ?: ""
                                        )
                                    )
                                }
                            }
                        }
                        // This runs after both the rebuild and the differential update, but only
                        // when messageRes is present.
                        messageInfoDao.deleteOver100(memberNo)

                    }
                    // The response is returned even when messageRes is null and nothing was
                    // stored.
                    response
                } catch (e: Exception) {
                    Log.e(tagName, "DB更新失敗", e)
                    Log.e(tagName, "お知らせ（メッセージ）DB更新失敗")
                    // A local DB failure is reported to the caller as OTHER_SERVER_ERROR, the same
                    // as an empty body.
                    error(CurvesError.OTHER_SERVER_ERROR)
                    null
                }
            }
        } else {
            // 失敗
            val adapter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
            // With no error body, errorCode and errorMessage reach fromWebApiError as null, so
            // only the HTTP code is left to classify the error.
            val errorRes = res.errorBody()?.string()?.let { adapter.fromJson(it) }

            error(CurvesError.fromWebApiError(res.code(), errorRes?.errorCode, errorRes?.errorMessage))
            null
        }
    }
    /** 未読最新メッセージ取得（DB） */
    suspend fun latestUnreadMessage(memberNo: String, error: (CurvesError) -> Unit): MessageInfo? = withContext(Dispatchers.IO) {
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
        // The flag is set on the caller's object before the update, so it stays true even if the
        // DB write fails.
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
        val messageInfoDao = db.messageInfoDao()
        return try {
            messageInfoDao.countNotRead(memberNo)
        } catch (e: Exception) {
            Log.e(tagName, "お知らせ未読件数取得（DB）失敗", e)
            // Null here marks a failed query and is distinct from a count of 0.
            null
        }
    }

    /** お知らせ更新日時取得（DB） */
    fun messageUpdateDate(memberNo: String): List<MessageUpdateDate>? {
        val messageUpdateDateDao = db.messageUpdateDateDao()
        return try {
            messageUpdateDateDao.findByMemberNo(memberNo)
        } catch (e: Exception) {
            Log.e(tagName, "お知らせ更新日時取得失敗", e)
            null
        }
    }

}
