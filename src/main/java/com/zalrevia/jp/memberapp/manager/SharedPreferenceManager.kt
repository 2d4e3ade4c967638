/*
 * Keeps the app's small settings and cached values as key/value entries in one private
 * SharedPreferences file, through static load/save pairs on the companion object. Each read looks
 * that file up by name and returns a type-specific default when the key is absent. Each write
 * opens a fresh editor, puts one value and calls apply(). Keys come from Key constant names, from
 * string literals spelled the same way, or from a few literal-only keys, one of which holds a
 * comma-separated map of year to calendar update time.
 */
package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.content.SharedPreferences

/**
<メモ>
・Read→loadxxx
・Write→saveXxx
 */
class SharedPreferenceManager {

    /**
     * The constant names double as stored keys: toString on an enum constant returns its name, so
     * Key.USER_NAME is stored under "USER_NAME". Renaming a constant that is used through toString
     * moves its entry and leaves values saved under the old name unread. The literal-key accessors
     * further down do not depend on the enum at all.
     */
    enum class Key {
        IS_FIRST,                    //アプリ初回起動判定用キー    true
        IS_CANCEL,                                            //true
        IS_INIT,
        USER_NAME,                  //ユーザー名
        MAIL_ADDRESS,               //mailAddress
        ROLE,                       //role
        ACCESS_TOKEN,               //アクセストークン
        AUTO_LOGIN,                 //自動ログインするかどうか
        FIRST_LOGIN_DATE,           //初回起動日
        CURVES_CHAN_DATE,                 //カレンダー情報最終更新日
        CURVES_CHAN_DATE_RANDOM,          //励ましメッセージ最終更新日
        CALENDAR_UPDATE_TIME,             //lastUpdateTimeを受け取るためのカレンダー呼び出し日時
        STATS_MAP_URL,              //統計情報URL
        CURVES_CHAN_COMMENT,       //Curves-ChanComment
        CURVES_CHAN_COMMENT_CONDITION,    //Curves-ChanCommentCondition
        MESSAGE_UPDATE_DATE,        //メッセージ更新日
        FCM_DEVICE_TOKEN,           //firebase用DeviceToken
        FCM_DEVICE_TOKEN_OLD,       //firebase用DeviceTokenOld(DB表示用)
        JOINT_POINT_BEFORE_LEVEL,   //Joint Point変更前ステータス
        JOINT_POINT_AFTER_LEVEL,    //Joint Point変更後ステータス
        PROTEIN_SCORE_UPDATED_IN_V3,//Protein score updated in fw v3 or not
        PROTEIN_SCORE_SYNCHRONIZED, //Protein score synchronized or not
        MESSAGE_LIST_LAST_UPDATE_TIME,    // メッセージIF最終更新時間
        IS_MESSAGE_POPUP_DISPLAYED, // メッセージ保護画面表示判定
        MESSAGE_POPUP_DISPLAYED_TIME,     // メッセージ保護画面表示時間
        USER_DATA_LAST_UPDATE_TIME,       // ユーザ情報更新時間
        IS_MESSAGE_INFO_INITIALIZED_V4,   // V4メッセージ情報
        IS_HIDE_BARCODE,            // 申し込み書画像、バーコード表示
        POST_TUTORIAL_FLAG,         // 新チュートリアルモードチェック
        IS_USER_INFO_REFRESH_V5,    // V5 ユーザ情報更新フラグ
        LOCAL_NICE_LIST,            // ローカルのいいねリスト
        LAST_POSTS_DATE             // 最新投稿日時
    }

