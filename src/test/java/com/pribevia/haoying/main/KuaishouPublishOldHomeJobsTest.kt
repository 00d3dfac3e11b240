/*
 * Robolectric tests for the app's publish tab and its older home screen. They authorise an account
 * by QR code: the session or uuid is read from ServerLog, and server.api.KwaiApi.scan plays the
 * phone. They then publish a generated mp4 handed over as a SimpleTaskDetail and check the task
 * status, the server log, and the later deletion of the task and the account. The tests share
 * CommonKVOwner's login and account storage and ServerLog, which after() resets. ServerLog must be
 * started before any request whose log line a test reads back.
 */
package com.pribevia.haoying.main

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.account.ServerLog
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.dialogShownBy
import com.calvirix.account.hostScreen
import com.calvirix.account.openScreen
import com.calvirix.account.toastShownBy
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.bean.SimpleTaskDetail
import com.calvirix.editor.Media
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.pribevia.haoying.main.adapter.PublishAccountAdapter
import com.pribevia.haoying.main.adapter.PublishTaskAdapter
import com.pribevia.haoying.main.bean.TaskStatus
import com.pribevia.haoying.main.ui.activity.AIMakePicActivity
import com.pribevia.haoying.main.ui.activity.AINovelInputActivity
import com.pribevia.haoying.main.ui.activity.HomeActivity
import com.pribevia.haoying.main.ui.dialog.AICenterFuncDlg
import com.pribevia.haoying.main.ui.dialog.DeleteConfirmDialog
import com.pribevia.haoying.main.ui.dialog.ScanAuthDialog
import com.pribevia.haoying.main.ui.dialog.ScanAuthDialogV2
import com.pribevia.haoying.main.ui.fragment.MakeFragment
import com.pribevia.haoying.main.ui.fragment.MineFragment
import com.pribevia.haoying.main.ui.fragment.SpreadFragment
import com.pribevia.haoying.main.ui.fragment.PublishFragment
import com.pribevia.haoying.main.ui.fragment.PublishFragmentV2
import com.pribevia.haoying.main.vm.HomeTab
import com.pribevia.haoying.main.vm.HomePublishViewModel
import com.pribevia.haoying.main.vm.HomeViewModel
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * RobolectricTestRunner runs the Android framework classes on the JVM, so activities, fragments
 * and shadows work without a device.
 */
@RunWith(RobolectricTestRunner::class)
class KuaishouPublishOldHomeJobsTest {
    /**
     * Gives each test a fresh directory for the mp4 files Media.mp4 writes, removed after the
     * test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Resets the state the tests share, so the next test's logInOnStandInServer starts with no
     * screens open, no log running and no stored login.
     */
    @After
    fun after() {
        closeOpenedScreens()
        ServerLog.stop()
        CommonKVOwner.clearLoginInfo()
    }

    /**
     * Walks the newer tab end to end: QR authorisation, a handed-over video published, then the
     * list reloaded and both the task and the account deleted.
     */
    @Test
    fun publishTabAuthorisesAKuaishouAccountByQrAndPublishesAFinishedVideoThroughTheCreatorUpload() {
        logInOnStandInServer("13800141001")
        // Started before the scan button is clicked, so the QR session request lands in the text
        // the regex below searches.
        ServerLog.start()
        // publishTab returns only once the tab's first video list has arrived.
        val (host, publish) = publishTab()
        val dialog = dialogShownBy<ScanAuthDialogV2>(host, "ScanAuthDialogV2") {
            publish.requireView().findViewById<View>(R.id.btnScanAuth).performClick()
        }
        val web = dialog.requireView().findViewById<WebView>(R.id.webView)
        // Waits until the dialog's WebView has loaded an inline base64 PNG, the QR image, before
        // the session is looked up.
        idleMainUntil { shadowOf(web).lastLoadedUrl?.startsWith("data:image/png;base64,") == true }
        // the phone scans the code the dialog shows
        val session = Regex("kwai/oauth/session/(\\w+)/qrcode").find(ServerLog.text())!!.groupValues[1]
        // KwaiApi.scan answers true here, so the session id taken from the log is one the server
        // handed out.
        assertTrue(server.api.KwaiApi.scan(session))
        val accounts = publish.requireView().findViewById<RecyclerView>(R.id.rvAccounts)
        // Both must hold: the scanned account is listed as the single row, and the dialog has
        // closed itself.
        idleMainUntil { (accounts.adapter as PublishAccountAdapter).data.size == 1 && !dialog.isAdded }
        // single() fails the test unless exactly one account is stored.
        val nick = CommonKVOwner.getKwaiUsers { it.get("nickName").asString }.single()
        assertTrue(nick, nick.startsWith("快手用户"))

        // the hot-video result's "publish" hands its video to the tab, once the tab's own task list is in (a task
        // made while that list still loads shows twice, PublishFragmentV2.kt:187-190)
        idleMainUntil { "kwai/publish/list" in ServerLog.text() && ServerLog.allAnswered() }
        // The file's name decides the caption checked later: "热门视频.mp4" publishes as "热门视频".
        val video = Media.mp4(tmp.root, 2, name = "热门视频.mp4")
        // HomeViewModel is scoped to the host activity, so setting its pendingPublishTask is how
        // the tab receives the video. The tab turns it into one task row.
        ViewModelProvider(host)[HomeViewModel::class.java].pendingPublishTask.value =
            SimpleTaskDetail("7", "hotVideo", "HV7", video.absolutePath)
        val tasks = publish.requireView().findViewById<RecyclerView>(R.id.rvTasks)
        idleMainUntil { (tasks.adapter as PublishTaskAdapter).data.size == 1 }
        val task = (tasks.adapter as PublishTaskAdapter).data[0]
        // A positive id shows the task was saved on the server before it is published.
        assertTrue(task.id > 0)
        // findViewByPosition is null until the row is laid out, which the wait above ensures.
        tasks.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.btnPublish).performClick()
        // The adapter's task object is updated in place, so polling this same instance sees the
        // status change.
        idleMainUntil { task.status == TaskStatus.SUCCESS }
        // the status written back (every call answered)
        idleMainUntil { ServerLog.text().substringAfterLast("kwai/publish {").startsWith("\"id\":${task.id},") &&
            ServerLog.allAnswered() }
        // The log is the failure message, so a miss shows what the server recorded.
        assertTrue(ServerLog.text(), "$nick published 热门视频" in ServerLog.text())
        assertEquals("热门视频", task.caption)

