package com.calvirix.panda_anim

import android.os.Looper
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.dialogShownBy
import com.calvirix.account.openScreen
import com.calvirix.account.screenOpenedBy
import com.calvirix.account.ui.Vip3Activity
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.AppProvider
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.pay.PayProvider
import com.calvirix.panda_anim.adapter.OptionAdapter
import com.calvirix.panda_anim.bean.InitConfig
import com.calvirix.panda_anim.ui.CheckScriptActivity
import com.calvirix.panda_anim.ui.InitActivity
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.calvirix.ui.DownloadByLinkDialog
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.api.PayApi
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PandaAnimJobsTest {

    @Before
    fun before() {
        // Meishe starts with the app's delayed init (after the privacy agreement)
        ProviderManager.get<AppProvider>().delayInit()
    }

    @After
    fun after() = closeOpenedScreens()

    /** a second of the user's time between taps (the app drops taps that come too fast) */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun videoByLinkBecomesAScriptWithRolesOnceTheUserIsVip() {
        logInOnStandInServer("13800002001")
        val init = openScreen(InitActivity::class.java)
        idleMainUntil { (init.binding.sceneList.adapter as OptionAdapter).itemCount > 0 }

        // a new user is sent to the VIP page
        screenOpenedBy<Vip3Activity>(init) { init.binding.commit.performClick() }
        val before = PayApi.lastOrderNo()
        ProviderManager.get<PayProvider>().wechatPay("33", 198f, CommonKVOwner.userLoginId ?: "", null) {}
        idleMainUntil { PayApi.lastOrderNo() != before }
        assertTrue(PayApi.markPaid(PayApi.lastOrderNo()))
        val refresh = ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()!!
        idleMainUntil { refresh.isCompleted }
        assertTrue(UserKVOwner.isVip)

        // the video comes from a pasted share link; 9:16 is chosen
        pause()
        val dialog = dialogShownBy<DownloadByLinkDialog>(init, "downloadByLink") { init.binding.importByLink.performClick() }
        dialog.binding.etLink.setText("今天天气很好。我们去公园吧。 https://v.example/share/1")
        dialog.binding.tvOk.performClick()
        idleMainUntil { init.binding.importedLayout.isShown }
        assertEquals("视频模式", init.binding.tvVideoName.text.toString())
        pause()
        init.binding.llSize916.performClick()
        assertTrue(init.binding.llSize916.isSelected)
        assertFalse(init.binding.llSize169.isSelected)

        pause()
        val check = screenOpenedBy<CheckScriptActivity>(init) { init.binding.commit.performClick() }
        assertTrue(init.isFinishing)
        val config = check.intent.getSerializableExtra("config") as InitConfig
        assertEquals(720 to 1280, config.width to config.height)
        assertTrue(config.subtitleList.isNotEmpty() && config.subtitleList.all { it.role == "1" && it.ed > it.bg })
        assertTrue(File(config.audio!!).length() > 0)
        assertEquals("客厅背景", config.sceneTemplate.background.name)
        assertTrue(File(config.sceneTemplate.background.localPath!!).length() > 0)
    }
}
