/*
 * Runs one phone-number screen that either logs in or binds a phone, chosen by the type argument,
 * where TYPE_BIND selects binding and null or any other value means login. Text watchers on the
 * phone and code fields turn the confirm button on or off. The get-code button checks the number,
 * asks LoginViewModel for an SMS code and starts a 60-second countdown on itself when the request
 * succeeds. Confirming runs submit, after an agreement check when compliance is on. A success
 * closes the screen, and a failure hides the loading dialog.
 */
package com.calvirix.account.ui

import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.account.R
import com.calvirix.account.databinding.AccountActivityUserPhoneBinding
import com.calvirix.account.ui.dialog.BindPhoneDialog
import com.calvirix.account.ui.dialog.LoginAgreementDialog
import com.calvirix.account.ui.dialog.showAndWaitResult
import com.calvirix.account.vm.LoginViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.stringArg
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.config.ProductConfig
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.common.ui.BaseActivity
import com.noober.background.view.BLTextView

class UserPhoneActivity : BaseActivity<AccountActivityUserPhoneBinding>() {

    private val webProvider by ModuleProviderLazy(WebProvider::class.java)

    private val loginViewModel by viewModels<LoginViewModel>()

    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)

    /**
     * Read from the launch arguments. refreshTexts, the SMS request, onBackPressed and submit all
     * compare it against TYPE_BIND, so a missing value acts as login.
     */
    val type: String? by stringArg()

    /**
     * Kept only so onDestroy can cancel a running countdown. Each successful code request replaces
     * it.
     */
    private var countDownTimer: CountDownTimerUtils? = null

    override fun getLayoutId(): Int = R.layout.account_activity_user_phone

    override fun initView() {
        binding.vm = loginViewModel
        binding.ivBack.onClick { onBackPressed() }

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateButtonState()
            }
        })

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateButtonState()
            }
        })

        // Runs once before any typing, so the confirm button starts disabled while both fields are
        // empty.
        updateButtonState()

        binding.tvGetCode.onClick {
            val rawPhone = binding.etPhone.text
            if (rawPhone.isNullOrEmpty()) {
                ToastUtils.showShort("请输入手机号")
                return@onClick
            }

            val phone = binding.etPhone.text.toString()
            if (!com.blankj.utilcode.util.RegexUtils.isMobileExact(phone)) {
                ToastUtils.showShort("手机号格式错误")
                return@onClick
            }

            // Only TYPE_BIND maps to "binding"; null or any other value requests a login code.
            val smsType = if (type == TYPE_BIND) "binding" else "login"

            // 请求验证码，回调中开始倒计时
            loginViewModel.getSmsCode(phone, smsType){
                // Starts only in the success callback, so a failed request leaves the button
                // usable. 60000 ms with a 1000 ms step gives about sixty ticks, and each tick
                // keeps the button disabled until onFinish.
                countDownTimer = CountDownTimerUtils(binding.tvGetCode, 60000, 1000).also { it.start() }

                // 发送后把焦点移到验证码输入框
                binding.etCode.requestFocus()
            }
        }

        refreshTexts()

        setupAgreementText()

        binding.btnOk.onClick {
            // With compliance off the checkbox is hidden and submit runs at once. With compliance
            // on, checkAgreement must be exactly true, and false or null opens the agreement
            // dialog.
            if ((!ProductConfig.isComplianceEnabled() || loginViewModel.checkAgreement.value == true)){
                submit()
            }else{
                showAgreementDialog()
            }

        }

    }

    /**
     * 设置协议文本，并根据合规配置显示或隐藏协议选择框
     */
    private fun setupAgreementText() = with(binding) {
        // The span offsets below are fixed numbers tied to the appended text. The seven-character
        // prefix puts the first bracketed title at 7 to 13, and the single joining character puts
        // the second at 14 to 20. Changing any appended string means recounting every offset.
        val spannableString = SpannableStringBuilder()

        // 构造字符串
        spannableString.append("我已阅读并同意")
        spannableString.append("《用户协议》") // 索引 7-13
        spannableString.append("及")
        spannableString.append("《隐私政策》") // 索引 14-20

        // 设置用户协议点击
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                webProvider.toWebPage("https://www.app.example/user_agreement.html", "用户协议")
            }
        }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Every link range gets three spans: a click handler, a span from LoginActivity that
        // removes the underline, and a colour.
        spannableString.setSpan(LoginActivity.NoUnderlineSpan(), 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#7392FF")), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置隐私政策点击
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                webProvider.toWebPage("https://www.app.example/privicy.html", "隐私政策")
            }
        }, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(LoginActivity.NoUnderlineSpan(), 14, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#7392FF")), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the ClickableSpans never receive taps. The transparent
        // highlight hides the tint shown on a tapped link.
        cbAlreadyReading.movementMethod = LinkMovementMethod.getInstance()
        cbAlreadyReading.highlightColor = getColor(android.R.color.transparent)
        cbAlreadyReading.text = spannableString

        // 根据配置显示或隐藏勾选框
        cbAlreadyReading.visibility = if (ProductConfig.isComplianceEnabled()) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        // In bind mode, leaving first shows BindPhoneDialog and waits for its result, then
        // finishes whatever that result is. launchWhenCreated holds the wait while the activity is
        // below CREATED.
        if (type == TYPE_BIND) {
            lifecycleScope.launchWhenCreated {
                val dialog = BindPhoneDialog()
                dialog.showAndWaitResult(supportFragmentManager)
                finish()
            }
        }else{
            finish()
        }
    }

    private fun updateButtonState() {
        val phoneFilled = binding.etPhone.text.isNotEmpty()
        val codeFilled = binding.etCode.text.isNotEmpty()

        // Only checks that both fields are non-empty. Format checks happen in the click handlers.
        binding.btnOk.isEnabled = phoneFilled && codeFilled

    }


    private fun refreshTexts(){
        if(type==TYPE_BIND){
            binding.tvTitle.text = "绑定手机号"
            binding.tvDesc.text = "根据国家网络安全法要求，请注册绑定："
            binding.btnOk.text = "绑定"
        }else{
            binding.tvTitle.text = "欢迎登录"
            binding.tvDesc.text = "新手机号将直接注册并登录："
            binding.btnOk.text = "登录"
        }
    }

    private fun submit() {
        val phone: String = binding.etPhone.text.toString()
        val code: String = binding.etCode.text.toString()

        // Checks with isMobileSimple, while the get-code handler uses isMobileExact.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("手机号格式错误")
            return
        }
        if (code.isBlank()) {
            ToastUtils.showShort("请输入验证码")
            return
        }

        // 显示loading
        setLoadingDialog(true)
        LogUtils.d("手机号登录请求")

        if(type==TYPE_BIND){
            loginViewModel.bindPhone(phone, code,{
                ToastUtils.showShort("绑定成功")
                finish()
            },{
                setLoadingDialog(false)
            })
        }else{
            loginViewModel.phoneLogin(phone, code,{
                // Login success returns result code 1 to the caller. Bind success sets no result.
                setResult(1)
                finish()
            },{
                setLoadingDialog(false)
            })
        }
    }

    /**
     * 显示协议弹窗
     */
    private fun showAgreementDialog() {
        val dialog = LoginAgreementDialog()
        // Agreeing goes straight to submit, which repeats its own phone and code checks.
        dialog.setOnclick(object : LoginAgreementDialog.Onclick {
            override fun agreeClick() {
                submit()
            }

            override fun disAgreeClick() {
                setLoadingDialog(false)
            }
        })
        // Uses the class simple name as the tag, so a second confirm tap while the dialog is
        // attached adds nothing.
        val existingDialog = supportFragmentManager.findFragmentByTag(dialog.javaClass.simpleName)
        if (existingDialog is LoginAgreementDialog) {
            // 弹窗已添加，不重复显示
        } else {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    com.calvirix.common.R.anim.common_anim_translate_bottom_in,
                    com.calvirix.common.R.anim.common_anim_translate_bottom_out
                )
                .add(dialog, dialog.javaClass.simpleName)
                .commitAllowingStateLoss()
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // Cancelled before super so no later tick writes to tvGetCode after the activity is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Drives a single BLTextView, disabling it and showing whole seconds left until the timer
     * ends.
     */
    class CountDownTimerUtils(private val textView: BLTextView, millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // 倒计时期间保持禁用状态
            textView.isEnabled = false
            // 更新UI文本
            textView.text = "${millisUntilFinished / 1000}秒"
            // 设置颜色
            val spannableString = SpannableString(textView.text.toString())
            // Colours the first two characters, which for a two-digit count such as 45 are the
            // digits.
            spannableString.setSpan(ForegroundColorSpan(Color.RED), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.text = spannableString
        }

        override fun onFinish() {
            // 倒计时结束，恢复可点击状态
            textView.text = "重新发送"
            // Re-enabled only here, so the button stays unclickable for the whole countdown.
            textView.isEnabled = true
        }
    }

    companion object {
        const val TYPE_BIND = "bind"
        const val TYPE_LOGIN = "login"
    }
}
