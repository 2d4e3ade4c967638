/*
 * Lets the user edit the protein points eaten in one meal slot (morning, noon or night, chosen by
 * timeZone) for one date, then saves them to the server and the local database. onCreateDialog
 * copies the arguments into an activity-scoped edit ViewModel, builds the binding and starts
 * loading on the IO dispatcher. loadData reads the date's rows from the database and splits them
 * into six category lists bound to the layout. Tapping the add button runs updateData, which posts
 * the edited slot to the server first and, only if that returns no error, writes changed rows and
 * a per-date total row locally, then calls the onAdd callback and dismisses. The three point
 * totals are shared state: the six update methods add into them and the getScore methods read them
 * back, so updateTotal must run after those six.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.MessageConst
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentProteinScoreEditBinding
import com.zalrevia.jp.memberapp.entity.CurvesProteinScore
import com.zalrevia.jp.memberapp.entity.CurvesProteinScoreTotal
import com.zalrevia.jp.memberapp.entity.ProteinScore
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.dialog.MemberIdDialog
import com.zalrevia.jp.memberapp.util.CurvesUtil
import com.zalrevia.jp.memberapp.viewmodel.ProteinScoreEditViewModel
import com.zalrevia.jp.memberapp.viewmodel.ProteinScoreViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * たんぱく点数編集ダイアログ
 */
class ProteinScoreEditDialog : DialogFragment() {
    /**
     * Log tag taken from the runtime class name, used by every log call here.
     */
    val tagName = javaClass.simpleName

    /**
     * Scoped to the hosting activity, so its meal flags, point values and list outlive this
     * dialog; this class reads them and posts flag changes back.
     */
    private val viewModel : ProteinScoreViewModel by activityViewModels()
    /**
     * Also scoped to the activity rather than to this fragment, so the date, slot and zero-button
     * flag set here live in the activity's single instance.
     */
    private val editViewModel: ProteinScoreEditViewModel by viewModels({requireActivity()})

    /**
     * Created in onCreateDialog; every database and server call goes through it, so nothing may
     * use it before that point.
     */
    private lateinit var curvesManager: CurvesManager
    /**
     * Runs on the main thread by default and is not tied to the fragment lifecycle; onDestroyView
     * cancels its children.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Set only by create and kept outside the arguments bundle, so a dialog rebuilt by the
     * framework from its arguments alone has no callback, and the null-safe calls then skip it.
     */
    private var gOnAdd : ((ProteinScoreEditDialog) -> Unit)? = null

    /**
     * Copies of the ViewModel values made in onCreateDialog; ymd keys the database reads and the
     * total row, and timeZone selects which meal slot is edited.
     */
    private var ymd: String = ""
    private var timeZone: String = ""
    private val curveUtil: CurvesUtil = CurvesUtil()
    private var targetDate : String? = null

    /**
     * Running sums of the morning, noon and night points over all rows of the six categories; each
     * update method adds every row, changed or not. They start at zero and are never reset in this
     * class, so each instance sums over one save, after which updateData dismisses.
     */
    private var pointMorningTotal = 0F
    private var pointNoonTotal = 0F
    private var pointNightTotal = 0F

    /**
     * Backing field for binding: set in onCreateDialog and cleared in onDestroyView, after which
     * any use of binding throws.
     */
    private var _binding: FragmentProteinScoreEditBinding? = null
    private val binding get() = _binding!!

