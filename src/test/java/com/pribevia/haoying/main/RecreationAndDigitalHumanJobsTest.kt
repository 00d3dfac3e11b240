/*
 * Runs the main module's backend re-creation, video re-creation settings, subtitle re-dub and
 * compose, export, digital human and picture-save screens end to end under Robolectric against
 * StubServer. Most tests first call paidUser, which grants media permissions, logs a phone number
 * in, sets that user's coins on the server and waits for the app to refresh its account. The test
 * then clicks through real activities, waiting with idleMainUntil for asynchronous work on the
 * main looper. Results are checked through started intents, toasts, tasks stored on the server and
 * the media files produced. after() closes every screen, stops ServerLog and clears the login, so
 * no test inherits another's user or screens.
 */
package com.pribevia.haoying.main

import android.Manifest
import android.app.Activity
import com.calvirix.account.toastShownBy
import com.pribevia.haoying.main.ui.activity.ImagePublishActivity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.account.ServerLog
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.hostScreen
import com.calvirix.account.openScreen
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.AppProvider
import com.calvirix.editor.Media
import com.calvirix.editor.utils.FileManager
import com.calvirix.jvying.tools.DeviceMedia
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.pribevia.haoying.main.dub_backend.DupBackendActivity
import com.pribevia.haoying.main.dub_backend.LoadingActivity
import com.pribevia.haoying.main.dub_backend.VideoPreviewActivity
import com.pribevia.haoying.main.net.suspendAIApi
import com.pribevia.haoying.main.ui.activity.AIDigitalHumanCreateActivity
import com.pribevia.haoying.main.ui.activity.AIDigitalHumanDetailActivity
import com.pribevia.haoying.main.ui.activity.AIDigitalHumanTemplatePicActivity
import com.pribevia.haoying.main.ui.activity.AIMyTaskListActivityV2
import com.pribevia.haoying.main.vm.AIRecreateVideoModel
import com.calvirix.transfer_file.callSuspend
import com.calvirix.account.ui.Vip3Activity
import com.calvirix.account.dialogShownBy
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.pribevia.haoying.main.adapter.SubtitleAdapter
import com.pribevia.haoying.main.ui.activity.AIVideoRecreateActivity
import com.pribevia.haoying.main.ui.activity.ExportActivity
import com.pribevia.haoying.main.ui.activity.VideoRecreateEditSubtitleActivity
import com.pribevia.haoying.main.ui.dialog.AIVideoRecreateConfigDlg
import com.pribevia.haoying.main.ui.dialog.InputEditDialog
import com.google.android.material.tabs.TabLayout
import android.widget.Switch
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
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
import java.io.File
import java.net.URL
import java.time.Duration

/** The re-creation on the backend, the video re-creation screens and the digital human of the main module. */
@RunWith(RobolectricTestRunner::class)
class RecreationAndDigitalHumanJobsTest {
    /**
     * TemporaryFolder gives each test a fresh directory for the generated input media and the
     * downloaded results, and deletes it after the test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Installed before every test, so it is in place before any screen is opened.
     */
    @Before
    fun phone() = DeviceMedia.install()

    /**
     * Runs after each test, including failed ones, so the next test starts with no open screens
     * and no logged-in user.
     */
    @After
    fun after() {
        closeOpenedScreens()
        ServerLog.stop()
        CommonKVOwner.clearLoginInfo()
    }

