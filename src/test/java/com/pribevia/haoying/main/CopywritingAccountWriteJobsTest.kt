/*
 * Drives the AI copywriting, AI account setup and AI write screens end to end under Robolectric,
 * with a StubServer answering their calls. Each test logs in its own phone number and opens a
 * screen. It then acts through the view helpers at the end of the class and checks screens,
 * toasts, the clipboard or the StubServer's task list and user record. clickText and clickVisible
 * wait a second after each click, and type idles once after setText, so the next step sees the
 * screen the action produced. after closes every opened screen, stops ServerLog and clears the
 * login, so no session or screen carries into the next test.
 */
package com.pribevia.haoying.main

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.account.ServerLog
import com.calvirix.transfer_file.callSuspend
import com.calvirix.account.click
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.openScreen
import com.calvirix.account.screenOpenedBy
import com.calvirix.account.shownTexts
import com.calvirix.account.toastShownBy
import com.calvirix.account.toastShows
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.jvying.tools.DeviceMedia
import com.pribevia.haoying.main.dub_backend.AICopywritingHistoryFragment
import android.content.Intent
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.pribevia.haoying.main.ui.activity.AICopywritingCreateActivity
import com.pribevia.haoying.main.ui.activity.AICopywritingHomeActivity
import com.pribevia.haoying.main.ui.activity.AICopywritingResultActivity
import com.pribevia.haoying.main.ui.activity.AIMyTaskListActivityV2
import com.pribevia.haoying.main.ui.activity.AIWriteInputActivity
import com.pribevia.haoying.main.ui.activity.AIWriteTypeActivity
import com.pribevia.haoying.main.ui.activity.AiAccountCreateActivity
import com.pribevia.haoying.main.ui.activity.AiAccountHomeActivity
import com.pribevia.haoying.main.ui.activity.AiAccountResultActivity
import com.pribevia.haoying.main.vm.AICopywritingHomeViewModel
import com.pribevia.haoying.main.vm.AiWriteViewModel
import com.pribevia.haoying.main.vm.loadAiAccountTasks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import server.User
import java.time.Duration

