/*
 * End-to-end Robolectric tests of the video commentary flow: the configure screen with picker and
 * trimmer, role editing, routing from the entrance screen, rendering in LoadingActivity, and the
 * editor through to saving. Tests build their inputs with CommentaryTasks: users, coins, generated
 * videos, and server tasks driven to a given status. They then open real activities and poll the
 * main looper with idleMainUntil until async work shows up in views, started intents or task
 * files. Task files are read back through FileManager paths keyed by the task id. Screens opened
 * this way are closed by closeOpenedScreens after each test. Each test that creates a user uses a
 * different phone number.
 */
package com.calvirix.video_commentary

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.RectF
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.openScreen
import com.calvirix.account.toastShows
import com.calvirix.account.ui.UserPhoneActivity
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.editor.Media.seconds
import com.calvirix.jvying.tools.DeviceMedia
import com.calvirix.transfer_file.callSuspend
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.video_commentary.bean.CommentaryCaption
import com.calvirix.video_commentary.bean.EditProperty
import com.calvirix.video_commentary.net.suspendAIApi
import com.calvirix.video_commentary.ui.ChangeTextDialog
import com.calvirix.video_commentary.ui.CommentaryConfigActivity
import com.calvirix.video_commentary.ui.CommentaryEntranceActivity
import com.calvirix.video_commentary.ui.EditCommentaryActivity
import com.calvirix.video_commentary.ui.LoadingActivity
import com.calvirix.video_commentary.ui.RoleChatEditActivity
import com.calvirix.video_commentary.ui.SetupRolesDialog
import com.calvirix.video_commentary.ui.VoiceRoleDlg
import com.calvirix.video_commentary.utils.FileManager
import com.calvirix.videotrim.TimeCount
import com.calvirix.videotrim.VideoTrimActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CommentaryJobsTest {
    /**
     * Generated videos go here, and the folder is removed after each test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun after() = closeOpenedScreens()

    /**
     * Only string extras can be passed this way.
     */
    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, String>): T =
        openScreen(Intent(RuntimeEnvironment.getApplication(), type).apply { extras.forEach { putExtra(it.first, it.second) } })

    /**
     * A RecyclerView binds holders only for positions on screen, so the row is scrolled into view
     * and the test waits for its holder; otherwise findViewHolderForAdapterPosition returns null.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        idleMainUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Types [text] into the text dialog shown under [tag] and confirms it. */
    private fun changeText(fm: FragmentManager, tag: String, text: String) {
        // The dialog is looked up only once it is showing, so its binding exists when the text is
        // set.
        idleMainUntil { (fm.findFragmentByTag(tag) as DialogFragment?)?.dialog?.isShowing == true }
        val dialog = fm.findFragmentByTag(tag) as ChangeTextDialog
        dialog.binding.content.setText(text)
        dialog.binding.confirm.performClick()
        // Waiting until the dialog is gone means the confirm callback has run before the caller's
        // next click.
        idleMainUntil { dialog.dialog == null }
    }

    @Test
    fun configureScreenTakesAVideoAndAVoiceStopsAtTheCoinCheckThenSubmitsAndOpensTheRoles() {
        CommentaryTasks.newUser("13800100008")
        CommentaryTasks.startMeishe()
        // TimeCount's static lastQuickClickTime is zeroed by reflection, because a static field
        // keeps whatever value earlier tests left in it.
        TimeCount::class.java.getDeclaredField("lastQuickClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Granted so that the picker can list the gallery video.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE)
        // A 32-second clip in the public Movies folder, so the picker lists it by its name.
        CommentaryTasks.galleryVideo("clip.mp4", 32, listOf("你好", "今天我们来讲一个故事"))
        val config = open(CommentaryConfigActivity::class.java)
        // the price and the server's longest duration come in two replies
        idleMainUntil { config.binding.tvPrice.text.toString() == "将消耗50积分，当前剩余0积分" &&
            config.binding.inputDurationHint.text.toString() == "请导入30秒至30分钟包含人声的视频" }

        // the picker, then the trimmer, which hands back the whole clip (it is within 30 s to 30 min)
        config.binding.tvLocalVideo.performClick()
        // The launch intent is taken off the queue. The test then drives the picker itself and
        // hands its result back with receiveResult.
        val pick = shadowOf(config).nextStartedActivityForResult
        val picker = openScreen<MatisseActivity>(pick.intent)
        val files = picker.findViewById<LinearLayout>(com.zhihu.matisse.R.id.matisse_list)
        (0 until files.childCount).map { files.getChildAt(it).findViewById<CheckBox>(com.zhihu.matisse.R.id.matisse_check) }
            .first { it.text.toString() == "clip.mp4" }.performClick()
        picker.findViewById<View>(com.zhihu.matisse.R.id.matisse_apply).performClick()
        // This delivers the picker's own result code and intent, just as the system would return
        // them to the configure screen.
        shadowOf(config).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idleMainUntil { shadowOf(config).peekNextStartedActivityForResult() != null }
        val trim = shadowOf(config).nextStartedActivityForResult
        // 30_000 ms is 30 s, and 30 * 60_000 ms is 1_800_000 ms, which is 30 min. The 32-second
        // clip falls inside this range.
        assertEquals(30_000L, trim.intent.getLongExtra("minTime", 0))
        assertEquals(30 * 60_000L, trim.intent.getLongExtra("maxTime", 0))
        val trimmer = openScreen<VideoTrimActivity>(trim.intent)
        // Composing inside the trimmer hands back the clip, because 32 s needs no cutting.
        trimmer.findViewById<View>(com.calvirix.videotrim.R.id.compose).performClick()
        shadowOf(config).receiveResult(trim.intent, shadowOf(trimmer).resultCode, shadowOf(trimmer).resultIntent)
        idleMainUntil { config.binding.llImportVideoSuccess.visibility == View.VISIBLE }
        assertEquals("clip.mp4", config.binding.tvVideoName.text.toString())

        config.binding.llDubRole.performClick()
        idleMainUntil { config.supportFragmentManager.findFragmentByTag("AINovelVoiceRoleDlg") != null }
        val voices = (config.supportFragmentManager.findFragmentByTag("AINovelVoiceRoleDlg") as VoiceRoleDlg).binding.rv
        // More than one item must be loaded before row 1 can be clicked. Row 1 is the voice later
        // saved as zh-CN-XiaoxiaoNeural.
        idleMainUntil { (voices.adapter?.itemCount ?: 0) > 1 }
        voices.row(1).performClick()
        assertEquals("晓晓", config.binding.tvRole.text.toString())

        // a new user has no coins: the app says so and offers the VIP (the user is no VIP)
        config.binding.layoutCreate.performClick()
        // With 0 coins, the first create click shows the toast and then the notEnoughCoinDialog,
        // which is dismissed before buying coins.
        toastShows("积分不足")
        idleMainUntil { config.supportFragmentManager.findFragmentByTag("notEnoughCoinDialog") != null }
        (config.supportFragmentManager.findFragmentByTag("notEnoughCoinDialog") as DialogFragment).dismiss()

        CommentaryTasks.buyCoins()
        // The queue still holds earlier launches, so it is cleared; the peek below then sees only
        // the launch caused by this click.
        shadowOf(config).clearNextStartedActivities()
        config.binding.layoutCreate.performClick()
        idleMainUntil { shadowOf(config).peekNextStartedActivity() != null }
        val roles = shadowOf(config).nextStartedActivity
        assertEquals(RoleChatEditActivity::class.java.name, roles.component!!.className)
        val id = roles.getStringExtra("taskId")!!
        // The task's copy of the video keeps the full 32 s, within half a second.
        assertEquals(32.0, seconds(FileManager.getTaskVideoFile(id)), 0.5)
        val settings = Gson().fromJson(FileManager.getTaskConfigFile(id).readText(), EditProperty::class.java)
        assertEquals("zh-CN-XiaoxiaoNeural", settings.voiceActorId)
        assertTrue(FileManager.getTaskCaptionFile(id).readText().contains("\"rt\""))
        CommentaryTasks.refreshUserInfo()
        // Worked number: 100 coins bought minus the 50-coin price shown above leaves 50.
        assertEquals(50, UserKVOwner.userInfo!!.allCoins)
    }

    @Test
    fun configureScreenRefusesAVideoUnder30SecondsAndSendsAUserWithoutAPhoneToBindOne() {
        CommentaryTasks.newUser("13800100013")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE)
        val config = open(CommentaryConfigActivity::class.java)
        config.binding.tvLocalVideo.performClick()
        val pick = shadowOf(config).nextStartedActivityForResult
        // A 10-second video is made outside the gallery and handed in directly as a Matisse
        // selection, skipping the picker UI.
        val short = CommentaryTasks.video(tmp.root, "short.mp4", 10, listOf("你好"))
        shadowOf(config).receiveResult(pick.intent, Activity.RESULT_OK, Intent()
            .putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, arrayListOf(Uri.fromFile(short))))
        toastShows("视频过短，请选择30秒以上视频")
        // Under 30 s, no trimmer is started.
        assertEquals(null, shadowOf(config).peekNextStartedActivityForResult())

        // the switch the app's compliance config turns on, and a user the sign-in left without a phone
        CommonKVOwner.needBindPhone = true
        // The stored user keeps everything but gets an empty phone.
        UserKVOwner.userInfo = UserKVOwner.userInfo!!.copy(phone = "")
        try {
            config.binding.layoutCreate.performClick()
            val bind = shadowOf(config).nextStartedActivity
            assertEquals(UserPhoneActivity::class.java.name, bind.component!!.className)
            assertEquals("bind", bind.getStringExtra("type"))
        } finally {
            CommonKVOwner.needBindPhone = false
        }
    }

    @Test
    fun loadingRendersTheVideoWithTheModeAndBlurAndHandsBackItsPath() {
        CommentaryTasks.startMeishe()
        val video = CommentaryTasks.video(tmp.root, "in.mp4", 4, listOf("你好"))
        val loading = openScreen<LoadingActivity>(Intent(RuntimeEnvironment.getApplication(), LoadingActivity::class.java)
            .putExtra("filePath", video.path).putExtra("duplicateTypeId", "func7")
            .putExtra("blurArea", RectF(0f, 0.75f, 1f, 0.95f)))
        // LoadingActivity finishes itself once rendering ends, so finishing is the signal to read
        // its result.
        idleMainUntil { loading.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(loading).resultCode)
        val out = File(shadowOf(loading).resultIntent.getStringExtra("path")!!)
        // The rendered file keeps the 4-second length within 0.3 s.
        assertEquals(4.0, seconds(out), 0.3)
    }

    @Test
    fun roleScreenRenamesAndAddsRolesEditsLinesAndConfirmsThem() {
        CommentaryTasks.newUser("13800100010")
        CommentaryTasks.buyCoins()
        CommentaryTasks.startMeishe()
        val video = CommentaryTasks.video(tmp.root, "roles.mp4", 12, listOf("今天天气很好", "我们去公园吧", "好啊"))
        val id = CommentaryTasks.recognisedTask(video)
        val edit = open(RoleChatEditActivity::class.java, "taskId" to id)
        val list = edit.binding.list
        // Three spoken lines come back as three caption rows.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("角色1", list.row(0).findViewById<android.widget.TextView>(R.id.role).text.toString())

        edit.binding.setRole.performClick()
        idleMainUntil { edit.supportFragmentManager.findFragmentByTag("setupRoleList") != null }
        val roles = edit.supportFragmentManager.findFragmentByTag("setupRoleList") as SetupRolesDialog
        roles.binding.list.row(0).performClick()
        // Role dialogs are shown from the SetupRolesDialog's child fragment manager, so changeText
        // searches there under each dialog's tag.
        changeText(roles.childFragmentManager, "changeText", "旁白")
        roles.binding.addNewRole.performClick()
        changeText(roles.childFragmentManager, "addNewRole", "老王")
        roles.dismiss()

        list.row(0).findViewById<View>(R.id.edit).performClick()
        // Row 0's own edit button opens a text dialog on the activity's fragment manager, under
        // the same changeText tag.
        changeText(edit.supportFragmentManager, "changeText", "今天真热")
        list.row(2).findViewById<View>(R.id.roleLayout).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val roleList = popup.findViewById<RecyclerView>(R.id.list)
        // The popup's list is measured 300 px wide and at most 600 px tall, then laid out by hand.
        // It gets no layout pass otherwise, so row() could never find a bound holder.
        roleList.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST))
        roleList.layout(0, 0, 300, roleList.measuredHeight)
        roleList.row(1).performClick()
        // The expected labels are "旁白|旁白|老王": rows 0 and 1 show the renamed role, and row 2 takes
        // the popup's second entry.
        assertEquals("旁白|旁白|老王", (0..2).joinToString("|") { list.row(it).findViewById<android.widget.TextView>(R.id.role).text })

        edit.binding.compose.performClick()
        idleMainUntil { shadowOf(edit).peekNextStartedActivity() != null }
        val next = shadowOf(edit).nextStartedActivity
        assertEquals(CommentaryEntranceActivity::class.java.name, next.component!!.className)
        assertEquals(id, next.getStringExtra("taskId"))
        // After the compose click, the server task moves to status 5. Its userRoleCaption holds
        // the chosen roles and row 0's edited text.
        val confirmed = CommentaryTasks.pollUntil(id, 5).userRoleCaption
        assertEquals(listOf("旁白", "旁白", "老王"), confirmed.map { it.role })
        assertEquals("今天真热", confirmed[0].cs)
    }

    @Test
    fun entranceTurnsTheWrittenCommentaryIntoDubbedLinesAndOpensTheEditor() {
        CommentaryTasks.newUser("13800100011")
        CommentaryTasks.buyCoins()
        CommentaryTasks.startMeishe()
        val video = CommentaryTasks.video(tmp.root, "story.mp4", 20, listOf("从前有座山", "山里有座庙", "庙里有个老和尚", "他在讲故事"))
        // The task is confirmed with its recognised lines unchanged, so the entrance screen starts
        // at the commentary step.
        val id = CommentaryTasks.confirmedTask(video)
        val entrance = open(CommentaryEntranceActivity::class.java, "taskId" to id)
        idleMainUntil { shadowOf(entrance).peekNextStartedActivity() != null }
        val next = shadowOf(entrance).nextStartedActivity
        assertEquals(EditCommentaryActivity::class.java.name, next.component!!.className)
        assertEquals(id, next.getStringExtra("taskId"))

        val dir = FileManager.getTaskDir(id)
        val lines = Gson().fromJson<List<CommentaryCaption>>(File(dir, "commentary.json").readText(),
            object : TypeToken<List<CommentaryCaption>>() {}.type)
        assertTrue(lines.size >= 2)
        // The last line's time ends with the "-结束" suffix.
        assertTrue(lines.last().time.endsWith("-结束"))
        // The background track covers the full 20-second video within half a second.
        assertEquals(20.0, seconds(File(dir, "background.mp3")), 0.5)
        // Each line i has files named from 1 upward: (i + 1).mp3 with more than half a second of
        // speech, and (i + 1).subtitle.json with word timings.
        lines.forEachIndexed { i, line ->
            assertTrue(seconds(File(dir, "${i + 1}.mp3")) > 0.5)
            val words = File(dir, "${i + 1}.subtitle.json").readText()
            assertTrue(words, words.contains("start_time"))
        }
        assertTrue(entrance.isFinishing)
    }

    @Test
    fun entranceSendsRecognisedFinishedAndFailedTasksWhereTheCodeSays() {
        CommentaryTasks.newUser("13800100014")
        CommentaryTasks.buyCoins()
        CommentaryTasks.startMeishe()
        val id = CommentaryTasks.recognisedTask(CommentaryTasks.video(tmp.root, "states.mp4", 8, listOf("你好", "再见")))
        // Forces the server task to a status, opens the entrance screen, and waits for it to
        // finish itself.
        fun openAt(status: Int): CommentaryEntranceActivity {
            CommentaryTasks.setStatus(id, status)
            val entrance = open(CommentaryEntranceActivity::class.java, "taskId" to id)
            idleMainUntil { entrance.isFinishing }
            return entrance
        }
        // Status 4 sends the user to role editing.
        val roles = shadowOf(openAt(4)).nextStartedActivity
        assertEquals(RoleChatEditActivity::class.java.name, roles.component!!.className)
        // Status 8 opens the editor, with EditProperty's default voiceActorId as voiceName.
        val editor = shadowOf(openAt(8)).nextStartedActivity
        assertEquals(EditCommentaryActivity::class.java.name, editor.component!!.className)
        assertEquals(EditProperty().voiceActorId, editor.getStringExtra("voiceName"))
        // Statuses 14 and 11 start nothing; each only shows its own failure toast.
        assertEquals(null, shadowOf(openAt(14)).nextStartedActivity)
        toastShows("提取背景音失败")
        assertEquals(null, shadowOf(openAt(11)).nextStartedActivity)
        toastShows("处理失败")
    }

    @Test
    fun editorRedubsAnEditedLineExcludesAnotherAndRendersThenSaves() {
        CommentaryTasks.newUser("13800100012")
        CommentaryTasks.buyCoins()
        CommentaryTasks.startMeishe()
        val video = CommentaryTasks.video(tmp.root, "story.mp4", 20, listOf("从前有座山", "山里有座庙", "庙里有个老和尚", "他在讲故事"))
        val id = CommentaryTasks.confirmedTask(video)
        // The commentary.json and background.mp3 that the entrance screen would write are prepared
        // by hand here. The captions come from the task at status 7, and the background from an
        // audio separation task waited on until status 10.
        val written = CommentaryTasks.pollUntil(id, 7)
        val dir = FileManager.getTaskDir(id)
        File(dir, "commentary.json").writeText(Gson().toJson(written.jieshuoCaption!!.captions))
        callSuspend {
            suspendAIApi {
                submitAudioSeparateTask(com.calvirix.architecture.network.JsonBody().putParam("params", "{}")
                    .putParam("audioUrl", written.audioUrl).putParam("taskType", "short_play").putParam("taskId", id.toInt()))
            }
        }
        val background = CommentaryTasks.pollUntil(id, 10).bgmUrl
        java.net.URI(background).toURL().openStream().use { File(dir, "background.mp3").outputStream().use(it::copyTo) }

        val editor = open(EditCommentaryActivity::class.java, "taskId" to id, "voiceName" to "zh-CN-XiaoxiaoNeural")
        // A non-empty estimate marks the editor as loaded.
        idleMainUntil { editor.binding.estimate.text.isNotEmpty() }
        val list = editor.binding.list
        val lines = written.jieshuoCaption!!.captions.size
        assertEquals(lines, list.adapter!!.itemCount)

        list.row(0).performClick()
        // Two clicks on row 0 come before the text dialog that changeText then waits for.
        list.row(0).performClick()
        changeText(editor.supportFragmentManager, "changeText", "这是一段重新写过的解说词")
        // The length of the first dub is saved so the redub can be detected when the file changes.
        val firstDub = File(dir, "1.mp3").length()
        editor.binding.redub.performClick()
        // Both conditions are needed: the file is rewritten, and the estimate is filled again
        // afterwards.
        idleMainUntil { File(dir, "1.mp3").length() != firstDub && editor.binding.estimate.text.isNotEmpty() }
        // The new subtitle file contains a character from the rewritten text, so it follows the
        // edit.
        assertTrue(File(dir, "1.subtitle.json").readText().contains("重"))
        list.row(1).performClick()
        editor.binding.changeExclude.performClick()
        // On the selected row 1, the exclude button's label switches to "恢复片段".
        assertEquals("恢复片段", editor.binding.changeExclude.text.toString())

        editor.binding.compose.performClick()
        idleMainUntil { shadowOf(editor).peekNextStartedActivity() != null }
        val preview = shadowOf(editor).nextStartedActivity
        assertEquals(com.calvirix.product_publish.VideoPreviewActivity::class.java.name, preview.component!!.className)
        val made = File(preview.getStringExtra("videoPath")!!)
        // The composed preview video is longer than 10 s.
        assertTrue(seconds(made) > 10)
        // Composing also moves the server task to status 8.
        CommentaryTasks.pollUntil(id, 8)

        DeviceMedia.install()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO)
        // Opens the same intent the editor started and taps save.
        openScreen<com.calvirix.product_publish.VideoPreviewActivity>(preview).binding.tvSave.performClick()
        toastShows("视频保存成功")
        // Exactly one file lands in DCIM/HaoYing, and its size matches the composed video.
        val saved = File(Environment.getExternalStorageDirectory(), "DCIM/HaoYing").listFiles()!!.single()
        assertEquals(made.length(), saved.length())
    }
}
