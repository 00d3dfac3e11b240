/*
 * Holds compile progress as LiveData, empty until a value is set.
 */
package com.calvirix.video_commentary.vm

import androidx.lifecycle.MutableLiveData
import com.calvirix.common.ui.BaseViewModel

class LoadingViewModel : BaseViewModel() {
    val compileProgress = MutableLiveData<Int>()
}
