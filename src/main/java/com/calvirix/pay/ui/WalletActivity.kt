/*
 * Shows the wallet screen: it binds a WalletViewModel to the layout, wires the back, bill and pay
 * buttons, and loads wallet info in initData. The pay button finds or creates the registered
 * CoinPayProvider while holding a lock on ProviderManager. It then calls payByCoin and reloads the
 * account info. Each wallet info result scales down the free and paid count text when a value is
 * longer than three characters, always working from the first measured size.
 */
package com.calvirix.pay.ui

import android.util.TypedValue

import androidx.lifecycle.lifecycleScope

import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.provider.pay.CoinPayProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.pay.R
import com.calvirix.pay.databinding.PayActivityWalletBinding
import com.calvirix.pay.vm.WalletViewModel

import kotlinx.coroutines.launch

class WalletActivity : BaseActivity<PayActivityWalletBinding>() {

    private val walletViewModel = WalletViewModel()
    /**
     * Read lazily on first access inside initAccountInfo, before any setTextSize here, so it keeps
     * the layout's original pixel size and repeated shrinks are not compounded.
     */
    private val baseFontSize by lazy { binding.tvFreeCount.textSize }
    override fun getLayoutId(): Int = R.layout.pay_activity_wallet

    override fun initView() {
        binding.run {
            model = walletViewModel

            back.onClickNoAnim {
                finish()
            }
            bill.onClickNoAnim {
                this@WalletActivity.toActivity(BillActivity::class.java)
            }

            btnPay.onClick {
                // 直接调用支付接口触发支付相关操作
                lifecycleScope.launch {
                    // 查找已注册的实现,没有则创建并初始化
                    val provider = synchronized(ProviderManager) {
                        // The lock on ProviderManager keeps two taps from both creating an
                        // instance; a stored entry that is not a CoinPayProvider counts as missing
                        // because of the safe cast.
                        var found = ProviderManager.providers[CoinPayProvider::class.java] as? CoinPayProvider
                        if (found == null) {
                            val providerClass = ProviderManager.providerClassMap[CoinPayProvider::class.java]
                            if (providerClass != null) {
                                var created: CoinPayProvider? = null
                                try {
                                    val instance = providerClass.newInstance() as CoinPayProvider
                                    // The instance is stored before init, so if newInstance, the
                                    // cast or init throws, created stays null and the entry is
                                    // removed again by the check below.
                                    ProviderManager.providers[CoinPayProvider::class.java] = instance
                                    instance.init(ProviderManager.getSafeApplication().applicationContext)
                                    created = instance
                                } catch (e: InstantiationException) {
                                    e.printStackTrace()
                                } catch (e: IllegalAccessException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                if (created == null) ProviderManager.providers.remove(CoinPayProvider::class.java)
                                found = created
                            }
                        }
                        // Null here means either no implementation class is registered or creation
                        // failed, and the NullPointerException below then ends the coroutine.
                        found
                    } ?: throw NullPointerException(
                        "not found provider impl : ${CoinPayProvider::class.java.simpleName} , please check @Provider"
                    )
                    provider.payByCoin(null)
                    // 刷新数据
                    initAccountInfo()
                }


            }
        }
    }

    fun initAccountInfo() {
        walletViewModel.getWalletInfo {
            lifecycleScope.launchWhenCreated {
                val fontSize = baseFontSize
                //  计算free-amount字号
                it.amount3_free?.length?.let { length ->
                    if (length > 3) {
                        // For example, an amount of 5 characters gives 3/5 = 0.6, so a 40px base
                        // becomes 24px; three or fewer characters leave the current size
                        // unchanged.
                        val ratio = 3f / length
                        binding.tvFreeCount.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            ratio * fontSize
                        )
                    }
                }
                it.amount3_pay?.length?.let { length ->
                    if (length > 3) {
                        val ratio = 3f / length
                        binding.tvCount.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            ratio * fontSize
                        )
                    }
                }
            }
        }
    }

    override fun initData() {
        initAccountInfo()
    }


}
