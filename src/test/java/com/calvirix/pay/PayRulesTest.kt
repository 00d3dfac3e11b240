package com.calvirix.pay

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.pay.CoinProductListBean
import com.calvirix.common.provider.pay.PayProvider
import com.calvirix.common.provider.pay.PayResult
import com.calvirix.pay.api.suspendPayApi
import com.calvirix.pay.bean.OrderBeanRESP
import com.calvirix.pay.ui.BillActivity
import com.calvirix.pay.ui.PaymentDialog
import com.calvirix.pay.ui.VipPaymentDialog
import com.calvirix.pay.ui.WalletActivity
import com.calvirix.pay.vm.PaymentViewModel
import com.calvirix.transfer_file.callSuspend
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.bytebuddy.ByteBuddy
import net.bytebuddy.agent.ByteBuddyAgent
import net.bytebuddy.dynamic.loading.ClassReloadingStrategy
import net.bytebuddy.implementation.MethodDelegation
import net.bytebuddy.matcher.ElementMatchers.named
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The Alipay app's answer to PayTask.payV2, as a phone with Alipay installed gives it: the SDK's method is swapped
 * for this one while a test runs (Robolectric can't instrument the SDK's classes for a shadow).
 */
object AlipayApp {
    /**
     * Returned unchanged by every payV2 call, keyed as the SDK's result map, e.g. resultStatus and
     * memo; uninstall clears orders but leaves this value as it was.
     */
    var answer: Map<String, String> = emptyMap()
    /**
     * Every orderInfo string passed to payV2, in call order; the tests use single() and size on it
     * to check how many times Alipay was reached.
     */
    val orders = mutableListOf<String>()

    /**
     * MethodDelegation.to with a Class binds to static methods, so without this the object's
     * method would give the delegation no target.
     */
    @JvmStatic
    fun payV2(orderInfo: String, isShowPayLoading: Boolean): Map<String, String> {
        orders += orderInfo
        return answer
    }

    fun install() {
        // The agent has to be attached first, because ClassReloadingStrategy.fromInstalledAgent
        // needs it to redefine PayTask, which is already loaded.
        ByteBuddyAgent.install()
        ByteBuddy().redefine(PayTask::class.java).method(named("payV2")).intercept(MethodDelegation.to(AlipayApp::class.java))
            .make().load(PayTask::class.java.classLoader, ClassReloadingStrategy.fromInstalledAgent())
    }

    fun uninstall() {
        // Restores PayTask's original bytecode through the same agent, so the swap does not
        // outlast the test.
        ClassReloadingStrategy.fromInstalledAgent().reset(PayTask::class.java)
        orders.clear()
    }
}

/** The pay module's rules: Alipay's result codes, the choice of the pay channel, the bill's pages. */
@RunWith(RobolectricTestRunner::class)
class PayRulesTest {

    /**
     * Kept so close() can tear the activity down; it stays null in a test that never calls
     * openWallet, hence the safe-call chain.
     */
    private var wallet: ActivityController<WalletActivity>? = null

    @Before
    fun alipayInstalled() = AlipayApp.install()

    @After
    fun close() {
        // Follows the lifecycle order pause, stop, destroy, and runs before the SDK method is
        // restored.
        wallet?.pause()?.stop()?.destroy()
        AlipayApp.uninstall()
    }

    private fun openWallet(phone: String): WalletActivity {
        // The login is stored before the activity is built, so the wallet starts with that user's
        // id and token already in place.
        logInOnStandInServer(phone)
        return Robolectric.buildActivity(WalletActivity::class.java).setup().also { wallet = it }.get()
    }

    private fun alipay(status: String, memo: String? = null): PayResult {
        // listOfNotNull drops the memo pair when memo is null: alipay("6002") answers
        // {resultStatus=6002}, while alipay("4000", text) also carries memo=text.
        AlipayApp.answer = listOfNotNull("resultStatus" to status, memo?.let { "memo" to it }).toMap()
        return callSuspend { AliPayTool().suspendPay(null, OrderBeanRESP(orderNo = "NO1", orderStr = "out_trade_no=NO1")) }
    }

    @Test
    fun alipayResultCodesGiveSuccessCancelOrFailure() {
        openWallet("13900000001")
        // 9000 gives Success tagged with the pay type "alipay".
        assertEquals("alipay", (alipay("9000") as PayResult.Success<*>).payType)
        // 8000: the payment is being confirmed, which the code takes for success after a while
        assertTrue(alipay("8000") is PayResult.Success<*>)
        // 6001 gives Cancel.
        assertTrue(alipay("6001") is PayResult.Cancel)
        // On failure the memo Alipay returns becomes the message.
        assertEquals("系统繁忙，请稍后再试", (alipay("4000", "系统繁忙，请稍后再试") as PayResult.Fail).msg)
        // Without a memo the failure falls back to the module's fixed message.
        assertEquals("支付失败，请稍后重试", (alipay("6002") as PayResult.Fail).msg)
    }

