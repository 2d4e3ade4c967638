/*
 * Shows a list of UserIconData as a RecyclerView of selectable icon images and reports taps.
 * onCreateViewHolder inflates one item binding per holder. onBindViewHolder first binds the item
 * with the lifecycle owner and shared view model, then gives the image a two-state drawable and a
 * click handler that passes the icon number to listener. getSelectedIconNo reads the current
 * selection back from the adapter's current list.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalrevia.jp.memberapp.databinding.FragmentUserIconItemBinding
import com.zalrevia.jp.memberapp.ui.postresults.model.UserIcon
import com.zalrevia.jp.memberapp.ui.postresults.model.UserIconData
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel
import com.zalrevia.jp.memberapp.util.setOnSingleClickListener

class UserIconAdapter (
    private val viewLifecycleOwner: LifecycleOwner,
    private val sharedViewModel: PostResultsSharedViewModel
) : ListAdapter<UserIconData, UserIconAdapter.ViewHolder>(UserIconDataDiffCallback) {

    var listener: ((Int) -> Unit)? = null // アイコン選択イベントを通知する為のリスナー

    /**
     * Returns the iconNo of the first item whose selected flag is true, or null if the list is
     * empty or nothing is selected.
     */
    fun getSelectedIconNo(): Int? = currentList.firstOrNull { it.selected }?.userIcon?.iconNo

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = FragmentUserIconItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // bind must run first because it assigns the lateinit imageView that the lines below read;
        // reading it earlier would throw.
        holder.bind(item, this.viewLifecycleOwner, this.sharedViewModel)
        // アイコンNoは1から
        val iconNo = position + 1

        // リスト上の各アイコンを選択状態に基づいて設定する(selector設定)
        holder.imageView.let {
            // ImageViewにアイコンのdrawableを設定する
            it.setImageDrawable(createStateListDrawable(it.context, UserIcon.findByIconNo(iconNo)))
        }
        // listener is read when the tap happens, so it may be set after binding; while it is null
        // a tap does nothing. For the holder at position 2 the listener receives 3.
        holder.imageView.setOnSingleClickListener {
            // リスナーにアイコン番号を通知する
            listener?.invoke(iconNo)
        }
    }

    /**
     * UserIconから設定済みのStateListDrawable取得
     *
     * @param context コンテキスト
     * @param userIcon ユーザアイコン列挙型
     * @return 設定済みStateListDrawable
     */
    private fun createStateListDrawable(
        context: Context,
        userIcon: UserIcon
    ): StateListDrawable {
        // StateListDrawable uses the first entry that matches the view's state, and the empty
        // state array matches every state. The selected entry must therefore come first, or the
        // off image would always win.
        return StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_selected),
                ResourcesCompat.getDrawable(context.resources, userIcon.onIntRes, null)
            )
            addState(
                intArrayOf(),
                ResourcesCompat.getDrawable(context.resources, userIcon.offIntRes, null)
            )
        }
    }

    class ViewHolder(
        private val binding: FragmentUserIconItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigned in bind from the item binding's image view, so it is only valid after bind has
         * run.
         */
        internal lateinit var imageView: ImageView

        fun bind(
            item: UserIconData,
            viewLifecycleOwner: LifecycleOwner,
            viewModel: PostResultsSharedViewModel
        ) {
            binding.apply {
                lifecycleOwner = viewLifecycleOwner
                userIconData = item
                this.viewModel = viewModel
            }
            imageView = binding.imageViewUserIcon
            // Applies the pending bindings now rather than on the next frame, so the view matches
            // this item before the adapter sets the drawable.
            binding.executePendingBindings()
        }
    }
}
