/*
 * Checks the home screen's three-tab pager and its mine tab under Robolectric, with a StubServer
 * answering. The first test starts logged out and waits until ServerLog shows every call answered.
 * It then checks that a make-tab tool opens LoginActivity before login and its own screen after.
 * The second writes the user's name, VIP state and coins into the StubServer's record before
 * logging in, then checks that the mine tab shows them and that five of its entries each start the
 * expected screen. Which make and middle fragments are expected depends on
 * ProductConfig.isKwjjHomeEnabled().
 */
package com.pribevia.haoying.main

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.calvirix.account.ServerLog
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.openScreen
import com.calvirix.account.shownTexts
import com.calvirix.account.ui.CoinActivity
import com.calvirix.account.ui.LoginActivity
import com.calvirix.account.ui.Vip3Activity
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.config.ProductConfig
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pribevia.haoying.main.databinding.MainActivityHomeV2Binding
import com.pribevia.haoying.main.ui.activity.AICopywritingHomeActivity
import com.pribevia.haoying.main.ui.activity.AIMyTaskListActivityV2
import com.pribevia.haoying.main.ui.activity.HomeActivityV2
import com.pribevia.haoying.main.ui.activity.SettingActivity
import com.pribevia.haoying.main.ui.activity.UserInfoActivity
import com.pribevia.haoying.main.ui.fragment.KwjjMakeFragmentV2
import com.pribevia.haoying.main.ui.fragment.MakeFragmentV2
import com.pribevia.haoying.main.ui.fragment.MineFragmentV2
import com.pribevia.haoying.main.ui.fragment.PublishFragmentV2
import com.pribevia.haoying.main.ui.fragment.SpreadFragment
import com.pribevia.haoying.main.vm.HomeMineViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * Runs after every test: screens closed, log stopped and login cleared so the next test starts
     * from nothing.
     */
    @After
    fun after() {
        closeOpenedScreens()
        ServerLog.stop()
        CommonKVOwner.clearLoginInfo()
    }

    @Test
    fun homeShowsItsThreeTabsGreetsTheServerAndItsToolsAskForALogin() {
        // Server and log are started and any login cleared, so the home screen opens logged out.
        StubServer.startIfNeeded()
        ServerLog.start()
        CommonKVOwner.clearLoginInfo()
        val home = openScreen<HomeActivityV2>(HomeActivityV2::class.java)
        val pager = home.binding().vpContent
        idleMainUntil { home.page(0) != null }
        val kwjj = ProductConfig.isKwjjHomeEnabled()
        assertEquals(3, pager.adapter!!.itemCount)
        // The make tab's fragment class follows the product flag read above.
        assertEquals(if (kwjj) KwjjMakeFragmentV2::class.java else MakeFragmentV2::class.java, home.page(0)!!.javaClass)
        // The heartbeat and phone check calls are part of the logged-out start.
        idleMainUntil { "/sys/heartBeat" in ServerLog.text() && "/sys/checkPhoneRequired" in ServerLog.text() }
        // every call of the logged-out start answered and handled (the spread tab's are refused: 请先登录)
        idleMainUntil { ServerLog.allAnswered() }
        // After a second of idling, the loop drains every screen the start launched, so the next
        // check sees only the click's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        while (shadowOf(home).nextStartedActivity != null) Unit

        // a tool of the make tab: the login page first, its screen once logged in
        home.page(0)!!.requireView().findViewById<View>(R.id.ai_text).performClick()
        // Logged out, the tool click starts the login screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        logInOnStandInServer("13800021001")
        // Drains any screen the login started before the second click.
        while (shadowOf(home).nextStartedActivity != null) Unit
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the app drops a second click within a second
        home.page(0)!!.requireView().findViewById<View>(R.id.ai_text).performClick()
        assertEquals(AICopywritingHomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // middle and mine tabs, then back to make on the account module's event
        home.binding().tvPublishTab.performClick()
        idleMainUntil { pager.currentItem == 1 && home.page(1) != null }
        assertEquals(if (kwjj) PublishFragmentV2::class.java else SpreadFragment::class.java, home.page(1)!!.javaClass)
        home.binding().tvMineTab.performClick()
        idleMainUntil { pager.currentItem == 2 && home.page(2) != null }
        assertEquals(MineFragmentV2::class.java, home.page(2)!!.javaClass)
        // Posting true on KEY_MY_MAKE_PAGE switches the pager back to the make tab.
        LiveEventBus.get<Any>("KEY_MY_MAKE_PAGE").post(true)
        idleMainUntil { pager.currentItem == 0 }
    }

    @Test
    fun meShowsTheUsersNameVipStateAndCoinsAndOpensItsPages() {
        val server = checkNotNull(StubServer.startIfNeeded())
        val user = server.state.login("13800021002")
        user.nickname = "小明同学"
        user.vipLevel = 1
        // 30L makes the product a Long: 30 × 24 × 3600 × 1000 = 2,592,000,000 ms, above Int's
        // maximum, so the VIP ends 30 days from now.
        user.vipExpireMillis = System.currentTimeMillis() + 30L * 24 * 3600 * 1000
        user.foreverCoins = 120.0
        user.floatCoins = 30.0
        logInOnStandInServer("13800021002")
        val home = openScreen<HomeActivityV2>(HomeActivityV2::class.java)
        home.binding().tvMineTab.performClick()
        idleMainUntil { home.page(2)?.view?.shownTexts()?.contains("小明同学") == true }
        val mine = home.page(2)!!
        val texts = mine.requireView().shownTexts()
        // 立刻续费 shows for the VIP set above; 120 and 30 are the forever and float coins.
        assertTrue(texts, texts.contains("立刻续费") && texts.contains("120") && texts.contains("30"))
        val model = ViewModelProvider(mine)[HomeMineViewModel::class.java]
        // Waits for the QQ group key and banner to load before clicking.
        idleMainUntil { model.qqGroupKey.value != null && model.bannerPic.value != null }

        // Each click's started screen is taken with nextStartedActivity, so the next peek waits
        // for the following click's.
        val opened = listOf(R.id.ll_user, R.id.btn_setting, R.id.tvMyWork, R.id.ll_vip, R.id.buyCoin).map { id ->
            mine.requireView().findViewById<View>(id).performClick()
            idleMainUntil { shadowOf(home).peekNextStartedActivity() != null }
            shadowOf(home).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(UserInfoActivity::class.java, SettingActivity::class.java, AIMyTaskListActivityV2::class.java,
            Vip3Activity::class.java, CoinActivity::class.java).map { it.name }, opened)
    }

    /**
     * Gives the test the activity's binding.
     */
    private fun HomeActivityV2.binding(): MainActivityHomeV2Binding = binding

    /** the fragment the home pager shows at [index], once created */
    private fun Activity.page(index: Int): Fragment? =
        (this as HomeActivityV2).supportFragmentManager.findFragmentByTag("f$index")
}
