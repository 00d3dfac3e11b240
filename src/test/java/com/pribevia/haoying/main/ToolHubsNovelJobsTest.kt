/*
 * Robolectric tests that drive the tool hub screens and the AI novel flow against StubServer. Most
 * tests start the server, log a user in with logInOnStandInServer, open real screens with
 * openScreen, tap their views, and then read the server's records of tasks and coins to check what
 * the app sent and what it was charged. The helpers opens and configuredHub check where a hub's
 * entries lead. user seeds a balance, novelInput waits for a loaded input screen, started follows
 * a screen into the next one, and scenesOf asks the server for a text's scenes. after resets the
 * shared screen, log and login state so that each test starts logged out.
 */
package com.pribevia.haoying.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.calvirix.account.ServerLog
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.dialogShownBy
import com.calvirix.account.lastToast
import com.calvirix.account.openScreen
import com.calvirix.account.shownTexts
import com.calvirix.account.ui.CoinActivity
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.config.ProductConfig
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.digital_human.ui.LauncherActivity
import com.calvirix.high_burning_cutting.ui.HighBurningConfigActivity
import com.calvirix.imagetransvideo.ImageTransVideoActivity
import com.calvirix.original_assistant.ui.OriginalAssistantActivity
import com.calvirix.transfer_file.callSuspend
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.calvirix.video_commentary.ui.CommentaryConfigActivity
import com.pribevia.haoying.main.bean.AiNovelSegmentDetail
import com.pribevia.haoying.main.bean.AiNovelV2RoleBean
import com.pribevia.haoying.main.bean.UpdateNovelRolesRequest
import com.pribevia.haoying.main.dub_backend.DupBackendActivity
import com.pribevia.haoying.main.net.suspendAIApi
import com.pribevia.haoying.main.ui.activity.AICopywritingHomeActivity
import com.pribevia.haoying.main.ui.activity.AIDecompressVideoActivity
import com.pribevia.haoying.main.ui.activity.AIMakePicActivity
import com.pribevia.haoying.main.ui.activity.AIMyTaskListActivityV2
import com.pribevia.haoying.main.ui.activity.AINovelGenerateDescriptionActivity
import com.pribevia.haoying.main.ui.activity.AINovelInputActivity
import com.pribevia.haoying.main.ui.activity.AINovelResultActivity
import com.pribevia.haoying.main.ui.activity.AINovelSegmentActivity
import com.pribevia.haoying.main.ui.activity.AIOneClickVideoActivity
import com.pribevia.haoying.main.ui.activity.AiImageToImageActivity
import com.pribevia.haoying.main.ui.activity.AudioSeparateActivity
import com.pribevia.haoying.main.ui.activity.ComingSoonActivity
import com.pribevia.haoying.main.ui.activity.DramaToolActivity
import com.pribevia.haoying.main.ui.activity.PlayletToolActivity
import com.pribevia.haoying.main.ui.activity.SellerToolActivity
import com.pribevia.haoying.main.ui.activity.SubtitleAdjustActivity
import com.pribevia.haoying.main.ui.activity.TweetToolActivity
import com.pribevia.haoying.main.ui.activity.VideoExtractActivity
import com.pribevia.haoying.main.ui.activity.VideoToScriptActivity
import com.pribevia.haoying.main.vm.AINovelModel
import com.pribevia.haoying.main.vm.DownloadPicCallback
import com.pribevia.haoying.main.bean.AiNovelSceneTask
import com.calvirix.account.hostScreen
import com.calvirix.common.tools.download.OkhttpUtil
import com.calvirix.editor.Media
import com.google.gson.Gson
import com.pribevia.haoying.main.vm.AiNovelV2SegmentModel
import com.calvirix.account.screenOpenedBy
import com.calvirix.account.toastShownBy
import com.calvirix.account.ui.LoginActivity
import com.pribevia.haoying.main.bean.AiNovelRole
import com.pribevia.haoying.main.bean.AiNovelSceneItem
import com.pribevia.haoying.main.bean.AiNovelSceneSubmit
import com.pribevia.haoying.main.bean.AiTaskDetail
import com.pribevia.haoying.main.ui.activity.AIMyTaskListActivity
import com.pribevia.haoying.main.ui.activity.AINovelPreviewDetailActivity
import com.pribevia.haoying.main.ui.activity.AINovelSceneActivity
import com.pribevia.haoying.main.ui.dialog.ReportDlg
import com.pribevia.haoying.main.vm.createSceneRequest
import com.pribevia.haoying.main.vm.novelDataV2OwnerBlock
import java.time.Duration
import kotlin.io.path.createTempDirectory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import server.User

