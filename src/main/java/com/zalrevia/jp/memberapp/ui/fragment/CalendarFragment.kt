package com.zalrevia.jp.memberapp.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentCalendarBinding
import com.zalrevia.jp.memberapp.entity.CurvesCalendarMonth
import com.zalrevia.jp.memberapp.ui.dialog.CalendarEditDialog
import com.zalrevia.jp.memberapp.ui.dialog.CurvesChanDialog
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.dialog.ExerciseGoalDialog
import com.zalrevia.jp.memberapp.ui.dialog.HistoryDialog
import com.zalrevia.jp.memberapp.ui.dialog.HowToUseDialog
import com.zalrevia.jp.memberapp.ui.dialog.MemberIdDialog
import com.zalrevia.jp.memberapp.ui.dialog.MonthYearPickerDialog
import com.zalrevia.jp.memberapp.ui.dialog.ScheduleDialog
import com.zalrevia.jp.memberapp.util.CsvUtil
import com.zalrevia.jp.memberapp.util.CurvesChanMessage
import com.zalrevia.jp.memberapp.util.CurvesUtil
import com.zalrevia.jp.memberapp.util.HolidayCalData
import com.zalrevia.jp.memberapp.viewmodel.CalendarViewModel
import com.zalrevia.jp.memberapp.viewmodel.MainViewModel
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.utils.Size
import java.io.IOException
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The calendarView, viewModel and mainViewModel properties are lateinit and are set in
 * onViewCreated, so any method that touches them must run only after the view has been created.
 */
class CalendarFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): CalendarFragment {
            // Arguments are set to an empty Bundle; the fragment reads nothing from them.
            return CalendarFragment().apply {
                arguments = Bundle()
            }
        }
    }

    lateinit var viewModel: CalendarViewModel
    lateinit var mainViewModel: MainViewModel
    private var _binding: FragmentCalendarBinding? = null
    lateinit var calendarView: CalendarView
    /**
     * Holds the years the month scroll listener treats as already loaded. setUpCalendar resets it
     * to the single year of currentYM, so scrolling into any other year calls requestYear instead
     * of refreshing the header.
     */
    private val currentYears = mutableListOf<Int>()
    /**
     * Holds the month the fragment works on. It is written by the targetYM observer,
     * setUpCalendar, setCalendarMonth and the scroll listener, and it is read by the dialogs, the
     * refresh logic and reloadCalendar.
     */
    var currentYM: YearMonth? = null
    /**
     * Holds the bounds passed to calendarView.setup. While these stay null, setCalendarMonth only
     * scrolls, and the scroll listener never disables the previous or next label.
     */
    private var calendarFirst: YearMonth? = null
    private var calendarLast: YearMonth? = null
    /**
     * Filled once in onViewCreated. The day binder dereferences it with !!, so it must be non-null
     * before any cell is bound.
     */
    private var holidayCal: ArrayList<HolidayCalData>? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val tagName = javaClass.simpleName
    private val curveUtil = CurvesUtil()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity
        if (activity is MainActivity) {
            activity.initCalendar()
        }

        // 祝日カレンダー読み込み
        val csvUtil = CsvUtil()
        // Reads the holiday list once per view creation; the holiday check in each bound cell
        // filters this list.
        holidayCal = csvUtil.readHolidayCal(requireActivity())

        // ViewModel
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        viewModel = ViewModelProvider(this)[CalendarViewModel::class.java]
        // The workout counters stay hidden until setCalendarMonth makes them visible for a month
        // inside the calendar bounds.
        binding.calendarHeader.workoutLayout.layoutJisseki.visibility = View.INVISIBLE
        binding.calendarHeader.workoutLayout.layoutMokuhyo.visibility = View.INVISIBLE

        // These observers copy the numbers that setWorkout and setProtein push into
        // CalendarViewModel onto the header text views.
        viewModel.workoutJisseki.observe(viewLifecycleOwner) {
            binding.calendarHeader.workoutLayout.jisseki.text = "$it"
        }
        viewModel.workoutMokuhyo.observe(viewLifecycleOwner) {
            binding.calendarHeader.workoutLayout.mokuhyo.text = "$it"
        }
        viewModel.proteinJisseki.observe(viewLifecycleOwner) {
            binding.calendarHeader.proteinLayout.jisseki.text = "$it"
        }
        val proteinUseCaseN: Int = 0

        // Starts the protein counter at zero before any month data has been summed.
        viewModel.setProtein(proteinUseCaseN)

        // Keeps currentYM in step with the month shared through MainViewModel. The scroll listener
        // writes this same value back with setTargetYM.
        mainViewModel.targetYM.observe(viewLifecycleOwner) {
            currentYM = it
        }

        // Any new month map rebuilds the calendar around the month shown last, or around the
        // current month when none is known yet.
        mainViewModel.calendarMonthes.observe(viewLifecycleOwner) {
            val cym = currentYM
            if (cym != null) {
                setUpCalendar(cym)
            } else {
                setUpCalendar(YearMonth.now())
            }
        }

        // Rebuilding on new day data makes every cell rebind with the new marks.
        mainViewModel.calendarDays.observe(viewLifecycleOwner) {
            val cym = currentYM
            setUpCalendar(cym ?: YearMonth.now())
        }

        val calendarView = view.findViewById<CalendarView>(R.id.calendarView)
        this.calendarView = calendarView

        val displayMetrics = Resources.getSystem().displayMetrics
        // Portrait: each cell is one seventh of the screen width, and its height scales with the
        // screen's aspect ratio. For example, on a 1080x2340 screen the width is 154 and the
        // height is 154 * (2340/1080 * 0.75) = 250.
        if(displayMetrics.heightPixels > displayMetrics.widthPixels) {
            // 縦長の場合
            val width = displayMetrics.widthPixels / 7
            val height = width * (displayMetrics.heightPixels.toFloat()/displayMetrics.widthPixels.toFloat() * .75)
            calendarView.daySize = Size(width, height.toInt())
        } else{
            // 横長の場合
            val size = Point()
            val sizeMax = Point()
            // getCurrentSizeRange fills size with the smallest and sizeMax with the largest width
            // and height the display can take. On API R and above it is read from the activity's
            // display, and on older versions from the deprecated default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity?.display?.getCurrentSizeRange(size, sizeMax)
            } else{
                @Suppress("DEPRECATION")
                activity?.windowManager?.defaultDisplay?.getCurrentSizeRange(size, sizeMax)
            }
            // Landscape: the row height is derived from the largest width minus the gap between
            // the smallest width and the current height. For example, size.x 1080, sizeMax.x 2340
            // and height 1000 give 2260, so the cells are 154 wide and 154 * (2260/1080 * 0.75) =
            // 241 high.
            val height = sizeMax.x - (size.x - displayMetrics.heightPixels)
            val width = size.x
            calendarView.daySize = Size((width/7).toInt(), ((width/7) * (height.toFloat()/width.toFloat() * .75)).toInt())
        }

        val thisMonth = YearMonth.now()
        // カレンダーの表示
        setUpCalendar(thisMonth)

        // 実績ダイアログのリザルト処理
        childFragmentManager.setFragmentResultListener("history", viewLifecycleOwner) { _, bundle ->
            Log.i("CalendarFragment", "history")
            // Only a result of "ok" reloads; any other result from the history dialog leaves the
            // calendar unchanged.
            val result = bundle.getString("result")
            if (result == "ok") {
                reloadCalendar()
            }
        }

        // 予定入力ダイアログのリザルト処理
        childFragmentManager.setFragmentResultListener("edit", viewLifecycleOwner) {_, bundle ->
            Log.i("CalendarFragment", "edit")
            // The schedule or edit dialog follows the same rule: only "ok" asks the host to reload
            // the current year.
            val result = bundle.getString("result")
            if (result == "ok") {
                reloadCalendar()
            }
        }

        // Cells are recycled, so every bind first resets the background, the mark, the triangle
        // and the inner colour before applying the state of the new day.
        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "ResourceType")
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                // Reset
                container.textView.background = null
                container.view.findViewById<View>(R.id.mark_text).visibility = View.INVISIBLE
                container.textView.background = null
                container.view.findViewById<View>(R.id.triangleLayout).visibility = View.INVISIBLE
                container.view.findViewById<View>(R.id.innerLayout).setBackgroundColor(Color.parseColor("#FFFFFF"))

                // Days that belong to the neighbouring months stay blank and return early, so none
                // of the colouring or tap handling below applies to them.
                if(day.owner == DayOwner.THIS_MONTH)
                {
                    container.textView.text = day.date.dayOfMonth.toString()
                } else {
                    container.textView.text = ""
                    return
                }

                // The listener returns true for every event, so the cell consumes all touches; it
                // acts only on ACTION_UP.
                container.view.setOnTouchListener( { v, me ->
                    when(me.actionMasked){
                        MotionEvent.ACTION_UP -> {
                            // The date is built twice: a Japanese display string for the dialog
                            // title, and a yyyyMMdd key that matches the keys of the day map in
                            // MainViewModel.
                            val date = day.date.format(DateTimeFormatter.ofPattern("yyyy年M月d日 (E)", Locale.JAPANESE))
                            val ymd = day.date.format(
                                DateTimeFormatter.ofPattern(
                                    "yyyyMMdd",
                                    Locale.JAPANESE
                                )
                            )
                            // Today and earlier days open the history dialog, and later days open
                            // the schedule dialog. The comparison checks year, month and day of
                            // month separately, which together amount to "same date as today".
                            if(day.date.isBefore(LocalDate.now()) || (day.date.year == LocalDate.now().year &&
                                day.date.dayOfMonth == LocalDate.now().dayOfMonth && LocalDate.now().monthValue == day.date.monthValue) ) {
                                // 本日以前なら実績入力
                                // 実績ダイアログ作成
                                var protein = false
                                var shop = false
                                var uchi = false
                                var memo = ""

                                // Starts from empty defaults when no record exists for the day, so
                                // the dialog opens unchecked with an empty memo.
                                val calData = mainViewModel.getCalendarDayData(ymd)
                                if (calData != null) {
                                    protein = calData.isProtein
                                    shop = calData.isShopRaiten
                                    uchi = calData.isOuchiRaiten
                                    memo = calData.memo
                                }

                                // The history dialog reads curveMember.value!!.role, so
                                // curveMember must already be loaded when a past day is tapped.
                                if (!curveUtil.isShowDialog()) {
                                    val dlg = HistoryDialog.create(
                                        date, ymd, protein, shop, uchi,
                                        memo, mainViewModel.curveMember.value!!.role
                                    )
                                dlg.setOnDismissedListener {
                                    // 未読のお知らせ表示
                                    showNewMessageFromDB()
                                }
                                    dlg.show(childFragmentManager, HistoryDialog::class.simpleName)
                                }
                            } else {
                                // 予定入力ダイアログ作成
                                var yotei = false
                                var infoTxt = ""

                                // 予定/クリア
                                var memo = ""
                                // Future days carry only the schedule flag and the memo into the
                                // dialog.
                                val calData = mainViewModel.getCalendarDayData(ymd)
                                if (calData != null) {
                                    yotei = calData.isUndoYotei
                                    memo = calData.memo
                                }


                                // プロテインの日判定
                                if (ymd == mainViewModel.curveMember.value?.proteinYMD) {
                                    // プロテインの日
                                    infoTxt = getString(R.string.notice_protein)
                                }

                                // 計測判定
                                var yearMonth = day.date.format(DateTimeFormatter.ofPattern("yyyyMM", Locale.JAPANESE))
                                val getDay = day.date.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.JAPANESE))
                                val cond = mainViewModel.getCalendarMonthData(yearMonth)
                                if (cond != null) {

                                    // 当月判定
                                    val cond1KeisokuS = cond.keisokuStart
                                    val cond1KeisokuE = cond.keisokuEnd
                                    // The yyyyMMdd strings are fixed-width, so string comparison
                                    // orders them the same way as the dates. For example,
                                    // "20300110" sits between "20300105" and "20300115".
                                    if (cond1KeisokuS <= getDay && getDay <= cond1KeisokuE) {
                                        infoTxt += getString(R.string.notice_keisoku_date)
                                    }
                                }


                                if (!curveUtil.isShowDialog()) {
                                    // 予定入力ダイアログ表示
                                    val dlg = ScheduleDialog.create(
                                        date,
                                        ymd,
                                        yotei,
                                        infoTxt,
                                        memo
                                    )
                                    dlg.setOnDismissedListener {
                                        // 未読のお知らせ表示
                                        showNewMessageFromDB()
                                    }
                                    dlg.show(childFragmentManager, ScheduleDialog::class.simpleName)
                                }
                            }
                        }
                    }
                    true
                })



                // 日付色変更
                when (day.date.dayOfWeek) {
                    DayOfWeek.SATURDAY -> {
                        // 日付色変更
                        container.textView.setTextColor(Color.parseColor("#BB0000FF"))
                    }
                    DayOfWeek.SUNDAY -> {
                        // 日付色変更
                        container.textView.setTextColor(Color.parseColor("#BBFF0000"))
                    }
                    else -> {
                        container.textView.setTextColor(Color.parseColor("#CC000000"))
                    }
                }
                // 計測期間判断の処理追加
                var keisoku = false
                // Highlights the cell when the day falls inside the keisokuStart..keisokuEnd range
                // of its own month's record; keisoku then remembers this for the today styling
                // below.
                var yearMonth = day.date.format(DateTimeFormatter.ofPattern("yyyyMM", Locale.JAPANESE))
                val getDay = day.date.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.JAPANESE))
                val cond = mainViewModel.getCalendarMonthData(yearMonth)
                val calData = mainViewModel.getCalendarDayData(getDay)
                if (cond != null) {

                    // 当月判定
                    val cond1KeisokuS = cond.keisokuStart
                    val cond1KeisokuE = cond.keisokuEnd
                    if (cond1KeisokuS <= getDay && getDay <= cond1KeisokuE) {
                        container.view.findViewById<View>(R.id.innerLayout).setBackgroundColor(Color.parseColor("#FDFF66"))
                        keisoku = true
                        Log.d(tag, "計測期間:$getDay")
                    }
                }
                // 翌月データの計測期間判定（開始日が空の場合は終了月の1日から）
                val yearMonth1 = day.date.plusMonths(1).format(DateTimeFormatter.ofPattern("yyyyMM", Locale.JAPANESE))
                val cond2 = mainViewModel.getCalendarMonthData(yearMonth1)
                if (cond2 != null) {
                    var kstart = cond2.keisokuStart
                    val kend = cond2.keisokuEnd

                    try {
                        if (kstart == "" && kend != "") {
                            val targetYMD = kend.substring(0, 6)
                            kstart = "${targetYMD}01"
                        }
                    } catch (ex: Exception) {
                        Log.e(tagName, "計測データエラー", ex)
                    }

                    if (kstart <= getDay && getDay <= cond2.keisokuEnd) {
                        container.view.findViewById<View>(R.id.innerLayout).setBackgroundColor(Color.parseColor("#FDFF66"))
                        keisoku = true
                        Log.d(tag, "計測期間:$getDay")
                    }
                }


                // 予約済の場合は、点線を背景で表示
                if (calData != null) {
                    if (calData.isOuchiRaitenYotei || calData.isShopRaitenYotei) {
                        container.textView.background = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.calendar_syoshin_3x,
                            null
                        )
                    }

                    // 丸囲み表示
                    if (calData.isShopRaiten && calData.isOuchiRaiten) {
                        container.textView.background = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.day_circle_fill,
                            null
                        )
                    } else if (calData.isShopRaiten) {
                        container.textView.background =
                            ResourcesCompat.getDrawable(resources, R.drawable.day_circle, null)
                    } else if (calData.isOuchiRaiten) {
                        container.textView.background =
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.calendar_ouchi_3x,
                                null
                            )
                    } else if (calData.isUndoYotei) {
                        // 点線ぐるぐる
                        container.textView.background =
                            ResourcesCompat.getDrawable(resources, R.drawable.day_circle_dotted, null)
                    }

                    // プロテイン取得日
                    if (calData.isProtein) {
                        container.view.findViewById<View>(R.id.mark_text).visibility = View.VISIBLE
                    } else {
                        container.view.findViewById<View>(R.id.mark_text).visibility = View.INVISIBLE
                    }

                    // 予定入力メモ
                    if (calData.memo.isNotEmpty()) {
                        // メモあり
                        container.view.findViewById<View>(R.id.triangleLayout).visibility = View.VISIBLE
                    } else {
                        // メモなし
                        // プロテイン日メモ判断
                        val proteinYMD = mainViewModel.curveMember.value?.proteinYMD
                        if (proteinYMD != getDay) {
                            // 違う
                            container.view.findViewById<View>(R.id.triangleLayout).visibility = View.INVISIBLE
                        } else {
                            // プロテインメモ
                            container.view.findViewById<View>(R.id.triangleLayout).visibility = View.VISIBLE
                        }
                    }
                }

                // 当日背景表示
                if ((LocalDate.now().year == day.date.year && LocalDate.now().dayOfMonth == day.date.dayOfMonth) && LocalDate.now().monthValue == day.date.monthValue) {
                    if (keisoku) {
                        container.view.findViewById<View>(R.id.innerLayout).setBackgroundResource(R.drawable.calendar_now_and_keisoku_border)
                    } else {
                        container.view.findViewById<View>(R.id.innerLayout).setBackgroundColor(Color.parseColor("#FEC5FC"))
                    }
                }

                // 祝日チェック
                try {
                    // Holidays are matched by formatting the date with the R.string.ymd pattern
                    // and comparing it with each entry's ymd. A match turns the day number the
                    // same colour as Sundays, overriding the weekday colour set earlier.
                    val yyyy = day.date.year.toString()
                    val mm = day.date.monthValue.toString()
                    val dd = day.date.dayOfMonth.toString()
                    val date = getString(R.string.ymd, Integer.parseInt(yyyy),
                        Integer.parseInt(mm), Integer.parseInt(dd))
                    val hitList = holidayCal!!.filter { it.ymd == date }
                    if (hitList.size > 0) {
                        container.view.findViewById<TextView>(R.id.calendarDayText).setTextColor(Color.parseColor("#BBFF0000"))
                    }
                } catch (ex: IOException) {
                    Log.e(tag, "祝日カレンダー設定エラー", ex)
                }
            }
        }

        // タッチイベント
        calendarView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // Returning false never intercepts, so touches still reach the day cells and the list
            // keeps scrolling normally.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })

        // 月スクロール時のヘッダー更新
        val textCalYear = view.findViewById<TextView>(R.id.headerTextYear)
        // Runs whenever the calendar settles on a month. For a year in currentYears it redraws the
        // header and rebinds the navigation. For any other year it only requests that year's data,
        // and the rebuild that follows resets currentYears.
        calendarView.monthScrollListener = { month ->
            val title = month.year.toString()
            if (currentYears.contains(month.year)) {
                val title = "${month.year}年"
                val monthText = month.month.toString()

                textCalYear.text = "${title}"
                view.findViewById<TextView>(R.id.headerTextMonth).text = "${monthText}"

                // 移動月
                val monthPrevious = view.findViewById<TextView>(R.id.monthPrev)
                // The previous and next labels wrap around the year ends: January shows "＜12月" and
                // December shows "1月＞".
                if (month.yearMonth.month.value > 1)
                {
                    monthPrevious.text = "＜${month.yearMonth.month.value - 1}月"
                } else {
                    monthPrevious.text = "＜12月"
                }
                // At the first or last month of the configured range, the arrow text is cleared
                // and the label is disabled, so navigation cannot leave the calendar range.
                if (month.yearMonth == calendarFirst) {
                    monthPrevious.text = ""
                    monthPrevious.isEnabled = false
                } else {
                    monthPrevious.isEnabled = true
                }
                val monthNext = view.findViewById<TextView>(R.id.monthNext)
                if (month.yearMonth.month.value < 12)
                {
                    monthNext.text = "${month.yearMonth.month.value+1}月＞"
                } else {
                    monthNext.text = "1月＞"
                }
                if (month.yearMonth == calendarLast) {
                    monthNext.text = ""
                    monthNext.isEnabled = false
                } else {
                    monthNext.isEnabled = true
                }

                // 実績表示設定
                setWorkout(month.yearMonth)
                // プロテイン表示設定
                setProtein(month.yearMonth)

                // ワーク領域に年月保存
                currentYM = month.yearMonth
                // Publishes the scrolled month so the targetYM observer and other MainViewModel
                // users see the same month.
                mainViewModel.setTargetYM(currentYM!!)

                // タッチ設定
                monthPrevious.setOnClickListener{
                    setCalendarMonth(month.yearMonth.minusMonths(1))
                }
                monthNext.setOnClickListener{
                    setCalendarMonth(month.yearMonth.plusMonths(1))
                }
                view.findViewById<View>(R.id.monthUp).setOnClickListener{
                    showMonthPicker()
                }
                view.findViewById<View>(R.id.monthDown).setOnClickListener{
                    showMonthPicker()
                }
                view.findViewById<View>(R.id.yearMonthButton).setOnClickListener{
                    showMonthPicker()
                }

                // 月変更を通知
                if (activity is CalendarInterface) {
                    // The inner scroll view returns to the top before the host is told that the
                    // month changed.
                    val ci = activity as CalendarInterface

                    // スクロール原点に戻す
                    binding.scrollView.scrollTo(0, 0)
                    ci.onMonthChanged()
                }

            } else {
                Log.i(tag, "カレンダー更新 ${title}年 ${month.month}月")

                // リクエスト
                requestYear(month.year, month.month)
            }
        }

        // 実績
        val buttonExerciseGoal = view.findViewById<View>(R.id.workoutLayout)
        // Opens the exercise goal dialog only for the current month. Any other month gets a
        // message dialog instead.
        buttonExerciseGoal.setOnClickListener {
            // ワーク領域
            var yearMonth = currentYM?.format(DateTimeFormatter.ofPattern("yyyyMM", Locale.JAPANESE))
            var condition: CurvesCalendarMonth? = null
            var targetYM: String = ""
            if (yearMonth != null) {
                condition = mainViewModel.getCalendarMonthData(yearMonth)
                targetYM = yearMonth
            }
            // Monthly counts fall back to zero when no month record exists, for example before
            // data arrives.
            val planCnt = condition?.undoMokuhyoKaisu ?: 0
            val visitShopCnt = condition?.tenpoRaitenKaisu ?: 0
            val visitHomeCnt = condition?.ouchiRaitenKaisu ?: 0

            // 累計取得
            val visitShopCntTotal = mainViewModel.tenpoRaitenRuikei.value!!.toInt()
            val visitHomeCntTotal = mainViewModel.ouchiRaitenRuikei.value!!.toInt()

            val today: String = YearMonth.now().format(DateTimeFormatter.ofPattern("yyyyMM", Locale.JAPANESE))
            // Both values are yyyyMM strings, so equality means the calendar shows the current
            // month. A null yearMonth never matches.
            if(yearMonth == today) {
                // 今月の場合
                // 運動目標ダイアログ
                if (!curveUtil.isShowDialog()) {
                    val dlg =
                        ExerciseGoalDialog.create(
                            targetYM,
                            planCnt,
                            visitShopCnt,
                            visitShopCntTotal,
                            visitHomeCnt,
                            visitHomeCntTotal
                        )
                    dlg.setOnDismissedListener {
                        // 未読のお知らせ表示
                        showNewMessageFromDB()
                    }
                    dlg.show(childFragmentManager, ExerciseGoalDialog::class.simpleName)
                }
            } else {
                // 今月以外
                val message = getString(R.string.curveschan_message_schedule)
                val curvesChanMessage = CurvesChanMessage(
                    R.drawable.cvc11_ldpi, message)

                // ダイアログ表示
                if (!curveUtil.isShowDialog()) {
                    val dlgCvcMessage = CurvesChanDialog.create(curvesChanMessage)
                    // The message dialog goes on the parent fragment manager and has no dismiss
                    // listener, unlike the dialogs that use childFragmentManager.
                    dlgCvcMessage.show(parentFragmentManager, CurvesChanDialog::class.simpleName)
                }
            }
        }

        // 更新処理
        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) // SwipeRefreshLayoutを取得
        // A pull-down triggers refreshYear for the year shown in the header.
        swipeRefreshLayout.setOnRefreshListener {
            refreshYear( activity, swipeRefreshLayout, textCalYear, this)
        }

        // 手動スクロールの場合を考慮し、カレンダーのスクロール位置に応じてSwipeRefreshLayoutを制御する
        calendarView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The refresh gesture is allowed only while the calendar list cannot scroll
                // further up. This keeps a pull inside a scrolled calendar from starting a
                // refresh.
                swipeRefreshLayout.isEnabled = !recyclerView.canScrollVertically(-1)
            }
        })

        binding.calendarHeader.monthlySchedule.setOnClickListener{
            editCalendar()
        }
    }

    /**
     * Reads the year from the header label, asks the host to force an update of that year, redraws
     * all cells and recomputes the header counters. The spinner is cleared at the end in every
     * case, even when the host is not a CalendarInterface.
     */
    private fun refreshYear( activity : FragmentActivity?, swipeRefreshLayout: SwipeRefreshLayout, textCalYear : TextView, cf : CalendarFragment) {
        if((activity != null) && (activity is CalendarInterface)) {
            val ci = activity as CalendarInterface
            val txtMessage = textCalYear.text
            // 数字以外の文字を削除
            val year = txtMessage.replace("[^0-9]".toRegex(),"")
            ci.forceUpdate(year)
            cf.calendarView.notifyCalendarChanged()

            // 実績・プロテイン情報を更新
            val currentYM = cf.currentYM
            if (currentYM != null) {
                cf.setWorkout(currentYM)
                cf.setProtein(currentYM)
            }
        }

        // 更新終了後にインジケータを非表示にする
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()

        // Unread messages are checked on resume only when none of the listed dialogs is showing;
        // otherwise the check waits for a dialog's dismissal.
        if (!HowToUseDialog.isShow() && !MemberIdDialog.isShow()
            && !HistoryDialog.isShow && !ScheduleDialog.isShow()
            && !ExerciseGoalDialog.isShow && !CalendarEditDialog.isShow()
            && !MonthYearPickerDialog.isShow() && !CustomDialog.isShow()) {
            // 未読のお知らせ表示
            showNewMessageFromDB()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun editCalendar() {
        val yearMonth = currentYM?.format(DateTimeFormatter.ofPattern("yyyyMM", Locale.JAPANESE))
        val today = YearMonth.now().format(DateTimeFormatter.ofPattern("yyyyMM", Locale.JAPANESE))

        // 選択月が過ぎている場合は表示できないように
        if (yearMonth!! >= today) {
            if (!curveUtil.isShowDialog()) {
                // The dialog receives the month and the day map as it is now. A null map is passed
                // through unchanged.
                val dlg = CalendarEditDialog.create(currentYM!!,
                    mainViewModel.calendarDays.value)
                dlg.setOnDismissedListener {
                    // 未読のお知らせ表示
                    showNewMessageFromDB()
                }

                dlg.show(childFragmentManager, CalendarEditDialog::class.simpleName)
            }
        } else {
            // 選択月が過ぎている場合は編集不可
            val message = getString(R.string.curveschan_message_schedule_cannot)
            val curvesChanMessage = CurvesChanMessage(
                R.drawable.cvc11_ldpi, message)

            // ダイアログ表示
            if (!curveUtil.isShowDialog()) {
                val dlgCvcMessage = CurvesChanDialog.create(curvesChanMessage)
                dlgCvcMessage.show(parentFragmentManager, CurvesChanDialog::class.simpleName)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun showMonthPicker() {
        val yearMonth = currentYM ?: return

        if(!curveUtil.isShowDialog()) {
            try {
                val pickerLast = YearMonth.of(YearMonth.now().year + 1, 12)
                // The lower bound is set only when curveMember is loaded. If it is missing,
                // calendarFirstPlus!! throws and the catch below only logs it, so no picker
                // appears.
                var calendarFirstPlus: YearMonth? = null
                val member = mainViewModel.curveMember.value
                if (member != null) {
                    calendarFirstPlus = YearMonth.of(
                        YearMonth.parse("200501", DateTimeFormatter.ofPattern("yyyyMM")).year,
                        1
                    )
                }

                // 年月日ダイアログの表示
                val zonedDateTime = yearMonth.atDay(1).atStartOfDay(ZoneId.systemDefault())
                val date = Date.from(zonedDateTime.toInstant())

                val dlg = MonthYearPickerDialog(date, calendarFirstPlus!!, pickerLast)
                // One is added to the month the listener receives before it is passed on as the
                // target month.
                dlg.setListener { view12, year, month, dayOfMonth ->
                    val m = month + 1
                    // 再表示
                    requestYear(year, m)
                }
                dlg.setOnDismissedListener {
                    // 未読のお知らせ表示
                    showNewMessageFromDB()
                }
                dlg.show(parentFragmentManager, "MonthYearPickerDialog")
            } catch(ex: Exception) {
                Log.i("CalendarFragment", "Cannot set calendar first/last")
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun requestYear(year: Int, month: Int) {
        val activity = activity
        if (activity is CalendarInterface) {
            // 取得済みのプロフィール情報を確認
            val member = mainViewModel.curveMember.value
            var nyukai: String? = null
            if (member != null) {
                // 入会年月を取得
                val nyukaiFull = member.nyukaiYMD
                nyukai = nyukaiFull?.substring(0, 6)
                YearMonth.of(
                    YearMonth.parse(nyukai, DateTimeFormatter.ofPattern("yyyyMM")).year,
                    1
                )
            }
            YearMonth.of(YearMonth.now().year + 1, 12)

            // 取得年月を編集
            val ci = activity as CalendarInterface

            val reloadYears: MutableList<String> = mutableListOf()
            reloadYears.add("$year")
            // The list holds exactly one year string, for example "2030" for year 2030, together
            // with the target YearMonth.
            ci.requestReload(reloadYears, YearMonth.of(year, month))
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun setCalendarMonth(yearMonth: YearMonth) {
        // カレンダー移動
        calendarView.scrollToMonth(yearMonth)
        calendarFirst = calendarFirst ?: return
        calendarLast = calendarLast ?: return
        if ((yearMonth.isAfter(calendarFirst) && yearMonth.isBefore(calendarLast)) || yearMonth == calendarFirst || yearMonth == calendarLast) {
            currentYM = yearMonth

            // 実績表示設定
            binding.calendarHeader.workoutLayout.layoutJisseki.visibility = View.VISIBLE
            binding.calendarHeader.workoutLayout.layoutMokuhyo.visibility = View.VISIBLE
            setWorkout(yearMonth)
            // プロテイン表示設定
            setProtein(yearMonth)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun setWorkout(month: YearMonth) {
        val key = month.format(DateTimeFormatter.ofPattern("yyyyMM", Locale.JAPANESE))
        var conditionTop = mainViewModel.calendarMonthes.value
        if (conditionTop != null) {
            if (conditionTop!!.containsKey(key)) {
                // 在席日数、予定日数の取得
                val cond = mainViewModel.calendarMonthes.value!![key]
                val mokuhyo = cond?.undoMokuhyoKaisu
                val jisseki = cond?.let {
                    it.tenpoRaitenKaisu + it.ouchiRaitenKaisu
                }
                if ((mokuhyo != null) && (jisseki != null)) {
                    viewModel.setWorkout(jisseki, mokuhyo)
                } else {
                    viewModel.setWorkout(0, 0)
                }
            } else {
                viewModel.setWorkout(0, 0)
            }
        } else {
            viewModel.setWorkout(0, 0)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun setProtein(month: YearMonth) {
        var protein: Int = 0
        if (mainViewModel.calendarDays.value != null) {
            // 存在する
            val key = month.format(DateTimeFormatter.ofPattern("yyyyMM", Locale.JAPANESE))
            for (dkey in mainViewModel.calendarDays.value!!.keys) {
                val cal = mainViewModel.calendarDays.value!![dkey]
                if (dkey.startsWith(key)) {
                    // ワークデータ存在
                    if ((cal != null) && cal.isProtein) {
                        // プロテイン取得済み(Trueの場合のみ)
                        protein += cal.cups
                    }
                }
            }
        }
        viewModel.setProtein(protein)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun setUpCalendar(targetYM: YearMonth) {
        currentYM = targetYM

        val limitYear = YearMonth.of(YearMonth.now().year + 1, 12)
        val nextMonth = currentYM!!.plusYears(1)
        val startMonth = currentYM!!.minusYears(1)
        nextMonth.isAfter(limitYear)

        try {
            // 取得済みのプロフィール情報を確認
            val member = mainViewModel.curveMember.value
            if (member != null) {
                val nyukaiYear = YearMonth.of(
                    YearMonth.parse("200501", DateTimeFormatter.ofPattern("yyyyMM")).year,
                    1)
                startMonth.isBefore(nyukaiYear)

                // 生成年のクリア
                currentYears.clear()
                // 現在の年追加
                currentYears.add(currentYM!!.year)

                calendarView.setup(nyukaiYear, limitYear, DayOfWeek.SUNDAY)
                calendarFirst = nyukaiYear
                calendarLast = limitYear
                setCalendarMonth(currentYM!!)
            }
        } catch (ex: Exception) {
            // Any exception during setup is logged, leaving the previous calendar state in place.
            Log.e(tag, "カレンダー生成エラー", ex)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun reloadCalendar() {
        val activity = activity
        if (activity is CalendarInterface) {
            // リロード処理
            val ci = activity as CalendarInterface
            val reloadYears = mutableListOf<String>()
            reloadYears.add("${currentYM!!.year}")
            ci.requestReload(reloadYears, currentYM!!, false)
        }
    }

    /**
     * Delegates to MainActivity.showNewMessageFromDB(true). It does nothing when the fragment is
     * detached or hosted by a different activity.
     */
    fun showNewMessageFromDB() {
        // 各イベント後に未読メッセージがないかを確認
        // MainActivityを取得
        val activity = activity
        if (activity != null) {
            // キャスト可能か確認
            val mainActivity = activity as? MainActivity ?: return

            mainActivity.showNewMessageFromDB(true)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    suspend fun onDayChanged(day: String) {
        // 日付が変わった！

        withContext(Dispatchers.Main) {
            Log.i(tagName, "日付変更: $day")
            this@CalendarFragment.calendarView.notifyCalendarChanged()
        }
    }
}
