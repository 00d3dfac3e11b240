/*
 * Shows a consent dialog that cannot be cancelled, whose body text carries two tappable agreement
 * links and whose buttons report agree or disagree to the caller. initView() builds the styled
 * text, sets the title and button strings through data binding, and routes button taps to the
 * stored callbacks. The caller must register both callbacks with setAgreeClick and
 * setDisagreeClick, and each wrapper runs the caller's lambda and then dismisses. Without them the
 * buttons do nothing and the dialog stays open. WebProvider is only resolved on the first link
 * tap.
 */
package com.pribevia.haoying.main.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDialogPrivacyBinding
import com.calvirix.architecture.extens.dp
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.common.ui.BaseDialogFragment

/**
 *
 * 隐私协议
 *
 */
class PrivacyDialog : BaseDialogFragment<MainDialogPrivacyBinding>() {

    private var agreeCallback: (() -> Unit)? = null
    private var disagreeCallback: (() -> Unit)? = null

    // Using lazy delegation through ModuleProviderLazy to access WebProvider
    private val webProviderLazy: Lazy<WebProvider> = ModuleProviderLazy(WebProvider::class.java)

    /**
     * 构建协议文字样式
     * 点击查看相关"用户协议、隐私政策"
     */
    private fun buildAgreementText(): SpannableStringBuilder {
        // Span offsets are computed by hand, and each bracketed title is 6 characters long. With a
        // body of length L, the first link spans [L, L+6), 及 sits at L+6, and the second link
        // spans [L+7, L+13). Changing any of these strings means updating the offsets too.
        var spStart: Int
        var spEnd: Int
        val spBuilder = SpannableStringBuilder()
        spBuilder.apply {
            // 获取app名称
            val appName = getString(com.calvirix.common.R.string.AppName)
            val textBody =
                "欢迎使用${appName}，我们非常重视你的个人信息以及隐私安全。在您使用我们的产品和服务前，请务必仔细阅读并充分了解"
            append(textBody)

            // 用户协议
            spStart = textBody.length
            append("《用户协议》")
            spEnd = spStart + 6
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getWebProvider().toWebPage(
                        "https://www.appsite.example/user_agreement.html",
                        "用户协议"
                    )
                }
            }, spStart, spEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // ClickableSpan underlines its text by default, and this span turns underlining off
            // over the same range.
            setSpan(NoUnderlineSpan(), spStart, spEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(Color.parseColor("#9243FD")),
                spStart,
                spEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            append("及")
            spStart = spEnd + 1
            // 隐私政策
            append("《隐私政策》")
            spEnd = spStart + 6
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getWebProvider().toWebPage("https://www.appsite.example/privicy.html", "隐私政策")
                }
            }, spStart, spEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(NoUnderlineSpan(), spStart, spEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(Color.parseColor("#9243FD")),
                spStart,
                spEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append("您点击同意即表示您或您的监护人已同意上述条款，如您点击不同意，将可能无法继续使用我们的产品和服务")
        }
        // LinkMovementMethod is what routes touches to the ClickableSpans, and the transparent
        // highlight hides the press background. Both are set here as a side effect of building the
        // text.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor = resources.getColor(
            android.R.color.transparent, null
        )
        return spBuilder
    }

    override fun getLayoutId(): Int = R.layout.main_dialog_privacy

    override fun initData() {

    }

    override fun initView() {
        // 使用DataBinding设置文本
        binding.contentStr = buildAgreementText()
        binding.titleStr = getString(R.string.main_privacyDialog_title)
        binding.leftBtnStr = getString(R.string.main_privacyDialog_disagree)
        binding.rightBtnStr = getString(R.string.main_privacyDialog_agree)
        // 点击事件处理
        binding.tvLeftBtn.onClick {
            disagreeCallback?.invoke()
        }
        binding.tvRightBtn.onClick {
            agreeCallback?.invoke()
        }
    }

    override fun resize(size: IntArray) {
        size[0] = 283.dp
        size[1] = WindowManager.LayoutParams.WRAP_CONTENT
    }

    private fun getWebProvider(): WebProvider = webProviderLazy.value

    fun setAgreeClick(call: () -> Unit) {
        // The wrapper dismisses only after the caller's lambda returns.
        agreeCallback = {
            call()
            dismiss()
        }
    }

    fun setDisagreeClick(call: () -> Unit) {
        disagreeCallback = {
            call()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This blocks dismissal by back press or outside touch, so the dialog closes only through
        // the agree or disagree wrappers.
        isCancelable = false
        return dialog
    }

    /**
     * Draws its range in the paint's link color with no underline.
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
