/*
 * Tests of the song form's checks and of the style sheet, run against StubServer through the Form
 * helpers defined with AIMusicJobsTest. The first test commits for one user twice: once as a new
 * user, and once after buying VIP and 100 coins. Each time it checks which screen the app starts,
 * and at the end that nothing was charged. The random test calls the view model directly with no
 * screen.
 */
package com.calvirix.ai_music

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.lastToast
import com.calvirix.ai_music.adapter.MusicStyleAdapter
import com.calvirix.pay.api.suspendPayApi
import com.calvirix.transfer_file.callSuspend
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AIMusicRulesTest {
    @After
    fun after() = closeOpenedScreens()

    @Test
    fun aPromptOfOnlySpacesIsRefusedAndCoinCodesLeadToTheVipOrTheCoinPage() {
        logInOnStandInServer("13800009004")
        val form = openForm()
        form.binding.content.setText("     ")
        form.commit()
        assertEquals("灵感描述不能为空", lastToast())

        // spaces count toward the five once there is a word: " ab  " is sent; a new user (no coins, no VIP) gets
        // 10009, the coin dialog, whose button opens the VIP page
        form.binding.content.setText(" ab  ")
        form.commit()
        // The dialog only appears after the server replies, so the test waits for its tag.
        idleMainUntil { form.activity.supportFragmentManager.findFragmentByTag("notEnoughCoinDialog") != null }
        form.activity.supportFragmentManager.findFragmentByTag("notEnoughCoinDialog")!!.requireView()
            .findViewById<View>(com.calvirix.account.R.id.confirm).performClick()
        assertEquals("com.calvirix.account.ui.Vip3Activity", nextStarted(form.activity))

        // a VIP whose coins don't cover the price: 10007, the coin page
        val vip = """{"productId":30,"payType":"weixin"}""".toRequestBody("application/json".toMediaType())
        // The test pays the VIP order itself, then buys coins; both happen before the next commit.
        assertTrue(server.api.PayApi.markPaid(callSuspend { suspendPayApi { createOrder(vip).data!!.orderNo } }))
        buyCoins("50")
        form.commit()
        assertEquals("com.calvirix.account.ui.CoinActivity", nextStarted(form.activity))
        // The balance is still 100 and no task exists, so the refused commits charged nothing.
        assertEquals(100, Math.round(serverUser().foreverCoins))
        assertTrue(songs().isEmpty())
    }

    @Test
    fun singerAndLengthLeftOpenArePickedAtRandom() {
        // No screen is needed: mapGender and mapDuration are called on a bare view model.
        val vm = LyricMusicViewModel()
        vm.gender = "随机"
        vm.duration = "自动"
        // With 200 draws every value is all but sure to appear, and because the sets must match
        // exactly, no other value may come out.
        assertEquals(setOf("Male", "Female"), (1..200).map { vm.mapGender() }.toSet())
        assertEquals(setOf(30, 60, 90, 120), (1..200).map { vm.mapDuration() }.toSet())
    }

    @Test
    fun theStyleDialogKeepsOneOptionPerGroupAndTheFormTakesTheNewChoice() {
        logInOnStandInServer("13800009006")
        val form = openForm()
        val dialog = form.styleDialog()
        fun options(group: Int) = dialog.binding.standardStyleList.findViewHolderForAdapterPosition(group)!!
            .itemView.findViewById<RecyclerView>(R.id.list)
        // Nine options in the first group and seven in the second.
        assertEquals(listOf(9, 7), (0..1).map { options(it).adapter!!.itemCount })
        form.pick(options(0), 0)
        // Picking position 3 after 0 in the same group replaces the first pick, so each group
        // keeps one option.
        form.pick(options(0), 3)
        form.pick(options(1), 1)
        val chosen = form.confirm(dialog)
        // Each chosen item carries the name shown and the value that goes into the task.
        assertEquals(listOf("电子" to "Electronic", "伤感" to "Sad"), chosen.map { it.name to it.value })

        // opened again, it shows that choice; a new one replaces it in what the form sends
        val again = form.styleDialog()
        // The reopened sheet's adapter data marks the earlier picks as selected.
        val shown = (again.binding.standardStyleList.adapter as MusicStyleAdapter).data
        assertEquals(listOf("电子", "伤感"), shown.flatMap { it.options }.filter { it.selected }.map { it.name })
        // Position 4 in the second group replaces only the second style; the first is kept.
        form.pick(again.binding.standardStyleList.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById(R.id.list), 4)
        form.confirm(again)
        assertEquals(listOf("电子", "激昂"), form.fragment.vm().style.map { it.name })
    }
}

/**
 * Scoped to the activity, so this is the same LyricMusicViewModel instance the form uses.
 */
private fun androidx.fragment.app.Fragment.vm() =
    androidx.lifecycle.ViewModelProvider(requireActivity())[LyricMusicViewModel::class.java]
