/*
 * Robolectric tests check the rules the panda animation screens keep. InitActivity refuses commits
 * that have no video, no sound or no speech. Role, scene, touch, rotation and mirror edits made in
 * CheckScriptActivity reach the storyboard draft. A motion for all lines covers every line of its
 * role. Exported draft zips carry their assets, and a draft naming a path outside them does not
 * open. After the first test, each one starts from openCheck and reads back with Gson the draft
 * file that a commit writes. Only the first two tests log in.
 */
package com.calvirix.panda_anim

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.dialogShownBy
import com.calvirix.account.idle
import com.calvirix.account.lastToast
import com.calvirix.account.openScreen
import com.calvirix.account.screenOpenedBy
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.AppProvider
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.pay.PayProvider
import com.calvirix.editor.Media
import com.calvirix.panda_anim.adapter.AdjustmentStoryboardAdapter
import com.calvirix.panda_anim.adapter.OptionAdapter
import com.calvirix.panda_anim.bean.AnimDraft
import com.calvirix.panda_anim.bean.InitConfig
import com.calvirix.panda_anim.bean.SceneDraft
import com.calvirix.panda_anim.bean.Subtitle
import com.calvirix.panda_anim.ui.ChangeTextDialog
import com.calvirix.panda_anim.ui.CheckScriptActivity
import com.calvirix.panda_anim.ui.InitActivity
import com.calvirix.panda_anim.ui.LateAdjustmentActivity
import com.calvirix.panda_anim.ui.RoleMotionDialog
import com.calvirix.panda_anim.ui.RoleSettingsDialog
import com.calvirix.panda_anim.ui.SelectStoryboardDialog
import com.calvirix.panda_anim.utils.FileManager
import com.calvirix.panda_anim.utils.SceneTemplateUtil
import com.calvirix.mediaselector.SelectMediaActivity
import com.calvirix.transfer_file.callSuspend
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.calvirix.ui.DownloadByLinkDialog
import com.google.gson.Gson
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import server.api.PayApi

@RunWith(RobolectricTestRunner::class)
class PandaAnimRulesTest {

    @Before
    fun before() {
        // Meishe starts with the app's delayed init (after the privacy agreement)
        ProviderManager.get<AppProvider>().delayInit()
        StubServer.startIfNeeded()
    }

    @After
    fun after() = closeOpenedScreens()

    /**
     * The same one-second spacing between taps as in PandaAnimJobsTest.
     */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun aVipsCommitIsRefusedWithoutAVideoWithoutSoundOrWithoutSpeech() {
        logInOnStandInServer("13800002101")
        val before = PayApi.lastOrderNo()
        // A VIP is bought first (product "30" at 38) so that the refusals below come from the
        // video checks and not from the VIP redirect.
        ProviderManager.get<PayProvider>().wechatPay("30", 38f, CommonKVOwner.userLoginId ?: "", null) {}
        idleMainUntil { PayApi.lastOrderNo() != before }
        // Unlike the jobs test, the markPaid result is not checked here; the isVip assertion
        // covers it.
        PayApi.markPaid(PayApi.lastOrderNo())
        val refresh = ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()!!
        idleMainUntil { refresh.isCompleted }
        assertTrue(UserKVOwner.isVip)
        val init = openScreen(InitActivity::class.java)
        idleMainUntil { (init.binding.sceneList.adapter as OptionAdapter).itemCount > 0 }

        // With no video chosen, commit only toasts.
        assertEquals("请先选择视频", toastShownBy { init.binding.commit.performClick() })

        // Each link import pauses, opens the dialog and waits until the imported layout shows.
        fun byLink(text: String) {
            pause()
            val dialog = dialogShownBy<DownloadByLinkDialog>(init, "downloadByLink") { init.binding.importByLink.performClick() }
            dialog.binding.etLink.setText(text)
            dialog.binding.tvOk.performClick()
            idleMainUntil { init.binding.importedLayout.isShown }
        }
        // a link whose text has no words to speak: its video has no sound
        byLink("https://v.example/share/2")
        pause()
        assertEquals("请选择有声音的视频", toastShownBy { init.binding.commit.performClick() })

        // picked again: the old one no longer counts
        pause()
        // Choosing again brings back the import layout and drops the previous video, so commit
        // again asks for a video.
        init.binding.tvReselectVideo.performClick()
        assertTrue(init.binding.importLayout.isShown)
        pause()
        assertEquals("请先选择视频", toastShownBy { init.binding.commit.performClick() })

        // a video from the picker whose sound holds no speech: nothing is recognised
        val silent = File(init.externalCacheDir, "silent.mp4")
        Media.ffmpeg("-f", "lavfi", "-i", "color=c=blue:s=320x240:d=3", "-f", "lavfi", "-i", "anullsrc=r=16000:cl=mono",
            "-shortest", "-pix_fmt", "yuv420p", silent.absolutePath)
        pause()
        init.binding.importByLocal.performClick()
        idle()
        // importByLocal starts SelectMediaActivity for a result. The shadow hands back that
        // intent, and receiveResult returns the silent file under mediaPath.
        val picker = shadowOf(init).nextStartedActivityForResult
        assertEquals(SelectMediaActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(init).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("mediaPath", silent.absolutePath))
        idle()
        assertTrue(init.binding.importedLayout.isShown)
        pause()
        assertEquals("请选择包含对话的视频", toastShownBy { init.binding.commit.performClick() })
        // A refused commit leaves InitActivity open.
        assertFalse(init.isFinishing)
    }