    @Test
    fun theVipPaymentDialogPaysByTheChosenChannelAndStartsOnAlipayForAnAutoRenewingPlan() {
        val page = openWallet("13900000002")
        // Resolved lazily, on first use inside dialog().
        val provider by ModuleProviderLazy(PayProvider::class.java)
        val results = mutableListOf<PayResult>()
        // Shows the VIP dialog through the provider and idles so the fragment is added, then finds
        // it by tag; each pay result is appended to results.
        fun dialog(autorenewal: Boolean): VipPaymentDialog {
            provider.showPaymentDialog("30", 38f, "", null, autorenewal) { results += it }
            shadowOf(Looper.getMainLooper()).idle()
            return page.supportFragmentManager.findFragmentByTag("VipPaymentDialog") as VipPaymentDialog
        }

        dialog(autorenewal = true).binding.run {
            // An auto-renewing plan opens with Alipay selected and WeChat not.
            assertTrue(clAliPay.isSelected)
            assertFalse(clWeChatPay.isSelected)
            ivClose.performClick()
        }
        // Lets the close finish before the next dialog is looked up under the same tag.
        shadowOf(Looper.getMainLooper()).idle()

        // WeChat is the default; without the WeChat app the pay ends there, and the order stays unpaid
        dialog(autorenewal = false).binding.run {
            assertTrue(clWeChatPay.isSelected)
            btnPay.performClick()
        }
        idleMainUntil { results.isNotEmpty() }
        assertEquals("未安装微信APP", (results.removeAt(0) as PayResult.Fail).msg)
        // Read after the WeChat attempt, so it can be compared with the order the Alipay attempt
        // makes.
        val weChatOrder = server.api.PayApi.lastOrderNo()

        // 6001 makes this Alipay attempt end as Cancel.
        AlipayApp.answer = mapOf("resultStatus" to "6001")
        dialog(autorenewal = false).binding.run {
            clAliPay.performClick()
            btnPay.performClick()
        }
        idleMainUntil { results.isNotEmpty() }
        // Index 0 is this attempt's result, because the WeChat result was removed above.
        assertTrue(results[0] is PayResult.Cancel)
        val aliOrder = server.api.PayApi.lastOrderNo()
        assertNotEquals(weChatOrder, aliOrder)
        // single() also shows that the WeChat attempt never reached payV2.
        assertTrue(AlipayApp.orders.single().contains("out_trade_no=$aliOrder"))

        // without a product or a price no order is made
        PaymentViewModel().startPay { results += it }
        // A fresh PaymentViewModel has no product or price, so startPay shows a toast and leaves
        // the last order number unchanged.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("获取支付信息失败", ShadowToast.getTextOfLatestToast())
        assertEquals(aliOrder, server.api.PayApi.lastOrderNo())
    }

    @Test
    fun aCoinRechargeOrdersByTheChosenChannelAndAClosedChoiceOrdersNothing() {
        val page = openWallet("13900000003")
        val product = CoinProductListBean(id = "51", title = "500金币", price = "45", type = "3")
        fun recharge(choose: (PaymentDialog) -> Unit): PayResult {
            // coinRecharge runs in the page's lifecycle scope; idling lets it show the
            // PaymentDialog before choose clicks in it. After the wait below, await returns at
            // once because the Deferred has already completed.
            val result = page.lifecycleScope.async { CoinPayProviderImpl().coinRecharge(page, product) }
            shadowOf(Looper.getMainLooper()).idle()
            choose(page.supportFragmentManager.findFragmentByTag("PaymentDialog") as PaymentDialog)
            idleMainUntil { result.isCompleted }
            return runBlocking { result.await() }
        }

        val before = server.api.PayApi.lastOrderNo()
        // Closing the dialog cancels the recharge without making an order.
        assertTrue(recharge { it.binding.ivClose.performClick() } is PayResult.Cancel)
        assertEquals(before, server.api.PayApi.lastOrderNo())

        AlipayApp.answer = mapOf("resultStatus" to "9000")
        // Choosing Alipay with a 9000 answer gives Success.
        assertTrue(recharge { it.binding.clAliPay.performClick(); it.binding.btnPay.performClick() } is PayResult.Success<*>)
        val aliOrder = server.api.PayApi.lastOrderNo()
        assertTrue(AlipayApp.orders.single().contains("out_trade_no=$aliOrder"))

        // Without a click on Alipay the pay goes by the default WeChat channel. It makes a new
        // order that never reaches payV2, so the count of Alipay calls stays at 1.
        val weChat = recharge { it.binding.btnPay.performClick() }
        assertEquals("未安装微信APP", (weChat as PayResult.Fail).msg)
        assertNotEquals(aliOrder, server.api.PayApi.lastOrderNo())
        assertEquals(1, AlipayApp.orders.size)
    }

    @Test
    fun theBillLoadsItsRecordsPageByPageNewestFirst() {
        logInOnStandInServer("13900000004")
        // 25 coin records: 25 orders that a test marks paid
        repeat(25) {
            // Twenty-four orders for product 50 and a last one for 52. Only the last is expected
            // first in the bill, as a 1200-coin record.
            val order = callSuspend { suspendPayApi { createCoinOrder(if (it == 24) "52" else "50", 0).data } }
            assertTrue(server.api.PayApi.markPaid(order!!.orderNo))
        }
        val bill = Robolectric.buildActivity(BillActivity::class.java).setup()
        try {
            val rv = bill.get().binding.rv
            // The first wait is for one full page of 20; the second is for the 5 records of the
            // short second page.
            idleMainUntil { (rv.adapter?.itemCount ?: 0) >= 20 }
            // a full first page asks for the next one; the short second page is the last
            idleMainUntil { rv.adapter!!.itemCount == 25 }
            // An extra idle, so any further page request would show up in the count of 25 checked
            // next.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(25, rv.adapter!!.itemCount)
            val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
            assertTrue(first.toString(), textsOf(first).containsAll(listOf("充值1200金币", "1200")))
        } finally {
            // In finally, so the bill screen is torn down even when an assertion fails.
            bill.pause().stop().destroy()
        }
    }

    /**
     * Gathers the texts of all TextViews, buttons included, depth first under view; other leaf
     * views add nothing.
     */
    private fun textsOf(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
