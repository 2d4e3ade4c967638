/*
 * Shows a member's protein contract details. On each start it fetches contract data on an IO
 * coroutine and turns each contract into a display row, followed by one trailing message row. It
 * then hands a copy of those rows to a list adapter on the main thread. The fetched point total
 * goes into an activity-scoped ViewModel, while an error result leads to a screen transition, a
 * forced-update dialog or an error dialog. The close button and a progress bar are toggled around
 * the fetch, and the coroutine is cancelled when the view is destroyed.
 */
package com.zalrevia.jp.memberapp.ui.proteincontractinfo

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.MessageConst
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.StartActivity
import com.zalrevia.jp.memberapp.databinding.FragmentProteinContractInfoBinding
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.dialog.MemberIdDialog
import com.zalrevia.jp.memberapp.util.CurvesUtil
import com.zalrevia.jp.memberapp.viewmodel.ProteinContractInfoViewModel
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * プロテイン契約情報画面
 */
class ProteinContractInfoFragment : Fragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws because of the non-null assertion.
     */
    private var _binding: FragmentProteinContractInfoBinding? = null
    /**
     * Main-dispatcher scope owned by the fragment; only its children are cancelled in
     * onDestroyView, so the scope stays usable for the next onStart.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val binding get() = _binding!!
    private val tagName = javaClass.simpleName
    /**
     * Scoped to the hosting activity, so the point text, date label and list live as long as that
     * activity rather than this fragment's view.
     */
    internal val viewModel: ProteinContractInfoViewModel by viewModels({ requireActivity() })
    /**
     * Filled on the IO thread by proteinContract and cleared at the start of each successful
     * fetch, so repeated onStart calls do not pile up duplicate rows.
     */
    val proteinContractInfoDataList = ArrayList<ProteinContractInfoData>()
    /**
     * Taken when the fragment is constructed, so the date label reflects creation time, not the
     * time of each refresh.
     */
    private var targetDate: Date = Date()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProteinContractInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this.viewLifecycleOwner

        // The label is the date formatted by CurvesUtil with 時点 appended.
        viewModel.targetDate = CurvesUtil().formatNonSpaceNengappi(targetDate) + "時点"
        // Shows 0 points until a successful fetch replaces it; %,d groups digits with the default
        // locale, so 12345 becomes 12,345.
        viewModel.setProteinPoint(String.format("%,d", 0))

        binding.buttonClose.setOnClickListener {
            activity?.finish()
        }

    }

    /**
     * 表示処理
     */
    override fun onStart() {
        super.onStart()
        /////// 非活性 ///////
        showLoading(false)
        // The network call runs on IO; all view work is switched back to Main below, because
        // binding and adapters must be touched on the UI thread.
        coroutineScope.launch(Dispatchers.IO) {
            /////// プロテイン契約情報取得API呼び出し ///////
            val res = proteinContract()
            withContext(Dispatchers.Main) {
                // A null result means success, which also covers the case where the activity was
                // already gone and nothing was fetched.
                if (res == null) {
                    // リスト設定
                    try {
                        // The adapter is only set on success, and it receives a copy of the list
                        // filled on the IO thread.
                        binding.listViewProteinContractInfo.adapter = ProteinContractInfoAdapter(ArrayList(proteinContractInfoDataList))
                    } catch (e: Exception) {
                        Log.e(tag, "エラー", e)
                    }
                } else {
                    /////// プロテイン契約情報取得APIがエラーの場合 ///////
                    when (res) {
                        // Session errors delegate navigation to StartActivity; if the host is
                        // another activity, the safe cast yields null and no transition happens.
                        CurvesError.MEMBERSHIP_CANCEL -> {
                            // 退会済みエラー
                            val startActivity = activity as? StartActivity
                            startActivity?.transitionMembershipCancelError()
                        }
                        CurvesError.INVALID_ACCESS_TOKEN -> {
                            // アクセストークンエラー
                            val startActivity = activity as? StartActivity
                            showLoading(false)
                            startActivity?.transitionInvalidAccessTokenError()
                        }
                        CurvesError.UPDATE_REQUIRED -> showUpdateDialog()
                        else -> showErrorDialog(this@ProteinContractInfoFragment, res.messageConst, res)
                    }
                }
                // Runs after both success and error paths, so later list updates from the
                // ViewModel are pushed into the current adapter.
                try {
                    // リスト監視
                    viewModel.list.observe(viewLifecycleOwner) {
                        (binding.listViewProteinContractInfo.adapter as ProteinContractInfoAdapter).replaceData(it)
                    }
                } catch (e: Exception) {
                    Log.e(tag, "エラー", e)
                }
                /////// 活性 ///////
                showLoading(true)
            }
        }
    }

    /**
     * 強制アップデートダイアログを表示する。
     */
    internal fun showUpdateDialog() {
        try {
            // The forced-update case passes an empty string and true to MemberIdDialog; any
            // exception while showing it is only logged.
            MemberIdDialog.create("", true).show(
                childFragmentManager,
                MemberIdDialog::class.simpleName
            )
        } catch (ex: Exception) {
            Log.e(tagName, "ダイアログ表示", ex)
        }
    }

    /**
     * エラーダイアログを表示する。
     */
    internal fun showErrorDialog(fragment: Fragment, messageConst: MessageConst, error: CurvesError) {
        try {
            // The HTTP status and error code carried by the CurvesError are passed through for
            // display, and the close callback only writes a log line.
            CustomDialog.show(
                fragment,
                messageConst,
                null,
                error.httpStatusCode,
                error.errorCode,
                {
                    Log.i(tagName, "プロテイン契約情報取得エラー")
                }
            )
        } catch (ex: Exception) {
            Log.e(tagName, "ダイアログ表示", ex)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling before clearing _binding stops a pending fetch from resuming on Main and
        // reading binding, which would throw once it is null.
        coroutineScope.coroutineContext.cancelChildren()
        _binding = null
    }

    /**
     * プロテイン契約情報取得
     */
    private suspend fun proteinContract(): CurvesError? {

        // Returns null when detached, which onStart treats the same as success.
        val activity = activity ?: return null

        /////// ユーザーのアクセストークンを取得 ///////
        val accessToken = SharedPreferenceManager.loadAccessToken(activity.applicationContext)
        /////// プロテイン契約情報取得API ///////
        var error: CurvesError? = null
        // The manager reports failures through the callback instead of the return value, so error
        // is captured here and checked before res.
        val res = CurvesManager(activity.applicationContext).proteinContract(accessToken) {
            error = it
        }
        // Any of these ends the fetch: a callback error, no response, or no contract list. A
        // callback error is returned as is; otherwise OTHER_SERVER_ERROR is reported.
        if (error != null || res == null || res.proteinContractRes == null) {
            /////// プロテイン契約情報取得APIがエラーもしくはレスポンスがnull ///////
            return if (error != null) {
                /////// APIエラー ///////
                error
            } else {
                /////// 予期せぬエラー ///////
                CurvesError.OTHER_SERVER_ERROR
            }
        } else {
            /////// リスト情報クリア ///////
            proteinContractInfoDataList.clear()

            /////// プロテイン契約情報取得APIが成功の場合 ///////
            // プロテインポイント
            val proteinPoint = try {
                // A blank but non-empty value such as " " reaches toInt, throws
                // NumberFormatException and falls back to 0, just like a non-numeric value.
                if (res.point != null && res.point != "") {
                    res.point.toInt()
                } else {
                    0
                }
            } catch (e: Exception) {
                Log.e(tagName, "プロテイン契約情報取得エラー", e)
                0
            }
            // The point text is set from the IO coroutine, so "2500" from the server reaches the
            // ViewModel as "2,500".
            viewModel.setProteinPoint(String.format("%,d", proteinPoint))

            // リスト編集
            for (proteinContract in res.proteinContractRes) {
                // Each optional field is normalised so that null or blank becomes an empty string,
                // keeping every column of a row non-null.
                val goodsName = if (!proteinContract.goodsName.isNullOrBlank()) {
                    proteinContract.goodsName
                } else {
                    ""
                }
                val number = try {
                    if (!proteinContract.number.isNullOrBlank()) {
                        // The contract number is inserted into the protein_contract_number
                        // resource. If getString throws, for example when the fragment is
                        // detached, the number part is left empty.
                        getString(R.string.protein_contract_number, proteinContract.number)
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    Log.e(tagName, "プロテイン契約情報取得エラー", e)
                    ""
                }
                val deliveryYMD = if (!proteinContract.deliveryYMD.isNullOrBlank()) {
                    proteinContract.deliveryYMD
                } else {
                    ""
                }
                val nextDeliveryYMD = if (!proteinContract.nextDeliveryYMD.isNullOrBlank()) {
                    proteinContract.nextDeliveryYMD
                } else {
                    ""
                }
                val interval = if (!proteinContract.interval.isNullOrBlank()) {
                    proteinContract.interval
                } else {
                    ""
                }
                val desiredTime = if (!proteinContract.desiredTime.isNullOrBlank()) {
                    proteinContract.desiredTime
                } else {
                    ""
                }

                // The item column shows the goods name followed by the formatted number.
                val proteinContractInfoData =
                    ProteinContractInfoData(
                        item = goodsName + number,
                        latestDeliveryDate = deliveryYMD,
                        nextDeliveryDate = nextDeliveryYMD,
                        deliveryInterval = interval,
                        desiredDeliveryTime = desiredTime
                    )
                proteinContractInfoDataList.add(proteinContractInfoData)
            }

            // メッセージを追加
            val message1 = getString(R.string.protein_contract_message1)
            val message2 = getString(R.string.protein_contract_message2)
            val message3 = getString(R.string.protein_contract_message3)
            val message4 = getString(R.string.protein_contract_message4)

            // One extra row with empty columns carries the four message strings. It is added after
            // the contract rows, so even an empty contract list still yields one row.
            val proteinContractMessage =
                ProteinContractInfoData(
                    item = "",
                    latestDeliveryDate = "",
                    nextDeliveryDate = "",
                    deliveryInterval = "",
                    desiredDeliveryTime = "",
                    message1 = message1,
                    message2 = message2,
                    message3 = message3,
                    message4 = message4
                )
            proteinContractInfoDataList.add(proteinContractMessage)

        }
        // Always null here, since this branch is only reached when error was null.
        return error
    }

    /**
     * ボタン活性・非活性
     */
    internal fun showLoading(flag: Boolean) {
        // Passing true means idle: the close button is enabled and the progress bar hidden.
        // Passing false disables the button and shows the bar.
        binding.buttonClose.isEnabled = flag

        if (flag == true) {
            binding.progressBar.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.VISIBLE
        }
    }
}
