/*
 * Tests the not-enough-coins and VIP-key dialogs by showing them over a PreferentialInputActivity
 * built for each test and destroyed after it. Clicks go through the dialog bindings, and the main
 * looper is advanced by hand. This flushes posted work and passes the windows in which the buttons
 * drop repeated taps. Results are read from the toasts and from the list the dialog's listener
 * fills.
 */
package com.calvirix.account

import android.os.Looper
import com.calvirix.account.ui.PreferentialInputActivity
import com.calvirix.account.ui.Vip3Activity
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.account.ui.dialog.VipKeyDialog
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.api.AiLoginApi
import java.time.Duration

/** The not-enough-coins and VIP-key dialogs, shown over a page of the app as its screens do. */
@RunWith(RobolectricTestRunner::class)
class VipDialogsTest {

    // any page of the app hosts these dialogs; this one makes no call when it opens
    private val page = Robolectric.buildActivity(PreferentialInputActivity::class.java).setup()

    @After
    fun close() {
        page.pause().stop().destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Shows a new VipKeyDialog whose listener appends each accepted code to the given list.
     */
    private fun vipKeyDialog(redeemed: MutableList<String>) = VipKeyDialog().apply {
        setListener { redeemed += it }
        show(page.get().supportFragmentManager, "vipKey")
        idle()
    }

    @Test
    fun notEnoughCoinsLeadsToTheVipPage() {
        val dialog = NotEnoughCoinDialog()
        dialog.show(page.get().supportFragmentManager, "coins")
        idle()
        // The price text is set as soon as the dialog is shown.
        assertEquals("0.8/天", dialog.binding.title2.text.toString())

        // Confirming starts Vip3Activity and dismisses the dialog.
        dialog.binding.confirm.performClick()
        idle()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Vip3Activity::class.java.name, next.component?.className)
        assertFalse(dialog.isAdded)
    }

    /** a tap on the dialog's post button, past the half second in which the button drops repeated taps */
    private fun post(dialog: VipKeyDialog) {
        // Run before every tap, including the first, so each tap comes at least 600 ms after any
        // earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        dialog.binding.tvPost.performClick()
    }

    @Test
    fun vipKeyChecksAnEmptyCodeAndSendsOthersToTheServer() {
        logInOnStandInServer("13800000901")
        val redeemed = mutableListOf<String>()
        val dialog = vipKeyDialog(redeemed)

        post(dialog)
        // An empty code is refused on the phone with an immediate toast.
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast())

        dialog.binding.etCode.setText("NO-SUCH-CODE")
        post(dialog)
        // An unknown code goes to the server; its refusal leaves the dialog shown and the listener
        // uncalled.
        idleMainUntil { ShadowToast.showedToast("兑换码无效或已使用") }
        assertTrue(redeemed.isEmpty())
        assertTrue(dialog.isAdded)
    }

    @Test
    fun vipKeyWaitsTwoSecondsBetweenTriesAndHandsOnAnAcceptedCode() {
        logInOnStandInServer("13800000902")
        // Registers VIP-0902 on the server, so the code with the extra X stays unknown.
        AiLoginApi.addRedemptionCode("VIP-0902", 32)
        val redeemed = mutableListOf<String>()
        val dialog = vipKeyDialog(redeemed)

        dialog.binding.etCode.setText("VIP-0902X")
        post(dialog)
        dialog.binding.etCode.setText("VIP-0902")
        post(dialog)
        // The second post, 600 ms after the first, falls inside the two-second wait between tries
        // and is refused. The first, wrong code still gets its server refusal.
        assertEquals("提交有点频繁，稍微等一下下哦", ShadowToast.getTextOfLatestToast())
        idleMainUntil { ShadowToast.showedToast("兑换码无效或已使用") }

        // Two more seconds pass that wait, so the next post is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        post(dialog)
        idleMainUntil { redeemed.isNotEmpty() }
        // An accepted code reaches the listener exactly once, shows the success toast, and then
        // the dialog removes itself.
        assertEquals(listOf("VIP-0902"), redeemed)
        assertEquals("限时年度会员-兑换成功", ShadowToast.getTextOfLatestToast())
        idle()
        assertFalse(dialog.isAdded)
    }
}
