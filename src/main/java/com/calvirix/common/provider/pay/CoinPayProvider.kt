/*
 * Declares the coin payment contract: recharge with a chosen product, open the wallet and pay by
 * coin. Its suspend methods return their outcome directly instead of through callbacks.
 */
package com.calvirix.common.provider.pay

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.calvirix.architecture.base.VMEvent
import com.calvirix.architecture.provider.ModuleProvider

interface CoinPayProvider : ModuleProvider {

    suspend fun coinRecharge(activity: FragmentActivity?, coinProduct: CoinProductListBean): PayResult

    fun toWallet(ext: Bundle? = null)

    /**
     * Both arguments default to null, so either may be left out.
     */
    suspend fun payByCoin(activity: Activity? = null, loadingEvent: MutableLiveData<VMEvent<*>>? = null): Result<Boolean>

    //获取余币充值价格配置
    suspend fun getCoinProductList(): List<CoinProductListBean>?
}
