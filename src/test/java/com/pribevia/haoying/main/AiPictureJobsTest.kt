/*
 * Drives the AI picture, effect and role screens end to end under Robolectric, with StubServer
 * holding the users, coins and tasks. Each test logs in through paidUser, opens a screen with
 * openScreen, waits with idleMainUntil for the server-fed lists, and taps through the flow with
 * the delayed click helper. It then checks what the server recorded (task counts, spent coins,
 * image sizes and pixels) and which screen, toast or dialog the app showed. madeTaskOpenedFrom and
 * startedIntent read the next started intent from a screen's shadow, so earlier intents are
 * drained or consumed before each check.
 */
package com.pribevia.haoying.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calvirix.account.toastShownBy
import com.calvirix.account.ServerLog
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.dialogShownBy
import com.calvirix.account.openScreen
import com.calvirix.account.shownTexts
import com.calvirix.account.ui.CoinActivity
import com.calvirix.account.ui.LoginActivity
import com.calvirix.account.ui.UserPhoneActivity
import com.calvirix.account.ui.Vip3Activity
import com.calvirix.account.ui.dialog.NotEnoughCoinDialog
import com.calvirix.common.CommonKVOwner
import com.calvirix.editor.Media
import com.calvirix.jvying.tools.DeviceMedia
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.google.gson.JsonObject
import com.zhihu.matisse.Matisse
import com.pribevia.haoying.main.ui.activity.AIEffectCreateActivity
import com.pribevia.haoying.main.ui.activity.AIMakePicActivity
import com.pribevia.haoying.main.ui.activity.AIMakeRoleActivity
import com.pribevia.haoying.main.ui.activity.AIMyTaskListActivity
import com.pribevia.haoying.main.ui.activity.AIMyTaskListActivityV2
import com.pribevia.haoying.main.ui.activity.AITaskDetailActivity
import com.pribevia.haoying.main.ui.dialog.AIWaitDlg
import com.pribevia.haoying.main.ui.dialog.AiNumDlg
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import server.User
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