@RunWith(RobolectricTestRunner::class)
class ToolHubsNovelJobsTest {
    /**
     * Runs after every test; clearing the stored login is what lets the template preview test find
     * the app logged out when it taps 生成同款.
     */
    @After
    fun after() {
        closeOpenedScreens()
        ServerLog.stop()
        CommonKVOwner.clearLoginInfo()
    }

    /** Taps [id] and checks the screen it starts, with its one extra if it passes one. */
    private fun Activity.opens(id: Int, screen: Class<*>, extra: Pair<String, Any>? = null) {
        // nextStartedActivity takes the recorded intent off Robolectric's queue, so each call sees
        // only what this tap started; if the tap starts nothing, started is null and the next
        // assertion fails.
        findViewById<View>(id).performClick()
        val started = shadowOf(this).nextStartedActivity
        // The message is the view's resource entry name, so a failure names the entry that went to
        // the wrong screen.
        assertEquals(resources.getResourceEntryName(id), screen.name, started?.component?.className)
        // The extra is compared by boxed equality, so "type" to 2 needs an Int 2; the same number
        // stored as a Long or a String would fail.
        extra?.let { assertEquals(it.second, started.extras!!.get(it.first)) }
    }

    /** A hub that asks the server's submit config before its re-creation entries are tapped. */
    private inline fun <reified T : Activity> configuredHub(flag: String): T = openScreen(T::class.java).also { hub ->
        val field = T::class.java.getDeclaredField(flag).apply { isAccessible = true }
        // Waits until the field holds true, which marks the submit config answer as arrived; while
        // it is null or false the wait goes on, so no entry is tapped while the routing can still
        // change.
        idleMainUntil { field.get(hub) == true }
    }

