/*
 * End-to-end Robolectric tests drive the panda animation screens as a user would. InitActivity
 * turns a linked video into an InitConfig for CheckScriptActivity. CheckScriptActivity edits
 * roles, voices and lines, then writes the storyboard draft that LateAdjustmentActivity opens to
 * change motions, play, export a draft and compile a video. Each test logs in with its own phone
 * number and moves between screens through the shared openScreen, dialogShownBy and screenOpenedBy
 * helpers. It waits on the main looper with idleMainUntil or pause. The second and third tests
 * skip InitActivity and build the config with initConfig.
 */
package com.calvirix.panda_anim

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.dialogShownBy
import com.calvirix.account.idle
import com.calvirix.account.openScreen
import com.calvirix.account.screenOpenedBy
import com.calvirix.account.toastShownBy
import com.calvirix.account.ui.Vip3Activity
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.provider.AppProvider
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.pay.PayProvider
import com.calvirix.editor.Media
import com.calvirix.editor.Media.seconds
import com.calvirix.panda_anim.adapter.AdjustmentStoryboardAdapter
import com.calvirix.panda_anim.adapter.DraftAdapter
import com.calvirix.panda_anim.adapter.OptionAdapter
import com.calvirix.panda_anim.adapter.ScriptRoleAdapter
import com.calvirix.panda_anim.bean.AnimDraft
import com.calvirix.panda_anim.bean.InitConfig
import com.calvirix.panda_anim.bean.Subtitle
import com.calvirix.panda_anim.ui.ChangeTextDialog
import com.calvirix.panda_anim.ui.CheckScriptActivity
import com.calvirix.panda_anim.ui.DraftListActivity
import com.calvirix.panda_anim.ui.EditRolesDialog
import com.calvirix.panda_anim.ui.InitActivity
import com.calvirix.panda_anim.ui.LateAdjustmentActivity
import com.calvirix.panda_anim.ui.RoleMotionDialog
import com.calvirix.panda_anim.ui.RoleSettingsDialog
import com.calvirix.panda_anim.utils.FileManager
import com.calvirix.panda_anim.utils.SceneTemplateUtil
import com.calvirix.product_publish.VideoPreviewActivity
import com.calvirix.transfer_file.UploadUtils
import com.calvirix.transfer_file.callSuspend
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.calvirix.ui.DownloadByLinkDialog
import com.calvirix.voice_actor_selector.VoiceActorDialog
import com.google.gson.Gson
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import server.api.PayApi

@RunWith(RobolectricTestRunner::class)
class PandaAnimJobsTest {

    @Before
    fun before() {
        // Meishe starts with the app's delayed init (after the privacy agreement)
        ProviderManager.get<AppProvider>().delayInit()
        StubServer.startIfNeeded()
    }

    /**
     * JUnit runs this after every test, failed ones included, so screens left open by one test are
     * not seen by the next.
     */
    @After
    fun after() = closeOpenedScreens()

