/*
 * Drives the account module's login jobs under Robolectric against StubServer. Each test opens
 * real screens, types and clicks through them, and waits on the main looper. It then checks both
 * what the server's state holds for the stored login token and what the app kept in CommonKVOwner
 * and UserKVOwner. SMS codes are read from the server's console output through ServerLog, so
 * ServerLog is started before every test and stopped after it. Each opened screen joins the list
 * so teardown can destroy it and clear the stored login, and no test inherits another's login.
 */
package com.calvirix.account

import android.widget.TextView
import androidx.core.os.bundleOf
import com.calvirix.account.ui.EmailLoginActivity
import com.calvirix.account.ui.LoginActivity
import com.calvirix.account.ui.UserPhoneActivity
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.account.UserInfo
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer

/** The login side of the account module, one test per job, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * checkNotNull fails the class when startIfNeeded returns null; the message blames another
     * process already serving the port.
     */
    private val server = checkNotNull(StubServer.startIfNeeded()) { "another process serves the server's port" }
    /**
     * A getter, so every use asks ProviderManager again instead of keeping one provider from
     * construction.
     */
    private val account get() = ProviderManager.get<AccountProvider>()
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun readLog() = ServerLog.start()

    @After
    fun close() {
        // Destroys every screen the test opened, then clears the stored login, so each test starts
        // logged out with no live activities.
        screens.forEach { it.pause().stop().destroy() }
        CommonKVOwner.clearLoginInfo()
        ServerLog.stop()
    }

    @Test
    fun smsLoginStoresTheLoginAndClosesThePhoneScreen() {
        // what the login screen's phone button opens
        val phone = open(UserPhoneActivity::class.java, bundleOf("type" to "login")).also { screens += it }.get()
        phone.type(R.id.et_phone, "13800001111")
        phone.click(R.id.tv_get_code)
        // smsCode waits until the server has logged a six-digit code for this number and returns
        // the last such code.
        val code = ServerLog.smsCode("13800001111")
        // A sent code disables the button and turns it into a countdown ending in 秒; the wait
        // covers the request's answer reaching the main looper.
        idleMainUntil { !phone.findViewById<TextView>(R.id.tv_get_code)!!.isEnabled }
        assertTrue(phone.findViewById<TextView>(R.id.tv_get_code)!!.text.endsWith("秒"))

        phone.type(R.id.et_code, code)
        phone.click(R.id.cb_already_reading)
        phone.click(R.id.btn_ok)
        idleMainUntil { phone.isFinishing }

        // The token the app stored must map to a server user; the !! fails the test if the login
        // never reached the server.
        val user = server.state.byToken(CommonKVOwner.userLoginToken)!!
        assertEquals(1, shadowOf(phone).resultCode)
        assertEquals("13800001111", user.phone)
        assertEquals(user.id.toString(), CommonKVOwner.userLoginInfo?.userId)
        // The stored copy masks the middle four digits: 13800001111 becomes 138****1111.
        assertEquals("138****1111", UserKVOwner.userInfo?.phone)
        assertEquals(0, UserKVOwner.userCount?.floatAmount)
    }

    @Test
    fun bindPhoneOpensBindModeAndRefreshesTheUserInfo() {
        logInOnStandInServer("13800002222")
        screens += open(LoginActivity::class.java)
        // toBindPhonePage starts UserPhoneActivity. openStarted builds it from the intent the app
        // really started, so bind mode comes from the app's own extras.
        account.toBindPhonePage()
        val bind = openStarted(UserPhoneActivity::class.java).also { screens += it }.get()
        assertEquals("绑定手机号", bind.findViewById<TextView>(R.id.tv_title)!!.text.toString())

        bind.type(R.id.et_phone, "13800003333")
        bind.click(R.id.tv_get_code)
        bind.type(R.id.et_code, ServerLog.smsCode("13800003333"))
        bind.click(R.id.cb_already_reading)
        bind.click(R.id.btn_ok)
        idleMainUntil { bind.isFinishing }

        // The stored phone must be refreshed to the new masked number, and the server's user must
        // hold the full one.
        toastShows("绑定成功")
        assertEquals("138****3333", UserKVOwner.userInfo?.phone)
        assertEquals("13800003333", server.state.byToken(CommonKVOwner.userLoginToken)?.phone)
    }

    @Test
    fun emailLoginSendsTheCredentialsAndLogsIn() {
        screens += open(LoginActivity::class.java)
        var loggedIn: UserInfo? = null
        // doEmailLogin opens the email screen; the success callback's user must later equal the
        // one UserKVOwner keeps.
        account.doEmailLogin(success = { _, user -> loggedIn = user })
        // The email screen finishes right after submitting, before the login's answer arrives.
        assertTrue(submitEmailForm("reader@example.com").isFinishing)
        idleMainUntil { loggedIn != null }

        assertEquals(server.state.byToken(CommonKVOwner.userLoginToken)?.email, "reader@example.com")
        assertEquals(loggedIn?.id, CommonKVOwner.userLoginInfo?.userId)
        assertEquals(loggedIn, UserKVOwner.userInfo)
    }

    @Test
    fun emailScreenClosedWithoutSubmitCancelsAndALaterLoginReportsOnce() {
        screens += open(LoginActivity::class.java)
        var cancelled = false
        var stale = false
        // Only cancel is expected here: closing with the close button and destroying the screen
        // must call it and never success.
        account.doEmailLogin(success = { _, _ -> stale = true }, cancel = { cancelled = true })
        val left = openStarted(EmailLoginActivity::class.java)
        left.get().click(R.id.iv_close)
        left.pause().stop().destroy()
        assertTrue(cancelled)

        var loggedIn: UserInfo? = null
        account.doEmailLogin(success = { _, user -> loggedIn = user })
        submitEmailForm("again@example.com")
        // Waiting until every logged request has its answer lets any late reply to the abandoned
        // first login arrive before stale is checked.
        idleMainUntil { loggedIn != null && ServerLog.allAnswered() }
        assertFalse(stale)
    }

    /** Opens the email screen the login started, fills it in and submits it. */
    private fun submitEmailForm(address: String) =
        openStarted(EmailLoginActivity::class.java).also { screens += it }.get().apply {
            type(R.id.et_email, address)
            // Seven characters, past the six-character minimum the email screen enforces.
            type(R.id.et_password, "secret1")
            click(R.id.cb_already_reading)
            click(R.id.tv_login)
        }

    @Test
    fun logoutDeleteAndRenameReachTheServerAndUpdateWhatIsStored() {
        logInOnStandInServer("13800004444")
        val user = server.state.byToken(CommonKVOwner.userLoginToken)!!
        var done = 0
        // updateUserName changes the server's user object itself, read through the reference
        // fetched before.
        account.updateUserName("新名字") { done++ }
        idleMainUntil { done == 1 }
        assertEquals("新名字", user.nickname)

        // Logout clears the local login, and the server drops the user's token.
        account.logout { done++ }
        idleMainUntil { done == 2 }
        assertFalse(CommonKVOwner.isUserLogin)
        assertNull(user.token)

        logInOnStandInServer("13800004444")
        // After logging in again, deleting the account means the same phone gets a different user
        // id on its next server login.
        account.delAccount { done++ }
        idleMainUntil { done == 3 }
        assertFalse(CommonKVOwner.isUserLogin)
        assertTrue(server.state.login("13800004444").id != user.id)
    }

    @Test
    fun refreshStoresUserInfoAndCounts() {
        // Logged out, refreshUserInfoAndVipInfo returns null instead of a job; logged in, it
        // returns a job to wait on.
        assertNull(account.refreshUserInfoAndVipInfo())
        logInOnStandInServer("13800005555")
        val job = account.refreshUserInfoAndVipInfo()!!
        idleMainUntil { job.isCompleted }
        assertEquals(CommonKVOwner.userLoginInfo?.userId, UserKVOwner.userInfo?.id)
        // A new user has VIP level 0 and no permanent coins.
        assertEquals(0, UserKVOwner.userInfo?.vipLevel)
        assertEquals(0, UserKVOwner.userCount?.foreverAmount)
    }
}
