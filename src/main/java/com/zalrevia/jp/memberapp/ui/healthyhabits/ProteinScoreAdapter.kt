/*
 * Adapts a list of ProteinScoreData for a ListView, binding each item to a data-bound row layout.
 * A row is inflated only when no recycled view is passed in; otherwise the binding already
 * attached to that view is reused. setList replaces the data and asks the list to redraw.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.zalrevia.jp.memberapp.databinding.FragmentProteinScoreItemBinding

class ProteinScoreAdapter(
    private var listData: List<ProteinScoreData>
): BaseAdapter() {

    override fun getCount(): Int = listData.size  // データクラスのリストのサイズ

    override fun getItem(position: Int): ProteinScoreData  = listData[position]  // リストのデータ１つ分

    override fun getItemId(position: Int): Long  = position.toLong()  // 行のＩＤ

    /**
     * Returning false makes every row unselectable and unclickable.
     */
    override fun isEnabled(position: Int): Boolean = false

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: FragmentProteinScoreItemBinding =
            if (convertView == null) {
                // 行レイアウトのインフレート
                FragmentProteinScoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            } else {
                // Recycled views always come from the inflate branch, so they carry a binding; a
                // view without one throws.
                DataBindingUtil.getBinding(convertView) ?: throw IllegalStateException()
            }

        // データバインディング
        binding.proteinScoreData = listData[position]
        // Applying the binding now keeps a recycled row from briefly showing the previous item's
        // values.
        binding.executePendingBindings()

        return binding.root
    }

    // リストを更新するメソッド
    fun setList(list: List<ProteinScoreData>) {
        listData = list
        // The notification makes the ListView call getCount and getView again against the new
        // list.
        notifyDataSetChanged()
    }
}
