/*
 * Runs ImageTransVideoActivity and the module's API against StubServer under Robolectric, with
 * users logged in on that server and paid for through the app's own pay API plus the server's
 * paid-marking hook. The screen tests go the way a user would: they pick a material and a tip from
 * the lists, tap commit, and read the toast, the next started activity and the server's task list.
 * A recording proxy stands in for MainProvider, so the route to the task centre shows up as text
 * in `routes`. Each test logs in with a different phone number, so its tasks and coins are kept
 * apart from the others.
 */
package com.calvirix.imagetransvideo

import android.view.View
import com.calvirix.account.click
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.lastToast
import com.calvirix.account.openScreen
import com.calvirix.account.ui.CoinActivity
import com.calvirix.account.ui.Vip3Activity
import com.calvirix.architecture.network.JsonBody
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.bean.TaskHistoryType
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.main.MainProvider
import com.calvirix.imagetransvideo.util.UploadUtils
import com.calvirix.pay.api.suspendPayApi
import com.calvirix.transfer_file.callSuspend
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import server.ai.Media
import server.ai.Pictures
import server.api.PayApi
import java.lang.reflect.Proxy
import java.net.URL
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class ImageTransVideoTest {
    /** the main module joins later: until then a recording MainProvider takes the task-centre route */
    private val routes = mutableListOf<String>()

    @Before
    fun recordMainProvider() {
        // Each call to the proxy appends the method name joined to its argument list and returns
        // null; a one-argument call such as toTaskCenter(v) becomes "toTaskCenter[v]", and a call
        // with no arguments (args null) becomes "name[]".
        ProviderManager.providers[MainProvider::class.java] = Proxy.newProxyInstance(
            MainProvider::class.java.classLoader, arrayOf(MainProvider::class.java)
        ) { _, method, args -> routes += method.name + (args?.toList() ?: emptyList<Any>()); null } as MainProvider
    }

    @After
    fun after() {
        // Screens opened by one test are closed and the proxy is removed, so neither carries over
        // to code that runs after this test.
        closeOpenedScreens()
        ProviderManager.providers.remove(MainProvider::class.java)
    }

    /**
     * Looks up the server-side account for whatever token the app has stored; the `!!` fails the
     * test if nobody is logged in.
     */
    private fun serverUser() = StubServer.get()!!.state.byToken(CommonKVOwner.userLoginToken)!!

    /** orders the goods through the app's pay API, has them paid by the server's test hook, refreshes the user */
    private fun paid(vararg goods: Int) {
        for (id in goods) {
            callSuspend {
                suspendPayApi { createOrder(JsonBody().apply { putParam("productId", id); putParam("payType", "weixin") }) }
            }
            // lastOrderNo is read right after each order, so every goods id gets its own order
            // marked paid before the next one is created.
            assertTrue(PayApi.markPaid(PayApi.lastOrderNo()))
        }
        // The app caches balance and VIP state, so it only sees the purchase after this refresh
        // finishes.
        val refresh = ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()!!
        idleMainUntil { refresh.isCompleted }
    }

    private fun ImageTransVideoActivity.toastOfCommit(): String? {
        // Clearing old toasts first means the wait below can only be ended by a toast from this
        // commit.
        ShadowToast.reset()
        click(R.id.commit)
        idleMainUntil { lastToast() != null }
        return lastToast()
    }

    private fun ImageTransVideoActivity.pickMaterial(index: Int) {
        // RecyclerView items exist only after the list data loads and lays out, so the holder is
        // waited for before the tap.
        idleMainUntil { binding.materialList.findViewHolderForAdapterPosition(index) != null }
        binding.materialList.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // The selected image turning visible confirms that the pick took effect before the caller
        // goes on.
        idleMainUntil { binding.selectedImage.visibility == View.VISIBLE }
    }

    private fun ImageTransVideoActivity.pickTip(index: Int) {
        idleMainUntil { binding.tipList.findViewHolderForAdapterPosition(index) != null }
        binding.tipList.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    @Test
    fun newUserStopsAtTheVipPageThenAPaidOneSubmitsAMaterialWithATipAndGoesToTheTaskCentre() {
        logInOnStandInServer("13800090701")
        val screen = openScreen(ImageTransVideoActivity::class.java)
        // This wait makes sure the price and the cached balance of 0 have loaded before anything
        // is picked.
        idleMainUntil { screen.binding.tvPrice.text.toString() == "将消耗300积分，当前剩余0积分" }
        screen.pickMaterial(0)
        assertEquals("一只金毛犬在金色的沙滩上奔跑，海浪轻拍岸边，夕阳把它的影子拉得很长。", screen.binding.description.text.toString())
        screen.pickTip(1)
        val prompt = "一只穿着园丁服的小猫，正在花园里浇水和修剪植物，阳光洒在它的身上，四周盛开着五颜六色的花朵，展现出生机勃勃的自然美景。"
        assertEquals(prompt, screen.binding.description.text.toString())

        // a new user has no VIP: the VIP page opens and nothing is submitted
        screen.click(R.id.commit)
        // nextStartedActivity takes the intent off the queue, so a later check starts from an
        // empty queue.
        assertEquals(Vip3Activity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(StubServer.get()!!.state.tasks.list(serverUser(), null).isEmpty())

        // VIP and 500 coins, paid by the server's hooks: the picture is uploaded and the task submitted
        paid(30, 41)
        assertEquals("提交成功", screen.toastOfCommit())
        // The route to the task centre comes after the upload and the server's reply, so it is
        // reached asynchronously.
        idleMainUntil { routes.isNotEmpty() }
        assertEquals(listOf("toTaskCenter[${TaskHistoryType.IMAGE_2_VIDEO.value}]"), routes)
        assertTrue(screen.isFinishing)
        // single() fails on zero tasks and also on two, so the earlier refused tap must not have
        // created a task.
        val task = StubServer.get()!!.state.tasks.list(serverUser(), "imgToVideo/2").single()
        val params = JsonParser.parseString(task.input.get("params").asString).asJsonObject
        assertEquals(prompt, params.get("userPrompt").asString)
        assertTrue(URL(params.get("imageUrl").asString).readBytes().isNotEmpty())
        // The task costs 300 of the 500 bought coins: 500 − 300 = 200 left on the server.
        assertEquals(200.0, serverUser().foreverCoins, 0.0)
    }

    @Test
    fun theModuleApiPagesTheUsersTasksAsTheyMoveAndTheTemplatesByTypeAndCategory() {
        logInOnStandInServer("13800090801")
        paid(30, 42)
        val userId = CommonKVOwner.userLoginId!!
        val picture = Pictures.draw("小猫", 480, 640, Files.createTempFile("picture", ".png"))
        // The uploaded picture's URL is fed into both image prompts, as the screen would send it.
        val image = callSuspend { UploadUtils.upload(picture.toString())!!.url }
        for (prompt in listOf("第一段", "第二段")) {
            callSuspend {
                suspendImageTransVideoInterface {
                    commitTask(JsonBody().apply { putParam("params", """{"userPrompt":"$prompt","imageUrl":"$image"}""") })
                }
            }
        }
        // Sent with type 1 and no image; the default listings below leave it out.
        callSuspend {
            suspendImageTransVideoInterface {
                commitTask(JsonBody().apply { putParam("type", 1); putParam("params", """{"userPrompt":"文生视频"}""") })
            }
        }
        // newest first, paged; each listing moves the tasks on: queued (1), running (2), done (4) with the video
        val statuses = (1..3).map { callSuspend { suspendImageTransVideoInterface { getTaskList(userId, 1, 1)!!.data!! } } }
        assertEquals(listOf(1, 2, 4), statuses.map { it.list!!.single().status })
        // Only the two tasks without a type count, so the type-1 task is not in this total.
        assertEquals(2, statuses[0].totalCount)
        // With page size 1, page 2 holds the older task, the first one committed.
        val second = callSuspend { suspendImageTransVideoInterface { getTaskList(userId, 2, 1)!!.data!!.list!!.single() } }
        assertTrue(second.params!!.contains("第一段"))
        val done = callSuspend { suspendImageTransVideoInterface { getTaskDetail(statuses[2].list!!.single().id).data!! } }
        assertEquals(4, done.status)
        val video = Files.createTempFile("image2video", ".mp4")
        Files.write(video, URL(done.videoUrl).readBytes())
        // The result video lasts about 5 s; durations within 200 ms of 5000 pass.
        assertEquals(5000.0, Media.durationMs(video).toDouble(), 200.0)
        // The fourth argument, 1, lists only the type-1 tasks.
        val text = callSuspend { suspendImageTransVideoInterface { getTaskList(userId, 1, 10, 1)!!.data!!.list!! } }
        assertEquals(listOf("文生视频"), text.map { JsonParser.parseString(it.params).asJsonObject.get("userPrompt").asString })

        val categories = callSuspend { suspendImageTransVideoInterface { getTextVideoTemplateCategoryList(1).data } }
        assertEquals(listOf("风景", "人物"), categories)
        val all = callSuspend { suspendImageTransVideoInterface { getTextVideoTemplateList(2)!!.data!!.list!! } }
        assertEquals(listOf("微笑眨眼", "镜头推进", "花瓣飘落"), all.map { it.templateName })
        // Filtered by the category "运镜", only one of the three type-2 templates is left.
        val moving = callSuspend { suspendImageTransVideoInterface { getTextVideoTemplateList(2, "运镜")!!.data!!.list!! } }
        assertEquals(listOf("镜头推进"), moving.map { it.templateName })
        assertTrue(URL(moving.single().coverVideo).readBytes().isNotEmpty())
    }

    @Test
    fun withoutAPictureOrAPromptTheScreenSaysWhatIsMissing() {
        logInOnStandInServer("13800090901")
        val screen = openScreen(ImageTransVideoActivity::class.java)
        assertEquals("请先选择图片", screen.toastOfCommit())
        screen.pickMaterial(1)
        screen.click(R.id.clearDescription)
        // Clearing empties the description, and the counter shows 0 of the 200 allowed characters.
        assertEquals("0/200", screen.binding.wordCount.text.toString())
        assertEquals("请输入描述", screen.toastOfCommit())
        // a removed picture is asked for again
        screen.pickTip(0)
        screen.click(R.id.deleteImage)
        assertEquals(View.VISIBLE, screen.binding.selectImageHint.visibility)
        assertEquals("请先选择图片", screen.toastOfCommit())
        // None of the three refused commits started a screen.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aVipShortOfCoinsGoesToTheCoinPageByTheCachedBalanceOrByTheServersRefusal() {
        logInOnStandInServer("13800091001")
        paid(30)
        val short = openScreen(ImageTransVideoActivity::class.java)
        short.pickMaterial(2)
        // The cached balance is 0, under the 300 a task costs, so the app refuses before
        // uploading.
        assertEquals("积分不足", short.toastOfCommit())
        assertEquals(CoinActivity::class.java.name, shadowOf(short).nextStartedActivity.component!!.className)

        // 500 coins in the app's cached balance, 200 left on the server after one task: the server refuses (10007)
        paid(41)
        val screen = openScreen(ImageTransVideoActivity::class.java)
        screen.pickMaterial(2)
        assertEquals("提交成功", screen.toastOfCommit())
        val again = openScreen(ImageTransVideoActivity::class.java)
        // The cached 500 is still shown because the app did not refresh after the first task, so
        // its own check lets this commit through.
        idleMainUntil { again.binding.tvPrice.text.toString() == "将消耗300积分，当前剩余500积分" }
        again.pickMaterial(1)
        again.click(R.id.commit)
        // The coin page opens only after the server refuses, which comes asynchronously.
        idleMainUntil { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(CoinActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertFalse(again.isFinishing)
        // The refused commit added nothing; only the first task is on the server.
        assertEquals(1, StubServer.get()!!.state.tasks.list(serverUser(), "imgToVideo/2").size)
    }
}
