/*
 * Holds the selected home tab, starting at MAKE, and a nullable pending publish task that starts
 * as null; heartBeat posts an empty JSON body through appApi.
 */
package com.pribevia.haoying.main.vm

import androidx.lifecycle.MutableLiveData
import com.pribevia.haoying.main.net.appApi
import com.calvirix.architecture.network.JsonBody
import com.calvirix.common.bean.SimpleTaskDetail
import com.calvirix.common.ui.BaseViewModel

class HomeViewModel : BaseViewModel() {
    val curTab: MutableLiveData<HomeTab> = MutableLiveData(HomeTab.MAKE)
    val pendingPublishTask: MutableLiveData<SimpleTaskDetail?> = MutableLiveData(null)

    fun heartBeat() {
        appApi {
            heartBeat(JsonBody())
        }
    }
}
