/*
 * Maps API failures to app error kinds. Each entry pairs an HTTP status and a server error code
 * with a message constant, and fromWebApiError returns the entry that matches both, falling back
 * to OTHER_SERVER_ERROR. Entries with statuses of 1000 and above have no server code, so the
 * lookup returns one of them only when given that exact status together with a null code.
 */
package com.zalrevia.jp.memberapp

/**
 * Enum defining the standard errors for this App
 * @param httpStatusCode: Int - HTTPのステータスコード
 * @param errorCode: String? - CVCSからのエラーコード
 * @param errorMessage: String? - CVCSからのエラーメッセージ
 * @param messageConst: MessageConst - エラーメッセージに対応する定数
 */
enum class CurvesError(
    val httpStatusCode: Int,
    val errorCode: String?,
    var errorMessage: String?,
    val messageConst: MessageConst
) {
    PASSWORD_MISMATCH(400, "2410", null, MessageConst.PASSWORD_UNMATCH),          // 旧パスワード不一致
    CONFIRM_MISMATCH(400, "2420", null, MessageConst.PASSWORD_NEW_UNMATCH),       // 新パスワード確認用不一致
    PASSWORD_POLICY_ERROR(400, "2450", null, MessageConst.PASSWORD_POLICY_ERROR),// パスワードポリシーエラー
    BAD_REQUEST(400, "4000", null, MessageConst.ERROR),
    INVALID_ACCESS_TOKEN(401, "110", null, MessageConst.INVALID_ACCESS_TOKEN),
    EXPIRED_PASSWORD_INITIALIZE_ACCESS_TOKEN(401, "120", null, MessageConst.ERROR),// 認証番号リセット未完了
    UNAUTHORIZED(401, "4019", null, MessageConst.ERROR),
    /**
     * EXPIRED_ACCESS_TOKEN and EXPIRED_PASSWORD share MSG_013, so the user sees the same message
     * for either case.
     */
    EXPIRED_ACCESS_TOKEN(401, "9901", null, MessageConst.MSG_013),                 // アクセストークン有効期限切れ
    EXPIRE_AUTH_NUMBER(401, "9902", null, MessageConst.MSG_012),                   // 認証番号有効期限切れ
    EXPIRED_PASSWORD(401, "9904", null, MessageConst.MSG_013),                     // パスワード有効期限切れ
    INVALID_X_API_KEY(403, "140", null, MessageConst.ERROR),
    MEMBERSHIP_NOT_FOUND(404, "4010", null, MessageConst.MSG_017),
    USER_NOT_FOUND(404, "9903", null, MessageConst.MSG_002),                       // 指定メールアドレスを持つMyカルテが存在しない
    MEMBERSHIP_CANCEL(404, "9999", null, MessageConst.MSG_001),                    // 会員退会
    INTERNAL_SERVER_ERROR(500, "5000", null, MessageConst.MSG_008),                // CVCS内部エラー
    CANNOT_UPDATE(500, "5100", null, MessageConst.MSG_007),                        // Failed to reflect updates
    /**
     * Codes are compared as whole strings, so this entry matches only "ER-E-900" under status 500,
     * not "900" or the same code under any other status.
     */
    CVCS_SERVER_MAINTENANCE(500, "ER-E-900", null, MessageConst.MSG_006),          // 大規模メンテナンス中
    MEMBERSHIP_RE_ENROLLING(500, "ER-D-310", null, MessageConst.MEMBERSHIP_RE_ENROLLING),
    /**
     * 1000 and the numbers after it are not HTTP statuses; with no error code, these entries match
     * only when the caller passes that number together with null.
     */
    UNREACHED(1000, null, null, MessageConst.MSG_015),                             // 到達せず
    OTHER_SERVER_ERROR(1001, null, null, MessageConst.ERROR),                      // その他Apiエラー
    SYSTEM_ERROR(1002, null, null, MessageConst.SYSTEM_ERROR),                     // Undefined error
    MAIL_ADDRESS_MISMATCH(1003, null, null, MessageConst.INPUT_ERROR),             // 予期しないメールアドレス
    UPDATE_REQUIRED(2000, null, null, MessageConst.UPDATE_REQUIRED)                // アプリバージョンが古いので更新せよ
    ;

    companion object {

        /**
         * APIエラー情報(HTTPステータスコードとCVCSのエラーコード)をもとにCurvesErrorインスタンスを取得します。
         * @param httpStatusCode: Int - HTTPのステータスコード
         * @param errorCode: String? - CVCSからのエラーコード
         * @param errorMessage: String? - CVCSからのエラーメッセージ
         * @return CurvesError
         */
        fun fromWebApiError(httpStatusCode: Int, errorCode: String?, errorMessage: String?): CurvesError {
            // values() lists the entries in declaration order and the first match wins; every
            // (status, code) pair above is unique, so the order does not change the result.
            val entries = values()
            var error = OTHER_SERVER_ERROR
            for (item in entries) {
                // Both fields must match: 404 with "2410" finds nothing because "2410" is listed
                // only under 400, and a null code matches only the entries declared with null.
                if (item.httpStatusCode == httpStatusCode && item.errorCode == errorCode) {
                    // The server's message is stored on the matched constant itself; the
                    // OTHER_SERVER_ERROR fallback keeps whatever message it already holds.
                    item.errorMessage = errorMessage
                    error = item
                    break
                }
            }
            // Example: (401, "9901") returns EXPIRED_ACCESS_TOKEN, while (500, "9999") returns
            // OTHER_SERVER_ERROR because "9999" is listed only under 404.
            return error
        }
    }
}
