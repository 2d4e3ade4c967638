/*
 * Backs a list of protein score rows whose morning, noon or night points are raised or lowered by
 * plus and minus buttons. The caller supplies the list through setList, the selected time slot
 * through setTimeZone and a LiveData flag through setZeroButtonStatusFlag. getView binds each row
 * and shows only the point text for the selected slot. It also wires the buttons to edit the list
 * items in place, mark them isUpdate and redraw. The edited items are read back through getList.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentProteinScoreEditItemBinding
import com.zalrevia.jp.memberapp.util.CurvesUtil

class ProteinScoreEditAdapter():BaseAdapter() {

    private val tagName = javaClass.simpleName
    /**
     * Replaced wholesale by setList; the button handlers mutate its items in place, so the holder
     * of the same list sees every edit.
     */
    private var listData = ObservableArrayList<ProteinScoreData>()

    /**
     * A private LiveData nobody observes until setZeroButtonStatusFlag swaps in the caller's;
     * every plus or minus tap posts false to it, even when the point does not change or the time
     * slot matches no case.
     */
    private var zeroButtonStatusFlag = MutableLiveData<Boolean>()

    /**
     * Upper bound for one slot's points; a plus tap that would pass it leaves the value unchanged
     * instead of clamping, e.g. 8.5 plus a step of 1 gives 9.5, so nothing is stored.
     */
    private var pointMax = 9.0f

    // タプルメニューどの時間帯かの判断
    private var timeZone: String? = null

    // ユーティリティクラスのインスタンス
    private val curveUtil = CurvesUtil()

    /**
     * Expected to be 朝, 昼 or 夜; any other value, null included, leaves each row's point text
     * visibility untouched and makes both buttons change nothing.
     */
    fun setTimeZone(timeZone: String?) {
        this.timeZone = timeZone
    }

    fun setZeroButtonStatusFlag(zeroButtonStatusFlag: MutableLiveData<Boolean>) {
        this.zeroButtonStatusFlag = zeroButtonStatusFlag
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // Reuses the binding of a recycled row; a convertView with no data binding makes
        // getBinding return null and the IllegalStateException is thrown.
        val binding: FragmentProteinScoreEditItemBinding = if (convertView == null) {
            FragmentProteinScoreEditItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            DataBindingUtil.getBinding(convertView) ?: throw IllegalStateException()
        }

        binding.proteinScoreData = listData[position]

        // Applies the new item at once so a recycled row does not keep the previous item's values
        // while the visibility below is set.
        binding.executePendingBindings()

        // 朝昼夜のタブの選択状態で表示するテキストボックスの変更
        when (timeZone) {
            "朝" -> {
                binding.textViewPointMorning.visibility = View.VISIBLE
                binding.textViewPointNoon.visibility = View.GONE
                binding.textViewPointNight.visibility = View.GONE
            }
            "昼" -> {
                binding.textViewPointMorning.visibility = View.GONE
                binding.textViewPointNoon.visibility = View.VISIBLE
                binding.textViewPointNight.visibility = View.GONE
            }
            "夜" -> {
                binding.textViewPointMorning.visibility = View.GONE
                binding.textViewPointNoon.visibility = View.GONE
                binding.textViewPointNight.visibility = View.VISIBLE
            }
        }

        // マイナスボタン
        binding.buttonMinus.setOnClickListener {

            // The step depends on the item's image (see getAdjustValue); position is captured from
            // this getView call.
            val adjustValue = getAdjustValue(position)

            zeroButtonStatusFlag.postValue(false)

            when (timeZone) {
                "朝" -> {
                    val beforePointMorning: Float = try {
                        getItem(position).pointMorning.toFloat()
                    } catch (e: Exception) {
                        Log.d(tagName, "たんぱく点数キャストエラー", e)
                        0f
                    }
                    // Float arithmetic on the parsed string, e.g. 2 minus a meat step of 1.5
                    // leaves 0.5, which is stored through removeDecimalPoint; a result of 0 or
                    // below, such as 1 minus 1.5, stores "0".
                    val pointMorning = beforePointMorning - adjustValue
                    if (pointMorning > 0) {
                        listData[position].pointMorning = curveUtil.removeDecimalPoint(pointMorning.toString())
                    } else {
                        listData[position].pointMorning = "0"
                    }
                    // Marks the item as edited for whoever reads the list back, then redraws all
                    // rows so the new value shows.
                    listData[position].isUpdate = true
                    notifyDataSetChanged()
                }
                "昼" -> {
                    // Same steps as the morning case, applied to pointNoon.
                    val beforePointMorning: Float = try {
                        getItem(position).pointNoon.toFloat()
                    } catch (e: Exception) {
                        Log.d(tagName, "たんぱく点数キャストエラー", e)
                        0f
                    }
                    val pointMorning = beforePointMorning - adjustValue
                    if (pointMorning > 0) {
                        listData[position].pointNoon = curveUtil.removeDecimalPoint(pointMorning.toString())
                    } else {
                        listData[position].pointNoon = "0"
                    }
                    listData[position].isUpdate = true
                    notifyDataSetChanged()
                }
                "夜" -> {
                    // Same steps as the morning case, applied to pointNight.
                    val beforePointMorning: Float = try {
                        getItem(position).pointNight.toFloat()
                    } catch (e: Exception) {
                        Log.d(tagName, "たんぱく点数キャストエラー", e)
                        0f
                    }
                    val pointMorning = beforePointMorning - adjustValue
                    if (pointMorning > 0) {
                        listData[position].pointNight = curveUtil.removeDecimalPoint(pointMorning.toString())
                    } else {
                        listData[position].pointNight = "0"
                    }
                    listData[position].isUpdate = true
                    notifyDataSetChanged()
                }
            }

        }
        // プラスボタン
        binding.buttonPlus.setOnClickListener {

            val adjustValue = getAdjustValue(position)

            zeroButtonStatusFlag.postValue(false)

            when (timeZone) {
                "朝" -> {
                    // An unparsable point is logged and treated as 0, so the tap stores just the
                    // step.
                    var beforePointMorning = 0f
                    try {
                        beforePointMorning = getItem(position).pointMorning.toFloat()
                    } catch (e: Exception) {
                        Log.d(tagName, "たんぱく点数キャストエラー", e)
                    }
                    val pointMorning = beforePointMorning + adjustValue
                    // Reaching pointMax exactly is allowed, e.g. 7.5 plus a step of 1.5 stores 9;
                    // isUpdate and the redraw happen only when the value is stored.
                    if (pointMorning <= pointMax) {
                        listData[position].pointMorning = curveUtil.removeDecimalPoint(pointMorning.toString())
                        listData[position].isUpdate = true
                        notifyDataSetChanged()
                    }
                }
                "昼" -> {
                    var beforePointMorning = 0f
                    try {
                        beforePointMorning = getItem(position).pointNoon.toFloat()
                    } catch (e: Exception) {
                        Log.d(tagName, "たんぱく点数キャストエラー", e)
                    }
                    val pointMorning = beforePointMorning + adjustValue
                    if (pointMorning <= pointMax) {
                        listData[position].pointNoon = curveUtil.removeDecimalPoint(pointMorning.toString())
                        listData[position].isUpdate = true
                        notifyDataSetChanged()
                    }
                }
                "夜" -> {
                    var beforePointMorning = 0f
                    try {
                        beforePointMorning = getItem(position).pointNight.toFloat()
                    } catch (e: Exception) {
                        Log.d(tagName, "たんぱく点数キャストエラー", e)
                    }
                    val pointMorning = beforePointMorning + adjustValue
                    if (pointMorning <= pointMax) {
                        listData[position].pointNight = curveUtil.removeDecimalPoint(pointMorning.toString())
                        listData[position].isUpdate = true
                        notifyDataSetChanged()
                    }
                }

            }
        }
        return binding.root
    }

    /**
     * Maps the item's image resource to its step per tap: fish 1, meat 1.5, protein 2.5 and any
     * other image 0.5.
     */
    private fun getAdjustValue(position: Int): Float {
        return when (getItem(position).imageResourceId) {
            R.drawable.fish_ldpi -> {
                1f
            }
            R.drawable.meat_ldpi -> {
                1.5f
            }
            R.drawable.protein_ldpi -> {
                2.5f
            }
            else -> {
                0.5f
            }
        }
    }

    // リストデータの受け渡し
    // getter
    fun getList() = listData
    // setter
    fun setList(list: ObservableArrayList<ProteinScoreData>) {
        // Keeps the passed reference rather than a copy and redraws with it.
        listData = list
        notifyDataSetChanged()
    }

    /**
     * Every row is reported as not enabled, so the list treats no row as selectable.
     */
    override fun isEnabled(position: Int): Boolean {
        // リストタップはさせない
        return false
    }

    override fun getItem(position: Int): ProteinScoreData {
        return listData[position]
    }

    /**
     * Ids are the positions themselves, so they do not follow an item when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return listData.size
    }
}
