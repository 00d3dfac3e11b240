/*
 * Robolectric tests for the MainProvider calls obtained from ProviderManager: app config, the
 * confirm dialog, home navigation, and the push routes that open screens with their extras. Each
 * test instance makes sure StubServer is running. The opened helper turns whatever a call starts
 * from a screen into a running activity, so routes are checked both by intent extras and by the
 * screen opened.
 */
package com.pribevia.haoying.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.dialogShownBy
import com.calvirix.account.hostScreen
import com.calvirix.account.openScreen
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.main.MainProvider
import com.calvirix.push.PushNotifyCallback
import com.calvirix.transfer_file.idleMainUntil
import com.pribevia.haoying.main.ui.activity.AIMyTaskListActivityV2
import com.pribevia.haoying.main.ui.activity.AINovelGenerateDescriptionActivity
import com.pribevia.haoying.main.ui.activity.AINovelResultActivity
import com.pribevia.haoying.main.ui.activity.AITaskDetailActivity
import com.pribevia.haoying.main.ui.activity.HomeActivityV2
import com.pribevia.haoying.main.ui.dialog.ConfirmDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** The MainProvider calls the other modules make, and the push routes that end in them. */
@RunWith(RobolectricTestRunner::class)
class MainProviderJobsTest {
    /**
     * JUnit builds a new instance per test, so this runs before every test. It fails with the
     * message when startIfNeeded returns null.
     */
    init {
        checkNotNull(StubServer.startIfNeeded()) { "another process serves the server's port" }
    }

    /**
     * A getter, so each use asks ProviderManager afresh rather than caching the provider.
     */
    private val main get() = ProviderManager.get<MainProvider>()

    @After
    fun close() = closeOpenedScreens()

    /** the screen [call] starts from [from], opened as the phone would */
    private fun opened(from: Activity, call: () -> Unit): Pair<Intent, Activity> {
        // The call must start an activity from `from`. nextStartedActivity consumes that intent,
        // so consecutive calls each see only their own start.
        call()
        val intent = shadowOf(from).nextStartedActivity
        // The intent is opened as a real screen, and the main looper is then idled so the screen's
        // posted work has run before assertions.
        return intent to openScreen<Activity>(intent).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun getAppConfigStoresTheServersConfig() {
        main.getAppConfig()
        // The config is fetched asynchronously and stored in CommonKVOwner. The wait ends when it
        // is set, and the server's versionCode is "1".
        idleMainUntil { CommonKVOwner.appInitConfig != null }
        assertEquals("1", CommonKVOwner.appInitConfig?.versionCode)
    }

    @Test
    fun confirmDialogShowsOnTheTopScreenAndRunsTheChosenButton() {
        val host = hostScreen()
        // Counts right-button callbacks: the assertion expects exactly one, which also rules out
        // the left callback being swapped in.
        var right = 0
        val dialog = dialogShownBy<ConfirmDialog>(host, "ConfirmDialog") {
            main.showConfirmDialog("标题", "内容", "取消", {}, "确定", { right++ })
        }
        // Gives the dialog a second of main-looper time before its right button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.requireView().findViewById<View>(R.id.tvRightBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, right)
    }

    @Test
    fun pushRoutesAndHomeOpenTheirScreensWithTheirKeys() {
        val host = hostScreen()
        // The handler is registered on the push module's callback by the app, and !! fails the
        // test if nothing registered it.
        val push = PushNotifyCallback.notifyMessageOpened!!
        fun route(r: String) = """{"route":"$r","type":"jump"}"""

        // The route's id query parameter reaches the screen as the int extra "AiTaskID": id=9
        // gives 9.
        opened(host) { push(route("app://novelTaskDetail?id=9")) }.let { (intent, screen) ->
            assertTrue(screen is AINovelResultActivity)
            assertEquals(9, intent.getIntExtra("AiTaskID", 0))
        }
        opened(host) { push(route("app://novelPromptList?id=7")) }.let { (intent, screen) ->
            assertTrue(screen is AINovelGenerateDescriptionActivity)
            assertEquals(7, intent.getIntExtra("workId", 0))
        }
        opened(host) { push(route("app://bizhiTaskDetail?id=12&midjourney=true")) }.let { (_, screen) ->
            assertTrue(screen is AITaskDetailActivity)
        }
        // The selectType name is mapped to a numeric extra: digitalHuman gives selectedTypeId 3.
        opened(host) { push(route("app://taskCenter?selectType=digitalHuman")) }.let { (intent, screen) ->
            assertTrue(screen is AIMyTaskListActivityV2)
            assertEquals(3, intent.getIntExtra("selectedTypeId", 0))
        }
        // toHomeActivity opens the newer home, HomeActivityV2.
        opened(host) { main.toHomeActivity() }.let { (_, screen) ->
            assertTrue(screen is HomeActivityV2)
        }
    }
}
