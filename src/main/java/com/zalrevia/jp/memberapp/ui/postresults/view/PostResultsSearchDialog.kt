/*
 * Shows a dialog that lists the choices for one SearchType as buttons and reports the picked key
 * to a callback. create stores the type name in the arguments and the callback in a field.
 * onCreateDialog reads the type back, adds one button per entry from getSearchCondition, and tints
 * the button that matches the current filter in the shared view model's filterState. A tap goes to
 * buttonAction, which turns the button's tag back into an Int, passes it with the type to the
 * callback, and closes the dialog.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels

import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentPostResultsSearchBinding
import com.zalrevia.jp.memberapp.ui.dialog.ExerciseGoalDialog
import com.zalrevia.jp.memberapp.ui.postresults.model.CurvesHistorySearchCondition
import com.zalrevia.jp.memberapp.ui.postresults.model.EraSearchCondition
import com.zalrevia.jp.memberapp.ui.postresults.model.SearchType
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel

/**
 * Post Results List : [SearchType]別の一覧ダイアログ
 */
class PostResultsSearchDialog: DialogFragment() {

    // Properties ==============================================================================
    private val tagName = this.javaClass.simpleName
    /**
     * Button height in dp; it is multiplied by the screen density, so with a density of 2.0 each
     * button is 140 px tall.
     */
    private val buttonHeight = 70
    private var searchTypeStr: String = ""
    /**
     * Set in onCreateDialog from the arguments; buttonAction reads it, so a tap only works after
     * the dialog has been built.
     */
    private lateinit var searchType: SearchType
    private var gOnSelected : ((SearchType, Int)->Unit)? = null
    /**
     * Scoped to the nested nav graph, so this dialog and the other fragments in that graph share
     * one view model instance.
     */
    private val sharedViewModel : PostResultsSharedViewModel by navGraphViewModels(R.id.post_results_nested_nav_graph)

    // Public Method ==============================================================================
    /**
     * [PostResultsSearchDialog]のコンストラクタ
     * @param searchType 検索区分
     * @param onSelected 選択時に呼ばれるコールバック
     */
    companion object {
        // Only the enum name goes into the Bundle; onCreateDialog turns it back into a SearchType
        // with valueOf.
        fun create(searchType: SearchType, onSelected:((SearchType, Int) -> Unit)? = null): PostResultsSearchDialog {
            return PostResultsSearchDialog().apply {
                arguments = Bundle().apply {
                    putString("SearchType", searchType.name)
                }
                // The callback is held only by this instance, not in the arguments Bundle, so a
                // dialog the system recreates has none and closes at once.
                gOnSelected = onSelected
            }
        }
    }

    // Override Method ==============================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without its callback, a choice would change nothing.
        if (savedInstanceState != null) {
            // Turning off showsDialog stops the fragment from showing a restored dialog. The
            // state-loss variant is used because the state may already be saved at this point.
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val binding = FragmentPostResultsSearchBinding.inflate(
            requireActivity().layoutInflater)
        binding.viewModel = sharedViewModel

        // 検索区分
        arguments?.apply {
            // Falls back to "ERA" when the key is absent. valueOf throws IllegalArgumentException
            // for a name that is not a SearchType.
            val type = this.getString("SearchType", "ERA")
            searchTypeStr = type
            searchType = SearchType.valueOf(type)
        }

        // タイトルの設定
        if (searchType == SearchType.ERA) binding.textViewSearchTitle.setText(R.string.era, TextView.BufferType.NORMAL)
        else binding.textViewSearchTitle.setText(R.string.curves_history, TextView.BufferType.NORMAL)


        // Button設定
        getSearchCondition(searchType).forEach { (tag, title) ->
            val btn = Button(context)
            // The clicked view is passed on so that buttonAction can read the choice key from its
            // tag.
            btn.setOnClickListener{ buttonAction(it) }
            btn.text = title
            // The tag holds the choice's Int key. It is compared with current below and parsed
            // back to an Int in buttonAction.
            btn.tag = tag
            btn.gravity = Gravity.CENTER_VERTICAL
            btn.setTextColor(Color.BLACK)
            btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F)
            btn.height = (buttonHeight * resources.displayMetrics.density).toInt()

            // 選択済の場合はテキストカラーを変更する
            var current = 0
            // Without an attached activity, current stays 0, so only a choice whose key is 0 is
            // highlighted.
            if (activity != null) {
                if (searchType == SearchType.ERA) {
                    val age = sharedViewModel.filterState.value?.age ?: EraSearchCondition.ERA_ALL
                    // A DEFAULT filter is treated as ALL, so the "all" button is highlighted. A
                    // null filterState takes the same path through ERA_ALL.
                    current = if (age == EraSearchCondition.ERA_DEFAULT) EraSearchCondition.ERA_ALL.key
                    else age.key
                } else {
                    val history = sharedViewModel.filterState.value?.history ?: CurvesHistorySearchCondition.CURVES_HISTORY_ALL
                    current = if (history == CurvesHistorySearchCondition.CURVES_HISTORY_DEFAULT) CurvesHistorySearchCondition.CURVES_HISTORY_ALL.key
                    else history.key
                }
            }

            // The tag holds a boxed Int, so == compares the values, and only the button whose key
            // matches the current filter gets the tint.
            if (current == tag) btn.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.post_results_search))

            // Button追加
            binding.linearLayoutSearch.addView(btn)
        }

        // Dialog作成
        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root).create()
        dialog.window?.apply {
            // Fragment size
            setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        // dialg以外の領域はタッチ不可にする
        dialog.setCanceledOnTouchOutside(false)
        // キー isCancelable = フラグをつけて、非キャンセルにする
        isCancelable = false
        return dialog
    }

    /**
     * 選択時の処理
     * @param it view
     */
    private fun buttonAction(it: View) {
        Log.d(tagName, "button tag:" + it.tag)
        val selected = it.tag.toString().toInt()
        // With no callback (the dialog was created without one), the tap changes nothing, but the
        // dialog still closes.
        gOnSelected?.invoke(searchType, selected)
        // Dialogを閉じる
        dismiss()
    }

    /**
     * 検索区分の取得
     * @param choiceType 検索区分
     * @return 選択肢[MutableMap]
     */
    private fun getSearchCondition(choiceType: SearchType) : MutableMap<Int, String> {
        // mutableMapOf keeps insertion order, so the buttons appear in the order of the choice
        // list. A repeated key keeps its first position but takes the later title.
        val map = mutableMapOf<Int, String>()
        when (choiceType) {
            SearchType.ERA -> {
                EraSearchCondition.getChoicesList().forEach { dict ->
                    map.put(dict.key, this.getString(dict.strId))
                }
                return map
            }
            SearchType.CURVES_HISTORY -> {
                CurvesHistorySearchCondition.getChoicesList().forEach { dict ->
                    map.put(dict.key, this.getString(dict.strId))
                }
                return map
            }
            else -> {}
        }
        // Any other SearchType reaches here with an empty map, which leaves the dialog with a
        // title and no buttons.
        return map
    }
}
