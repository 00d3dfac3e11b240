/*
 * Robolectric tests for the user, settings, message, case, course, live, teaching and template
 * screens, run against StubServer. logIn creates the user on the server, logs the app in and waits
 * for the profile refresh. Each test then drives one screen at a time and checks texts, toasts,
 * started screens and ServerLog lines. afterASecond is used between repeated clicks so the app's
 * quick-click guard does not swallow them. after() closes screens, stops the log and clears the
 * login; the address-switch test also restores baseUrl itself.
 */
package com.pribevia.haoying.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.content.ClipboardManager
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.account.dialogShownBy
import com.calvirix.account.hostScreen
import com.calvirix.common.UserKVOwner
import com.google.android.material.tabs.TabLayout
import com.pribevia.haoying.main.ui.activity.CaseDetailActivity
import com.pribevia.haoying.main.ui.activity.CourseDetailActivity
import com.pribevia.haoying.main.ui.activity.DelAccountActivity
import com.pribevia.haoying.main.ui.activity.FeedbackActivity
import com.pribevia.haoying.main.ui.activity.HomeActivityV2
import com.pribevia.haoying.main.ui.activity.LiveClassActivity
import com.pribevia.haoying.main.ui.activity.MsgDetailActivity
import com.pribevia.haoying.main.ui.activity.MsgListActivity
import com.pribevia.haoying.main.ui.activity.PicInfoActivity
import com.pribevia.haoying.main.ui.activity.SettingActivity
import com.pribevia.haoying.main.ui.activity.TeachingInfoActivity
import com.pribevia.haoying.main.ui.activity.TeachingVideoActivity
import com.pribevia.haoying.main.ui.dialog.ConfirmDialog
import com.pribevia.haoying.main.ui.fragment.CaseFragment
import com.pribevia.haoying.main.ui.fragment.CaseListFragment
import com.pribevia.haoying.main.ui.fragment.MakeAiPicTemlateFragment
import com.pribevia.haoying.main.ui.fragment.MakeTemplateListFragment
import com.pribevia.haoying.main.ui.fragment.SchoolFragment
import com.pribevia.haoying.main.ui.fragment.SchoolListFragment
import com.pribevia.haoying.main.vm.HomeMakeViewModel
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboCursor
import com.calvirix.account.ServerLog
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.openScreen
import com.calvirix.account.screenOpenedBy
import com.calvirix.account.shownTexts
import com.calvirix.account.toastShownBy
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.transfer_file.callSuspend
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.pribevia.haoying.main.ui.activity.MediaIssueCollectActivity
import com.pribevia.haoying.main.ui.activity.UploadLogActivity
import com.pribevia.haoying.main.ui.activity.UserInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.io.File
import java.time.Duration