    @Test
    fun eachHubOpensItsToolsAndTheServersSubmitConfigPicksTheBackendRecreation() {
        // The server and the login must be in place before any hub opens, because the hubs and the
        // novel input call it.
        StubServer.startIfNeeded()
        logInOnStandInServer("13800131001")
        // Several entries pass the same model id 41 to the novel input, so one pair serves each of
        // those checks.
        val novel = "initModelId" to 41
        // This hub is opened with openScreen alone, and nothing is awaited before its entries are
        // tapped.
        with(openScreen(TweetToolActivity::class.java)) {
            listOf(R.id.entry_article_change, R.id.entry_article_keyword, R.id.entry_article_edit)
                .forEach { opens(it, AICopywritingHomeActivity::class.java) }
            opens(R.id.banner_children_book, AINovelInputActivity::class.java, novel)
            opens(R.id.banner_tweet, AINovelInputActivity::class.java, novel)
            opens(R.id.card_movie_commentary, AIDecompressVideoActivity::class.java)
            opens(R.id.card_playlet_recreate, ComingSoonActivity::class.java)
            opens(R.id.tool_video_extract, VideoExtractActivity::class.java)
            opens(R.id.tool_subtitle_adjust, SubtitleAdjustActivity::class.java)
            opens(R.id.tool_subtitle_recognition_2, VideoToScriptActivity::class.java, "type" to 2)
            opens(R.id.entry_copy_extract, VideoToScriptActivity::class.java, "type" to 2)
            opens(R.id.tool_vocal_separation, AudioSeparateActivity::class.java)
            opens(R.id.tool_three_split, OriginalAssistantActivity::class.java, "target" to "三分屏")
            opens(R.id.tool_pip, OriginalAssistantActivity::class.java, "target" to "画中画")
            opens(R.id.tool_video_mirror, OriginalAssistantActivity::class.java, "target" to "mirror")
            opens(R.id.tool_video_md5, OriginalAssistantActivity::class.java, "target" to "md5")
        }
        // the stand-in server's submitConfig has submit2Gs: the re-creation entries open the backend screen
        with(configuredHub<PlayletToolActivity>("useDupBackend")) {
            opens(R.id.card_super_mashup, HighBurningConfigActivity::class.java)
            opens(R.id.card_original_assistant, OriginalAssistantActivity::class.java)
            opens(R.id.card_playlet_recreate, DupBackendActivity::class.java)
            opens(R.id.ai_text, DupBackendActivity::class.java)
            opens(R.id.card_movie_commentary, CommentaryConfigActivity::class.java)
            opens(R.id.ai_image, CommentaryConfigActivity::class.java)
            opens(R.id.ai_video, SubtitleAdjustActivity::class.java)
            opens(R.id.tool_video_extract, VideoExtractActivity::class.java)
            opens(R.id.tool_subtitle_adjust, SubtitleAdjustActivity::class.java)
            opens(R.id.tool_commentary_script, AICopywritingHomeActivity::class.java)
            opens(R.id.tool_script_adapt, AICopywritingHomeActivity::class.java)
            opens(R.id.tool_vocal_separation, AudioSeparateActivity::class.java)
            opens(R.id.tool_copy_extract, VideoToScriptActivity::class.java, "type" to 3)
            opens(R.id.tool_pip, OriginalAssistantActivity::class.java, "target" to "画中画")
            opens(R.id.tool_video_mirror, OriginalAssistantActivity::class.java, "target" to "mirror")
            opens(R.id.tool_video_md5, OriginalAssistantActivity::class.java, "target" to "md5")
            opens(R.id.tool_three_split, OriginalAssistantActivity::class.java, "target" to "三分屏")
            opens(R.id.tool_two_split, OriginalAssistantActivity::class.java, "target" to "上下分屏")
            opens(R.id.tool_splash_anim, OriginalAssistantActivity::class.java, "target" to "上下开幕")
        }
        // Here the field that is awaited is submit2GsEnabled, and entry_goods_recreation and
        // tool_goods_short_recreate depend on it.
        with(configuredHub<SellerToolActivity>("submit2GsEnabled")) {
            opens(R.id.banner_card, HighBurningConfigActivity::class.java)
            opens(R.id.entry_long_video_goods, HighBurningConfigActivity::class.java)
            opens(R.id.card_digital_human, LauncherActivity::class.java)
            opens(R.id.tool_goods_anchor, LauncherActivity::class.java)
            // Each id is paired with the presetTag that its tap must pass; every pair is tapped in
            // turn and checked against AiImageToImageActivity.
            mapOf(R.id.card_goods_graphic to "带货图文", R.id.card_ai_dubbing to "穿搭拆解", R.id.card_change_goods to "更换商品",
                R.id.card_change_bg to "更换背景", R.id.entry_goods_image_creation to "商品图创作", R.id.entry_goods_buling to "带货闪图")
                .forEach { (id, tag) -> opens(id, AiImageToImageActivity::class.java, "presetTag" to tag) }
            opens(R.id.entry_goods_recreation, DupBackendActivity::class.java)
            opens(R.id.tool_goods_short_recreate, DupBackendActivity::class.java)
            opens(R.id.tool_goods_copy_recreate, AICopywritingHomeActivity::class.java)
            opens(R.id.tool_goods_copy_make, AICopywritingHomeActivity::class.java)
            opens(R.id.tool_subtitle_recognition, VideoToScriptActivity::class.java, "type" to 2)
            opens(R.id.tool_video_to_script, VideoToScriptActivity::class.java, "type" to 3)
            opens(R.id.tool_subtitle_adjust, SubtitleAdjustActivity::class.java)
            opens(R.id.tool_video_extract, VideoExtractActivity::class.java)
        }
        with(openScreen(DramaToolActivity::class.java)) {
            opens(R.id.banner_ai_drama, ImageTransVideoActivity::class.java)
            // The expected screen follows ProductConfig at run time, and the first flag that holds
            // wins: if both flags are on, AIOneClickVideoActivity with projectType ai_drama is
            // expected.
            when {
                ProductConfig.isAiDramaEnabled() ->
                    opens(R.id.banner_ai_tweet_drama, AIOneClickVideoActivity::class.java, "projectType" to "ai_drama")
                ProductConfig.isLegacyAiTweetDramaEnabled() -> opens(R.id.banner_ai_tweet_drama, AINovelInputActivity::class.java, novel)
                else -> opens(R.id.banner_ai_tweet_drama, ComingSoonActivity::class.java)
            }
            opens(R.id.card_super_mashup, HighBurningConfigActivity::class.java)
            opens(R.id.card_original_assistant, OriginalAssistantActivity::class.java)
            opens(R.id.entry_ai_copy_prompt, AICopywritingHomeActivity::class.java)
            opens(R.id.entry_ai_text2img, AIMakePicActivity::class.java, "typeGif" to false)
            opens(R.id.entry_ai_img2video, ImageTransVideoActivity::class.java)
        }
    }

