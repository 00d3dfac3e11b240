package com.calvirix.architecture.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base view model: [loadingEvent] carries true/false (show/hide the loading dialog), a String
 * (show it with that message) or a number (show it with that percentage); [closePageEvent] asks
 * the page to close.
 */
open class LibViewModel : ViewModel() {

    val loadingEvent = MutableLiveData<VMEvent<*>>()

    val closePageEvent = MutableLiveData<VMEvent<*>>()
}

/**
 * Shared by the Lib pages' attachBaseVMEvent.
 */
internal fun LifecycleOwner.observeBaseVMEvent(
    vm: LibViewModel,
    setLoading: (show: Boolean, msg: String) -> Unit,
    closePage: () -> Unit
) {
    vm.loadingEvent.observe(this, EventObserver<Any?> {
        when (it) {
            is Boolean -> setLoading(it, "")
            is String -> setLoading(true, it)
            is Number -> setLoading(true, "${it.toInt()}%")
        }
    })
    vm.closePageEvent.observe(this, EventObserver<Any?> { closePage() })
}
