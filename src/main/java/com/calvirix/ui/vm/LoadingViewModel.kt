/*
 * Holds compile progress as a writable, observable LiveData integer.
 */
package com.calvirix.ui.vm

import androidx.lifecycle.MutableLiveData

import com.calvirix.common.ui.BaseViewModel

class LoadingViewModel : BaseViewModel() {
    val compileProgress = MutableLiveData<Int>()
}
