/*
 * Holds the state for a screen that redeems a discount code and pays for the discounted item. A
 * PreferentialBean is placed in bean, then initData derives the final price and starts a countdown
 * to a payment deadline that is saved per code in CommonKVOwner. postPay opens the payment dialog
 * with that price, and on success refreshVip re-fetches the user profile before running the
 * caller's callback. The countdown re-posts itself on a main-thread Handler every second, and
 * onCleared removes those posts.
 */
package com.calvirix.account.vm

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.calvirix.account.api.aiLoginApi
import com.calvirix.account.bean.PreferentialBean
import com.calvirix.architecture.base.event
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.LocalPreferentialInfo
import com.calvirix.common.provider.account.UserInfo
import com.calvirix.common.provider.pay.PayProvider
import com.calvirix.common.provider.pay.PayResult
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseViewModel
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.HomeStats
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.delay

class PreferentialViewModel : BaseViewModel() {

    val code: MutableLiveData<String> = MutableLiveData<String>()
    val finalPrice = MutableLiveData<Float>()
    val countDownString = MutableLiveData<String>()

    val bean: MutableLiveData<PreferentialBean> = MutableLiveData<PreferentialBean>()

    private val payProviderLazy: Lazy<PayProvider> = ModuleProviderLazy(PayProvider::class.java)

    private val handler = Handler(Looper.getMainLooper())
    private var deadlineTime: Long = 0

    /**
     * Does nothing until bean has a value. The deadline is created only the first time a code is
     * seen, so reopening the screen for the same code keeps counting toward the original deadline.
     */
    fun initData() {
        val beanValue = bean.value
        if (beanValue != null) {
            // Rounds price minus discount to two decimals, for example "99.9" minus "20" gives
            // 79.9.
            val last =
                "%.2f".format(Locale.US, beanValue.item_price.toFloat() - beanValue.discount.toFloat()).toFloat()
            // A negative or NaN result, such as 10 minus 15, becomes a price of 1.
            finalPrice.value = if (!(last >= 0)) 1f else last
            val preferentialLimitMap =
                CommonKVOwner.preferentialLimitMap ?: LocalPreferentialInfo()
            if (preferentialLimitMap.limitTimes[beanValue.code] == null) {
                // Payment deadline: 10 hours from now
                val createTime =
                    System.currentTimeMillis() + 10 * 60 * 60 * 1000
                preferentialLimitMap.limitTimes += beanValue.code to createTime
                // Writes the whole map back so that the new entry is stored.
                CommonKVOwner.preferentialLimitMap = preferentialLimitMap
            }
            loadDeadline()
        }
    }

    /**
     * Reads the deadline back from storage rather than from initData's local map, so a deadline
     * saved earlier is used. Nothing starts if the code has no stored deadline.
     */
    private fun loadDeadline() {
        val preferentialLimitMap = CommonKVOwner.preferentialLimitMap
        val limitTimes = preferentialLimitMap?.limitTimes

        if (limitTimes != null) {
            val value = limitTimes[bean.value?.code]
            if (value != null) {
                deadlineTime = value
                updateCountDown()
            }
        }
    }

    /**
     * Once the deadline passes it keeps showing a zero countdown, and it still reschedules itself
     * each second until onCleared runs.
     */
    private fun updateCountDown() {
        LogUtils.i("countDown----->running")
        val delta = deadlineTime - System.currentTimeMillis()
        if (delta > 0) {
            countDownString.value = formatCountDown(delta)
        } else {
            countDownString.value = formatCountDown(0)
        }
        handler.postDelayed(countDownTask, 1000)
    }

    private val countDownTask = Runnable { updateCountDown() }

    /**
     * 核销检测
     */
    fun postCode(call: (PreferentialBean) -> Unit) {
        val codeValue = code.value
        if (codeValue != null) {
            aiLoginApi {
                val jsonBody = JsonBody()
                jsonBody.putParam("code", codeValue as CharSequence)
                val baseBean = getCodeStatus(jsonBody)
                //获取核销码信息
                val preferentialBean = baseBean.data as PreferentialBean?
                if (preferentialBean != null) {
                    call(preferentialBean)
                }
            }
        }
    }

    /**
     * 支付
     */
    fun postPay(call: () -> Unit) {
        if (TextUtils.isEmpty(bean.value?.uid) ||
            TextUtils.isEmpty(bean.value?.item_id) ||
            TextUtils.isEmpty(bean.value?.code) ||
            TextUtils.isEmpty(bean.value?.item_price)
        ) {
            MyToast.showShort("参数缺省")
            return
        }
        getPayProvider().showPaymentDialog(
            bean.value?.item_id ?: "",
            finalPrice.value ?: 0f,
            bean.value?.uid ?: "",
            bean.value?.code ?: "",
            false
        ) { result ->
            when (result) {
                is PayResult.Success<*> -> {
                    Stats.create(HomeStats::class.java)
                        .vipPayRevenue("支付成功金额：" + (finalPrice.value ?: 0f)) //上报支付完成时的实付金额
                    refreshVip(call)
                    MyToast.showShort("支付成功")
                }

                is PayResult.Fail -> {
                    Stats.create(HomeStats::class.java).vipOpenFailed()
                    MyToast.showShort("支付失败 " + result.msg)
                }

                is PayResult.Cancel -> {
                    MyToast.showShort("支付取消")
                }
            }
        }
    }

    /**
     * Captures the VIP level before refreshing, waits a random 2–4 s, and then stores the fetched
     * profile. It reports the old and new levels together, hides the loading state and runs call;
     * an error only hides the loading state.
     */
    private fun refreshVip(call: () -> Unit) {
        loadingEvent.value = event(true)
        aiLoginApi(onError = { loadingEvent.value = event(false) }) {
            val vipLevel = UserKVOwner.userInfo?.vipLevel ?: "普通会员"
            delay(Random.nextLong(2000, 4000))
            val getUserInfo = getUserInfo()
            val userInfo = getUserInfo.data as UserInfo?
            UserKVOwner.userInfo = userInfo
            val vipLevelCode = UserKVOwner.userInfo?.vipLevel ?: "普通会员"
            Stats.create(HomeStats::class.java).vipOpenSuccess("邀请码_${vipLevel}_${vipLevelCode}")
            loadingEvent.value = event(false)
            call()
        }
    }

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    /**
     * Splits milliseconds into zero-padded fields, for example 3,725,000 ms gives 3725 s, which
     * formats as 01:02:05.
     */
    private fun formatCountDown(timeLong: Long): String {
        val totalSeconds = timeLong / 1000
        val sec = totalSeconds % 60
        val min = totalSeconds / 60 % 60
        val hour = totalSeconds / 3600 % 60
        val hourText: Any = if (hour > 9) hour else "0$hour"
        val minText: Any = if (min > 9) min else "0$min"
        val secText: Any = if (sec > 9) sec else "0$sec"
        return "请在$hourText:$minText:${secText}内完成支付"
    }

    private fun getPayProvider(): PayProvider {
        return payProviderLazy.value
    }
}
