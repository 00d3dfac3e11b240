package com.calvirix.haoyin_push

import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.provider.main.MainProvider
import com.calvirix.push.PushNotifyCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class NotifyMessageTest {

    companion object {
        // the main module joins later: until then a recording MainProvider takes its calls
        val calls = mutableListOf<String>()
        val mainProvider = Proxy.newProxyInstance(
            MainProvider::class.java.classLoader, arrayOf(MainProvider::class.java)
        ) { _, method, args -> calls += method.name + (args?.toList() ?: emptyList<Any>()); null } as MainProvider
    }

    @Before
    fun recordMainProvider() {
        calls.clear()
        ProviderManager.providers[MainProvider::class.java] = mainProvider
    }

    @After
    fun dropMainProvider() {
        ProviderManager.providers.remove(MainProvider::class.java)
    }

    private fun jump(route: String, type: String = "jump") = """{"route":"$route","type":"$type"}"""

    @Test
    fun openedNotificationRoutesEachKnownTypeToItsPage() {
        // the app's start (AppProvider.preInit -> PushInit) set the handler of opened notifications
        val opened = PushNotifyCallback.notifyMessageOpened!!
        opened(jump("app://bizhiTaskDetail?id=12&midjourney=true"))
        opened(jump("app://novelPromptList?id=7"))
        opened(jump("app://novelTaskDetail?id=9"))
        opened(jump("app://taskCenter?selectType=digitalHuman"))
        assertEquals(listOf("toAIPic[12, true]", "toAINovelPrompt[7]", "toAINovelDetail[9]", "toTaskCenter[3]"), calls)
    }

    @Test
    fun onlyJumpMessagesWithWhatTheirPageNeedsLeadAnywhere() {
        val helper = NotifyMessageHelper.getInstance()!!
        helper.msgJump(jump("app://novelTaskDetail?id=9", type = "notice"))
        helper.msgJump(jump("app://novelTaskDetail"))
        helper.msgJump(jump("app://taskCenter?selectType=aiPic"))
        helper.msgJump(jump("app://somewhereElse?id=1"))
        assertEquals(emptyList<String>(), calls)

        // without midjourney=true the picture task is not a Midjourney one
        helper.msgJump(jump("app://bizhiTaskDetail?id=5"))
        assertEquals(listOf("toAIPic[5, false]"), calls)
    }
}