    companion object {
        /**
         * ProteinScoreEditDialogクラスのインスタンスを生成
         */
        fun create(
            targetDate: String,
            ymd: String,
            timeZone: String,
            inputDataList: ArrayList<String>?,
            onAdd : ((ProteinScoreEditDialog) -> Unit)? = null): ProteinScoreEditDialog {
            // The strings go into the arguments bundle so a recreated fragment can read them back;
            // onCreateDialog reads them with "" as the default for any missing key.
            val fragment = ProteinScoreEditDialog()
            val args = Bundle()
            args.putString("TargetDate", targetDate)
            args.putString("Ymd", ymd)
            args.putString("TimeZone", timeZone)
            args.putStringArrayList("InputDataList", inputDataList)
            fragment.arguments = args
            fragment.gOnAdd = onAdd
            return fragment
        }
        /**
         * Held in the companion, so it is shared by every instance. isShow reports only the most
         * recently created dialog, until that dialog's fragment view is destroyed.
         */
        var alertDialog: AlertDialog? = null

        val isShow : Boolean
            get() {
                // False when no dialog has been created or the last one's view was destroyed;
                // otherwise the live isShowing state of the stored dialog.
                return if(alertDialog == null){
                    false
                } else {
                    alertDialog!!.isShowing
                }
            }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The edit ViewModel outlives the dialog, so copying the arguments into it each time makes
        // it hold the values of the most recently created dialog.
        arguments?.let {
            editViewModel.targetDate = it.getString("TargetDate", "")
            editViewModel.ymd = it.getString("Ymd", "")
            editViewModel.timeZone = it.getString("TimeZone", "")
        }

        // Inflated from the activity's inflater because no parent container exists yet; this is
        // the binding every other method reaches through binding.
        _binding = FragmentProteinScoreEditBinding.inflate(requireActivity().layoutInflater)
        binding.viewModel = editViewModel

        // Hidden until loadData finishes, so the user cannot zero or save before the lists are
        // filled.
        binding.LinearLayoutDidNotEat.visibility = View.GONE
        binding.buttonAdd.visibility = View.GONE
        // Empty lists give the bound views data to show before loading completes.
        binding.meetList = ObservableArrayList()
        binding.fishList = ObservableArrayList()
        binding.dairyProductsList = ObservableArrayList()
        binding.eggList = ObservableArrayList()
        binding.beansList = ObservableArrayList()
        binding.etcList = ObservableArrayList()

        curvesManager = CurvesManager(requireContext())
        targetDate = editViewModel.targetDate
        ymd = editViewModel.ymd
        timeZone = editViewModel.timeZone

        // Snapshot of the activity ViewModel list, taken on the main thread before switching to
        // IO.
        val inputDataList: List<ProteinScoreData>? = viewModel.listItems.value

        // Loading runs on the IO dispatcher; loadData posts its UI updates back to Main.
        coroutineScope.launch(Dispatchers.IO) {
            loadScores(inputDataList,this@ProteinScoreEditDialog)
        }

        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        // Zeros the current slot in the displayed rows and turns the zero flag on; the observer
        // set in onCreateView then changes the row's border.
        binding.textViewDidNotEat.setOnClickListener {
            setZeroData()
            editViewModel.setZeroButtonStatusFlag(true)
        }

        binding.buttonAdd.setOnClickListener {
            updateData()
        }

        // Together with setCanceledOnTouchOutside(false), back presses and outside taps do not
        // close the dialog; only the close button or a finished save dismisses it.
        isCancelable = false

        // Stored in the companion so isShow can report whether it is showing.
        alertDialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
        alertDialog!!.setCanceledOnTouchOutside(false)
        return alertDialog!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentProteinScoreEditBinding = FragmentProteinScoreEditBinding.inflate(layoutInflater, container, false)
        // Sets the lifecycle owner on the binding held in the field, the one built in
        // onCreateDialog, so LiveData bound in that layout follows this fragment's view lifecycle.
        this.binding.lifecycleOwner = viewLifecycleOwner

        editViewModel.listItems.observe(viewLifecycleOwner){ items ->
            Log.d(tagName, "editViewModel.listItems:${items.size}")
        }
        // Switches the zero row border between the set and not-set drawables each time the flag
        // changes.
        editViewModel.getZeroButtonStatusFlag().observe(viewLifecycleOwner) {flag ->
            Log.d(tagName, "zeroButtonStatusFlag:$flag")
            if(flag){
                this.binding.LinearLayoutDidNotEat.setBackgroundResource(R.drawable.protein_score_zero_set_border)
            } else {
                this.binding.LinearLayoutDidNotEat.setBackgroundResource(R.drawable.protein_score_zero_no_set_border)
            }
        }
        // Seeds the zero flag from the stored flag of the edited slot; only "1" counts as set, and
        // any timeZone that is neither morning nor noon reads the night flag. Example: editing
        // noon with tnpMssFlagNoon "1" starts with the zero border on.
        val tnfMssFlag = if(timeZone == getString(R.string.protein_score_morning)) {
            viewModel.tnpMssFlagMorning.value == "1"
        } else if (timeZone == getString(R.string.protein_score_noon)){
            viewModel.tnpMssFlagNoon.value == "1"
        } else {
            viewModel.tnpMssFlagNight.value == "1"
        }
        editViewModel.setZeroButtonStatusFlag(tnfMssFlag)
        return binding.root
    }

    /**
     * 「食べていない」ボタンをタップしたときの処理
     */
    private fun setZeroData(){
        // Builds a fresh copy of every row instead of changing the shown ones; nothing happens
        // when the activity list is null or empty.
        val listData = ArrayList<ProteinScoreData>()
        val proteinScoreDataList: List<ProteinScoreData>? = viewModel.listItems.value
        if(proteinScoreDataList.isNullOrEmpty()){
            return
        }
        for(proteinScoreData in proteinScoreDataList){
            var pointMorning = 0f
            var pointNoon = 0f
            var pointNight = 0f
            // If one parse throws, points read before it keep their values and the rest stay 0;
            // for example morning "2" and noon "x" give 2, 0 and 0.
            try {
                pointMorning = proteinScoreData.pointMorning.toFloat()
                pointNoon = proteinScoreData.pointNoon.toFloat()
                pointNight = proteinScoreData.pointNight.toFloat()
            } catch (e:Exception){
                Log.d(tagName,"たんぱく点数キャストエラー",e)
            }

            // Example for the morning slot with points 2, 1 and 0.5: morning becomes 0 and the row
            // total 1.5. Any timeZone other than morning or noon zeroes the night point.
            if(timeZone == getString(R.string.protein_score_morning)){
                // 食べていないボタンをタップしたときに、「朝食」タブ以外のポイントは変更しない
                pointMorning = 0f
            } else if(timeZone == getString(R.string.protein_score_noon)){
                // 食べていないボタンをタップしたときに、「昼食」タブ以外のポイントは変更しない
                pointNoon = 0f
            } else {
                // 食べていないボタンをタップしたときに、「夕食」タブ以外のポイントは変更しない
                pointNight = 0f
            }
            val pointTotal = pointMorning + pointNoon + pointNight
            // The Boolean argument is true here, where getProteinScoreDataList passes false for
            // rows read from the database.
            listData.add(ProteinScoreData(
                proteinScoreData.ymd,
                proteinScoreData.name,
                proteinScoreData.classification,
                proteinScoreData.backgroundResourceId,
                proteinScoreData.backgroundResource,
                proteinScoreData.imageResourceId,
                proteinScoreData.imageResource,
                proteinScoreData.message1,
                proteinScoreData.message2,
                proteinScoreData.message3,
                curveUtil.removeDecimalPoint(proteinScoreData.point),
                curveUtil.removeDecimalPoint(pointMorning.toString()),
                curveUtil.removeDecimalPoint(pointNoon.toString()),
                curveUtil.removeDecimalPoint(pointNight.toString()),
                curveUtil.removeDecimalPoint(pointTotal.toString()),
                true,
                proteinScoreData.sort))
        }
        // 保持フラグを更新
        if(timeZone == getString(R.string.protein_score_morning)){
            // postValue applies the value later on the main thread; the save path takes the edited
            // slot's flag from the zero-button state rather than from this LiveData.
            viewModel.tnpMssFlagMorning.postValue("1")
        } else if (timeZone == getString(R.string.protein_score_noon)){
            viewModel.tnpMssFlagNoon.postValue("1")
        } else {
            viewModel.tnpMssFlagNight.postValue("1")
        }
        // Rebuilds all six bound lists from the zeroed copies.
        setListData(listData)
    }