        // the list comes back from the server; a task and the account are deleted
        publish.onResume()
        // A different object (!==) with SUCCESS proves the row now comes from the server's list
        // and the status was kept there.
        idleMainUntil { (tasks.adapter as PublishTaskAdapter).data.singleOrNull()?.let { it !== task && it.status == TaskStatus.SUCCESS } == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the rows bound again
        // The delete link opens a confirm dialog, and only its right button removes the task.
        val confirm = dialogShownBy<DeleteConfirmDialog>(host, "DeleteConfirmDialog") {
            tasks.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.tvDelete).performClick()
        }
        assertEquals("已删除任务", toastShownBy { confirm.requireView().findViewById<View>(R.id.tvRightBtn).performClick() })
        assertEquals(0, (tasks.adapter as PublishTaskAdapter).data.size)
        // Deleting the account needs no confirmation: the click alone shows the toast and empties
        // the stored accounts.
        assertEquals("已删除 $nick", toastShownBy {
            accounts.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.ivDelete).performClick()
        })
        assertEquals(0, CommonKVOwner.getKwaiUsers { it }.size)
    }

    /**
     * An account stored with an unknown cookie, not one scanned in, makes the publish fail with
     * the re-authorisation toast.
     */
    @Test
    fun aPublishWithACookieTheCreatorSiteDoesNotKnowFailsAndAsksForANewAuthorisation() {
        logInOnStandInServer("13800141002")
        // Writes the account straight into storage under id 42, so the tab lists it without any QR
        // step.
        CommonKVOwner.addKwaiUser("42", JsonObject().apply {
            addProperty("nickName", "旧账号")
            addProperty("cookie", "userId=42; kuaishou.web.cp.api_st=old; kuaishou.web.cp.api_ph=old")
        })
        val (host, publish) = publishTab()
        ViewModelProvider(host)[HomeViewModel::class.java].pendingPublishTask.value =
            SimpleTaskDetail("8", "hotVideo", "HV8", Media.mp4(tmp.root, 1).absolutePath)
        val tasks = publish.requireView().findViewById<RecyclerView>(R.id.rvTasks)
        idleMainUntil { (tasks.adapter as PublishTaskAdapter).data.size == 1 }
        val task = (tasks.adapter as PublishTaskAdapter).data[0]
        // The wait sits inside toastShownBy because the toast appears only after the failed
        // upload's answer arrives, not on the click itself.
        val shown = toastShownBy {
            tasks.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.btnPublish).performClick()
            idleMainUntil { task.status == TaskStatus.FAILED }
        }
        assertEquals("认证已过期，请重新认证后发布", shown)
    }

    /**
     * The older PublishFragment authorises through a QR page and publishes through the open
     * platform, which returns a photoId.
     */
    @Test
    fun olderPublishTabAuthorisesByItsQrPageAndPublishesThroughTheOpenPlatform() {
        logInOnStandInServer("13800141004")
        ServerLog.start()
        val host = hostScreen()
        val publish = PublishFragment()
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, publish).commitNow()
        val dialog = dialogShownBy<ScanAuthDialog>(host, "ScanAuthDialog") {
            publish.requireView().findViewById<View>(R.id.btnScanAuth).performClick()
        }
        val web = dialog.requireView().findViewById<WebView>(R.id.webView)
        // The shadow WebView does not report page loads itself, so onPageFinished is called by
        // hand with the last URL. After that the log holds the qrcode_url request the next line
        // reads.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl) // its QR page loaded
        // The uuid may hold hyphens, so the pattern is [\w-]+, not \w+.
        val uuid = Regex("kwai/oauth/qrcode_url\\?uuid=([\\w-]+)").find(ServerLog.text())!!.groupValues[1]
        assertTrue(server.api.KwaiApi.scan(uuid))
        val accounts = publish.requireView().findViewById<RecyclerView>(R.id.rvAccounts)
        idleMainUntil { (accounts.adapter as PublishAccountAdapter).data.size == 1 && !dialog.isAdded }

        // The older tab takes the task through onPublishTask directly instead of through
        // HomeViewModel. "旧版.mp4" later gives the caption "旧版".
        publish.onPublishTask(SimpleTaskDetail("9", "hotVideo", "HV9", Media.mp4(tmp.root, 1, name = "旧版.mp4").absolutePath))
        val tasks = publish.requireView().findViewById<RecyclerView>(R.id.rvTasks)
        idleMainUntil { (tasks.adapter as PublishTaskAdapter).data.size == 1 }
        // A second of main-looper time lets the new row be laid out before findViewByPosition is
        // called on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val task = (tasks.adapter as PublishTaskAdapter).data[0]
        tasks.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.btnPublish).performClick()
        idleMainUntil { task.status == TaskStatus.SUCCESS }
        assertEquals("旧版", task.caption)
        // A non-empty photoId shows the open-platform upload returned an id for the video.
        assertTrue(task.photoId.isNotEmpty())
    }

    /**
     * Checks the old home: its three tab fragments, under the tags f0, f1 and f2, plus the AI
     * tools its centre sheet opens.
     */
    @Test
    fun oldHomeShowsMakeAndMineAndItsCentreTabOpensTheAiTools() {
        logInOnStandInServer("13800141003")
        val home = openScreen<HomeActivity>(HomeActivity::class.java)
        idleMainUntil { home.supportFragmentManager.findFragmentByTag("f0") is MakeFragment }
        val make = home.supportFragmentManager.findFragmentByTag("f0")!!
        // The commentary screen lives in another module, so the started intent is checked by its
        // class name string.
        make.requireView().findViewById<View>(R.id.videoCommentary).performClick()
        assertEquals("com.calvirix.video_commentary.ui.CommentaryConfigActivity",
            shadowOf(home).nextStartedActivity.component!!.className)
        home.findViewById<View>(R.id.tvSpreadTab).performClick()
        idleMainUntil { home.supportFragmentManager.findFragmentByTag("f1") is SpreadFragment }
        home.findViewById<View>(R.id.tvMineTab).performClick()
        idleMainUntil { home.supportFragmentManager.findFragmentByTag("f2") is MineFragment }

        // the centre tab's sheet (its tab button is hidden: the tab is set as its click does)
        val model = ViewModelProvider(home)[HomeViewModel::class.java]
        // For each sheet item the loop opens the sheet by setting curTab to CENTER_MAKE, clicks
        // the item and sets curTab back to MAKE. Each round therefore starts from the make tab and
        // yields one started class name.
        val opened = listOf(R.id.tv_ai_pic, R.id.tv_ai_novel).map { id ->
            val sheet = dialogShownBy<AICenterFuncDlg>(home, "AICenterFuncDlg") { model.curTab.value = HomeTab.CENTER_MAKE }
            sheet.requireView().findViewById<View>(id).performClick()
            model.curTab.value = HomeTab.MAKE
            // Waits until an activity has been started and the sheet has closed, before the next
            // round opens it again.
            idleMainUntil { shadowOf(home).peekNextStartedActivity() != null && !sheet.isAdded }
            // nextStartedActivity removes the intent it returns, so the next round's peek sees
            // only its own start.
            shadowOf(home).nextStartedActivity.component!!.className
        }
        // The names come out in the order of the ids: picture first, then novel.
        assertEquals(listOf(AIMakePicActivity::class.java.name, AINovelInputActivity::class.java.name), opened)
    }

    /** the publish tab, hosted as the Kwjj home hosts it (this product's home shows the spread tab instead) */
    private fun publishTab(): Pair<androidx.fragment.app.FragmentActivity, Fragment> {
        // A plain app screen hosts the tab so it can be tested outside any home activity.
        val host = hostScreen()
        val publish = PublishFragmentV2()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, publish).commitNow()
        // The tab-scoped HomePublishViewModel's videoList turns non-null once the first list has
        // loaded. Callers wait on this so their actions do not race that load.
        idleMainUntil { ViewModelProvider(publish)[HomePublishViewModel::class.java].videoList.value != null }
        return host to publish
    }
}
