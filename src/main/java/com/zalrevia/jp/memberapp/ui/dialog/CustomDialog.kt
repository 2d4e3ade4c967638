/*
 * Shows a shared message dialog in two forms: a single OK button, or a yes/no confirm pair. The
 * companion's show and showConfirm put the message, its format parameters and the HTTP and error
 * codes into the arguments bundle, and set the dialog type, callbacks and button text straight on
 * the new instance before adding it to a fragment manager. onCreateDialog reads the bundle, binds
 * the layout's views, and createBuilder fills them and wires each button to run its callback and
 * then dismiss. The built AlertDialog is also kept in the companion so isShow can be asked from
 * anywhere, and onDestroyView clears it again.
 */
package com.zalrevia.jp.memberapp.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.zalrevia.jp.memberapp.MessageConst
import com.zalrevia.jp.memberapp.R

/**
 * カスタムダイアログフラグメント
 */
class CustomDialog : DialogFragment() {

    /**
     * ダイアログのタイプ
     * OK_ONLY：OK のみのダイアログ
     * OK_CANCEL：OK と キャンセルのダイアログ
     */
    enum class CustomDialogType {
        OK_ONLY,
        OK_CANCEL
    }

    /**
     * Replaced in onCreateDialog whenever an arguments bundle is present, and every companion
     * method sets one.
     */
    private var messageConst = MessageConst.MSG_015
    private var messageParams: ArrayList<String>? = null
    /**
     * -1 means no HTTP code; createBuilder also treats 0 as none.
     */
    private var httpCode: Int = -1
    private var errorCode: String? = null
    /**
     * Callbacks and the button text live only in fields, not in the bundle; gOnOkOnly serves
     * OK_ONLY, while gOnOk and gOnCancel serve OK_CANCEL.
     */
    private var gOnOkOnly: ((CustomDialog) -> Unit)? = null
    private var gOkButtonText: String? = null
    private var gOnOk: ((CustomDialog) -> Unit)? = null
    private var gOnCancel: ((CustomDialog) -> Unit)? = null
    /**
     * Set by the companion before show; createBuilder branches on it to choose the buttons and
     * whether the error-code line appears.
     */
    private var customDialogType = CustomDialogType.OK_ONLY

    /**
     * These stay null until onCreateDialog finds them, so createBuilder, which writes into them,
     * must run after that.
     */
    private var imageViewCurvesChan: ImageView? = null
    private var textViewTitle: TextView? = null
    private var textViewMessage: TextView? = null
    private var textViewErrorCode: TextView? = null
    private var buttonOk: Button? = null
    private var buttonCancel: Button? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks live only in this instance. One that the system recreates has lost them,
        // so it closes instead of showing buttons that would do nothing.
        if (savedInstanceState != null && arguments?.getBoolean("hasCallback") == true) {
            // Turning off showsDialog first stops the fragment from going on to build a dialog
            // that is about to be dropped.
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // 引数を取得
        arguments?.let {
            // The cast and !! throw if the bundle lacks this key or holds another type under it.
            messageConst = (it.getSerializable("messageConst")!!) as MessageConst
            messageParams = it.getStringArrayList("messageParams")
            // getInt gives 0 for a missing key; showConfirm puts no httpCode, but OK_CANCEL hides
            // the error-code line anyway.
            httpCode = it.getInt("httpCode")
            errorCode = it.getString("errorCode")
        }

        // ダイアログのビュー
        val inflater = requireActivity().layoutInflater

        // Inflated without a parent because the AlertDialog hosts it through setView.
        val dialogView = inflater.inflate(R.layout.fragment_custom_dialog, null)
        imageViewCurvesChan = dialogView.findViewById<ImageView>(R.id.imageViewCurvesChan)
        textViewTitle = dialogView.findViewById<TextView>(R.id.textViewTitle)
        textViewMessage = dialogView.findViewById<TextView>(R.id.textViewMessage)
        textViewErrorCode = dialogView.findViewById<TextView>(R.id.textViewErrorCode)
        buttonOk = dialogView.findViewById<Button>(R.id.buttonOk)
        buttonCancel = dialogView.findViewById<Button>(R.id.buttonCancel)


        // The views must be found before createBuilder is called, because it fills them; the
        // builder itself only carries the inflated view.
        thisDialog = createBuilder().setView(dialogView).create().apply {

            // A touch outside does nothing, and with isCancelable false below the back key cannot
            // close it either, so only the buttons dismiss it.
            setCanceledOnTouchOutside(false)

        }

        // 共通ダイアログではキャンセルを無効化
        this.isCancelable = false

        return thisDialog!!
    }

