/*
 * Runs the login screen. Phone-number one-tap authorization through the gateway auth SDK starts as
 * soon as the view is built, with WeChat, QQ, phone and close buttons underneath. initView creates
 * the auth helper with the view model's secret, builds the UI config from it, then requests a
 * token. Code 600000 hands the token to the view model's one-click login, whose callback closes
 * the SDK page and the activity. Each other button first passes the main provider's privacy
 * dialog, and WeChat and QQ also need the agreement checkbox when compliance is on.
 */
package com.calvirix.account.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.calvirix.account.R
import com.calvirix.account.databinding.AccountActivityLoginBinding
import com.calvirix.account.login.BaseUIConfig
import com.calvirix.account.ui.dialog.LoginAgreementDialog
import com.calvirix.account.vm.LoginViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivityWaitResult
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.config.ProductConfig
import com.calvirix.common.provider.main.MainProvider
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.common.ui.CommonAlertDialog
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.AccountStats
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

/**
 * 登录页
 */
class LoginActivity : BaseActivity<AccountActivityLoginBinding>() {
    /**
     * Resolved lazily; every button handler in initData runs its action only through this
     * provider's showPrivacyDialogIfNeed.
     */
    private val mainProvider by ModuleProviderLazy(MainProvider::class.java)

    private val viewModel: LoginViewModel by viewModels()
    private val webProvider: WebProvider by ModuleProviderLazy(WebProvider::class.java)

    /**
     * Set in initAuthHelper, replaced in initAuthPage and nulled in onDestroy; every use goes
     * through ?., so calls made after onDestroy do nothing.
     */
    private var authHelper: PhoneNumberAuthHelper? = null
    /**
     * Kept in a field so initAuthPage can register the same listener again when it fetches the
     * helper a second time.
     */
    private var tokenListener: TokenResultListener? = null
    private var uiConfig: BaseUIConfig? = null

    override fun getLayoutId(): Int = R.layout.account_activity_login

    /**
     * Order matters: initAuthHelper must run before BaseUIConfig.init, which receives authHelper,
     * and before initAuthPage, which reuses tokenListener and uiConfig.
     */
    override fun initView() {
        binding.vm = viewModel
        BarUtils.setStatusBarColor(this, Color.WHITE)
        attachBaseVMEvent(viewModel)
        initAuthHelper(viewModel.ALI_LOGIN_AUTH_SECRET)
        uiConfig = BaseUIConfig.init(this, authHelper)
        initAuthPage()
    }

