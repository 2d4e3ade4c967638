/*
 * Shows one month of a calendar inside a dialog, where the member toggles a flag on future days
 * and sends the whole month's day list to the server. create packs a map of day records into
 * comma-separated strings in the fragment arguments. onCreateDialog parses those strings back into
 * CalendarEditViewModel, builds the layout and the calendar, and wraps them in an AlertDialog. The
 * day binder draws each cell from the view model and toggles a day on touch. The update button
 * runs uploadData on an IO coroutine, which then reports an error or sets an "edit" fragment
 * result and dismisses on the main thread.
 */
package com.zalrevia.jp.memberapp.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.MessageConst
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentCalendarEditBinding
import com.zalrevia.jp.memberapp.entity.CurvesCalendarDay
import com.zalrevia.jp.memberapp.entity.PostMonthlyExercise
import com.zalrevia.jp.memberapp.entity.ResultRes
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.fragment.DayViewContainer
import com.zalrevia.jp.memberapp.util.CsvUtil
import com.zalrevia.jp.memberapp.util.HolidayCalData
import com.zalrevia.jp.memberapp.viewmodel.CalendarEditViewModel
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.utils.Size

import java.io.IOException
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A DialogFragment whose visible window is an AlertDialog built around an inflated layout. The
 * month to show is held in currentYM, which create assigns directly on the instance.
 */
class CalendarEditDialog: DialogFragment() {
    companion object {
        /**
         * Holds the most recently created dialog until that dialog's fragment view is destroyed.
         */
        var alertDialog: AlertDialog? = null

        /**
         * ダイアログ表示の有無を返す
         *
         * @return ダイアログ表示のtrue/false
         */
        fun isShow(): Boolean {

            // 未表示
            if (alertDialog == null) {
                // No dialog has been created yet, or the last one created has already had its view
                // destroyed.
                return false
            }

            // 表示中
            return alertDialog!!.isShowing
        }


        /**
         * Factory method。
         * @param ym ダイアログの初期表示月
         * @param setCalendarDays 運動計画カレンダー情報
         * @return 新しいインスタンス
         */
        fun create(ym: YearMonth, setCalendarDays: Map<String, CurvesCalendarDay?>?): CalendarEditDialog {
            // currentYM is set as a field rather than put in the arguments, so only the day
            // strings and titles go through the Bundle.
            val dialog = CalendarEditDialog()

            dialog.currentYM = ym

            val monthTitle = ym.format(DateTimeFormatter.ofPattern("yyyy年M月", Locale.JAPANESE))
            val monthYM = ym.format(DateTimeFormatter.ofPattern("yyyyMM", Locale.JAPANESE))

            // Keys are compared against this yyyyMM prefix, so map entries from other months are
            // skipped.
            val currentYM = dialog.currentYM!!.format(DateTimeFormatter.ofPattern("yyyyMM", Locale.JAPANESE))

            val days = StringBuilder()
            val daysJisseki = StringBuilder()
            // setCalendarDays must be non-null, or the !! throws. Keys are expected to start with
            // yyyyMM, and ymd must be at least eight characters, because substring(6, 8) takes its
            // day part.
            for (key in setCalendarDays!!.keys) {
                val day = setCalendarDays[key]
                if (key.startsWith(currentYM)) {
                    // 予約なし
                    if (day != null && day.isUndoYotei) {
                        // Writes the two-digit day followed by a comma; for example, day 07 adds
                        // "07,". onCreateDialog accepts only two-character pieces, which drops the
                        // empty piece after the trailing comma.
                        days.append(day.ymd.substring(6, 8)).append(",")
                    }
                    // 来店実績あり
                    if (day != null) {
                        // Encodes the visit flags as "dd-N,", where N is 2 for both flags, 1 for
                        // isShopRaiten only and 0 for isOuchiRaiten only. A day with neither flag
                        // writes nothing. onCreateDialog decodes the same digits.
                        when {
                            day.isShopRaiten && day.isOuchiRaiten -> {
                                // 内店＆外店
                                daysJisseki.append(day.ymd.substring(6, 8)).append("-2,")
                            }
                            day.isShopRaiten -> {
                                // 外店
                                daysJisseki.append(day.ymd.substring(6, 8)).append("-1,")
                            }
                            day.isOuchiRaiten -> {
                                // 内店
                                daysJisseki.append(day.ymd.substring(6, 8)).append("-0,")
                            }
                        }
                    }

                }
            }

            // Keys here must match the keys read back in onCreateDialog.
            val b = Bundle()
            b.putString("days", days.toString())
            b.putString("daysJisseki", daysJisseki.toString())
            b.putString("month", monthTitle)
            b.putString("monthYM", monthYM)
            dialog.arguments = b
            return dialog
        }
    }

