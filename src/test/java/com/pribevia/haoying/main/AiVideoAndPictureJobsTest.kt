/*
 * Drives AITextToVideoActivity in its video modes (task types 1 and 2) and its picture mode (type
 * 3), plus AiImageToImageActivity, under Robolectric against StubServer. Tests log in through
 * user(), which sets VIP and coins on the server's User and then waits for the app's account
 * refresh, so both sides agree unless a test changes the server copy alone. Screens are filled
 * through type, choose and picks, and each tap's outcome is read as a toast through toastOf or as
 * a started intent through opened(). The server's tasks and coin balance and the made files are
 * then checked.
 */
package com.pribevia.haoying.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.paging.PagingDataAdapter
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.click
import com.calvirix.account.dialogShownBy
import com.calvirix.account.idle
import com.calvirix.account.lastToast
import com.calvirix.account.openScreen
import com.calvirix.account.shownTexts
import com.calvirix.account.type
import com.calvirix.account.ui.CoinActivity
import com.calvirix.account.ui.Vip3Activity
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.editor.Media
import com.calvirix.imagetransvideo.bean.ResponseTaskDetail
import com.calvirix.jvying.tools.DeviceMedia
import com.calvirix.mediaselector.SelectMediaActivity
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.pribevia.haoying.main.bean.ResponseAiImageToImageDetail
import com.pribevia.haoying.main.dub_backend.AiImageToImageHistoryFragment
import com.pribevia.haoying.main.dub_backend.Text2VideoHistoryFragment
import com.pribevia.haoying.main.ui.activity.AIMyTaskListActivityV2
import com.pribevia.haoying.main.ui.activity.AITextToVideoActivity
import com.pribevia.haoying.main.ui.activity.AiImageToImageActivity
import com.pribevia.haoying.main.ui.activity.AiImageToImageResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import server.User
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import kotlin.math.abs

/** Text or image to video, text to image (AITextToVideoActivity), image to image. */
@RunWith(RobolectricTestRunner::class)
class AiVideoAndPictureJobsTest {
    /**
     * Holds the pictures the tests pick and the videos they download.
     */
    @get:Rule
    val dir = TemporaryFolder()

    @After
    fun after() {
        closeOpenedScreens()
        CommonKVOwner.clearLoginInfo()
    }

    /**
     * Each read starts the server if needed and fails if it could not be started, so the tests
     * need no setup method for it.
     */
    private val server get() = checkNotNull(StubServer.startIfNeeded())

    /** a new user logged in; with [vip] and [coins] set by the test's own call on the server, then read by the app */
    private fun user(phone: String, vip: Boolean = false, coins: Double = 0.0): User {
        logInOnStandInServer(phone)
        return server.state.byToken(CommonKVOwner.userLoginToken)!!.also { paid(it, vip, coins) }
    }

    private fun paid(user: User, vip: Boolean, coins: Double) {
        user.vipLevel = if (vip) 1 else 0
        // 30L makes the product a Long: 30 × 24 × 3600 × 1000 is 2,592,000,000 ms, more than an
        // Int can hold.
        user.vipExpireMillis = if (vip) System.currentTimeMillis() + 30L * 24 * 3600 * 1000 else 0
        user.foreverCoins = coins
        // Waiting for this refresh to complete keeps the app's account data in step with the
        // server values just set.
        val refresh = ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()!!
        idleMainUntil { refresh.isCompleted }
    }

    /** the screen as a make-tab entry opens it, once its prices and templates are in */
    private fun textToVideo(taskType: Int): AITextToVideoActivity = openScreen<AITextToVideoActivity>(
        Intent(RuntimeEnvironment.getApplication(), AITextToVideoActivity::class.java).putExtra("taskType", taskType)
    ).also { s ->
        // image to video (type 2) costs the server's imgToVideoPrice, the others its textToVideoPrice
        val price = if (taskType == 2) 300 else 100
        // The screen counts as ready when the hint shows the price and more than one template is
        // listed.
        idleMainUntil { s.binding.tvPriceHint.text.toString() == "预计需要消耗 $price 积分" && s.binding.rvTemplates.adapter!!.itemCount > 1 }
    }

    /** the texts of a row of option views the screen builds (mode tabs, ratios) */
    private fun View.texts() = shownTexts().split("|").filter { it.isNotEmpty() }

    /**
     * Taps the first child of the row whose shown texts include the given text, then idles so the
     * selection takes effect.
     */
    private fun AITextToVideoActivity.choose(row: View, text: String) {
        val group = row as android.view.ViewGroup
        (0 until group.childCount).map { group.getChildAt(it) }.first { it.shownTexts().split("|").contains(text) }.performClick()
        idle()
    }