    /**
     * DBからデータを読み込み、リストに反映するメソッド
     */
    fun loadData(){
        // Both UI steps are posted to Main in order, while the database read between them runs on
        // the caller's thread.
        coroutineScope.launch(Dispatchers.Main) {
            viewState(false)
        }

        val listData = getProteinScoreDataList()

        coroutineScope.launch(Dispatchers.Main) {
            // The loaded rows go to the edit ViewModel as well as to the bound lists, and only now
            // do the zero row and add button become visible.
            editViewModel.setList(listData)
            setListData(listData)
            binding.LinearLayoutDidNotEat.visibility = View.VISIBLE
            binding.buttonAdd.visibility = View.VISIBLE
            viewState(true)
        }
    }

    /**
     * たんぱく質リストをDBから取得する
     */
    private fun getProteinScoreDataList():ArrayList<ProteinScoreData>{
        // Falls back to "" when no activity is attached.
        val userName = activity?.applicationContext?.let { SharedPreferenceManager.loadUserName(it) }?:""
        val listData = ArrayList<ProteinScoreData>()
        // A null or empty result yields an empty list, which leaves all six category lists empty.
        val proteinScoreForDBList = curvesManager.getProteinScoreForDb(userName,ymd)

        if(!proteinScoreForDBList.isNullOrEmpty()){
            for(proteinScoreForDb in proteinScoreForDBList){
                // 背景のリソースID
                val imageViewBackground =
                    resources.getIdentifier(
                        proteinScoreForDb.backgroundResource,
                        "drawable",
                        requireActivity().packageName
                    )
                // 写真のリソースID
                val imageViewPicture =
                    resources.getIdentifier(
                        proteinScoreForDb.imageResource,
                        "drawable",
                        requireActivity().packageName
                    )
                // false in the Boolean position marks rows fresh from the database; setZeroData
                // rebuilds rows with true there.
                listData.add(ProteinScoreData(
                    proteinScoreForDb.ymd,
                    proteinScoreForDb.name,
                    proteinScoreForDb.classification,
                    imageViewBackground,
                    proteinScoreForDb.backgroundResource,
                    imageViewPicture,
                    proteinScoreForDb.imageResource,
                    proteinScoreForDb.message1,
                    proteinScoreForDb.message2,
                    proteinScoreForDb.message3,
                    curveUtil.removeDecimalPoint(proteinScoreForDb.point.toString()),
                    curveUtil.removeDecimalPoint(proteinScoreForDb.pointMorning.toString()),
                    curveUtil.removeDecimalPoint(proteinScoreForDb.pointNoon.toString()),
                    curveUtil.removeDecimalPoint(proteinScoreForDb.pointNight.toString()),
                    curveUtil.removeDecimalPoint(proteinScoreForDb.pointTotal.toString()),
                    false,
                    proteinScoreForDb.sort))
            }
        }
        return listData
    }

