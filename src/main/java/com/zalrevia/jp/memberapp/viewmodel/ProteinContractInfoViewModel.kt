/*
 * Holds the protein contract info screen's state: a read-only list, a protein point string set
 * with postValue, and a plain targetDate field.
 */
package com.zalrevia.jp.memberapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalrevia.jp.memberapp.ui.proteincontractinfo.ProteinContractInfoData

class ProteinContractInfoViewModel : ViewModel() {
    /** 表示するListデータ */
    private val _list = MutableLiveData<List<ProteinContractInfoData>>()
    val list get() : LiveData<List<ProteinContractInfoData>> = _list

    private val _proteinPoint = MutableLiveData<String>()
    fun getProteinPoint(): LiveData<String> = _proteinPoint
    fun setProteinPoint(proteinPoint: String) {
        // postValue can be called from any thread. Observers and getProteinPoint().value see the
        // change only after the main thread handles it.
        _proteinPoint.postValue(proteinPoint)
    }

    /**
     * 摂取量の反映日
     */
    var targetDate: String = ""
}
