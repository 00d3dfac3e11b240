/*
 * Robolectric tests that run the video tools on generated media: video to script, voice
 * separation, link extraction, subtitle blurring and the decompress video. Before each test the
 * device album is installed, media permissions are granted and the app's delayed init is run,
 * while after resets the screens, the log and the login. Videos are made by Media in a per-test
 * temporary folder and handed in through picks, which answers the picker's request as
 * SelectMediaActivity would. Results are checked on the server's task records and on the files
 * written to external storage, by their durations, streams and sizes.
 */
package com.pribevia.haoying.main

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.account.ServerLog
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.dialogShownBy
import com.calvirix.account.openScreen
import com.calvirix.account.screenOpenedBy
import com.calvirix.account.toastShownBy
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.AppProvider
import com.calvirix.editor.Media
import com.calvirix.editor.VideoCropMainActivity
import com.calvirix.jvying.tools.DeviceMedia
import com.calvirix.mediaselector.SelectMediaActivity
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.pribevia.haoying.main.ui.activity.AIDecompressVideoActivity
import com.pribevia.haoying.main.ui.activity.AudioSeparateActivity
import com.pribevia.haoying.main.ui.activity.AudioSeparateResultActivity
import com.pribevia.haoying.main.ui.activity.SubtitleAdjustActivity
import com.pribevia.haoying.main.ui.activity.SubtitleAdjustComposeActivity
import com.pribevia.haoying.main.ui.activity.VideoExtractActivity
import com.pribevia.haoying.main.ui.activity.VideoExtractPreviewActivity
import com.pribevia.haoying.main.ui.activity.VideoToScriptActivity
import com.pribevia.haoying.main.ui.activity.VideoToScriptResultActivity
import com.pribevia.haoying.main.ui.dialog.decompress.AIDeCompressVideoSelectMaterialDlg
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
import java.io.File
import java.time.Duration

/** The video tools. */
@RunWith(RobolectricTestRunner::class)
class VideoToolsJobsTest {
    /**
     * A fresh folder for each test, removed afterwards, that holds the generated videos.
     */
    @get:Rule
    val dir = TemporaryFolder()

    @Before
    fun phone() {
        DeviceMedia.install() // the album, for the saves
        // Granted before any screen opens, so the media screens find the permission already in
        // place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        ProviderManager.get<AppProvider>().delayInit() // the Meishe SDK, as the start does after the privacy consent
    }

    @After
    fun after() {
        closeOpenedScreens()
        ServerLog.stop()
        CommonKVOwner.clearLoginInfo()
    }

