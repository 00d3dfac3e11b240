/*
 * Holds one SchoolListBean as LiveData that a screen can set and observe.
 */
package com.pribevia.haoying.main.vm

import androidx.lifecycle.MutableLiveData

import com.pribevia.haoying.main.bean.SchoolListBean
import com.calvirix.common.ui.BaseViewModel

class CourseDetailViewModel : BaseViewModel() {

    val resource = MutableLiveData<SchoolListBean>()
}
