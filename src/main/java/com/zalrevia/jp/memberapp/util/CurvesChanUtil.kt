/*
 * Chooses which mascot message and illustration to show for a calendar date, using member and
 * calendar maps that the caller passes in. The constructor loads a message array and a matching
 * illustration-number array from resources. getMessage pairs the two arrays by index, and
 * getRandomMessage picks one index per day and stores it in shared preferences. getCurvesMessage
 * and getTasseiMessage each walk a fixed priority list and return the first match, or null. Every
 * message goes through buildMessage, which reads curvesMember, so a member must be set by one of
 * those two methods or by setMember before getMessage or getRandomMessage runs.
 */
package com.zalrevia.jp.memberapp.util

import android.content.Context
import android.util.Log
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.entity.CurvesCalendarDay
import com.zalrevia.jp.memberapp.entity.CurvesCalendarMonth
import com.zalrevia.jp.memberapp.entity.CurvesMember
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import java.time.LocalDate
import java.time.Month
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * カーブスちゃんの呟きに関する共通
 * ※Activity/Fragment共通
 *
 * チェックに必要なデータを引数で受け取る
 */
class CurvesChanUtil {

    /**
     * Log tag for the error logged in getCurvesMessage and for the skipped-day debug log in
     * getTasseiMessage.
     */
    private val tagName = this.javaClass.simpleName

    //ランダムで喋るメッセージ
    private val arrMsg: Array<String>
    //ランダムで喋るイラスト
    private val arrIllust: IntArray

