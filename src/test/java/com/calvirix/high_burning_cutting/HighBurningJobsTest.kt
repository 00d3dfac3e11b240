/*
 * Runs the mashup flows screen by screen: configuring a job from gallery videos, picking and
 * editing subtitle lines, resuming a saved task, making an AI hot video, and the refusal messages
 * along the way. Each test logs in its own phone number, and most buy on the server before acting;
 * the videos come from galleryVideo and are chosen through pickVideos. Results are read from the
 * intents each screen starts, from the task config files that FileManager keeps, and from the
 * server's task detail. readyTask submits a 32 s tone through the app's upload and submit calls,
 * then polls until the task reaches status 2 with its lines.
 */
package com.calvirix.high_burning_cutting

import android.Manifest
import android.graphics.Color
import android.graphics.RectF
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.dialogShownBy
import com.calvirix.account.openScreen
import com.calvirix.account.screenOpenedBy
import com.calvirix.account.toastShows
import com.calvirix.account.ui.Vip3Activity
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.caption_property.CaptionProperty
import com.calvirix.caption_property.CaptionStyle
import com.calvirix.common.provider.AppProvider
import com.calvirix.editor.Media
import com.calvirix.editor.Media.ffmpeg
import com.calvirix.editor.VideoCropMainActivity
import com.calvirix.high_burning_cutting.bean.HighBurningConfig
import com.calvirix.high_burning_cutting.bean.Subtitle
import com.calvirix.high_burning_cutting.net.suspendHighBurningInterface
import com.calvirix.high_burning_cutting.ui.AIHotVideoActivity
import com.calvirix.high_burning_cutting.ui.HighBurningConfigActivity
import com.calvirix.high_burning_cutting.ui.HighBurningLoadTaskActivity
import com.calvirix.high_burning_cutting.ui.SubtitleFilterActivity
import com.calvirix.high_burning_cutting.ui.VideoCommentaryConfigDlg
import com.calvirix.high_burning_cutting.utils.FileManager
import com.calvirix.high_burning_cutting.utils.UploadUtils
import com.calvirix.product_publish.VideoPreviewActivity
import com.calvirix.transfer_file.callSuspend
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.calvirix.ui.ChangeTextDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pribevia.haoying.main.ui.activity.HomeActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HighBurningJobsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun after() = closeOpenedScreens()

    /**
     * A getter, so every use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Grants READ_EXTERNAL_STORAGE along with the two media permissions.
     */
    private fun grantStorage() =
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Parses a HighBurningConfig from JSON; the tests compare it with data class equality.
     */
    private fun gson(json: String?) = Gson().fromJson(json, HighBurningConfig::class.java)

    @Test
    fun configSubmitsTheJoinedSoundOfTheVideosAndOpensLinePicking() {
        // Each test uses its own number, so its coins and tasks are its own.
        logInOnStandInServer("13800010001")
        buyOnServer(40)
        grantStorage()
        // Two 16 s videos with sound and one 5 s video with none.
        listOf("a.mp4", "b.mp4").forEach { galleryVideo(it, 16) }
        galleryVideo("mute.mp4", 5, audio = false)
        val config = openScreen(HighBurningConfigActivity::class.java)
        pickVideos(config, "a.mp4", "b.mp4", "mute.mp4") { config.binding.tvLocalVideo.performClick() }
        // The toast counts no duplicates and one invalid video, the mute one; the 32 s left then
        // shows as 1 minute.
        toastShows("已过滤0个重复视频，1个无效视频")
        assertEquals("共计1分钟", config.binding.durationCount.text.toString())
        // The price loads asynchronously, so the test idles until the expected text appears.
        idleMainUntil { config.binding.tvPrice.text.toString() == "本次创作需要消耗30积分" }

        // the subtitle area, picked on the first video
        val crop = screenOpenedBy<VideoCropMainActivity>(config) { config.binding.desubtitle.isChecked = true }
        // The crop page's compose works only after its frame strip has thumbnails; giveBack then
        // gets both the crop page and the config screen.
        idleMainUntil { crop.findViewById<LinearLayout>(com.calvirix.editor.R.id.thumb_list).childCount > 0 }
        crop.findViewById<android.view.View>(com.calvirix.editor.R.id.compose).performClick()
        giveBack(crop, config)
        // de-duplication: the watermark mode
        val dlg = dialogShownBy<VideoCommentaryConfigDlg>(config, "AIVideoRecreateConfigDlg") {
            config.binding.llSettingDeduplication.performClick()
        }
        val rows = dlg.binding.rvDeduplication
        // Waits for all 8 rows, then switches on the one named 转场水印, whose id is asserted below as
        // func8.
        idleMainUntil { rows.childCount == 8 }
        (0 until 8).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_func_name).text == "转场水印" }
            .findViewById<Switch>(R.id.sw_selected).performClick()
        dlg.binding.tvConfirm.performClick()

        config.binding.ivCreateBg.performClick()
        val next = startedBy(config)
        assertEquals(SubtitleFilterActivity::class.java.name, next.component!!.className)
        val sent = gson(next.getStringExtra("config"))
        // the tone's 3 s parts of both videos, one line each; the fifth opens the second video
        assertEquals(listOf(2, 8, "第5句"), listOf(sent.videoList.size, sent.subtitleList.size, sent.subtitleList[4].rt))
        assertEquals(16.0, sent.subtitleList[4].bg / 1000.0, 0.3)
        assertEquals("func8", sent.dupId)
        assertTrue(!sent.subtitleArea.isEmpty && config.isFinishing)
        // The config sent to the next screen must equal the one written to the task config file
        // named by the id extra.
        assertEquals(sent, gson(FileManager.getTaskConfigFile(next.getStringExtra("id")!!).readText()))
    }

    /**
     * The 411x891 dp qualifier fixes the layout size that the list's child indexes below are read
     * against.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun linePickingEditsPlaysAndComposesTheCheckedLines() {
        logInOnStandInServer("13800010002")
        buyOnServer(40)
        // the engine starts once the user has agreed to the privacy terms (the splash screen's part)
        ProviderManager.get<AppProvider>().delayInit()
        val (id, lines) = readyTask()
        val videos = listOf(galleryVideo("a.mp4", 16), galleryVideo("b.mp4", 16)).map { it.absolutePath }
        val config = HighBurningConfig(videos, RectF(0.1f, 0.7f, 0.9f, 0.85f), lines.toMutableList(),
            CaptionProperty(CaptionStyle(Color.WHITE, 80, 1f, true, false, false)), 720, "func2")
        val screen = openWith<SubtitleFilterActivity>("id" to id, "config" to Gson().toJson(config))
        val b = screen.binding
        // Waits for all 8 items in the adapter and at least 3 laid-out rows, since rows 1 and 2
        // are touched.
        idleMainUntil { b.list.adapter!!.itemCount == 8 && b.list.childCount > 2 }
        // 8 lines of 3 s make 00:24; unchecking one below drops 3 s, to 00:21.
        assertEquals("00:24", b.totalTime.text.toString())
        // a line off: its 3 s leave the video
        b.list.getChildAt(1).findViewById<CheckBox>(R.id.checkbox).performClick()
        idleMainUntil { b.totalTime.text.toString() == "00:21" }
        // a line picked and edited
        b.list.getChildAt(2).performClick()
        idleMainUntil { b.curTime.text.toString() == "00:03" }
        val edit = dialogShownBy<ChangeTextDialog>(screen, "changeText") { b.changeText.performClick() }
        edit.binding.content.setText("改过的一句")
        edit.binding.confirm.performClick()
        idleMainUntil { b.list.getChildAt(2).findViewById<TextView>(R.id.content).text == "改过的一句" }
        // play moves the time on, pause holds it; a seek goes to its share of the whole
        b.playOrPause.performClick()
        // Advances 2 s of main looper time while playing, so the clock moves from 00:03 to 00:05.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        b.playOrPause.performClick()
        assertEquals("00:05", b.curTime.text.toString())
        // Progress 40, as if from the user, over the 21 s timeline lands at 00:08, that is 8.4 s
        // truncated, when the bar runs to 100.
        shadowOf(b.playSeekbar).onSeekBarChangeListener.onProgressChanged(b.playSeekbar, 40, true)
        idleMainUntil { b.curTime.text.toString() == "00:08" }

        // compose: the source timeline nested in a 30 fps one (func2's zoom kept, not drawn), compiled, the task
        // finished on the server and the video previewed: the 21 s of the checked lines
        b.compose.performClick()
        val preview = startedBy(screen)
        assertEquals(VideoPreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(21.0, Media.seconds(File(preview.getStringExtra("videoPath")!!)), 0.5)
        // After compose, the server task is polled until it reports status 3.
        idleMainUntil { callSuspend { suspendHighBurningInterface { getTaskDetail(id) } }.data!!.status == 3 }
    }

    @Test
    fun resumingAReadyTaskMergesTheServersLinesIntoTheSavedConfig() {
        logInOnStandInServer("13800010003")
        buyOnServer(40)
        val (id, lines) = readyTask()
        // The saved config has no lines; the loader must fill in the server's lines and keep every
        // other field.
        val saved = HighBurningConfig(listOf(galleryVideo("a.mp4", 16).absolutePath), RectF(), mutableListOf(),
            CaptionProperty(CaptionStyle(Color.YELLOW, 60, 1f, false, false, false)), 540, "func5")
        FileManager.getTaskConfigFile(id).writeText(Gson().toJson(saved))

        val load = openWith<HighBurningLoadTaskActivity>("taskId" to id)
        val next = startedBy(load)
        assertEquals(SubtitleFilterActivity::class.java.name, next.component!!.className)
        // copy replaces only subtitleList, so the comparisons below check that nothing else
        // changed.
        val merged = saved.copy(subtitleList = lines.toMutableList())
        assertEquals(merged, gson(next.getStringExtra("config")))
        assertEquals(merged, gson(FileManager.getTaskConfigFile(id).readText()))
        assertTrue(load.isFinishing)
    }

    @Test
    fun aiHotVideoNeedsAVipThenUploadsPollsAndDownloadsTheResult() {
        logInOnStandInServer("13800010004")
        grantStorage()
        galleryVideo("hot.mp4", 8)
        galleryVideo("noise.mp4", 3)
        val hot = openScreen(AIHotVideoActivity::class.java)
        hot.binding.ivCreateBg.performClick()
        // Before any purchase, the create button opens Vip3Activity instead of starting the job.
        assertEquals(Vip3Activity::class.java.name, startedBy(hot).component!!.className)

        buyOnServer(30)
        pickVideos(hot, "hot.mp4") { hot.binding.tvLocalVideo.performClick() }
        pickVideos(hot, "noise.mp4") { hot.binding.llSelectEmbedVideo.performClick() }
        // Both labels are joined into one string so a single assertion covers the duration and the
        // embedded video's name.
        assertEquals("共计1分钟 noise.mp4", "${hot.binding.durationCount.text} ${hot.binding.tvEmbedVideoStatus.text}")
        hot.binding.ivCreateBg.performClick()
        val tasks = File(app.filesDir, "high-burning")
        // Waits until a non-empty mp4 has been downloaded somewhere under the high-burning folder
        // in filesDir.
        idleMainUntil { tasks.walk().any { it.isFile && it.length() > 0 && it.extension == "mp4" } }
        // The downloaded result is about as long as the 8 s hot.mp4.
        assertEquals(8.0, Media.seconds(tasks.walk().first { it.isFile && it.extension == "mp4" }), 0.3)
        // the home route: the main module's home opens, told to publish the task
        val home = startedBy(hot)
        assertEquals(HomeActivityV2::class.java.name, home.component!!.className)
        assertTrue(home.getBooleanExtra("confirmPublish", false))
    }

    @Test
    fun mashupUnder30SecondsGetsTheCodesMessage() {
        logInOnStandInServer("13800010007")
        grantStorage()
        galleryVideo("e.mp4", 16)
        val config = openScreen(HighBurningConfigActivity::class.java)
        pickVideos(config, "e.mp4") { config.binding.tvLocalVideo.performClick() }
        config.binding.ivCreateBg.performClick()
        // A single 16 s video is below the 30 s minimum, so create answers with this toast.
        toastShows("请选择30秒到20分钟时长视频")
    }

    @Test
    fun mashupWithTooFewCoinsShowsTheServersCoinDialog() {
        logInOnStandInServer("13800010005")
        grantStorage()
        listOf("c.mp4", "d.mp4").forEach { galleryVideo(it, 16) }
        val config = openScreen(HighBurningConfigActivity::class.java)
        pickVideos(config, "c.mp4", "d.mp4") { config.binding.tvLocalVideo.performClick() }
        // No buyOnServer in this test, so create shows the coin dialog and the screen stays open.
        dialogShownBy<NotEnoughCoinDialog>(config, "notEnoughCoinDialog") { config.binding.ivCreateBg.performClick() }
        assertTrue(!config.isFinishing)
    }

    @Test
    fun loadingATaskEndsWithTheCodesMessageWhenTheIdTaskOrConfigIsMissing() {
        logInOnStandInServer("13800010006")
        buyOnServer(40)
        // With no taskId extra the screen finishes at once; an unknown id gives the network error,
        // and a real task with no saved config gives the lost-config message.
        assertTrue(openScreen(HighBurningLoadTaskActivity::class.java).isFinishing)
        toastShows("任务id不存在")
        openWith<HighBurningLoadTaskActivity>("taskId" to "404")
        toastShows("网络异常，请检查您的网络状态")
        openWith<HighBurningLoadTaskActivity>("taskId" to readyTask().first)
        toastShows("配置丢失，请重新制作")
    }

    /** A mashup task of the logged-in user, submitted through the app's calls and polled until its lines are in. */
    private fun readyTask(): Pair<String, List<Subtitle>> {
        val audio = File(tmp.root, "joined.mp3")
        // A 32 s tone stands for the joined sound of the videos; the 32f duration in the body
        // below has to match it.
        ffmpeg("-f", "lavfi", "-i", TONE, "-t", "32", audio.absolutePath)
        val upload = callSuspend { UploadUtils.upload(audio.absolutePath) }!!
        // The submit body carries one audio entry with the uploaded url and its duration.
        val body = JsonBody().apply { putParam("audios", listOf(mapOf("url" to upload.url, "duration" to 32f))) }
        val id = callSuspend { suspendHighBurningInterface { submitTask(body) } }.data!!.id
        var lines: List<Subtitle>? = null
        // Polls the task detail; only at status 2 are its lines parsed from the first audio's
        // oriRoleCaption, with a TypeToken so Gson keeps the List<Subtitle> element type.
        idleMainUntil {
            val detail = callSuspend { suspendHighBurningInterface { getTaskDetail(id) } }.data!!
            if (detail.status == 2) lines = Gson().fromJson(detail.audios[0].oriRoleCaption,
                object : TypeToken<List<Subtitle>>() {}.type)
            lines != null
        }
        return id to lines!!
    }
}
