/*
 * Exercises OriginalAssistantActivity the way its callers open it, running against StubServer and
 * following each screen it starts. These include SelectMediaActivity, the gallery picker, the
 * expert option dialog, the login page, the guide and VideoPreviewActivity. Tests log a user in on
 * the server and import gallery videos through importVideo. They then check the mode and option
 * labels, the toasts, and the tasks and coins the server recorded. idle advances the main looper
 * clock by a second each time, so a click guard that drops fast clicks does not swallow test
 * clicks.
 */
package com.calvirix.original_assistant

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.account.lastToast
import com.calvirix.account.ui.LoginActivity
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.AppProvider
import com.calvirix.editor.Media
import com.calvirix.mediaselector.SelectMediaActivity
import com.calvirix.original_assistant.adapter.MultiOptionAdapter
import com.calvirix.original_assistant.adapter.OptionAdapter
import com.calvirix.original_assistant.ui.ExpertOptionDialog
import com.calvirix.original_assistant.ui.GuideDialog
import com.calvirix.original_assistant.ui.OriginalAssistantActivity
import com.calvirix.original_assistant.ui.VideoPreviewActivity
import com.calvirix.pay.api.suspendPayApi
import com.calvirix.transfer_file.callSuspend
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import server.StubServer
import server.api.PayApi
import java.io.File
import java.time.Duration

