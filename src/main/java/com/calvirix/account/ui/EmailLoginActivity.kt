/*
 * Shows an email and password login form whose agreement line holds two tappable links that open
 * web pages through WebProvider. On submit it checks that the agreement box is ticked and the
 * fields are valid, then posts the email and password as a pair on the "KEY_LOGIN_EMAIL"
 * LiveEventBus channel and closes. When the screen is destroyed while finishing, it posts an empty
 * pair on the same channel.
 */
package com.calvirix.account.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calvirix.account.R
import com.calvirix.account.databinding.AccountActivityEmailLoginBinding
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.common.ui.BaseActivity

class EmailLoginActivity : BaseActivity<AccountActivityEmailLoginBinding>() {

    private val webProvider by ModuleProviderLazy(WebProvider::class.java)

    override fun initView() {
        binding.ivClose.onClick { finish() }

        initAgreementText()
    }

    private fun initAgreementText() {
        binding.run {
            // Span offsets count UTF-16 characters. The seven-character lead-in fills 0..6, the
            // first bracketed title fills 7..12 (end 13), "及" is at 13, and the second title fills
            // 14..19 (end 20). Any change to the text must move these numbers.
            val spb: SpannableStringBuilder = SpannableStringBuilder()
            spb.append("我已阅读并同意")
            //用户协议
            spb.append("《用户条款》")
            spb.append("及")
            //第二个协议
            spb.append("《隐私协议》")
            spb.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        webProvider.toWebPage("https://www.app.example/user_agreement.html", "用户协议")
                    }
                },
                7,
                13,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            ) //用户协议
            // The same 7..13 range gets a click span, this span and a colour span. Mismatched
            // ranges would split the styling from the tappable area.
            spb.setSpan(LoginActivity.NoUnderlineSpan(), 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spb.setSpan(
                ForegroundColorSpan(Color.parseColor("#9243FD")),
                7,
                13,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spb.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        webProvider.toWebPage("https://www.app.example/privicy.html", "隐私政策")
                    }
                },
                14,
                20,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            ) //隐私协议
            spb.setSpan(LoginActivity.NoUnderlineSpan(), 14, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spb.setSpan(
                ForegroundColorSpan(Color.parseColor("#9243FD")),
                14,
                20,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
            tvAttention.movementMethod = LinkMovementMethod.getInstance()
            tvAttention.text = spb
            // A transparent highlight stops a coloured box from flashing behind a link when it is
            // pressed.
            tvAttention.setHighlightColor(resources.getColor(android.R.color.transparent, null)) //背景透明
        }
    }

    override fun initData() {
        // The checks run in a fixed order: agreement first, then empty email, email format, empty
        // password, then length. Only the first failure shows a toast.
        binding.tvLogin.setOnClickListener {
            if (binding.cbAlreadyReading.isChecked) {
                val email = binding.etEmail.text.toString()
                val password = binding.etPassword.text.toString()
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.showShort("邮箱不能为空，请输入邮箱")
                    return@setOnClickListener
                }
                if (!RegexUtils.isEmail(email)) {
                    ToastUtils.showShort("邮箱不正确，请重新输入")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort("密码不能为空，请输入密码")
                    return@setOnClickListener
                }
                // The check counts characters, so "abc12" (5) is rejected and "abc123" (6) passes.
                if (password.length < 6) {
                    ToastUtils.showShort("请输入至少六位数的密码")
                    return@setOnClickListener
                }
                //通知登录
                LiveEventBus.get<Pair<String, String>>("KEY_LOGIN_EMAIL").post(email to password)
                // The pair is posted before finish(), so onDestroy sees a finishing activity after
                // the listener has already received the real credentials.
                finish()
            } else {
                ToastUtils.showShort("请先阅读并同意用户协议和隐私政策")
            }
        }
    }

    // Closing without a submit posts an empty pair, which the login listener takes as a cancel; after a
    // submit the listener has already let go, so no one hears it.
    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is destroyed for a configuration change, so no
        // empty pair is posted then.
        if (isFinishing) LiveEventBus.get<Pair<String, String>>("KEY_LOGIN_EMAIL").post("" to "")
    }

    override fun getLayoutId() = R.layout.account_activity_email_login
}