    @Test
    fun aRoleReplacedFromTheCdnAndASceneReplacedReachTheDraft() {
        logInOnStandInServer("13800002102")
        val check = openCheck(listOf(0L to 1500L to "1", 1500L to 3000L to "2"))
        // The config is kept as JSON before any edit so that the new background's file name can be
        // shown to be absent from it at the end.
        val original = Gson().toJson(check.intent.getSerializableExtra("config"))

        // the first role becomes 男生乙 (man-2) of the role library
        val settings = dialogShownBy<RoleSettingsDialog>(check, "roleSettings") { check.binding.roleList.row(0).performClick() }
        // The role grid sits in the child fragment tagged f0, which appears only after the pager
        // creates it.
        idleMainUntil { settings.childFragmentManager.findFragmentByTag("f0")?.view != null }
        settings.childFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.grid).row(1).performClick()
        settings.binding.confirm.performClick()
        // The test waits until confirm has closed the dialog before the next tap.
        idleMainUntil { settings.dialog?.isShowing != true }

        // the storyboard's scene becomes 公园 (室外)
        pause()
        val scenes = dialogShownBy<SelectStoryboardDialog>(check, "selectStoryboard") {
            check.binding.storyboardList.row(0).findViewById<View>(R.id.storyboardCover).performClick()
        }
        // The scene dialog needs two categories; the second one's fragment f1 is awaited, then its
        // first scene is chosen.
        idleMainUntil { scenes.binding.viewPager.adapter?.itemCount == 2 }
        scenes.binding.viewPager.currentItem = 1
        idleMainUntil { scenes.childFragmentManager.findFragmentByTag("f1")?.view != null }
        scenes.childFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<RecyclerView>(R.id.list).row(0).performClick()
        scenes.binding.confirm.performClick()
        idleMainUntil { scenes.dialog?.isShowing != true }

