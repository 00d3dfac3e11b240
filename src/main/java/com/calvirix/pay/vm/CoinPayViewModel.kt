package com.calvirix.pay.vm

import androidx.lifecycle.MutableLiveData

import com.calvirix.common.ui.BaseViewModel

/**
 * 戒酒币支付基类
 */
open class CoinPayViewModel : BaseViewModel() {

    /**
     * 订单id
     */
    val id = MutableLiveData<String>()


}