    /**
     * ダイアログの共通部分のビューを設定
     */
    private fun createBuilder(): AlertDialog.Builder {
        // Only setView is used on this builder, so the title and message go into the inflated
        // views rather than into the builder.
        val alertDialogBuilder = AlertDialog.Builder(requireActivity())

        // メッセージパラメータ設定
        var messageVal = ""
        // apply returns the list itself, so the elvis branch runs only when messageParams is null.
        // Size 1 fills one placeholder and size 2 fills two, for example ["A", "B"] gives
        // getString(message, "A", "B"); a list of any other size leaves messageVal at its initial
        // value.
        messageParams?.apply {
            if (this != null && this.size == 1) {
                messageVal = getString(messageConst.message, this.get(0))
            } else if (this != null && this.size == 2) {
                messageVal = getString(messageConst.message, this.get(0), this.get(1))
            }
        } ?: let {
            messageVal = getString(messageConst.message)
        }

        textViewTitle?.setText(messageConst.title)
        textViewMessage?.setText(messageVal)

        when (customDialogType) {
            CustomDialogType.OK_ONLY -> {
                imageViewCurvesChan?.setVisibility(View.GONE)

                // A null or blank text such as "  " fails takeIf and falls through to the default
                // label.
                gOkButtonText?.takeIf { it.isNotBlank() }?.let {
                    // okButtonText が指定されている場合
                    buttonOk?.setText(gOkButtonText)
                } ?: run {
                    // okButtonText が指定されていない場合はデフォルト値を設定
                    buttonOk?.setText(R.string.custom_dialog_confirmation)
                }
                textViewErrorCode?.setVisibility(View.VISIBLE)
                buttonCancel?.setVisibility(View.GONE)
                buttonOk?.setVisibility(View.VISIBLE)

                // The single button uses a different border drawable from the left and right pair
                // used by OK_CANCEL.
                buttonOk?.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.custom_dialog_button_border, null))

                // With a non-blank errorCode, httpCode 500 and errorCode "E01" show both codes,
                // while httpCode -1 or 0 shows the error code alone.
                errorCode?.takeIf { it.isNotBlank() }?.let {
                    if (httpCode != -1  &&  httpCode != 0) {
                        // エラーコード・HTTP コードを表示
                        textViewErrorCode?.setText(getString(R.string.custom_dialog_http_code_and_error_code,httpCode, errorCode))
                    } else {
                        // エラーコードのみを表示
                        textViewErrorCode?.setText(getString(R.string.custom_dialog_error_code, errorCode))
                    }
                } ?: run  {
                    // Reached when errorCode is null or blank: httpCode 404 shows the HTTP code
                    // alone, while the default -1, or 0, or 1000 leaves the line empty.
                    if (httpCode in 1 .. 999) {
                        // HTTP コードのみを表示
                        textViewErrorCode?.setText(getString(R.string.custom_dialog_http_code, httpCode))
                    } else {
                        // 何も表示しない
                        textViewErrorCode?.setText("")
                    }
                }
                // this is the CustomDialog, so the callback receives this fragment; dismiss
                // follows the callback and also runs when none was given.
                buttonOk?.setOnClickListener{
                    gOnOkOnly?.invoke(this)
                    this@CustomDialog.dismiss()
                }
            }

