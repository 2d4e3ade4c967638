package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.util.Log
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.ErrorRes
import com.zalrevia.jp.memberapp.entity.MessageList
import com.zalrevia.jp.memberapp.entity.PatternList
import com.zalrevia.jp.memberapp.entity.PostCommentReq
import com.zalrevia.jp.memberapp.entity.PostCommentRes
import com.zalrevia.jp.memberapp.entity.PostProteinContractRes
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.openapitools.client.infrastructure.Serializer
import retrofit2.awaitResponse

/**
 * Wraps the web API calls. Each method returns the parsed body on success; on any failure it
 * returns null and calls the error callback exactly once.
 */
class CurvesManager private constructor(
    private val applicationContext: Context,
    apiKey: String,
    webService: ApplicationApi,
    private val tagName: String
) {
    companion object {
        private const val KEY_HEADER_APP_UPDATE = "x-app-update"
        private const val KEY_HEADER_CANCEL = "x-cancel"

        private const val TAG = "CurvesManager"
    }

    private val apiKey: String = apiKey
    private val webService: ApplicationApi = webService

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
        // The error callback is called inside this IO block, so it runs on a background thread.
        // Callers must switch threads before touching views.
        return withContext(Dispatchers.IO) {
            val call = webService.getComment(apiKey, auth, PostCommentReq(ym))
            // Every exception from the call ends as UNREACHED, including ones not caused by the
            // network. The specific catches give the same result as the general one.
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

            // A missing header gives null, and null.toBoolean() is false. Only a value of "true",
            // in any case, counts. This check comes before the status check, so even a successful
            // body is discarded when an update is required.
            if (result.headers().get(KEY_HEADER_APP_UPDATE).toBoolean()) {
                Log.e(
                    TAG,
                    call.javaClass.simpleName + ": NEEDS_UPDATE, response header[" + KEY_HEADER_APP_UPDATE + "] == true"
                )
                error.invoke(CurvesError.UPDATE_REQUIRED)
                return@withContext null
            }

            // The hide-barcode flag is stored before the status is checked, so error responses
            // update it too. If the header is absent, the stored value is left as it was.
            val isHideBarcodeString = result.headers().get(KEY_HEADER_CANCEL)
            if (isHideBarcodeString != null) {
                SharedPreferenceManager.saveIsHideBarcode(applicationContext, isHideBarcodeString.toBoolean())
            }

            if (result.isSuccessful) {
                if (result.body() == null) {
                    error.invoke(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
                // The body was checked for null just above, so this branch is reached only if the
                // cast yields null.
                val postCommentRes = result.body() as PostCommentRes?
                if (postCommentRes == null) {
                    Log.e(tagName, "カーブスちゃんコメント取得失敗")
                    error.invoke(CurvesError.OTHER_SERVER_ERROR)
                    return@withContext null
                }
                Log.i(tagName, "カーブスちゃんコメント取得成功")
                val patterns: MutableList<String> = ArrayList()
                val patternYmMap: MutableMap<String, MutableList<String>> = LinkedHashMap()
                if (postCommentRes.patternList != null) {
                    for (patternList: PatternList in postCommentRes.patternList!!) {
                        // The brackets make a regex character class, so every パ, タ, ー or ン is
                        // removed wherever it appears. For example, "パターンA" becomes "A".
                        val _pattern: String = patternList.pattern.replace("[パターン]".toRegex(), "")
                        patterns.add(_pattern)
                        // If a pattern name repeats, this resets its month list, so only the last
                        // entry's months are kept. The name is still added to patterns twice, so
                        // it appears twice in the saved string.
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
                        val _subGroupName = when {
                            // A null or empty sub-group becomes "". The key is a plain
                            // concatenation, so group "A" with sub-group "B" shares a key with
                            // group "AB" and no sub-group.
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

                        // Non-null levels are joined in order 1 to 5 with no separator. When a
                        // header name repeats within a group, the later text replaces the earlier
                        // one.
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
                        commentList?.set(_commentHeaderName, messageNameString)
                    }
                }

                // パターンごとの対象年月を保存用の文字列にまとめる
                var patternCondition = "{"
                // This first-element flag puts a comma before every entry except the first.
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
                var signGroup = true
                for (group: String in commentGroups) {
                    if (!signGroup) {
                        comment += ","
                    }
                    comment += "'$group':{"
                    var signPatternName = true
                    val map = commentMap[group]
                    // This loop walks the pattern list, not the map keys, so each group lists
                    // every pattern. Comments whose header matches no pattern are left out.
                    for (name: String in patterns) {
                        if (!signPatternName) {
                            comment += ","
                        }
                        // Every name in commentGroups was given a map above, so this lookup is
                        // never null. A pattern with no comment gives a null work, which is
                        // written as the text 'null'.
                        val work: String? = map!![name]
                        comment += "'" + name + "':" + "'" + work + "'"
                        signPatternName = false
                    }
                    comment += "}"
                    signGroup = false
                }
                comment += "}"
                // Both values are written only on the success path, so a failed call keeps the
                // previous comment data.
                SharedPreferenceManager.saveCurvesChanCommentCondition(applicationContext, patternCondition)
                SharedPreferenceManager.saveCurvesChanComment(applicationContext, comment)

                return@withContext postCommentRes
            } else {
                val adapter = Serializer.moshiBuilder.build().adapter(ErrorRes::class.java)
                // string() reads the error body once, and it cannot be read again. If the body is
                // absent, errorRes is null and only the status code is passed on.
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
        // Same header and error handling as getComment. Apart from the hide-barcode flag, this
        // call stores nothing.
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
                val postProteinContractRes = result.body() as PostProteinContractRes?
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

}