    /**
     * Log tag. Some catch blocks below log with the fragment's own tag property instead.
     */
    private val tagName: String = this.javaClass.simpleName

    /**
     * Runs on the main dispatcher and is cancelled only in onDestroy. uploadData uses it to return
     * to the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    // コンテナ領域
    private var _binding: FragmentCalendarEditBinding? = null

    /**
     * Raw argument strings and titles copied out in onCreateDialog. They are empty when no
     * arguments are set.
     */
    private var daysText: String = ""
    private var daysJissekiText: String = ""
    private var monthText = ""
    private var monthYM = ""

    /**
     * Valid only after onCreateDialog inflates the layout. Reading it earlier throws.
     */
    private val binding get() = _binding!!
    private lateinit var calendarView: CalendarView

    private var currentYM: YearMonth? = null

    /**
     * Holiday rows read once from CSV in onCreateDialog. The day binder filters this list for
     * every bound cell.
     */
    private var holidayCal: ArrayList<HolidayCalData>? = null

    // ダイアログ 消失イベント
    private var onDismissedListener: (() -> Unit)? = null

    // 共有データ
    lateinit var viewModel: CalendarEditViewModel


    /**
     * Called from the update button on Dispatchers.IO. The network call runs on that thread, and
     * all UI work is handed back to the main-thread scope. Every day in the view model is sent,
     * not only the days that changed.
     */
    suspend fun uploadData() {
        val token = SharedPreferenceManager.loadAccessToken(requireContext())
        val curvesManager = CurvesManager(requireContext())

        val scheduleList = ArrayList<PostMonthlyExercise>()

        // 各日付アイテムに登録済データ設定
        viewModel.calendarDays.value?.let { days ->
            for (key in days.keys) {

                viewModel.calendarDays.value!![key]?.let {
                    // 予約なし
                    if (it.isUndoYotei) {
                        // Every stored day is sent, with del as the inverse of isUndoYotei.
                        // Days that were loaded only with visit flags therefore go out as del
                        // = true.
                        scheduleList.add(
                            PostMonthlyExercise(it.ymd, del = false)
                        )

                    } else {
                        scheduleList.add(
                            PostMonthlyExercise(it.ymd, del = true)
                        )
                    }

                }

            }
        }

        // The error callback may set responseError while scheduleMonthlyExercise runs. That is why
        // it is a var and is checked after the call returns.
        var responseError: CurvesError?        = null
        val responseData : ResultRes?          = curvesManager.scheduleMonthlyExercise(token, scheduleList) { resError ->
            responseError = resError
        }

        // データ無し or エラー
        if (responseError != null || responseData == null || !responseData.result) {
            // Switches to the main thread for UI work. The IO coroutine returns right away and
            // does not wait for this block.
            coroutineScope.async(Dispatchers.Main) {
                showLoading(false)

                if (responseError == null) {
                    // A null response or a false result with no reported error is treated as a
                    // general server error, so the when below always has a value.
                    responseError = CurvesError.OTHER_SERVER_ERROR
                }

                // エラーコード毎処理に分岐
                when (responseError) {
                    // Hides the loading overlay again, then hands off to the activity. The
                    // activity is reached only if it is a MainActivity.
                    CurvesError.INVALID_ACCESS_TOKEN -> {
                        val mainActivity = this@CalendarEditDialog.activity as? MainActivity
                        showLoading(false)
                        mainActivity?.transitionInvalidAccessTokenError()
                    }
                    CurvesError.MEMBERSHIP_CANCEL -> {
                        (activity as? MainActivity)?.transitionMembershipCancelError()
                    }
                    CurvesError.UPDATE_REQUIRED -> {
                        showUpdateDialog()
                    }
                    else -> {
                        val error = responseError ?: CurvesError.OTHER_SERVER_ERROR
                        showErrorDialog(this@CalendarEditDialog, error.messageConst, error)
                    }
                }
            }
            return
        }

        // 成功時
        coroutineScope.async(Dispatchers.Main) {
            showLoading(false)

            val bundle = Bundle()
            bundle.putString("result","ok")
            parentFragmentManager.setFragmentResult("edit", bundle)

            this@CalendarEditDialog.dismiss()
        }
    }