    /** a second of the user's time between taps (the app drops taps that come too fast) */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun videoByLinkBecomesAScriptWithRolesOnceTheUserIsVip() {
        // Each test logs in with a different number ending 2001, 2002 or 2003; this one needs a
        // user who is not yet VIP so that commit leads to the VIP page.
        logInOnStandInServer("13800002001")
        val init = openScreen(InitActivity::class.java)
        // Taps wait until the scene options have arrived in the adapter, because the list is
        // filled after the screen opens.
        idleMainUntil { (init.binding.sceneList.adapter as OptionAdapter).itemCount > 0 }

        // a new user is sent to the VIP page
        screenOpenedBy<Vip3Activity>(init) { init.binding.commit.performClick() }
        // The last order number is captured first so the wait below can tell when wechatPay has
        // created a new order on the server.
        val before = PayApi.lastOrderNo()
        // The test orders product "33" at 198 for the logged-in id, or an empty string if there is
        // none. The pay callback is ignored because the order is marked paid on the server
        // directly.
        ProviderManager.get<PayProvider>().wechatPay("33", 198f, CommonKVOwner.userLoginId ?: "", null) {}
        idleMainUntil { PayApi.lastOrderNo() != before }
        assertTrue(PayApi.markPaid(PayApi.lastOrderNo()))
        // The refresh result is polled through isCompleted; the !! fails the test if no refresh is
        // returned. UserKVOwner.isVip only shows the paid order once it completes.
        val refresh = ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()!!
        idleMainUntil { refresh.isCompleted }
        assertTrue(UserKVOwner.isVip)

        // the video comes from a pasted share link; 9:16 is chosen
        pause()
        val dialog = dialogShownBy<DownloadByLinkDialog>(init, "downloadByLink") { init.binding.importByLink.performClick() }
        // Unlike the bare link in PandaAnimRulesTest, which gives a video without sound, this
        // share text carries words before the URL.
        dialog.binding.etLink.setText("今天天气很好。我们去公园吧。 https://v.example/share/1")
        dialog.binding.tvOk.performClick()
        // The imported layout only shows once the linked video has been fetched, which happens
        // asynchronously.
        idleMainUntil { init.binding.importedLayout.isShown }
        assertEquals("视频模式", init.binding.tvVideoName.text.toString())
        pause()
        // The 9:16 and 16:9 choices are exclusive: selecting one clears the other.
        init.binding.llSize916.performClick()
        assertTrue(init.binding.llSize916.isSelected)
        assertFalse(init.binding.llSize169.isSelected)

        pause()
        // Commit opens CheckScriptActivity and finishes InitActivity.
        val check = screenOpenedBy<CheckScriptActivity>(init) { init.binding.commit.performClick() }
        assertTrue(init.isFinishing)
        // The config travels as a Serializable extra under "config"; 9:16 gives 720 by 1280.
        val config = check.intent.getSerializableExtra("config") as InitConfig
        assertEquals(720 to 1280, config.width to config.height)
        // Every recognised line is given role "1" and ends after it begins.
        assertTrue(config.subtitleList.isNotEmpty() && config.subtitleList.all { it.role == "1" && it.ed > it.bg })
        assertTrue(File(config.audio!!).length() > 0)
        // The first scene's background has been downloaded to a local, non-empty file before the
        // hand-over.
        assertEquals("客厅背景", config.sceneTemplate.background.name)
        assertTrue(File(config.sceneTemplate.background.localPath!!).length() > 0)
    }

    @Test
    fun checkedScriptWithEditedRolesVoicesAndLinesGoesToStoryboardJson() {
        logInOnStandInServer("13800002002")
        // The three lines use roles 1, 2 and 1, so the role list holds two roles in order of their
        // ids.
        val check = openScreen<CheckScriptActivity>(Intent(RuntimeEnvironment.getApplication(), CheckScriptActivity::class.java)
            .putExtra("config", initConfig(listOf(0L to 1500L to "1", 1500L to 3000L to "2", 3200L to 4800L to "1"))))
        val roles = check.binding.roleList
        assertEquals(listOf("角色1", "角色2"), (roles.adapter as ScriptRoleAdapter).data.map { it.name })

        // rename the first role in the role editor
        val editor = dialogShownBy<EditRolesDialog>(check, "editRoles") { check.binding.settingRole.performClick() }
        // The rename dialog is found on the check activity under changeRoleName, though it is
        // opened from a row inside EditRolesDialog.
        val rename = dialogShownBy<ChangeTextDialog>(check, "changeRoleName") { editor.binding.list.row(0).findViewById<View>(R.id.role).performClick() }
        rename.binding.content.setText("小明")
        rename.binding.confirm.performClick()
        // The role list shows the new name only after the editor is dismissed and the looper has
        // run.
        editor.dismiss()
        idle()
        assertEquals(listOf("小明", "角色2"), (roles.adapter as ScriptRoleAdapter).data.map { it.name })

        // the second role gets a voice from the voice picker
        pause()
        val settings = dialogShownBy<RoleSettingsDialog>(check, "roleSettings") { roles.row(1).performClick() }
        settings.binding.dubLayout.performClick()
        // The voice picker is a child of the settings dialog under tag voiceActor. The elvis
        // yields 0 while it or its list is not there yet, so the wait ends only once row 1 can
        // exist.
        idleMainUntil { (settings.childFragmentManager.findFragmentByTag("voiceActor") as VoiceActorDialog?)?.binding?.list?.childCount ?: 0 > 1 }
        val voices = settings.childFragmentManager.findFragmentByTag("voiceActor") as VoiceActorDialog
        voices.binding.list.row(1).performClick()
        voices.binding.confirm.performClick()
        idle()
        // Row 1 of the picker is expected to be the voice shown as 晓晓-普通话, whose thirdId is
        // checked in the draft below.
        assertEquals("晓晓-普通话", settings.binding.voiceActor.text.toString())
        settings.binding.confirm.performClick()
        idle()

        // the second line is reworded, the third deleted
        val lines = check.binding.storyboardList.row(0).findViewById<RecyclerView>(R.id.chatList)
        val reword = dialogShownBy<ChangeTextDialog>(check, "ChangeText") { lines.row(1).findViewById<View>(R.id.edit).performClick() }
        reword.binding.content.setText("我们去公园吧")
        reword.binding.confirm.performClick()
        idle()
        // Row 2 is the third line (role 1); deleting it leaves two lines.
        lines.row(2).findViewById<View>(R.id.delete).performClick()
        idle()

        // Commit writes the storyboard draft file before LateAdjustmentActivity opens, so it can
        // be read right away.
        screenOpenedBy<LateAdjustmentActivity>(check) { check.binding.commit.performClick() }
        val draft = Gson().fromJson(FileManager.getStoryboardDraftFile().readText(), AnimDraft::class.java)
        // single() fails unless exactly one storyboard was written.
        val storyboard = draft.storyboardList.single()
        assertEquals(listOf("小明", "角色2"), storyboard.roleList.map { it.name })
        assertEquals("zh-CN-XiaoxiaoNeural", storyboard.roleList[1].voiceActorBean.thirdId)
        // The first line keeps the 第N句 text set by initConfig, the second carries the new wording,
        // and the third is gone.
        assertEquals(listOf("1" to "第1句", "2" to "我们去公园吧"), storyboard.motionSubtitle.map { it.roleId to it.text })
        assertEquals(720 to 1280, draft.width to draft.height)
    }

