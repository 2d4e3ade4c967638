/*
 * Fills the supplement contract list by binding each ProteinContractInfoData to an item view,
 * either newly inflated or recycled with the data binding it already holds. getView hands the data
 * to the layout, turns phone numbers in message4 into tel: links, and sets the visibility of each
 * table row from the four message strings. replaceData only swaps the list reference, so the list
 * redraws once the adapter is notified through BaseAdapter's usual data-changed call.
 */
package com.zalrevia.jp.memberapp.ui.proteincontractinfo

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.zalrevia.jp.memberapp.databinding.FragmentProteinContractInfoItemBinding

/**
 * サプリ契約情報で使用するアダプター
 */
class ProteinContractInfoAdapter(
    private var listDatas: List<ProteinContractInfoData>,
) :
    BaseAdapter() {

    override fun getCount(): Int = listDatas.size

    override fun getItem(position: Int): ProteinContractInfoData = listDatas[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is expected to carry this binding. A view without one throws
        // instead of being reinflated.
        val binding = if (convertView == null) {
            FragmentProteinContractInfoItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        } else {
            DataBindingUtil.getBinding<FragmentProteinContractInfoItemBinding>(convertView)
                ?: throw IllegalStateException()
        }

        // The layout's binding expressions read this object to fill the detail rows.
        binding.proteinContractInfoData = listDatas[position]

        /** message4 テキストに電話番号のリンクを埋め込む。 **/
        binding.textViewMessage4.text = getItem(position).message4
        // Without this movement method the link spans are drawn but taps on them do nothing.
        binding.textViewMessage4.movementMethod = LinkMovementMethod.getInstance()
        // Each Patterns.PHONE match becomes a link whose URL is "tel:" plus the transformed
        // number.
        Linkify.addLinks(
            binding.textViewMessage4,
            Patterns.PHONE,
            "tel:",
            Linkify.sPhoneNumberMatchFilter,
            Linkify.sPhoneNumberTransformFilter
        )

        // メッセージがすべて設定されている場合は契約情報の行を非表示にする
        if (getItem(position).message1 != "" &&
            getItem(position).message2 != "" &&
            getItem(position).message3 != "" &&
            getItem(position).message4 != ""
        ) {
            // The detail rows are hidden only when all four messages are non-empty. If even one
            // message is "", every detail row is shown.
            binding.TableRowItem.visibility = View.GONE
            binding.TableRowLatestDeliveryDate.visibility = View.GONE
            binding.TableRowNextDeliveryDate.visibility = View.GONE
            binding.TableRowDeliveryInterval.visibility = View.GONE
            binding.TableRowDesiredDeliveryTime.visibility = View.GONE
        } else {
            // Recycled views may still carry GONE from an earlier item, so both branches set
            // visibility explicitly.
            binding.TableRowItem.visibility = View.VISIBLE
            binding.TableRowLatestDeliveryDate.visibility = View.VISIBLE
            binding.TableRowNextDeliveryDate.visibility = View.VISIBLE
            binding.TableRowDeliveryInterval.visibility = View.VISIBLE
            binding.TableRowDesiredDeliveryTime.visibility = View.VISIBLE
        }

        /** 各メッセージ表示の設定 **/
        if(getItem(position).message1 == ""){
            // Only an exact "" hides a row, so a message of only spaces still shows.
            binding.TableRowMessage1.visibility = View.GONE
        } else {
            binding.TableRowMessage1.visibility = View.VISIBLE
        }

        if(getItem(position).message2 == ""){
            binding.TableRowMessage2.visibility = View.GONE
        } else {
            binding.TableRowMessage2.visibility = View.VISIBLE
        }

        if(getItem(position).message3 == ""){
            binding.TableRowMessage3.visibility = View.GONE
        } else {
            binding.TableRowMessage3.visibility = View.VISIBLE
        }

        if(getItem(position).message4 == ""){
            binding.TableRowMessage4.visibility = View.GONE
        } else {
            binding.TableRowMessage4.visibility = View.VISIBLE
        }

        // Applies the new data now, so a recycled row does not briefly show the previous item's
        // values.
        binding.executePendingBindings()

        return binding.root
    }

    /**
     * 一覧データを変更
     *
     */
    fun replaceData(list: List<ProteinContractInfoData>) {
        listDatas = list
    }
}