    /**
     * ButtonやprogressBarの状態変更
     */
    private fun viewState(flag: Boolean){
        // false disables the close button, add button and zero row and shows the progress bar;
        // true reverses all four.
        binding.buttonClose.isEnabled = flag
        binding.buttonAdd.isEnabled = flag
        binding.LinearLayoutDidNotEat.isEnabled = flag
        binding.progressBar.visibility = if (flag){
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    private fun updateData(){
        // Runs on Main; updateProteinScore switches to IO itself and suspends until done, so the
        // steps below run after the server and database work. gOnAdd is called and the dialog
        // dismissed whether or not an error was reported.
        coroutineScope.launch(Dispatchers.Main){
            viewState(false)

            updateProteinScore()

            gOnAdd?.let {
                it(this@ProteinScoreEditDialog)
            }

            viewState(true)

            dismiss()
        }
    }

    /**
     * Writes each row whose isUpdate is set through proteinScoreForDB, then adds every row's three
     * meal points into the shared totals. Returns false if any write returned false, and true when
     * the adapter is null or its list empty, in which case nothing is added.
     */
    private fun updateMeet():Boolean {
        var meetFlag = true
        val meetAdapter = binding.listViewMeetEdit.adapter as ProteinScoreEditAdapter?
        if(meetAdapter != null) {
            val meetList = meetAdapter.getList().toList()
            Log.d(tagName, "updateMeet:${meetList.size}")
            if(meetList.isNotEmpty()) {
                for (meet in meetList) {
                    if (meet.isUpdate) {
                        val resultFlag = proteinScoreForDB(meet)
                        if (!resultFlag) {
                            meetFlag = false
                        }
                    }
                    var pointMorning = 0f
                    var pointNoon = 0f
                    var pointNight = 0f
                    // An unparseable point counts as 0 for this row, while points parsed before it
                    // still count.
                    try {
                        pointMorning = meet.pointMorning.toFloat()
                        pointNoon = meet.pointNoon.toFloat()
                        pointNight = meet.pointNight.toFloat()
                    } catch (e:Exception) {
                        Log.d(tagName, "たんぱく点数キャストエラー", e)
                    }
                    // 集計用のポイント
                    pointMorningTotal += pointMorning
                    pointNoonTotal += pointNoon
                    pointNightTotal += pointNight
                }
            }
        }
        return meetFlag
    }

    /**
     * Same steps as updateMeet for the fish list; for example two rows with morning points 1 and
     * 0.5 add 1.5 to pointMorningTotal.
     */
    private fun updateFish():Boolean {
        var fishFlag = true
        val fishAdapter = binding.listViewFishEdit.adapter as ProteinScoreEditAdapter?
        if(fishAdapter != null) {
            val fishList = fishAdapter.getList().toList()
            Log.d(tagName, "updateFish:${fishList.size}")
            if (fishList.isNotEmpty()) {
                for (fish in fishList) {
                    if (fish.isUpdate) {
                        val resultFlag = proteinScoreForDB(fish)
                        if (!resultFlag) {
                            fishFlag = false
                        }
                    }
                    var pointMorning = 0f
                    var pointNoon = 0f
                    var pointNight = 0f
                    try {
                        pointMorning = fish.pointMorning.toFloat()
                        pointNoon = fish.pointNoon.toFloat()
                        pointNight = fish.pointNight.toFloat()
                    } catch (e:Exception) {
                        Log.d(tagName, "たんぱく点数キャストエラー", e)
                    }
                    // 集計用のポイント
                    pointMorningTotal += pointMorning
                    pointNoonTotal += pointNoon
                    pointNightTotal += pointNight
                }
            }
        }
        return fishFlag
    }

    /**
     * Same steps as updateMeet for the dairy list.
     */
    private fun updateDairyProducts():Boolean {
        var dairyProductsFlag = true
        val dairyProductsAdapter = binding.listViewDairyProductsEdit.adapter as ProteinScoreEditAdapter?
        if(dairyProductsAdapter != null) {
            val dairyProductsList = dairyProductsAdapter.getList().toList()
            Log.d(tagName, "updateDairyProducts:${dairyProductsList.size}")
            if (dairyProductsList.isNotEmpty()) {
                for (dairyProducts in dairyProductsList) {
                    if (dairyProducts.isUpdate) {
                        val resultFlag = proteinScoreForDB(dairyProducts)
                        if (!resultFlag) {
                            dairyProductsFlag = false
                        }
                    }
                    var pointMorning = 0f
                    var pointNoon = 0f
                    var pointNight = 0f
                    try {
                        pointMorning = dairyProducts.pointMorning.toFloat()
                        pointNoon = dairyProducts.pointNoon.toFloat()
                        pointNight = dairyProducts.pointNight.toFloat()
                    } catch (e:Exception) {
                        Log.d(tagName, "たんぱく点数キャストエラー", e)
                    }
                    // 集計用のポイント
                    pointMorningTotal += pointMorning
                    pointNoonTotal += pointNoon
                    pointNightTotal += pointNight
                }
            }
        }
        return dairyProductsFlag
    }

    /**
     * Same steps as updateMeet for the egg list.
     */
    private fun updateEgg():Boolean {
        var eggFlag = true
        val eggAdapter = binding.listViewEggEdit.adapter as ProteinScoreEditAdapter?
        if(eggAdapter != null){
            val eggList = eggAdapter.getList().toList()
            Log.d(tagName, "updateEgg:${eggList.size}")
            if (eggList.isNotEmpty()) {
                for (egg in eggList) {
                    if (egg.isUpdate) {
                        val resultFlag = proteinScoreForDB(egg)
                        if (!resultFlag) {
                            eggFlag = false
                        }
                    }
                    var pointMorning = 0f
                    var pointNoon = 0f
                    var pointNight = 0f
                    try {
                        pointMorning = egg.pointMorning.toFloat()
                        pointNoon = egg.pointNoon.toFloat()
                        pointNight = egg.pointNight.toFloat()
                    } catch (e:Exception) {
                        Log.d(tagName, "たんぱく点数キャストエラー", e)
                    }
                    // 集計用のポイント
                    pointMorningTotal += pointMorning
                    pointNoonTotal += pointNoon
                    pointNightTotal += pointNight
                }
            }
        }
        return eggFlag
    }

    /**
     * Same steps as updateMeet for the bean list.
     */
    private fun updateBeans():Boolean {
        var beansFlag = true
        val beansAdapter = binding.listViewBeansEdit.adapter as ProteinScoreEditAdapter?
        if(beansAdapter != null){
            val beansList = beansAdapter.getList().toList()
            Log.d(tagName, "updateBeans:${beansList.size}")
            if (beansList.isNotEmpty()) {
                for (beans in beansList) {
                    if (beans.isUpdate) {
                        val resultFlag = proteinScoreForDB(beans)
                        if (!resultFlag) {
                            beansFlag = false
                        }
                    }
                    var pointMorning = 0f
                    var pointNoon = 0f
                    var pointNight = 0f
                    try {
                        pointMorning = beans.pointMorning.toFloat()
                        pointNoon = beans.pointNoon.toFloat()
                        pointNight = beans.pointNight.toFloat()
                    } catch (e:Exception) {
                        Log.d(tagName, "たんぱく点数キャストエラー", e)
                    }
                    // 集計用のポイント
                    pointMorningTotal += pointMorning
                    pointNoonTotal += pointNoon
                    pointNightTotal += pointNight
                }
            }
        }
        return beansFlag
    }

    /**
     * Same steps as updateMeet for the list of other foods.
     */
    private fun updateEtc():Boolean {
        var etcFlag = true
        val etcAdapter = binding.listViewEtcEdit.adapter as ProteinScoreEditAdapter?
        if(etcAdapter != null){
            val etcList = etcAdapter.getList().toList()
            Log.d(tagName, "updateEtc:${etcList.size}")
            if (etcList.isNotEmpty()) {
                for (etc in etcList) {
                    if (etc.isUpdate) {
                        val resultFlag = proteinScoreForDB(etc)
                        if (!resultFlag) {
                            etcFlag = false
                        }
                    }
                    var pointMorning = 0f
                    var pointNoon = 0f
                    var pointNight = 0f
                    try {
                        pointMorning = etc.pointMorning.toFloat()
                        pointNoon = etc.pointNoon.toFloat()
                        pointNight = etc.pointNight.toFloat()
                    } catch (e:Exception) {
                        Log.d(tagName, "たんぱく点数キャストエラー", e)
                    }
                    // 集計用のポイント
                    pointMorningTotal += pointMorning
                    pointNoonTotal += pointNoon
                    pointNightTotal += pointNight
                }
            }
        }
        return etcFlag
    }

    /**
     * DBとサーバーを更新するメソッド
     */
    private suspend fun updateProteinScore() {
        // The server post comes first; local rows and the total are written only when it returns
        // no error, so a failed post writes nothing to the database.
        withContext(Dispatchers.IO) {
            val error = proteinScore()
            if (error != null) {
                // たんぱく点数APIエラーダイアログを表示
                withContext(Dispatchers.Main) {
                    handleUpdateError(error)
                }
            } else {
                // Order matters: the six category updates fill the point totals that updateTotal
                // reads through the getScore methods. All seven run even after one fails, and any
                // false leads to a single error dialog.
                val meetFlag = updateMeet()
                val fishFlag = updateFish()
                val dairyProductsFlag = updateDairyProducts()
                val eggFlag = updateEgg()
                val beansFlag = updateBeans()
                val etcFlag = updateEtc()
                val totalFlag = updateTotal()
                if(!meetFlag || !fishFlag || !dairyProductsFlag || !eggFlag || !beansFlag || !etcFlag || !totalFlag){
                    // たんぱく点数更新失敗アラートダイアログを表示
                    withContext(Dispatchers.Main) {
                        showErrorDialogOrLog()
                    }
                }
            }
        }
    }

    /**
     * MemberIdDialogを表示する
     */
    fun showUpdateDialog(){
        // Opened as a child fragment; any exception while showing is logged, not thrown.
        try {
            MemberIdDialog.create("",true)
                .show(childFragmentManager, MemberIdDialog::class.simpleName)

        } catch (e: Exception){
            Log.e(this.tagName, "ダイアログ表示", e)
        }
    }

    /**
     * オンライン処理のエラーダイアログを表示する
     * @param fragment [ProteinScoreEditDialog]
     * @param messageConst メッセージ定数
     * @param error エラー情報
     */
    fun showErrorDialog(fragment: ProteinScoreEditDialog, messageConst: MessageConst, error: CurvesError){
        // The dialog's callback logs and then calls gOnAdd with the given fragment.
        try {
            CustomDialog.show(fragment, messageConst, null, error.httpStatusCode, error.errorCode, {
                Log.i(tagName, "たんぱく点数更新処理 エラー")
                gOnAdd?.invoke(fragment)
            })

        } catch (e: Exception){
            Log.e(this.tagName, "ダイアログ表示", e)
        }
    }

    /**
     * サーバーに更新処理を実行するメソッド
     */
    private suspend fun proteinScore():CurvesError?{
        // Holds the error so the lambdas can set it; it stays null when no activity is attached,
        // so the caller treats that case as success.
        val error = Ref.ObjectRef<CurvesError>()
        withContext(Dispatchers.IO){
            activity?.let {
                val accessToken: String = SharedPreferenceManager.loadAccessToken(it.applicationContext)
                val proteinList = convertToPostProteinList()
                // Missing adapters or an empty list become SYSTEM_ERROR without contacting the
                // server.
                if(proteinList == null || proteinList.isEmpty()){
                    error.element = CurvesError.SYSTEM_ERROR
                    return@withContext
                }
                // The callback stores the error it receives; whatever it has stored when
                // withContext returns is the result.
                curvesManager.proteinScore(accessToken,
                    proteinList) { err ->
                    error.element = err
                }
            }
        }
        return error.element
    }

    /**
     * 項目ごとの更新処理を実行するメソッド
     */
    fun insertData(proteinScoreDataList: List<ProteinScoreData>):Boolean{
        // Every row is written even after a failure; the result is false if any write returned
        // false, and true for an empty list.
        var updateFlag = true
        // ポイントが取れているリストをダイアログからDB更新
        for(data in proteinScoreDataList){
            Log.d(tagName, "insertData ymd:${data.ymd} name:${data.name}")
            // 更新
            val updateResultFlag = proteinScoreForDB(data)
            if(!updateResultFlag){
                updateFlag = false
            }
        }
        return updateFlag
    }

    /**
     * ローカルDBを更新するメソッド
     * @param proteinScoreData [ProteinScoreData]
     * @return 更新処理を試行したか
     */
    private fun proteinScoreForDB(proteinScoreData: ProteinScoreData):Boolean {
        // Falls back to "" when no activity is attached.
        val userName = activity?.applicationContext?.let { SharedPreferenceManager.loadUserName(it) }?:""

        var point = 0f
        var pointMorning = 0f
        var pointNoon = 0f
        var pointNight = 0f
        // On a parse failure, values read before it are kept and the rest stay 0.
        try {
            point = proteinScoreData.point.toFloat()
            pointMorning = proteinScoreData.pointMorning.toFloat()
            pointNoon = proteinScoreData.pointNoon.toFloat()
            pointNight = proteinScoreData.pointNight.toFloat()
        } catch (e:Exception) {
            Log.d(tagName, "たんぱく点数キャストエラー", e)
        }
        // The row total is the sum of the three meal points; point itself is not added. Example:
        // 1, 0.5 and 0 give 1.5.
        val pointTotal = pointMorning + pointNoon + pointNight

        val proteinScore = CurvesProteinScore(
            userName,
            proteinScoreData.ymd,
            proteinScoreData.name,
            proteinScoreData.classification,
            proteinScoreData.imageResourceId,
            proteinScoreData.imageResource,
            proteinScoreData.backgroundResourceId,
            proteinScoreData.backgroundResource,
            proteinScoreData.message1,
            proteinScoreData.message2,
            proteinScoreData.message3,
            point,
            pointMorning,
            pointNoon,
            pointNight,
            pointTotal,
            proteinScoreData.sort)

        return curvesManager.updateProteinScoreForDb(proteinScore)
    }

    /**
     * Writes the date's total row: one score per slot, their sum and the three kept flags. The
     * scores come from the getScore methods, so the six category updates must run first.
     */
    private fun updateTotal():Boolean {
        val userName = activity?.applicationContext?.let { SharedPreferenceManager.loadUserName(it) }?:""
        val scoreMorning: Float = getScoreMorning()
        val scoreNoon: Float = getScoreNoon()
        val scoreNight: Float = getScoreNight()
        // 保持フラグを更新
        var tnpMssFlgMorning = if(viewModel.tnpMssFlagMorning.value.isNullOrBlank()){
            "0"
        } else {
            // Null or blank flags become "0"; any other stored value is kept.
            viewModel.tnpMssFlagMorning.value?:"0"
        }
        var tnpMssFlgNoon = if(viewModel.tnpMssFlagNoon.value.isNullOrBlank()){
            "0"
        } else {
            viewModel.tnpMssFlagNoon.value?:"0"
        }
        var tnpMssFlgNight = if(viewModel.tnpMssFlagNight.value.isNullOrBlank()){
            "0"
        } else {
            viewModel.tnpMssFlagNight.value?:"0"
        }
        // For the edited slot the flag comes from the zero-button state, "1" when on, and is
        // posted back to the activity ViewModel; a timeZone matching none of the three leaves all
        // flags as read.
        if(timeZone == getString(R.string.protein_score_morning)){
            tnpMssFlgMorning = if(editViewModel.getZeroButtonStatusFlagValue()){
                "1"
            } else {
                "0"
            }
            viewModel.tnpMssFlagMorning.postValue(tnpMssFlgMorning)
        } else if (timeZone == getString(R.string.protein_score_noon)){
            tnpMssFlgNoon = if(editViewModel.getZeroButtonStatusFlagValue()){
                "1"
            } else {
                "0"
            }
            viewModel.tnpMssFlagNoon.postValue(tnpMssFlgNoon)
        } else if (timeZone == getString(R.string.protein_score_night)){
            tnpMssFlgNight = if(editViewModel.getZeroButtonStatusFlagValue()){
                "1"
            } else {
                "0"
            }
            viewModel.tnpMssFlagNight.postValue(tnpMssFlgNight)
        }

        var pointTotal = 0f
        // -1 marks a slot with no score and is left out of the sum. Example: morning 3, noon -1
        // and night 2 give a total of 5, while the row still stores -1 for noon.
        if (scoreMorning.compareTo(-1f) != 0) {
            pointTotal += scoreMorning
        }
        if (scoreNoon.compareTo(-1f) != 0) {
            pointTotal += scoreNoon
        }
        if (scoreNight.compareTo(-1f) != 0) {
            pointTotal += scoreNight
        }
        val proteinScoreTotal = CurvesProteinScoreTotal(
            userName,
            ymd,
            scoreMorning,
            scoreNoon,
            scoreNight,
            pointTotal,
            tnpMssFlgMorning,
            tnpMssFlgNoon,
            tnpMssFlgNight
        )

        // The log line is built inside try, so a failure while formatting it cannot stop the save.
        try {
            Log.d(
                this.tagName,
                "DB SET: " + getString(
                    R.string.protein_score_point_log,
                    scoreMorning.toString(),
                    scoreNoon.toString(),
                    scoreNight.toString(),
                    pointTotal.toString()
                )
            )
        } catch (e: Exception) {
        }

        return this.curvesManager.updateProteinScoreTotalForDb(proteinScoreTotal)
    }

    /**
     * 朝たんぱく点数を取得
     */
    private fun getScoreMorning():Float {
        // The edited slot uses the running sum from the update methods; another slot uses the
        // activity ViewModel value when its setup flag is on, and -1 when it is not set up or
        // cannot be parsed.
        return if(timeZone == getString(R.string.protein_score_morning)){
            pointMorningTotal
        } else if(viewModel.getPointMorningSetupValue()){
            // 編集したタブ以外の場合、ViewModelの値を使用
            try {
                viewModel.getPointMorningValue().toFloat()
            } catch (e:Exception){
                Log.d(tagName,"たんぱく点数キャストエラー",e)
                -1f
            }
        } else {
            -1f
        }
    }

    /**
     * 昼たんぱく点数を取得
     */
    private fun getScoreNoon():Float {
        // Same choice as getScoreMorning, for the noon slot.
        return if(timeZone == getString(R.string.protein_score_noon)){
            pointNoonTotal
        } else if(viewModel.getPointNoonSetupValue()){
            // 編集したタブ以外の場合、ViewModelの値を使用
            try {
                viewModel.getPointNoonValue().toFloat()
            } catch (e:Exception){
                Log.d(tagName,"たんぱく点数キャストエラー",e)
                -1f
            }
        } else {
            -1f
        }

    }

    /**
     * 夜たんぱく点数を取得
     */
    private fun getScoreNight():Float {
        // The night branch needs an exact match with the night string; a timeZone matching none
        // falls through to the ViewModel branch.
        return if(timeZone == getString(R.string.protein_score_night)){
            pointNightTotal
        } else if(viewModel.getPointNightSetupValue()){
            // 編集したタブ以外の場合、ViewModelの値を使用
            try {
                viewModel.getPointNightValue().toFloat()
            } catch (e:Exception){
                Log.d(tagName,"たんぱく点数キャストエラー",e)
                -1f
            }
        } else {
            -1f
        }
    }

    /**
     * Builds the one server record for the edited slot from the six bound lists, and returns null
     * when any list view has no adapter.
     */
    private fun convertToPostProteinList(): List<ProteinScore>? {
        val meetAdapter = binding.listViewMeetEdit.adapter as ProteinScoreEditAdapter?
        val fishAdapter = binding.listViewFishEdit.adapter as ProteinScoreEditAdapter?
        val dairyProductsAdapter = binding.listViewDairyProductsEdit.adapter as ProteinScoreEditAdapter?
        val eggAdapter = binding.listViewEggEdit.adapter as ProteinScoreEditAdapter?
        val beansAdapter = binding.listViewBeansEdit.adapter as ProteinScoreEditAdapter?
        val etcAdapter = binding.listViewEtcEdit.adapter as ProteinScoreEditAdapter?

        if(meetAdapter == null || fishAdapter == null || dairyProductsAdapter == null || eggAdapter == null || beansAdapter == null || etcAdapter == null){
            return null
        }
        // 保持フラグを取得
        val tnpMssFlgMorning = if(viewModel.tnpMssFlagMorning.value.isNullOrBlank()){
            "0"
        } else {
            viewModel.tnpMssFlagMorning.value?:"0"
        }
        val tnpMssFlgNoon = if(viewModel.tnpMssFlagNoon.value.isNullOrBlank()){
            "0"
        } else {
            viewModel.tnpMssFlagNoon.value?:"0"
        }
        val tnpMssFlgNight = if(viewModel.tnpMssFlagNight.value.isNullOrBlank()){
            "0"
        } else {
            viewModel.tnpMssFlagNight.value?:"0"
        }
        // The edited slot takes its flag from the zero-button state, and the other slots keep
        // their stored flag; for example editing noon with the zero button on gives "1".
        val postMorningFlag: String = if(timeZone == getString(R.string.protein_score_morning)){
                if (editViewModel.getZeroButtonStatusFlagValue()) {
                    "1"
                } else {
                    "0"
                }
        } else {
            tnpMssFlgMorning
        }
        val postNoonFlag: String = if(timeZone == getString(R.string.protein_score_noon)){
            if (editViewModel.getZeroButtonStatusFlagValue()) {
                "1"
            } else {
                "0"
            }
        } else {
            tnpMssFlgNoon
        }
        val postNightFlag: String = if(timeZone == getString(R.string.protein_score_night)){
            if (editViewModel.getZeroButtonStatusFlagValue()) {
                "1"
            } else {
                "0"
            }
        } else {
            tnpMssFlgNight
        }

        // Receives exactly one record, the one for the edited slot, at the end.
        val listProteinMorning = ArrayList<ProteinScore>()
        val proteinMorning = ProteinScore()
        val proteinNoon = ProteinScore()
        val proteinNight = ProteinScore()

        val meetList = meetAdapter.getList().toList()

        // All three records take the date of the first meat row, with kbn "0", "1" and "2" for
        // morning, noon and night.
        proteinMorning.ymd = meetList[0].ymd
        proteinMorning.tnpkstMssFlg = postMorningFlag
        proteinMorning.kbn = "0"
        proteinNoon.ymd = meetList[0].ymd
        proteinNoon.tnpkstMssFlg = postNoonFlag
        proteinNoon.kbn = "1"
        proteinNight.ymd = meetList[0].ymd
        proteinNight.tnpkstMssFlg = postNightFlag
        proteinNight.kbn = "2"

        // Fixed indexes: the lists must hold at least three meat, three fish, three dairy, one
        // egg, four bean and two other rows, or an IndexOutOfBoundsException is thrown.
        proteinMorning.detail11 = meetList[0].pointMorning
        proteinMorning.detail12 = meetList[1].pointMorning
        proteinMorning.detail13 = meetList[2].pointMorning
        proteinNoon.detail11 = meetList[0].pointNoon
        proteinNoon.detail12 = meetList[1].pointNoon
        proteinNoon.detail13 = meetList[2].pointNoon
        proteinNight.detail11 = meetList[0].pointNight
        proteinNight.detail12 = meetList[1].pointNight
        proteinNight.detail13 = meetList[2].pointNight

        val fishList = fishAdapter.getList().toList()

        proteinMorning.detail21 = fishList[0].pointMorning
        proteinMorning.detail22 = fishList[1].pointMorning
        proteinMorning.detail23 = fishList[2].pointMorning
        proteinNoon.detail21 = fishList[0].pointNoon
        proteinNoon.detail22 = fishList[1].pointNoon
        proteinNoon.detail23 = fishList[2].pointNoon
        proteinNight.detail21 = fishList[0].pointNight
        proteinNight.detail22 = fishList[1].pointNight
        proteinNight.detail23 = fishList[2].pointNight

        val dairyProductsList = dairyProductsAdapter.getList().toList()

        proteinMorning.detail31 = dairyProductsList[0].pointMorning
        proteinMorning.detail32 = dairyProductsList[1].pointMorning
        proteinMorning.detail33 = dairyProductsList[2].pointMorning
        proteinNoon.detail31 = dairyProductsList[0].pointNoon
        proteinNoon.detail32 = dairyProductsList[1].pointNoon
        proteinNoon.detail33 = dairyProductsList[2].pointNoon
        proteinNight.detail31 = dairyProductsList[0].pointNight
        proteinNight.detail32 = dairyProductsList[1].pointNight
        proteinNight.detail33 = dairyProductsList[2].pointNight

        val eggList = eggAdapter.getList().toList()

        proteinMorning.detail41 = eggList[0].pointMorning
        proteinNoon.detail41 = eggList[0].pointNoon
        proteinNight.detail41 = eggList[0].pointNight

        val beansList = beansAdapter.getList().toList()

        proteinMorning.detail51 = beansList[0].pointMorning
        proteinMorning.detail52 = beansList[1].pointMorning
        proteinMorning.detail53 = beansList[2].pointMorning
        proteinMorning.detail54 = beansList[3].pointMorning
        proteinNoon.detail51 = beansList[0].pointNoon
        proteinNoon.detail52 = beansList[1].pointNoon
        proteinNoon.detail53 = beansList[2].pointNoon
        proteinNoon.detail54 = beansList[3].pointNoon
        proteinNight.detail51 = beansList[0].pointNight
        proteinNight.detail52 = beansList[1].pointNight
        proteinNight.detail53 = beansList[2].pointNight
        proteinNight.detail54 = beansList[3].pointNight

        val etcList = etcAdapter.getList().toList()

        proteinMorning.detail91 = etcList[0].pointMorning
        proteinMorning.detail92 = etcList[1].pointMorning
        proteinNoon.detail91 = etcList[0].pointNoon
        proteinNoon.detail92 = etcList[1].pointNoon
        proteinNight.detail91 = etcList[0].pointNight
        proteinNight.detail92 = etcList[1].pointNight

        // Any timeZone other than morning or noon posts the night record.
        if(timeZone == getString(R.string.protein_score_morning)){
            listProteinMorning.add(proteinMorning)
        } else if(timeZone == getString(R.string.protein_score_noon)) {
            listProteinMorning.add(proteinNoon)
        } else {
            listProteinMorning.add(proteinNight)
        }
        return listProteinMorning.toList()
    }

    /**
     * Splits the rows into six bound lists by classification, each sorted by sort and wrapped in a
     * new ObservableArrayList; rows matching none of the six are dropped.
     */
    private fun setListData(dataList: List<ProteinScoreData>) {
        /**
         * 肉・加工肉類リストセット
         */
        // classificationが一致
        val filterMeet = dataList.filter {
            it.classification == getString(R.string.protein_score_meet)
        }
        // sort順に並び替え
        val meetList: List<ProteinScoreData> = filterMeet.sortedBy { it.sort }
        val meetAdapter = ObservableArrayList<ProteinScoreData>()
        meetAdapter.addAll(meetList)
        binding.meetList = meetAdapter

        /**
         * 魚・魚介類・魚卵類リストセット
         */
        // classificationが一致
        val filterFish = dataList.filter {
            it.classification == getString(R.string.protein_score_fish)
        }
        // sort順に並び替え
        val fishList: List<ProteinScoreData> = filterFish.sortedBy { it.sort }
        val fishAdapter = ObservableArrayList<ProteinScoreData>()
        fishAdapter.addAll(fishList)
        binding.fishList = fishAdapter

        /**
         * 乳製品リストセット
         */
        // classificationが一致
        val filterDairyProducts = dataList.filter {
            // Newlines are removed from the resource string before comparing, so a two-line label
            // still matches a one-line classification.
            it.classification == getString(R.string.protein_score_dairy_products).replace("\n","")
        }
        // sort順に並び替え
        val dairyProductsList: List<ProteinScoreData> = filterDairyProducts.sortedBy { it.sort }
        val dairyProductsAdapter = ObservableArrayList<ProteinScoreData>()
        dairyProductsAdapter.addAll(dairyProductsList)
        binding.dairyProductsList = dairyProductsAdapter

        /**
         * 卵リストセット
         */
        // classificationが一致
        val filterEgg = dataList.filter {
            it.classification == getString(R.string.protein_score_egg)
        }
        // sort順に並び替え
        val eggList: List<ProteinScoreData> = filterEgg.sortedBy { it.sort }
        val eggAdapter = ObservableArrayList<ProteinScoreData>()
        eggAdapter.addAll(eggList)
        binding.eggList = eggAdapter

        /**
         * 豆製品リストセット
         */
        // classificationが一致
        val filterBeans = dataList.filter {
            it.classification == getString(R.string.protein_score_beans)
        }
        // sort順に並び替え
        val beansList: List<ProteinScoreData> = filterBeans.sortedBy { it.sort }
        val beansAdapter = ObservableArrayList<ProteinScoreData>()
        beansAdapter.addAll(beansList)
        binding.beansList = beansAdapter

        /**
         * その他リストセット
         */
        // classificationが一致
        val filterEtc = dataList.filter {
            // The list of other foods takes only rows whose classification is empty.
            it.classification == ""
        }
        // sort順に並び替え
        val etcList: List<ProteinScoreData> = filterEtc.sortedBy { it.sort }
        val etcAdapter = ObservableArrayList<ProteinScoreData>()
        etcAdapter.addAll(etcList)
        binding.etcList = etcAdapter
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        // Hidden until viewState(false) shows it, and brought to the front so it draws over the
        // lists.
        binding.progressBar.visibility = View.INVISIBLE
        binding.progressBar.bringToFront()
    }


    /**
     * このDialogFragmentのアクティビティを縦画面に指定します。
     */
    override fun onResume() {
        super.onResume()
        // 縦画面
        activity?.let {
            // Forces portrait on the host activity and changes its title bar while the dialog is
            // shown; views found by the null-safe calls are skipped when absent.
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            it.findViewById<LinearLayout>(R.id.main_title)?.visibility = View.VISIBLE
            it.findViewById<TextView>(R.id.title)?.setText(R.string.title_protein_score_check)
            it.findViewById<LinearLayout>(R.id.menuBar)?.visibility = View.GONE

            it.findViewById<FloatingActionButton>(R.id.floating_curves).visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Clears the shared reference only while it still points to this dialog, so a newer
        // dialog's reference stays in place for isShow.
        if (alertDialog === dialog) alertDialog = null
        super.onDestroyView()
        // After this point the `binding` property throws, so coroutine work still running in
        // coroutineScope is cancelled first.
        coroutineScope.coroutineContext.cancelChildren()
        _binding = null
    }
}