    /**
     * Read by buildMessage; reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var curvesMember: CurvesMember

    private val context: Context

    constructor(ctx: Context) {
        context = ctx
        // getMessage reads arrMsg and arrIllust with the same index, so the two resource arrays
        // must stay in the same order and arrIllust must be at least as long as arrMsg.
        arrMsg = ctx.resources.getStringArray(R.array.ARRAY_CURVES_CHAN_RANDOM)
        arrIllust = ctx.resources.getIntArray(R.array.ARRAY_CURVES_CHAN_RANDOM_ILLUST)
    }

    /**
     * 指定日にトレーニング済みかチェック
     * 店舗入力またはお家ダッシュボードがあればトレーニング済み
     */
    fun hasWorkoutAlready(inday: LocalDate, map: HashMap<String, CurvesCalendarDay>?) : Boolean{
        // Day-map keys are yyyyMMdd strings. A null map, a missing key, or a day with neither flag
        // set gives false.
        val yyyyMMdd = inday.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.JAPANESE))
        if (map != null) {
            if (map.containsKey(yyyyMMdd) == true) {
                if (map.get(yyyyMMdd)?.isShopRaiten == true) {// 店舗入力
                    return true
                }
                if (map.get(yyyyMMdd)?.isOuchiRaiten == true) {// お家ダッシュボード
                    return true
                }
            }
        }
        return false
    }

    /**
     * 計測日かどうかを判定する
     * @param inday 判定対象日付
     * @param map 月ごとのカレンダーデータ
     */
    fun isKeisokuDay(inday: LocalDate, map: HashMap<String, CurvesCalendarMonth>?): Boolean{
        //入力スタイルデータフォーマットへ変換
        val yyyyMMdd = inday.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.JAPANESE))
        val yyyyMM = inday.format(DateTimeFormatter.ofPattern("yyyyMM", Locale.JAPANESE))

        if (map != null) {
            if (map.containsKey(yyyyMM)) {
                //マップに存在する場合
                val calendarMonth = map.get(yyyyMM)
                // Only the month entry for this date's yyyyMM is checked. The day counts as a
                // measurement day only when its yyyyMMdd string equals that month's keisokuStart
                // exactly.
                if (calendarMonth?.keisokuStart == yyyyMMdd) {//初回計測日と一致する場合
                    return true
                }
            } else {
                //マップに存在しない場合
                return false
            }
        }
        return false
    }

    /**
     * タンパク質摂取の達成チェック
     * 1~9日{タンパク質摂取回数}が７日以上＝＞達成
     * 10~19日{タンパク質摂取回数}が７日以上＝＞達成
     * 20日~29日{タンパク質摂取回数}が７日以上＝＞達成
     */
    fun isWellProtein(inday: LocalDate, map: HashMap<String, CurvesCalendarDay>?) : Boolean{
        val Y = inday.year
        val M = inday.month
        val lastDay = inday.dayOfMonth

        var firstDay = 0 //チェック開始日 1 10 20
        var endDay = lastDay //チェック終了日（判定対象日）
        // Only days 9, 19 and 29 are judged. Any other day leaves firstDay at 0, which fails the
        // 1..lastDay range check below and returns false.
        if (inday.dayOfMonth == 9) { //1
            firstDay = 1
        } else if (inday.dayOfMonth == 19) { //10
            firstDay = 10
        } else if (inday.dayOfMonth == 29) { //20
            firstDay = 20
        } else {
            //9, 19, 29日以外はチェックいらない
            firstDay = 0
        }
        var countProtein = 0
        if (firstDay in 1..lastDay) {
            // Counts protein days from the block start through the target day, inclusive. For
            // example, on day 19 it scans days 10 to 19 (ten days) and needs at least seven with
            // isProtein. Days missing from the map or a null map count as no protein.
            for (day in firstDay .. endDay) {
                //入力スタイルデータフォーマットへ変換
                var ld = LocalDate.of(Y, M, day)
                val yyyyMMdd = ld.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.JAPANESE))
                if (map != null) {
                    if (map.containsKey(yyyyMMdd)) {
                        //マップに存在する場合
                        val calendarDay = map.get(yyyyMMdd)
                        if (calendarDay?.isProtein == true) {//たんぱく質ある日を取得
                            countProtein++
                        }
                    }
                }
            }
            if (countProtein >= 7) {
                return true
            }
        } else {
            //9, 19, 29日以外はチェックいらない
            return false
        }

        return false
    }

    /**
     * 選択された日付によってどのメッセージを発声するかを確定する
     * 優先度は表示トリガーの順
     *
     * @param member 会員情報
     * @param inday 選択された日付
     * @param isKeisoku 初来店メッセージを表示するか
     * @param chkisWellProtein タンパク質摂取チェック
     * @param isKeisokuMessage 計測メッセージを表示するか
     * @param genkiKeisoku ランダムメッセージを表示するか
     */
    fun getCurvesMessage(
        member: CurvesMember,
        inday: LocalDate,
        isKeisoku: Boolean = false,
        chkisWellProtein: Boolean = false,
        isKeisokuMessage: Boolean = false,
        genkiKeisoku: Boolean = false,
    ): CurvesChanMessage? {
        // Stored so that buildMessage can prefix the member's name to the text.
        curvesMember = member
        var resMessage: CurvesChanMessage? = null
        var flgBirth = false//お誕生日
        var flg1Year = false //入会１年
        var flg5Year = false //入会５年
        var flgM1 = false //入会1ヶ月（初回計測）
        // Starts from the caller's flag but is cleared if the date checks below throw.
        var flgMeasure = isKeisokuMessage //計測メッセージ

        // Whole years enrolled, by integer division: an enrollmentPeriod of 36 gives 3, and 61
        // gives 5.
        val enrollmentYear = member.enrollmentPeriod / 12//入会年

        // Only an 8-character value is parsed as yyyyMMdd. Any other length leaves the protein
        // start date null, which disables the protein-start message.
        var ProteinYMD = if (member.proteinYMD.length == 8) {
            LocalDate.parse(member.proteinYMD, DateTimeFormatter.ofPattern("yyyyMMdd"))
        } else {//不正であればプロテイン摂取開始日はnull
            null
        }

        var flgProteinStart = false //タンパク質摂取開始

        //プロテインメッセージをどれを出すか判定しやすくするために3つの変数で制御する
        var flg1stProtein = false
        var flg2ndProtein = false
        var flg3rdProtein = false

        var xnowYMD = ""
        var errExp:Exception? = null
        try{
            //カレンダー選択日のデータフォーマット変換
            xnowYMD = inday.format(
                DateTimeFormatter.ofPattern(
                    "yyyyMMdd",Locale.JAPANESE))
            //お誕生日判定（月日が一致しているか）
            val birthMonth = member.birthYMD
            // Compares the MMdd tail of both strings and ignores the year, so birthYMD is expected
            // in yyyyMMdd form. A value shorter than 4 characters makes substring throw, and the
            // catch below handles it.
            if(birthMonth != null && birthMonth.isNotBlank()){
                val chkBirth = xnowYMD.substring(4)
                var birthYMD = birthMonth.substring(4)
                if (chkBirth.equals(birthYMD)) {
                    flgBirth = true//一致している場合
                }
            }
            //選択日が月初の場合
            val dd = xnowYMD.substring(6)
            // Anniversary flags are raised only on the 1st of a month. A period that is a multiple
            // of 12 sets flg1Year for 12 to 48 months and flg5Year from 60 months up; 0 months is
            // also a multiple of 12 but matches neither range. A period of exactly 1 sets flgM1.
            if(dd == "01"){//月初
                if (member.enrollmentPeriod % 12 == 0) { //12で均等に割れる（入会年数の節目）
                    if (1<=enrollmentYear && enrollmentYear < 5) {//1～4年
                        flg1Year = true
                    } else if (5 <= enrollmentYear) {//入会5年
                        flg5Year = true
                    }
                } else if (member.enrollmentPeriod == 1) {//入会1ヶ月
                    flgM1 = true
                }
            }
        } catch(ex:Exception){
            //失敗時は計測メッセージも出さない
            errExp = ex
            // A failure here also skips the protein checks below, because they run only while
            // errExp is null.
            flgMeasure = false
        }
        if (errExp == null) {
            try{
                //プロテイン摂取開始日
                if (ProteinYMD != null) {
                    //プロテイン摂取開始日と選択日が一致したタイミング
                    flgProteinStart = inday.isEqual(ProteinYMD)
                }
                //＜タンパク質摂取チェック＞
                if (chkisWellProtein) {
                    // The day number selects the block the caller has already judged with
                    // isWellProtein: 9 covers days 1 to 9, 19 covers days 10 to 19, and 29 covers
                    // days 20 to 29.
                    val dd = xnowYMD.substring(6)
                    val ddInt = dd.toInt()
                    when(ddInt) {
                        9 -> {
                            flg1stProtein = true
                        }
                        19 -> {
                            flg2ndProtein = true
                        }
                        29 -> {
                            flg3rdProtein = true
                        }
                    }
                }
            } catch(ex:Exception){
                //何もしない
                errExp = ex
            }
        }
        if (errExp != null) {
            // Errors are only logged. The method still falls through to the priority checks with
            // whatever flags were set before the failure.
            Log.e(tagName,"getCurvesMessage",errExp)
        }

        // Each check below returns on the first true flag, so their order is the priority: first
        // visit, birthday, 1 to 4 years, 5 or more years, first month, measurement, protein start,
        // the three protein blocks, and finally random. isKeisoku wins even when the date checks
        // failed.
        if (isKeisoku) {//初来店の場合
            val msg = context.resources.getString(R.string.curveschan_message_first) //初来店
            resMessage = CurvesChanMessage(R.drawable.cvc12_ldpi, buildMessage(msg))
            return resMessage
        }

        ////記念日メッセージ
        if (flgBirth == true) {
            val msg =context.resources.getString(R.string.curveschan_message_birth)//	お誕生
            resMessage = CurvesChanMessage(R.drawable.cvc13_ldpi, buildMessage(msg))
            return resMessage
        }
        ////入会1～4年の場合
        if (flg1Year == true) {
            //xxx周年おめっとさん=>リソースのべんすうで対応する
            val msg = context.resources.getString(
                R.string.curveschan_message_1year,
                enrollmentYear
            )//	周年（また行こうねー）
            resMessage = CurvesChanMessage(R.drawable.cvc13_ldpi, buildMessage(msg))
            return resMessage
        }
        ////　入会5年の場合
        if (flg5Year == true) {
            //xxx周年おめっとさん=>リソースのべんすうで対応する
            val msg = context.resources.getString(
                R.string.curveschan_message_5year,
                enrollmentYear
            )//	周年（また行こうねー）
            resMessage = CurvesChanMessage(R.drawable.cvc13_ldpi, buildMessage(msg))
            return resMessage
        }
        ////　入会1ヶ月の場合
        if (flgM1 == true) {
            val msg = context.resources.getString(
                R.string.curveschan_message_month1)//	入会1ヶ月
            resMessage = CurvesChanMessage(R.drawable.cvc19_ldpi, buildMessage(msg))
            return resMessage
        }

        ////計測日かチェック
        if (flgMeasure == true) {
            val msg = context.resources.getString( R.string.curveschan_message_measure)//計測
            resMessage = CurvesChanMessage(R.drawable.cvc10_ldpi, buildMessage(msg))
            return resMessage
        }

        //選択日がたんぱく質摂取開始日
        if (flgProteinStart == true) {
            val msg = context.resources.getString(R.string.curveschan_message_protein)//	タンパク質
            resMessage = CurvesChanMessage(R.drawable.cvc24_ldpi, buildMessage(msg))
            return resMessage
        }
        //月中の9日/19日/29日
        if (flg1stProtein) {
            val msg =context.resources.getString(R.string.curveschan_message_protein1)//タンパク質摂取（1日）
            resMessage = CurvesChanMessage(R.drawable.cvc21_ldpi, buildMessage(msg))
            return resMessage
        }
        if (flg2ndProtein) {
            val msg =context.resources.getString(R.string.curveschan_message_protein10)//タンパク質摂取（10日）
            resMessage = CurvesChanMessage(R.drawable.cvc24_ldpi, buildMessage(msg))
            return resMessage
        }
        if (flg3rdProtein) {
            val msg = context.resources.getString(R.string.curveschan_message_protein20)//		タンパク質摂取（20日）
            resMessage = CurvesChanMessage(R.drawable.cvc8_ldpi, buildMessage(msg))
            return resMessage
        }
        //上記に該当しない場合はランダムメッセージ
        if (genkiKeisoku) {
            // Runs only when the caller allows it; otherwise null is returned.
            resMessage = getRandomMessage()
        }

        return resMessage
    }

    /**
     * Returns the text unchanged when memberNameKana is null or empty. It reads curvesMember, so
     * it must not run before a member is set.
     */
    fun buildMessage(text: String): String {
        var msg = text
        var StrNamekana = curvesMember.memberNameKana
        if (StrNamekana != null) {
            if (StrNamekana.length > 0) {
                if (StrNamekana.contains("")) {
                    val separators = charArrayOf()
                    try {
                        //区切り文字で分割して最後の部分を使う
                        StrNamekana = StrNamekana.split(*separators).last()
                    } catch (ex:Exception) {
                        //何もしない
                        StrNamekana = curvesMember.memberNameKana.toString()
                    }
                }
                msg = StrNamekana + "" + msg
            }
        }
        return msg
    }

    /**
     * トレーニングの達成チェック
     * //目標達成　今月の目標以上　行けた
     *
     */
    fun getTasseiMessage(
        member: CurvesMember,
        inday: LocalDate,
        calMonth: HashMap<String, CurvesCalendarMonth>?,
        cal: HashMap<String, CurvesCalendarDay>?,
        allTrainingCount: Int
    ): CurvesChanMessage?{
        curvesMember = member
        var resMessage: CurvesChanMessage? = null
        var countTraining = 0
        var xTrainingCount = allTrainingCount
        //今月の目標
        var goalMonth: CurvesCalendarMonth? = null
        //一致した場合以外表示しない
        val yyyyMM = inday.format(DateTimeFormatter.ofPattern("yyyyMM", Locale.JAPANESE))
        // With no month entry for the date's yyyyMM there is no goal to compare against, so null
        // is returned before any counting.
        if (calMonth == null || !calMonth.containsKey(yyyyMM)) {
            //マップに存在しない場合
            return resMessage
        }
        goalMonth = calMonth.get(yyyyMM)//今月の目標行数
        val Y :Int = inday.year
        val M :Month = inday.month
        // Loops over days 1 to 31 for every month. LocalDate.of throws for days past the month's
        // end, such as 30 and 31 in February, and the catch logs and skips them.
        for (day in 1 .. 31) {
            try {
                val ld = LocalDate.of(Y, M, day)
                //入力スタイルデータフォーマットへ変換
                val yyyyMMdd = ld.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.JAPANESE))
                if (cal != null) {
                    if (cal.containsKey(yyyyMMdd)) {
                        //マップに存在する場合
                        val calendarDay = cal.get(yyyyMMdd)
                        if (calendarDay?.isShopRaiten == true) {// 店舗入力
                            countTraining += 1
                        }
                        // A day with both a shop entry and a home entry adds 2 to countTraining.
                        if (calendarDay?.isOuchiRaiten == true) {// お家ダッシュボード
                            countTraining += 1
                        }
                    }
                }
            } catch (ex:Exception) {
                //存在しない日はException=>次の日
                Log.d(tagName,"該当日データなし")
            }
        }
        val undoMokuhyoKaisu = goalMonth?.undoMokuhyoKaisu

        // The goal counts as reached when the month's target is at most countTraining; for
        // example, a target of 8 with 9 counted entries passes.
        if (undoMokuhyoKaisu != null && undoMokuhyoKaisu <= countTraining) {
            //今月の目標を達成している場合（＝今月の目標回数以上行けている）
            val message = context.resources.getString(R.string.curveschan_message_tassei)
            resMessage = CurvesChanMessage(R.drawable.cvc23_ldpi, buildMessage(message))
            return resMessage
        }
        //50毎達成メッセージ
        if (xTrainingCount >= 50) {
            if (xTrainingCount % 50 == 0) {
                val message = context.resources.getString(R.string.curveschan_message_tassei50,xTrainingCount)
                resMessage = CurvesChanMessage(R.drawable.cvc9_ldpi, buildMessage(message))
                return resMessage
            }
        }
        //30回達成メッセージ
        if (xTrainingCount == 30 ) {
            val message = context.resources.getString(R.string.curveschan_message_tassei30,xTrainingCount)
            resMessage = CurvesChanMessage(R.drawable.cvc9_ldpi, buildMessage(message))
            return resMessage
        }

        return resMessage
    }

    /*****************************
     * ランダムメッセージ
     *****************************/

    /**
     * ランダムメッセージの表示対象かどうかを日付から判定する
     */
    fun isNeedRandom(date: LocalDate): Boolean {
        val dd = date.dayOfMonth //日にちを取得
        // Fixed days of the month on which getCurvesMessage may fall back to a random message.
        if (dd == 7 || dd == 11 || dd == 14 || dd == 17 || dd == 21 || dd == 24 || dd == 28 ) {
            return true
        }
        return false
    }

    fun getMessageLength() = arrMsg.size

    /**
     * 番号を指定してランダムメッセージを取得する
     * @param no メッセージ番号
     */
    fun getMessage(no: Int): CurvesChanMessage {
        // The drawable name is built from the illustration number; for example, a value of 5 gives
        // cvc5_ldpi. getIdentifier returns 0 when no such drawable exists. no must be a valid
        // index in both arrays.
        val imgName = buildString {
            append("cvc")
            append(arrIllust[no])
            append("_ldpi")
        }
        var resourceId = context.resources.getIdentifier(imgName,"drawable",context.packageName)
        val msg = CurvesChanMessage(resourceId, buildMessage(arrMsg[no]))
        return msg
    }

    /**
     * ランダムメッセージをランダムに取得する
     * 同じ日は保存済みの番号を使う
     */
    fun getRandomMessage(): CurvesChanMessage{
        var randamNo: Int = -1
        try {
            //日付とランダム番号の保存値を取得
            //保存形式はYYYYMMDD,no形式
            val saveKey = SharedPreferenceManager.loadCurvesChanDateRandomMessage(context)
            // The stored value has the form yyyyMMdd,index. It is reused only when its date equals
            // today and the index is below arrMsg.size, so the same message shows all day.
            // Anything else, including a toInt parse error, falls back to -1.
            if (saveKey != null) {
                //CSVのパースが可能かチェック
                var arrKey = saveKey.split(',')
                if (arrKey.size == 2) {
                    val cutil = CurvesDateUtil()
                    if (cutil.dateToYYYYMMDD(cutil.getNow()) != arrKey[0]) {
                        //保存日が今日でない場合は新しく決める
                        randamNo = -1
                    } else {
                        randamNo = arrKey[1].toInt()
                        if (randamNo   >= arrMsg.size) {
                            randamNo = -1
                        }
                    }
                } else {
                    //CSVパースエラー
                    randamNo = -1
                }
            } else {
                //初回利用の場合は保存値がない
                randamNo = -1
            }
        } catch (ex: Exception) {
            Log.e("CurvesChanUtil",ex.toString())
            randamNo = -1
        }

        if (randamNo == -1) {
            //ランダムでメッセージを決定
            randamNo = (0 until arrMsg.size).random()
            //日付とランダム番号の保存
            //保存形式はYYYYMMDD,no形式
            try {
                val cutil = CurvesDateUtil()
                val rando = (cutil.dateToYYYYMMDD(cutil.getNow())) + "," + (randamNo.toString())
                // A failed save is only logged, so the next call chooses a new index again.
                SharedPreferenceManager.saveCurvesChanDateRandomMessage(context, rando)
            } catch (ex: Exception) {
                //ランダム番号の保存失敗のログだけ
                Log.e("CurvesChanUtil",ex.toString())
            }
        }
        return getMessage(randamNo)
    }

    /*************************
     * Setter
     ************************/
    fun setMember(member: CurvesMember) {
        // Lets getMessage and getRandomMessage run without first calling getCurvesMessage or
        // getTasseiMessage.
        this.curvesMember = member
    }

}
