package com.zalrevia.jp.memberapp.ui.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.zalrevia.jp.memberapp.databinding.FragmentMessageItemBinding

/**
 * お知らせ一覧で使用するアダプター
 */
class MessageListAdapter(
    private val listDatas: List<MessageListData>,
) : BaseAdapter() {

    override fun getCount(): Int = listDatas.size

    override fun getItem(position: Int): MessageListData = listDatas[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            FragmentMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            // A recycled convertView always comes from an earlier inflate call here.
            DataBindingUtil.getBinding<FragmentMessageItemBinding>(convertView)
                ?: throw IllegalStateException()
        }
        binding.listData = listDatas[position]
        // Rows are measured right after this returns, so the values are bound now.
        binding.executePendingBindings()
        return binding.root
    }
}
