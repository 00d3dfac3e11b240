/*
 * Walks the digital-human feature end to end against StubServer. It covers the mode screen and the
 * intents it starts, the edit screen's role, script and price checks, and the script screen with
 * its length limit and AI text. It also covers the compose screen, which turns a finished task
 * into a preview video. Each test logs in a fresh user by phone number through DigitalHumanSteps,
 * then clicks real views. It idles the main looper until the app's asynchronous work shows up in
 * the views or in the server's task list.
 */
package com.calvirix.digital_human

import android.net.Uri
import android.os.Environment
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.dialogShownBy
import com.calvirix.account.openScreen
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.architecture.network.JsonBody
import com.calvirix.digital_human.DigitalHumanSteps.app
import com.calvirix.digital_human.DigitalHumanSteps.giveBack
import com.calvirix.digital_human.DigitalHumanSteps.newUser
import com.calvirix.digital_human.DigitalHumanSteps.refreshUser
import com.calvirix.digital_human.DigitalHumanSteps.views
import com.calvirix.digital_human.DigitalHumanSteps.wordOfMouth
import com.calvirix.digital_human.bean.Draft
import com.calvirix.digital_human.net.suspendDigitalHumanApi
import com.calvirix.digital_human.ui.ComposeActivity
import com.calvirix.digital_human.ui.DigitalHumanActivity
import com.calvirix.digital_human.ui.DigitalHumanDriveDialog
import com.calvirix.digital_human.ui.DriveDataActivity
import com.calvirix.digital_human.ui.LauncherActivity
import com.calvirix.digital_human.ui.MaterialDialog
import com.calvirix.digital_human.ui.VideoPreviewActivity
import com.calvirix.digital_human.ui.toDriveData
import com.calvirix.digital_human.utils.FileManager
import com.calvirix.digital_human.utils.UploadUtils
import com.calvirix.pay.api.suspendPayApi
import com.calvirix.transfer_file.callSuspend
import com.calvirix.transfer_file.idleMainUntil
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import server.ai.Media
import server.ai.Speech
import server.api.PayApi
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class DigitalHumanJobsTest {
    /**
     * This runs after every test so that screens left open by one test do not carry state into the
     * next.
     */
    @After
    fun after() = closeOpenedScreens()

    /**
     * Reads the user's digitalhuman/v2 tasks straight from the server's state rather than through
     * the app's API.
     */
    private fun tasks(user: server.User) = StubServer.get()!!.state.tasks.list(user, "digitalhuman/v2")

    @Test
    fun theModeScreenOpensWordOfMouthWithTheAssetPicturesAndSellingGoodsWithAPickedVideo() {
        // Each test uses its own phone number, so the server keeps a separate user for each test.
        newUser("13800009301")
        // ffmpeg writes a two-second 320x240 test-pattern video into the gallery's Movies folder
        // so the picker can list it.
        val video = DigitalHumanSteps.galleryFile(Environment.DIRECTORY_MOVIES, "goods.mp4", "-f", "lavfi", "-i",
            "testsrc=size=320x240:rate=25", "-t", "2", "-pix_fmt", "yuv420p")
        val launcher = openScreen(LauncherActivity::class.java)

        launcher.binding.wordOfMouth.performClick()
        val wordOfMouth = shadowOf(launcher).nextStartedActivity
        assertEquals(DigitalHumanActivity::class.java.name, wordOfMouth.component!!.className)
        // The word-of-mouth button starts the edit screen with type 1. It also copies both bundled
        // asset pictures to files, whose bytes must equal the assets.
        assertEquals(1, wordOfMouth.getIntExtra("type", 0))
        for ((extra, asset) in listOf("bgPath" to "digital_human_bg.png", "humanPath" to "digital_human_human2.png")) {
            assertArrayEquals(app.assets.open(asset).readBytes(), File(wordOfMouth.getStringExtra(extra)!!).readBytes())
        }

        launcher.binding.sellGoods.performClick()
        DigitalHumanSteps.pick(launcher, "goods.mp4")
        val sellGoods = shadowOf(launcher).nextStartedActivity
        assertEquals(2, sellGoods.getIntExtra("type", 0))
        // Selling goods passes the picked video as the foreground, as a file URI, and reuses the
        // background path that word of mouth got.
        assertEquals(Uri.fromFile(video).toString(), sellGoods.getStringExtra("fgPath"))
        assertEquals(wordOfMouth.getStringExtra("bgPath"), sellGoods.getStringExtra("bgPath"))
    }

    @Test
    fun aScriptWithARoleFromTheListIsRefusedWithoutCoinsThenSubmittedAndItsDraftLands() {
        val user = newUser("13800009302")
        val edit = wordOfMouth()
        // Waits for the price text to arrive from the server before any role is touched.
        idleMainUntil { edit.binding.price.text.toString() == "2积分/秒" }

        // the second role of the CDN list (the list starts with the add slot)
        val roles = dialogShownBy<MaterialDialog>(edit, "material") { edit.binding.role.performClick() }
        // The wait covers both the role list loading and the RecyclerView laying out position 2,
        // because findViewHolderForAdapterPosition returns null until then.
        idleMainUntil { roles.views<RecyclerView>(R.id.list).firstOrNull()?.findViewHolderForAdapterPosition(2) != null }
        roles.views<RecyclerView>(R.id.list).first().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Comparing with false also requires a clip with a path, so a missing clip keeps the wait
        // going until the asset figure is replaced.
        idleMainUntil { edit.humanVideoTrack.getClipByIndex(0)?.filePath?.endsWith("human2.png") == false }
        roles.dismiss()

        val script = "大家好，今天给大家推荐一款保温杯。"
        // Clicking the empty layout opens the script dialog. Its content field only exists once
        // the dialog is laid out, hence the wait.
        val drive = dialogShownBy<DigitalHumanDriveDialog>(edit, "digitalHumanRole") { edit.binding.emptyLayout.performClick() }
        idleMainUntil { drive.views<EditText>(R.id.content).isNotEmpty() }
        drive.views<EditText>(R.id.content).first().setText(script)
        drive.views<TextView>(R.id.commit).first().performClick()
        // The commit detaches the dialog, and the script then shows on the edit screen.
        idleMainUntil { !drive.isAdded }
        assertEquals(script, edit.binding.textContent.text.toString())

        // a new user has no coins: the price check stops before anything is uploaded
        assertEquals("积分不足", DigitalHumanSteps.toastOf { edit.binding.compose.performClick() })
        // The shortage also opens NotEnoughCoinDialog, which is dismissed so it does not cover the
        // later clicks.
        dialogShownBy<NotEnoughCoinDialog>(edit, "notEnoughCoinDialog") {}.dismiss()
        assertTrue(tasks(user).isEmpty())

        // coins bought (the order paid by the test's own call): speech, wav, upload, submit, draft
        val order = callSuspend { suspendPayApi { createCoinOrder("50", 0).data } }!!
        // markPaid settles the order on the server, and refreshUser then reloads the user's
        // balance into the app before compose is tried again.
        assertTrue(PayApi.markPaid(order.orderNo))
        refreshUser()
        // Advances the main looper's clock by one second so that delayed posts run before compose
        // is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        edit.binding.compose.performClick()
        // The wait ends only once the server holds a task and the draft file named by that task's
        // id exists.
        idleMainUntil { tasks(user).isNotEmpty() && FileManager.getDraftFile(tasks(user)[0].id).exists() }
        val task = tasks(user)[0]
        // The submitted picUrl names the role video chosen from the list above.
        assertTrue(task.input.get("picUrl").asString.endsWith("/digital-human/role-v2/foreign/output_2.mp4"))
        val draft = Gson().fromJson(FileManager.getDraftFile(task.id).readText(), Draft::class.java)
        // Draft type 1 matches the word-of-mouth type the edit screen was opened with.
        assertEquals(1, draft.type)
        assertTrue(FileManager.getTaskBgFile(task.id).length() > 0)
    }

    @Test
    fun theScriptScreenLimitsTheTextExpandsItByAIAndHandsItBackToTheEditScreen() {
        newUser("13800009303")
        val edit = wordOfMouth()
        // toDriveData is a suspend call, so it runs in the edit screen's lifecycle scope. It
        // starts the script screen for a result, carrying the old text.
        edit.lifecycleScope.launch { edit.toDriveData("旧的文案", null) }
        idleMainUntil { shadowOf(edit).peekNextStartedActivityForResult() != null }
        val request = shadowOf(edit).nextStartedActivityForResult.intent
        // The script screen is opened from the captured intent, because Robolectric does not
        // launch started activities by itself.
        val drive = openScreen<DriveDataActivity>(request)
        val content = drive.findViewById<EditText>(R.id.content)
        val count = drive.findViewById<TextView>(R.id.wordCount)
        // the limit comes from sys/shortPlayTaskMaxDuration (500 characters) and keeps the old text
        idleMainUntil { count.text.toString() == "4/500" }
        content.setText("很".repeat(600))
        // Setting 600 characters leaves 500, so the field cuts the text at the limit instead of
        // refusing it.
        assertEquals("500/500", count.text.toString())

        drive.findViewById<EditText>(R.id.expectTitle).setText("保温杯")
        drive.findViewById<EditText>(R.id.expectContent).setText("冬天喝热水的保温杯推荐")
        drive.findViewById<TextView>(R.id.generateAiText).performClick()
        val generated = drive.findViewById<EditText>(R.id.generateTextContent)
        idleMainUntil { generated.text.isNotEmpty() }
        assertTrue(drive.findViewById<android.view.View>(R.id.generateResultLayout).isVisible)
        // Applying copies the generated text into the content field at once, with no wait needed.
        drive.findViewById<TextView>(R.id.applyGenerateText).performClick()
        assertEquals(generated.text.toString(), content.text.toString())

        drive.findViewById<TextView>(R.id.commit).performClick()
        assertTrue(drive.isFinishing)
        // giveBack hands the script screen's result to the edit screen, which then shows the text
        // and voice views in place of the empty layout.
        giveBack(drive, request, edit)
        idleMainUntil { edit.binding.textContentLayout.isVisible }
        assertEquals(generated.text.toString(), edit.binding.textContent.text.toString())
        assertTrue(edit.binding.voiceFlag.isVisible && !edit.binding.emptyLayout.isVisible)
    }

    @Test
    fun composeLoadsTheDraftAndTheMadeVideoAddsItsCaptionsCompilesAndOpensThePreview() {
        val user = newUser("13800009304")
        val edit = wordOfMouth()
        // a task of the app's own calls: its speech uploaded and submitted (within the free seconds), its draft saved
        val speech = Speech.speak("你好，欢迎来到直播间。今天的商品很划算。", 1.0, File.createTempFile("speech", ".mp3").toPath()).file()
        val upload = callSuspend { UploadUtils.upload(speech.toString()) }!!
        val body = JsonBody().apply {
            putParam("type", 1); putParam("audioKey", upload.key); putParam("audioUrl", upload.url)
            putParam("picUrl", "http://static.media.example/digital-human/role-v2/foreign/output_1.mp4"); putParam("picType", 2)
            // Media.durationMs gives milliseconds and the body takes seconds as a float, so 3500
            // ms is sent as 3.5.
            putParam("duration", Media.durationMs(speech) / 1000f)
        }
        // The task is committed straight through the API rather than through the edit screen.
        // saveDraft then stores the screen's draft under the returned id.
        val id = callSuspend { suspendDigitalHumanApi { commitTask(body)!!.data!!.id } }
        edit.saveDraft(id)
        // Polls the task detail through the API until its status is 2 before the compose screen is
        // opened.
        idleMainUntil { callSuspend { suspendDigitalHumanApi { getTaskDetail(id)!!.data!!.status } } == 2 }

        val compose = openScreen<ComposeActivity>(android.content.Intent(app, ComposeActivity::class.java).putExtra("id", id))
        // The wait ends when ComposeActivity starts its next screen.
        idleMainUntil { shadowOf(compose).peekNextStartedActivity() != null }
        val preview = shadowOf(compose).nextStartedActivity
        assertEquals(VideoPreviewActivity::class.java.name, preview.component!!.className)
        val video = File(preview.getStringExtra("videoPath")!!)
        assertTrue(compose.isFinishing)
        // the made video (the figure speaking the audio) is the compile's length; its lines were recognised
        val human = FileManager.getHumanFile(id).toPath()
        // A delta of 200.0 lets the compiled video's length differ from the human file's by up to
        // 200 ms.
        assertEquals(Media.durationMs(human).toDouble(), Media.durationMs(video.toPath()).toDouble(), 200.0)
        assertTrue(Files.readString(FileManager.getSubtitleFile(id).toPath()).contains("\"rt\""))
        // Last, the server's own record of the task must reach the status finished.
        idleMainUntil { tasks(user)[0].status == "finished" }
    }
}