    /** a new user logged in, with [coins] set by the test's own call on the server and read by the app */
    private fun user(phone: String, coins: Double): User {
        // Logs the app in first, so that CommonKVOwner holds the token used to find the server's
        // user record.
        logInOnStandInServer(phone)
        // The !! fails if StubServer was not started or the token is unknown to its state.
        return StubServer.get()!!.state.byToken(CommonKVOwner.userLoginToken)!!.also {
            // The balance is set on the server's record only; the app learns it through the
            // refresh below.
            it.foreverCoins = coins
            // The refresh is awaited on the main looper, so the app's cached user info shows the
            // new coins before the caller taps anything.
            val refresh = ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()!!
            idleMainUntil { refresh.isCompleted }
        }
    }

    /** the novel input as the tweet hub opens it, once its first template and its models are in */
    private fun novelInput(): AINovelInputActivity = openScreen<AINovelInputActivity>(
        Intent(RuntimeEnvironment.getApplication(), AINovelInputActivity::class.java).putExtra("initModelId", 41)
    ).also { s -> idleMainUntil { s.binding.etDesc.text.startsWith("森林里") && s.binding.rvNovelModelType.adapter!!.itemCount == 2 } }

    private fun <T : Activity> Activity.started(): T {
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume it.
        idleMainUntil { shadowOf(this).peekNextStartedActivity() != null }
        // Takes the intent off the queue and opens it as a live screen; the caller's T is not
        // checked, so a wrong type fails only where it is used.
        return openScreen(shadowOf(this).nextStartedActivity)
    }

