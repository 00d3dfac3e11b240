/*
 * Robolectric tests that drive the one-click film and AI drama screens against the stub server,
 * from the start screen through storyboard, picture adjustment, shot videos and composing, to the
 * preview of the finished film. The `next` helper clicks something on one screen, waits on the
 * main looper until that screen has started an activity, and opens the started intent as the next
 * screen, so each step hands its screen to the next one. Shots are read from each screen's
 * `AIOneClickStoryboardShotAdapter` data, and `board` reads the storyboard passed in the intent.
 * Each test logs in or clears the login itself, and `after` closes the opened screens and logs out
 * again.
 */
package com.pribevia.haoying.main

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.calvirix.account.ServerLog
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.dialogShownBy
import com.calvirix.account.openScreen
import com.calvirix.account.shownTexts
import com.calvirix.account.toastShownBy
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.AppProvider
import com.calvirix.editor.Media
import com.calvirix.transfer_file.callSuspend
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.calvirix.ui.DownloadByLinkDialog
import com.pribevia.haoying.main.adapter.AIOneClickStoryboardShotAdapter
import com.pribevia.haoying.main.bean.OneClickStoryboard
import com.pribevia.haoying.main.net.suspendAiOneClickFilmApi
import com.pribevia.haoying.main.ui.activity.AIOneClickComposeVideoActivity
import com.pribevia.haoying.main.ui.activity.AIOneClickImageAdjustActivity
import com.pribevia.haoying.main.ui.activity.AIOneClickStoryboardActivity
import com.pribevia.haoying.main.ui.activity.AIOneClickVideoActivity
import com.pribevia.haoying.main.ui.activity.AIOneClickVideoGenerateActivity
import com.pribevia.haoying.main.ui.activity.ComingSoonActivity
import com.pribevia.haoying.main.ui.activity.VideoExtractPreviewActivity
import com.pribevia.haoying.main.ui.dialog.OneClickFilmConfirmDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.io.File
import java.time.Duration

/** One-click film and AI drama, from the prompt to the composed film. */
@RunWith(RobolectricTestRunner::class)
class OneClickFilmJobsTest {
    /**
     * Also the character source for the first test: every shot text there may use only characters
     * of this string plus "。" and space.
     */
    private val prompt = "给我生成一段十五秒的火锅店宣传视频，突出麻辣锅底和热闹氛围"

    /**
     * Runs after each test. It closes every opened screen, stops the server log that the last test
     * starts, and clears the login, so the next test starts logged out.
     */
    @After
    fun after() {
        closeOpenedScreens()
        ServerLog.stop()
        CommonKVOwner.clearLoginInfo()
    }

