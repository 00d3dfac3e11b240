package com.calvirix.account

import android.os.Looper
import com.calvirix.account.bean.PreferentialBean
import com.calvirix.account.ui.Vip3Activity
import com.calvirix.account.ui.dialog.VipRetainDialog
import com.calvirix.account.vm.PreferentialViewModel
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.account.LocalPreferentialInfo
import com.calvirix.common.provider.account.UserInfo
import com.calvirix.transfer_file.idleMainUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Rules the VIP and discount pages rest on: a countdown past its deadline, the retain offer's conditions. */
@RunWith(RobolectricTestRunner::class)
class VipRulesTest {

    @After
    fun clear() {
        UserKVOwner.userInfo = null
        CommonKVOwner.preferentialLimitMap = null
    }

    private fun discountPage(price: String, discount: String, code: String) = PreferentialViewModel().apply {
        bean.value = PreferentialBean(uid = "1", code = code, discount = discount, item_id = "32",
            item_title = "限时年度会员", item_price = price)
        initData()
    }

    @Test
    fun aDeadlineThatHasPassedCountsZero() {
        CommonKVOwner.preferentialLimitMap = LocalPreferentialInfo(mapOf("C-2" to System.currentTimeMillis() - 1000))
        val page = discountPage("30", "5", "C-2")
        assertEquals("请在00:00:00内完成支付", page.countDownString.value)
        // it keeps its deadline and stays at zero
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals("请在00:00:00内完成支付", page.countDownString.value)
    }

    @Test
    fun theRetainOfferShowsOnceAndOnlyToAUserWithoutVip() {
        server.StubServer.startIfNeeded()
        fun vipPage() = Robolectric.buildActivity(Vip3Activity::class.java).setup().also { page ->
            // the plans have come, among them the one marked for retaining
            idleMainUntil { (page.get().binding.rvVip.adapter?.itemCount ?: 0) > 0 }
        }
        fun retainOffer(page: Vip3Activity) = page.supportFragmentManager.findFragmentByTag("retain")

        val page = vipPage()
        page.get().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val offer = retainOffer(page.get()) as VipRetainDialog
        // the offer is the plan marked for retaining (id 32 of goods/list), at its price
        idleMainUntil { offer.binding.currentPrice.text.toString() == "99" }
        assertFalse(page.get().isFinishing)
        page.get().onBackPressed()
        assertTrue(page.get().isFinishing)
        page.pause().stop().destroy()

        UserKVOwner.userInfo = UserInfo(vipLevel = 1, userCoin = null, vip = null)
        val vipUsersPage = vipPage()
        vipUsersPage.get().onBackPressed()
        assertNull(retainOffer(vipUsersPage.get()))
        assertTrue(vipUsersPage.get().isFinishing)
        vipUsersPage.pause().stop().destroy()
    }
}