    @Test
    fun aNovelIsSplitIntoScenesAndMadeAWorkWhosePromptsTheTaskCentreOpens() {
        StubServer.startIfNeeded()
        // 200 coins is enough for the novel task; the coin check further down reads what is left
        // after the charge.
        val user = user("13800131002", 200.0)
        val input = novelInput()
        // Six sentences, one per day, joined with no separator; the server's two-per-scene split
        // gives three scenes, starting at days 1, 3 and 5.
        val days = (1..6).joinToString("") { "第${it}天，小兔子在森林里遇见了新的朋友，它们一起在河边玩耍，直到太阳落山才回家。" }
        // Replaces the template text that novelInput waited for.
        input.binding.etDesc.setText(days)
        input.binding.llCreate.performClick()
        val segments = input.started<AINovelSegmentActivity>()
        val detail = segments.intent.getSerializableExtra("segmentbundle") as AiNovelSegmentDetail
        // the server's split: two sentences a scene (each under the app's 200 characters), with the chosen model
        assertEquals(listOf("第1天", "第3天", "第5天"), detail.segments.map { it.take(3) })
        // Joining the segments back must give the input exactly, so the split neither drops nor
        // adds characters.
        assertEquals(days, detail.segments.joinToString(""))
        assertEquals(41, detail.modelId)

        // The tap must show a DialogFragment tagged wait; the same tap creates the work on the
        // server.
        dialogShownBy<androidx.fragment.app.DialogFragment>(segments, "wait") { segments.binding.tvCreate.performClick() }
        // single fails if the tap created no work or more than one.
        val work = StubServer.get()!!.state.tasks.list(user, "work/createNovelTask").single()
        // 200 coins minus the 150 left is a charge of 50; foreverCoins and floatCoins are summed,
        // so it does not matter which pool paid.
        assertEquals(150.0, user.foreverCoins + user.floatCoins, 0.0) // novelTaskPrice
        // once the scene prompts are written, the wait dialog opens the task centre at the novel tab
        val centre = segments.started<AIMyTaskListActivityV2>()
        // The -1 default makes a missing extra fail instead of passing by chance.
        assertEquals(TaskHistoryType.NOVEL_TWEET.value, centre.intent.getIntExtra("selectedTypeId", -1))
        // The prompts screen is opened directly with the server's work id, converted to Int as the
        // app passes it.
        val prompts = openScreen<AINovelGenerateDescriptionActivity>(
            Intent(centre, AINovelGenerateDescriptionActivity::class.java).putExtra("workId", work.id.toInt())
        )
        // One row per scene: three, matching the split above.
        idleMainUntil { prompts.binding.rvDescription.adapter!!.itemCount == 3 }
        // a role set on the prompts screen is named in each scene that mentions it
        var named: List<Int>? = null
        // Every day's sentence mentions 小兔子, so each of the three scenes should carry the one role
        // set here, which gives 1, 1, 1.
        AiNovelV2SegmentModel().updateNovelRoles(UpdateNovelRolesRequest(work.id.toInt(), user.id.toString(),
            arrayListOf(AiNovelV2RoleBean("小兔子", "兔兔", "", "一只白色的小兔子", "0"))), { named = it.map { s -> s.roles.size } }, {})
        // named is set only by the success callback, so the wait also fails to end if the update
        // takes the error path.
        idleMainUntil { named != null }
        assertEquals(listOf(1, 1, 1), named)
        // the prompts confirmed: each scene is drawn, and the result screen shows the first one's text
        prompts.binding.tvNext.performClick()
        // Confirming the prompts closes the screen, and the test waits for that before opening the
        // result.
        idleMainUntil { prompts.isFinishing }
        val result = openScreen<AINovelResultActivity>(
            Intent(centre, AINovelResultActivity::class.java).putExtra("AiTaskID", work.id.toInt())
        )
        // The result screen is ready once it shows the first segment's text.
        idleMainUntil { result.binding.tvSceneContent.text.toString() == detail.segments[0] }
        // The work's input lists the ids of its scene tasks; each is looked up on the server, and
        // !! fails on an unknown id.
        val scenes = work.input.getAsJsonArray("scenes").map { StubServer.get()!!.state.tasks.poll(user, it.asString)!! }
        assertEquals(3, scenes.size)
        idleMainUntil { scenes.all { it.status == "done" } }
        // one transition between each two scenes, however often the screen refreshed the work
        assertEquals(scenes.size - 1, result.transTexts.size)
        // the video made on the phone is reported: the work is finished
        AINovelModel().reportAiNovelCreateStatus(work.id.toInt(), true, "")
        idleMainUntil { work.input.has("composed") }
        // The work detail fetched after the report has status 8, the status asserted for a
        // finished work.
        assertEquals(8, callSuspend { suspendAIApi { getAiNovelDetail(work.id.toInt()) } }.data!!.status)
    }

    @Test
    fun theNovelNeedsCoinsAndRefusesScenesWithRiskWordsWithoutCharging() {
        StubServer.startIfNeeded()
        // A user with no coins: tapping create must refuse before anything is submitted.
        user("13800131003", 0.0)
        val input = novelInput()
        input.binding.llCreate.performClick()
        idleMainUntil { lastToast() == "积分不足" }
        // The refusal also opens CoinActivity, and this line takes it off the started-activity
        // queue.
        assertEquals(CoinActivity::class.java.name, shadowOf(input).nextStartedActivity.component!!.className)

        // Logs in a second user with 200 coins, replacing the first login.
        val user = user("13800131004", 200.0)
        // A bundle built by hand with model 41 and two segments; the list mixes a plain line with
        // one that the risk check refuses.
        val bundle = AiNovelSegmentDetail(640, 480, 41, true, "云希", "zh-CN-YunxiNeural", arrayListOf("小兔子回家了。", "他们去赌博。"))
        val segments = openScreen<AINovelSegmentActivity>(
            Intent(input, AINovelSegmentActivity::class.java).putExtra("segmentbundle", bundle)
        )
        segments.binding.tvCreate.performClick()
        // The refusal is shown in the segment list itself, not as a toast.
        idleMainUntil { "该场景存在违规，请修改" in segments.binding.rvSegment.shownTexts() }
        // The refusal comes before createNovelTask, so the server holds no work and the 200 coins
        // are untouched.
        assertTrue(StubServer.get()!!.state.tasks.list(user, "work/createNovelTask").isEmpty())
        assertEquals(200.0, user.foreverCoins, 0.0)
    }