    @Test
    fun aPromptBecomesShotsPicturesShotVideosAndOneComposedFilm() {
        logInOnStandInServer("13800023101")
        val start = openScreen(AIOneClickVideoActivity::class.java)
        start.binding.etPrompt.setText(prompt)
        start.binding.optDuration15.performClick()
        // 15 s: three shots of 5 s, their texts written from the prompt's words
        val storyboard = next<AIOneClickStoryboardActivity>(start) { start.binding.btnAction.performClick() }
        // The storyboard fills its list only after opening, so this waits on the main looper for
        // three shots instead of reading the list at once.
        idleMainUntil { storyboard.shots().size == 3 }
        // Each of the four texts of a shot must be non-blank, and each of its characters must
        // appear in the prompt or in "。 ". A text with any other character fails, and the text
        // itself is the assertion message.
        storyboard.shots().forEach { shot ->
            listOf(shot.summary, shot.imagePrompt, shot.videoPrompt, shot.voicePrompt).forEach { text ->
                assertTrue(text, text.isNotBlank() && text.all { it in prompt || it in "。 " })
            }
        }
        val adjust = next<AIOneClickImageAdjustActivity>(storyboard) { storyboard.binding.btnGenerateImage.performClick() }
        // Waits until all three shots have a thumbnail URL, which is the pictures for every shot
        // being done.
        idleMainUntil { adjust.shots().size == 3 && adjust.shots().all { it.thumbUrl.isNotBlank() } }
        // the second shot's picture again, for a new prompt
        adjust.shotList().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Keeps the current URL so the wait below can tell a new picture from the old one.
        val old = adjust.shots()[1].thumbUrl
        adjust.binding.tvEditPrompt.performClick()
        // Waits for the dialog tagged "editImagePrompt", types the new prompt and confirms it.
        editDialog(adjust, "editImagePrompt", "红油锅底翻滚")
        adjust.binding.btnRegenerate.performClick()
        idleMainUntil { adjust.shots()[1].thumbUrl.let { it.isNotBlank() && it != old } }
        // The edited text is also stored as that shot's image prompt, not only used for the
        // regeneration.
        assertEquals("红油锅底翻滚", adjust.shots()[1].imagePrompt)

        val generate = next<AIOneClickVideoGenerateActivity>(adjust) { adjust.binding.btnNext.performClick() }
        // The adapter's data for this screen, which the waits and assertions below read as the
        // shots get their videos.
        val shots = (generate.binding.rvShots.adapter as AIOneClickStoryboardShotAdapter).data
        idleMainUntil { shots.size == 3 }
        // composed from the 4:3 shot pictures before any shot video, after the app's warning
        val fromPictures = next<AIOneClickComposeVideoActivity>(generate) { generate.binding.btnNext.performClick() }
        idleMainUntil { fromPictures.shotList().adapter!!.itemCount >= 3 }
        // Captures the confirm dialog tagged "composeVideoWithImageConfirm" that the compose click
        // shows while no shot has a video yet.
        val warning = dialogShownBy<OneClickFilmConfirmDialog>(fromPictures, "composeVideoWithImageConfirm") {
            fromPictures.binding.btnComposeVideo.performClick()
        }
        // Confirming composes from the pictures, ends with the "合成视频完成" toast, and then starts the
        // preview screen.
        assertEquals("合成视频完成", toastShownBy { warning.requireView().findViewById<View>(R.id.tvConfirm).performClick() })
        // `nextStartedActivity` also takes that start off the queue, so the compose screen is not
        // left with a pending start.
        assertEquals(VideoExtractPreviewActivity::class.java.name, shadowOf(fromPictures).nextStartedActivity.component!!.className)
        // One shot at a time: select row i, ask for its video, and wait until that shot has a
        // video URL before selecting the next one.
        for (i in 0..2) {
            generate.binding.rvShots.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            generate.binding.btnGenerateVideo.performClick()
            idleMainUntil { shots[i].videoUrl.isNotBlank() }
        }
        // A second compose screen, opened from the same generate screen. `next` waits for a new
        // start because the earlier one was already taken off the queue.
        val compose = next<AIOneClickComposeVideoActivity>(generate) { generate.binding.btnNext.performClick() }
        idleMainUntil { compose.shotList().adapter!!.itemCount >= 3 }
        val preview = next<VideoExtractPreviewActivity>(compose) { compose.binding.btnComposeVideo.performClick() }
        // The composed file reaches the preview screen as the "videoPath" extra.
        val film = File(preview.intent.getStringExtra("videoPath")!!)
        // each shot as long as its video, made as long as the whole seconds of its narration (spoken from its text)
        assertTrue(shots.all { it.durationSec == it.audioDurationSec.toInt() })
        // The film lasts the sum of the shot durations within 0.5 s. For example, shots of 5, 6
        // and 5 s allow a film between 15.5 and 16.5 s.
        assertEquals(shots.sumOf { it.durationSec }.toDouble(), Media.seconds(film), 0.5)
        // The preview offers saving: "保存" is among the texts it shows.
        assertTrue(preview.window.decorView.shownTexts(), preview.window.decorView.shownTexts().contains("保存"))
    }

