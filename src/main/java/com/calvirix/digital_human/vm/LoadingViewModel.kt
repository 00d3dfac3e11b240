/*
 * Exposes an observable, mutable integer compile progress to its observers.
 */
package com.calvirix.digital_human.vm

import androidx.lifecycle.MutableLiveData

import com.calvirix.common.ui.BaseViewModel

class LoadingViewModel : BaseViewModel() {

    val compileProgress = MutableLiveData<Int>()
}
