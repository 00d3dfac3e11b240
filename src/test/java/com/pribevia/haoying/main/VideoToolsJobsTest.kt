package com.pribevia.haoying.main

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.account.ServerLog
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.dialogShownBy
import com.calvirix.account.openScreen
import com.calvirix.common.CommonKVOwner
import com.calvirix.editor.Media
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.pribevia.haoying.main.ui.activity.AIDecompressVideoActivity
import com.pribevia.haoying.main.ui.dialog.decompress.AIDeCompressVideoSelectMaterialDlg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.io.File

/** Jobs 3 to 7 of issue 13: the video tools (so far the decompress video, job 7). */
@RunWith(RobolectricTestRunner::class)
class VideoToolsJobsTest {

    @After
    fun after() {
        closeOpenedScreens()
        ServerLog.stop()
        CommonKVOwner.clearLoginInfo()
    }

    @Test
    fun aDescriptionIsSpokenOverTheMaterialIntoADecompressVideo() {
        val user = StubServer.startIfNeeded()!!.state.login("13800024305")
        logInOnStandInServer("13800024305")
        grantStorage()
        user.foreverCoins = 100.0
        val start = openScreen(AIDecompressVideoActivity::class.java)
        start.binding.etDesc.setText("彩沙一层层切开。沙粒落下来很解压！")
        pickMaterial(start)
        start.binding.llCreate.performClick()
        // the app reports how its compose ended to the task
        val tasks = StubServer.startIfNeeded()!!.state.tasks
        idleMainUntil { tasks.list(user, "decompressvideo").firstOrNull()?.status?.let { it != "queued" } == true }
        assertEquals(70.0, user.foreverCoins, 0.0)
        val video = File(start.externalCacheDir ?: start.cacheDir, "decompressCache").walk().first { it.name == "finalVideo.mp4" }
        // at the 4:3 size the setting gives by default
        assertEquals(listOf("video", "audio"), Media.streams(video))
        assertEquals(684 to 512, Media.size(video))
    }

    /** the first material of the app's material dialog */
    private fun pickMaterial(on: AIDecompressVideoActivity) {
        val dialog = dialogShownBy<AIDeCompressVideoSelectMaterialDlg>(on, "ai") { on.binding.rlMaterial.performClick() }
        val list = dialog.dialog!!.findViewById<RecyclerView>(R.id.rv_material)
        idleMainUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.dialog!!.findViewById<View>(R.id.tvConfirm).performClick()
        idleMainUntil { on.supportFragmentManager.findFragmentByTag("ai") == null }
    }

    private fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
}
