/*
 * Holds the chosen channel, product id, price, plan code and renewal flag for a checkout page and
 * starts the payment through PayProvider. startPay needs productId and price to be set first. A
 * missing id or price emits pageCloseEvent, and so does every result that reaches the provider
 * callback, so the page can close.
 */
package com.calvirix.pay.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.pay.PayProvider
import com.calvirix.common.provider.pay.PayResult
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 支付渠道数据
 */
class PaymentViewModel : BaseViewModel() {

    /**
     * 当前支付方式
     */
    val curPaymentType = MutableLiveData(PaymentType.WeChatPay)

    /**
     * 产品id
     */
    val productId = MutableLiveData<String>()

    /**
     * 产品对应的价格
     */
    val price = MutableLiveData<Float>()

    /**
     * 购买计划的接口参数
     */
    val code = MutableLiveData<String>()

    /**
     * 是否是自动续费
     */
    val autorenewal = MutableLiveData<Boolean>()

    /**
     * 页面关闭事件
     */
    val pageCloseEvent = MutableSharedFlow<Boolean>()

    /**
     * 启动支付
     */
    fun startPay(payCallback: ((PayResult) -> Unit)? = null) {
        val id = productId.value
        val realPrice = price.value
        val planCode = code.value

        // The plan code may be null and is passed through unchanged; only id and price are
        // required.
        if (id == null || realPrice == null) {
            MyToast.showShort("获取支付信息失败")
            handlerCloseEvent()
            return
        }

        // 支付
        when (curPaymentType.value) {
            // 微信
            PaymentType.WeChatPay -> getPayProvider().wechatPay(
                id,
                realPrice,
                "",
                planCode,
            ) {
                // The close event is launched before the caller's callback runs with the
                // PayResult.
                handlerCloseEvent()
                payCallback?.invoke(it)
            }

            // 支付宝
            PaymentType.AliPay -> getPayProvider().aliPay(
                id,
                realPrice,
                "",
                planCode,
            ) {
                handlerCloseEvent()
                payCallback?.invoke(it)
            }

            else -> {
                // Reached when curPaymentType holds null; no close event is sent in this case.
                LogUtils.w("不支持的支付类型:${curPaymentType.value.toString()}")
            }
        }
    }

    private val payProviderLazy: Lazy<PayProvider> = ModuleProviderLazy(PayProvider::class.java)

    private fun getPayProvider(): PayProvider {
        return payProviderLazy.value
    }

    private fun handlerCloseEvent() {
        viewModelScope.launch {
            // The flow has no replay, so only collectors active at the moment of emission receive
            // the event.
            pageCloseEvent.emit(true)
        }
    }
}
