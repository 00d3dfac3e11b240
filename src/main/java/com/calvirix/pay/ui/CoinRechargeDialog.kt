/*
 * Shows a bottom-sheet dialog where the user picks a coin product and pays, then hands the pay
 * outcome back to a suspended caller. showAndWait shows the dialog under the tag "CoinPayDialog"
 * and parks the caller's continuation in a companion field shared by all instances. The pay button
 * finds or creates a CoinPayProvider through ProviderManager, awaits coinRecharge, reports the
 * outcome through finishWithResult, and dismisses. finishWithResult resumes the parked
 * continuation and clears it under the same class lock, so a later call, such as the one from
 * onDestroy, finds null and does nothing.
 */
package com.calvirix.pay.ui

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.calvirix.architecture.extens.bindList
import com.calvirix.architecture.extens.dp
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.architecture.tools.ActivityStack
import com.calvirix.common.provider.pay.CoinPayProvider
import com.calvirix.common.provider.pay.CoinProductListBean
import com.calvirix.common.provider.pay.PayResult
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.pay.R
import com.calvirix.pay.databinding.PayDialogCoinRechargeBinding
import com.calvirix.pay.databinding.PayItemCoinProductBinding
import com.calvirix.pay.vm.CoinRechargeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class CoinRechargeDialog : BaseDialogFragment<PayDialogCoinRechargeBinding>() {
    companion object {

        /**
         * Holds at most one waiting caller, shared by every dialog instance, and is guarded by the
         * lock on CoinRechargeDialog::class.java.
         */
        private var pendingContinuation: Continuation<Boolean>? = null

        /**
         * 调起充值弹窗。
         * 支付成功 → 返回 true
         * 支付失败 / 当前没有可用页面 → 返回 false
         */
        suspend fun showAndWait(activity: Activity?): Boolean =
            suspendCoroutine { cont ->
                val topActivity = ActivityStack.topActivity ?: run {
                    // With no top activity nothing is shown, and the caller gets false at once.
                    cont.resume(false)
                    return@suspendCoroutine
                }
                val fm = if (activity != null) {
                    (activity as FragmentActivity).supportFragmentManager
                } else {
                    topActivity.supportFragmentManager
                }
                // Any dialog already under this tag is removed synchronously with commitNow, so
                // the show below adds a single copy.
                val fragment = fm.findFragmentByTag("CoinPayDialog")
                if (fragment != null) {
                    fm.beginTransaction().remove(fragment).commitNow()
                }
                val dialog = CoinRechargeDialog().apply {
                    arguments = Bundle()
                }
                dialog.show(fm, "CoinPayDialog")
                synchronized(CoinRechargeDialog::class.java) {
                    // A caller still waiting from an earlier showAndWait is resumed with false
                    // before being replaced, so it is not left suspended.
                    pendingContinuation?.resume(false)
                    pendingContinuation = cont
                }
            }
    }

    /**
     * 支付结束后回传结果：支付成功 → true，失败 → false
     */
    internal fun finishWithResult(isSuccess: Boolean) {
        // Clearing the field right after resuming keeps a continuation from being resumed twice.
        synchronized(CoinRechargeDialog::class.java) {
            pendingContinuation?.resume(isSuccess)
            pendingContinuation = null
        }
    }

    private fun showRuleDialog() {
        val context = ActivityStack.topActivity
        context?.let {
            RuleDialog().show(context.supportFragmentManager, "RuleDialog")
        }
    }

    /**
     * The view model is scoped to this fragment through viewModels.
     */
    private val viewModelLazy = viewModels<CoinRechargeViewModel>()
    val viewModel: CoinRechargeViewModel
        get() = viewModelLazy.value

    override fun getLayoutId(): Int = R.layout.pay_dialog_coin_recharge
    override fun getStyle(): Int = R.style.pay_MSDialogStyle_bottomSheet

    override fun initView() {
        binding.vm = viewModel
        binding.btnPay.onClick {
            val item = viewModel.curProduct.value ?: return@onClick
            lifecycleScope.launch {
                // 从 ProviderManager 取出支付实现，未缓存时按注册的类创建并初始化
                val provider = synchronized(ProviderManager) {
                    var found = ProviderManager.providers[CoinPayProvider::class.java] as? CoinPayProvider
                    if (found == null) {
                        val clazz = ProviderManager.providerClassMap[CoinPayProvider::class.java]
                        if (clazz != null) {
                            found = try {
                                // A failure in creating or initialising the provider is logged and
                                // turns into null, and the throw below then ends the launched
                                // coroutine.
                                val instance = clazz.newInstance() as CoinPayProvider
                                instance.init(ProviderManager.getSafeApplication().applicationContext)
                                ProviderManager.providers[CoinPayProvider::class.java] = instance
                                instance
                            } catch (e: InstantiationException) {
                                e.printStackTrace()
                                null
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                                null
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    }
                    found
                } ?: throw NullPointerException(
                    "not found provider impl : " + CoinPayProvider::class.java.simpleName + " , please check @Provider"
                )
                // Suspends until the recharge finishes; activity is this fragment's host and may
                // be null.
                val result = provider.coinRecharge(activity, item)
                // Only PayResult.Success counts as success; any other result reports false.
                finishWithResult(result is PayResult.Success<*>)
                // The coroutine can resume after the host has saved its state, where a plain
                // dismiss would throw.
                dismissAllowingStateLoss()
            }
        }
        binding.ivClose.onClick {
            dismiss()
        }
        binding.llRule.onClick {
            showRuleDialog()
        }
        binding.rvCoinProduct.adapter = object : BaseQuickAdapter<CoinProductListBean, BaseDataBindingHolder<PayItemCoinProductBinding>>(R.layout.pay_item_coin_product, viewModel.productList) {
            init {
                bindList(this, viewModel.productList)
            }

            override fun convert(holder: BaseDataBindingHolder<PayItemCoinProductBinding>, item: CoinProductListBean) {
                holder.dataBinding?.apply {
                    vm = viewModel
                    this.item = item
                    lifecycleOwner = this@CoinRechargeDialog

                    // Tapping a card sets curProduct, which the pay button reads before paying.
                    root.onClick {
                        viewModel.curProduct.value = item
                    }

                    // Two cards fit per row, for example a 1080 px screen with 16.dp equal to 48
                    // px gives (1080 - 48) / 2 = 516 px each.
                    root.layoutParams.width = (ScreenUtils.getScreenWidth() - 16.dp) / 2
                }
            }
        }
    }

    override fun initData() {
        viewModel.getProductList()
    }


    /**
     * The base class reads slot 0 as width, slot 1 as height and slot 2 as gravity, giving a
     * full-width sheet pinned to the bottom.
     */
    override fun resize(size: IntArray) {
        size[0] = WindowManager.LayoutParams.MATCH_PARENT
        size[1] = WindowManager.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    override fun onDestroy() {
        super.onDestroy()
        // During a configuration change the dialog is recreated, so no result is sent. Closing any
        // other way without paying reports false, and after a payment it does nothing because the
        // continuation was already cleared.
        if (activity?.isChangingConfigurations != true) {
            finishWithResult(false)
        }
    }
}