/** Me, settings, messages, cases and courses, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MeSettingsCoursesJobsTest {
    /**
     * A fresh directory per test for the picked files handed to the issue screen.
     */
    @get:Rule
    val dir = TemporaryFolder()

    /**
     * Clears what the tests share, so each test's logIn starts logged out with no screens open.
     */
    @After
    fun after() {
        closeOpenedScreens()
        ServerLog.stop()
        CommonKVOwner.clearLoginInfo()
    }

    /**
     * The help dialog behind six avatar taps leads to two screens: one zips and uploads a picked
     * file with a description, the other opens and closes a realtime log stream.
     */
    @Test
    fun userInfoShowsTheProfileAndItsSixTapsUploadADiagnosisAndStreamTheLog() {
        // ServerLog starts after login, so the lines checked below come from this test's later
        // actions.
        val user = logIn("13800140001")
        ServerLog.start()
        val info = openScreen<UserInfoActivity>(UserInfoActivity::class.java)
        // logIn set the nickname to "用户" plus the phone, and the profile screen must show it.
        assertTrue(info.window.decorView.shownTexts(), info.window.decorView.shownTexts().contains(user.nickname))
        // the licence is for members: a new user gets the code's refusal
        assertEquals("非会员", toastShownBy { info.findViewById<View>(R.id.ll_grant).performClick() })

        // 素材收集: a picked picture and a description, zipped, uploaded and reported
        val collect = screenOpenedBy<MediaIssueCollectActivity>(info) { info.helpItem(0) }
        collect.findViewById<View>(R.id.rl_select).performClick()
        // Selecting media asks the system for content through an ACTION_GET_CONTENT result
        // request.
        val pick = shadowOf(collect).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = dir.newFile("broken.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // The picked file is returned as the result data of that same request.
        shadowOf(collect).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The description field changes to the picked file's name once the pick is handled.
        idleMainUntil { collect.findViewById<android.widget.TextView>(R.id.tvDesc).text == "broken.png" }
        collect.findViewById<EditText>(R.id.etDesc).setText("生成的图片是黑的")
        assertEquals("上传成功，感谢反馈", toastShownBy { collect.findViewById<View>(R.id.btn_upload).performClick() })
        // The server logs the report with the user id and file count, one file here.
        assertTrue(ServerLog.text(), Regex("diagnosis report of user ${user.id} with 1 file\\(s\\)").containsMatchIn(ServerLog.text()))
        assertTrue(ServerLog.text().contains("素材收集：生成的图片是黑的"))

        // 日志反馈: the realtime log stream starts and stops
        val log = screenOpenedBy<UploadLogActivity>(info) { info.helpItem(1) }
        val post = log.findViewById<android.widget.TextView>(R.id.btn_post)
        assertEquals("开始实时日志", post.text.toString())
        assertEquals("实时日志已开启", toastShownBy { post.performClick() })
        idleMainUntil { post.text.toString() == "停止实时日志" }
        assertTrue(ServerLog.text().contains("realtime log stream opened: /mobile-log/ws/log?user_id=${user.id}"))
        afterASecond() // the app drops a second click within half a second
        assertEquals("实时日志已停止", toastShownBy { post.performClick() })
        // 1000 is the WebSocket normal-closure code, sent with the reason "stop".
        idleMainUntil { post.text.toString() == "开始实时日志" && ServerLog.text().contains("realtime log stream closed: 1000 stop") }
    }

    /**
     * A content Uri whose display name carries a folder, "Camera/clip.mp4", must be read off the
     * main thread and saved as "clip.mp4".
     */
    @Test
    fun aPickedFileIsCopiedOffTheMainThreadUnderTheLastPartOfItsName() {
        logIn("13800140007")
        val collect = openScreen<MediaIssueCollectActivity>(MediaIssueCollectActivity::class.java)
        // a document provider that names its file with the folder it is in
        val doc = Uri.parse("content://com.example.documents/document/7")
        val clip = dir.newFile("clip.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        var readOnMain: Boolean? = null
        // The resolver answers a query on the document Uri with one row whose DISPLAY_NAME holds
        // the folder-prefixed name.
        shadowOf(collect.contentResolver).setCursor(doc, RoboCursor().apply {
            setColumnNames(listOf(OpenableColumns.DISPLAY_NAME))
            setResults(arrayOf(arrayOf<Any>("Camera/clip.mp4")))
        })
        // Records which thread opened the stream. The main looper's thread gives true, and the
        // test expects false.
        shadowOf(collect.contentResolver).registerInputStreamSupplier(doc) {
            readOnMain = Looper.myLooper() == Looper.getMainLooper()
            clip.inputStream()
        }
        collect.findViewById<View>(R.id.rl_select).performClick()
        shadowOf(collect).receiveResult(shadowOf(collect).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(doc))
        // Waits until the stream was read and the description left its placeholder text.
        idleMainUntil { readOnMain != null && collect.text(R.id.tvDesc) != "点击选择有问题的图片或视频" }
        assertEquals(false, readOnMain)
        assertEquals("clip.mp4", collect.text(R.id.tvDesc))
        // The copy lands under cacheDir/issue_media with only the last part of the name.
        assertTrue(File(collect.cacheDir, "issue_media/clip.mp4").isFile)
    }

    /**
     * Settings show the phone and user number, copy the number, send feedback and delete the
     * account, which logs the app out.
     */
    @Test
    fun settingsShowTheIdsSendFeedbackAndDeleteTheAccount() {
        val user = logIn("13800140002")
        ServerLog.start()
        val setting = openScreen<SettingActivity>(SettingActivity::class.java)
        // The user number shown and copied is the one UserKVOwner keeps from the profile refresh.
        val userNo = UserKVOwner.userInfo!!.userNo!!
        assertEquals("138****0002", setting.text(R.id.tv_phone)) // the server masks the phone
        assertEquals(userNo, setting.text(R.id.tv_user_id))
        setting.findViewById<View>(R.id.btn_copy_user_id).performClick()
        // The copy button puts exactly the user number on the system clipboard.
        assertEquals(userNo, (setting.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text.toString())

        val feedback = screenOpenedBy<FeedbackActivity>(setting) { setting.findViewById<View>(R.id.rl_feedback).performClick() }
        // An empty reason is refused with a toast before any request is sent.
        assertEquals("反馈内容不能为空", toastShownBy { feedback.findViewById<View>(R.id.btn_post).performClick() })
        feedback.findViewById<EditText>(R.id.et_reason).setText("希望增加更多模板")
        feedback.findViewById<EditText>(R.id.et_contact).setText("me@example.com")
        // Clears the quick-click guard so this second press of the same button is handled.
        afterASecond()
        assertEquals("提交成功，感谢您的反馈", toastShownBy { feedback.findViewById<View>(R.id.btn_post).performClick() })
        assertTrue(ServerLog.text().contains("feedback of user ${user.id} (me@example.com): 希望增加更多模板"))

        afterASecond()
        val del = screenOpenedBy<DelAccountActivity>(setting) { setting.findViewById<View>(R.id.rl_del_account).performClick() }
        // The delete button only opens a ConfirmDialog; the dialog's right button performs the
        // deletion.
        val confirm = dialogShownBy<ConfirmDialog>(del, "ConfirmDialog") { del.findViewById<View>(R.id.btn_confirm).performClick() }
        afterASecond()
        confirm.requireView().findViewById<View>(R.id.tvRightBtn).performClick()
        idleMainUntil { shadowOf(del).peekNextStartedActivity() != null }
        // After deletion the app goes to HomeActivityV2 with no login stored, and the server side
        // has dropped the user's token.
        assertEquals(HomeActivityV2::class.java.name, shadowOf(del).nextStartedActivity.component!!.className)
        assertNull(CommonKVOwner.userLoginInfo)
        assertNull("the server ended the session", user.token)
    }

    /**
     * The message list shows two notices; opening the first marks it read locally and on the
     * server.
     */
    @Test
    fun messagesListTheUsersNoticesAndAReadOneLosesItsDot() {
        logIn("13800140003")
        val list = openScreen<MsgListActivity>(MsgListActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        idleMainUntil { rv.childCount == 2 }
        assertTrue(rv.getChildAt(0).shownTexts(), rv.getChildAt(0).shownTexts().startsWith("会员权益说明|开通会员"))
        // A lambda, so each call re-reads row 0's dot after the list rebinds.
        val dot = { rv.getChildAt(0).findViewById<View>(R.id.view_msg_unread).visibility }
        assertEquals(View.VISIBLE, dot())
        val detail = screenOpenedBy<MsgDetailActivity>(list) { rv.getChildAt(0).performClick() }
        assertEquals("开通会员可使用全部AI工具，并享受更多每日次数。", detail.text(R.id.tv_content))
        idleMainUntil { dot() == View.GONE }
        // the server keeps it read: a fresh list shows it read and the other unread
        val again = openScreen<MsgListActivity>(MsgListActivity::class.java).findViewById<RecyclerView>(R.id.rv)
        idleMainUntil { again.childCount == 2 }
        // In the fresh list the first notice is read (GONE) and the second is still unread
        // (VISIBLE).
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { again.getChildAt(it).findViewById<View>(R.id.view_msg_unread).visibility })
    }

    /**
     * Case and school pages list rows by tag. A case with a template shows the use-template
     * button, one without hides it, and each detail plays its own server video.
     */
    @Test
    fun casesAndCoursesListByTagAndPlayTheirVideos() {
        logIn("13800140004")
        val cases = hosted(CaseFragment())
        val caseTabs = cases.requireView().findViewById<TabLayout>(R.id.tab)
        idleMainUntil { caseTabs.tabCount == 2 }
        assertEquals(listOf("热门案例", "带货视频"), tabNames(caseTabs))
        // The first CaseListFragment in the child fragments is the page of the first tab.
        val caseRows = rowsOf(cases.childFragmentManager.fragments.filterIsInstance<CaseListFragment>().first(), 2)
        // trim('|') drops the separator left at either end of a row's joined texts.
        assertEquals(listOf("古风小说推文", "城市夜景混剪"), (0..1).map { caseRows.getChildAt(it).shownTexts().trim('|') })
        val template = screenOpenedBy<CaseDetailActivity>(cases.requireActivity()) { caseRows.getChildAt(0).performClick() }
        assertEquals("古风小说推文", template.text(R.id.tvTitle))
        assertEquals(View.VISIBLE, template.findViewById<View>(R.id.tv_use_template).visibility)
        assertTrue(playing(template).startsWith("http://api-test.server.example:8899/files/"))
        // Clears the quick-click guard before the second row opens another detail screen.
        afterASecond()
        val plain = screenOpenedBy<CaseDetailActivity>(cases.requireActivity()) { caseRows.getChildAt(1).performClick() }
        assertEquals(View.GONE, plain.findViewById<View>(R.id.tv_use_template).visibility)
        assertTrue(playing(plain) != playing(template))

        val school = hosted(SchoolFragment())
        val schoolTabs = school.requireView().findViewById<TabLayout>(R.id.tab)
        idleMainUntil { schoolTabs.tabCount == 2 }
        assertEquals(listOf("新手入门", "进阶技巧"), tabNames(schoolTabs))
        // The first SchoolListFragment is the first tab's page, and its first row joins title and
        // subtitle with "|".
        val courseRows = rowsOf(school.childFragmentManager.fragments.filterIsInstance<SchoolListFragment>().first(), 2)
        assertEquals("三分钟学会AI文案|从输入要求到生成文案的完整步骤", courseRows.getChildAt(0).shownTexts().trim('|'))
        val course = screenOpenedBy<CourseDetailActivity>(school.requireActivity()) { courseRows.getChildAt(0).performClick() }
        assertTrue(playing(course).startsWith("http://api-test.server.example:8899/files/"))
    }

    /**
     * Live rooms ask before leaving the app, teaching screens play bundled raw videos and show
     * bundled pictures, and the template page lists one tag's templates.
     */
    @Test
    fun liveRoomsTeachingPicturesAndTemplatesOpenAsTheCodeSays() {
        logIn("13800140005")
        val live = openScreen<LiveClassActivity>(LiveClassActivity::class.java)
        val rooms = live.findViewById<RecyclerView>(R.id.rv)
        idleMainUntil { rooms.childCount == 2 }
        assertTrue(rooms.getChildAt(0).shownTexts(), rooms.getChildAt(0).shownTexts().startsWith("AI创作公开课|每晚八点讲解AI视频创作"))
        // this phone has no Douyin: the deep link ends in the code's toast
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        rooms.getChildAt(0).findViewById<View>(R.id.toLiveRoom).performClick()
        idleMainUntil { live.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
        val ask = live.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first()
        assertTrue(ask.requireView().shownTexts().contains("是否跳转抖音进行关注？"))
        // The confirm dialog's agree text is found and clicked by its text, and the failure toast
        // follows.
        assertEquals("跳转失败，请检查手机是否安装[抖音]", toastShownBy { ask.requireView().clickText("同意") })

        // teachingType 1 picks the teaching set whose fourth picture opens a video of the raw
        // resource main_novel_teaching_web_04.
        val teaching = openScreen<TeachingInfoActivity>(Intent(RuntimeEnvironment.getApplication(), TeachingInfoActivity::class.java).putExtra("teachingType", 1))
        val video = screenOpenedBy<TeachingVideoActivity>(teaching) { teaching.findViewById<View>(R.id.iv_info_4).performClick() }
        assertEquals("android.resource://${video.packageName}/${R.raw.main_novel_teaching_web_04}", playing(video))

        // The picture screen takes a drawable id in "picRes" and shows it once its image is set.
        val pic = openScreen<PicInfoActivity>(Intent(RuntimeEnvironment.getApplication(), PicInfoActivity::class.java).putExtra("picRes", R.drawable.main_pic_teaching_web_01))
        idleMainUntil { pic.findViewById<android.widget.ImageView>(R.id.iv_info).drawable != null }

        val templates = hosted(MakeAiPicTemlateFragment())
        val tabs = templates.requireView().findViewById<TabLayout>(R.id.tab)
        idleMainUntil { tabs.tabCount == 2 }
        assertEquals(listOf("全部", "壁纸"), tabNames(tabs))
        val page = templates.childFragmentManager.fragments.filterIsInstance<MakeTemplateListFragment>().first()
        val all = rowsOf(page, 3)
        assertEquals(listOf("湖畔日落", "樱花少女", "水墨江南"), (0..2).map { all.getChildAt(it).shownTexts().trim('|') })
        // the tag's templates come whole on the first page, so a second page adds none
        val source = ViewModelProvider(page)[HomeMakeViewModel::class.java].dataOwner.pagerSource!!
        // Append(2, 20, false) asks for page 2 with a load size of 20 and no placeholders;
        // callSuspend runs the suspend load and the page holds no items.
        assertEquals(0, (callSuspend { source.load(LoadParams.Append(2, 20, false)) } as LoadResult.Page).data.size)
    }

    /**
     * Six quick taps on the version row open an address list. The third entry is picked and
     * confirmed, which switches baseUrl and logs out; finally restores baseUrl for later tests.
     */
    @Test
    fun sixQuickTapsOnTheVersionSwitchTheServerAddressAndLogOut() {
        val before = CommonKVOwner.baseUrl
        try {
            logIn("13800140006")
            val setting = openScreen<SettingActivity>(SettingActivity::class.java)
            // Five taps 200 ms apart stay quick enough to count, yet open no AlertDialog.
            repeat(5) { setting.findViewById<View>(R.id.rl_version).performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
            assertTrue(ShadowDialog.getLatestDialog() !is androidx.appcompat.app.AlertDialog)
            setting.findViewById<View>(R.id.rl_version).performClick()
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            val list = dialog.listView
            assertEquals(listOf("http://api-test.server.example:8899/test/", "http://api-test.service.example/", "https://api.service.example/"),
                (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
            // Clicking position 2 picks the third address, the https one, which the toast and
            // baseUrl then show.
            list.performItemClick(list.adapter.getView(2, null, list), 2, 2)
            assertEquals("已切换为: https://api.service.example/\n正在重启App", toastShownBy { dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick() })
            assertEquals("https://api.service.example/", CommonKVOwner.baseUrl)
            assertNull(CommonKVOwner.userLoginInfo)
        } finally {
            CommonKVOwner.baseUrl = before
        }
    }

    /**
     * Runs a second of main-looper time, longer than the app's half-second click guard.
     */
    private fun afterASecond() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** a new user logged in as the SMS login leaves one, with the profile the app keeps */
    private fun logIn(phone: String): server.User {
        // The user is created in the server's state first, and its nickname set there, so the
        // app's login and profile refresh pick up that nickname.
        val user = checkNotNull(StubServer.startIfNeeded()).state.login(phone)
        user.nickname = "用户$phone"
        logInOnStandInServer(phone)
        // refreshUserInfoAndVipInfo returns a job, and waiting for it to complete means
        // UserKVOwner holds the profile before the test goes on.
        val refresh = ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()!!
        idleMainUntil { refresh.isCompleted }
        return user
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The URI of the media item the screen's PlayerView is playing, a server file URL or an
     * android.resource URI.
     */
    private fun playing(screen: Activity): String {
        val player = screen.findViewById<PlayerView>(R.id.player_view).player!!
        return player.currentMediaItem!!.localConfiguration!!.uri.toString()
    }

    /** a fragment that nothing in the code hosts, on a screen of the app */
    private fun <F : Fragment> hosted(fragment: F): F {
        // Each call opens a new host screen and attaches the fragment synchronously with
        // commitNow.
        hostScreen().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Tab names come from each tab's custom view, its R.id.name text, not the tab's own text.
     */
    private fun tabNames(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.name).text.toString() }

    /** the list of a tab's page, once it shows that many rows */
    private fun rowsOf(page: Fragment, rows: Int): RecyclerView {
        // Polls until the page has a view and its list shows exactly `rows` children; `?: 0`
        // covers the page before its view exists.
        idleMainUntil { (page.view?.findViewById<RecyclerView>(R.id.rv)?.childCount ?: 0) == rows }
        return page.requireView().findViewById(R.id.rv)
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text equals `text`,
     * continuing after a match.
     */
    private fun View.clickText(text: String) {
        if (this is TextView && this.text.toString() == text) performClick()
        else if (this is ViewGroup) (0 until childCount).forEach { getChildAt(it).clickText(text) }
    }

    /** six taps on the avatar, then a row of the help dialog they open */
    private fun UserInfoActivity.helpItem(row: Int) {
        // Six avatar taps open an AlertDialog. The test checks it offers exactly the two rows,
        // then clicks `row`, passing it as both position and id.
        repeat(6) { findViewById<View>(R.id.iv_head).performClick() }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(listOf("素材收集", "日志反馈"), (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() })
        dialog.listView.performItemClick(dialog.listView.adapter.getView(row, null, dialog.listView), row, row.toLong())
    }
}
