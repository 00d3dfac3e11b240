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
import com.calvirix.account.openScreen
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.editor.Media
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
    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun phone() = DeviceMedia.install()

    @After
    fun after() {
        closeOpenedScreens()
        ServerLog.stop()
        CommonKVOwner.clearLoginInfo()
    }

    @Test
    fun aVideoIsReCreatedOnTheBackendWaitedForAndSaved() {
        val user = paidUser("13800051001", coins = 100.0)
        val dup = openScreen<DupBackendActivity>(DupBackendActivity::class.java)
        // the trimmed video, as the trim screen hands it back, mirrored
        val video = Media.mp4(tmp.root, 31)
        ViewModelProvider(dup)[AIRecreateVideoModel::class.java].curOriginalVideoPath.value = video.absolutePath
        val smartDup = dup.findViewById<View>(R.id.smartDup)
        smartDup.findViewById<View>(R.id.titleLayout).performClick()
        val options = smartDup.findViewById<RecyclerView>(R.id.multiChoiceList)
        idleMainUntil { options.findViewHolderForAdapterPosition(6) != null }
        options.findViewHolderForAdapterPosition(6)!!.itemView.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        dup.click(R.id.iv_create_bg)
        idleMainUntil { shadowOf(dup).peekNextStartedActivity() != null }
        val loading = shadowOf(dup).nextStartedActivity
        assertEquals(LoadingActivity::class.java.name, loading.component!!.className)
        assertEquals(80.0, user.foreverCoins, 0.0)
        val task = StubServer.get()!!.state.tasks.list(user, "secondwork").single()
        assertTrue(task.input.get("params").asString.contains("\"needMirror\":1"))

        // the loading screen polls until the made video, which the preview plays and saves
        val wait = openScreen<LoadingActivity>(loading)
        idleMainUntil { shadowOf(wait).peekNextStartedActivity() != null }
        val preview = shadowOf(wait).nextStartedActivity
        assertEquals(VideoPreviewActivity::class.java.name, preview.component!!.className)
        val made = File(tmp.root, "made.mp4").also { it.writeBytes(URL(preview.getStringExtra("videoPath")).readBytes()) }
        assertEquals(31.0, Media.seconds(made), 0.5)
        assertEquals(320 to 240, Media.size(made))
        val shown = openScreen<VideoPreviewActivity>(preview)
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.player_view).visibility)
        assertEquals("视频保存成功", toastShownBy { shown.click(R.id.tv_save) })
    }

    @Test
    fun aDigitalHumanIsMadeFromATemplateWithinTheFreeSecondsAndItsResultSaved() {
        val user = paidUser("13800051002", coins = 0.0)
        val pic = openScreen<AIDigitalHumanTemplatePicActivity>(AIDigitalHumanTemplatePicActivity::class.java)
        val pager = pic.findViewById<ViewPager2>(R.id.viewpager)
        idleMainUntil { pager.adapter?.itemCount == 3 }
        lateinit var rows: RecyclerView
        idleMainUntil {
            rows = pic.supportFragmentManager.fragments.firstOrNull { it.isResumed }?.view?.findViewById(R.id.rv) ?: return@idleMainUntil false
            rows.adapter?.itemCount == 3 && rows.findViewHolderForAdapterPosition(0) != null
        }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val toCreate = shadowOf(pic).nextStartedActivity
        assertEquals(AIDigitalHumanCreateActivity::class.java.name, toCreate.component!!.className)

        // the template's figure and voice, a text of two sentences: within the 30 free seconds
        val create = openScreen<AIDigitalHumanCreateActivity>(toCreate)
        idleMainUntil { create.findViewById<TextView>(R.id.tv_voice_role).text == "小帅" }
        create.findViewById<EditText>(R.id.etDesc).setText("大家好，欢迎来到我的频道。今天讲一个小故事。")
        create.click(R.id.ll_create)
        idleMainUntil { shadowOf(create).peekNextStartedActivity() != null }
        val works = shadowOf(create).nextStartedActivity
        assertEquals(AIMyTaskListActivityV2::class.java.name, works.component!!.className)
        val task = StubServer.get()!!.state.tasks.list(user, "digitalhuman").single()
        assertEquals(2, task.input.getAsJsonArray("slices").size())
        val made = File(tmp.root, "human.mp4").also { it.writeBytes(URL(task.result.get("videoUrl").asString).readBytes()) }
        assertEquals(listOf("video", "audio"), Media.streams(made))
        assertEquals(0.0, user.foreverCoins, 0.0)

        // the result, as the task detail gives it, downloaded, played and saved
        val detail = callSuspend { suspendAIApi { aiDigitalHumanDetail(task.id.toLong()) } }.data!!
        val shown: AIDigitalHumanDetailActivity = openScreen(Intent(RuntimeEnvironment.getApplication(),
            AIDigitalHumanDetailActivity::class.java).putExtra("AiDigitalHumanDetail", detail as java.io.Serializable))
        idleMainUntil { shown.findViewById<View>(R.id.player_view).visibility == View.VISIBLE }
        assertEquals("视频保存成功", toastShownBy { shown.click(R.id.tv_save) })
    }

    @Test
    fun aPictureOpenedByClassNameIsSavedToTheAlbum() {
        StubServer.startIfNeeded()
        grantMedia()
        val publish: ImagePublishActivity = openScreen(Intent(RuntimeEnvironment.getApplication(), ImagePublishActivity::class.java)
            .putExtra("filePath", Media.png(tmp.root, 64, 64).absolutePath))
        assertEquals("已经导出到相册", toastShownBy { publish.click(R.id.tv_save_local) })
    }


    private fun grantMedia() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

    private fun paidUser(phone: String, coins: Double): User {
        grantMedia()
        logInOnStandInServer(phone)
        val user = StubServer.get()!!.state.byToken(CommonKVOwner.userLoginToken)!!.also { it.foreverCoins = coins }
        val refresh = ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()!!
        idleMainUntil { refresh.isCompleted }
        return user
    }

    /** a click a second after the last, which the app's click listeners take */
    private fun Activity.click(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<View>(id).performClick()
    }
}
