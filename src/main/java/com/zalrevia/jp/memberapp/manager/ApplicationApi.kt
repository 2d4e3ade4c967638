/*
 * Declares the member app's HTTP endpoints as a Retrofit service. Each method maps to one POST
 * path and returns an unexecuted Call, which the caller must execute or enqueue once to get the
 * typed response. Every method sends the API key header. All except chkVersion and login also send
 * an Authorization header, so those two are the only calls that need no such value. Request data
 * goes in the serialised body, and most write endpoints answer with a plain ResultRes while read
 * endpoints have their own response types.
 */
package com.zalrevia.jp.memberapp.manager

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
import com.zalrevia.jp.memberapp.entity.ResultRes

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime from these annotations. The paths have no leading
 * slash, so each one is resolved relative to the base URL given when the service is created.
 */
interface ApplicationApi {
    /**
     * Takes only the API key and no body, so it can be called before the user has signed in.
     */
    @POST("chkVersion")
    fun chkVersion(
        @Header("x-api-key") xApiKey: String): Call<PostChkVersionRes>

    /**
     * Sends no Authorization header. The default null for the body applies only to Kotlin callers;
     * Java callers must pass the argument explicitly.
     */
    @POST("login")
    fun login(
            @Header("x-api-key") xApiKey: String,
            @Body postLoginReq: PostLoginReq? = null
    ): Call<PostLoginRes>

    /**
     * This and loginAuthEmail carry the Authorization header as well as the API key, and they
     * report only a ResultRes rather than user data.
     */
    @POST("login/authCode")
    fun loginAuthCode(
        @Header("x-api-key") xApiKey: String,
        @Header("Authorization") authorization: String,
        @Body postLoginAuthCodeReq: PostLoginAuthCodeReq? = null
    ): Call<ResultRes>

    @POST("login/authEmail")
    fun loginAuthEmail(
        @Header("x-api-key") xApiKey: String,
        @Header("Authorization") authorization: String,
        @Body postLoginAuthEmailReq: PostLoginAuthEmailReq? = null
    ): Call<ResultRes>

    /**
     * Has no body, and the reply is parsed as PostCommentRes, the same type that getComment uses.
     */
    @POST("logout")
    fun logout(
        @Header("x-api-key") xApiKey: String,
        @Header("Authorization") authorization: String
    ): Call<PostCommentRes>
    @POST("password/setting")
    fun passwordSetting(
            @Header("x-api-key") xApiKey: String,
            @Header("Authorization") authorization: String,
            @Body postPasswordSettingReq : PostPasswordSettingReq? = null
    ): Call<ResultRes>

    /**
     * The Kotlin name is password, but the request goes to password/forget, so callers must use
     * this method name to reach that path.
     */
    @POST("password/forget")
    fun password(
            @Header("x-api-key") xApiKey: String,
            @Header("Authorization") authorization: String,
            @Body postPasswordReq:PostPasswordReq? = null
    ): Call<ResultRes>

    @POST("password/change")
    fun passwordChange(
        @Header("x-api-key") xApiKey: String,
        @Header("Authorization") authorization: String,
        @Body postPasswordChangeReq: PostPasswordChangeReq? = null
    ): Call<ResultRes>

    @POST("user/email")
    fun userEmail(
        @Header("x-api-key") xApiKey: String,
        @Header("Authorization") authorization: String,
        @Body postUserEmailReq: PostUserEmailReq? = null
    ): Call<ResultRes>

    @POST("user/objective")
    fun userObjective(
        @Header("x-api-key") xApiKey: String,
        @Header("Authorization") authorization: String,
        @Body postUserObjectiveReq: PostUserObjectiveReq? = null
    ): Call<ResultRes>

    /**
     * Has no request body, so the two headers are its only input.
     */
    @POST("getUser")
    fun getUser(
        @Header("x-api-key") xApiKey: String,
        @Header("Authorization") authorization: String
    ): Call<PostGetUserRes>

    /**
     * Writes a post with PostUserPostDataReq, while getPostData below reads posts back from a
     * separate path with its own request and response types.
     */
    @POST("user/postData")
    fun postData(
        @Header("x-api-key") xApiKey: String,
        @Header("Authorization") authorization: String,
        @Body req : PostUserPostDataReq? = null
    ): Call<PostUserPostDataRes>