            // Confirm form: the error-code line is hidden and both callbacks are optional.
            CustomDialogType.OK_CANCEL -> {
                imageViewCurvesChan?.setVisibility(View.GONE)
                buttonCancel?.setVisibility(View.VISIBLE)
                buttonCancel?.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.custom_dialog_button_border_left, null))
                buttonOk?.setVisibility(View.VISIBLE)
                buttonOk?.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.custom_dialog_button_border_right, null))

                buttonCancel?.setText(R.string.custom_dialog_iie)
                buttonOk?.setText(R.string.custom_dialog_hai)
                textViewErrorCode?.setVisibility(View.GONE)

                // Each button runs its own callback first and then dismisses, so the callback runs
                // while the fragment is still attached.
                buttonCancel?.setOnClickListener {
                    gOnCancel?.invoke(this)
                    this@CustomDialog.dismiss()
                }

                buttonOk?.setOnClickListener {
                    gOnOk?.invoke(this)
                    this@CustomDialog.dismiss()
                }
            }
        }

        return alertDialogBuilder
    }

    override fun onDestroyView() {
        // Drop the shared reference so the destroyed activity is not kept alive.
        if (thisDialog === dialog) {
            thisDialog = null
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // ダイアログのウィンドウ背景を外す
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Removing the window background leaves only the inflated layout's own drawing
                // visible.
                window.setBackgroundDrawable(null)
            }
        }
    }


    companion object {

        /**
         * Holds the most recently created dialog of any instance; isShow reports on that one only.
         */
        var thisDialog: AlertDialog? = null

        /**
         * ダイアログ表示メソッド
         * @param fragment　ダイアログを表示させる親フラグメント
         * @param messageConst 表示するメッセージの情報
         * @param messageParams メッセージにパラメータが存在する場合
         * @param httpCode ダイアログを表示するきっかけとなった HTTP 通信時に取得した HTTP ステータスコード
         * @param errorCode ダイアログを表示するきっかけとなった HTTP 通信時に取得した errorCode
         * @param onOkOnly OK ボタン押下時に実施するブロック処理
         * @param okButtonText ボタンに表示するメッセージ（指定がなければ custom_dialog_confirmation を表示）
         * NOTE : ステータスコードやエラーコードがないものは指定しない。（デフォルト値を変更しない）
         *        また、利用用途によって、ブロック処理が不要な場合及び、OK ボタンのメッセージを変更する必要がない場合は指定しない。
         */
        fun show(
            fragment: Fragment,
            messageConst: MessageConst,
            messageParams: ArrayList<String>? = null,
            httpCode: Int = -1,
            errorCode: String? = null,
            onOkOnly: ((CustomDialog) -> Unit)? = null,
            okButtonText: String? = null
        ) {
            // The type, callback and button text are set on the instance. The arguments bundle
            // carries the message and code data, and whether a callback was given.
            val customDialog = CustomDialog.newInstance().apply {
                customDialogType = CustomDialogType.OK_ONLY // OK_ONLY を設定
                arguments = Bundle().apply {
                    putSerializable("messageConst", messageConst)
                    putStringArrayList("messageParams", messageParams)
                    putInt("httpCode", httpCode)
                    putString("errorCode", errorCode)
                    // Records only whether a callback exists, so onCreate can dismiss a recreated
                    // copy that has lost it.
                    putBoolean("hasCallback", onOkOnly != null)
                }
                gOnOkOnly = onOkOnly
                gOkButtonText = okButtonText
            }
            // parentFragmentManager is the manager that holds the given fragment, so the dialog is
            // added beside it rather than as its child; every show method uses the same tag.
            customDialog.show(fragment.parentFragmentManager, "customDialog")
        }


        /**
         * ダイアログ表示メソッド
         * NOTE : Activity からのダイアログ表示メソッド
         * @param activity　ダイアログを表示させる親アクティビティ
         * @param messageConst 表示するメッセージの情報
         * @param messageParams メッセージにパラメータが存在する場合
         * @param httpCode ダイアログを表示するきっかけとなった HTTP 通信時に取得した HTTP ステータスコード
         * @param errorCode ダイアログを表示するきっかけとなった HTTP 通信時に取得した errorCode
         * @param onOkOnly OK ボタン押下時に実施するブロック処理
         * @param okButtonText ボタンに表示するメッセージ（指定がなければ custom_dialog_confirmation を表示）
         * NOTE : ステータスコードやエラーコードがないものは指定しない。（デフォルト値を変更しない）
         *        また、利用用途によって、ブロック処理が不要な場合及び、OK ボタンのメッセージを変更する必要がない場合は指定しない。
         */
        fun show(
            activity: AppCompatActivity,
            messageConst: MessageConst,
            messageParams: ArrayList<String>? = null,
            httpCode: Int = -1,
            errorCode: String? = null,
            onOkOnly: ((CustomDialog) -> Unit)? = null,
            okButtonText: String? = null
        ) {
            val customDialog = CustomDialog.newInstance().apply {
                customDialogType = CustomDialogType.OK_ONLY // OK_ONLY を設定
                arguments = Bundle().apply {
                    // messageConst は Serializable で継承済みなので直接設定
                    putSerializable("messageConst", messageConst)
                    putStringArrayList("messageParams", messageParams)
                    putInt("httpCode", httpCode)
                    putString("errorCode", errorCode)
                    putBoolean("hasCallback", onOkOnly != null)
                }
                gOnOkOnly = onOkOnly
                gOkButtonText = okButtonText
            }
            // Uses the activity's support fragment manager; otherwise the same as the fragment
            // variant.
            customDialog.show(activity.supportFragmentManager, "customDialog")
        }


        /**
         * 確認ダイアログ表示メソッド
         * @param fragment　ダイアログを表示させる親フラグメント
         * @param messageConst 表示するメッセージの情報
         * @param messageParams メッセージにパラメータが存在する場合
         * @param onOk OK ボタン押下時に実施するブロック処理
         * @param onCancel キャンセルボタン押下時に実施するブロック処理
         */
        fun showConfirm(
            fragment: Fragment,
            messageConst: MessageConst,
            messageParams: ArrayList<String>? = null,
            onOk: ((CustomDialog) -> Unit)? = null,
            onCancel: ((CustomDialog) -> Unit)? = null
        ) {
            val customDialog = CustomDialog.newInstance().apply {
                customDialogType = CustomDialogType.OK_CANCEL // OK_CANCEL を設定
                arguments = Bundle().apply {
                    putSerializable("messageConst", messageConst)
                    // messageConst は Serializable で継承済みなので直接設定
                    putStringArrayList("messageParams", messageParams)
                    // True if either callback is set; no httpCode or errorCode is stored for the
                    // confirm form.
                    putBoolean("hasCallback", onOk != null || onCancel != null)
                }
                gOnOk = onOk
                gOnCancel = onCancel
            }
            customDialog.show(fragment.parentFragmentManager, "customDialog")
        }

        /**
         * ダイアログが表示状態かを返却します。
         */
        fun isShow(): Boolean {
            // True only while the stored dialog is showing; false when none is stored.
            return thisDialog?.isShowing ?: false
        }

        /**
         * Plain constructor; callers set the arguments and fields before calling show.
         */
        private fun newInstance(): CustomDialog {
            return CustomDialog()
        }
    }
}
