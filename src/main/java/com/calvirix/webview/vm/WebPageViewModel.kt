package com.calvirix.webview.vm

import androidx.lifecycle.MutableLiveData
import com.calvirix.common.ui.BaseViewModel

/**
 * 功能：对应应用内WebPage页面
 */
class WebPageViewModel : BaseViewModel() {

    // 页面地址
    val webPageUrl = MutableLiveData<String>()
}