    /**
     * One short tale, shared by the scene tests; the server splits it into two scenes.
     */
    private val tale = "小兔子在森林里玩耍，它遇见了一只狐狸，狐狸说它知道河边有一片甜甜的草地。" +
        "它们一起穿过高高的树林，走过小桥，终于在太阳落山前找到了那片草地，草地上开满了黄色的小花。" +
        "小兔子吃饱了，向狐狸道谢，狐狸摇摇尾巴说，明天还可以一起来玩。"

    /** the novel's scenes as the app asks them of the server (text/getTextSectionWithRole) */
    private fun scenesOf(text: String, roles: List<AiNovelRole>): ArrayList<AiNovelSceneItem> {
        var scenes: ArrayList<AiNovelSceneItem>? = null
        // callSuspend runs the call to its end, so the callback has stored the scenes before the
        // return.
        callSuspend { suspendAIApi { createSceneRequest(this, AiNovelSceneSubmit(text, roles)) { scenes = it } } }
        // The !! fails if the request ended without calling back with scenes.
        return scenes!!
    }

    @Test
    fun theSceneScreenListsTheNovelsScenesAndItsWorkOpensTheTaskList() {
        StubServer.startIfNeeded()
        val user = user("13800131011", 200.0)
        // One role, named 狐狸 and given a description; the same role goes into the scene request
        // and to the screen.
        val fox = AiNovelRole("红色的毛，尖尖的耳朵", null, null, 0, "狐狸", 1, 0)
        val scenes = scenesOf(tale, listOf(fox))
        // The scenes' original texts, joined back together, must give the tale unchanged.
        assertEquals(tale, scenes.joinToString("") { it.originText!! })
        assertEquals(2, scenes.size)
        val screen = openScreen<AINovelSceneActivity>(Intent(RuntimeEnvironment.getApplication(), AINovelSceneActivity::class.java)
            .putParcelableArrayListExtra("sceneList", scenes).putParcelableArrayListExtra("roleList", arrayListOf(fox))
            .putExtra("modelId", 41).putExtra("originContent", tale))
        // Gives the list a 1080×1920 size and lays it out, so that its rows are bound before
        // shownTexts reads them.
        screen.binding.rvContent.measure(0, 0)
        screen.binding.rvContent.layout(0, 0, 1080, 1920)
        // Each bound row shows its scene's Chinese prompt, in scene order, joined with a bar.
        assertEquals(scenes.joinToString("|") { it.chinesePrompt!! }, screen.binding.rvContent.shownTexts())
        // the work is made and charged; once its scenes are drawn the wait dialog opens the task list
        val list = screenOpenedBy<AIMyTaskListActivity>(screen) { screen.binding.tvCreate.performClick() }
        assertTrue(screen.isFinishing)
        val work = StubServer.get()!!.state.tasks.list(user, "work/createNovelTask").single()
        // 200 coins with 150 left, the same charge of 50 as the segment flow.
        assertEquals(150.0, user.foreverCoins, 0.0)
        assertEquals(2, work.input.getAsJsonArray("scenes").size())
        // The fox, as the only role passed in, is the only role in the work's result.
        assertEquals(1, work.result.getAsJsonArray("roles").size())
        // Finished by hand, because the task list was opened by the tap rather than through
        // openScreen.
        list.finish()
    }

