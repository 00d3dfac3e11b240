/*
 * Robolectric tests for three rules on the VIP and discount pages, each driving a real view model
 * or activity and advancing the main looper by hand before checking state. The discount test puts
 * a deadline into CommonKVOwner.preferentialLimitMap. The retain test runs twice, with and without
 * UserKVOwner.userInfo set. The banner test compares the banner's child views before and after a
 * tap. clear resets both shared stores after every test, so one test's user or deadline never
 * reaches the next.
 */
package com.calvirix.account

import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.calvirix.account.adapter.Vip3FuncAdapter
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

/**
 * Rules the VIP and discount pages rest on: a countdown past its deadline, the retain offer's conditions, the
 * VIP page's banner that follows its feature row.
 */
@RunWith(RobolectricTestRunner::class)
class VipRulesTest {

    /**
     * Runs after every test; both values live in process-wide stores, so leaving them set would
     * let a later test see a VIP user or a stale deadline.
     */
    @After
    fun clear() {
        UserKVOwner.userInfo = null
        CommonKVOwner.preferentialLimitMap = null
    }

    /**
     * Sets the bean first and then calls initData, the order these tests rely on. The code
     * argument is also the key the tests put in preferentialLimitMap, so the deadline stored there
     * belongs to this page.
     */
    private fun discountPage(price: String, discount: String, code: String) = PreferentialViewModel().apply {
        bean.value = PreferentialBean(uid = "1", code = code, discount = discount, item_id = "32",
            item_title = "限时年度会员", item_price = price)
        initData()
    }

    @Test
    fun aDeadlineThatHasPassedCountsZero() {
        // The deadline is one second before now, so the time left is negative and must be shown as
        // zero rather than as a negative count.
        CommonKVOwner.preferentialLimitMap = LocalPreferentialInfo(mapOf("C-2" to System.currentTimeMillis() - 1000))
        val page = discountPage("30", "5", "C-2")
        assertEquals("请在00:00:00内完成支付", page.countDownString.value)
        // it keeps its deadline and stays at zero
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals("请在00:00:00内完成支付", page.countDownString.value)
    }

    @Test
    fun theRetainOfferShowsOnceAndOnlyToAUserWithoutVip() {
        // The server has to be up before vipPage builds the activity, since vipPage waits until
        // the plan list has items.
        server.StubServer.startIfNeeded()
        fun vipPage() = Robolectric.buildActivity(Vip3Activity::class.java).setup().also { page ->
            // the plans have come, among them the one marked for retaining
            idleMainUntil { (page.get().binding.rvVip.adapter?.itemCount ?: 0) > 0 }
        }
        // The offer is found by its fragment tag; null means the back press did not show it.
        fun retainOffer(page: Vip3Activity) = page.supportFragmentManager.findFragmentByTag("retain")

        val page = vipPage()
        // With no userInfo set, the first back press opens the offer instead of finishing the
        // page.
        page.get().onBackPressed()
        // Runs the queued fragment transaction so the dialog is in the fragment manager before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val offer = retainOffer(page.get()) as VipRetainDialog
        // the offer is the plan marked for retaining (id 32 of goods/list), at its price
        idleMainUntil { offer.binding.currentPrice.text.toString() == "99" }
        // While the offer is up the page stays open; the second back press finishes it, so the
        // offer appears only once.
        assertFalse(page.get().isFinishing)
        page.get().onBackPressed()
        assertTrue(page.get().isFinishing)
        page.pause().stop().destroy()

        // vipLevel 1 marks the user as VIP, so this page's back press must finish straight away
        // with no offer.
        UserKVOwner.userInfo = UserInfo(vipLevel = 1, userCoin = null, vip = null)
        val vipUsersPage = vipPage()
        vipUsersPage.get().onBackPressed()
        assertNull(retainOffer(vipUsersPage.get()))
        assertTrue(vipUsersPage.get().isFinishing)
        vipUsersPage.pause().stop().destroy()
    }

    @Test
    fun aTappedFeatureBringsItsOwnBanner() {
        server.StubServer.startIfNeeded()
        val page = Robolectric.buildActivity(Vip3Activity::class.java).setup()
        val vip = page.get()
        val features = vip.binding.funcList.adapter as Vip3FuncAdapter
        // The banner's first child is taken as the holder of its pages; its children are compared
        // before and after each tap.
        val pages = vip.binding.banner.getChildAt(0) as ViewGroup
        for ((feature, picture) in listOf("超燃混剪" to "burn_cut", "短剧解说" to "duanju_jieshuo")) {
            val index = features.data.indexOfFirst { it.name == feature }
            // Scrolling first makes the feature's row get laid out, because
            // findViewHolderForAdapterPosition returns null for rows that are not laid out.
            vip.binding.funcList.scrollToPosition(index)
            shadowOf(Looper.getMainLooper()).idle()
            val before = pages.children.toSet()
            vip.binding.funcList.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // the banner pages the tap made: the feature's own and its neighbours
            val made = (pages.children - before).joinToString { DrawableImageViewTarget(it as ImageView).request.toString() }
            // The set difference keeps only the views the tap added, and their Glide request texts
            // must name the feature's picture; the message shows every request if it fails.
            assertTrue(made, made.contains("app_member_$picture.png"))
        }
        page.pause().stop().destroy()
    }
}
