/*
 * End-to-end Robolectric tests of the song feature against StubServer. A logged-in user buys
 * coins, then either fills the Lyric2SongFragment form or calls the task API directly, and the
 * tests read back what the server stored and which screen the app started next. Form wraps one
 * form screen and pairs each click with a looper idle, so callers can check state right after each
 * step. serverUser and songs look up the server's state by the token now in CommonKVOwner, so they
 * follow whichever user logged in last.
 */
package com.calvirix.ai_music

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.lastToast
import com.calvirix.account.openScreen
import com.calvirix.ai_music.adapter.SelectedStyleAdapter
import com.calvirix.ai_music.bean.TypeItem
import com.calvirix.ai_music.ui.AIMusicActivity
import com.calvirix.ai_music.ui.Lyric2SongFragment
import com.calvirix.ai_music.ui.SelectMusicStyleDialog
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.pay.api.suspendPayApi
import com.calvirix.transfer_file.callSuspend
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.calvirix.common.bean.TaskHistoryType
import com.pribevia.haoying.main.ui.activity.AIMyTaskListActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import server.ai.Media
import java.io.File
import java.net.URI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AIMusicJobsTest {
    @After
    fun after() = closeOpenedScreens()

    @Test
    fun aSongWithItsOptionsIsAskedForAndTheTaskCentreIsNext() {
        logInOnStandInServer("13800019001")
        buyCoins("52")
        val refresh = ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()!!
        // The refresh is awaited so the form's price line reflects the coins just bought.
        idleMainUntil { refresh.isCompleted }
        val form = openForm()
        // 200 spent and 1200 left means this user held 1400 coins after buyCoins("52").
        assertEquals("将消耗200积分，剩余1200积分", form.price())
        form.binding.title.setText("夏日海风")
        form.binding.content.setText("海边的风")
        // The form refuses the short content with a toast, so no task is sent yet.
        form.commit()
        assertEquals("灵感描述长度不能低于 5", lastToast())

        form.binding.content.setText("写一首关于夏天海边的歌")
        form.pick(form.binding.singerGender, 2)   // 女歌手
        form.pick(form.binding.musicDurations, 1) // 30s
        val dialog = form.styleDialog()
        // random picks one option in each of the two groups and announces both in a toast; the
        // regex pulls out the two names so they can be compared with what confirm reports.
        dialog.binding.random.performClick()
        val picked = Regex("已选 (.+) \\+ (.+)").find(lastToast()!!)!!.groupValues.drop(1)
        val chosen = form.confirm(dialog)
        assertEquals(picked, chosen.map { it.name })

        // Cleared so that toastShown only sees toasts from the commit below.
        ShadowToast.reset()
        form.commit()
        idleMainUntil { toastShown("提交成功") }
        // single() also checks that this user has exactly one task.
        val task = songs().single()
        // The task's input holds the title, the prompt, the gender and duration picked on the
        // form, and the values of the two chosen styles, in this order.
        assertEquals(listOf("夏日海风", "写一首关于夏天海边的歌", "Female", "30", chosen[0].value, chosen[1].value),
            listOf("title", "prompt", "gender", "duration", "genre", "mood").map { task.input.get(it).asString })
        // 1400 coins minus the 200 charged leaves 1000 across forever and float coins; the sum is
        // rounded to absorb floating-point error.
        assertEquals(1000, Math.round(serverUser().foreverCoins + serverUser().floatCoins))
        // the task centre (the main module's) opens on the music tab and the form closes
        idleMainUntil { shadowOf(form.activity).peekNextStartedActivity() != null }
        val centre = shadowOf(form.activity).nextStartedActivity
        assertEquals(AIMyTaskListActivityV2::class.java.name, centre.component!!.className)
        // selectedTypeId chooses the tab the task list opens on; -1 is returned only when the
        // extra is missing.
        assertEquals(TaskHistoryType.AI_MUSIC.value, centre.getIntExtra("selectedTypeId", -1))
        assertTrue(form.activity.isFinishing)
    }

    @Test
    fun theTaskListPagesTheUsersSongsWithTheirAudio() {
        // A first user asks for a song, so the second user's list can be shown to hold only that
        // user's own three.
        logInOnStandInServer("13800009003")
        buyCoins("51")
        askForSong("别人的歌")
        logInOnStandInServer("13800019002")
        buyCoins("52")
        for (title in listOf("一", "二", "三")) askForSong(title)

        // Fetches one page of two items for the user logged in at the time of the call.
        fun page(n: Int) = callSuspend { suspendAIMusicInterface { getTaskList(pageNumber = n, pageSize = 2).data!! } }
        val first = page(1)
        // totalCount counts all three songs, even though the page holds two.
        assertEquals(3, first.totalCount)
        // Newest first, and still at status 0 on the first look.
        assertEquals(listOf("三" to 0, "二" to 0), first.list!!.map { it.title to it.status })
        // songs are made over the polls: a second look finds them done, with their audio and lyrics
        val done = page(1).list!! + page(2).list!!
        assertEquals(listOf("三", "二", "一"), done.map { it.title })
        assertTrue(done.all { it.status == 1 && !it.lyrics.isNullOrBlank() && it.captions!!.contains("utterances") })
        // The song's URL is downloaded into a temp file so its length can be measured; askForSong
        // asked for 30 seconds, checked to within half a second.
        val song = File.createTempFile("song", ".mp3").apply { writeBytes(URI(done[0].url!!).toURL().readBytes()) }
        assertEquals(30.0, Media.durationMs(song.toPath()) / 1000.0, 0.5)
    }

    @Test
    fun whenTheScreenTurnsTheFormKeepsItsStylesAndTheReopenedStyleSheetStillHandsItsChoiceBack() {
        logInOnStandInServer("13800019004")
        val screen = Robolectric.buildActivity(AIMusicActivity::class.java).setup()
        try {
            var form = formOn(screen.get())
            var dialog = form.styleDialog()
            // options reads the variable dialog, so once dialog is reassigned to the reopened
            // sheet it returns that sheet's lists.
            fun options(group: Int) = dialog.binding.standardStyleList.findViewHolderForAdapterPosition(group)!!
                .itemView.findViewById<RecyclerView>(R.id.list)
            form.pick(options(0), 0)
            form.pick(options(1), 1)
            val first = form.confirm(dialog).toList()

            // the sheet is open again when the screen turns
            form.styleDialog()
            // recreate rebuilds the activity as a rotation does; the form is then looked up again
            // on the new instance.
            screen.recreate()
            form = formOn(screen.get())
            // The new form's selected-style list holds the same items as before the turn.
            assertEquals(first, (form.binding.styleList.adapter as SelectedStyleAdapter).data)
            // shownStyleDialog is used instead of styleDialog because the sheet came back with the
            // activity and needs no tap to open.
            dialog = form.shownStyleDialog()
            form.pick(options(0), 3)
            form.pick(options(1), 4)
            val second = form.confirm(dialog)
            assertEquals(listOf("电子", "激昂"), second.map { it.name })
            // The new activity's view model holds the same list as the form, so the reopened
            // sheet's choice reaches it.
            assertEquals(second, ViewModelProvider(screen.get())[LyricMusicViewModel::class.java].style)
        } finally {
            // In finally so a failed assertion still destroys the activity.
            screen.pause().stop().destroy()
        }
    }
}

