/*
 * Walks the purchase flows of the VIP page, coin page and discount-code pages under Robolectric
 * against StubServer. Screens open from the intents the app starts, through the ScreenSteps
 * helpers, and all are closed after each test. Every payment goes through VipPaymentDialog with
 * WeChat missing, so orders are created on the server but stay unpaid. A test that needs a paid
 * order marks it through PayApi and then refreshes the user info so the app sees it. Checks
 * compare on-screen texts, the stored user state and the server's user record.
 */
package com.calvirix.account

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calvirix.account.adapter.Vip3ComboAdapter
import com.calvirix.account.adapter.VipAdapter
import com.calvirix.account.ui.CoinActivity
import com.calvirix.account.ui.LoginActivity
import com.calvirix.account.ui.PreferentialInputActivity
import com.calvirix.account.ui.PreferentialPayActivity
import com.calvirix.account.ui.Vip3Activity
import com.calvirix.account.ui.dialog.VipRetainDialog
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.account.LocalPreferentialInfo
import com.calvirix.pay.ui.VipPaymentDialog
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import server.api.AiLoginApi
import server.api.PayApi
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class VipPurchaseTest {
    private val account get() = ProviderManager.get<AccountProvider>()

    @After
    fun after() = closeOpenedScreens()

    /**
     * Reads the server's record of the user with the stored token; either !! fails the test if the
     * server or the token is missing.
     */
    private fun serverUser() = StubServer.get()!!.state.byToken(CommonKVOwner.userLoginToken)!!

    /** Pays the plan a screen shows in the payment dialog (WeChat, which this phone lacks): an unpaid order. */
    private fun payUnpaid(on: FragmentActivity, pay: View): String {
        val before = PayApi.lastOrderNo()
        val dialog = dialogShownBy<VipPaymentDialog>(on, "VipPaymentDialog") { pay.performClick() }
        assertEquals("支付失败 未安装微信APP", toastShownBy { dialog.binding.btnPay.performClick() })
        // A changed lastOrderNo proves the failed payment still created an order; its number is
        // returned for markPaid.
        return PayApi.lastOrderNo().also { assertNotEquals(before, it) }
    }

    private fun refreshed() {
        // Waiting for the refresh job makes the stored VIP and coin state match the server before
        // the next check.
        val refresh = account.refreshUserInfoAndVipInfo()!!
        idleMainUntil { refresh.isCompleted }
    }

    @Test
    fun vipPageOrdersAPlanThatStaysUnpaidAndOffersTheRetainPlanOnBack() {
        logInOnStandInServer("13800000601")
        val host = hostScreen()
        val vip = screenOpenedBy<Vip3Activity>(host) { account.toVipPage() }
        // The plan list loads after the page opens, so the test waits for items before reading
        // them.
        idleMainUntil { vip.binding.rvVip.adapter!!.itemCount > 0 }
        val plans = (vip.binding.rvVip.adapter as Vip3ComboAdapter).data.map { it.name }
        assertEquals(listOf("月度会员", "季度会员", "限时年度会员", "年度会员", "终身会员"), plans)
        // The pay button shows the price of the plan selected when the page loads.
        assertEquals("确认并支付￥38.0", vip.binding.tvPay.text.toString())

        val order = payUnpaid(vip, vip.binding.tvPay)
        // After the unpaid order, neither the app nor the server shows a VIP.
        assertFalse(UserKVOwner.isVip)
        assertEquals(0, serverUser().vipLevel)
        // Backing out of an unpaid VIP page shows VipRetainDialog, whose prices fill in later, and
        // keeps the page open.
        val retain = dialogShownBy<VipRetainDialog>(vip, "retain") { vip.onBackPressed() }
        idleMainUntil { retain.binding.currentPrice.text.isNotEmpty() }
        val offer = retain.binding.run { listOf(currentPrice, originPrice, discountValue).map { it.text.toString() } }
        assertEquals(listOf("99", "原价¥198", "¥99"), offer)
        assertFalse(vip.isFinishing)

        // paid by the test's own call: the app's refresh finds the VIP, whose VIP page then lets go without an offer
        assertTrue(PayApi.markPaid(order))
        refreshed()
        assertTrue(UserKVOwner.isVip)
        val again = screenOpenedBy<Vip3Activity>(host) { account.toVipPage() }
        idleMainUntil { again.binding.rvVip.adapter!!.itemCount > 0 }
        again.onBackPressed()
        assertTrue(again.isFinishing)
    }

    @Test
    fun coinPageNeedsALoginThenOrdersCoinsThatStayUnpaid() {
        CommonKVOwner.clearLoginInfo()
        val host = hostScreen()
        val refused = screenOpenedBy<CoinActivity>(host) { account.toCoinPage() }
        // Logged out, CoinActivity finishes at once and starts LoginActivity.
        assertTrue(refused.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(refused).nextStartedActivity.component!!.className)

        logInOnStandInServer("13800000701")
        // Refreshing first lets the page show the user's current coin counts.
        refreshed()
        val coins = screenOpenedBy<CoinActivity>(host) { account.toCoinPage() }
        idleMainUntil { coins.binding.rvCoin.adapter!!.itemCount > 0 }
        val goods = (coins.binding.rvCoin.adapter as VipAdapter).data.map { it.name }
        assertEquals(listOf("100金币", "500金币", "1200金币"), goods)
        // shownTexts joins visible texts with |, so both counts read 0 for a new user. The first
        // argument puts the actual text in the failure message.
        assertTrue(coins.binding.root.shownTexts(), coins.binding.root.shownTexts().contains("永久金币 |0|  限时金币 |0"))

        val order = payUnpaid(coins, coins.binding.tvPay)
        // Unpaid, the server holds no permanent coins for the user.
        assertEquals(0.0, serverUser().foreverCoins, 0.0)
        assertTrue(PayApi.markPaid(order))
        refreshed()
        val paid = screenOpenedBy<CoinActivity>(host) { account.toCoinPage() }
        // After the order is paid and refreshed, a newly opened page shows 100 permanent coins.
        idleMainUntil { paid.binding.root.shownTexts().contains("永久金币 |100|") }
    }

    @Test
    fun discountCodeOpensThePayPageWithTheLowerPriceAndItsCountdown() {
        logInOnStandInServer("13800001001")
        // Registers SAVE50 with a discount of 50.0, so the 198 plan should cost 198 - 50 = 148.0.
        AiLoginApi.addDiscountCode("SAVE50", 33, 50.0)
        val input = openScreen(PreferentialInputActivity::class.java)
        input.binding.etInput.setText("SAVE50")
        val pay = screenOpenedBy<PreferentialPayActivity>(input) { input.binding.tvPost.performClick() }
        idleMainUntil { pay.binding.root.shownTexts().contains("148.0元") }
        val shown = pay.binding.root.shownTexts()
        // The countdown starts at ten hours, so either 10:00:00 or 09:59 plus seconds matches,
        // depending on how much time has passed.
        assertTrue(shown, shown.contains(Regex("\\|年度会员\\|原价\\|198元\\|优惠\\|-50元\\|实付\\|148.0元\\|请在(10:00:00|09:59:\\d\\d)内完成支付\\|")))

        // Paying from this page also leaves an unpaid order: the page stays open and the user is
        // no VIP.
        payUnpaid(pay, pay.binding.tvPost)
        assertFalse(pay.isFinishing)
        assertEquals(0, serverUser().vipLevel)
    }

    @Test
    fun discountRules() {
        logInOnStandInServer("13800001002")
        // an unknown code gets the server's refusal and no pay page
        val input = openScreen(PreferentialInputActivity::class.java)
        input.binding.etInput.setText("NOSUCH")
        // toastShownBy clears earlier toasts first, so the text is this refusal; no pay page was
        // started.
        assertEquals("兑换码无效或已使用", toastShownBy { input.binding.tvPost.performClick() })
        assertNull(shadowOf(input).nextStartedActivity)

        // a discount above the price leaves 1 to pay; the page counts down to the deadline the code got when first seen
        AiLoginApi.addDiscountCode("BIG", 30, 100.0)
        input.binding.etInput.setText("BIG")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button takes one click in 500 ms
        val pay = screenOpenedBy<PreferentialPayActivity>(input) { input.binding.tvPost.performClick() }
        idleMainUntil { pay.binding.root.shownTexts().contains("实付|1.0元|") }
        // Overwrites BIG's stored deadline with one hour from now. A page rebuilt from the same
        // intent counts down from it, showing 01:00:00 or just under.
        CommonKVOwner.preferentialLimitMap = LocalPreferentialInfo(mapOf("BIG" to System.currentTimeMillis() + 3_600_000))
        val again = openScreen<PreferentialPayActivity>(pay.intent)
        assertTrue(again.binding.root.shownTexts().contains(Regex("请在(01:00:00|00:59:\\d\\d)内完成支付")))

        // a phone whose language writes a decimal comma gets the same price
        val locale = Locale.getDefault()
        // The default locale is global, so it is restored in finally even if a check fails.
        Locale.setDefault(Locale.GERMANY)
        try {
            AiLoginApi.addDiscountCode("COMMA", 33, 50.0)
            input.binding.etInput.setText("COMMA")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val commaPay = screenOpenedBy<PreferentialPayActivity>(input) { input.binding.tvPost.performClick() }
            // Under a German default locale, the price must still read 148.0 with a dot.
            idleMainUntil { commaPay.binding.root.shownTexts().contains("实付|148.0元|") }
        } finally {
            Locale.setDefault(locale)
        }
    }
}
