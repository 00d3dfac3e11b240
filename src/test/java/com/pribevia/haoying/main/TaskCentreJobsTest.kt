/*
 * Tests the task centre, AIMyTaskListActivityV2 and the older AIMyTaskListActivity, under
 * Robolectric against StubServer. Tasks are created through the app's own API wrappers, and each
 * is polled with idleMainUntil until it reaches the status number its list expects. Then a centre
 * is opened on a given type, and tabs, page states, rows and the screens that rows open are
 * checked. Tabs follow AiMyTaskListModel.getTagData, so tab index i matches tags[i] and the page
 * fragment tagged "f$i". askForSong funds the user and commits a music task. centre opens V2 on a
 * type, and page finds a tab's fragment.
 */
package com.pribevia.haoying.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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
import com.calvirix.digital_human.ui.ComposeActivity
import com.calvirix.video_commentary.net.suspendAIApi as suspendCommentaryApi
import com.calvirix.video_commentary.ui.CommentaryEntranceActivity
import com.calvirix.digital_human.net.suspendDigitalHumanApi
import com.calvirix.high_burning_cutting.net.suspendHighBurningInterface
import com.calvirix.high_burning_cutting.ui.HighBurningLoadTaskActivity
import com.pribevia.haoying.main.net.suspendAIApi
import com.pribevia.haoying.main.net.suspendAiOneClickFilmApi
import com.pribevia.haoying.main.ui.activity.AIOneClickStoryboardActivity
import com.pribevia.haoying.main.ui.activity.AINovelGenerateDescriptionActivity
import com.calvirix.imagetransvideo.suspendImageTransVideoInterface
import com.calvirix.imagetransvideo.util.UploadUtils
import com.calvirix.product_publish.VideoPreviewActivity
import com.pribevia.haoying.main.net.suspendAiAccountApi
import com.pribevia.haoying.main.net.suspendAiCopywritingApi
import com.pribevia.haoying.main.net.suspendAiImageToImageApi
import com.pribevia.haoying.main.net.suspendAudioSeparateApi
import com.pribevia.haoying.main.net.suspendVideoToScriptApi
import com.pribevia.haoying.main.ui.activity.AICopywritingResultActivity
import com.pribevia.haoying.main.ui.activity.AiAccountResultActivity
import com.pribevia.haoying.main.ui.activity.AiImageToImageResultActivity
import com.pribevia.haoying.main.ui.activity.AudioSeparateResultActivity
import com.pribevia.haoying.main.ui.activity.VideoToScriptResultActivity
import java.nio.file.Files
import android.app.Activity
import android.os.Environment
import android.os.Looper
import java.time.Duration
import com.calvirix.account.toastShownBy
import com.calvirix.common.ui.CommonAlertDialog
import com.calvirix.editor.Media
import com.calvirix.jvying.tools.DeviceMedia
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StubServer

