/*
 * Holds a case detail bean and a template flag as LiveData for a screen to set and observe.
 */
package com.pribevia.haoying.main.vm

import androidx.lifecycle.MutableLiveData

import com.pribevia.haoying.main.bean.CaseListBean
import com.calvirix.common.ui.BaseViewModel

class CaseDetailViewModel : BaseViewModel() {

    val caseDetail = MutableLiveData<CaseListBean>()

    val isTemplate = MutableLiveData<Boolean>()

    fun toReport() {
    }
}
