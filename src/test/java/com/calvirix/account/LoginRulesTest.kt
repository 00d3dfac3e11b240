/*
 * Checks the refusals the login screens rely on, under Robolectric against StubServer, with the
 * same setup as the jobs test. ServerLog captures the server's console output, and every opened
 * screen is destroyed after each test along with the stored login. Each test feeds invalid or
 * incomplete input and asserts the toast or dialog shown. The server log proves that refused steps
 * never sent a request.
 */
package com.calvirix.account

import androidx.core.os.bundleOf
import com.calvirix.account.ui.EmailLoginActivity
import com.calvirix.account.ui.LoginActivity
import com.calvirix.account.ui.UserPhoneActivity
import com.calvirix.account.ui.dialog.BindPhoneDialog
import com.calvirix.account.ui.dialog.LoginAgreementDialog
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.transfer_file.idleMainUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import server.StubServer

/** The checks and refusals the login jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {
    private val server = checkNotNull(StubServer.startIfNeeded()) { "another process serves the server's port" }
    private val account get() = ProviderManager.get<AccountProvider>()
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun readLog() = ServerLog.start()

    @After
    fun close() {
        screens.forEach { it.pause().stop().destroy() }
        CommonKVOwner.clearLoginInfo()
        ServerLog.stop()
    }

    @Test
    fun phoneScreenChecksThePhoneAndTheAgreementAndShowsTheServersRefusal() {
        val phone = open(UserPhoneActivity::class.java, bundleOf("type" to "login")).also { screens += it }.get()
        phone.click(R.id.tv_get_code)
        // An empty number and a seven-digit number are both refused on the phone; the log shows
        // neither reached sms/sendcode.
        toastShows("请输入手机号")
        phone.type(R.id.et_phone, "1380000")
        phone.click(R.id.tv_get_code)
        toastShows("手机号格式错误")
        assertFalse(ServerLog.text().contains("sms/sendcode"))

        // the box is not ticked: the agreement dialog comes first, and agreeing sends the login
        phone.type(R.id.et_phone, "13800006666")
        phone.type(R.id.et_code, "000000")
        phone.click(R.id.btn_ok)
        // The dialog is found by its fragment tag. The absence of user/login in the log proves
        // nothing was sent before agreeing.
        val dialog = phone.supportFragmentManager.findFragmentByTag("LoginAgreementDialog") as LoginAgreementDialog
        assertFalse(ServerLog.text().contains("user/login"))
        dialog.binding.tvAgree.performClick()
        // The server never issued this code, so it refuses it; the screen stays open and the user
        // stays logged out.
        toastShows("验证码错误或已失效")
        assertFalse(phone.isFinishing)
        assertFalse(CommonKVOwner.isUserLogin)
    }

    @Test
    fun backInBindModeAsksFirstAndInLoginModeLeaves() {
        val bind = open(UserPhoneActivity::class.java, bundleOf("type" to "bind")).also { screens += it }.get()
        // In bind mode, back shows BindPhoneDialog and keeps the screen; the dialog's tvEnd button
        // then finishes it.
        bind.onBackPressed()
        idle()
        val dialog = bind.supportFragmentManager.findFragmentByTag("BindPhoneDialog") as BindPhoneDialog
        assertFalse(bind.isFinishing)
        dialog.binding.tvEnd.performClick()
        idle()
        assertTrue(bind.isFinishing)

        val login = open(UserPhoneActivity::class.java, bundleOf("type" to "login")).also { screens += it }.get()
        // In login mode, back finishes the screen at once and no dialog is added.
        login.onBackPressed()
        idle()
        assertTrue(login.isFinishing)
        assertNull(login.supportFragmentManager.findFragmentByTag("BindPhoneDialog"))
    }

    @Test
    fun loginsWhoseServiceIsMissingEndAsTheCodeDoes() {
        // one-tap: the phone's carrier gives no number, so the login screen stays with its other ways
        val login = open(LoginActivity::class.java).also { screens += it }.get()
        idle()
        assertFalse(login.isFinishing)

        val failures = mutableListOf<String>()
        // With neither app installed, each login reports its own message through fail, in call
        // order. The regex over the log confirms none of the related endpoints were called.
        account.doWechatLogin(fail = { failures += it }, cancel = {})
        account.doQQLogin(fail = { failures += it })
        idle()
        assertEquals(listOf("你还没有安装微信", "你还没有安装QQ"), failures)
        assertFalse(Regex("onekeyLogin|login2|weixin|graph.qq").containsMatchIn(ServerLog.text()))
    }

    @Test
    fun emailLoginChecksItsFieldsAndTheServerRefusesAWrongPassword() {
        // Registers the account on the server with a password other than the one typed later.
        server.state.loginByEmail("owner@example.com", "right-one")
        screens += open(LoginActivity::class.java)
        var failure: String? = null
        account.doEmailLogin(fail = { failure = it })
        val email = openStarted(EmailLoginActivity::class.java).also { screens += it }.get()
        email.type(R.id.et_email, "owner@example.com")
        // The checks run in order: agreement first, then email format, then a password of at least
        // six characters. Each refusal is a toast and keeps the screen open.
        email.click(R.id.tv_login)
        toastShows("请先阅读并同意用户协议和隐私政策")
        email.click(R.id.cb_already_reading)
        email.type(R.id.et_email, "owner@example")
        email.click(R.id.tv_login)
        toastShows("邮箱不正确，请重新输入")
        email.type(R.id.et_email, "owner@example.com")
        email.type(R.id.et_password, "short")
        email.click(R.id.tv_login)
        toastShows("请输入至少六位数的密码")
        assertFalse(email.isFinishing)

        // A well-formed but wrong password reaches the server, whose refusal comes back through
        // fail, not as a login.
        email.type(R.id.et_password, "wrong-one")
        email.click(R.id.tv_login)
        idleMainUntil { failure != null }
        assertEquals("邮箱或密码错误", failure)
        assertFalse(CommonKVOwner.isUserLogin)
    }
}
