package com.calvirix.haoyin_push

import android.app.Activity
import android.content.Intent
import android.os.Looper
import cn.jpush.android.service.JPushMessageReceiver
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.hostScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotifyMessageTest {
    // the routes end in the main module's MainProvider, which starts each page from the top screen
    private lateinit var host: Activity

    @Before
    fun openHost() {
        host = hostScreen()
    }

    @After
    fun after() = closeOpenedScreens()

    private fun jump(route: String, type: String = "jump") = """{"route":"$route","type":"$type"}"""

    /** JPush's broadcast of a notification the user opened, to the manifest's receiver of its action */
    private fun opened(extras: String) {
        val pkg = RuntimeEnvironment.getApplication().packageName
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("cn.jpush.android.intent.RECEIVER_MESSAGE")
            .addCategory(pkg).setPackage(pkg).putExtra(JPushMessageReceiver.EXTRA_OPENED_NOTIFICATION, extras))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** the pages started since the last look as screen + extras, in order (Robolectric hands the latest first) */
    @Suppress("DEPRECATION")
    private fun started() = generateSequence { shadowOf(host).nextStartedActivity }.map { intent ->
        val extras = intent.extras!!
        intent.component!!.className.substringAfterLast('.') + extras.keySet().sorted().map { "$it=${extras.get(it)}" }
    }.toList().reversed()

    @Test
    fun openedNotificationRoutesEachKnownTypeToItsPage() {
        // the receiver hands them to the handler that the app's start set (AppProvider.preInit -> PushInit)
        opened(jump("app://bizhiTaskDetail?id=12&midjourney=true"))
        opened(jump("app://novelPromptList?id=7"))
        opened(jump("app://novelTaskDetail?id=9"))
        opened(jump("app://taskCenter?selectType=digitalHuman"))
        assertEquals(listOf("AITaskDetailActivity[isMj=true, taskId=12]", "AINovelGenerateDescriptionActivity[workId=7]",
            "AINovelResultActivity[AiTaskID=9]", "AIMyTaskListActivityV2[selectedTypeId=3]"), started())
    }

    @Test
    fun onlyJumpMessagesWithWhatTheirPageNeedsLeadAnywhere() {
        val helper = NotifyMessageHelper.getInstance()!!
        helper.msgJump(jump("app://novelTaskDetail?id=9", type = "notice"))
        helper.msgJump(jump("app://novelTaskDetail"))
        helper.msgJump(jump("app://taskCenter?selectType=aiPic"))
        helper.msgJump(jump("app://somewhereElse?id=1"))
        assertEquals(emptyList<String>(), started())

        // without midjourney=true the picture task is not a Midjourney one
        helper.msgJump(jump("app://bizhiTaskDetail?id=5"))
        assertEquals(listOf("AITaskDetailActivity[isMj=false, taskId=5]"), started())
    }
}
