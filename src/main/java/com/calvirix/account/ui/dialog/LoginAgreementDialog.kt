/*
 * Shows the user agreement and privacy policy prompt, with both document titles in the body text
 * made tappable to open their web pages. Agreeing sets checkAgreement on the activity-scoped
 * LoginViewModel and then calls the optional Onclick. Declining only calls the Onclick. Both
 * buttons dismiss the dialog.
 */
package com.calvirix.account.ui.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.activityViewModels
import com.calvirix.account.R
import com.calvirix.account.databinding.AccountDialogAgreementBinding
import com.calvirix.account.ui.LoginActivity
import com.calvirix.account.vm.LoginViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.common.ui.BaseDialogFragment

class LoginAgreementDialog : BaseDialogFragment<AccountDialogAgreementBinding>() {
    private val webProvider by ModuleProviderLazy(WebProvider::class.java)

    /**
     * Scoped to the host activity, so the login screen reads the same checkAgreement value that is
     * written here.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.account_dialog_agreement

    private fun buildAgreementText(): CharSequence {
        val builder = SpannableStringBuilder()
        builder.append("进入下一步前，请先阅读")
        builder.append("《用户协议》")
        builder.append("及")
        builder.append("《隐私政策》")
        builder.append("，未注册用户登录后将自动创建账号")

        // Offsets count characters of the text above: the 11-character lead-in puts 《用户协议》 at 11
        // to 17, 及 at 17 and 《隐私政策》 at 18 to 24, so any wording change must shift every range.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                webProvider.toWebPage(
                    "https://www.agreements.example/user_agreement.html", "用户协议"
                )
            }
        }, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(LoginActivity.NoUnderlineSpan(), 11, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#9243FD")),
            11,
            17,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                webProvider.toWebPage(
                    "https://www.agreements.example/privicy.html", "隐私政策"
                )
            }
        }, 18, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(LoginActivity.NoUnderlineSpan(), 18, 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#9243FD")),
            18,
            24,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the ClickableSpans never receive taps, and the transparent
        // highlight hides the background normally drawn on a tapped span. This method also changes
        // tvContent, so it needs the binding to exist.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor = resources.getColor(android.R.color.transparent, null)
        return builder
    }

    override fun initView() {
        binding.tvTitle.text = "用户协议和隐私政策"
        binding.tvAgree.text = "同意并继续"
        binding.tvAgree.onClick {
            // Written before the callback runs, so a listener that reads the view model already
            // sees the agreement.
            viewModel.checkAgreement.value = true
            onclick?.agreeClick()
            dismissAllowingStateLoss()
        }
        binding.tvDeny.onClick {
            onclick?.disAgreeClick()
            dismissAllowingStateLoss()
        }
        binding.tvContent.text = buildAgreementText()

    }

    /**
     * Stays null unless setOnclick is called; in that case the buttons still dismiss the dialog
     * without notifying anyone.
     */
    private var onclick: Onclick? = null

    fun setOnclick(listener: Onclick) {
        this.onclick = listener
    }

    interface Onclick {
        fun agreeClick()
        fun disAgreeClick()
    }
}
