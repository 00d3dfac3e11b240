/*
 * Shows a bottom-sheet payment chooser and exposes it as a suspending call. startAndWait parks the
 * caller's continuation in a companion field, row clicks store the chosen type in the view model,
 * and the pay button resumes the caller with that choice. Any other dismissal reaches onDestroy,
 * which resumes with null. resumePendingWith clears the field after each resume, so the caller is
 * resumed at most once.
 */
package com.calvirix.pay.ui

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.pay.databinding.PayDialogPaymentBinding
import com.calvirix.pay.vm.PaymentType
import com.calvirix.pay.vm.PaymentViewModel
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PaymentDialog : BaseDialogFragment<PayDialogPaymentBinding>() {

    companion object {
        /**
         * Shared by all instances. While it is non-null it marks a dialog as waiting, so further
         * startAndWait calls return null.
         */
        private var pendingContinuation: Continuation<PaymentType?>? = null

        /**
         * Suspends until the dialog resolves. It yields the chosen type on pay and null on any
         * other dismissal, or null at once if activity is null or a payment dialog is already open.
         */
        suspend fun startAndWait(activity: FragmentActivity?): PaymentType? {
            return suspendCoroutine { continuation ->
                if (activity == null) {
                    continuation.resume(null)
                } else if (pendingContinuation != null) {
                    continuation.resume(null)
                } else {
                    PaymentDialog().apply {
                        show(activity.supportFragmentManager, "PaymentDialog")
                        // It is stored after show because show only schedules the fragment
                        // transaction, so the field is already set before the dialog can be
                        // destroyed and resume it.
                        pendingContinuation = continuation
                    }
                }
            }
        }
    }

    private fun resumePendingWith(paymentType: PaymentType?) {
        // Resume and clear happen under one lock, so a second call finds null and does nothing
        // rather than resuming twice, which would throw.
        synchronized(CoinRechargeDialog::class.java) {
            pendingContinuation?.resume(paymentType)
            pendingContinuation = null
        }
    }

    private val viewModel: PaymentViewModel by viewModels()
    private val webProvider: WebProvider by ModuleProviderLazy(WebProvider::class.java)

    /**
     * Fills the slots as width, height and gravity: full width, content height, pinned to the
     * bottom.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    override fun getLayoutId(): Int = com.calvirix.pay.R.layout.pay_dialog_payment

    override fun getStyle(): Int = com.calvirix.common.R.style.MSDialogStyle_bottomSheet

    override fun initView() {
        binding.vm = viewModel
        binding.clAliPay.onClick {
            viewModel.curPaymentType.value = PaymentType.AliPay
        }
        binding.clWeChatPay.onClick {
            viewModel.curPaymentType.value = PaymentType.WeChatPay
        }
        binding.tvPrivacyAgreement.onClick {
            webProvider.toWebPage("https://www.app.example/privicy.html", "隐私政策")
        }
        binding.tvTermsOfUse.onClick {
            webProvider.toWebPage("https://www.app.example/user_agreement.html", "用户协议")
        }
        binding.ivClose.onClick {
            dismiss()
        }
        binding.btnPay.onClick {
            // Resuming before dismiss leaves the field null, so the later onDestroy cannot replace
            // the choice with null.
            resumePendingWith(viewModel.curPaymentType.value)
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Delivers null for close or pageCloseEvent dismissals. After btnPay it does nothing
        // because the continuation is already cleared. A configuration change keeps it for the
        // recreated dialog.
        if (activity?.isChangingConfigurations != true) {
            resumePendingWith(null)
        }
    }

    override fun initData() {
        // Collects only while the view is resumed. Each pageCloseEvent dismisses the dialog, and
        // onDestroy then resumes the caller with null.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.pageCloseEvent.collect {
                dismiss()
            }
        }
    }
}
