package com.calvirix.pay

import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.dialogShownBy
import com.calvirix.account.hostScreen
import com.calvirix.account.screenOpenedBy
import com.calvirix.account.shownTexts
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.provider.pay.CoinPayProvider
import com.calvirix.pay.ui.BillActivity
import com.calvirix.pay.ui.CoinRechargeDialog
import com.calvirix.pay.ui.PaymentDialog
import com.calvirix.pay.ui.RuleDialog
import com.calvirix.pay.ui.WalletActivity
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.api.PayApi

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @After
    fun after() = closeOpenedScreens()

    @Test
    fun walletShowsTheBalanceAndARechargeThatStaysUnpaidThenTheBill() {
        logInOnStandInServer("13800001101")
        val host = hostScreen()
        val wallet = screenOpenedBy<WalletActivity>(host) { ProviderManager.get<CoinPayProvider>().toWallet() }
        // The balance loads asynchronously, so the test waits for the text instead of reading it
        // at once.
        idleMainUntil { wallet.binding.tvCount.text.toString() == "0" }
        assertEquals("0", wallet.binding.tvFreeCount.text.toString())

        val recharge = dialogShownBy<CoinRechargeDialog>(wallet, "CoinPayDialog") { wallet.binding.btnPay.performClick() }
        idleMainUntil { recharge.binding.rvCoinProduct.adapter!!.itemCount == 3 }
        val rules = dialogShownBy<RuleDialog>(wallet, "RuleDialog") { recharge.binding.llRule.performClick() }
        // The bar after the title ties the match to the end of that text in shownTexts' joined
        // string.
        assertTrue(rules.binding.root.shownTexts().contains("充值规则|"))
        rules.binding.btnClose.performClick()

        val before = PayApi.lastOrderNo()
        val payment = dialogShownBy<PaymentDialog>(wallet, "PaymentDialog") { recharge.binding.btnPay.performClick() }
        // The payment dialog's default channel is used with no app installed for it, so the order
        // is made but not paid.
        payment.binding.btnPay.performClick()
        idleMainUntil { !recharge.isAdded }
        val order = PayApi.lastOrderNo()
        // A new order number shows that the pay step reached the server.
        assertNotEquals(before, order)
        idleMainUntil { wallet.binding.tvCount.text.toString() == "0" }

        // paid by the test's own call while the recharge dialog is open again: closing it ends the wallet's wait, and the
        // wallet refreshes to the coins; opened again it shows them too, the bill their record
        val again = dialogShownBy<CoinRechargeDialog>(wallet, "CoinPayDialog") { wallet.binding.btnPay.performClick() }
        // Paid on the server side only; the wallet learns of it only through its own refresh.
        assertTrue(PayApi.markPaid(order))
        again.binding.ivClose.performClick()
        idleMainUntil { wallet.binding.tvCount.text.toString() == "100" }
        // A second wallet opened from the host shows the stored balance on a fresh load.
        val paid = screenOpenedBy<WalletActivity>(host) { ProviderManager.get<CoinPayProvider>().toWallet() }
        idleMainUntil { paid.binding.tvCount.text.toString() == "100" }
        val bill = screenOpenedBy<BillActivity>(paid) { paid.binding.bill.performClick() }
        // One record: the paid recharge. The unpaid order from the first attempt is no longer
        // listed.
        idleMainUntil { bill.binding.rv.childCount == 1 }
        assertTrue(bill.binding.rv.shownTexts(), bill.binding.rv.shownTexts().contains("充值100金币"))
    }
}