/**
 * The server-side user for the token the app holds now; the !! fails the test if no user has that
 * token.
 */
internal fun serverUser() = StubServer.get()!!.state.byToken(CommonKVOwner.userLoginToken)!!

internal fun songs() = StubServer.get()!!.state.tasks.list(serverUser(), "aiMusic")

/** The song form: the activity and its one tab. */
internal class Form(val activity: FragmentActivity) {
    // single() requires exactly one Lyric2SongFragment. binding is read at construction, which is
    // why formOn waits for the fragment's view before building a Form.
    val fragment = activity.supportFragmentManager.fragments.filterIsInstance<Lyric2SongFragment>().single()
    val binding = fragment.binding

    fun price() = activity.findViewById<TextView>(R.id.price).text.toString()

    // The item at position must already be laid out, or the !! fails; the idle runs the work the
    // click posted.
    fun pick(list: RecyclerView, position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** a click, then a second of the user's time (the app drops clicks that come too fast) */
    fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    fun commit() = tap(activity.findViewById(R.id.commit))

    fun styleDialog(): SelectMusicStyleDialog {
        tap(binding.selectMusicStyle)
        return shownStyleDialog()
    }

    /** the style sheet the form shows, once its options are laid out */
    fun shownStyleDialog(): SelectMusicStyleDialog {
        // A lambda, so the fragment manager is queried again on every poll rather than once.
        val dialog = { fragment.childFragmentManager.findFragmentByTag("SelectMusicStyle") as SelectMusicStyleDialog? }
        // Waits until the sheet is added, has a view and has laid out its second group row, so
        // options(0) and options(1) both exist.
        idleMainUntil { dialog()?.takeIf { it.view != null }?.binding?.standardStyleList?.findViewHolderForAdapterPosition(1) != null }
        return dialog()!!
    }

    /** confirms the dialog; the styles the form then shows */
    fun confirm(dialog: SelectMusicStyleDialog): List<TypeItem> {
        dialog.binding.confirm.performClick()
        // Waits for the sheet to be removed before reading the form's list, which then holds the
        // confirmed styles.
        idleMainUntil { !dialog.isAdded }
        return (binding.styleList.adapter as SelectedStyleAdapter).data
    }
}

internal fun openForm(): Form = formOn(openScreen(AIMusicActivity::class.java))

/** the form of a song screen, once its tab is laid out */
internal fun formOn(activity: FragmentActivity): Form {
    // Both the fragment and its view must exist before Form reads binding.
    idleMainUntil { activity.supportFragmentManager.fragments.any { it is Lyric2SongFragment && it.view != null } }
    // Also waits for the gender row to have three children, which pick needs to be laid out before
    // it clicks.
    return Form(activity).also { f -> idleMainUntil { f.binding.singerGender.childCount == 3 } }
}

/** coins for the logged-in user: a coin order that the test's own call marks paid */
internal fun buyCoins(itemId: String) {
    val order = callSuspend { suspendPayApi { createCoinOrder(itemId, 0).data!!.orderNo } }
    // Asserting markPaid stops the test here if the payment fails, instead of later at a balance
    // check.
    assertTrue(server.api.PayApi.markPaid(order))
}

/**
 * Posts a task straight to the API with the title, a prompt built from it, and params asking for
 * 30 seconds; no form is involved.
 */
private fun askForSong(title: String) = callSuspend {
    suspendAIMusicInterface {
        commitTask(JsonBody().apply {
            setParam(mapOf("title" to title, "prompt" to "一首叫${title}的歌", "params" to """{"duration":30}"""))
        })
    }
}

internal fun nextStarted(from: FragmentActivity): String {
    // Waits until some activity is started, then consumes it so the next call sees the one after.
    idleMainUntil { shadowOf(from).peekNextStartedActivity() != null }
    return shadowOf(from).nextStartedActivity.component!!.className
}

/** whether the app showed that toast (a plain one, or one with a view) since the last reset */
private fun toastShown(text: String) = ShadowToast.showedToast(text) || shadowOf(RuntimeEnvironment.getApplication())
    .shownToasts.any { it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == text }