    // ********************************************************
    // ダイアログ制御
    // ********************************************************

    /**
     * アップデートアラートダイアログ表示
     */
    fun showUpdateDialog()
    {
        // Shows the update dialog as a child of this fragment. Any exception is logged rather than
        // thrown.
        try {
            // アップデートの強制を表示
            val updateDialog = MemberIdDialog.create("", true)
            updateDialog.show(childFragmentManager, MemberIdDialog::class.simpleName)
        } catch(e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    /**
     * エラーアラートダイアログ表示
     */
    fun showErrorDialog(fragment: Fragment, errStringCode: MessageConst, errorReason: CurvesError)
    {
        try {
            // The lambda passed to CustomDialog.show logs and closes this calendar dialog. So
            // after an error dialog, the edit dialog is dismissed rather than left open for a
            // retry.
            CustomDialog.show(fragment, errStringCode, null, errorReason.httpStatusCode, errorReason.errorCode, {
                Log.i(tagName, "運動目標 一括登録 エラー")
                dismiss()
            })
        } catch(e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    /**
     * ダイアログ表示時の処理
     * カスタムダイアログ作成を指定する
     * ダイアログのコンテンツは直接指定できないので、コンテナレイアウトを作成して指定する
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reads the strings written by create. Missing keys fall back to empty strings, and the
        // parsing below then skips them.
        arguments?.let { args ->
            daysText = args.getString("days", "")
            daysJissekiText = args.getString("daysJisseki", "")
            monthText = args.getString("month", "")
            monthYM = args.getString("monthYM", "")
        }

        // Inflates with the activity's inflater, because the view goes into an AlertDialog built
        // here rather than into a fragment container.
        val inflater = requireActivity().layoutInflater
        _binding = FragmentCalendarEditBinding.inflate(inflater)

        val view = binding.root

        // 祝日リスト保持
        val csv = CsvUtil()
        holidayCal = csv.readHolidayCal(requireActivity())

        // The observer uses this fragment as the lifecycle owner. LiveData delivers values only
        // once the owner is started, so delivery waits until after initCalendar has assigned
        // calendarView. Each change redraws the whole month.
        viewModel = ViewModelProvider(this).get(CalendarEditViewModel::class.java)
        viewModel.calendarDays.observe( this) { items ->
            if(currentYM!=null) {
                setUpCalendar(currentYM!!)
            } else {
                setUpCalendar(YearMonth.now())
            }
        }

        // 初期処理
        if(daysText.isNotEmpty()) {
            // 日付を登録
            for(day in daysText.split(',')) {
                // Each two-digit day becomes a yyyyMMdd key. It is stored in both the working map
                // and the original map with the flag set.
                if(day.length==2) {
                    val ymd =  monthYM + day
                    viewModel.setCalendarDay(ymd, CurvesCalendarDay(ymd,true))
                    viewModel.setCalendarDayOriginal(ymd, CurvesCalendarDay(ymd,true))
                }
            }
        }
        if(daysJissekiText.isNotEmpty()) {
            // 日付を登録
            for(dayJisseki in daysJissekiText.split(',')) {
                // Accepts only "dd-N" pieces; for example, "07-2" gives day 07 and digit 2. The
                // digit at index 3 selects the visit flags.
                if(dayJisseki.length==4) {
                    val ymd = monthYM + dayJisseki.substring(0, 2)

                    // 来店実績
                    val isShopAisatsu = dayJisseki.substring(3, 4) == "2"
                    val isShopRaiten = dayJisseki.substring(3, 4) == "1"
                    val isOuchiRaiten = dayJisseki.substring(3, 4) == "0"

                    // Reuses a record already created from the days string, so a day can carry
                    // both the flag and its visit marks. Otherwise it starts a new record.
                    val calendarDay = viewModel.getCalendarDayData(ymd) ?: CurvesCalendarDay(ymd)

                    when {
                        isShopAisatsu -> {
                            calendarDay.isShopRaiten = true
                            calendarDay.isOuchiRaiten = true
                        }
                        else -> {
                            calendarDay.isShopRaiten = isShopRaiten
                            calendarDay.isOuchiRaiten = isOuchiRaiten
                        }
                    }

                    // Only the working map gets visit marks. The original map holds just the days
                    // from the days string.
                    viewModel.setCalendarDay(ymd, calendarDay)
                }
            }
        }

        // Returning true consumes every touch on the overlay, so cells and buttons underneath
        // cannot be used while it is visible.
        binding.loadingView.setOnTouchListener { _, _ ->
            // タッチイベント消費
            return@setOnTouchListener true
        }

        // タイトル領域を設定
        binding.monthTitle.text = monthText

        // 閉じる
        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        // 更新
        binding.buttonAdd.setOnClickListener {
            showLoading(true)

            // uploadData touches requireContext and the view model, so the dialog must still be
            // attached when it runs.
            coroutineScope.launch(context = Dispatchers.IO) {
                uploadData()
            }
        }

        // A failure while setting up the calendar is logged, and the dialog is still shown.
        try {
            // 使えるように初期化
            initCalendar()

        } catch (e: Exception) {
            Log.e(tag, "エラー", e)
        }

        // ダイアログ的に表示するために、新たなダイアログ生成
        alertDialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .create()
        // With this and isCancelable set to false, the dialog closes only through the close
        // button, a successful upload, or the error dialog's callback.
        alertDialog?.setCanceledOnTouchOutside(false)

        isCancelable = false

        showLoading(false)

        // Published through the companion so that isShow can report whether it is showing.
        return alertDialog!!
    }

    override fun onStart() {
        super.onStart()

        // ダイアログの背景を透明に指定
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setWidthPercent(90)

    }

    override fun onDestroyView() {
        // Clears the shared reference only if it still points at this fragment's dialog, so a
        // newer dialog's reference is kept.
        if (alertDialog === dialog) alertDialog = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    /**
     * 画面幅に対する大きさを計算
     * @param percentage 画面幅に対するパーセント
     * @return 要求サイズ
     */
    private fun calcDialogWidth(percentage: Int): Int {
        // Uses the full system display size, not the activity window. For example, 1080 px wide at
        // 90 percent gives 0.9, so 972 px.
        val dm = Resources.getSystem().displayMetrics
        val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
        val percent = percentage.toFloat() / 100
        return (rect.width() * percent).toInt()
    }

    /**
     * ダイアログ幅を画面幅に対してのパーセントで指定
     * ※ダイアログ作成完了後に呼び出す必要あり
     * @param percentage 画面幅に対するパーセント
     */
    private fun setWidthPercent(percentage: Int) {
        dialog?.window?.setLayout(calcDialogWidth(percentage), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initCalendar() {

        calendarView = binding.calendarView

        // サイズ調整
        val dm = Resources.getSystem().displayMetrics
        // Cell size comes from the same 90 percent width as the dialog. For example, 972 / 7 =
        // 138, so cells are 137 wide. On a 1080x2340 screen the ratio is 2340 / 1080 * 0.75 =
        // 1.625, so the height is 137 * 1.625 = 222.
        val calendarWidth = calcDialogWidth(90)
        val sizeWidthInt  = calendarWidth / 7

        val sizeWidthRate = (sizeWidthInt - 1).toDouble()
        val aspectRatio = dm.heightPixels.toFloat() / dm.widthPixels * 0.75
        val sizeHeightInt = (sizeWidthRate * aspectRatio).toInt()
        calendarView.setDaySize(Size(sizeWidthInt - 1, sizeHeightInt))

        try {

            // A null currentYM makes the !! throw, which the catch below logs, leaving the
            // calendar without a month set.
            setUpCalendar(currentYM!!)

        } catch (e: Exception) {
            Log.e(tag, "エラー", e)

        }

        // 日付セルの表示設定
        calendarView.dayBinder = object : DayBinder<DayViewContainer> {

            // このcreateメソッドは、Dayクラスの新しいレイアウトができたときに呼び出される
            override fun create(view: View): DayViewContainer {
                return DayViewContainer(view)
            }

            // このbindメソッドを使用して、データソースから要素を読み込んで表示する
            @SuppressLint("ClickableViewAccessibility")
            override fun bind(container: DayViewContainer, day: CalendarDay) {

                // Cells from the adjacent months are blanked and skip styling and touch handling.
                if (day.owner != DayOwner.THIS_MONTH) {
                    container.textView.text = ""
                    return
                }


                container.textView.text = day.date.dayOfMonth.toString()
                container.textView.background = null
                container.textView.background = null
                container.view.findViewById<View>(R.id.innerLayout).setBackgroundColor(Color.parseColor("#FFFFFF"))

                // Text colour is set in stages, and later steps win: weekday first, then holiday,
                // then past-day fading.
                when (day.date.dayOfWeek) {
                    DayOfWeek.SATURDAY -> container.textView.setTextColor(Color.parseColor("#BB0000FF"))
                    DayOfWeek.SUNDAY -> container.textView.setTextColor(Color.parseColor("#BBFF0000"))
                    else -> container.textView.setTextColor(Color.parseColor("#CC000000"))
                }

                // 現在日
                if (LocalDate.now().year ==day.date.year && LocalDate.now().dayOfMonth == day.date.dayOfMonth && LocalDate.now().monthValue == day.date.monthValue) {
                    container.view.findViewById<View>(R.id.innerLayout).setBackgroundColor(Color.parseColor("#FEC5FC"))
                }

                // 祝日
                try {
                    // The R.string.ymd format must produce the same text as HolidayCalData.ymd, or
                    // no holiday will ever match.
                    val ymd = getString(R.string.ymd, day.date.year, day.date.monthValue, day.date.dayOfMonth)

                    val shukuJitsuList = holidayCal!!.filter { item -> item.ymd == ymd}
                    if (shukuJitsuList.isNotEmpty()) {
                        container.view.findViewById<TextView>(R.id.calendarDayText)
                            .setTextColor(Color.parseColor("#BBFF0000"))
                    }
                } catch (e: IOException) {
                    Log.e(tag,"祝日カレンダー設定エラー", e)
                }

                // 過去日
                if(day.date.isBefore(LocalDate.now())) {
                    container.textView.setTextColor(Color.parseColor("#33000000"))
                }


                // 来店実績を取得
                var ymd = ""
                ymd = day.date.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.JAPANESE))
                val calendarDay = viewModel.getCalendarDayData(ymd)
                // 来店実績が存在するか
                when (calendarDay) {

                    is CurvesCalendarDay -> {

                        // 予約なし
                        if (calendarDay.isUndoYotei) {
                            container.textView.background =
                                resources.getDrawable(R.drawable.day_circle_dotted, null)
                        }

                        when {
                            calendarDay.isShopRaiten && calendarDay.isOuchiRaiten -> {
                                // 外店＆内店
                                container.textView.background =
                                    resources.getDrawable(R.drawable.day_circle_fill, null)
                            }
                            calendarDay.isShopRaiten -> {
                                // 外店
                                container.textView.background =
                                    resources.getDrawable(R.drawable.day_circle, null)
                            }
                            calendarDay.isOuchiRaiten -> {
                                // 内店
                                container.textView.background =
                                    resources.getDrawable(R.drawable.calendar_ouchi_3x, null)
                            }
                        }
                    }
                }

                // カレンダータッチ
                container.view.setOnTouchListener { _, event ->
                    when (event.actionMasked) {
                        // Only the finger-up event acts. The listener returns true for every
                        // event, so the cell consumes the whole gesture.
                        MotionEvent.ACTION_UP -> {
                            val ymdTouch: String = day.date.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.JAPANESE))

                            // 今日以前は変更不可
                            if (!day.date.isBefore(LocalDate.now()) && !(day.date.year ==LocalDate.now().year && day.date.dayOfMonth == LocalDate.now().dayOfMonth && LocalDate.now().monthValue == day.date.monthValue)) {
                                // Only the month value is compared. The calendar is set up with a
                                // single month, so every bound cell here already belongs to it.
                                if(day.date.monthValue==currentYM!!.monthValue) {

                                    // 来店実績が存在するか
                                    if (viewModel.calendarDays.value!!.containsKey(ymdTouch)) {
                                        // 存在し補正情報が無い場合は逆

                                        val touchedDay = viewModel.calendarDays.value!![ymdTouch]
                                        // Mutates the stored object in place, then writes it back
                                        // with refresh = false, like the initial load.
                                        touchedDay!!.isUndoYotei = !touchedDay.isUndoYotei
                                        // Toggling the flag keeps the day's visit marks. A day
                                        // with no record gets a new one with the flag set.
                                        viewModel.setCalendarDay(ymdTouch, touchedDay, refresh = false)
                                    } else {
                                        // 来店実績無ければ黒
                                        viewModel.setCalendarDay(ymdTouch, CurvesCalendarDay(ymdTouch, true), refresh = false)
                                    }

                                    val parseDate = LocalDate.parse(ymdTouch, DateTimeFormatter.ofPattern("yyyyMMdd", Locale.JAPANESE))
                                    // Only the touched cell is rebound, and bind redraws it from
                                    // the updated view model entry.
                                    calendarView.notifyDateChanged(parseDate)
                                }
                            }
                        }
                    }

                    return@setOnTouchListener true
                }
            }
        }

    }

    private fun setCalendarMonth(currentYM: YearMonth) {
        // Scrolls the view to the month and records it as the current month.
        calendarView.scrollToMonth(currentYM)
        this.currentYM = currentYM
    }

    /**
     * Calendar Viewに最初の月を設定します。
     */
    private fun setUpCalendar(currentYM: YearMonth) {

        // カレンダーにデータを表示
        this.currentYM = currentYM
        // Start and end are the same month, so only one month can be shown. Weeks begin on Sunday.
        calendarView.setup(currentYM, currentYM,DayOfWeek.SUNDAY)
        setCalendarMonth(currentYM)

    }

    /**
     * Enables both buttons when hiding the overlay and disables them when showing it. Called on
     * the main thread, since it touches views.
     */
    fun showLoading(value: Boolean) {
        binding.buttonAdd.isEnabled = !value
        binding.buttonClose.isEnabled = !value

        if(!value)
            binding.loadingView.visibility = View.GONE
        else
            binding.loadingView.visibility = View.VISIBLE
    }

    /**
     * ダイアログアラートの消失イベント処理
     */
    override fun onDismiss(dialog: DialogInterface) {
        // The registered listener runs after the base dismissal handling, whichever path closed
        // the dialog.
        super.onDismiss(dialog)

        // 消失イベントハンドラ呼び出し
        onDismissedListener?.let { listener -> listener() }
    }

    /**
     * ダイアログアラートの消失時処理登録
     * @param handler 消失時イベントハンドラ
     */
    fun setOnDismissedListener(handler: () -> Unit) {
        // Replaces any earlier listener. Only one is kept.
        onDismissedListener = handler
    }
}