    @POST("user/getPostData")
    fun getPostData(
        @Header("x-api-key") xApiKey: String,
        @Header("Authorization") authorization: String,
        @Body req : PostUserGetPostDataReq? = null
    ): Call<PostUserGetPostDataRes>

    /**
     * This and proteinContract send only the headers and take no body.
     */
    @POST("user/getMeasureData")
    fun getMeasureData(
        @Header("x-api-key") xApiKey: String,
        @Header("Authorization") authorization: String
    ): Call<PostUserGetMeasureDataRes>

    @POST("user/proteinContract")
    fun proteinContract(
        @Header("x-api-key") xApiKey: String,
        @Header("Authorization") authorization: String
    ): Call<PostProteinContractRes>

    /**
     * The write side of protein scores answers with ResultRes only; getProteinScore at the end of
     * the interface is the read side with a typed response.
     */
    @POST("user/proteinScore")
    fun proteinScore(
        @Header("x-api-key") xApiKey: String,
        @Header("Authorization") authorization: String,
        @Body req : PostProteinScoreReq? = null
    ): Call<ResultRes>

    @POST("user/penname")
    fun penName(
            @Header("x-api-key") xApiKey: String,
            @Header("Authorization") authorization: String,
            @Body req : PostUserPenName? = null
    ): Call<ResultRes>

    /**
     * The body is the whole list rather than a single object, so several entries go in one
     * request.
     */
    @POST("user/postDataNice")
    fun postDataNice(
            @Header("x-api-key") xApiKey: String,
            @Header("Authorization") authorization: String,
            @Body req : List<PostUserPostDataNice>? = null
    ): Call<ResultRes>

    /**
     * Message and comment lists each take their own request type, which carries the query for the
     * list.
     */
    @POST("message/list")
    fun messageList(
            @Header("x-api-key") xApiKey: String,
            @Header("Authorization") authorization: String,
            @Body req : PostMessageListReq? = null
    ): Call<PostMessageListRes>

    @POST("comment/list")
    fun getComment(
            @Header("x-api-key") xApiKey: String,
            @Header("Authorization") authorization: String,
            @Body req : PostCommentReq? = null
    ): Call<PostCommentRes>

    /**
     * Reads calendar data, while the schedule methods after it send exercise, report and history
     * data and get only a ResultRes back.
     */
    @POST("schedule/getCalendar")
    fun calendar(
            @Header("x-api-key") xApiKey: String,
            @Header("Authorization") authorization: String,
            @Body postCalendarReq : PostCalendarReq? = null
    ): Call<PostCalendarRes>

    @POST("schedule/exercise")
    fun scheduleExercise(
        @Header("x-api-key") xApiKey: String,
        @Header("Authorization") authorization: String,
        @Body postExerciseReq : PostExerciseReq? = null
    ): Call<ResultRes>

    /**
     * Uses the same parameter name as scheduleExercise, but the body is of the monthly request
     * type.
     */
    @POST("schedule/monthlyExercise")
    fun scheduleMonthlyExercise(
        @Header("x-api-key") xApiKey: String,
        @Header("Authorization") authorization: String,
        @Body postExerciseReq : PostMonthlyExerciseReq? = null
    ): Call<ResultRes>

    @POST("schedule/report")
    fun report(
        @Header("x-api-key") xApiKey: String,
        @Header("Authorization") authorization: String,
        @Body req : PostReportReq? = null
    ): Call<ResultRes>

    @POST("schedule/history")
    fun history(
        @Header("x-api-key") xApiKey: String,
        @Header("Authorization") authorization: String,
        @Body req : PostHistoryReq? = null
    ): Call<ResultRes>

    /**
     * Unlike proteinScore, this call returns a typed PostGetProteinScoreRes.
     */
    @POST("user/getProteinScore")
    fun getProteinScore(
        @Header("x-api-key") xApiKey: String,
        @Header("Authorization") authorization: String,
        @Body req : PostGetProteinScoreReq? = null
    ): Call<PostGetProteinScoreRes>


}