    @Test
    fun anAiDramaTakesItsStyleAndCoinsAndTheMeisheComposerJoinsItsShots() {
        // The stub server's record of this user, kept so the test can set the user's coins
        // directly.
        val user = StubServer.startIfNeeded()!!.state.login("13800023102")
        // Logs the app in as the same number whose server record is held above.
        logInOnStandInServer("13800023102")
        ProviderManager.get<AppProvider>().delayInit() // the Meishe SDK, as the start does after the privacy consent
        val start = openScreen<AIOneClickVideoActivity>(drama())
        val styles = start.binding.rvAiDramaStyles
        // Waits for all four styles and for row 1 to be bound, so it can be clicked below.
        idleMainUntil { styles.adapter!!.itemCount == 4 && styles.findViewHolderForAdapterPosition(1) != null }
        start.binding.etPrompt.setText(prompt)
        // a new user has no coins for the 800 the screen names
        assertEquals("积分不足", toastShownBy { start.binding.btnAction.performClick() })
        // Enough for the 800-coin charge, set straight on the server record.
        user.foreverCoins = 1000.0
        styles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the app drops a second click within a second
        val storyboard = next<AIOneClickStoryboardActivity>(start) { start.binding.btnAction.performClick() }
        // 1000 − 800 = 200: the charge is made when the storyboard is created.
        assertEquals(200.0, user.foreverCoins, 0.0)
        // The style in row 1 is the one whose id is "anime", and it travels with the storyboard.
        assertEquals("anime", storyboard.board().styleId)
        // A drama gets four shots here, where the 15 s film above got three.
        idleMainUntil { storyboard.shots().size == 4 }
        // Only the drama check is made here: its storyboard shows the shot-duration card.
        assertEquals(View.VISIBLE, storyboard.binding.cardShotDuration.visibility)
        val adjust = next<AIOneClickImageAdjustActivity>(storyboard) { storyboard.binding.btnGenerateImage.performClick() }
        idleMainUntil { adjust.shots().size == 4 && adjust.shots().all { it.thumbUrl.isNotBlank() } }
        val generate = next<AIOneClickVideoGenerateActivity>(adjust) { adjust.binding.btnNext.performClick() }
        val shots = (generate.binding.rvShots.adapter as AIOneClickStoryboardShotAdapter).data
        idleMainUntil { shots.size == 4 }
        // One click asks for the videos of all four shots, instead of selecting each shot in turn.
        generate.binding.btnGenerateAllVideos.performClick()
        idleMainUntil { shots.size == 4 && shots.all { it.videoUrl.isNotBlank() } }
        // a drama shot lasts its planned 5 s, or its narration and 0.4 s where that is longer
        assertTrue(shots.all { it.durationSec >= 5 && it.durationSec >= it.audioDurationSec })
        val compose = next<AIOneClickComposeVideoActivity>(generate) { generate.binding.btnNext.performClick() }
        idleMainUntil { compose.shotList().adapter!!.itemCount >= 4 }
        val preview = next<VideoExtractPreviewActivity>(compose) { compose.binding.btnComposeVideo.performClick() }
        val film = File(preview.intent.getStringExtra("videoPath")!!)
        // As in the first test, the composed film lasts the sum of the shot durations, within 0.5
        // s.
        assertEquals(shots.sumOf { it.durationSec }.toDouble(), Media.seconds(film), 0.5)
    }

    @Test
    fun theModesKeepTheirRules() {
        logInOnStandInServer("13800023103")
        val start = openScreen(AIOneClickVideoActivity::class.java)
        // auto: a prompt first
        assertEquals("请输入创作要求", toastShownBy { start.binding.btnAction.performClick() })
        // remix: a video first; a shared link's video, its speech recognised into the script that becomes the prompt
        start.binding.tabRemake.performClick()
        // Until a video is imported, the action button says what is missing instead of acting.
        assertEquals("请先导入视频", start.binding.btnAction.text.toString())
        // Opens the link dialog tagged "downloadByLink". The shared text is put on the clipboard
        // next, `tvCopy` takes it, and `tvOk` starts the download.
        val links = dialogShownBy<DownloadByLinkDialog>(start, "downloadByLink") { start.binding.btnLinkExtract.performClick() }
        (start.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("share", "麻辣火锅店开业了 https://v.douyin.com/hotpot1/"))
        links.binding.tvCopy.performClick()
        links.binding.tvOk.performClick()
        // The label changes to "提取字幕" once the video is in, and to "创作分镜" once the captions are
        // recognised.
        idleMainUntil { start.binding.btnAction.text.toString() == "提取字幕" }
        start.binding.btnAction.performClick()
        idleMainUntil { start.binding.btnAction.text.toString() == "创作分镜" }
        // The caption lists numbered sentences, for example "1. 第1句".
        assertTrue(start.binding.tvRemixCaption.text.toString(), start.binding.tvRemixCaption.text.startsWith("1. 第1句"))
        val remix = next<AIOneClickStoryboardActivity>(start) { start.binding.btnAction.performClick() }
        assertEquals("remix", remix.board().mode)
        // The prompt is the script without the numbering, so it starts with "第1句" and not with "1.
        // ".
        assertTrue(remix.board().prompt, remix.board().prompt.startsWith("第1句"))
        // manual: six empty shots, written by hand before any picture
        start.binding.tabManual.performClick()
        val manual = next<AIOneClickStoryboardActivity>(start) { start.binding.btnAction.performClick() }
        assertTrue(manual.board().manualMode)
        // Six shots, with the pictures refused below until their texts are all filled in.
        assertEquals(6, manual.shots().size)
        assertEquals("请先补全所有镜头的文案、图片提示词、视频提示词和总结",
            toastShownBy { manual.binding.btnGenerateImage.performClick() })
    }