    @Test
    fun lateAdjustmentChangesAMotionPlaysExportsADraftAndCompilesAndTheDraftListImportsIt() {
        logInOnStandInServer("13800002003")
        // The inner channel is set before any screen opens so the export-draft button is shown
        // later.
        innerChannel()
        val check = openScreen<CheckScriptActivity>(Intent(RuntimeEnvironment.getApplication(), CheckScriptActivity::class.java)
            .putExtra("config", initConfig(listOf(0L to 1500L to "1", 2000L to 3500L to "2"))))
        val late = screenOpenedBy<LateAdjustmentActivity>(check) { check.binding.commit.performClick() }
        val lines = late.binding.list.row(0).findViewById<RecyclerView>(R.id.list)

        // the first line's role (man-1) waves instead of talking, on this line only
        val motion = dialogShownBy<RoleMotionDialog>(late, "roleMotion") { lines.row(0).findViewById<View>(R.id.motion).performClick() }
        // The dialog is expected to hold exactly one child fragment, whose grid lists the motions.
        val grid = motion.childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.grid)
        grid.row(1).performClick()
        // Applying waits until the chosen motion's zip has landed in the role directory.
        idleMainUntil { FileManager.getRoleDir().listFiles()!!.any { it.name.endsWith(".zip") } }
        pause()
        // currentApply changes only this line, so the second line (role 2) keeps its own movingId;
        // compare allApply in PandaAnimRulesTest.
        motion.binding.currentApply.performClick()
        idle()
        val subtitles = (late.binding.list.adapter as AdjustmentStoryboardAdapter).data[0].motionSubtitle
        assertEquals(listOf("83F44EEE-0470-42ED-97A0-7B958505DDA9", "451297A5-0B54-4050-8718-7CBB1B91A740"), subtitles.map { it.movingId })