/** The AI picture, effect and role jobs of the main module, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AiPictureJobsTest {
    /**
     * Each test gets its own directory for the photos it writes, removed after the test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun phone() = DeviceMedia.install() // the phone's media store and free space, for the saves

    @After
    fun after() {
        // Resets what the tests change: the open screens, the server log, the bind-phone flag read
        // by the picture screen, and the saved login. This keeps one test's user from reaching the
        // next.
        closeOpenedScreens()
        ServerLog.stop()
        CommonKVOwner.needBindPhone = false
        CommonKVOwner.clearLoginInfo()
    }

    @Test
    fun aPictureIsDescribedSubmittedWaitedForShownSavedAndRecreated() {
        // 100 coins are enough for three pictures here: after submitting, 70 remain, so each
        // picture costs 10.
        val user = paidUser("13800041001", coins = 100.0)
        val make = openScreen<AIMakePicActivity>(AIMakePicActivity::class.java)
        // The model and style lists come from the server; clicking before they fill would find no
        // view holders at positions 1 and 2.
        idleMainUntil { make.list(R.id.rvModel).adapter!!.itemCount == 3 && make.list(R.id.rvStyle).adapter!!.itemCount == 4 }
        make.findViewById<EditText>(R.id.etDesc).setText("一只在雪地里奔跑的柴犬")
        make.list(R.id.rvModel).findViewHolderForAdapterPosition(1)!!.itemView.performClick() // 二次元
        make.list(R.id.rvStyle).findViewHolderForAdapterPosition(2)!!.itemView.performClick() // 油画
        make.click(R.id.tv_size_169)
        make.click(R.id.tv_pic_num_3)
        dialogShownBy<AIWaitDlg>(make, "wait") { make.click(R.id.layout_create) }
        // the wait dialog polls the task until it is made, then opens the works' picture tab
        idleMainUntil { shadowOf(make).peekNextStartedActivity() != null }
        val works = shadowOf(make).nextStartedActivity
        assertEquals(AIMyTaskListActivityV2::class.java.name, works.component!!.className)
        assertEquals(1, works.getIntExtra("selectedTypeId", 0))

        // One tap with the three-picture option leaves three separate submitTask tasks for this
        // user on the server.
        val tasks = StubServer.get()!!.state.tasks.list(user, "task/submitTask")
        assertEquals(3, tasks.size)
        assertEquals(70, (user.foreverCoins + user.floatCoins).toInt())
        // The last task in the server list is the one the works tab is expected to show as made.
        // Its picUrl must be 16:9, here 910 by 512 (910 / 512 ≈ 1.78).
        val first = tasks.last()
        val picture = ImageIO.read(URL(first.result.get("picUrl").asString))
        assertEquals(910 to 512, picture.width to picture.height)

        // its picture tab lists the made one and the two still in making; the made one opens its detail
        val opened = madeTaskOpenedFrom(works)
        // The detail screen must be opened for exactly that task, passed as the int extra taskId.
        assertEquals(AITaskDetailActivity::class.java.name to first.id.toInt(), opened.component!!.className to opened.getIntExtra("taskId", 0))
        val detail = openScreen<AITaskDetailActivity>(opened)
        // The detail fills asynchronously, so the test waits for the prompt before reading size,
        // model and style.
        idleMainUntil { detail.text(R.id.tv_tips) == "一只在雪地里奔跑的柴犬" }
        assertEquals(listOf("16:9", "二次元", "油画"), listOf(R.id.tv_size, R.id.tv_model, R.id.tv_style).map { detail.text(it) })
        assertEquals("已经保存到相册", toastShownBy { detail.click(R.id.tv_download) })

        detail.click(R.id.ll_recreate)
        // Recreate starts a new AIMakePicActivity prefilled from the task, and its intent is
        // opened to inspect that screen.
        val again = openScreen<AIMakePicActivity>(shadowOf(detail).nextStartedActivity)
        assertEquals("一只在雪地里奔跑的柴犬", again.text(R.id.etDesc))
        assertTrue(again.findViewById<View>(R.id.ll_size_169).isSelected)
        // the task's model is chosen again once the lists come
        idleMainUntil { again.list(R.id.rvModel).adapter!!.itemCount == 3 && again.list(R.id.rvStyle).adapter!!.itemCount == 4 }
        // After the lists reload, only position 1, the model picked at the start, is selected.
        assertEquals(listOf(false, true, false), (0..2).map { again.list(R.id.rvModel).findViewHolderForAdapterPosition(it)!!.itemView.isSelected })
    }

    @Test
    fun anEffectIsAppliedToTheUsersPhotoShownAndSaved() {
        val user = paidUser("13800041002", coins = 100.0)
        // The photo is a 320 by 240 PNG written by Media.png; its path reaches the screen in the
        // userSelectPic extra.
        val photo = Media.png(tmp.root, 320, 240)
        val create = openScreen<AIEffectCreateActivity>(Intent(RuntimeEnvironment.getApplication(),
            AIEffectCreateActivity::class.java).putExtra("userSelectPic", photo.absolutePath))
        idleMainUntil { create.list(R.id.rvModel).adapter!!.itemCount == 3 }
        dialogShownBy<AIWaitDlg>(create, "wait") { create.click(R.id.ll_recreate_btn) }
        idleMainUntil { shadowOf(create).peekNextStartedActivity() != null }
        val works = shadowOf(create).nextStartedActivity
        assertEquals(AIMyTaskListActivity::class.java.name, works.component!!.className)

        // the clay model on the uploaded photo: its blue and white, smoothed into flat levels
        val task = StubServer.get()!!.state.tasks.list(user, "task/submitTask").single()
        // One effect task takes 10 of the 100 coins, leaving 90.
        assertEquals(90, (user.foreverCoins + user.floatCoins).toInt())
        val result = ImageIO.read(URL(task.result.get("picUrl").asString))
        assertEquals(320 to 240, result.width to result.height)
        // The result keeps the photo's size. Masking with 0xFFFFFF drops alpha, so only RGB is
        // compared at the corner and at the centre (160, 120).
        assertEquals(0x4080FF, result.getRGB(0, 0) and 0xFFFFFF)
        assertEquals(0xFFFFFF, result.getRGB(160, 120) and 0xFFFFFF)

        // reopened from the works by its id: the result, to compare with the photo and to save
        val opened = madeTaskOpenedFrom(works)
        assertEquals(AIEffectCreateActivity::class.java.name to task.id.toInt(), opened.component!!.className to opened.getIntExtra("taskId", 0))
        val shown = openScreen<AIEffectCreateActivity>(opened)
        // The test waits for the button's recreate label, which shows the task has loaded, before
        // checking the original-photo toggle and saving.
        idleMainUntil { shown.text(R.id.tv_recreate) == "再次生成" }
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.ll_look_original).visibility)
        assertEquals("已经保存到相册", toastShownBy { shown.click(R.id.tv_save) })
    }

    @Test
    fun aRoleIsMadeFromTheTemplatesUntilTheDaysLimit() {
        // With 0 coins the role job still goes through; this test is bounded by the daily count
        // instead.
        val user = paidUser("13800041003", coins = 0.0)
        val server = StubServer.get()!!
        val role = openScreen<AIMakeRoleActivity>(AIMakeRoleActivity::class.java)
        // Waits for the default template description and a used count of 0 before touching the
        // photo.
        idleMainUntil { role.text(R.id.etDesc).startsWith("一位身穿汉服的少女") && role.text(R.id.tv_used_count) == "0次" }
        // the user's own photo, described by the image-to-text task
        role.click(R.id.ivUserPic)
        idleMainUntil { shadowOf(role).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(role).nextStartedActivityForResult.intent
        // The picker is answered the way Matisse returns a selection: a list of file URIs under
        // EXTRA_RESULT_SELECTION.
        shadowOf(role).receiveResult(picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            Matisse.EXTRA_RESULT_SELECTION, arrayListOf(Uri.fromFile(Media.png(tmp.root, 320, 240)))))
        role.click(R.id.tv_img_txt)
        idleMainUntil { role.text(R.id.etDesc) == "一张横幅的图片，画面以蓝色为主，明亮的光线" }
        role.click(R.id.layout_create)
        idleMainUntil { role.findViewById<View>(R.id.layout_progress).visibility == View.VISIBLE }
        // The task's input carries the image-to-text description, the style name, and a picture
        // field that must contain the template's fixed text.
        val task = server.state.tasks.list(user, "task/submit").first()
        assertEquals(listOf("一张横幅的图片，画面以蓝色为主，明亮的光线", "国漫"),
            listOf("description", "styleName").map { task.input.get(it).asString })
        assertTrue(task.input.get("picture").asString.contains("站立，正面"))
        role.click(R.id.tv_to_recreate)
        // Recreate submits a second task, so the used count reaches 2.
        idleMainUntil { role.text(R.id.tv_used_count) == "2次" }

        // a user without VIP has 5 a day: the sixth gets the code's own dialog, which offers the VIP page
        repeat(3) { server.state.tasks.create(user, "task/submit", JsonObject(), null) }
        val dlg = dialogShownBy<AiNumDlg>(role, "aiDlg") { role.click(R.id.layout_create) }
        assertTrue(dlg.requireView().shownTexts(), dlg.requireView().shownTexts().contains("本日次数已用完，请开通会员后再试"))
        dlg.requireView().findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals(Vip3Activity::class.java.name, shadowOf(role).nextStartedActivity.component!!.className)
        // The refused sixth tap adds no task: the server still holds 5.
        assertEquals(5, server.state.tasks.list(user, "task/submit").size)
    }

    @Test
    fun aRolesLargePhotoIsShrunkFromItselfNotFromAnEarlierOneOfTheSameName() {
        paidUser("13800041006", coins = 0.0)
        val role = openScreen<AIMakeRoleActivity>(AIMakeRoleActivity::class.java)
        idleMainUntil { role.text(R.id.etDesc).startsWith("一位身穿汉服的少女") }
        // two photos too large to use as they are, both named photo.png: a blue one, then a red one
        listOf(Triple(1600, 0x3D7CFF, "蓝"), Triple(1500, 0xE03030, "红")).forEach { (width, rgb, hue) ->
            val photo = File(tmp.newFolder(), "photo.png")
            // Each photo is a single solid colour, so the described hue depends only on which file
            // was shrunk. Both sit in new folders under the same file name, and their widths
            // differ (1600, then 1500).
            val image = BufferedImage(width, 1200, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().run { color = Color(rgb); fillRect(0, 0, width, 1200); dispose() }
            ImageIO.write(image, "png", photo)
            role.click(R.id.ivUserPic)
            idleMainUntil { shadowOf(role).peekNextStartedActivityForResult() != null }
            shadowOf(role).receiveResult(shadowOf(role).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, arrayListOf(Uri.fromFile(photo))))
            // Clearing the prompt first lets the wait below see only the new description.
            role.findViewById<EditText>(R.id.etDesc).setText("")
            role.click(R.id.tv_img_txt)
            idleMainUntil { role.text(R.id.etDesc).isNotEmpty() }
            assertEquals("一张横幅的图片，画面以${hue}色为主，明亮的光线", role.text(R.id.etDesc))
        }
    }

    @Test
    fun coinCodesOpenTheVipPageTheCoinPageOrTheNotEnoughCoinDialog() {
        val user = paidUser("13800041004", coins = 0.0)
        val make = openScreen<AIMakePicActivity>(AIMakePicActivity::class.java)
        idleMainUntil { make.list(R.id.rvModel).adapter!!.itemCount == 3 }
        make.findViewById<EditText>(R.id.etDesc).setText("海边的灯塔")
        // With no VIP the create tap opens the VIP page. With one day of VIP (86,400,000 ms) but
        // still no coins, the same tap opens the coin page.
        assertEquals(Vip3Activity::class.java.name, startedBy(make) { make.click(R.id.layout_create) })
        user.vipLevel = 1
        user.vipExpireMillis = System.currentTimeMillis() + 86_400_000L
        assertEquals(CoinActivity::class.java.name, startedBy(make) { make.click(R.id.layout_create) })

        user.vipLevel = 0
        val create = openScreen<AIEffectCreateActivity>(Intent(RuntimeEnvironment.getApplication(),
            AIEffectCreateActivity::class.java).putExtra("userSelectPic", Media.png(tmp.root, 64, 64).absolutePath))
        idleMainUntil { create.list(R.id.rvModel).adapter!!.itemCount == 3 }
        // With VIP removed again, the effect screen shows NotEnoughCoinDialog for the same lack of
        // coins. The server's list for this user, asked with a null type, stays empty.
        dialogShownBy<NotEnoughCoinDialog>(create, "notEnoughCoinDialog") { create.click(R.id.ll_recreate_btn) }
        assertTrue(StubServer.get()!!.state.tasks.list(user, null).isEmpty())
    }

    @Test
    fun aPictureAsksForALoginADescriptionAndABoundPhone() {
        // The server is started without logging in, so the screen sees a cleared login.
        StubServer.startIfNeeded()
        CommonKVOwner.clearLoginInfo()
        val out = openScreen<AIMakePicActivity>(AIMakePicActivity::class.java)
        // Logged out, the screen finishes itself as soon as it opens and starts LoginActivity.
        assertTrue(out.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(out).nextStartedActivity.component!!.className)

        paidUser("13800041005", coins = 100.0)
        val make = openScreen<AIMakePicActivity>(AIMakePicActivity::class.java)
        idleMainUntil { make.list(R.id.rvModel).adapter!!.itemCount == 3 }
        // A description of only spaces counts as none and gives the prompt toast.
        make.findViewById<EditText>(R.id.etDesc).setText("   ")
        assertEquals("请输入描述词", toastShownBy { make.click(R.id.layout_create) })
        // With needBindPhone set, a valid description leads to UserPhoneActivity in bind mode
        // instead of a task.
        CommonKVOwner.needBindPhone = true
        make.findViewById<EditText>(R.id.etDesc).setText("一片麦田")
        val bind = startedIntent(make) { make.click(R.id.layout_create) }
        assertEquals(UserPhoneActivity::class.java.name to "bind", bind.component!!.className to bind.getStringExtra("type"))
    }

    /** a logged-in user with these coins (a test's own call on the server) */
    private fun paidUser(phone: String, coins: Double): User {
        // Both media read permissions are granted up front, so the flows that pick or save
        // pictures find them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO)
        logInOnStandInServer(phone)
        // The server's User is found by the token the app saved at login, and its permanent coins
        // are set directly on that server object.
        return StubServer.get()!!.state.byToken(CommonKVOwner.userLoginToken)!!.also { it.foreverCoins = coins }
    }

    /** the screen that a tap on the made task of the works' open tab starts (its rows scrolled to one by one) */
    private fun madeTaskOpenedFrom(works: Intent): Intent {
        // The works intent is opened as a plain FragmentActivity, since only its fragments and
        // pager are read.
        val centre = openScreen<FragmentActivity>(works)
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id; looking
        // it up with the current item finds the open tab's page.
        val page = { centre.supportFragmentManager.findFragmentByTag("f" + centre.findViewById<ViewPager2>(R.id.viewpager).currentItem) }
        var row = 0
        var made: View? = null
        idleMainUntil {
            // The wait keeps going until the page and its list exist.
            val rv = page()?.view?.findViewById<RecyclerView>(R.id.rv) ?: return@idleMainUntil false
            val view = rv.findViewHolderForAdapterPosition(row)?.itemView
            // Rows are checked one at a time, and a row whose status shows the made label is kept.
            // Otherwise, once the row has been bound, the index moves on, wrapping by the item
            // count (with 3 rows: 0, 1, 2, 0 …). The list then scrolls there so a later pass can
            // bind it.
            if (view?.findViewById<TextView>(R.id.tvStatus)?.text == "已生成") made = view
            else if (rv.adapter!!.itemCount > 0) {
                if (view != null) row = (row + 1) % rv.adapter!!.itemCount
                rv.scrollToPosition(row)
            }
            made != null
        }
        // Tapping the made row starts its detail or effect screen, which is read back from the
        // works' shadow.
        made!!.performClick()
        idleMainUntil { shadowOf(centre).peekNextStartedActivity() != null }
        return shadowOf(centre).nextStartedActivity
    }


    private fun startedIntent(from: Activity, call: () -> Unit): Intent {
        // Takes every earlier started intent off the queue, so the one returned below is the one
        // started by call.
        while (shadowOf(from).nextStartedActivity != null) Unit
        call()
        idleMainUntil { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    /**
     * Returns the class name of the screen that call starts.
     */
    private fun startedBy(from: Activity, call: () -> Unit) = startedIntent(from, call).component!!.className

    private fun FragmentActivity.list(id: Int) = findViewById<RecyclerView>(id)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /** a click a second after the last, which the app's click listeners take */
    private fun Activity.click(id: Int) {
        // Advancing the main looper's clock by one second before each tap gets past the app's
        // click interval; idleFor also runs any tasks that come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<View>(id).performClick()
    }
}