    @Test
    fun aNovelWorkIsRefusedWithoutCoinsAndTheListTellsWhenItsScenesAreDrawn() {
        StubServer.startIfNeeded()
        // Zero coins, so the first tap on create must be refused with a toast.
        val user = user("13800131012", 0.0)
        val screen = openScreen<AINovelSceneActivity>(Intent(RuntimeEnvironment.getApplication(), AINovelSceneActivity::class.java)
            .putExtra("modelId", 41).putExtra("originContent", tale))
        // The toast is the only result; no work reaches the server.
        assertEquals("积分不足", toastShownBy { screen.binding.tvCreate.performClick() })
        assertTrue(StubServer.get()!!.state.tasks.list(user, "work/createNovelTask").isEmpty())
        // paid: the task centre's listing moves the work on, 5 while its pictures are drawn, then 2
        user.foreverCoins = 100.0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the app drops a second click within a second
        screen.binding.tvCreate.performClick()
        idleMainUntil { StubServer.get()!!.state.tasks.list(user, "work/createNovelTask").isNotEmpty() }
        val statuses = mutableListOf<Int>()
        // Polls the task centre's listing, each time for one page of up to 10 works, until it
        // reports status 2 or ten polls have been made.
        while (statuses.lastOrNull() != 2 && statuses.size < 10) {
            val page = ArrayList<AiTaskDetail>()
            callSuspend { suspendAIApi { novelDataV2OwnerBlock(1, 10, page) } }
            // single requires the user's only work to be listed.
            statuses += page.single().status
        }
        // distinct allows repeated polls at one status, so for example 5, 5, 2 passes, but the 5
        // must be seen before the 2.
        assertEquals(listOf(5, 2), statuses.distinct())
    }

    @Test
    fun aSceneImageThatComesTooSmallIsDownloadedAgainAndTheSceneGoesOn() {
        logInOnStandInServer("13800131014")
        // The server's file store gives the scene picture and the cut-short picture their download
        // URLs.
        val files = StubServer.get()!!.files
        val dir = createTempDirectory("scene").toFile()
        // the scene's picture, first answered cut short; its empty text ends the scene once the picture is in
        val scene = Gson().fromJson(
            "{\"picUrl\":\"${files.url(files.store("scene-0.png", Media.png(dir, 640, 480).readBytes()))}\",\"originContent\":\"\"}",
            AiNovelSceneTask::class.java
        )
        // A download callback for scene 0, whose scene list holds the one scene built above and
        // which writes into the temporary directory.
        val callback = DownloadPicCallback(0, AINovelModel(), 9001, "zh-CN-YunxiNeural", 1f, false, arrayListOf(scene),
            mutableListOf(), hostScreen(), dir.path, "0.png")
        // The first download serves 100 zero bytes, not a picture; the callback fetches the
        // scene's picUrl again, then stops at the empty text with the segment 0 toast.
        assertEquals("第0段文本为空", toastShownBy { OkhttpUtil.okHttpDownloadFile(files.url(files.store("scene-cut.png", ByteArray(100))), callback) })
    }

    @Test
    fun aTemplatesPreviewShowsItsScenesAndMakesTheSameAfterLogin() {
        // No login here: the template list and the preview are read while logged out.
        StubServer.startIfNeeded()
        val template = callSuspend { suspendAIApi { getAiNovelHomeWorkList(1, 20) } }.data!!.list!!.first()
        // The first home template must be of type 2.
        assertEquals(2, template.type)
        val preview = openScreen<AINovelPreviewDetailActivity>(
            Intent(RuntimeEnvironment.getApplication(), AINovelPreviewDetailActivity::class.java).putExtra("AiTaskDetail", template)
        )
        // The preview shows the first section's Chinese prompt and binds the template's video URL.
        assertEquals(template.sections[0].chinesePrompt, preview.binding.tvSceneContent.text.toString())
        assertEquals(template.videoUrl, preview.binding.videoUrl)
        // The title bar's right button opens the report dialog tagged report, and its confirm
        // button gives the success toast.
        val report = dialogShownBy<ReportDlg>(preview, "report") { preview.binding.titlebar.headerButtonRightImg.performClick() }
        assertEquals("举报成功", toastShownBy { report.requireView().findViewById<View>(R.id.tvConfirm).performClick() })
        // logged out, 生成同款 asks for the login; logged in, it opens the input with the template's text
        preview.binding.tvCreateSame.performClick()
        // Logged out, the tap only starts LoginActivity, which this line takes off the queue.
        assertEquals(LoginActivity::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)
        logInOnStandInServer("13800131013")
        // Waits one second before tapping the same button again, as the scene test does before its
        // second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val input = screenOpenedBy<AINovelInputActivity>(preview) { preview.binding.tvCreateSame.performClick() }
        // Logged in, the input screen is opened with the template's original text.
        assertEquals(template.originContent, input.binding.etDesc.text.toString())
    }
}
