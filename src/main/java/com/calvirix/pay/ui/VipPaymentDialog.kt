/*
 * Shows a bottom-sheet payment dialog that copies its fragment arguments into a PaymentViewModel
 * and lets the user pick AliPay or WeChat Pay. The layout binding reads the same view model, so
 * the selected payment type and price it shows come from there. Payment starts through the view
 * model with the companion's payCallback, which is read only at the moment the pay button is
 * tapped. The dialog dismisses itself after that tap, on the close icon, or when the view model
 * emits pageCloseEvent.
 */
package com.calvirix.pay.ui

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calvirix.architecture.extens.boolArg
import com.calvirix.architecture.extens.floatArg
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.pay.PayResult
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.pay.R
import com.calvirix.pay.databinding.PayDialogPaymentBinding
import com.calvirix.pay.vm.PaymentType
import com.calvirix.pay.vm.PaymentViewModel
import kotlinx.coroutines.flow.collect

class VipPaymentDialog : BaseDialogFragment<PayDialogPaymentBinding>() {
    companion object {
        /**
         * Static and shared by every instance of this dialog, so a later assignment replaces an
         * earlier one for all of them.
         */
        internal var payCallback: ((PayResult) -> Unit)? = null
    }

    private val productId: String? by stringArg()
    private val autorenewal: Boolean? by boolArg()
    private val price: Float? by floatArg()
    private val code: String? by stringArg()
    private val viewModel: PaymentViewModel by viewModels()
    private val webProvider: WebProvider by ModuleProviderLazy(WebProvider::class.java)
    override fun getLayoutId(): Int = R.layout.pay_dialog_payment


    override fun initData() {
        viewModel.productId.value = productId
        viewModel.price.value = price
        viewModel.code.value = code
        // Tied to the view lifecycle, so collection pauses while the dialog is not resumed and is
        // cancelled when its view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.pageCloseEvent.collect {
                dismiss()
            }
        }
    }

    override fun initView() {
        binding.vm = viewModel
        // AliPay is preselected for an auto-renewing plan (the autorenewal argument);
        // otherwise curPaymentType keeps the view model's value.
        viewModel.autorenewal.value = autorenewal
        if (viewModel.autorenewal.value == true)
            viewModel.curPaymentType.value = PaymentType.AliPay
        binding.clAliPay.onClick {
            viewModel.curPaymentType.value = PaymentType.AliPay
        }
        binding.clWeChatPay.onClick {
            viewModel.curPaymentType.value = PaymentType.WeChatPay
        }
        binding.btnPay.onClick {
            // startPay is handed the callback before dismiss runs, so the payment starts while the
            // dialog is still showing.
            viewModel.startPay(payCallback)
            dismiss()
        }
        binding.tvPrivacyAgreement.onClick {
            webProvider.toWebPage(
                "https://www.vendor.example/privicy.html",
                "隐私政策"
            )
        }
        binding.tvTermsOfUse.onClick {
            webProvider.toWebPage(
                "https://www.vendor.example/user_agreement.html",
                "用户协议"
            )
        }
        binding.ivClose.onClick {
            dismiss()
        }
    }

    /**
     * The array holds width, height and gravity, giving a full-width, content-height sheet
     * anchored to the bottom.
     */
    override fun resize(size: IntArray) {
        size[0] = MATCH_PARENT
        size[1] = WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    override fun getStyle(): Int {
        return R.style.pay_MSDialogStyle_bottomSheet
    }
}
