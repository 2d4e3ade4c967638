/*
 * Shows a dialog for one day's record (protein, exercise at the store, exercise at home, memo) in
 * either a member or a staff layout, chosen from the "Role" argument. The values passed to create
 * are copied into an activity-scoped HistoryViewModel, and needsCallWebApi compares them against
 * viewModel.currentData so the close button only sends when something changed. Sending runs on an
 * IO coroutine: the member layout calls scheduleReport only, while the staff layout calls
 * scheduleReport and then historyReport. Each result goes through resultJudgment, which posts a
 * "history" fragment result on success or routes the error. The companion's alertDialog backs
 * isShow and is cleared in onDestroyView.
 */
package com.zalrevia.jp.memberapp.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.MessageConst
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentHistoryBinding
import com.zalrevia.jp.memberapp.databinding.FragmentHistoryStaffBinding
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.viewmodel.HistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 実績記録 会員／スタッフ
 */
class HistoryDialog : DialogFragment() {

    /**
     * Shared across all instances; holds the dialog most recently built by either create method,
     * so isShow reflects that dialog and no other.
     */
    companion object {
        /**
         * Assigned when either layout's dialog is built, and cleared in onDestroyView only while
         * it still points to that fragment's own dialog, so destroying an older instance does not
         * wipe a newer one's reference.
         */
        var alertDialog: AlertDialog? = null

        /**
         * 実績画面を表示しているか
         */
        val isShow: Boolean
            get() = if (alertDialog == null) {
                // No dialog has been built yet, or the last one was destroyed.
                false
            } else {
                alertDialog!!.isShowing
            }

        /**
         * 実績ダイアログのインスタンスを生成する
         *
         * @param role "01":会員、それ以外:スタッフ
         */
        fun create(
            targetDate: String,
            targetYMD: String,
            drankProteinFlag: Boolean,
            exerciseStoreFlag: Boolean,
            exerciseHomeFlag: Boolean,
            memo: String,
            role: String
        ): HistoryDialog =
            HistoryDialog().apply {
                // The values travel in the arguments bundle so they survive fragment recreation;
                // onCreateDialog reads them back with exactly these keys, so a renamed key
                // silently falls back to that method's defaults.
                arguments = Bundle().apply {
                    putString("TargetDate", targetDate)
                    putString("TargetYMD", targetYMD)
                    putBoolean("DrankProteinFlag", drankProteinFlag)
                    putBoolean("ExerciseStoreFlag", exerciseStoreFlag)
                    putBoolean("ExerciseHomeFlag", exerciseHomeFlag)
                    putString("Memo", memo)
                    putString("Role", role)
                }
            }
    }

    /**
     * Log tag for the catch blocks and the error-dialog OK callback.
     */
    private val tagName = this.javaClass.simpleName
    private var isMemberUser = false
    /**
     * Holds a FragmentHistoryBinding or a FragmentHistoryStaffBinding depending on the role, so it
     * is typed Any and cast right after inflation.
     */
    private var _binding: Any? = null
    private var progressBar: ProgressBar? = null
    private var onDismissedListener: (() -> Unit)? = null
    /**
     * The ViewModel is owned by the activity, not this dialog, so the flags and memo written here
     * outlive the dialog and are visible to other fragments of the same activity.
     */
    private val viewModel: HistoryViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * One scope per fragment, cancelled in onDestroy; every send and its Main-thread follow-ups
     * are launched in it.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Set by resultJudgment only for UPDATE_REQUIRED; the member close path keeps the dialog open
     * while it is true.
     */
    internal var isUpdate = false
    /**
     * Date string sent with every report and history call.
     */
    private var targetYMD = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 渡されたパラメータで内部データをセットする
        val role = arguments?.let {
            viewModel.targetDate = it.getString("TargetDate", "")
            targetYMD = it.getString("TargetYMD", "")
            viewModel.isDrankProtein.value = it.getBoolean("DrankProteinFlag", false)
            viewModel.isExerciseStore.value = it.getBoolean("ExerciseStoreFlag", false)
            viewModel.isExerciseHome.value = it.getBoolean("ExerciseHomeFlag", false)
            viewModel.memo = it.getString("Memo", "")
            // Runs after every flag and the memo are set, so whatever it records as currentData
            // reflects the passed-in values that needsCallWebApi later compares against.
            viewModel.currentDataUpdate()
            it.getString("Role", "")
        }
        // Only the exact string "01" selects the member layout; an empty, missing or any other
        // value selects staff.
        isMemberUser = role == "01"