    @Test
    fun aVideoIsTurnedIntoScriptLinesThatAreCopied() {
        // Logs the user in on the server state first, to keep its record for the task lookup
        // below.
        val user = StubServer.startIfNeeded()!!.state.login("13800024311")
        // The app logs in with the same number, so its tasks are filed under that user.
        logInOnStandInServer("13800024311")
        val start = openScreen<VideoToScriptActivity>(Intent(RuntimeEnvironment.getApplication(),
            VideoToScriptActivity::class.java).putExtra("type", 3))
        start.binding.tvLocalUpload.performClick()
        // A three-second video with sound, picked as the upload.
        start.picks(Media.mp4(dir.root, 3))
        val result = screenOpenedBy<VideoToScriptResultActivity>(start) { start.binding.tvNext.performClick() }
        // the lines the server recognised in the video's sound, as a type 3 (video to text) task
        val lines = StubServer.startIfNeeded()!!.state.tasks.list(user, "speechrecognitetask/3").single()
            .result.getAsJsonArray("lines").map { it.asJsonObject.get("rt").asString }
        assertTrue(lines.isNotEmpty())
        // Waits for as many bound rows as there are recognised lines before reading their texts.
        idleMainUntil { result.binding.list.childCount == lines.size }
        assertEquals(lines, (0 until lines.size).map {
            result.binding.list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvContent).text.toString() })
        result.binding.tvCopy.performClick()
        // Copy puts all the lines on the clipboard, one per line.
        assertEquals(lines.joinToString("\n"), (result.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aVideoWithoutSoundIsRefusedBeforeAnythingIsSent() {
        logInOnStandInServer("13800024312")
        val start = openScreen(AudioSeparateActivity::class.java)
        // A video with no audio track is refused with a toast when it is picked.
        assertEquals("请选择包含人声的视频", toastShownBy {
            start.binding.tvLocalUpload.performClick()
            start.picks(Media.mp4(dir.root, 2, audio = false))
        })
        start.binding.tvNext.performClick()
        // Tapping next afterwards shows the failure text on the screen rather than opening a
        // result.
        assertEquals("提取失败，请上传有效的视频或链接", start.binding.tvError.text.toString())
    }

    @Test
    fun theVoiceAndTheBackgroundOfAVideoAreSeparatedAndSaved() {
        logInOnStandInServer("13800024313")
        val start = openScreen(AudioSeparateActivity::class.java)
        start.binding.tvLocalUpload.performClick()
        start.picks(Media.mp4(dir.root, 3))
        val result = screenOpenedBy<AudioSeparateResultActivity>(start) { start.binding.tvNext.performClick() }
        // once the screen has the task's tracks, both are downloaded and saved, then it closes
        val detail = AudioSeparateResultActivity::class.java.getDeclaredField("detailData")
            .apply { isAccessible = true }.get(result) as MutableLiveData<*>
        // Done is tapped only once the task's details are in; a tap made before that would find no
        // tracks to save.
        idleMainUntil { detail.value != null }
        result.binding.tvDone.performClick()
        idleMainUntil { result.isFinishing }
        // Both saved tracks land under Music; two files are expected, one per track.
        val saved = File(Environment.getExternalStorageDirectory(), "Music").walk().filter { it.isFile }.toList()
        assertEquals(2, saved.size)
        // Each track keeps the source's three seconds, within 0.2 s.
        saved.forEach { assertEquals(3.0, Media.seconds(it), 0.2) }
    }

    @Test
    fun aPastedLinkIsExtractedAndItsVideoSaved() {
        logInOnStandInServer("13800024303")
        val start = openScreen(VideoExtractActivity::class.java)
        (start.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("share", "看这个 https://v.douyin.com/extract1/"))
        start.binding.tvPaste.performClick()
        val preview = screenOpenedBy<VideoExtractPreviewActivity>(start) { start.binding.tvExtract.performClick() }
        assertEquals("视频保存成功", toastShownBy { preview.binding.tvSave.performClick() })
        // The saved copy under DCIM is as long as the extracted video, within 0.01 s.
        assertEquals(Media.seconds(File(preview.intent.getStringExtra("videoPath")!!)), Media.seconds(
            File(Environment.getExternalStorageDirectory(), "DCIM").walk().first { it.isFile }), 0.01)
    }

    @Test
    fun theSubtitleAreaOfAVideoIsBlurredIntoASavedVideo() {
        logInOnStandInServer("13800024314")
        val start = openScreen(SubtitleAdjustActivity::class.java)
        start.binding.tvLocalUpload.performClick()
        start.picks(Media.mp4(dir.root, 2))
        // The crop screen chooses the subtitle area, and its next button starts the compose.
        val area = screenOpenedBy<VideoCropMainActivity>(start) { start.binding.tvNext.performClick() }
        val compose = screenOpenedBy<SubtitleAdjustComposeActivity>(area) { area.findViewById<View>(R.id.tv_next).performClick() }
        // the picture gives way to the player once the compose is done
        idleMainUntil { compose.binding.ivPreview.visibility == View.GONE }
        assertEquals("视频保存成功", toastShownBy { compose.binding.tvSave.performClick() })
        val saved = File(Environment.getExternalStorageDirectory(), "DCIM").walk().first { it.isFile }
        // The blurred video keeps the two-second length, within 0.1 s.
        assertEquals(2.0, Media.seconds(saved), 0.1)
    }

    @Test
    fun aDescriptionIsSpokenOverTheMaterialIntoADecompressVideo() {
        val user = StubServer.startIfNeeded()!!.state.login("13800024305")
        logInOnStandInServer("13800024305")
        // 100 coins on the server's record; 70 are left afterwards, so the video costs 30.
        user.foreverCoins = 100.0
        val start = openScreen(AIDecompressVideoActivity::class.java)
        start.binding.etDesc.setText("彩沙一层层切开。沙粒落下来很解压！")
        pickMaterial(start)
        start.binding.llCreate.performClick()
        // the app reports how its compose ended to the task
        val tasks = StubServer.startIfNeeded()!!.state.tasks
        // The task leaves queued only when the app reports how its compose ended.
        idleMainUntil { tasks.list(user, "decompressvideo").firstOrNull()?.status?.let { it != "queued" } == true }
        assertEquals(70.0, user.foreverCoins, 0.0)
        // The composed file, finalVideo.mp4, is looked up under decompressCache in the external
        // cache, or in the internal cache if there is none.
        val video = File(start.externalCacheDir ?: start.cacheDir, "decompressCache").walk().first { it.name == "finalVideo.mp4" }
        // at the 4:3 size the setting gives by default
        assertEquals(listOf("video", "audio"), Media.streams(video))
        // 684×512 is close to 4:3, since 512×4/3 is about 683.
        assertEquals(684 to 512, Media.size(video))
    }

    @Test
    fun aDecompressVideoWithoutCoinsShowsTheCoinDialog() {
        logInOnStandInServer("13800024306")
        val start = openScreen(AIDecompressVideoActivity::class.java)
        // With no description, create is refused before the coin check.
        assertEquals("请输入描述词", toastShownBy { start.binding.llCreate.performClick() })
        start.binding.etDesc.setText("彩沙一层层切开。")
        pickMaterial(start)
        // the button takes no second tap within 500 ms of the first (ViewExt's onClick)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // This user's coins were never set, and the tap must show the dialog tagged
        // notEnoughCoinDialog.
        dialogShownBy<DialogFragment>(start, "notEnoughCoinDialog") { start.binding.llCreate.performClick() }
    }

    /** the first material of the app's material dialog */
    private fun pickMaterial(on: AIDecompressVideoActivity) {
        // The material dialog is tagged ai, and its confirm button dismisses it.
        val dialog = dialogShownBy<AIDeCompressVideoSelectMaterialDlg>(on, "ai") { on.binding.rlMaterial.performClick() }
        val list = dialog.dialog!!.findViewById<RecyclerView>(R.id.rv_material)
        // The first row is clicked only once it has been bound.
        idleMainUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.dialog!!.findViewById<View>(R.id.tvConfirm).performClick()
        // Waits until the dialog is gone, so create is tapped on the screen itself.
        idleMainUntil { on.supportFragmentManager.findFragmentByTag("ai") == null }
    }

    /** answers the media picker the screen opened with this video, as SelectMediaActivity returns it */
    private fun Activity.picks(video: File) {
        // Waits until the screen has asked for a result, and fails if the request is not for
        // SelectMediaActivity.
        idleMainUntil { shadowOf(this).peekNextStartedActivityForResult() != null }
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(SelectMediaActivity::class.java.name, request.intent.component!!.className)
        // Returns the video's path under mediaPath, as a successful pick.
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("mediaPath", video.path))
        // Robolectric also queues the picker's start as a plain started activity; taking it off
        // keeps screenOpenedBy and the later checks from seeing it.
        shadowOf(this).nextStartedActivity
        // Runs the main looper so the screen handles the result before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