    /**
     * Holds no state of its own. Each accessor fetches the preferences again from the Context it
     * is passed, so any Context of the app reaches the same file and callers need no instance of
     * the class.
     */
    companion object {
        /**
         * Every accessor goes through this one name with MODE_PRIVATE, so all values share a
         * single file private to the app. The framework caches the SharedPreferences object per
         * name, so repeated lookups reuse the data already loaded.
         */
        private fun instance(context: Context): SharedPreferences {
            return context.getSharedPreferences("CURVES", Context.MODE_PRIVATE)
        }

        //アプリ初回起動時判定 Read
        fun loadIsFirst(context: Context): Boolean = instance(context).getBoolean(Key.IS_FIRST.toString(), true)

        //アプリ初回起動時判定 Write
        fun saveIsFirst(
            context: Context,
            value: Boolean
        ) {
            // apply() updates the in-memory values before returning and writes to disk in the
            // background, so a load right after this sees the new value, and no success or failure
            // is reported back. loadIsFirst returns true until a value has been stored here.
            instance(context).edit()?.putBoolean(Key.IS_FIRST.toString(), value)?.apply()
        }

        //アプリ初回起動日 Read
        fun loadFirstLoginDate(context: Context): String? =
            instance(context).getString(Key.FIRST_LOGIN_DATE.toString(), "")

        //アプリ初回起動日 Write
        fun saveFirstLoginDate(
            context: Context,
            value: String
        ) {
            // The date string is stored as given, with no format check; loadFirstLoginDate returns
            // String? and gives the empty default when the key is absent.
            instance(context).edit()?.putString(Key.FIRST_LOGIN_DATE.toString(), value)?.apply()
        }

        //退会or登録判定 Read
        fun loadIsCancel(context: Context): Boolean =
            instance(context).getBoolean(Key.IS_CANCEL.toString(), true)

        //退会or登録判定 Write
        fun saveIsCancel(
            context: Context,
            value: Boolean
        ) {
            // Like IS_FIRST, its read side returns true until a value is stored here, unlike
            // IS_INIT below, whose default is false.
            instance(context).edit()?.putBoolean(Key.IS_CANCEL.toString(), value)?.apply()
        }

        //イニシャライズ判定 Read
        fun loadIsInit(context: Context): Boolean =
            instance(context).getBoolean(Key.IS_INIT.toString(), false)

        //イニシャライズ判定 Write
        fun saveIsInit(
            context: Context,
            value: Boolean
        ) {
            // loadIsInit reads false on an install where this has never been called.
            instance(context).edit()?.putBoolean(Key.IS_INIT.toString(), value)?.apply()
        }

        //ユーザー名 Read
        fun loadUserName(context: Context): String = instance(context).getString(Key.USER_NAME.toString(), "") ?: ""

        //ユーザー名 Write
        fun saveUserName(
            context: Context,
            value: String
        ) {
            // loadUserName, loadMailAddress, loadRole and loadAccessToken fold a null from
            // getString into "", so these reads return a non-null String, while the date, URL,
            // comment and token reads around them return String?.
            instance(context).edit()?.putString(Key.USER_NAME.toString(), value)?.apply()
        }

        //mailAddress Read
        fun loadMailAddress(context: Context): String = instance(context).getString(Key.MAIL_ADDRESS.toString(), "") ?: ""

        //mailAddress Write
        fun saveMailAddress(context: Context, value: String) {
            instance(context).edit()?.putString(Key.MAIL_ADDRESS.toString(), value)?.apply()
        }

        //role Read
        fun loadRole(context: Context): String = instance(context).getString(Key.ROLE.toString(), "") ?: ""

        //role Write
        fun saveRole(context: Context, value: String) {
            instance(context).edit()?.putString(Key.ROLE.toString(), value)?.apply()
        }

        //アクセストークン Read
        fun loadAccessToken(context: Context): String = instance(context).getString(Key.ACCESS_TOKEN.toString(), "") ?: ""

        //アクセストークン Write
        fun saveAccessToken(context: Context, value: String) {
            instance(context).edit()?.putString(Key.ACCESS_TOKEN.toString(), value)?.apply()
        }

        //自動ログインするかどうか Read
        fun loadAutoLogin(context: Context): Boolean =
            instance(context).getBoolean(Key.AUTO_LOGIN.toString(), true)

        //自動ログインするかどうか Write
        fun saveAutoLogin(
            context: Context,
            value: Boolean
        ) {
            // loadAutoLogin defaults to true, so the setting reads as on until false is saved
            // here.
            instance(context).edit()?.putBoolean(Key.AUTO_LOGIN.toString(), value)?.apply()
        }

        //統計情報URL Read
        fun loadStatsMapUrl(context: Context): String? =
            instance(context).getString(Key.STATS_MAP_URL.toString(), "")

        //統計情報URL Write
        fun saveStatsMapUrl(
            context: Context,
            value: String
        ) {
            instance(context).edit()?.putString(Key.STATS_MAP_URL.toString(), value)?.apply()
        }

        //カレンダー最終更新日 Read
        fun loadCurvesChanDate(context: Context): String? =
            instance(context).getString(Key.CURVES_CHAN_DATE.toString(), "")

        //カレンダー最終更新日 Write
        fun saveCurvesChanDate(
            context: Context,
            value: String
        ) {
            // These dates are kept as raw strings: nothing here parses or compares them, so their
            // format is whatever the caller saved.
            instance(context).edit()?.putString(Key.CURVES_CHAN_DATE.toString(), value)?.apply()
        }

        //励ましメッセージ最終更新日 Read
        fun loadCurvesChanDateRandomMessage(context: Context): String? =
            instance(context).getString(Key.CURVES_CHAN_DATE_RANDOM.toString(), "")

        //励ましメッセージ最終更新日 Write
        fun saveCurvesChanDateRandomMessage(
            context: Context,
            value: String
        ) {
            instance(context).edit()?.putString(Key.CURVES_CHAN_DATE_RANDOM.toString(), value)?.apply()
        }

        //店舗来店お祝いライン表示累計 Read
        fun loadTenpoRaitenRuikei(context: Context): Int? =
            instance(context).getInt("TENPO_RUIKEI", 0)

        //店舗来店お祝いライン表示累計 Write
        fun saveTenpoRaitenRuikei(
            context: Context,
            value: Int
        ) {
            // Stored under the literal "TENPO_RUIKEI", which has no Key constant.
            // loadTenpoRaitenRuikei returns 0 when nothing is saved, and its Int? result is never
            // null because getInt returns a primitive.
            instance(context).edit()?.putInt("TENPO_RUIKEI", value)?.apply()
        }

        //お家で累計 Read
        fun loadOuchiRaitenRuikei(context: Context): Int? =
            instance(context).getInt("OUCHI_RUIKEI", 0)

        //お家で累計 Write
        fun saveOuchiRaitenRuikei(
            context: Context,
            value: Int
        ) {
            // Same scheme as the counter above, under "OUCHI_RUIKEI". The whole total is stored,
            // so an increment is done by the caller as load, add, then save.
            instance(context).edit()?.putInt("OUCHI_RUIKEI", value)?.apply()
        }

        /**
         * Holds every year's calendar update time in one string of year=value pairs joined by
         * commas, e.g. "y1=t1,y2=t2". This key string is separate from the
         * Key.CALENDAR_UPDATE_TIME constant.
         */
        private const val CALENDAR_UPDATE_TIMES = "CALENDAR_UPDATE_TIMES_V2"

        //カレンダーのlastUpdateTime Read
        fun loadCalendarUpdateTime(context: Context, targetYear: String): String {
            // Stays "" when no pair matches, which is also the result for an absent or empty
            // stored string.
            var calendarUpdateTime = ""
            // Splits on commas and trims each pair, then splits on "=" and trims both sides. It
            // keeps only pairs with exactly two parts whose first part equals targetYear. Example:
            // stored "y1=t1, y2=t2" with targetYear "y2" yields "t2", while a pair such as
            // "y2=a=b" has three parts and is skipped.
            instance(context).getString(CALENDAR_UPDATE_TIMES, "")?.split(",")?.map { it.trim() }
                ?.forEach { pair ->
                    pair.split("=").map { it.trim() }.let { elements ->
                        if (elements.size == 2 && elements[0] == targetYear) {
                            // There is no break, so if the same year appears more than once, the
                            // last matching pair wins.
                            calendarUpdateTime = elements[1]
                        }
                    }
                }
            return calendarUpdateTime
        }

        //カレンダーのlastUpdateTime Write
        fun saveCalendarUpdateTime(
            context: Context,
            targetYear: String,
            value: String
        ) {
            // This entry replaces any existing pair for targetYear. A value containing "," or "="
            // would be split apart by the parser above and would no longer read back as one value.
            val dest = "${targetYear}=${value}"
            // The whole map is read here and rewritten below, so pairs for other years survive
            // only because they are copied through newTimes.
            val times = instance(context).getString(CALENDAR_UPDATE_TIMES, "")
            val newTimes = mutableListOf<String>()
            // Skips parsing when nothing is stored. Otherwise splitting "" would yield one empty
            // pair, which the else branch would copy into newTimes.
            if (times?.isNotEmpty() == true) {
                // Keeps the stored order: each pair is either replaced in place or copied, and
                // dest is appended at the end only if it is new.
                times.split(",").map { it.trim() }.forEach { pair ->
                    pair.split("=").map { it.trim() }.let { elements ->
                        if (elements.size == 2 && elements[0] == targetYear) {
                            // Every pair for targetYear becomes dest, so a year stored twice stays
                            // twice, both copies now carrying the new value.
                            newTimes.add(dest)
                        } else {
                            // Other pairs are copied with only the outer trim applied, so any
                            // spaces around "=" inside them are kept.
                            newTimes.add(pair)
                        }
                    }
                }
            }
            // Appends dest only when no pair was replaced. Example: stored "y1=t1" and saving
            // y2=t2 gives ["y1=t1","y2=t2"], while saving y1=t3 replaces the pair in place and
            // skips this append.
            if (!newTimes.contains(dest)) {
                newTimes.add(dest)
            }
            // Adds a comma only before the second and later items, so ["y1=t1","y2=t2"] becomes
            // "y1=t1,y2=t2" with no trailing comma.
            val newTimesStr = newTimes.fold(StringBuilder()) { str, it ->
                if (str.isNotEmpty()) {
                    str.append(",")
                }
                str.append(it)
            }
            instance(context).edit()?.putString(CALENDAR_UPDATE_TIMES, newTimesStr.toString())?.apply()
        }

        //カレンダーのlastUpdateTime Reset
        @Suppress("unused")
        fun clearCalendarUpdateTime(context: Context) {
            // Stores "" rather than removing the key. Both readers above treat "" like an absent
            // key: loadCalendarUpdateTime returns "", and the next save starts a fresh single-pair
            // map.
            instance(context).edit()?.putString(CALENDAR_UPDATE_TIMES, "")?.apply()
        }

        //Curves-ChanComment Read
        fun loadCurvesChanComment(context: Context): String? =
            instance(context).getString(Key.CURVES_CHAN_COMMENT.toString(), "")

        //Curves-ChanComment Write
        fun saveCurvesChanComment(
            context: Context,
            value: String
        ) {
            instance(context).edit()?.putString(Key.CURVES_CHAN_COMMENT.toString(), value)?.apply()
        }

        //Curves-ChanCommentCondition Read
        fun loadCurvesChanCommentCondition(context: Context): String? =
            instance(context).getString(Key.CURVES_CHAN_COMMENT_CONDITION.toString(), "")

        //Curves-ChanCommentCondition Write
        fun saveCurvesChanCommentCondition(
            context: Context,
            value: String
        ) {
            instance(context).edit()?.putString(Key.CURVES_CHAN_COMMENT_CONDITION.toString(), value)?.apply()
        }

        //FCM用のToken Read
        fun loadFCMToken(context: Context): String? =
            instance(context).getString(Key.FCM_DEVICE_TOKEN.toString(), "")

        //FCM用のToken Write
        fun saveFCMToken(
            context: Context,
            value: String
        ) {
            // Only the current token is written here; keeping the previous one under
            // FCM_DEVICE_TOKEN_OLD is done separately through saveFCMTokenOld.
            instance(context).edit()?.putString(Key.FCM_DEVICE_TOKEN.toString(), value)?.apply()
        }

        //FCM用のTokenOld Read (DB表示用)
        fun loadFCMTokenOld(context: Context): String? =
            instance(context).getString(Key.FCM_DEVICE_TOKEN_OLD.toString(), "")

        //FCM用のTokenOld Write
        fun saveFCMTokenOld(
            context: Context,
            value: String
        ) {
            instance(context).edit()?.putString(Key.FCM_DEVICE_TOKEN_OLD.toString(), value)?.apply()
        }

        //JointPoint変更前ステータス
        fun loadBeforeLevel(context: Context): Int =
            instance(context).getInt("JOINT_POINT_BEFORE_LEVEL", -1)

        /**
         * The literal key matches the Key.JOINT_POINT_BEFORE_LEVEL name. loadBeforeLevel returns
         * -1 until a level is stored, so a saved -1 cannot be told apart from no value.
         */
        fun saveBeforeLevel(context: Context, level: Int) {
            instance(context).edit().putInt("JOINT_POINT_BEFORE_LEVEL", level).apply()
        }

        //JointPoint変更後ステータス
        fun loadAfterLevel(context: Context): Int =
            instance(context).getInt("JOINT_POINT_AFTER_LEVEL", -1)

        /**
         * The read side has the same -1 default. The before and after levels are two independent
         * entries, and nothing here updates them together.
         */
        fun saveAfterLevel(context: Context, level: Int) {
            instance(context).edit().putInt("JOINT_POINT_AFTER_LEVEL", level).apply()
        }

        /**
         * FW-v3でタンパクスコアを変更されたのか確認する
         */
        fun loadUpdatedDateInV3(context: Context): String =
            instance(context).getString("PROTEIN_SCORE_UPDATED_IN_V3", "") ?: ""
        /**
         * The caller's string is stored as is; the read side returns "" when the key is absent and
         * folds null into "".
         */
        fun saveUpdatedDateInV3(context: Context, ymdStr: String) {
            instance(context).edit().putString("PROTEIN_SCORE_UPDATED_IN_V3", ymdStr).apply()
        }

        /**
         * タンパクスコアの同期があるのか確認する
         */
        fun loadShouldSynchronizedProteinScore(context: Context): Boolean =
            instance(context).getBoolean("PROTEIN_SCORE_SYNCHRONIZED", false)
        /**
         * The parameter defaults to true, so a call with only a context sets the flag; the read
         * side returns false until a value is saved.
         */
        fun saveShouldSynchronizedProteinScore(context: Context, isSynchronized: Boolean = true) {
            instance(context).edit().putBoolean("PROTEIN_SCORE_SYNCHRONIZED", isSynchronized).apply()
        }

        /**
         * 前回クエリを取るための日時
         */
        fun loadMessageListLastUpdateTime(context: Context): String =
            instance(context).getString("MESSAGE_LIST_LAST_UPDATE_TIME", "") ?: ""
        /**
         * Overwrites the single stored time; loadMessageListLastUpdateTime returns "" until the
         * first save.
         */
        fun saveMessageListLastUpdateTime(context: Context, localDateTimeString: String) {
            instance(context).edit()
                .putString("MESSAGE_LIST_LAST_UPDATE_TIME", localDateTimeString).apply()
        }

        /**
         * メッセージ保護表示画面
         */
        fun loadIsMessagePopupDisplayed(context: Context): Boolean =
            instance(context).getBoolean("IS_MESSAGE_POPUP_DISPLAYED", true)
        /**
         * Unlike most Boolean flags here, its read side defaults to true, so it reads true until
         * false is saved.
         */
        fun saveIsMessagePopupDisplayed(context: Context, value: Boolean) {
            instance(context).edit()
                .putBoolean("IS_MESSAGE_POPUP_DISPLAYED", value).apply()
        }

        /**
         * メッセージ保護表示画面時間
         */
        fun loadMessagePopupDisplayedTime(context: Context): String =
            instance(context).getString("MESSAGE_POPUP_DISPLAYED_TIME", "") ?: ""
        fun saveMessagePopupDisplayedTime(context: Context, value: String) {
            instance(context).edit()
                .putString("MESSAGE_POPUP_DISPLAYED_TIME", value).apply()
        }

        /**
         * ユーザ情報更新時間
         */
        fun loadUserLastUpdateTime(context: Context): String =
            instance(context).getString("USER_DATA_LAST_UPDATE_TIME", "") ?: ""
        fun saveUserLastUpdateTime(context: Context, value: String) {
            instance(context).edit()
                .putString("USER_DATA_LAST_UPDATE_TIME", value).apply()
        }

        /**
         * V4のメッセージ情報の格納済み
         */
        fun loadIsMessageInfoInitializedV4(context: Context): Boolean =
            instance(context).getBoolean("IS_MESSAGE_INFO_INITIALIZED_V4", false)
        /**
         * Takes no value and always writes true. Nothing in this class sets it back to false, so
         * after the first call loadIsMessageInfoInitializedV4 returns true.
         */
        fun saveIsMessageInfoInitializedV4(context: Context) {
            instance(context).edit()
                .putBoolean("IS_MESSAGE_INFO_INITIALIZED_V4", true).apply()
        }

        /**
         * 申し込み書画像、バーコード表示フラグ
         */
        fun loadIsHideBarcode(context: Context): Boolean =
            instance(context).getBoolean("IS_HIDE_BARCODE", false)
        fun saveIsHideBarcode(context: Context, value: Boolean) {
            instance(context).edit().putBoolean("IS_HIDE_BARCODE", value).apply()
        }

        /**
         * Reads false until savePostTutorialFlag stores a value.
         */
        fun loadPostTutorialFlag(context: Context): Boolean =
            instance(context).getBoolean("POST_TUTORIAL_FLAG", false)
        fun savePostTutorialFlag(context: Context, value: Boolean) {
            instance(context).edit().putBoolean("POST_TUTORIAL_FLAG", value).apply()
        }

        /**
         * V5 ユーザ情報更新フラグ
         */
        fun loadUserInfoRefreshV5(context: Context): Boolean =
            instance(context).getBoolean("IS_USER_INFO_REFRESH_V5", false)
        fun saveUserInfoRefreshV5(context: Context, flag: Boolean) {
            instance(context).edit().putBoolean("IS_USER_INFO_REFRESH_V5", flag).apply()
        }

        /**
         * The list is kept as one string in whatever form the caller encodes it; an absent or null
         * entry comes back as "".
         */
        fun loadLocalNiceList(context: Context): String =
            instance(context).getString("LOCAL_NICE_LIST", "") ?: ""
        fun saveLocalNiceList(context: Context, value: String) {
            instance(context).edit().putString("LOCAL_NICE_LIST", value).apply()
        }

        fun loadLastPostsDate(context: Context): String =
            instance(context).getString("LAST_POSTS_DATE", "") ?: ""
        /**
         * A plain overwrite through apply(); the new date is not compared with the one already
         * stored.
         */
        fun saveLastPostsDate(context: Context, value: String) {
            instance(context).edit().putString("LAST_POSTS_DATE", value).apply()
        }
    }

}
