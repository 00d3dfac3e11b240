/*
 * Drives the video re-creation feature end to end under Robolectric against a stub server: picking
 * and importing a video, choosing options, paying in coins and submitting the task, then rendering
 * a task locally and handing off to the preview. The tests go through the real screens, clicking
 * views through their bindings and answering the screens they start for a result with answer().
 * Each step that waits on background work, such as server requests, downloads or renders, pumps
 * the main looper with idleMainUntil until a visible result appears. Users are logged in and their
 * coins bought through the app's own APIs, and assertions read the server's stored tasks and
 * balances. Render tests skip the purchase: they write a task video at the task's path and open
 * the render screen with an id and config JSON.
 */
package com.calvirix.video_recreation

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.dialogShownBy
import com.calvirix.account.idle
import com.calvirix.account.openScreen
import com.calvirix.account.toastShownBy
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.AppProvider
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.editor.Media
import com.calvirix.editor.VideoCropMainActivity
import com.calvirix.mediaselector.SelectMediaActivity
import com.calvirix.pay.api.suspendPayApi
import com.calvirix.product_publish.VideoPreviewActivity
import com.calvirix.transfer_file.callSuspend
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.calvirix.ui.DownloadByLinkDialog
import com.calvirix.video_recreation.bean.Constant
import com.calvirix.video_recreation.bean.RecreationConfig
import com.calvirix.video_recreation.ui.AfterCompileActivity
import com.calvirix.video_recreation.ui.CaptionStyleDialog
import com.calvirix.video_recreation.ui.VideoRecreationActivity
import com.calvirix.video_recreation.util.FileManager
import com.calvirix.videotrim.VideoTrimActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import server.User
import server.api.PayApi
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoRecreationTest {
    /**
     * Gives each test a fresh directory for its generated videos; the directory is removed after
     * the test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun before() {
        // as the splash does once the privacy terms are agreed: the video engine starts
        ProviderManager.get<AppProvider>().delayInit()
        // The option list is shared static state, so clearing every item's selected flag stops one
        // test's picks from showing up in the next test's submitted config.
        Constant.duplicationMultiItems.forEach { it.selected = false }
    }

    @After
    fun after() = closeOpenedScreens()

    // --- the re-creation task ---------------------------------------------------------------------------------

    @Test
    fun aVideoWithATemplateOptionsEraseAndDubIsSubmittedOnceTheCoinsCoverIt() {
        val user = newUser("13800013001")
        val screen = recreationScreen()
        assertEquals("请导入30秒至9分钟包含人声的视频", screen.binding.inputDurationHint.text.toString())
        pickVideo(screen, Media.mp4(tmp.root, 65, name = "drama.mp4"))
        // Worked price: a 65 s file rounds up to 2 minutes, and at the 20 coins a minute shown in
        // the price hint that costs 40.
        assertEquals("本次创作需消耗40积分", screen.binding.tvPrice.text.toString())

        // one template, two options
        screen.binding.smartDup.titleLayout.performClick()
        // Row positions map to the values checked later: single-choice row 0 becomes singleDupId
        // "1", and multi-choice rows 1 and 2 become the two names in multiDupIds.
        rowOf(screen.binding.smartDup.singleChoiceList, 0).performClick()
        rowOf(screen.binding.smartDup.multiChoiceList, 1).performClick()
        rowOf(screen.binding.smartDup.multiChoiceList, 2).performClick()
        // the subtitle area to erase, picked on the crop screen
        screen.binding.smartRemoveSubtitle.titleLayout.performClick()
        screen.binding.smartRemoveSubtitle.removeSubtitleType.performClick()
        // The crop screen's result carries the rectangle under "cropArea", and the same Rect comes
        // back unchanged as deSubtitleArea in the task's params.
        answer(screen, VideoCropMainActivity::class.java, Intent().putExtra("cropArea", Rect(20, 180, 300, 220)))
        // translated captions in the fourth style, dubbed by AI
        screen.binding.transVideoVoice.titleLayout.performClick()
        screen.binding.transVideoVoice.genSubtitle.performClick()
        screen.binding.transVideoVoice.aiDubSwitcher.performClick()
        // dialogShownBy runs the click and returns the dialog found under the tag "captionStyle",
        // so the test can drive the style list directly.
        val styles = dialogShownBy<CaptionStyleDialog>(screen, "captionStyle") {
            screen.binding.transVideoVoice.captionStyle.performClick()
        }
        rowOf(styles.binding.list, 3).performClick()
        styles.binding.confirm.performClick()

        // a new user has no coins: the app stops before the server
        assertEquals("积分不足", toastShownBy { screen.binding.ivCreateBg.performClick() })
        // The dialog shows alongside the toast and is dismissed so it does not stay over the
        // screen for the rest of the test.
        dialogShownBy<androidx.fragment.app.DialogFragment>(screen, "notEnoughCoinDialog") {}.dismiss()
        // An empty task list for the "secondwork" type shows that the refusal happened in the app
        // before any request was sent.
        assertTrue(server().state.tasks.list(user, "secondwork").isEmpty())

        buyCoins("50") // 100 coins, paid by the test's own call
        screen.binding.ivCreateBg.performClick()
        // Submission is asynchronous, so the test keeps pumping the main looper until the server
        // has stored the task.
        idleMainUntil { server().state.tasks.list(user, "secondwork").isNotEmpty() }
        val task = server().state.tasks.list(user, "secondwork").single()
        // The duration is stored in seconds, and the check allows 0.2 s either side of the 65 s
        // file.
        assertEquals(65.0, task.input.get("duration").asDouble, 0.2)
        // params is a JSON string inside the task input, so it is parsed a second time into
        // RecreationConfig.
        val config = Gson().fromJson(task.input.get("params").asString, RecreationConfig::class.java)
        assertEquals("1", config.singleDupId)
        assertEquals(listOf("智能抽帧", "智能调色"), config.multiDupIds)
        assertEquals(Rect(20, 180, 300, 220), config.deSubtitleArea)
        assertTrue(config.showCaption && config.enableDub)
        assertEquals("样式4", config.captionStyle)
        // No voice was picked after the dub switch was turned on, so this is the voice the screen
        // starts with.
        assertEquals("zh-CN-YunxiNeural", config.dubVoiceActor)
        // 2 started minutes at 20 coins; the video stays on the phone for the local render
        assertEquals(60.0, user.floatCoins + user.foreverCoins, 0.0)
        // The picked file is copied to the task's local video path, and a byte length equal to the
        // source is the sign that the copy has finished.
        idleMainUntil { FileManager.getTaskVideo(task.id).length() == File(tmp.root, "drama.mp4").length() }
    }

    @Test
    fun importRules_aLinkGoesThroughTheTrimWithTheServersLimitsAndAnUnreadablePickIsRefused() {
        newUser("13800013002")
        val screen = recreationScreen()
        // Both the subtitle-area button and the create button are refused with toasts while no
        // video has been picked.
        assertEquals("请先选择视频", toastShownBy { screen.binding.smartRemoveSubtitle.removeSubtitleType.performClick() })
        assertEquals("请先选择有效视频", toastShownBy { screen.binding.ivCreateBg.performClick() })

        // a picked file that is gone leaves the import as it was
        screen.binding.tvLocalVideo.performClick()
        assertEquals("无法读取该视频，请重新选择", toastShownBy {
            // A path with no file behind it fails the pick with a toast, and the import panel
            // stays visible, as the next line checks.
            answer(screen, SelectMediaActivity::class.java, Intent().putExtra("mediaPath", "/nowhere/gone.mp4"))
        })
        assertEquals(View.VISIBLE, screen.binding.llImportVideo.visibility)

        // a shared link: downloaded, then trimmed to 30 s .. the server's 10 minutes less a second
        val links = dialogShownBy<DownloadByLinkDialog>(screen, "downloadByLink") { screen.binding.tvLink.performClick() }
        (screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("share", "看看这个 https://v.douyin.com/iRNBho6u/"))
        links.binding.tvCopy.performClick()
        links.binding.tvOk.performClick()
        // The link is downloaded before the trim screen starts, so the test waits until a
        // for-result start is queued.
        idleMainUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val trim = shadowOf(screen).peekNextStartedActivityForResult().intent
        assertEquals(VideoTrimActivity::class.java.name, trim.component!!.className)
        // The limits travel as long extras in milliseconds, so a missing extra would read as the
        // default 0 and fail here.
        assertEquals(30_000L, trim.getLongExtra("minTime", 0))
        assertEquals(599_000L, trim.getLongExtra("maxTime", 0))
        // A 31 s file, just over the minimum, stands in as the trim's output, and its name is what
        // the success panel shows.
        val trimmed = Media.mp4(tmp.root, 31, name = "trimmed.mp4")
        answer(screen, VideoTrimActivity::class.java, Intent().putExtra("trimVideoPath", trimmed.absolutePath))
        idleMainUntil { screen.binding.llImportVideoSuccess.visibility == View.VISIBLE }
        assertEquals("trimmed.mp4", screen.binding.tvVideoName.text.toString())

        // "reselect" empties the import again
        screen.binding.tvReselectVideo.performClick()
        assertEquals(View.VISIBLE, screen.binding.llImportVideo.visibility)
    }

    @Test
    fun coinRules_theServersRefusalOfStaleCoinsOpensTheNotEnoughCoinsDialog() {
        val user = newUser("13800013003")
        buyCoins("50")
        val screen = recreationScreen()
        // Worked charge: 61 s rounds up to 2 minutes, which is 40 coins, leaving 60 of the 100
        // bought.
        pickVideo(screen, Media.mp4(tmp.root, 61, w = 160, h = 120, name = "short.mp4"))
        screen.binding.ivCreateBg.performClick()
        idleMainUntil { server().state.tasks.list(user, "secondwork").size == 1 }
        assertEquals(60.0, user.floatCoins + user.foreverCoins, 0.0)

        // the screen still counts 100 coins; 4 started minutes cost 80, which the server finds uncovered
        val again = recreationScreen()
        // 181 s is 3 full minutes and 1 s, so 4 started minutes at 20 coins is 80, more than the
        // 60 left.
        pickVideo(again, Media.mp4(tmp.root, 181, w = 160, h = 120, name = "long.mp4"))
        assertEquals("本次创作需消耗80积分", again.binding.tvPrice.text.toString())
        // Unlike the first test, this dialog comes from the server's refusal rather than from the
        // app's own check.
        dialogShownBy<androidx.fragment.app.DialogFragment>(again, "notEnoughCoinDialog") {
            again.binding.ivCreateBg.performClick()
        }
        // The refused request adds no task and takes no coins: the count stays 1 and the balance
        // stays 60.
        assertEquals(1, server().state.tasks.list(user, "secondwork").size)
        assertEquals(60.0, user.floatCoins + user.foreverCoins, 0.0)
    }

    // --- the local render ---------------------------------------------------------------------------------------

    @Test
    fun templateOptionsRecognisedCaptionsDubAndBlurAreCompiledThenPreviewed() {
        newUser("13800014001")
        val id = "9001"
        spokenVideo(FileManager.getTaskVideo(id))
        // The arguments are positional: template "3", three options, captions on in style 4, dub
        // on with the default voice, and a blur band over y 180 to 230 of the 320x240 picture.
        val config = RecreationConfig("3", listOf("掐头去尾", "智能调色", "随机镜像"), true, "样式4", true,
            "zh-CN-YunxiNeural", Rect(0, 180, 320, 230), "")

        val render = openScreen<AfterCompileActivity>(renderIntent(id, Gson().toJson(config)))
        // The render ends by starting the preview screen with the output path in "videoPath".
        val preview = previewOpenedBy(render)
        val out = File(preview.getStringExtra("videoPath")!!)
        assertEquals(listOf("video", "audio"), Media.streams(out))
        // 5 s less 0.1..1.1 s at each end
        assertTrue(Media.seconds(out).toString(), Media.seconds(out) in 2.7..4.9)
        // the two recognised lines, cached with their dubs for a later render
        val lines = JsonParser.parseString(File(FileManager.getTaskCacheDir(id), "subtitle.json").readText()).asJsonArray
        assertEquals(listOf("第1句", "第2句"), lines.map { it.asJsonObject.get("rt").asString })
        // Dubs are cached one file per line, named by the line's 1-based position: 1.mp3 and
        // 2.mp3.
        assertTrue((1..2).all { File(FileManager.getTaskCacheDir(id), "$it.mp3").length() > 0 })
        assertTrue(render.isFinishing)
    }

    @Test
    fun cachedLinesAndDubsAreReusedWithoutRecognisingOrSpeakingAgain() {
        val user = newUser("13800014002")
        val id = "9002"
        spokenVideo(FileManager.getTaskVideo(id))
        val dir = FileManager.getTaskCacheDir(id)
        // The cache is pre-filled with one line from 0 to 1500 ms, in the same shape the render
        // writes.
        File(dir, "subtitle.json").writeText("""[{"bg":0,"ed":1500,"rt":"你好","role":"1"}]""")
        val dub = Media.audio(dir, 1.0, name = "1.mp3")
        val dubBytes = dub.readBytes()
        // With no template, no options and captions off, the output keeps the full 5 s, within 0.3
        // s.
        val config = RecreationConfig(null, listOf(), false, "样式1", true, "zh-CN-YunxiNeural", Rect(), "")

        val render = openScreen<AfterCompileActivity>(renderIntent(id, Gson().toJson(config)))
        val out = File(previewOpenedBy(render).getStringExtra("videoPath")!!)
        assertEquals(5.0, Media.seconds(out), 0.3)
        // An empty task list for this user shows that nothing was sent to the server. Unchanged
        // dub bytes show the cached mp3 was not rewritten.
        assertTrue(server().state.tasks.list(user, null).isEmpty())
        assertTrue(dubBytes.contentEquals(dub.readBytes()))
    }

    @Test
    fun errorRules_missingExtrasBadConfigAndLostVideoEndTheRenderButAnUninstalledStickerDoesNot() {
        newUser("13800014003")
        // Opens the render, captures the toast raised while it starts, waits for the screen to
        // finish and returns the toast text. lateinit is needed because the screen is assigned
        // inside the toast lambda.
        fun endsWith(intent: Intent): String {
            lateinit var screen: AfterCompileActivity
            val toast = toastShownBy { screen = openScreen(intent) }
            idleMainUntil { screen.isFinishing }
            return toast
        }
        // Each case adds one more valid piece: empty id and config, then a config that is not
        // JSON, then a valid config with no task video yet.
        assertEquals("数据异常，无法合成", endsWith(renderIntent("", "")))
        assertEquals("配置信息异常", endsWith(renderIntent("9003", "{not json")))
        val config = RecreationConfig("7", listOf(), false, "样式1", false, "", Rect(), "")
        assertEquals("原视频丢失，无法合成", endsWith(renderIntent("9003", Gson().toJson(config))))
        // template 7 puts an animated sticker from a package the engine here cannot install: the timeline keeps it
        // (not drawn) and the render goes on to the preview
        Media.mp4(FileManager.getTaskCacheDir("9003"), 3, name = "video.mp4")
        val render = openScreen<AfterCompileActivity>(renderIntent("9003", Gson().toJson(config)))
        assertEquals(listOf("video", "audio"), Media.streams(File(previewOpenedBy(render).getStringExtra("videoPath")!!)))
    }

    // --- helpers ------------------------------------------------------------------------------------------------

    private fun server() = StubServer.get()

    /** a new user logged in on the stand-in server, with the app's copy of the user info */
    private fun newUser(phone: String): User {
        logInOnStandInServer(phone)
        refreshUserInfo()
        // The returned User is the server's own record, found by the token the login stored in
        // CommonKVOwner, so balances read from it are the server's.
        return server().state.byToken(CommonKVOwner.userLoginToken)
    }

    private fun refreshUserInfo() {
        // The refresh returns a job, and waiting for it to complete makes the app's copy current
        // before the test goes on. The !! fails the test if no job comes back.
        val job = ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()!!
        idleMainUntil { job.isCompleted }
    }

    /** a coin order made through the app's pay API and paid by the test's own call */
    private fun buyCoins(goods: String) {
        // callSuspend runs the pay API's suspend call and returns the created order.
        val order = callSuspend { suspendPayApi { createCoinOrder(goods, 0).data } }
        // The result of markPaid is asserted, so a missing order fails here rather than later as a
        // wrong balance.
        assertTrue(PayApi.markPaid(order!!.orderNo))
        refreshUserInfo()
    }

    /**
     * The test waits for both texts, since waiting for only one could leave the other still unset.
     */
    private fun recreationScreen(): VideoRecreationActivity =
        openScreen<VideoRecreationActivity>(VideoRecreationActivity::class.java).also { screen ->
            // the price and the duration limit come from two requests that end in either order
            idleMainUntil { screen.binding.priceHint.text.contains("20积分/分钟")
                && screen.binding.inputDurationHint.text.contains("至9分钟") }
        }

    private fun pickVideo(screen: VideoRecreationActivity, video: File) {
        screen.binding.tvLocalVideo.performClick()
        // The picker's result carries the path under "mediaPath". The wait ends when the screen
        // shows the file's name, which means the pick was read.
        answer(screen, SelectMediaActivity::class.java, Intent().putExtra("mediaPath", video.absolutePath))
        idleMainUntil { screen.binding.tvVideoName.text.toString() == video.name }
    }

    /** answers the screen [from] asked for last, as that screen would with RESULT_OK */
    private fun answer(from: Activity, asked: Class<*>, data: Intent) {
        // Peeking first means the wait does not consume the request. nextStartedActivityForResult
        // then takes it, so a later answer sees the next request.
        idleMainUntil { shadowOf(from).peekNextStartedActivityForResult() != null }
        val request = shadowOf(from).nextStartedActivityForResult
        // Checking the class catches a test that answers the wrong screen.
        assertEquals(asked.name, request.intent.component!!.className)
        // The result is delivered to the screen, and idle() then runs the main-looper work that
        // follows from it.
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, data)
        idle()
    }

    private fun rowOf(list: RecyclerView, position: Int): View {
        // A RecyclerView has no holder for a row until it has laid that row out, so the test waits
        // while the adapter fills.
        idleMainUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun renderIntent(id: String, config: String) =
        Intent(RuntimeEnvironment.getApplication(), AfterCompileActivity::class.java)
            .putExtra("id", id).putExtra("config", config)

    private fun previewOpenedBy(render: Activity): Intent {
        // The preview is started with a plain start rather than for a result, so the unqueued list
        // is read here, unlike in answer().
        idleMainUntil { shadowOf(render).peekNextStartedActivity() != null }
        val preview = shadowOf(render).nextStartedActivity
        assertEquals(VideoPreviewActivity::class.java.name, preview.component!!.className)
        return preview
    }

    /** 5 s of picture with two spoken lines (sound at 0..1.5 s and 2.5..4 s, silence between) */
    private fun spokenVideo(file: File) = Media.ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=25",
        "-f", "lavfi", "-i", "sine=frequency=440,volume='if(lt(mod(t,2.5),1.5),1,0)':eval=frame",
        "-t", "5", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", file.absolutePath)
}
