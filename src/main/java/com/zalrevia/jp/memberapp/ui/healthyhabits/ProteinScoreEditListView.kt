package com.zalrevia.jp.memberapp.ui.healthyhabits

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

/**
 * The fully expanded list of the edit dialog. It owns a ProteinScoreEditAdapter and hands it what
 * the binding sets.
 */
class ProteinScoreEditListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProteinScoreListView(context, attrs) {

    private val editAdapter = ProteinScoreEditAdapter()

    init {
        adapter = editAdapter
    }

    fun setList(list: ObservableArrayList<ProteinScoreData>?) {
        editAdapter.setList(list ?: ObservableArrayList())
    }

    fun setTimeZone(timeZone: String?) {
        editAdapter.setTimeZone(timeZone)
        editAdapter.notifyDataSetChanged()
    }

    fun setZeroButtonStatusFlag(zeroButtonStatusFlag: MutableLiveData<Boolean>?) {
        zeroButtonStatusFlag?.let { editAdapter.setZeroButtonStatusFlag(it) }
    }
}
