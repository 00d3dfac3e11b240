package com.pribevia.haoying.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.openScreen
import com.calvirix.account.screenOpenedBy
import com.calvirix.ai_music.suspendAIMusicInterface
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.provider.AppProvider
import com.calvirix.architecture.widget.multiplestatus.IMultipleStatusLayout
import com.calvirix.architecture.widget.multiplestatus.IMultipleStatusView
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.transfer_file.callSuspend
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.google.android.material.tabs.TabLayout
import com.pribevia.haoying.main.dub_backend.AIMusicHistoryFragment
import com.pribevia.haoying.main.dub_backend.AIMusicPlayerActivity
import com.pribevia.haoying.main.ui.activity.AIMyTaskListActivity
import com.pribevia.haoying.main.ui.activity.AIMyTaskListActivityV2
import com.pribevia.haoying.main.vm.AiMyTaskListModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StubServer

/** Issue 13 part 4: the task centre's tabs and their history lists, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TaskCentreJobsTest {
    @After
    fun after() {
        closeOpenedScreens()
        CommonKVOwner.clearLoginInfo()
    }

    @Test
    fun eachTabOfTheTaskCentreListsTheUsersTasksFromTheServer() {
        logInOnStandInServer("13800130001")
        askForSong("海风")
        val centre = centre(TaskHistoryType.AI_MUSIC)
        val tabs = centre.findViewById<TabLayout>(R.id.tab)
        assertEquals(AiMyTaskListModel().getTagData().map { it.labelName }, (0 until tabs.tabCount).map { tabName(tabs, it) })
        assertEquals("AI音乐创作", tabName(tabs, tabs.selectedTabPosition))
        for (i in 0 until tabs.tabCount) {
            tabs.getTabAt(i)!!.select()
            val status = { page(centre, i)?.view?.findViewById<View>(R.id.ms_layout)?.let { (it as IMultipleStatusLayout).status } }
            idleMainUntil { status() == IMultipleStatusView.Status.Content || status() == IMultipleStatusView.Status.Empty }
            val expected = if (tabName(tabs, i) == "AI音乐创作") IMultipleStatusView.Status.Content else IMultipleStatusView.Status.Empty
            assertEquals(tabName(tabs, i), expected, status())
        }
        // V1 builds its tabs from the same tags and lists the song too
        val v1 = openScreen<AIMyTaskListActivity>(Intent(RuntimeEnvironment.getApplication(), AIMyTaskListActivity::class.java)
            .putExtra("selectedTypeId", TaskHistoryType.AI_MUSIC.value))
        val v1Tabs = v1.findViewById<TabLayout>(R.id.tab)
        assertEquals((0 until tabs.tabCount).map { tabName(tabs, it) }, (0 until v1Tabs.tabCount).map { tabName(v1Tabs, it) })
        assertEquals("AI音乐创作", tabName(v1Tabs, v1Tabs.selectedTabPosition))
        idleMainUntil { v1.supportFragmentManager.fragments.filterIsInstance<AIMusicHistoryFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.rv)?.childCount == 1 }
    }

    @Test
    fun aDoneSongOpensThePlayerWithItsLyrics() {
        logInOnStandInServer("13800130002")
        ProviderManager.get<AppProvider>().delayInit() // the Meishe SDK, as the start does after the privacy consent
        askForSong("夏日")
        // the server makes the song over the list's polls
        idleMainUntil { callSuspend { suspendAIMusicInterface { getTaskList(pageNumber = 1, pageSize = 10).data!!.list!![0].status } } == 1 }
        val centre = centre(TaskHistoryType.AI_MUSIC)
        val page = centre.supportFragmentManager.fragments.first { it is AIMusicHistoryFragment }
        val rv = { page.view?.findViewById<RecyclerView>(R.id.rv) }
        idleMainUntil { rv()?.childCount == 1 }
        val player = screenOpenedBy<AIMusicPlayerActivity>(centre) { rv()!!.getChildAt(0).performClick() }
        assertEquals("夏日", player.findViewById<TextView>(R.id.tv_title).text.toString())
        // the first lyric line shows once the compiled song is ready to play
        idleMainUntil { player.findViewById<View>(R.id.iv_play_pause).isEnabled }
        val song = StubServer.get()!!.state.tasks.list(StubServer.get()!!.state.byToken(CommonKVOwner.userLoginToken)!!, "aiMusic")[0]
        val lyrics = song.result.get("lyrics").asString
        assertEquals(lyrics.lines()[0], player.findViewById<TextView>(R.id.tv_artist).text.toString())
    }

    private fun centre(type: TaskHistoryType) = openScreen<AIMyTaskListActivityV2>(Intent(RuntimeEnvironment.getApplication(),
        AIMyTaskListActivityV2::class.java).putExtra("selectedTypeId", type.value))

    private fun tabName(tabs: TabLayout, i: Int) = tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.name).text.toString()

    /** the page fragment the pager shows at [i] (FragmentStateAdapter tags it "f" + its item id) */
    private fun page(centre: AIMyTaskListActivityV2, i: Int): Fragment? = centre.supportFragmentManager.findFragmentByTag("f$i")

    /** a song that the test pays for by its own call on the server's state */
    private fun askForSong(title: String) {
        StubServer.startIfNeeded()!!.state.byToken(CommonKVOwner.userLoginToken)!!.foreverCoins = 1000.0
        callSuspend {
            suspendAIMusicInterface {
                commitTask(JsonBody().apply {
                    setParam(mapOf("title" to title, "prompt" to "一首叫${title}的歌", "params" to """{"duration":8}"""))
                })
            }
        }
    }
}