        if (isMemberUser) {// 会員
            _binding = FragmentHistoryBinding.inflate(requireActivity().layoutInflater)
            // The cast matches the binding inflated on the line above.
            return createHistoryDialog(_binding as FragmentHistoryBinding)
        }
        // 一般スタッフ
        _binding = FragmentHistoryStaffBinding.inflate(requireActivity().layoutInflater)
        return createHistoryStaffDialog(_binding as FragmentHistoryStaffBinding)
    }

    /**
     * 会員用実績画面の生成
     *
     * @param binding 会員用バインディング
     */
    private fun createHistoryDialog(binding: FragmentHistoryBinding): Dialog {
        binding.viewModel = viewModel
        // Kept in a field so onStart and updateProgressBar can reach the bar whichever layout was
        // inflated.
        progressBar = binding.progressBar

        // プロテンを飲んだ場合の実績データ表示の監視と表示状態の更新
        binding.let {
            val tableRowdrankProtein = it.tableRowDrankProtein
            val imageViewDrankProtein = it.imageViewDrankProtein
            val textViewDrankProtein = it.textViewDrankProtein
            // Observed with the fragment as lifecycle owner; the observer receives the current
            // value once started, so the row's initial style comes from the argument.
            viewModel.isDrankProtein.observe(this) { isChecked ->
                setDrankProtein(
                    isChecked,
                    tableRowdrankProtein,
                    imageViewDrankProtein,
                    textViewDrankProtein
                )
            }
            tableRowdrankProtein.setOnClickListener {
                // Toggles the flag; the observer above restyles the row, and the checkbox is set
                // by hand so it matches.
                val newValue = !(viewModel.isDrankProtein.value!!)
                viewModel.isDrankProtein.value = newValue
                binding.checkBoxDrankProtein.isChecked = newValue
            }
        }

        // 店舗での運動実績データの表示状態の設定
        binding.let {
            val tableRowExerciseStore = it.tableRowExerciseStore
            val imageViewExerciseStore = it.imageViewExerciseStore
            val textViewExerciseStore = it.textViewExerciseStore
            // 実績データの真偽値に応じて表示状態を切り替える
            if (viewModel.isExerciseStore.value!!) {
                tableRowExerciseStore.setBackgroundResource(R.drawable.textview_on)
                imageViewExerciseStore.setImageResource(R.drawable.day_circle)
                textViewExerciseStore.setTextColor(Color.WHITE)
            } else {
                tableRowExerciseStore.setBackgroundResource(R.drawable.textview_off)
                imageViewExerciseStore.setImageResource(
                    if (isMemberUser) R.drawable.day_circle_white
                    else R.drawable.day_circle_gray
                )
                textViewExerciseStore.setTextColor(Color.WHITE)
            }
        }

        // 自宅での運動実績データの表示状態の設定
        binding.let {
            val tableRowExerciseHome = it.tableRowExerciseHome
            val imageViewExerciseHome = it.imageViewExerciseHome
            val textViewExerciseHome = it.textViewExerciseHome
            if (viewModel.isExerciseHome.value!!) {
                tableRowExerciseHome.setBackgroundResource(R.drawable.textview_on)
                imageViewExerciseHome.setImageResource(R.drawable.calendar_ouchi_3x_on)
                textViewExerciseHome.setTextColor(Color.WHITE)
            } else {
                tableRowExerciseHome.setBackgroundResource(R.drawable.textview_off)
                imageViewExerciseHome.setImageResource(R.drawable.calendar_ouchi_3x_off)
                textViewExerciseHome.setTextColor(Color.WHITE)
            }
        }

        // 閉じるボタンが押下された時の処理
        binding.let {
            // Close is the only way out, since cancelling by back key or outside tap is disabled
            // below.
            it.buttonClose.setOnClickListener {
                // 画面のデータに変更があるかチェック
                // 変更がない場合は実績データ送信を行わずにダイアログを閉じる
                if (!needsCallWebApi()) {
                    // Nothing differs from the baseline, so the dialog closes without any API
                    // call.
                    dismiss()
                    return@setOnClickListener
                }
                // 以降実績データ送信処理
                coroutineScope.launch(Dispatchers.IO) {
                    // バックグラウンド処理前に画面の使用不可にして、プログレスバーを表示する
                    coroutineScope.launch(Dispatchers.Main) {
                        // Disables the inputs and shows the progress bar while the send is in
                        // progress.
                        viewState(binding, false)
                    }
                    // ここで実績データ送信処理
                    val errResult = scheduleReport()
                    // エラーの場合とOKで成功した時の両方の処理を行う共通処理
                    coroutineScope.launch(Dispatchers.Main) {
                        // 成功とエラーでの処理振り分け
                        resultJudgment(errResult, this@HistoryDialog)
                        // バックグラウンド処理後に画面の使用可、プログレスバー非表示にする
                        viewState(binding, true)
                        // アプリ更新が必要な場合以外は画面クローズ
                        if (!isUpdate) {
                            // When resultJudgment saw UPDATE_REQUIRED the dialog stays open behind
                            // the update dialog; every other outcome, success or error, closes it.
                            dismiss()
                        }
                    }

                }
            }
        }

        // Together with setCanceledOnTouchOutside(false), back presses and outside taps do not
        // close the dialog; only the dismiss calls in the close handlers do.
        this.isCancelable = false
        // Stored in the companion so isShow can report on it.
        alertDialog = AlertDialog.Builder(requireContext()).setView(binding.root).create()
        alertDialog?.setCanceledOnTouchOutside(false)
        // The dialog was assigned on the line above.
        return alertDialog!!
    }

    /**
     * 一般スタッフ用の実績登録画面の生成
     *
     * @param binding 一般スタッフ用バインディング
     */
    private fun createHistoryStaffDialog(binding: FragmentHistoryStaffBinding): Dialog {
        binding.viewModel = viewModel
        // Same progress bar field as the member layout, so updateProgressBar works for both.
        progressBar = binding.progressBar

        // プロテンを飲んだ場合の実績データ表示の監視
        binding.let {
            val tableRow = it.tableRowDrankProtein
            val imageViewDrank = it.imageViewDrankProtein
            val textViewDrank = it.textViewDrankProtein
            // Same protein handling as the member layout: an observer restyles the row and a click
            // toggles the flag.
            viewModel.isDrankProtein.observe(this) { isChecked ->
                setDrankProtein(isChecked, tableRow, imageViewDrank, textViewDrank)
            }
            tableRow.setOnClickListener {
                val newValue = !(viewModel.isDrankProtein.value!!)
                viewModel.isDrankProtein.value = newValue
                binding.checkBoxDrankProtein.isChecked = newValue
            }
        }

        // 店舗での運動実績データ表示の監視
        binding.let {
            val tableRowExerciseStore = it.tableRowExerciseStore
            val imageViewExerciseStore = it.imageViewExerciseStore
            val textViewExerciseStore = it.textViewExerciseStore
            // Unlike the member layout, the staff store row is live: every change of the flag
            // restyles it through setExerciseStore.
            viewModel.isExerciseStore.observe(this) { isChecked ->
                setExerciseStore(
                    isChecked,
                    tableRowExerciseStore,
                    imageViewExerciseStore,
                    textViewExerciseStore
                )
            }
            tableRowExerciseStore.setOnClickListener {
                // Toggling writes the ViewModel; the observer above does the restyling and the
                // checkbox is synced by hand.
                val newValue = !(viewModel.isExerciseStore.value!!)
                viewModel.isExerciseStore.value = newValue
                binding.checkBoxExerciseStore.isChecked = newValue
            }
        }

        // 自宅での運動実績データ表示の監視
        binding.let {
            val tableRowExerciseHome = it.tableRowExerciseHome
            val imageViewExerciseHome = it.imageViewExerciseHome
            val textViewExerciseHome = it.textViewExerciseHome
            // The home row is live in the same way, restyled through setExcerciseHome.
            viewModel.isExerciseHome.observe(this) { isChecked ->
                setExcerciseHome(
                    isChecked,
                    tableRowExerciseHome,
                    imageViewExerciseHome,
                    textViewExerciseHome
                )
            }
            tableRowExerciseHome.setOnClickListener {
                val newValue = !(viewModel.isExerciseHome.value!!)
                viewModel.isExerciseHome.value = newValue
                binding.checkBoxExerciseHome.isChecked = newValue
            }
        }

        binding.let {
            // Staff close sends two things in order: scheduleReport for protein and memo, then
            // historyReport for the exercise flags.
            it.buttonClose.setOnClickListener {
                // 画面のデータに変更があるかチェック
                // 変更がない場合は実績データ送信を行わずにダイアログを閉じる
                if (!needsCallWebApi()) {
                    // No change from the baseline, so neither API is called.
                    dismiss()
                    return@setOnClickListener
                }

                // 以降実績データ送信処理
                coroutineScope.launch(Dispatchers.IO) {
                    // バックグラウンド処理前に画面の使用不可にして、プログレスバーを表示する
                    coroutineScope.launch(Dispatchers.Main) {
                        // Inputs for all three flags, the memo and the close button are disabled
                        // while sending.
                        viewState(binding, false)
                    }

                    // 実績データを送信する
                    var errResult = scheduleReport()

                    // エラーの場合とOKで成功した時の両方の処理を行う共通処理
                    coroutineScope.launch(Dispatchers.Main) {
                        // 成功とエラーでの処理振り分け
                        resultJudgment(errResult, this@HistoryDialog)
                        // If the first send failed, the error has already been handled above, and
                        // the dialog closes without calling historyReport; otherwise historyReport
                        // runs inside this Main coroutine and its result goes through
                        // resultJudgment a second time.
                        if (errResult != null) {
                            viewState(binding, true)
                            dismiss()
                            return@launch
                        }

                        // 実績登録/更新APIを呼ぶ
                        errResult = historyReport()

                        // エラーの場合とOKで成功した時の両方の処理を行う共通処理
                        coroutineScope.launch(Dispatchers.Main) {
                            // 成功とエラーでの処理振り分け
                            resultJudgment(errResult, this@HistoryDialog)
                            // バックグラウンド処理後に画面の使用可、プログレスバー非表示にする
                            viewState(binding, true)
                            // The staff path closes whatever the outcome, including
                            // UPDATE_REQUIRED.
                            dismiss()
                        }
                    }
                }

            }
        }

        // Same non-cancelable setup as the member dialog.
        this.isCancelable = false
        alertDialog = AlertDialog.Builder(requireContext()).setView(binding.root).create()
        alertDialog?.setCanceledOnTouchOutside(false)
        return alertDialog!!
    }

    /**
     * WebAPIを呼び出した時の結果ハンドリング
     * - 成功時は親画面に結果を通知し、現在データを更新する
     * - 会員解約済：解約エラーの画面遷移を行う
     * - アクセストークン切れ：アクセストークンエラーの画面遷移を行う
     * - アプリ更新必須：更新ダイアログを表示する
     * - その他エラー：共通エラーダイアログを表示する
     *
     * @param errResult CurvesErrorのWebApi呼び出し結果
     * @param fragment エラーダイアログを表示する画面
     */
    internal fun resultJudgment(errResult: CurvesError?, fragment: HistoryDialog) {
        // アップデート画面が必要な場合に更新要求ダイアログ用のフラグ
        isUpdate = false
        // Success posts {"result": "ok"} under the key "history" to the parent fragment manager
        // and refreshes the baseline; in the staff flow this can happen twice, once per successful
        // call.
        if (errResult == null) {
            // WebAPI成功時に親画面へ更新指示を返す
            val bundle = Bundle().apply {
                putString("result", "ok")
            }
            parentFragmentManager.setFragmentResult("history", bundle)
            viewModel.currentDataUpdate()
            return
        }

        // エラーダイアログに表示するメッセージ
        val messageConst = errResult.messageConst

        // Each CurvesError value picks one handling route; any value not listed falls to the
        // common error dialog.
        when (errResult) {
            CurvesError.MEMBERSHIP_CANCEL -> {// 解約済み
                (activity as? MainActivity)?.transitionMembershipCancelError()
            }

            CurvesError.INVALID_ACCESS_TOKEN -> {// アクセストークン切れ
                // The access-token transition is posted as a new Main coroutine rather than run
                // directly.
                coroutineScope.launch(Dispatchers.Main) {
                    (activity as? MainActivity)?.transitionInvalidAccessTokenError()
                }
            }

            CurvesError.UPDATE_REQUIRED -> {// アプリ更新
                // isUpdate is reset at the top of every call, so it reflects only the latest
                // result.
                isUpdate = true
                showUpdateDialog()
            }

            else -> {// その他共通エラーダイアログ表示 (OKを押すだけなので、共通で)
                // The message shown comes from errResult.messageConst.
                showErrorDialog(fragment, messageConst, errResult)
            }
        }
    }

    /**
     * 更新通知ダイアログ
     */
    private fun showUpdateDialog() {
        try {
            // Any exception from showing, such as show being refused after the fragment manager's
            // state is saved, is logged instead of thrown.
            MemberIdDialog.create("", true).show(
                parentFragmentManager,
                MemberIdDialog::class.simpleName
            )
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    /**
     * 共通エラーダイアログ
     */
    private fun showErrorDialog(fragment: Fragment, messageConst: MessageConst, result: CurvesError) {
        try {
            // Shows the message together with the HTTP status and error code; pressing OK only
            // writes a log line.
            CustomDialog.show(
                fragment,                              // どの画面で表示するか
                messageConst,                          // 表示するメッセージ
                httpCode = result.httpStatusCode,  // HTTPステータスコード
                errorCode = result.errorCode,        // カーブス独自エラーコード
                onOkOnly = {
                    Log.i(tagName, "実績更新 エラー")
                }
            )
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    /**
     * プロテインの飲んだフラグのイベント
     */
    private fun setDrankProtein(
        isChecked: Boolean,
        tableRow: TableRow,
        iv: ImageView,
        tv: TextView
    ) {
        // Checked uses the "on" drawables with white text; unchecked uses the "off" drawables with
        // light gray text.
        if (isChecked) {
            tableRow.setBackgroundResource(R.drawable.checkbox_on)
            iv.setImageResource(R.drawable.protein_p_on)
            tv.setTextColor(Color.WHITE)
        } else {
            tableRow.setBackgroundResource(R.drawable.checkbox_off)
            iv.setImageResource(R.drawable.protein_p_off)
            tv.setTextColor(Color.LTGRAY)
        }
    }

    /**
     * 店舗での運動のフラグのイベント
     */
    private fun setExerciseStore(
        isChecked: Boolean,
        tableRow: TableRow,
        iv: ImageView,
        tv: TextView
    ) {
        // Same on/off pattern as the protein row, using the day circle icons.
        if (isChecked) {
            tableRow.setBackgroundResource(R.drawable.checkbox_on)
            iv.setImageResource(R.drawable.day_circle)
            tv.setTextColor(Color.WHITE)
        } else {
            tableRow.setBackgroundResource(R.drawable.checkbox_off)
            // Unchecked icon: white circle for members, gray for staff.
            iv.setImageResource(
                if (isMemberUser) R.drawable.day_circle_white
                else R.drawable.day_circle_gray
            )
            tv.setTextColor(Color.LTGRAY)
        }
    }

    /**
     * 自宅での運動のフラグのイベント
     */
    private fun setExcerciseHome(
        isChecked: Boolean,
        tableRow: TableRow,
        iv: ImageView,
        tv: TextView
    ) {
        // Same on/off pattern for the home row.
        if (isChecked) {
            tableRow.setBackgroundResource(R.drawable.checkbox_on)
            iv.setImageResource(R.drawable.calendar_ouchi_3x_on)
            tv.setTextColor(Color.WHITE)
        } else {
            tableRow.setBackgroundResource(R.drawable.checkbox_off)
            // The unchecked home icon here is ouchi_gray_3x, not the calendar_ouchi_3x_off used in
            // the member layout's one-time styling.
            iv.setImageResource(R.drawable.ouchi_gray_3x)
            tv.setTextColor(Color.LTGRAY)
        }
    }

    override fun onStart() {
        super.onStart()

        // Hidden at first and raised so that, once shown, it draws above the rows.
        progressBar?.visibility = View.INVISIBLE
        progressBar?.bringToFront()
    }

    override fun onDestroyView() {
        // Compared by identity so the shared reference is cleared only when it belongs to this
        // fragment.
        if (alertDialog === dialog) alertDialog = null
        super.onDestroyView()
        // The binding is dropped after the view is torn down so the views are not held.
        _binding = null
    }

    override fun onDestroy() {
        // Cancelling stops in-flight sends, and the Main-thread follow-ups they would post never
        // run.
        coroutineScope.cancel()
        super.onDestroy()
    }

    /**
     * プログレスバーの表示・非表示を切り替える
     *
     * @param flag true:非表示,false:表示
     */
    private fun updateProgressBar(flag: Boolean) {
        // flag true means the screen is usable, so the bar is hidden; false shows it.
        if (flag) {
            progressBar?.visibility = View.INVISIBLE
        } else {
            progressBar?.visibility = View.VISIBLE
        }
    }

    /**
     * 画面状態を更新する
     *
     * @param flag true:画面の使用可,false:使用不可
     */
    private fun viewState(binding: FragmentHistoryBinding, flag: Boolean) {
        // Member layout: only the protein checkbox, memo and close button are toggled, since the
        // store and home rows there accept no input.
        binding.checkBoxDrankProtein.isEnabled = flag
        binding.editTextMemo.isEnabled = flag
        binding.buttonClose.isEnabled = flag
        updateProgressBar(flag)
    }

    /**
     * 画面状態を更新する
     *
     * @param flag true:画面の使用可,false:使用不可
     */
    private fun viewState(binding: FragmentHistoryStaffBinding, flag: Boolean) {
        // Staff layout also toggles the store and home checkboxes.
        binding.checkBoxDrankProtein.isEnabled = flag
        binding.checkBoxExerciseHome.isEnabled = flag
        binding.checkBoxExerciseStore.isEnabled = flag
        binding.editTextMemo.isEnabled = flag
        binding.buttonClose.isEnabled = flag
        updateProgressBar(flag)
    }

    /**
     * プロテインとメモの実績データを送信する
     *
     * @return エラー時はCurvesError、成功時または画面が破棄済みの場合はnull
     */
    internal suspend fun scheduleReport(): CurvesError? {
        // If the fragment is no longer attached to an activity, the method returns null without
        // sending, which callers handle the same as success.
        val memo = viewModel.memo
        // Activityがない場合は何もしない
        val ctx = activity ?: return null

        val applicationContext = ctx.applicationContext
        val token =
            SharedPreferenceManager.loadAccessToken(applicationContext)
        // The flag sent is the inverse of the protein checkbox: checked sends false, unchecked
        // sends true.
        val flagHistory = !(viewModel.isDrankProtein.value!!)
        val curvesManager = CurvesManager(ctx.applicationContext)

        var errResult: CurvesError? = null
        // Errors arrive through the trailing lambda, while the return value signals whether a
        // response came back.
        val result = curvesManager.report(
            token,
            targetYMD,
            memo,
            flagHistory
        ) {
            errResult = it
        }

        // A null result without a reported error is turned into OTHER_SERVER_ERROR, so a silent
        // failure is never taken as success.
        if (result == null && errResult == null) {
            errResult = CurvesError.OTHER_SERVER_ERROR
        }

        return errResult
    }

    /**
     * スタッフ登録の場合に店舗・自宅での運動実績の登録処理を行う
     * 店舗・自宅のどちらか一方のみの場合は、種別2での送信後に該当する種別で追加送信する
     *
     * @return エラー時はCurvesError、成功時または画面が破棄済みの場合はnull
     */
    internal suspend fun historyReport(): CurvesError? {
        val memo = viewModel.memo
        // Activityがない場合は何もしない
        val ctx = this.activity ?: return null

        val applicationContext = ctx.applicationContext
        val token =
            SharedPreferenceManager.loadAccessToken(applicationContext)
        // Store flag and home flag from the ViewModel; both decide the calls made below.
        val iFlagHistory = (viewModel.isExerciseStore.value!!)
        val kFlagHistory = (viewModel.isExerciseHome.value!!)

        var flagHistory: Boolean
        val needsSecondReport: Boolean
        // Neither flag: one type-2 call with flag true. Both: one type-2 call with flag false.
        // Exactly one: a type-2 call with flag true, then a second call for the set one.
        when {
            // 両方なし
            !iFlagHistory && !kFlagHistory -> {
                needsSecondReport = false
                flagHistory = true
            }
            // 両方
            iFlagHistory && kFlagHistory -> {
                needsSecondReport = false
                flagHistory = false
            }
            // どちらか一方のみ
            else -> {
                needsSecondReport = true
                flagHistory = true
            }
        }

        val curvesManager = CurvesManager(ctx.applicationContext)
        var errResult: CurvesError? = null
        // The first call always uses history type 2.
        var historyType = 2
        val result = curvesManager.history(
            token,
            targetYMD,
            historyType,
            memo,
            flagHistory
        ) {
            errResult = it
        }

        if (result == null && errResult == null) {
            errResult = CurvesError.OTHER_SERVER_ERROR
        }

        // The second call is made only when the first succeeded and exactly one flag is set.
        if (errResult == null && needsSecondReport) {
            // Store only: the flag becomes !true, so false, with type 0; home only sends false
            // with type 1. Example: store checked, home unchecked gives history(type 2, true) then
            // history(type 0, false).
            if (iFlagHistory) {
                // 店舗のみ
                flagHistory = !iFlagHistory
                historyType = 0
            } else if (kFlagHistory) {
                // 自宅のみ
                flagHistory = !kFlagHistory
                historyType = 1
            }
            // Its error, if any, replaces the still-null errResult through the lambda.
            val secondResult = curvesManager.history(
                token,
                targetYMD,
                historyType,
                memo,
                flagHistory
            ) {
                errResult = it
            }
            // Same rule as the first call: no result and no reported error counts as a server
            // error.
            if (secondResult == null && errResult == null) {
                errResult = CurvesError.OTHER_SERVER_ERROR
            }
        }

        return errResult
    }

    /**
     * 画面のデータが初期データから変更されているか判定する
     */
    private fun needsCallWebApi(): Boolean {
        // Any one of the three flags or the memo differing from the baseline is enough to send;
        // the memo is compared as a string.
        val data = viewModel.currentData
        return if (viewModel.isDrankProtein.value != data.isDrankProtein) {
            true
        } else if (viewModel.isExerciseStore.value != data.isExerciseStore) {
            true
        } else if (viewModel.isExerciseHome.value != data.isExerciseHome) {
            true
        } else {
            viewModel.memo != data.memo
        }
    }

    /**
     * The listener runs after every dismissal, including each dismiss in the close handlers.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // リスナーが設定されていれば「閉じた」イベントを通知
        onDismissedListener?.let { it() }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier handler.
     */
    fun setOnDismissedListener(handler: () -> Unit) {
      this.onDismissedListener = handler
    }

}
