/*
 * Shows a list of ProteinScoreTitleData rows in a list-style view, drawing each row through a
 * data-binding layout. setList replaces the whole list and asks the view to redraw, and getView
 * reuses a recycled row by taking the binding it already holds.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.zalrevia.jp.memberapp.databinding.FragmentProteinScoreTitleItemBinding

class ProteinScoreTitleAdapter(private var listData: List<ProteinScoreTitleData>) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            FragmentProteinScoreTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            // A recycled row is expected to be one inflated above; a view with no such binding
            // fails at once.
            DataBindingUtil.getBinding<FragmentProteinScoreTitleItemBinding>(convertView) ?: throw IllegalStateException()
        }
        binding.proteinScoreTitleData = listData[position]
        // Applies the new data now, so the returned row already shows it.
        binding.executePendingBindings()

        return binding.root
    }

    fun setList(list: List<ProteinScoreTitleData>) {
        listData = list
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): ProteinScoreTitleData = listData[position]
    override fun getCount(): Int = listData.size
    /**
     * Ids are plain positions, so they do not follow an item after setList.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
