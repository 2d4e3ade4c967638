// Stand-in for the calendar view library (com.kizitonwose.calendarview, 1.x API), which no
// registry serves. Only the members the app calls.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * Months side by side, one page each, from setup()'s first to last month. Each month is a grid of
 * week rows; every cell is inflated from the layout that the XML attribute cv_dayViewResource names
 * and handed to dayBinder. The days of the neighbouring months that fill the first and last row
 * carry DayOwner.PREVIOUS_MONTH / NEXT_MONTH. monthScrollListener hears of the month that comes to
 * rest on screen.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val dayViewResource: Int = attrs?.let { set ->
        (0 until set.attributeCount).firstOrNull { set.getAttributeName(it) == "cv_dayViewResource" }
            ?.let { set.getAttributeResourceValue(it, 0) }
    } ?: 0

    private var months: List<YearMonth> = emptyList()
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY
    private var lastReported: YearMonth? = null

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    /**
     * Size of every day cell; WRAP_CONTENT keeps the cell layout's own size. The app sets it both
     * as a property and through setDaySize(), so the setter's JVM name leaves room for that method.
     */
    var daySize: Size = Size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        @JvmName("assignDaySize") set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = MonthAdapter()
    }

    fun setDaySize(size: Size) {
        daySize = size
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek
        months = generateSequence(startMonth) { it.plusMonths(1) }.takeWhile { !it.isAfter(endMonth) }.toList()
        lastReported = null
        adapter?.notifyDataSetChanged()
    }

    fun scrollToMonth(month: YearMonth) {
        val position = months.indexOf(month)
        if (position < 0) return
        scrollToPosition(position)
        post { reportMonth(position) }
    }

    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun notifyDateChanged(date: LocalDate) {
        val position = months.indexOf(YearMonth.from(date))
        if (position >= 0) adapter?.notifyItemChanged(position)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) {
            val manager = layoutManager as LinearLayoutManager
            val position = manager.findFirstCompletelyVisibleItemPosition()
            reportMonth(if (position != NO_POSITION) position else manager.findFirstVisibleItemPosition())
        }
    }

    private fun reportMonth(position: Int) {
        val month = months.getOrNull(position) ?: return
        if (month == lastReported) return
        lastReported = month
        monthScrollListener?.invoke(CalendarMonth(month))
    }

    /** The days of a month's grid, row by row, seven a row, starting on firstDayOfWeek. */
    private fun weeksOf(month: YearMonth): List<List<CalendarDay>> {
        val first = month.atDay(1)
        val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val rows = (lead + month.lengthOfMonth() + 6) / 7
        val start = first.minusDays(lead.toLong())
        return (0 until rows).map { row ->
            (0 until 7).map { column ->
                val date = start.plusDays((row * 7 + column).toLong())
                val owner = when {
                    date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    YearMonth.from(date) == month -> DayOwner.THIS_MONTH
                    else -> DayOwner.NEXT_MONTH
                }
                CalendarDay(date, owner)
            }
        }
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount(): Int = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val grid = LinearLayout(parent.context)
            grid.orientation = LinearLayout.VERTICAL
            grid.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            return MonthHolder(grid)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val grid = holder.itemView as LinearLayout
            grid.removeAllViews()
            @Suppress("UNCHECKED_CAST")
            val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            val inflater = LayoutInflater.from(context)
            for (week in weeksOf(months[position])) {
                val row = LinearLayout(context)
                for (day in week) {
                    val cell = inflater.inflate(dayViewResource, row, false)
                    cell.layoutParams = LinearLayout.LayoutParams(daySize.width, daySize.height)
                    row.addView(cell)
                    binder.bind(binder.create(cell), day)
                }
                grid.addView(row)
            }
        }
    }

    private class MonthHolder(view: LinearLayout) : ViewHolder(view)
}
