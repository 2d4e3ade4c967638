/*
 * Gathers app-wide constants as top-level const vals: string keys for intent extras and flags,
 * numeric view modes for the start screen, return-button kinds, two-digit role codes, splash
 * timing, protein-score meal labels and weights, bundled CSV names with their charsets, and
 * external links. The keys are plain strings, so the sender and the receiver of an extra must use
 * the same constant.
 */
package com.zalrevia.jp.memberapp

//表示フラグType
const val START_ACTIVITY_VIEW_MODE = "START_ACTIVITY_VIEW_MODE"
/**
 * Splash uses -1, below the 0 to 9 range of the other modes, so every view-mode value is different
 * from the rest.
 */
const val START_ACTIVITY_VIEW_MODE_SPLASH = -1
const val START_ACTIVITY_VIEW_MODE_LICENSE = 0
const val START_ACTIVITY_VIEW_MODE_LOGIN = 1
const val START_ACTIVITY_VIEW_MODE_PASSWORD_INPUT = 2
const val START_ACTIVITY_VIEW_MODE_MAIL_ADDRESS_INPUT = 3
const val START_ACTIVITY_VIEW_MODE_RIGTHS = 4
const val START_ACTIVITY_VIEW_MODE_CURVES_RELATED_SITE = 5
const val START_ACTIVITY_VIEW_MODE_PROTEIN_CONTRACT_INFO = 6
const val START_ACTIVITY_VIEW_MODE_AUTO_LOGIN = 7
const val START_ACTIVITY_VIEW_MODE_TUTORIAL = 8
const val START_ACTIVITY_VIEW_MODE_VERSION = 9

// メイン画面：true...カルテ画面表示 false...機能画面表示
const val MAIN_ACTIVITY_IS_SHOW_CURVES = "IS_SHOW_CURVES"

// ホーム戻りボタン区分
const val RTN_KBN_STORE = 0     // 店舗画面
const val RTN_KBN_HOME = 1      // ホーム画面(menu)
const val RTN_KBN_STORE_HOME = 2// ホーム(menu_store)

// サーバーステータスが"ConnectTimeout"の場合
const val HTTP_STATUS_CODE_TIME_OUT = 408

//Deep Link：true...通知詳細 false...他
const val NEW_MESSAGE_TITLE = "NEW_MESSAGE_TITLE"
/**
 * These are the extra names for the fields of a new message that travel with SHOW_NEW_MESSAGE;
 * each constant is a key, not the value itself.
 */
const val NEW_MESSAGE_SEND_DATE = "NEW_MESSAGE_SEND_DATE"
const val NEW_MESSAGE_BODY = "NEW_MESSAGE_BODY"
const val NEW_MESSAGE_ID = "NEW_MESSAGE_ID"
const val NEW_MESSAGE_RICH_TEXT = "NEW_MESSAGE_RICH_TEXT"
const val SHOW_NEW_MESSAGE = "SHOW_NEW_MESSAGE"
//会員退会ユーザ
const val HAS_MEMBERSHIP_CANCEL_ERROR = "has_membership_cancel_error"

// 権限コード
const val ROLE_MEMBER: String = "01"                 // 会員
/**
 * Role codes are zero-padded strings and must be compared as text: "04" matches ROLE_OWNER, but
 * "4" matches no role.
 */
const val ROLE_STORE: String = "02"                  // 一般職員
const val ROLE_HEADQUARTERS: String = "03"           // 本部
const val ROLE_OWNER: String = "04"                  // オーナー
const val ROLE_BUSINESS_RESPONSIBILITY: String = "05"// 実務責任者
const val ROLE_BUSINESS_CHARGE: String = "06"        // 担当者
const val ROLE_MANAGER: String = "07"                // マネージャー
const val ROLE_STORE_MANAGER: String = "08"          // 店舗マネージャー
const val ROLE_COACH: String = "09"                  // コーチ

// スプラッシュ画面表示時間(ミリ秒)
const val SPLASH_VIEW_TIME = 2000L

// オンボードスキップチェック
const val SKIP_SHOW_SPLASH = "SKIP_SHOW_SPLASH"

// 定数
const val PROTEIN_SCORE_TARGET_POINT = 12 // 達成ポイント
const val PROTEIN_SCORE_MORNING = "朝"           // 食事分類(朝)
const val PROTEIN_SCORE_NOON = "昼"              // 食事分類(昼)
const val PROTEIN_SCORE_NIGHT = "夜"             // 食事分類(夜)
/**
 * The weights are Float, so multiplying an Int by one gives a Float: for example, 4 *
 * PROTEIN_SCORE_ADJUST_VALUE_PROTEIN is 10.0F, not 10.
 */
const val PROTEIN_SCORE_ADJUST_VALUE_PROTEIN = 2.5F	 // スコア計算用の補正値(タンパク専用）
const val PROTEIN_SCORE_ADJUST_VALUE_MEAT = 1.5F	   // スコア計算用の補正値（肉類）
const val PROTEIN_SCORE_ADJUST_VALUE_FISH = 1.0F	   // スコア計算用の補正値（魚介類）
const val PROTEIN_SCORE_ADJUST_VALUE_DEFULT = 0.5F  // スコア計算用の補正値（その他）

// CSV
const val CSV_PROTEIN_SCORE = "proteinScore.csv"
const val CSV_HOLIDAY_CAL = "syukujitsu.csv"              // 祝日カレンダー

/**
 * MS932 is the Windows Japanese code page, a variant of Shift_JIS; decoding these CSV files as
 * UTF-8 would garble their Japanese text.
 */
const val CSV_PROTEIN_SCORE_CHARSET = "MS932"             // proteinScore.csv 文字コード
/**
 * This must equal the column header text in proteinScore.csv exactly, character for character.
 */
const val CSV_PROTEIN_SCORE_CLASSIFICATION = "分類"             // 分類のヘッダ
const val CSV_HOLIDAY_CAL_CHARSET = "MS932"               // syukujitsu.csv 文字コード

// ExternalLinkURL
const val URL_HOME_PAGE = "https://www.maker.example/"
const val URL_INSTAGRAM = "https://www.instagram.com/maker_example/"
const val URL_FACEBOOK = "https://www.facebook.com/makerexample/"
const val URL_YOU_TUBE = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/featured/"
/**
 * This Play Store link is built on the app's package name, so it must change along with any change
 * to that id.
 */
const val URL_APP_STORE = "https://play.google.com/store/apps/details?id=com.zalrevia.jp.memberapp"
const val URL_TANPAKU_RECIPE = "https://www.maker.example/column_category/meal/recipe/"


// 紹介チケット送付URL
const val URL_SEND_REFERRAL_TICKET = "https://invy.jp/example/invite?rid=app&rid2=push&rid3=202401"
const val URL_HOW_TO = "https://example.tayori.com/q/memberapp/"