/** AI copywriting, AI account setup and AI write, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CopywritingAccountWriteJobsTest {
    /**
     * Runs after every test; clearing the stored login means the next test's logInOnStandInServer
     * starts from no session.
     */
    @After
    fun after() {
        closeOpenedScreens()
        ServerLog.stop()
        CommonKVOwner.clearLoginInfo()
    }

    @Test
    fun copywritingFromACategoryToTheResultCopiedAndWrittenAgain() {
        // Each test logs in a different number, so each works on its own user.
        logInOnStandInServer("13800120001")
        val home = openScreen(AICopywritingHomeActivity::class.java)
        val categories = ViewModelProvider(home)[AICopywritingHomeViewModel::class.java].categories
        idleMainUntil { categories.value?.firstOrNull()?.iconUrl != null } // the server's, not the fallback list
        // clickText waits until a shown TextView reads 短剧解说 and clicks its nearest clickable
        // ancestor, and screenOpenedBy hands back the create screen that click starts.
        val create = screenOpenedBy<AICopywritingCreateActivity>(home) { home.clickText("短剧解说") }
        val prompt = "一位落魄少年在雨夜救下神秘老人，从此踏上逆袭之路"
        create.type(R.id.et_prompt, prompt)
        create.type(R.id.et_word_count, "60")
        // row_style opens an AlertDialog list; the next line clicks position 2, the third entry,
        // which the test expects to read 专业.
        create.click(R.id.row_style)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        assertEquals("专业", create.text(R.id.tv_style))
        val result = screenOpenedBy<AICopywritingResultActivity>(create) { create.click(R.id.btn_submit) }
        val text = result.text(R.id.tv_result)
        // The result must have three blocks: 标题： with a non-blank word, 内容： with at least 30
        // non-space characters on one line, and 金句：. It must also contain 少年 from the prompt,
        // tying the text to the input.
        assertTrue(text, Regex("标题：\\S+\n\n内容：\n\\S{30,}\n\n金句：\\S+").matches(text) && "少年" in text)
        assertEquals("短剧解说-生成结果", result.text(R.id.header_text))
        result.click(R.id.btn_copy)
        // Copy puts the whole result text, unchanged, on the clipboard.
        assertEquals(text, clipboard())

        // again from the same input: the create screen filled in, a new text
        val again = screenOpenedBy<AICopywritingCreateActivity>(result) { result.click(R.id.btn_regenerate) }
        // Regenerate reopens the form filled in: the counter shows the prompt's length over the
        // 800 limit, and the style picked earlier is kept.
        assertEquals("${prompt.length}/800", again.text(R.id.tv_char_count))
        assertEquals("专业", again.text(R.id.tv_style))
        val second = screenOpenedBy<AICopywritingResultActivity>(again) { again.click(R.id.btn_submit) }
        // The same input submitted again must give a different text.
        assertNotEquals(text, second.text(R.id.tv_result))
        // both in the task centre's AI文案 list
        val centre = openScreen<AIMyTaskListActivityV2>(Intent(RuntimeEnvironment.getApplication(),
            AIMyTaskListActivityV2::class.java).putExtra("selectedTypeId", TaskHistoryType.AI_COPYWRITING.value))
        // The copywriting page is found by type among the task centre's fragments, opened on that
        // tab through the selectedTypeId extra.
        val page = centre.supportFragmentManager.fragments.first { it is AICopywritingHistoryFragment }
        // The wait needs both tasks in the adapter and at least one laid-out row, because
        // getChildAt(0) below reads a drawn row.
        idleMainUntil { page.view?.findViewById<RecyclerView>(R.id.rv)?.run { adapter!!.itemCount == 2 && childCount > 0 } == true }
        val row = page.requireView().findViewById<RecyclerView>(R.id.rv).getChildAt(0).shownTexts()
        // The first row's shown texts must start with the type label twice, the status 已完成 and the
        // task ID label, and end with the 查看文案 action.
        assertTrue(row, row.startsWith("AI文案|AI文案|已完成|任务ID：|") && row.endsWith("|查看文案"))
    }

    @Test
    fun copywritingRefusesAnEmptyFormCutsThePromptAt800AndReportsAFailedTask() {
        logInOnStandInServer("13800120002")
        val create = openScreen(AICopywritingCreateActivity::class.java)
        // Submit checks the prompt first, so an empty form gets only the prompt toast.
        assertEquals("请输入文案要求", toastShownBy { create.click(R.id.btn_submit) })
        create.type(R.id.et_prompt, "字".repeat(900))
        // The prompt field keeps at most 800 characters: 900 typed give 800/800.
        assertEquals("800/800", create.text(R.id.tv_char_count))
        // With a prompt present, the missing word count is the next check.
        assertEquals("请输入字数要求", toastShownBy { create.click(R.id.btn_submit) })
        // a prompt without a word to write from: the task fails and the form stays
        create.type(R.id.et_prompt, "？！……")
        create.type(R.id.et_word_count, "100")
        create.click(R.id.btn_submit)
        toastShows("任务处理失败，请重试")
        // The failed task leaves the form open and starts no other screen.
        assertTrue(!create.isFinishing && shadowOf(create).nextStartedActivity == null)
    }

    @Test
    fun accountSetupFromATrackToTheProfileCopiedAndSaved() {
        logInOnStandInServer("13800120003")
        // The avatar download below needs these media and storage permissions, so they are granted
        // before the screens open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        DeviceMedia.install() // the phone's free space
        val home = openScreen(AiAccountHomeActivity::class.java)
        // The track, audience and content tags are chosen by their shown text, and et_style adds a
        // typed style.
        val create = screenOpenedBy<AiAccountCreateActivity>(home) { home.clickText("带货达人赛道") }
        create.clickText("上班族")
        create.clickText("甜蜜")
        create.type(R.id.et_style, "温暖治愈")
        val result = screenOpenedBy<AiAccountResultActivity>(create) { create.click(R.id.btn_submit) }
        val nickname = result.text(R.id.tvNickname)
        // The nickname must be real content, neither blank nor the dash, and the bio must be
        // longer than 10 characters.
        assertTrue(nickname, nickname.isNotBlank() && nickname != "—" && result.text(R.id.tv_bio).length > 10)
        result.click(R.id.btn_copy_nick)
        assertEquals(nickname, clipboard())
        result.click(R.id.btn_dl_avatar)
        toastShows("已经保存到相册")
        // The saved task is read back through the app's own loader, called with 1 and 30; single()
        // fails unless exactly one task comes back.
        val task = callSuspend { loadAiAccountTasks(1, 30) }!!.single()
        // The task records each choice in form order, and the test expects status 2 once the
        // result screen has shown.
        assertEquals(listOf("带货达人赛道", "上班族", "甜蜜", "温暖治愈", "2"),
            listOf(task.category, task.userGroup, task.contentType, task.style, task.status.toString()))
    }

    @Test
    fun accountSetupAsksForEachFieldAndTakesTheTypedValueOverTheTag() {
        logInOnStandInServer("13800120004")
        // Opened without the category extra, the create screen only toasts on submit.
        assertEquals("缺少分类，请返回重选", toastShownBy {
            openScreen(AiAccountCreateActivity::class.java).find<View>(R.id.btn_submit).performClick()
        })
        val create = openScreen<AiAccountCreateActivity>(Intent(RuntimeEnvironment.getApplication(),
            AiAccountCreateActivity::class.java).putExtra("category", "口播赛道"))
        // Submit checks audience, then content type, then style, one toast at a time, so each tag
        // is picked right after its toast.
        assertEquals("请填写或选择用户画像", toastShownBy { create.click(R.id.btn_submit) })
        create.clickText("老师")
        assertEquals("请填写或选择内容类型", toastShownBy { create.click(R.id.btn_submit) })
        create.clickText("古风")
        // Both the 古风 tag and a typed content type are set; the check at the end shows the typed
        // value is the one sent.
        create.type(R.id.et_content_type, "历史科普")
        assertEquals("请选择风格", toastShownBy { create.click(R.id.btn_submit) })
        create.clickText("传统")
        screenOpenedBy<AiAccountResultActivity>(create) { create.click(R.id.btn_submit) }
        // The task is read from the StubServer's state for this user, so the check sees the
        // request as the server got it, not the app's display.
        val task = StubServer.get()!!.state.tasks.list(serverUser(), null).single()
        assertEquals("历史科普", task.input.get("contentType").asString)
    }

    @Test
    fun aiWriteSendsAQuestionPollsTheReplyWritesItAgainAndKeepsTheHistory() {
        val user = newUser("13800120005")
        // Five coins cover a question; the check below expects exactly one spent, 5.0 down to 4.0.
        user.foreverCoins = 5.0
        val types = openScreen(AIWriteTypeActivity::class.java)
        // Waits for the kind list, whose first name view must read 职场办公, before clicking the first
        // shown kind.
        idleMainUntil { types.findViewById<TextView>(R.id.name)?.text == "职场办公" }
        val input = screenOpenedBy<AIWriteInputActivity>(types) { types.clickVisible(R.id.ivPic) }
        val model = ViewModelProvider(input)[AiWriteViewModel::class.java]
        // rlQuestion holds the suggested questions; one is picked by its text and sent.
        idleMainUntil { input.find<View>(R.id.rlQuestion).visibility == View.VISIBLE }
        input.clickText("帮我写一份本月的工作总结，突出完成的项目和下月计划")
        input.click(R.id.llSend)
        // The chat holds the question at index 0 and the reply at index 1; the test treats status
        // 2 as the finished reply.
        idleMainUntil { model.allChatList.size == 2 && model.allChatList[1].status == 2 }
        val reply = model.allChatList[1].content
        assertTrue(reply, reply.length > 20 && "工作" in reply)
        assertEquals(4.0, user.foreverCoins, 0.0)
        // Send is enabled again once the reply is done.
        assertTrue(input.find<View>(R.id.llSend).isEnabled)

        // write the reply again, copy it
        input.replyRow(R.id.tvReset).performClick()
        idleMainUntil { model.allChatList[1].status == 2 && model.allChatList[1].content != reply }
        input.replyRow(R.id.tvCopy).performClick()
        assertEquals(model.allChatList[1].content, clipboard())

        // the history of that kind comes back on the next visit
        val back = screenOpenedBy<AIWriteInputActivity>(types) { types.clickVisible(R.id.ivPic) }
        val history = ViewModelProvider(back)[AiWriteViewModel::class.java].allChatList
        idleMainUntil { history.size == 2 }
        assertEquals(listOf("帮我写一份本月的工作总结，突出完成的项目和下月计划", model.allChatList[1].content), history.map { it.content })
    }

    @Test
    fun aiWriteRefusesAnEmptyQuestionAndAUserWithoutCoins() {
        newUser("13800120006")
        val types = openScreen(AIWriteTypeActivity::class.java)
        idleMainUntil { types.findViewById<View>(R.id.ivPic) != null }
        val input = screenOpenedBy<AIWriteInputActivity>(types) { types.clickVisible(R.id.ivPic) }
        // An empty question is stopped with a toast before any coin check.
        assertEquals("请输入您的内容", toastShownBy { input.click(R.id.llSend) })
        input.type(R.id.etQuestion, "写一段开场白")
        input.click(R.id.llSend)
        // Unlike the test above, this user is given no coins, so sending is refused.
        toastShows("积分不足")
        // After the refusal there are no chat entries and the StubServer records no task.
        assertEquals(0, ViewModelProvider(input)[AiWriteViewModel::class.java].allChatList.size)
        assertTrue(StubServer.get()!!.state.tasks.list(serverUser(), null).isEmpty())
    }

    /**
     * Logs in, waits for the account provider's user and VIP refresh job to finish, and returns
     * the StubServer's record so a test can change it, such as its coins.
     */
    private fun newUser(phone: String): User {
        logInOnStandInServer(phone)
        val job = ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()!!
        idleMainUntil { job.isCompleted }
        return serverUser()
    }

    /**
     * Finds the user on the StubServer by the login token the app stored; !! fails the test when
     * no server is running.
     */
    private fun serverUser(): User = StubServer.get()!!.state.byToken(CommonKVOwner.userLoginToken)

    /**
     * Reads the first item of the primary clip; the !! fails the test when nothing was copied.
     */
    private fun clipboard(): String = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        .primaryClip!!.getItemAt(0).text.toString()

    /**
     * A non-null findViewById, so a wrong id fails here and not at a later use.
     */
    private fun <T : View> Activity.find(id: Int): T = findViewById(id)!!

    private fun Activity.text(id: Int): String = find<TextView>(id).text.toString()

    private fun Activity.type(id: Int, text: String) {
        find<EditText>(id).setText(text)
        // An already-true condition, so work the text change posted runs before the next step
        // reads the screen.
        idleMainUntil { true }
    }

    /** a click on the view showing [text] (or its nearest clickable parent), once the list shows it */
    private fun Activity.clickText(text: String) {
        idleMainUntil { window.decorView.withText(text) != null }
        var v: View = window.decorView.withText(text)!!
        // Labels are often not clickable themselves; climbing the parents reaches the row or
        // button that takes the click.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the app drops a second click within a second
    }

    /** a click on the first shown view with that id, or its nearest clickable parent (a list row) */
    private fun Activity.clickVisible(id: Int) {
        // The first match in depth-first order over the whole window that is shown, so hidden
        // views with the same id are skipped.
        var v: View = window.decorView.all().first { it.id == id && it.isShown }
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the app drops a second click within a second
    }

    /** the view with that id in the reply's row of the chat (the second) */
    private fun Activity.replyRow(id: Int): View {
        val rows = find<RecyclerView>(R.id.rvChatList)
        // Waits for exactly two rows, question and reply, before reading the second.
        idleMainUntil { rows.childCount == 2 }
        return rows.getChildAt(1).findViewById(id)
    }

    /**
     * An exact match on the whole text of a shown TextView, the first in depth-first order.
     */
    private fun View.withText(text: String): View? = all().firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /**
     * The view itself, then each child's subtree in order: a pre-order list of the whole tree.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
}