    /** answers the media picker the screen opened with these pictures, as SelectMediaActivity returns them */
    private fun Activity.picks(vararg pictures: File) {
        // Waits for the picker request and checks it targets SelectMediaActivity. One picture is
        // returned as mediaPath, more than one as the mediaPaths list.
        idleMainUntil { shadowOf(this).peekNextStartedActivityForResult() != null }
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(SelectMediaActivity::class.java.name, request.intent.component!!.className)
        val data = if (pictures.size == 1) Intent().putExtra("mediaPath", pictures[0].path)
        else Intent().putStringArrayListExtra("mediaPaths", ArrayList(pictures.map { it.path }))
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, data)
        // Takes one started intent off the queue, so a later opened() sees only what the screen
        // starts next.
        shadowOf(this).nextStartedActivity
        idle()
    }

    private fun Activity.toastOf(id: Int): String? {
        // Clearing recorded toasts first makes lastToast report only what this click shows.
        ShadowToast.reset()
        click(id)
        idleMainUntil { lastToast() != null }
        return lastToast()
    }

    /**
     * Waits for the next intent the activity starts, then consumes and returns it.
     */
    private fun Activity.opened(): Intent {
        idleMainUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    private fun picture(url: String) = ImageIO.read(URL(url))

    /** whether two colours differ by little in each channel (the pictures are JPEG) */
    private fun near(rgb: Int, expected: Int) = (0..16 step 8).all { abs((rgb shr it and 0xff) - (expected shr it and 0xff)) < 24 }

    @Test
    fun textToVideoSendsANewUserToTheVipPageThenAPaidOneSubmitsAndTheTaskCentreListsTheVideo() {
        // A new user has no VIP and no coins by default.
        val user = user("13800120201")
        val screen = textToVideo(1)
        screen.type(R.id.et_prompt, "小猫在草地上追蝴蝶")
        screen.choose(screen.binding.llRatioOptions, "16:9")
        screen.click(R.id.opt_duration_10)
        screen.click(R.id.btn_create)
        // Without VIP the create tap goes to the VIP page and no task is made.
        assertEquals(Vip3Activity::class.java.name, screen.opened().component!!.className)
        assertTrue(server.state.tasks.list(user, null).isEmpty())

        // Paid on the server and refreshed in the app, the user can now submit with the same tap.
        paid(user, vip = true, coins = 500.0)
        assertEquals("提交成功", screen.toastOf(R.id.btn_create))
        val centre = screen.opened()
        assertEquals(AIMyTaskListActivityV2::class.java.name, centre.component!!.className)
        assertEquals(TaskHistoryType.TEXT_2_VIDEO.value, centre.getIntExtra("selectedTypeId", -1))
        assertTrue(screen.isFinishing)
        val task = server.state.tasks.list(user, "imgToVideo/1").single()
        // Coins go from 500 to 400, the 100 text-to-video price.
        assertEquals(400.0, user.foreverCoins, 0.0)

        // the task centre's text-to-video tab lists it; the video follows the ratio, length and sound asked for
        val list = openScreen<AIMyTaskListActivityV2>(centre)
        // The tab's list loads in pages, so the test waits until some row's seqNo matches the
        // server task's id.
        idleMainUntil {
            list.supportFragmentManager.fragments.filterIsInstance<Text2VideoHistoryFragment>().any { page ->
                (page.binding.rv.adapter as PagingDataAdapter<*, *>).snapshot().items.any { (it as ResponseTaskDetail).seqNo == task.id }
            }
        }
        // The task is polled twice before its videoUrl is read. The 10-second length and 852 by
        // 480 size match the 10-second option and 16:9.
        repeat(2) { server.state.tasks.poll(user, task.id) }
        val video = File(dir.root, "made.mp4").apply { writeBytes(URL(task.result.get("videoUrl").asString).readBytes()) }
        assertEquals(10.0, Media.seconds(video), 0.2)
        assertEquals(852 to 480, Media.size(video))
        assertEquals(listOf("video", "audio"), Media.streams(video))
    }

    @Test
    fun aPictureFromAReferenceImageComesBackAtTheChosenRatioOnTheResultScreen() {
        val user = user("13800120202", vip = true, coins = 100.0)
        val screen = textToVideo(3)
        screen.choose(screen.binding.llModeTabs, "参考图片")
        assertEquals("AI 生图", screen.binding.titlebar.headerText.text.toString())
        screen.click(R.id.btn_reference_local_upload)
        screen.picks(Media.png(dir.root, 640, 480))
        screen.type(R.id.et_prompt, "把小猫换成卡通风格")
        screen.choose(screen.binding.llRatioOptions, "16:9")
        screen.click(R.id.btn_create)

        val result = screen.opened()
        assertEquals(AiImageToImageResultActivity::class.java.name, result.component!!.className)
        assertTrue(screen.isFinishing)
        val made = picture(result.getStringExtra("resultUrl")!!)
        // 16:9 at a width of 2048 gives 2048 × 9 / 16 = 1152.
        assertEquals(2048 to 1152, made.width to made.height)
        assertTrue(near(made.getRGB(8, 8), 0x3D7CFF))
        val task = server.state.tasks.list(user, "img2img/submitTask").single()
        // The chosen ratio reaches the server at the end of the prompt text.
        assertTrue(task.input.get("prompt").asString.endsWith("要求输出图片比例：16:9"))
        // This picture uses all 100 coins.
        assertEquals(0.0, user.foreverCoins, 0.0)
    }

    @Test
    fun imageToImageMakesAPictureOfTheUploadWithItsTagAndSavesItToTheAlbum() {
        val user = user("13800120203", coins = 100.0)
        // Saving to the album relies on DeviceMedia's media store and the read-media permissions
        // granted next.
        DeviceMedia.install()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val screen = openScreen<AiImageToImageActivity>(Intent(RuntimeEnvironment.getApplication(), AiImageToImageActivity::class.java)
            .putExtra("presetTag", "更换背景"))
        screen.click(R.id.btn_local_upload)
        screen.picks(Media.png(dir.root, 480, 640))
        screen.type(R.id.et_prompt, "背景换成海边")
        screen.click(R.id.btn_create)

        val result = openScreen<AiImageToImageResultActivity>(screen.opened())
        assertTrue(screen.isFinishing)
        // The presetTag extra the screen was opened with is sent with the task.
        assertEquals("更换背景", server.state.tasks.list(user, "img2img/submitTask").single().input.get("presetTag").asString)
        val made = picture(result.intent.getStringExtra("resultUrl")!!)
        // The upload was 480 by 640 (3:4), and the result, 1536 by 2048, keeps that ratio.
        assertEquals(1536 to 2048, made.width to made.height)
        assertTrue(near(made.getRGB(8, 8), 0x3D7CFF))
        assertEquals("已经保存到相册", result.toastOf(R.id.btn_save))
        // The save writes exactly one non-empty file under DCIM/HaoYing on external storage.
        assertTrue(File(Environment.getExternalStorageDirectory(), "DCIM/HaoYing").listFiles()!!.single().length() > 0)

        // the task centre's image tab lists it as done (4)
        val list = openScreen<AIMyTaskListActivityV2>(Intent(RuntimeEnvironment.getApplication(), AIMyTaskListActivityV2::class.java)
            .putExtra("selectedTypeId", TaskHistoryType.AI_IMAGE_TO_IMAGE.value))
        idleMainUntil {
            list.supportFragmentManager.fragments.filterIsInstance<AiImageToImageHistoryFragment>().any { page ->
                (page.binding.rv.adapter as PagingDataAdapter<*, *>).snapshot().items.any { (it as ResponseAiImageToImageDetail).status == 4 }
            }
        }
    }

    @Test
    fun theGatesGoVipThenCoinsWithTheServersRefusalsThenAFirstAndLastFrameVideoGoesThrough() {
        // 500 coins but no VIP.
        val user = user("13800120204", coins = 500.0)
        val screen = textToVideo(2)
        screen.click(R.id.btn_reference_local_upload)
        screen.picks(Media.png(dir.root, 320, 240))
        screen.type(R.id.et_prompt, "镜头缓缓推进")
        // coins without VIP: the VIP page
        screen.click(R.id.btn_create)
        assertEquals(Vip3Activity::class.java.name, screen.opened().component!!.className)
        // VIP without coins: the coin page
        paid(user, vip = true, coins = 0.0)
        // With VIP but 0 coins on both sides, the tap shows a toast and then opens the coin page.
        assertEquals("积分不足", screen.toastOf(R.id.btn_create))
        assertEquals(CoinActivity::class.java.name, screen.opened().component!!.className)
        // the app holds 500 coins, the server 0 (10007: the coin page), then no VIP either (10009: the dialog)
        paid(user, vip = true, coins = 500.0)
        // Set only on the server, after the refresh, so the app still holds 500 coins.
        user.foreverCoins = 0.0
        screen.click(R.id.btn_create)
        assertEquals(CoinActivity::class.java.name, screen.opened().component!!.className)
        user.vipLevel = 0
        dialogShownBy<NotEnoughCoinDialog>(screen, "notEnoughCoinDialog") { screen.click(R.id.btn_create) }
        // The dialog keeps the screen open, and across all these refusals the server records no
        // task.
        assertFalse(screen.isFinishing)
        assertTrue(server.state.tasks.list(user, null).isEmpty())

        // paid on both sides: first and last frame go up with the task, the video runs from one to the other
        user.vipLevel = 1
        // These two are set on the server without a refresh; the app still holds VIP and 500 coins
        // from the last paid call.
        user.foreverCoins = 500.0
        screen.choose(screen.binding.llModeTabs, "首尾帧")
        screen.click(R.id.btn_first_frame_upload)
        screen.picks(Media.png(dir.root, 320, 240, "first.png"))
        screen.click(R.id.btn_last_frame_upload)
        screen.picks(Media.png(dir.root, 320, 240, "last.png"))
        assertEquals("提交成功", screen.toastOf(R.id.btn_create))
        assertEquals(TaskHistoryType.IMAGE_2_VIDEO.value, screen.opened().getIntExtra("selectedTypeId", -1))
        val task = server.state.tasks.list(user, "imgToVideo/2").single()
        repeat(2) { server.state.tasks.poll(user, task.id) }
        val video = File(dir.root, "made.mp4").apply { writeBytes(URL(task.result.get("videoUrl").asString).readBytes()) }
        assertEquals(5.0, Media.seconds(video), 0.2)
        // No ratio was chosen in this test, and the 5-second video comes out portrait, 480 by 852.
        assertEquals(480 to 852, Media.size(video))
    }

    @Test
    fun eachModeAsksForItsPicturesBeforeAnyGateAndThePromptStopsAt2500() {
        user("13800120205")
        val video = textToVideo(2)
        assertEquals(listOf("参考图片", "首尾帧"), video.binding.llModeTabs.texts())
        assertEquals(listOf("9:16", "16:9"), video.binding.llRatioOptions.texts())
        // The checks run in order: an empty prompt first, then the pictures the mode needs.
        assertEquals("请输入创作要求", video.toastOf(R.id.btn_create))
        // 2600 characters are typed; the field keeps 2500 and the counter reads 2500/2500.
        video.type(R.id.et_prompt, "海".repeat(2600))
        assertEquals(2500, video.binding.etPrompt.text.length)
        assertEquals("2500/2500", video.binding.tvCharCount.text.toString())
        assertEquals("请先上传参考图片", video.toastOf(R.id.btn_create))
        video.choose(video.binding.llModeTabs, "首尾帧")
        assertEquals("请上传首帧图片", video.toastOf(R.id.btn_create))
        video.click(R.id.btn_first_frame_upload)
        video.picks(Media.png(dir.root, 320, 240))
        assertEquals("请上传尾帧图片", video.toastOf(R.id.btn_create))

        val image = textToVideo(3)
        assertEquals(listOf("文生图", "参考图片", "多图融合"), image.binding.llModeTabs.texts())
        assertEquals(listOf("9:16", "16:9", "1:1", "3:4", "4:3", "21:9"), image.binding.llRatioOptions.texts())
        image.type(R.id.et_prompt, "两只猫合影")
        image.choose(image.binding.llModeTabs, "多图融合")
        image.click(R.id.btn_multi_local_upload)
        image.picks(Media.png(dir.root, 320, 240))
        assertEquals("多图融合请至少上传2张图片", image.toastOf(R.id.btn_create))
        // None of these refusals started any screen, including the VIP and coin pages.
        assertNull(shadowOf(video).nextStartedActivity)
        assertNull(shadowOf(image).nextStartedActivity)
    }

    @Test
    fun aPictureTaskThatFailsOnTheServerSaysSoAndTheScreenStays() {
        user("13800120206", coins = 100.0)
        val screen = openScreen<AiImageToImageActivity>(AiImageToImageActivity::class.java)
        screen.click(R.id.btn_local_upload)
        // A text file named .png is uploaded, so the task fails on the server.
        screen.picks(File(dir.root, "broken.png").apply { writeText("not a picture") })
        screen.type(R.id.et_prompt, "修复这张图")
        // The failure is shown as a toast, and the screen neither finishes nor starts another.
        assertEquals("任务处理失败，请重试", screen.toastOf(R.id.btn_create))
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