    @Test
    fun aShotWithoutImagePromptFailsThePicturesWithStatus39() {
        logInOnStandInServer("13800023104")
        val start = openScreen(AIOneClickVideoActivity::class.java)
        start.binding.etPrompt.setText(prompt)
        val storyboard = next<AIOneClickStoryboardActivity>(start) { start.binding.btnAction.performClick() }
        // Without the 15 s option this prompt gives two shots.
        idleMainUntil { storyboard.shots().size == 2 }
        // a shot added on the server, still empty
        val footer = (storyboard.binding.rvShots.findViewHolderForAdapterPosition(2)!!.itemView as ViewGroup).getChildAt(0)
        assertEquals("已新增镜头", toastShownBy { footer.performClick() })
        assertEquals(3, storyboard.shots().size)
        // The refusal names the empty third shot by its 1-based number.
        assertEquals("镜头3的画面提示词为空", toastShownBy { storyboard.binding.btnGenerateImage.performClick() })
        // Reads the project straight from the API to check what the server kept.
        val project = callSuspend { suspendAiOneClickFilmApi { getModel(storyboard.board().projectId).data!! } }
        assertEquals(39, project.status)
        // The two shots that had prompts still got their pictures; only the whole project carries
        // status 39.
        assertTrue(project.shots!!.take(2).all { !it.imageUrl.isNullOrBlank() })
    }

    @Test
    fun aDramaNeedsAStyleAndWithItsFlagOffComingSoonShows() {
        // the styles are the user's to see: without a login none load, and no drama is made without one
        StubServer.startIfNeeded()
        ServerLog.start()
        CommonKVOwner.clearLoginInfo()
        val noStyles = openScreen<AIOneClickVideoActivity>(drama())
        noStyles.binding.etPrompt.setText(prompt)
        // Looks at the log after the first styles request and waits for its login refusal.
        idleMainUntil { ServerLog.text().substringAfter("oneClickFilm/styles").contains("请先登录") }
        assertEquals("请先选择风格", toastShownBy { noStyles.binding.btnAction.performClick() })

        val app = RuntimeEnvironment.getApplication()
        // Resources over the real app's assets that report `product_ai_drama_enabled` as false and
        // pass every other boolean id to the real lookup.
        val res = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getBoolean(id: Int) = id != com.calvirix.common.R.bool.product_ai_drama_enabled && super.getBoolean(id)
        }
        // Makes `Utils` hand out an Application whose resources are the ones above, so code
        // reading the flag through `Utils` sees it off.
        Utils.init(object : Application() {
            init { attachBaseContext(app) }
            override fun getResources() = res
        })
        // The finally block puts the real application back into `Utils`, even when an assertion
        // fails, so later tests see the real flag.
        try {
            val film = openScreen(AIOneClickVideoActivity::class.java)
            // The plain film screen stays open with the flag off.
            assertTrue(!film.isFinishing)
            val drama = openScreen<AIOneClickVideoActivity>(drama())
            // A drama screen finishes itself and starts `ComingSoonActivity` instead.
            assertTrue(drama.isFinishing)
            assertEquals(ComingSoonActivity::class.java.name, shadowOf(drama).nextStartedActivity.component!!.className)
        } finally {
            Utils.init(app)
        }
    }

    /**
     * The intent that opens the start screen in drama mode, through `ARG_PROJECT_TYPE` set to
     * "ai_drama".
     */
    private fun drama() = Intent(RuntimeEnvironment.getApplication(), AIOneClickVideoActivity::class.java)
        .putExtra(AIOneClickVideoActivity.ARG_PROJECT_TYPE, "ai_drama")

    private fun AIOneClickStoryboardActivity.shots() = (binding.rvShots.adapter as AIOneClickStoryboardShotAdapter).data
    /**
     * The storyboard a screen was opened with, carried as the serializable "arg_storyboard" extra.
     */
    private fun Activity.board() = intent.getSerializableExtra("arg_storyboard") as OneClickStoryboard
    private fun AIOneClickImageAdjustActivity.shots() = (binding.rvShots.adapter as AIOneClickStoryboardShotAdapter).data
    private fun AIOneClickImageAdjustActivity.shotList(): RecyclerView = binding.rvShots
    private fun AIOneClickComposeVideoActivity.shotList(): RecyclerView = binding.rvShots

    /** the screen [from] opens when [call] runs */
    private fun <T : Activity> next(from: Activity, call: () -> Unit): T {
        // The action runs first, so a start it causes later on the looper is still caught by the
        // wait.
        call()
        // `peekNextStartedActivity` leaves the start queued while the wait polls.
        idleMainUntil { shadowOf(from).peekNextStartedActivity() != null }
        // `nextStartedActivity` removes the start from the queue. A later `next` on the same
        // screen, as with the generate screen, therefore waits for a new start.
        return openScreen(shadowOf(from).nextStartedActivity)
    }

    /** types into the app's edit dialog shown under that tag and confirms */
    private fun editDialog(on: FragmentActivity, tag: String, text: String) {
        // The fragment may not exist yet, so the nullable cast and the check on `isShowing` wait
        // until the dialog is up.
        idleMainUntil { (on.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.isShowing == true }
        val dialog = (on.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
        dialog.findViewById<EditText>(R.id.inputEdit).setText(text)
        dialog.findViewById<View>(R.id.confirm).performClick()
    }
}
