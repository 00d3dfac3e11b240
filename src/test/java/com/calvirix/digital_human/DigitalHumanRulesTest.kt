/*
 * Checks the refusals and edge paths of the digital-human screens. These include photo roles with
 * the wrong number of faces, compose without a script or with a photo role, a VIP short of coins,
 * and the compose screen opened without its task id, draft or background. The voice sheet and the
 * script screen's start-up checks are covered too. As in the jobs tests, each test logs in a fresh
 * user through DigitalHumanSteps and reads the results from toasts, started intents and views. The
 * sample images come from the fixed paths in the companion, so the machine running the tests must
 * have those files.
 */
package com.calvirix.digital_human

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Environment
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.dialogShownBy
import com.calvirix.account.openScreen
import com.calvirix.architecture.network.JsonBody
import com.calvirix.digital_human.DigitalHumanSteps.app
import com.calvirix.digital_human.DigitalHumanSteps.newUser
import com.calvirix.digital_human.DigitalHumanSteps.pick
import com.calvirix.digital_human.DigitalHumanSteps.refreshUser
import com.calvirix.digital_human.DigitalHumanSteps.toastOf
import com.calvirix.digital_human.DigitalHumanSteps.views
import com.calvirix.digital_human.DigitalHumanSteps.wordOfMouth
import com.calvirix.digital_human.bean.SubtitleItem
import com.calvirix.digital_human.ui.ComposeActivity
import com.calvirix.digital_human.ui.DriveDataActivity
import com.calvirix.digital_human.ui.MaterialDialog
import com.calvirix.digital_human.ui.VoiceActorDialog
import com.calvirix.digital_human.ui.applyDriveData
import com.calvirix.digital_human.utils.FileManager
import com.calvirix.pay.api.suspendPayApi
import com.calvirix.transfer_file.callSuspend
import com.calvirix.transfer_file.idleMainUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.api.PayApi
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DigitalHumanRulesTest {
    @After
    fun after() = closeOpenedScreens()

    @Test
    fun anOwnPhotoAsTheRoleNeedsExactlyOneFaceAndHasNoRoleVideoToCompose() {
        newUser("13800009311")
        // The pictures are copied into DCIM/Camera so the picker lists them by file name.
        val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        camera.mkdirs()
        val grace = BitmapFactory.decodeFile(GRACE)
        File(GRACE).copyTo(File(camera, "grace.jpg"), true)
        File(FRUITS).copyTo(File(camera, "fruits.jpg"), true)
        // two.jpg draws the same portrait twice, side by side, on a canvas twice as wide, so it
        // carries two faces where grace.jpg carries one.
        val two = Bitmap.createBitmap(grace.width * 2, grace.height, Bitmap.Config.ARGB_8888)
        Canvas(two).apply { drawBitmap(grace, 0f, 0f, null); drawBitmap(grace, grace.width.toFloat(), 0f, null) }
        File(camera, "two.jpg").outputStream().use { two.compress(Bitmap.CompressFormat.JPEG, 90, it) }

        val edit = wordOfMouth()
        val roles = dialogShownBy<MaterialDialog>(edit, "material") { edit.binding.role.performClick() }
        idleMainUntil { roles.views<RecyclerView>(R.id.list).firstOrNull()?.findViewHolderForAdapterPosition(0) != null }
        // Kept as a lambda so the add slot's view holder is looked up fresh each time it is used.
        val addSlot = { roles.views<RecyclerView>(R.id.list).first().findViewHolderForAdapterPosition(0)!!.itemView }
        for (photo in listOf("fruits.jpg", "two.jpg")) {
            // Both rejected photos give the same toast. The photo name is passed as the assert
            // message, so a failure says which photo it was.
            assertEquals(photo, "请上传单张人脸照", toastOf { addSlot().performClick(); pick(edit, photo) })
        }
        // no script yet: the compose stops there while the role is still the default one
        assertEquals("请编辑正文内容", toastOf { edit.binding.compose.performClick() })
        addSlot().performClick()
        pick(edit, "grace.jpg")
        // one face: the photo takes the asset figure's place as the role, which has no role video for the server
        idleMainUntil { edit.humanVideoTrack.getClipByIndex(0)?.filePath?.endsWith("human2.png") != true }
        roles.dismiss()
        // There is still no script here, yet the role toast appears, so a photo role is refused
        // before the empty script is checked.
        assertEquals("角色异常，请选择其他角色再提交", toastOf { edit.binding.compose.performClick() })
    }

    @Test
    fun aVipShortOfCoinsIsSentToTheCoinPage() {
        newUser("13800009313")
        val order = callSuspend {
            // The paid order plus refreshUser gives the app this user's VIP state before the edit
            // screen opens.
            suspendPayApi { createOrder(JsonBody().apply { putParam("productId", 30); putParam("payType", "weixin") }).data }
        }!!
        assertTrue(PayApi.markPaid(order.orderNo))
        refreshUser()
        val edit = wordOfMouth()
        // applyDriveData fills the script straight from a result intent's resText, without going
        // through the script screen.
        edit.applyDriveData(Intent().putExtra("resText", "会员你好，欢迎回来。"))
        edit.binding.compose.performClick()
        idleMainUntil { shadowOf(edit).peekNextStartedActivity() != null }
        assertEquals("com.calvirix.account.ui.CoinActivity", shadowOf(edit).nextStartedActivity.component!!.className)
    }

    @Test
    fun composeRefusesWithoutItsTaskIdDraftOrBackground() {
        newUser("13800009314")
        // Each call opens ComposeActivity with or without an id, asserts that it finishes at once,
        // and returns the toast it showed.
        val compose = { id: String? ->
            toastOf {
                val intent = Intent(app, ComposeActivity::class.java)
                id?.let { intent.putExtra("id", it) }
                assertTrue(openScreen<ComposeActivity>(intent).isFinishing)
            }
        }
        assertEquals("任务id不能为空", compose(null))
        // An id with no saved draft, here 404, gives the data-lost toast.
        assertEquals("数据丢失，请重新制作", compose("404"))
        wordOfMouth().saveDraft("t1")
        // saveDraft also writes the background file. Deleting that file leaves the draft without
        // its background, which compose checks on its own.
        assertTrue(FileManager.getTaskBgFile("t1").delete())
        assertEquals("背景资源丢失，请重新制作", compose("t1"))
    }

    @Test
    fun theVoiceSheetListsTheFirstPageAndHandsThePickedVoiceBack() {
        newUser("13800009315")
        val edit = wordOfMouth()
        val voices = dialogShownBy<VoiceActorDialog>(edit, "voiceActor") { edit.binding.dub.performClick() }
        val list = voices.binding.list
        // The sheet lists six voices from the first page, and the wait also needs position 2 laid
        // out before it is clicked.
        idleMainUntil { list.adapter!!.itemCount == 6 && list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        voices.binding.confirm.performClick()
        // Confirm hands the voice at position 2 back to the edit screen, which shows its name.
        assertEquals("云健", edit.binding.voiceActor.text.toString())
    }

    @Test
    fun theScriptScreenClosesWithoutItsOldScriptAndWantsAudioOnItsAudioTab() {
        newUser("13800009316")
        val screen = { extras: Intent.() -> Unit ->
            openScreen<DriveDataActivity>(Intent(app, DriveDataActivity::class.java).apply(extras))
        }
        // Type 1 with only a blank argText finishes at once, and so does type 2 without
        // argListSubtitle.
        assertTrue(screen { putExtra("type", 1).putExtra("argText", " ") }.isFinishing)
        assertTrue(screen { putExtra("type", 2) }.isFinishing)
        val old = arrayListOf(SubtitleItem("00:00-00:02", "第1句"), SubtitleItem("00:02-00:04", "第2句"))
        // Type 2 with the old subtitles lists both lines and starts on page 1 of the pager.
        val drive = screen { putExtra("type", 2).putExtra("argListSubtitle", old) }
        idleMainUntil { drive.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount == 2 }
        assertEquals(1, drive.findViewById<ViewPager2>(R.id.viewPager).currentItem)

        // With no extras, the screen is used as it opens. Its audio tab shows the local picker and
        // the duration hint, and commit is refused until audio is imported.
        val fresh = screen { }
        fresh.findViewById<RadioButton>(R.id.audioDrive).performClick()
        idleMainUntil { fresh.findViewById<TextView>(R.id.selectLocal)?.isShown == true }
        assertEquals("音频时长不超过4分钟", fresh.findViewById<TextView>(R.id.inputDurationHint).text.toString())
        assertEquals("请先导入音频", toastOf { fresh.findViewById<TextView>(R.id.commit).performClick() })
    }

    private companion object {
        /**
         * These are absolute paths outside the project, so the images must be installed on the
         * machine that runs the tests.
         */
        const val GRACE = "/usr/share/matplotlib/mpl-data/sample_data/grace_hopper.jpg"
        const val FRUITS = "/usr/share/doc/opencv-doc/examples/data/fruits.jpg"
    }
}