/** The task centre's tabs and their history lists, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TaskCentreJobsTest {
    @After
    fun after() {
        // Closes all screens and clears the login after each test, so users and screens do not
        // carry over.
        closeOpenedScreens()
        CommonKVOwner.clearLoginInfo()
    }

    @Test
    fun eachTabOfTheTaskCentreListsTheUsersTasksFromTheServer() {
        // Each test logs in its own phone number, so its tasks on the server are separate from
        // other tests'.
        logInOnStandInServer("13800130001")
        // One song is the only task, so only the music tab should end with content.
        askForSong("海风")
        val centre = centre(TaskHistoryType.AI_MUSIC)
        val tabs = centre.findViewById<TabLayout>(R.id.tab)
        // The tab labels must match the model's tags in the same order. The page lookups by index
        // depend on that order.
        assertEquals(AiMyTaskListModel().getTagData().map { it.labelName }, (0 until tabs.tabCount).map { tabName(tabs, it) })
        assertEquals("AI音乐创作", tabName(tabs, tabs.selectedTabPosition))
        for (i in 0 until tabs.tabCount) {
            tabs.getTabAt(i)!!.select()
            // A lambda is used so the lookup runs again on each poll, since the page fragment may
            // not exist yet when the tab is selected.
            val status = { page(centre, i)?.view?.findViewById<View>(R.id.ms_layout)?.let { (it as IMultipleStatusLayout).status } }
            // Loading ends in either Content or Empty, so the test waits for one of them before
            // comparing.
            idleMainUntil { status() == IMultipleStatusView.Status.Content || status() == IMultipleStatusView.Status.Empty }
            val expected = if (tabName(tabs, i) == "AI音乐创作") IMultipleStatusView.Status.Content else IMultipleStatusView.Status.Empty
            // The tab name is the assertion message, so a failure shows which tab was wrong.
            assertEquals(tabName(tabs, i), expected, status())
        }
        // V1 builds its tabs from the same tags and lists the song too
        val v1 = openScreen<AIMyTaskListActivity>(Intent(RuntimeEnvironment.getApplication(), AIMyTaskListActivity::class.java)
            .putExtra("selectedTypeId", TaskHistoryType.AI_MUSIC.value))
        val v1Tabs = v1.findViewById<TabLayout>(R.id.tab)
        // V1's tabs must have the same labels in the same order as V2's.
        assertEquals((0 until tabs.tabCount).map { tabName(tabs, it) }, (0 until v1Tabs.tabCount).map { tabName(v1Tabs, it) })
        assertEquals("AI音乐创作", tabName(v1Tabs, v1Tabs.selectedTabPosition))
        // The one song appears as exactly one row in V1's music list.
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
        // first throws if the music history fragment has not been added yet.
        val page = centre.supportFragmentManager.fragments.first { it is AIMusicHistoryFragment }
        val rv = { page.view?.findViewById<RecyclerView>(R.id.rv) }
        idleMainUntil { rv()?.childCount == 1 }
        // screenOpenedBy performs the row click and returns the AIMusicPlayerActivity that it
        // started.
        val player = screenOpenedBy<AIMusicPlayerActivity>(centre) { rv()!!.getChildAt(0).performClick() }
        assertEquals("夏日", player.findViewById<TextView>(R.id.tv_title).text.toString())
        // the first lyric line shows once the compiled song is ready to play
        idleMainUntil { player.findViewById<View>(R.id.iv_play_pause).isEnabled }
        // The server's aiMusic task for the logged-in user, whose lyrics the player should show.
        val song = StubServer.get()!!.state.tasks.list(StubServer.get()!!.state.byToken(CommonKVOwner.userLoginToken)!!, "aiMusic")[0]
        val lyrics = song.result.get("lyrics").asString
        // The player's tv_artist view is expected to show the first line of the lyrics.
        assertEquals(lyrics.lines()[0], player.findViewById<TextView>(R.id.tv_artist).text.toString())
    }

    @Test
    fun aSongIsSavedFromThePlayerToTheAlbum() {
        logInOnStandInServer("13800130003")
        // DeviceMedia is installed only in this test of the file, before the song is saved.
        DeviceMedia.install()
        ProviderManager.get<AppProvider>().delayInit()
        askForSong("晚风")
        idleMainUntil { callSuspend { suspendAIMusicInterface { getTaskList(pageNumber = 1, pageSize = 10).data!!.list!![0].status } } == 1 }
        val centre = centre(TaskHistoryType.AI_MUSIC)
        val page = centre.supportFragmentManager.fragments.first { it is AIMusicHistoryFragment }
        val rv = { page.view?.findViewById<RecyclerView>(R.id.rv) }
        idleMainUntil { rv()?.childCount == 1 }
        val player = screenOpenedBy<AIMusicPlayerActivity>(centre) { rv()!!.getChildAt(0).performClick() }
        // The first save click has no permission yet, so it goes through the app's dialog.
        player.findViewById<View>(R.id.btn_save_music).performClick()
        // a new phone asks for the storage permission through the app's dialog first
        val ask = { player.supportFragmentManager.findFragmentByTag("CommonAlertDialog") as CommonAlertDialog? }
        idleMainUntil { ask()?.dialog?.isShowing == true }
        // Confirming starts the system permission request as an activity for result, which the
        // next lines answer.
        ask()!!.binding.tvConfirm.performClick()
        idleMainUntil { shadowOf(player).peekNextStartedActivityForResult() != null }
        val request = shadowOf(player).nextStartedActivityForResult
        // The requested permission names are read from the request intent, so the test grants
        // whatever the app asked for.
        val asked = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked)
        assertEquals("歌曲已保存到相册", toastShownBy {
            // IntArray(asked.size) is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so
            // each requested permission is reported as granted.
            shadowOf(player).receiveResult(request.intent, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size)))
        })
        // single() checks that exactly one file was saved by the first save.
        val saved = File(Environment.getExternalStorageDirectory(), "Music/HaoYing").listFiles()!!.single()
        // The saved file's duration must match the source audio's within 1 second.
        assertEquals(Media.seconds(File(player.intent.getStringExtra("audioPath")!!)), Media.seconds(saved), 1.0)
        // once the permission is held, the song is saved at once (a click counts again once the button's interval is past)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("歌曲已保存到相册", toastShownBy { player.findViewById<View>(R.id.btn_save_music).performClick() })
        // The second save adds a second file instead of replacing the first.
        assertEquals(2, File(Environment.getExternalStorageDirectory(), "Music/HaoYing").listFiles()!!.size)
    }

    @Test
    fun aDoneTaskOfEachTabOpensItsResultScreen() {
        logInOnStandInServer("13800130004")
        ProviderManager.get<AppProvider>().delayInit() // the Meishe SDK, which the digital human's compose screen uses
        // 100000 coins cover every task submitted below.
        StubServer.startIfNeeded()!!.state.byToken(CommonKVOwner.userLoginToken)!!.foreverCoins = 100000.0
        val dir = Files.createTempDirectory("centre").toFile()
        // The uploads return URLs that the task bodies below refer to.
        val audio = callSuspend { UploadUtils.upload(Media.audio(dir, 2.0).absolutePath)!!.url }
        val picture = callSuspend { UploadUtils.upload(Media.png(dir, 320, 240).absolutePath)!!.url }
        // one task of each kind through the app's own API, polled until done as its screens poll
        val copy = callSuspend { suspendAiCopywritingApi { submitTask(body("input" to "海边的夏天", "length" to 100,
            "style" to "温暖", "category" to "通用文案")).data!!.id } }
        // The status a task must reach differs per API (2, 4, 21 or 7 below). Each loop waits for
        // the value that the centre's list of that type expects.
        idleMainUntil { callSuspend { suspendAiCopywritingApi { getTaskDetail(copy).data!!.status } } == 2 }
        val account = callSuspend { suspendAiAccountApi { submitTask(body("category" to "美食", "userGroup" to "学生",
            "contentType" to "探店", "style" to "幽默")).data!!.id } }
        idleMainUntil { callSuspend { suspendAiAccountApi { getTaskDetail(account).data!!.status } } == 2 }
        val image = callSuspend { suspendAiImageToImageApi { submitTask(body("params" to """{"prompt":"换成海边"}""",
            "imageUrl" to picture)).data!!.id } }
        idleMainUntil { callSuspend { suspendAiImageToImageApi { getTaskDetail(image).data!!.status } } == 4 }
        // Types 2 and 3 go through the same API. The type is also passed to getTaskDetail.
        for (type in listOf(2, 3)) {
            val id = callSuspend { suspendVideoToScriptApi { submitTask(body("type" to type, "audioUrl" to audio)).data!!.id } }
            idleMainUntil { callSuspend { suspendVideoToScriptApi { getTaskDetail(type, id).data!!.status } } == 4 }
        }
        // The id is turned into a String for the detail call.
        val separation = callSuspend { suspendAudioSeparateApi { submitTask(body("audioUrl" to audio)).data!!.id.toString() } }
        idleMainUntil { callSuspend { suspendAudioSeparateApi { getTaskDetail(separation)!!.data!!.status } } == 4 }
        // No id is kept for this task. The next line polls the list's first entry, with the extra
        // type argument 1.
        callSuspend { suspendImageTransVideoInterface { commitTask(body("type" to 1, "params" to """{"userPrompt":"文生视频"}""")) } }
        idleMainUntil { callSuspend { suspendImageTransVideoInterface {
            getTaskList(CommonKVOwner.userLoginId!!, 1, 10, 1)!!.data!!.list!![0].status } } == 4 }

        val project = callSuspend { suspendAiOneClickFilmApi { createProject(body("mode" to "auto", "prompt" to "海边的一天")).data!!.id } }
        idleMainUntil { callSuspend { suspendAiOneClickFilmApi { getModel(project).data!!.status } } == 21 }
        val video = callSuspend { UploadUtils.upload(Media.mp4(dir, 2).absolutePath)!!.url }
        // The uploaded video's URL is interpolated into the params JSON string.
        callSuspend { suspendAIApi { submitBackendDeWeight(body("params" to """{"urls":["$video"]}""", "duration" to "2")) } }
        idleMainUntil { callSuspend { suspendAIApi { getBackendDeWeightHistory(CommonKVOwner.userLoginId!!, 1, 10).data!!.list!![0].status } } == 4 }
        val burn = callSuspend { suspendHighBurningInterface { submitTask(body("audios" to listOf(mapOf("url" to audio, "duration" to 2.0)))).data!!.id } }
        idleMainUntil { callSuspend { suspendHighBurningInterface { getTaskDetail(burn).data!!.status } } == 2 }
        // the digital human tab lists the digital human module's works
        val voice = callSuspend { UploadUtils.upload(Media.audio(dir, 2.0, "voice.m4a").absolutePath)!! }
        val human = callSuspend { suspendDigitalHumanApi { commitTask(body("audioKey" to voice.key, "audioUrl" to voice.url,
            "picUrl" to picture, "duration" to "2"))!!.data!!.id } }
        idleMainUntil { callSuspend { suspendDigitalHumanApi { getTaskDetail(human)!!.data!!.status } } == 2 }
        // a commentary whose speakers are recognised waits for its roles to be confirmed (4)
        val play = callSuspend { suspendCommentaryApi { submitTask(body("audioKey" to voice.key)).data!!.id } }!!
        idleMainUntil { callSuspend { suspendCommentaryApi { getTaskDetail(play).data!!.status } } == 4 }
        // a novel work whose scene prompts are written waits for them to be confirmed (7)
        val work = callSuspend { suspendAIApi { createNovelTask(body("segments" to listOf("海边有一座小城。"), "modelId" to 41,
            "name" to "小城")).data!!.workId } }
        idleMainUntil { callSuspend { suspendAIApi { getAiNovelDetail(work).data!!.status } } == 7 }

        // Maps each tag to the screen a done row should open. SPEECH_RECOGNIZE and VIDEO_TO_TEXT
        // both map to VideoToScriptResultActivity, and the two VideoPreviewActivity classes come
        // from different packages.
        val results = mapOf(
            TaskHistoryType.NOVEL_TWEET to AINovelGenerateDescriptionActivity::class.java,
            TaskHistoryType.VIDEO_COMMENTARY to CommentaryEntranceActivity::class.java,
            TaskHistoryType.ONE_CLICK_FILM to AIOneClickStoryboardActivity::class.java,
            TaskHistoryType.DUP_DE_WEIGHT to com.pribevia.haoying.main.dub_backend.VideoPreviewActivity::class.java,
            TaskHistoryType.HIGH_BURNING to HighBurningLoadTaskActivity::class.java,
            TaskHistoryType.TALK_MAN to ComposeActivity::class.java,
            TaskHistoryType.AI_COPYWRITING to AICopywritingResultActivity::class.java,
            TaskHistoryType.AI_ACCOUNT_SETUP to AiAccountResultActivity::class.java,
            TaskHistoryType.AI_IMAGE_TO_IMAGE to AiImageToImageResultActivity::class.java,
            TaskHistoryType.SPEECH_RECOGNIZE to VideoToScriptResultActivity::class.java,
            TaskHistoryType.VIDEO_TO_TEXT to VideoToScriptResultActivity::class.java,
            TaskHistoryType.AUDIO_SEPARATE to AudioSeparateResultActivity::class.java,
            TaskHistoryType.TEXT_2_VIDEO to VideoPreviewActivity::class.java)
        // The centre opens on AI_COPYWRITING, and the loop then selects each mapped tab in turn.
        val centre = centre(TaskHistoryType.AI_COPYWRITING)
        val tags = AiMyTaskListModel().getTagData().map { it.labelId }
        val tabs = centre.findViewById<TabLayout>(R.id.tab)
        for ((type, screen) in results) {
            // indexOf gives -1 for a tag the model lacks. getTabAt(-1) then returns null and the
            // !! fails.
            val i = tags.indexOf(type)
            tabs.getTabAt(i)!!.select()
            val rv = { page(centre, i)?.view?.findViewById<RecyclerView>(R.id.rv) }
            // Each mapped tab should show exactly one row, one for each task created above.
            idleMainUntil { rv()?.childCount == 1 }
            if (type == TaskHistoryType.AUDIO_SEPARATE) { // its row shows when the task was made
                val made = StubServer.get()!!.state.let { it.tasks.list(it.byToken(CommonKVOwner.userLoginToken)!!, "audio/separate") }.single().createdAt
                // createdAt is formatted in the default time zone with this pattern, and must
                // equal the row's time text.
                assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(made)),
                    rv()!!.getChildAt(0).findViewById<TextView>(R.id.tv_time_content).text.toString())
            }
            val opened = screenOpenedBy<Activity>(centre) { rv()!!.getChildAt(0).performClick() }
            // The type's name is the message, so a failure names the tab whose row opened the
            // wrong screen.
            assertEquals(type.name, screen, opened.javaClass)
        }
        // V1 lists image-to-video in a fragment of its own
        callSuspend { suspendImageTransVideoInterface { commitTask(body("params" to """{"userPrompt":"动起来","imageUrl":"$picture"}""")) } }
        idleMainUntil { callSuspend { suspendImageTransVideoInterface {
            getTaskList(CommonKVOwner.userLoginId!!, 1, 10)!!.data!!.list!![0].status } } == 4 }
        val v1 = openScreen<AIMyTaskListActivity>(Intent(RuntimeEnvironment.getApplication(), AIMyTaskListActivity::class.java)
            .putExtra("selectedTypeId", TaskHistoryType.IMAGE_2_VIDEO.value))
        // The page is looked up by the tag's index in V2's tag list. The first test checks that V1
        // builds the same tabs in the same order.
        val rv = { page(v1, tags.indexOf(TaskHistoryType.IMAGE_2_VIDEO))?.view?.findViewById<RecyclerView>(R.id.rv) }
        idleMainUntil { rv()?.childCount == 1 }
        assertTrue(screenOpenedBy<Activity>(v1) { rv()!!.getChildAt(0).performClick() } is VideoPreviewActivity)
    }

    /**
     * Each pair is added to a new JsonBody with putParam, in the order given.
     */
    private fun body(vararg params: Pair<String, Any>) = JsonBody().apply { params.forEach { putParam(it.first, it.second) } }

    private fun centre(type: TaskHistoryType) = openScreen<AIMyTaskListActivityV2>(Intent(RuntimeEnvironment.getApplication(),
        AIMyTaskListActivityV2::class.java).putExtra("selectedTypeId", type.value))

    /**
     * The label is read from the tab's custom view. The !! fails if a tab has no custom view.
     */
    private fun tabName(tabs: TabLayout, i: Int) = tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.name).text.toString()

    /** the page fragment the pager shows at [i] (FragmentStateAdapter tags it "f" + its item id) */
    private fun page(centre: FragmentActivity, i: Int): Fragment? = centre.supportFragmentManager.findFragmentByTag("f$i")

    /** a song that the test pays for by its own call on the server's state */
    private fun askForSong(title: String) {
        // 1000 coins are put on the server's copy of the logged-in user before the commit, so the
        // task can be paid for.
        StubServer.startIfNeeded()!!.state.byToken(CommonKVOwner.userLoginToken)!!.foreverCoins = 1000.0
        callSuspend {
            suspendAIMusicInterface {
                commitTask(JsonBody().apply {
                    // params is a nested JSON string holding a duration of 8.
                    setParam(mapOf("title" to title, "prompt" to "一首叫${title}的歌", "params" to """{"duration":8}"""))
                })
            }
        }
    }
}