/** The original assistant screen as its callers open it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class OriginalAssistantTest {
    /**
     * Fails when the instance is built if startIfNeeded returns null, which the message puts down
     * to the port being held by another process.
     */
    private val server = checkNotNull(StubServer.startIfNeeded()) { "another process serves the server's port" }
    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun galleryAccess() = shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @After
    fun close() {
        screens.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // The login is stored apart from the screens, so it is cleared here; otherwise the next
        // test would start logged in.
        CommonKVOwner.clearLoginInfo()
    }

    /** a second of the user's time: the app drops clicks that come too fast */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup().get().also { idle() }

    private fun assistant(target: String?) = open(OriginalAssistantActivity::class.java,
        Intent(app, OriginalAssistantActivity::class.java).apply { target?.let { putExtra("target", it) } })

    /**
     * Title of the grid's selected option, or null when no layout mode is selected.
     */
    private val OriginalAssistantActivity.mode get() = (binding.grid.adapter as OptionAdapter).getSelectedItem()?.title

    /** a 2 s video with a tone in the gallery (Movies) */
    private fun galleryVideo(name: String) {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), name)
        file.parentFile!!.mkdirs()
        Media.mp4(file.parentFile!!, 2, name = name)
    }

    /** imports [name] through the app's picker (the gallery stand-in), as the user taps it */
    private fun importVideo(screen: OriginalAssistantActivity, name: String) {
        // When importVideo is not visible, as after a first import, replaceVideo starts the same
        // flow.
        screen.binding.importVideo.takeIf { it.visibility == View.VISIBLE }?.performClick()
            ?: screen.binding.replaceVideo.performClick()
        idle()
        // The chain runs screen, then SelectMediaActivity, then the picker; results are handed
        // back in reverse order with receiveResult.
        val toSelect = shadowOf(screen).nextStartedActivityForResult.intent
        val select = open(SelectMediaActivity::class.java, toSelect)
        val toPicker = shadowOf(select).nextStartedActivityForResult.intent
        val picker = open(MatisseActivity::class.java, toPicker)
        val list = picker.findViewById<LinearLayout>(com.zhihu.matisse.R.id.matisse_list)
        (0 until list.childCount).map { list.getChildAt(it).findViewById<CheckBox>(com.zhihu.matisse.R.id.matisse_check) }
            .first { it.text.toString() == name }.performClick()
        picker.findViewById<View>(com.zhihu.matisse.R.id.matisse_apply).performClick()
        shadowOf(select).receiveResult(toPicker, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        shadowOf(screen).receiveResult(toSelect, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        idle()
        // the picker and the selector are gone, as on a phone
        screens.removeAll(screens.takeLast(2).onEach { it.pause().stop().destroy() })
    }

    private fun RecyclerView.clickItem(position: Int) {
        // A RecyclerView binds its view holders only after measure and layout, so it is given a
        // 1080 px width and unbounded height before the position is looked up.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 1080, measuredHeight)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun expertDialog(screen: OriginalAssistantActivity): ExpertOptionDialog {
        screen.binding.expertOptions.performClick()
        idle()
        return screen.supportFragmentManager.findFragmentByTag("expertOption") as ExpertOptionDialog
    }

    @Test
    fun eachCallersTargetPreselectsItsOptionAndANewUsersSubmitStopsAtTheCoinCheck() {
        logInOnStandInServer("13800009001")
        // the targets of MakeFragmentV2, KwjjMakeFragmentV2, PlayletTool, TweetTool and DramaTool
        val shown = listOf("三分屏", "画中画", "上下分屏", "mirror", "md5", "上下开幕").associateWith { target ->
            assistant(target).let { it.mode to it.binding.expertOptions.text.toString() }
        }
        assertEquals(mapOf(
            "三分屏" to ("三分屏" to "画面变化与动画：未选择"),
            "画中画" to ("画中画" to "画面变化与动画：未选择"),
            "上下分屏" to ("上下分屏" to "画面变化与动画：未选择"),
            "mirror" to (null to "画面变化与动画：镜像"),
            "md5" to (null to "画面变化与动画：MD5"),
            "上下开幕" to (null to "画面变化与动画：上下开幕")), shown)

        galleryVideo("clip.mp4")
        val screen = assistant("三分屏")
        // The price label is filled in after the screen opens, so the test waits for it before
        // importing.
        idleMainUntil { screen.binding.compose.text.toString() == "开始生成（消耗10积分）" }
        importVideo(screen, "clip.mp4")
        assertEquals("clip.mp4  00:02", screen.binding.videoDuration.text.toString())

        screen.binding.compose.performClick()
        // This new user has no coins, so compose opens the not-enough-coin dialog and the server
        // records no task.
        idleMainUntil { screen.supportFragmentManager.findFragmentByTag("notEnoughCoinDialog") is NotEnoughCoinDialog }
        assertEquals("积分不足", lastToast())
        assertTrue(server.state.tasks.list(server.state.byToken(CommonKVOwner.userLoginToken)!!, "videoassistant").isEmpty())
    }

    @Test
    fun aPaidSubmitIsRenderedReportedAndPreviewedAndAFailedRenderGivesTheCoinsBack() {
        logInOnStandInServer("13800009002")
        val user = server.state.byToken(CommonKVOwner.userLoginToken)!!
        // Creates a coin order and marks it paid on the server, so the user has a balance before
        // composing.
        callSuspend { suspendPayApi { createCoinOrder("50", 2) } }
        assertTrue(PayApi.markPaid(PayApi.lastOrderNo()))
        // Meishe starts with the app's delayed init (after the privacy agreement)
        ProviderManager.get<AppProvider>().delayInit()
        galleryVideo("good.mp4")
        galleryVideo("gone.mp4")

        val screen = assistant("画中画")
        importVideo(screen, "good.mp4")
        // the expert options add the mirror to the layout mode
        val expert = expertDialog(screen)
        expert.binding.sourceChangeOptions.clickItem(1)
        assertEquals(listOf("镜像"), (expert.binding.sourceChangeOptions.adapter as MultiOptionAdapter).getSelectedItems().map { it.title })
        assertEquals("画面变化与动画：镜像", screen.binding.expertOptions.text.toString())
        expert.dismiss()

        screen.binding.compose.performClick()
        // The render ends off the main thread; its success shows up as a request to start
        // VideoPreviewActivity.
        idleMainUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val preview = open(VideoPreviewActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent)
        val video = File(preview.binding.videoUrl!!)
        // The output keeps both video and audio and the 320x240 size of the source.
        assertEquals(listOf("video", "audio"), Media.streams(video))
        assertEquals(320 to 240, Media.size(video))
        val done = server.state.tasks.list(user, "videoassistant").single()
        assertEquals("done", done.status)
        // The total after the paid render is 90, and the failed render below must bring it back to
        // 90 again.
        assertEquals(90.0, user.floatCoins + user.foreverCoins, 0.0)

        // the picked video is gone before the render: the failure is reported and the price comes back
        importVideo(screen, "gone.mp4")
        // The cache copy is deleted after the import succeeded, so only the render fails.
        assertTrue(File(com.calvirix.mediaselector.FileManager.cacheDir, "gone.mp4").delete())
        // Robolectric's recorded toasts are reset so the wait below can match only a toast from
        // this submit.
        ShadowToast.reset()
        screen.binding.compose.performClick()
        idleMainUntil { lastToast() == "视频生成失败" }
        val failed = server.state.tasks.list(user, "videoassistant").first()
        assertEquals("failed", failed.status)
        // The coins come back after the failure is reported, so the total is polled rather than
        // read once.
        idleMainUntil { user.floatCoins + user.foreverCoins == 90.0 }
        // A failed render requests no preview screen.
        assertNull(shadowOf(screen).peekNextStartedActivityForResult())
    }

    @Test
    fun nothingIsSubmittedWithoutAVideoAnOptionOrALoginAndAnUnknownTargetSelectsNothing() {
        // updown is not one of the known targets, so no mode is preselected.
        val screen = assistant("updown")
        assertNull(screen.mode)
        assertEquals("画面变化与动画：未选择", screen.binding.expertOptions.text.toString())

        // The submit checks run in order: a video first, then a selected option, then the login.
        screen.binding.compose.performClick()
        idle()
        assertEquals("请先导入视频", lastToast())
        galleryVideo("plain.mp4")
        importVideo(screen, "plain.mp4")
        screen.binding.compose.performClick()
        idle()
        assertEquals("请至少选择一种处理方式", lastToast())

        // one animation at most: a second tap on it takes it back
        val expert = expertDialog(screen)
        expert.binding.animationOptions.clickItem(1)
        assertEquals("画面变化与动画：电影感", screen.binding.expertOptions.text.toString())
        expert.binding.animationOptions.clickItem(1)
        assertEquals("画面变化与动画：未选择", screen.binding.expertOptions.text.toString())
        expert.dismiss()

        // a mode tapped twice is taken back too
        screen.binding.grid.clickItem(3)
        assertEquals("四分屏", screen.mode)
        screen.binding.grid.clickItem(3)
        assertNull(screen.mode)
        // with a mode, a submit without a login goes to the login page
        screen.binding.grid.clickItem(0)
        // Cleared so the next activity started through the application is the one this submit asks
        // for.
        shadowOf(app).clearNextStartedActivities()
        screen.binding.compose.performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        screen.binding.question.performClick()
        idle()
        val guide = screen.supportFragmentManager.findFragmentByTag("guide") as GuideDialog
        // The guide plays a raw resource of the common module, addressed by an android.resource
        // Uri built from the package name and resource id.
        assertEquals("android.resource://${app.packageName}/${com.calvirix.common.R.raw.common_commentary_guide}",
            guide.binding.playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        guide.binding.confirm.performClick()
        idle()
        // After confirm the dialog is either gone or no longer showing.
        assertTrue(guide.dialog == null || !guide.dialog!!.isShowing)
    }
}