    private fun initAuthHelper(secretInfo: String) {
        tokenListener = object : TokenResultListener {
            override fun onTokenSuccess(resultJson: String) {
                LogUtils.d("LoginActivity", "获取token成功")
                try {
                    val ret = TokenRet.fromJson(resultJson)
                    // Code 600001 is only logged; no token is read for it.
                    if ("600001" == ret.code) {
                        LogUtils.d("LoginActivity", "唤起授权页成功：$resultJson")
                    }
                    // After the token is passed on, the listener is detached so later SDK
                    // callbacks cannot start another login.
                    if ("600000" == ret.code) {
                        LogUtils.i("LoginActivity", "获取token成功")
                        getResultWithToken(ret.token)
                        authHelper?.setAuthListener(null)

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The loading state is hidden first. Code 700000 also finishes the activity. Whatever
            // the code, and even if parsing fails, the SDK page is quit and the listener detached.
            override fun onTokenFailed(resultJson: String) {
                LogUtils.e("LoginActivity", "获取token失败：$resultJson")
                authHelper?.hideLoginLoading()
                try {
                    val ret = TokenRet.fromJson(resultJson)
                    if ("700000" == ret?.code) {
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                authHelper?.quitLoginPage()
                authHelper?.setAuthListener(null)
            }
        }

        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener)
        authHelper?.reporter?.setLoggerEnable(AppUtils.isAppDebug())
        authHelper?.setAuthSDKInfo(secretInfo)
    }

    /**
     * Detaches the listener before quitting the SDK page, then drops the reference before the base
     * class is destroyed.
     */
    override fun onDestroy() {
        authHelper?.setAuthListener(null)
        authHelper?.quitLoginPage()
        authHelper = null
        super.onDestroy()
    }

    private fun initAuthPage() {
        // Fetches the helper again with the application context and the same listener, overwriting
        // the instance from initAuthHelper.
        authHelper = PhoneNumberAuthHelper.getInstance(applicationContext, tokenListener)
        authHelper?.run {
            //检查认证方式
            checkEnvAvailable()
            uiConfig?.configAuthPage()
            userControlAuthPageCancel()
            keepAuthPageLandscapeFullSreen(true)
            keepAllPageHideNavigationBar()
            //设置协议框可扩展响应范围。
            expandAuthPageCheckedScope(true)
            //获取登录 token
            this@LoginActivity.getLoginToken(5000)
        }
    }

    /**
     * 获取登录 token
     */
    fun getLoginToken(timeout: Int) {
        authHelper?.getLoginToken(this, timeout)
    }


    /**
     * 异步得到token
     * 一键登录
     * @param token
     */

    fun getResultWithToken(token: String) {
        // The success callback hides the SDK loading state, quits its page and finishes the
        // activity, in that order.
        viewModel.oneClickLogin(
            token,
            {
                authHelper?.hideLoginLoading()
                authHelper?.quitLoginPage()
                finish()
            })

    }

    override fun initData() {
        binding.tvAttention.text = buildAgreementText()
        // The same compliance flag also decides whether the WeChat and QQ buttons require the
        // agreement checkbox.
        binding.llAttention.visibility =
            if (ProductConfig.isComplianceEnabled()) View.VISIBLE else View.GONE


        binding.rlLoginWechat.visibility =
            if (ProductConfig.isWechatLoginEnabled()) View.VISIBLE else View.GONE
        binding.rlLoginWechat.onClick {
            mainProvider.showPrivacyDialogIfNeed(
                {
                    if (ProductConfig.isComplianceEnabled()) {
                        // != true treats a null value (never set) the same as unchecked.
                        if (viewModel.checkAgreement.value != true) {
                            // The type string must match a branch in showAgreementDialog,
                            // otherwise agreeing does nothing.
                            showAgreementDialog("wechat")
                        } else {
                            loginWithWechat()
                        }
                    } else {
                        loginWithWechat()
                    }

                })
        }
        binding.rlLoginQq.onClick {
            mainProvider.showPrivacyDialogIfNeed(
                {
                    if (ProductConfig.isComplianceEnabled()) {
                        if (viewModel.checkAgreement.value != true) {
                            showAgreementDialog("qq")
                        } else {
                            showQqPermissionDialog()
                        }
                    } else {
                        showQqPermissionDialog()
                    }
                })
        }
        binding.rlLoginQq.visibility = if (ProductConfig.isQqLoginEnabled()) View.VISIBLE else View.GONE
        binding.tvEmail.onClick {
            mainProvider.showPrivacyDialogIfNeed(
                { viewModel.emailLogin() })
        }
        // Hidden unconditionally, so the click handler above cannot fire while this stays.
        binding.tvEmail.visibility = View.GONE
        binding.tvPhone.onClick {
            mainProvider.showPrivacyDialogIfNeed(
                {
                    val bundle = Bundle()
                    bundle.putString("type", "login")
                    // toActivityWaitResult suspends until UserPhoneActivity returns. Only result
                    // code 1 is passed up with setResult(1) and closes this screen; any other code
                    // keeps it open.
                    lifecycleScope.launchWhenCreated {
                        val result = this@LoginActivity.toActivityWaitResult(
                            UserPhoneActivity::class.java,
                            null,
                            bundle
                        )
                        if (result.resultCode == 1) {
                            setResult(1)
                            finish()
                        }
                    }
                })
        }
        binding.ivClose.onClick { finish() }
    }

    /**
     * Agreeing resumes the login that was blocked: "qq" shows the permission dialog and "wechat"
     * logs in. Disagreeing only clears the loading dialog.
     */
    private fun showAgreementDialog(loginType: String) {
        val dialog = LoginAgreementDialog()
        dialog.setOnclick(object : LoginAgreementDialog.Onclick {
            override fun agreeClick() {
                when (loginType) {
                    "qq" -> showQqPermissionDialog()
                    "wechat" -> loginWithWechat()
                }
            }

            override fun disAgreeClick() {
                setLoadingDialog(false)
            }
        })
        // The tag is the dialog's simple class name. If an agreement dialog is already attached,
        // the new one and its listener are not added. commitAllowingStateLoss lets the add go
        // through even after state is saved.
        val existingDialog = supportFragmentManager.findFragmentByTag(dialog.javaClass.simpleName)
        if (existingDialog != null && existingDialog is LoginAgreementDialog) {
            existingDialog as DialogFragment
        } else {
            supportFragmentManager.beginTransaction().setCustomAnimations(
                com.calvirix.common.R.anim.common_anim_translate_bottom_in,
                com.calvirix.common.R.anim.common_anim_translate_bottom_out
            ).add(dialog, dialog.javaClass.simpleName).commitAllowingStateLoss()
        }
    }

    /**
     * QQ login and its stats event happen only on confirm; refusing adds no further action.
     */
    private fun showQqPermissionDialog() {
        CommonAlertDialog.show(supportFragmentManager) {
            setMsg("需要您的设备读写应用列表权限，以打开其他应用")
            setCancelBtn("拒绝")
            setConfirm("同意") {
                Stats.create(AccountStats::class.java).loginClick("QQ")
                viewModel.qqLogin()
            }
        }
    }

    internal fun loginWithWechat() {
        Stats.create(AccountStats::class.java).loginClick("微信")
        viewModel.wechatLogin()
    }

    /**
     * Keeps the paint's link color but turns the underline off, so the clickable ranges show only
     * the set color.
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false // 设置为非下划线
        }
    }

    /**
     * Offsets are hard-coded from the text. "我已阅读并同意" is 7 characters, so "《用户协议》" (6) spans [7,
     * 13), "及" sits at 13, and "《隐私政策》" spans [14, 20). Changing the prefix means changing the 7.
     */
    private fun buildAgreementText(): CharSequence {
        val hint = SpannableStringBuilder()
        hint.append("我已阅读并同意")
        val userAgreement = "《用户协议》"
        hint.append(userAgreement)
        hint.append("及")
        val privacyPolicy = "《隐私政策》"
        hint.append(privacyPolicy)
        hint.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                webProvider.toWebPage("https://www.vendor.example/user_agreement.html", "用户协议")
            }
        }, 7, 7 + userAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // On each range the same start and end carry three spans: a click handler, no underline
        // and the custom color.
        hint.setSpan(NoUnderlineSpan(), 7, 7 + userAgreement.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        hint.setSpan(
            ForegroundColorSpan(Color.parseColor("#9243FD")),
            7,
            7 + userAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The start 7 + 6 + 1 = 14 skips the single "及" character between the two links.
        hint.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                webProvider.toWebPage("https://www.vendor.example/privicy.html", "隐私政策")
            }
        }, 7 + userAgreement.length + 1, 7 + userAgreement.length + 1 + privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        hint.setSpan(
            NoUnderlineSpan(),
            7 + userAgreement.length + 1,
            7 + userAgreement.length + 1 + privacyPolicy.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        hint.setSpan(
            ForegroundColorSpan(Color.parseColor("#9243FD")),
            7 + userAgreement.length + 1,
            7 + userAgreement.length + 1 + privacyPolicy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // ClickableSpan taps are only delivered with LinkMovementMethod. The transparent highlight
        // removes the pressed background. This builder also sets up tvAttention itself, so it is
        // tied to that view.
        binding.tvAttention.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAttention.highlightColor = getColor(android.R.color.transparent)
        return hint
    }

    companion object

}