        // a tap on the second line seeks there; play runs to the end
        lines.row(1).performClick()
        idle()
        // The second line begins at 2000 ms of the 5 s audio, so the seek bar reads 2000 / 5000 =
        // 40.
        assertEquals(40, late.binding.playSeekBar.progress)
        late.binding.playOrPause.performClick()
        assertEquals(R.drawable.panda_anim_pause, shadowOf(late.binding.playOrPause.drawable).createdFromResId)
        // From 2 s, four seconds of looper time reach the 5 s end: progress 100, time 00:05, and
        // the button back to play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(100, late.binding.playSeekBar.progress)
        assertEquals("00:05", late.binding.curTime.text.toString())
        assertEquals(R.drawable.panda_anim_play, shadowOf(late.binding.playOrPause.drawable).createdFromResId)

        // export a draft by name (inner channel), then compile
        pause()
        val name = dialogShownBy<ChangeTextDialog>(late, "inputText") { late.binding.exportDraft.performClick() }
        name.binding.content.setText("我的草稿")
        // Exporting by name is only possible because innerChannel was set above.
        assertEquals("保存成功", toastShownBy { name.binding.confirm.performClick() })
        pause()
        // Commit compiles the video and opens the preview with the file under videoPath.
        val preview = screenOpenedBy<VideoPreviewActivity>(late) { late.binding.commit.performClick() }
        val video = File(preview.intent.getStringExtra("videoPath")!!)
        // The compiled length follows the 5 s audio, within 0.2 s.
        assertEquals(5.0, seconds(video), 0.2)

        // the draft list shows the draft; put online (as a colleague would share it), deleted here and brought back by
        // its link, it opens for editing
        val drafts = openScreen(DraftListActivity::class.java)
        val list = drafts.binding.list
        assertEquals(listOf("我的草稿"), (list.adapter as DraftAdapter).data.map { it.name })
        // The draft's zip is uploaded with UploadUtils to get a link, the way it would be shared;
        // the !! fails if the upload returns nothing.
        val url = callSuspend { UploadUtils.upload((list.adapter as DraftAdapter).data[0].draftPath) }!!.url
        list.row(0).findViewById<View>(R.id.delete).performClick()
        idle()
        assertEquals(0, list.adapter!!.itemCount)
        val link = dialogShownBy<DownloadByLinkDialog>(drafts, "downloadByLink") { drafts.binding.importByLink.performClick() }
        link.binding.etLink.setText(url)
        link.binding.tvOk.performClick()
        // The import by link is asynchronous, so the test waits for the list to hold one draft
        // again.
        idleMainUntil { list.adapter!!.itemCount == 1 }
        // An imported draft is listed as 来自云, not under its exported name.
        assertEquals("来自云", (list.adapter as DraftAdapter).data[0].name)
        val reopened = screenOpenedBy<CheckScriptActivity>(drafts) { list.row(0).findViewById<View>(R.id.enter).performClick() }
        assertEquals(listOf("角色1", "角色2"), (reopened.binding.roleList.adapter as ScriptRoleAdapter).data.map { it.name })
    }

    /** the app's channel as the inner build has it: the drafts' buttons show */
    private fun innerChannel() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's shadow package manager lets the test change the application metadata in
        // place, here UMENG_CHANNEL.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData
            .putString("UMENG_CHANNEL", "inner")
    }

    /** what InitActivity hands on: the first scene of the CDN's list, lines (begin to end to role) over a tone */
    private fun initConfig(lines: List<Pair<Pair<Long, Long>, String>>): InitConfig {
        // The first category's first scene is used; an empty list from the CDN would throw here.
        val scene = callSuspend { suspendCDNApi { getAnimSceneList() } }[0].list[0]
        // The scene data is turned into a template; both !! fail the test if either is missing.
        val template = callSuspend { SceneTemplateUtil.convertUrl2Template(scene.data!!) }!!
        // The 5 s length is why the late-adjustment test expects 00:05 and a 5 s video.
        val audio = Media.audio(FileManager.getTempCacheDir(), 5.0, "lines.wav")
        // Line texts follow their index: for example 1500L to 3000L to "2" at index 1 becomes
        // Subtitle(1500, 3000, "第2句", "2").
        val subtitles = lines.mapIndexed { i, (time, role) -> Subtitle(time.first, time.second, "第${i + 1}句", role) }
        return InitConfig(720, 1280, subtitles, template, true, audio.absolutePath)
    }

    private fun RecyclerView.row(position: Int): View {
        // View holders exist only once laid out, so the wait lasts until the position is bound;
        // then its item view is returned.
        idleMainUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
}