    @Test
    fun aVideoIsReCreatedOnTheBackendWaitedForAndSaved() {
        // The server starts this user at 100 coins, so the charge for the job can be read off
        // later: the assertion below expects 80, a cost of 20.
        val user = paidUser("13800051001", coins = 100.0)
        val dup = openScreen<DupBackendActivity>(DupBackendActivity::class.java)
        // the trimmed video, as the trim screen hands it back, mirrored
        val video = Media.mp4(tmp.root, 31)
        // ViewModelProvider with the activity as owner returns the model instance the activity
        // itself uses, so this path is what the create click reads.
        ViewModelProvider(dup)[AIRecreateVideoModel::class.java].curOriginalVideoPath.value = video.absolutePath
        val smartDup = dup.findViewById<View>(R.id.smartDup)
        // Clicking the title opens the option list. Its rows are only bound after a layout pass,
        // which is why the next step waits.
        smartDup.findViewById<View>(R.id.titleLayout).performClick()
        val options = smartDup.findViewById<RecyclerView>(R.id.multiChoiceList)
        // findViewHolderForAdapterPosition returns null until row 6 has been laid out, so the test
        // waits for it rather than reading it at once.
        idleMainUntil { options.findViewHolderForAdapterPosition(6) != null }
        // The checkbox is set directly instead of clicked. The assertion on params below expects
        // this row to put needMirror 1 into the submitted task.
        options.findViewHolderForAdapterPosition(6)!!.itemView.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        dup.click(R.id.iv_create_bg)
        // The next screen is started only after the server call returns, so the test waits.
        // peekNextStartedActivity leaves the intent queued, and nextStartedActivity then takes it.
        idleMainUntil { shadowOf(dup).peekNextStartedActivity() != null }
        val loading = shadowOf(dup).nextStartedActivity
        assertEquals(LoadingActivity::class.java.name, loading.component!!.className)
        // The charge is taken on the server: 100 before minus 80 after means 20 coins for this
        // job.
        assertEquals(80.0, user.foreverCoins, 0.0)
        // single() fails when there is no secondwork task for this user or more than one, so
        // exactly one submission is also checked.
        val task = StubServer.get()!!.state.tasks.list(user, "secondwork").single()
        assertTrue(task.input.get("params").asString.contains("\"needMirror\":1"))

        // the loading screen polls until the made video, which the preview plays and saves
        val wait = openScreen<LoadingActivity>(loading)
        idleMainUntil { shadowOf(wait).peekNextStartedActivity() != null }
        val preview = shadowOf(wait).nextStartedActivity
        assertEquals(VideoPreviewActivity::class.java.name, preview.component!!.className)
        // The preview intent carries the result as a URL. It is downloaded into made.mp4 so its
        // duration and size can be measured.
        val made = File(tmp.root, "made.mp4").also { it.writeBytes(URL(preview.getStringExtra("videoPath")).readBytes()) }
        // The result should keep the 31-second length of the input, within half a second.
        assertEquals(31.0, Media.seconds(made), 0.5)
        assertEquals(320 to 240, Media.size(made))
        val shown = openScreen<VideoPreviewActivity>(preview)
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.player_view).visibility)
        // toastShownBy runs the click and returns the text of the toast it shows.
        assertEquals("视频保存成功", toastShownBy { shown.click(R.id.tv_save) })
    }

    @Test
    fun aServerRefusalOfTheBackendReCreationShowsTheCoinDialog() {
        // the phone still holds the 100 coins the server has since taken back
        val user = paidUser("13800051004", coins = 100.0)
        // The refresh has already given the app 100 coins. Only the server's copy drops to 0, so
        // the app still passes its own check and the refusal has to come from the server.
        user.foreverCoins = 0.0
        val dup = openScreen<DupBackendActivity>(DupBackendActivity::class.java)
        ViewModelProvider(dup)[AIRecreateVideoModel::class.java].curOriginalVideoPath.value = Media.mp4(tmp.root, 31).absolutePath
        // dialogShownBy returns the dialog with this tag once the click has shown it.
        val coins = dialogShownBy<NotEnoughCoinDialog>(dup, "notEnoughCoinDialog") { dup.click(R.id.iv_create_bg) }
        assertTrue(coins.isVisible)
        // A refused request must leave no secondwork task behind.
        assertTrue(StubServer.get()!!.state.tasks.list(user, "secondwork").isEmpty())
    }

    @Test
    fun theVideoReCreationSettingsAreMadeInItsConfigDialog() {
        // No user is logged in here; the server only needs to be running for the screen's
        // requests.
        StubServer.startIfNeeded()
        val screen = openScreen<AIVideoRecreateActivity>(AIVideoRecreateActivity::class.java)
        val model = ViewModelProvider(screen)[AIRecreateVideoModel::class.java]
        val config = dialogShownBy<AIVideoRecreateConfigDlg>(screen, "AIVideoRecreateConfigDlg") { screen.click(R.id.ll_setting_deduplication) }
        val panel = config.requireView()
        // The subtitle section starts hidden. It only shows once tab 0 is selected below, so the
        // dialog does not open on the subtitle tab.
        assertEquals(View.GONE, panel.findViewById<View>(R.id.ll_setting_subtitle).visibility)
        val modes = panel.findViewById<RecyclerView>(R.id.rv_deduplication)
        idleMainUntil { modes.findViewHolderForAdapterPosition(1) != null }
        // Turning on the switch of row 1 should write that row's mode id from duplicatesFuncList
        // into deduplicationModeId.
        modes.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<Switch>(R.id.sw_selected).isChecked = true
        assertEquals(model.duplicatesFuncList[1].id, model.deduplicationModeId.value)

        // the subtitle tab: its switches write the settings; its area needs a video first
        panel.findViewById<TabLayout>(R.id.tab).getTabAt(0)!!.select()
        // Selecting the tab does not show the section synchronously, so the test waits for it to
        // become visible.
        idleMainUntil { panel.findViewById<View>(R.id.ll_setting_subtitle).visibility == View.VISIBLE }
        panel.findViewById<Switch>(R.id.switch_remove_subtitle).isChecked = false
        assertEquals(false, model.removeSubtitle.value)
        // No video has been chosen on this screen, so the position setting answers with a toast
        // instead of opening.
        assertEquals("请先选择视频", toastShownBy { panel.click(R.id.ll_setting_subtitle_position) })
    }

    @Test
    fun anEditedLineIsReDubbedAndTheVideoComposedForExport() {
        logInOnStandInServer("13800051006")
        ProviderManager.get<AppProvider>().delayInit() // the Meishe SDK, as the start does after the privacy consent
        // the task's folder as the re-creation leaves it: the video, the opening's text and time
        hostScreen() // the editor's folders come from the screen on top when it is first used, and stay for the JVM
        // The folder for task id r1, the same id passed to the edit screen below.
        val dir = FileManager.getTaskDir("r1")
        // The task's 6-second video, under the file name the edit screen reads.
        Media.mp4(dir, 6, name = "1.mp4")
        // The opening spans the first 5 seconds, with one text holding two clauses.
        File(dir, "openingData.json").writeText("""{"date":["00:00:00,000 --> 00:00:05,000"],"text":"大家好，今天讲一个故事。"}""")
        // Asks for the original subtitle area to be removed. The rectangle 20,180 to 300,230 is
        // 280 by 50 pixels.
        File(dir, "data.json").writeText("""{"removeOriginSubtitle":true,"originSubtitleArea":{"left":20,"top":180,"right":300,"bottom":230}}""")
        val edit: VideoRecreateEditSubtitleActivity = openScreen(Intent(RuntimeEnvironment.getApplication(),
            VideoRecreateEditSubtitleActivity::class.java).putExtra("taskId", "r1"))
        val lines = edit.findViewById<RecyclerView>(R.id.list).adapter as SubtitleAdapter
        // The opening text should split at its comma into two lines. The second line, asserted
        // next, drops the closing full stop.
        idleMainUntil { lines.data.size == 2 }
        assertEquals("今天讲一个故事", lines.data[1].getContentNotNull())
        // The screen writes the line texts to audioRecord.json as it loads them.
        assertTrue(File(dir, "audioRecord.json").readText().contains("今天讲一个故事"))

        // The adapter's double-click callback is invoked directly with position 1, which opens the
        // changeSubtitle input dialog.
        val input = dialogShownBy<InputEditDialog>(edit, "changeSubtitle") { lines.onItemDoubleClickListener!!(1) }
        input.requireView().findViewById<EditText>(R.id.inputEdit).setText("今天讲两个故事")
        input.requireView().click(R.id.confirm)
        // After the edit is confirmed, the redub button is expected to be enabled.
        assertTrue(edit.findViewById<View>(R.id.redub).isEnabled)
        edit.click(R.id.compose)
        idleMainUntil { shadowOf(edit).peekNextStartedActivity() != null }
        val export = shadowOf(edit).nextStartedActivity
        assertEquals(ExportActivity::class.java.name, export.component!!.className)
        assertEquals("今天讲两个故事", lines.data[1].dubContent.value)
        assertTrue(File(dir, "audioRecord.json").readText().contains("今天讲两个故事"))
        // the opening, its subtitle area blurred, then the whole video
        val made = File(export.getStringExtra("filePath")!!)
        // Longer than the 6-second video alone, which shows the opening was placed before it.
        assertTrue(Media.seconds(made) > 6.5)
        assertEquals(listOf("video", "audio"), Media.streams(made))
        // A file ending in _erased.mp4 in the cache shows that the subtitle-area removal step ran.
        assertTrue(File(FileManager.get().fileCacheDirectory).listFiles()!!.any { it.name.endsWith("_erased.mp4") })
    }

    @Test
    fun theExportSavesForAVipAndSendsOthersToTheVipPage() {
        // Zero coins and no VIP, so the first export screen sends the user to the VIP page.
        val user = paidUser("13800051005", coins = 0.0)
        val video = Media.mp4(tmp.root, 3)
        val intent = Intent(RuntimeEnvironment.getApplication(), ExportActivity::class.java).putExtra("filePath", video.absolutePath)
        val plain: ExportActivity = openScreen(intent)
        plain.click(R.id.tv_save_video)
        // For a non-VIP user, save starts Vip3Activity instead of saving.
        assertEquals(Vip3Activity::class.java.name, shadowOf(plain).nextStartedActivity.component!!.className)

        user.vipLevel = 1
        // VIP for one day ahead: 86,400,000 ms is 24 hours.
        user.vipExpireMillis = System.currentTimeMillis() + 86_400_000L
        // The refresh copies the server's new VIP state into the app. It is awaited before a new
        // export screen is opened, so that screen reads VIP.
        val refresh = ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()!!
        idleMainUntil { refresh.isCompleted }
        // A second export screen with the same intent and file, now seen by a VIP user.
        val vip: ExportActivity = openScreen(intent)
        assertEquals("已经导出到相册", toastShownBy { vip.click(R.id.tv_save_video) })
        assertEquals("未安装微信APP", toastShownBy { vip.click(R.id.ll_share_wechat) })
    }

    @Test
    fun aDigitalHumanIsMadeFromATemplateWithinTheFreeSecondsAndItsResultSaved() {
        // Zero coins: the job must stay within the free seconds, and the balance is checked to
        // still be 0 at the end.
        val user = paidUser("13800051002", coins = 0.0)
        val pic = openScreen<AIDigitalHumanTemplatePicActivity>(AIDigitalHumanTemplatePicActivity::class.java)
        val pager = pic.findViewById<ViewPager2>(R.id.viewpager)
        // Waits for the template pager to have its three pages.
        idleMainUntil { pager.adapter?.itemCount == 3 }
        lateinit var rows: RecyclerView
        idleMainUntil {
            // The resumed fragment is the page on screen. Returning false keeps waiting while no
            // page is resumed or its view has no list yet.
            rows = pic.supportFragmentManager.fragments.firstOrNull { it.isResumed }?.view?.findViewById(R.id.rv) ?: return@idleMainUntil false
            // Waits for three templates, with row 0 bound, before clicking it.
            rows.adapter?.itemCount == 3 && rows.findViewHolderForAdapterPosition(0) != null
        }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val toCreate = shadowOf(pic).nextStartedActivity
        assertEquals(AIDigitalHumanCreateActivity::class.java.name, toCreate.component!!.className)

        // the template's figure and voice, a text of two sentences: within the 30 free seconds
        val create = openScreen<AIDigitalHumanCreateActivity>(toCreate)
        // The template's voice role loads asynchronously, so the test waits for the voice label
        // before typing.
        idleMainUntil { create.findViewById<TextView>(R.id.tv_voice_role).text == "小帅" }
        create.findViewById<EditText>(R.id.etDesc).setText("大家好，欢迎来到我的频道。今天讲一个小故事。")
        create.click(R.id.ll_create)
        idleMainUntil { shadowOf(create).peekNextStartedActivity() != null }
        val works = shadowOf(create).nextStartedActivity
        assertEquals(AIMyTaskListActivityV2::class.java.name, works.component!!.className)
        val task = StubServer.get()!!.state.tasks.list(user, "digitalhuman").single()
        // Two sentences become two slices in the submitted task.
        assertEquals(2, task.input.getAsJsonArray("slices").size())
        val made = File(tmp.root, "human.mp4").also { it.writeBytes(URL(task.result.get("videoUrl").asString).readBytes()) }
        assertEquals(listOf("video", "audio"), Media.streams(made))
        // Still 0 coins: a text this short is charged nothing.
        assertEquals(0.0, user.foreverCoins, 0.0)

        // the result, as the task detail gives it, downloaded, played and saved
        val detail = callSuspend { suspendAIApi { aiDigitalHumanDetail(task.id.toLong()) } }.data!!
        val shown: AIDigitalHumanDetailActivity = openScreen(Intent(RuntimeEnvironment.getApplication(),
            AIDigitalHumanDetailActivity::class.java).putExtra("AiDigitalHumanDetail", detail as java.io.Serializable))
        // The player only becomes visible once the result has been downloaded.
        idleMainUntil { shown.findViewById<View>(R.id.player_view).visibility == View.VISIBLE }
        assertEquals("视频保存成功", toastShownBy { shown.click(R.id.tv_save) })
    }

    @Test
    fun aPictureOpenedByClassNameIsSavedToTheAlbum() {
        StubServer.startIfNeeded()
        // Permissions are granted before the screen opens, because there is no paidUser call in
        // this test.
        grantMedia()
        val publish: ImagePublishActivity = openScreen(Intent(RuntimeEnvironment.getApplication(), ImagePublishActivity::class.java)
            .putExtra("filePath", Media.png(tmp.root, 64, 64).absolutePath))
        assertEquals("已经导出到相册", toastShownBy { publish.click(R.id.tv_save_local) })
    }


    /**
     * Grants READ_MEDIA_IMAGES and READ_MEDIA_VIDEO to the application without any prompt.
     */
    private fun grantMedia() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

    private fun paidUser(phone: String, coins: Double): User {
        grantMedia()
        logInOnStandInServer(phone)
        // The server's user is found by the token the login stored. Its coins are set before the
        // refresh, so the app sees this balance.
        val user = StubServer.get()!!.state.byToken(CommonKVOwner.userLoginToken)!!.also { it.foreverCoins = coins }
        // The !! fails the test if no refresh job is returned. The wait then holds until the
        // refresh has finished.
        val refresh = ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()!!
        idleMainUntil { refresh.isCompleted }
        return user
    }

    /** a click a second after the last, which the app's click listeners take */
    private fun Activity.click(id: Int) = window.decorView.click(id)

    private fun View.click(id: Int) {
        // Advancing the main looper's clock by one second also runs any tasks due within that
        // second, before the click is performed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<View>(id).performClick()
    }
}