        screenOpenedBy<LateAdjustmentActivity>(check) { check.binding.commit.performClick() }
        // Commit writes the draft file; only the first storyboard is read.
        val storyboard = Gson().fromJson(FileManager.getStoryboardDraftFile().readText(), AnimDraft::class.java).storyboardList[0]
        val role = storyboard.roleList[0]
        assertEquals(listOf("man-2", "BCA8E352-5E21-467E-916B-82456E53CFC0", "DE095358-84B3-4FF7-85B9-CF1224E4F705"),
            listOf(role.type, role.movingId, role.staticId))
        // its line takes the new role's stickers; the other role's line keeps its own
        assertEquals(listOf("BCA8E352-5E21-467E-916B-82456E53CFC0", "451297A5-0B54-4050-8718-7CBB1B91A740"),
            storyboard.motionSubtitle.map { it.movingId })
        assertEquals(1, storyboard.scene.materialList.size)
        assertFalse(original.contains(File(storyboard.scene.background.filePath).name))
    }

    @Test
    fun aTapOnThePreviewSelectsTheBackgroundAndADragMovesIt() {
        // No login here: openCheck only needs the CDN and the config.
        val check = openCheck(listOf(0L to 1500L to "1"))
        val touch = check.binding.previewTouch
        // One gesture: first point ACTION_DOWN, last ACTION_UP, any between ACTION_MOVE, 16 ms
        // apart. The four-point drag sends DOWN at +0, MOVE at +16 and +32 and UP at +48, and two
        // equal points make a tap.
        fun touch(vararg moves: Pair<Float, Float>) {
            val start = SystemClock.uptimeMillis()
            moves.forEachIndexed { i, (x, y) ->
                val action = when (i) {
                    0 -> MotionEvent.ACTION_DOWN
                    moves.lastIndex -> MotionEvent.ACTION_UP
                    else -> MotionEvent.ACTION_MOVE
                }
                touch.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16L, action, x, y, 0))
            }
            idle()
        }
        val middle = touch.width / 2f to touch.height / 2f
        // a tap in the middle selects the background (the materials lie elsewhere); a drag moves it right by 40 pixels
        touch(middle, middle)
        // The drag ends 40 view pixels right of where it began.
        touch(middle, middle.first + 20f to middle.second, middle.first + 40f to middle.second, middle.first + 40f to middle.second)
        screenOpenedBy<LateAdjustmentActivity>(check) { check.binding.commit.performClick() }
        val background = Gson().fromJson(FileManager.getStoryboardDraftFile().readText(), AnimDraft::class.java)
            .storyboardList[0].scene.background
        // scale is view pixels per canonical unit, the x distance between canonical 0 and 1 on the
        // live window. The draft's transX is expected near 40 / scale, within 0.5.
        val scale = check.binding.liveWindow.mapCanonicalToView(PointF(1f, 0f)).x -
            check.binding.liveWindow.mapCanonicalToView(PointF(0f, 0f)).x
        assertEquals(40f / scale, background.transX, 0.5f)
    }

    @Test
    fun aSceneWhoseBackgroundAndMaterialsWereTurnedAndMirroredIsCommittedSo() {
        val check = openCheck(listOf(0L to 1500L to "1"))
        // Each call taps commit, which opens another LateAdjustmentActivity, and reads the first
        // storyboard's scene back from the draft file.
        fun committed(): SceneDraft {
            screenOpenedBy<LateAdjustmentActivity>(check) { check.binding.commit.performClick() }
            return Gson().fromJson(FileManager.getStoryboardDraftFile().readText(), AnimDraft::class.java).storyboardList[0].scene
        }
        // the scene loaded as a draft holds it: background turned, every material turned and mirrored
        val scene = committed()
        // The committed scene is applied back as a draft would load it, with the background turned
        // 15 and every material turned 30 and mirrored.
        check.applyScene(scene.copy(background = scene.background.copy(rotate = 15f),
            materialList = scene.materialList.map { it.copy(rotate = 30f, mirror = true) }))
        pause()
        val saved = committed()
        assertEquals(15f, saved.background.rotate)
        // The expected list has one (30, true) per material of the first commit, so the count must
        // match too.
        assertEquals(scene.materialList.map { 30f to true }, saved.materialList.map { it.rotate to it.mirror })
    }

    @Test
    fun aMotionForAllLinesReplacesEveryLineOfTheRole() {
        // Three one-second lines with roles 1, 2 and 1.
        val check = openCheck(listOf(0L to 1000L to "1", 1000L to 2000L to "2", 2000L to 3000L to "1"))
        val late = screenOpenedBy<LateAdjustmentActivity>(check) { check.binding.commit.performClick() }
        // not the inner channel: no draft export
        assertFalse(late.binding.exportDraft.isShown)
        val lines = late.binding.list.row(0).findViewById<RecyclerView>(R.id.list)
        // The motion is opened from the third line, which belongs to role 1.
        val motion = dialogShownBy<RoleMotionDialog>(late, "roleMotion") { lines.row(2).findViewById<View>(R.id.motion).performClick() }
        motion.childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.grid).row(1).performClick()
        idleMainUntil { FileManager.getRoleDir().listFiles()!!.any { it.name.endsWith(".zip") } }
        pause()
        // allApply changes every line of role 1 (lines one and three), while the role-2 line keeps
        // its moving id.
        motion.binding.allApply.performClick()
        idle()
        val subtitles = (late.binding.list.adapter as AdjustmentStoryboardAdapter).data[0].motionSubtitle
        assertEquals(listOf("83F44EEE-0470-42ED-97A0-7B958505DDA9", "451297A5-0B54-4050-8718-7CBB1B91A740",
            "83F44EEE-0470-42ED-97A0-7B958505DDA9"), subtitles.map { it.movingId })
    }

    @Test
    fun everyExportedDraftHoldsItsFilesAndADraftWithAForeignPathDoesNotOpen() {
        val app = RuntimeEnvironment.getApplication()
        // The channel is set to inner as in PandaAnimJobsTest, so exportDraft is shown.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData
            .putString("UMENG_CHANNEL", "inner")
        val check = openCheck(listOf(0L to 1500L to "1"))
        val late = screenOpenedBy<LateAdjustmentActivity>(check) { check.binding.commit.performClick() }
        // Two drafts are exported with different names; after each, the zip with the greatest name
        // in the draft folder is taken as the one just written.
        val zips = (1..2).map { n ->
            pause()
            val name = dialogShownBy<ChangeTextDialog>(late, "inputText") { late.binding.exportDraft.performClick() }
            name.binding.content.setText("草稿$n")
            assertEquals("保存成功", toastShownBy { name.binding.confirm.performClick() })
            FileManager.getDraftDir().listFiles { f -> f.extension == "zip" }!!.maxBy { it.name }
        }
        assertNotEquals(zips[0], zips[1])
        for (zip in zips) {
            val entries = ZipFile(zip).use { z -> z.entries().toList().map { it.name } }
            // Each zip must hold data.json and at least four files under asset/; the entry list is
            // the failure message.
            assertTrue(entries.toString(), entries.contains("data.json") && entries.count { it.startsWith("asset/") } >= 4)
        }

        // a draft whose data names a file outside its asset folder is not opened
        val data = ZipFile(zips[1]).use { z -> z.getInputStream(z.getEntry("data.json")).readBytes().decodeToString() }
        val draft = Gson().fromJson(data, AnimDraft::class.java)
        val foreign = File(FileManager.getDraftDir(), "foreign.zip")
        ZipOutputStream(foreign.outputStream()).use {
            it.putNextEntry(ZipEntry("data.json"))
            // The zip holds only data.json, with the quoted audio path replaced by a relative path
            // two levels up.
            it.write(data.replace("\"${draft.audio}\"", "\"../../secret.mp3\"").toByteArray())
        }
        // The forged zip is passed under "draft" instead of "config".
        val refused = openScreen<CheckScriptActivity>(Intent(app, CheckScriptActivity::class.java).putExtra("draft", foreign.absolutePath))
        // Refusal shows as the activity finishing at once.
        assertTrue(refused.isFinishing)
    }

    private fun toastShownBy(call: () -> Unit): String {
        // Earlier toasts are cleared so that lastToast can only return one shown by the call; the
        // helper then waits for it and returns its text.
        ShadowToast.reset()
        call()
        idleMainUntil { lastToast() != null }
        return lastToast()!!
    }

    /** CheckScriptActivity as InitActivity opens it: the first scene of the CDN's list, lines over a tone */
    private fun openCheck(lines: List<Pair<Pair<Long, Long>, String>>): CheckScriptActivity {
        // This builds the same config as initConfig in PandaAnimJobsTest, but over a 4 s tone and
        // opening the screen directly.
        val scene = callSuspend { suspendCDNApi { getAnimSceneList() } }[0].list[0]
        val template = callSuspend { SceneTemplateUtil.convertUrl2Template(scene.data!!) }!!
        val audio = Media.audio(FileManager.getTempCacheDir(), 4.0, "lines.wav")
        val subtitles = lines.mapIndexed { i, (time, role) -> Subtitle(time.first, time.second, "第${i + 1}句", role) }
        val config = InitConfig(720, 1280, subtitles, template, true, audio.absolutePath)
        return openScreen(Intent(RuntimeEnvironment.getApplication(), CheckScriptActivity::class.java).putExtra("config", config))
    }

    private fun RecyclerView.row(position: Int): View {
        // The wait lasts until the row at this position is bound, then its item view is returned.
        idleMainUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
}
