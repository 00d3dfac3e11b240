/*
 * Robolectric tests of the promotion flows (novel keywords with their fill-backs, short dramas,
 * story-club promote codes) and of media accounts, run against the stub server. Each test logs in,
 * walks the screens with `screenOpenedBy` and `item`, and checks both the texts shown and the
 * server's own records, which it reads through `suspendSpreadApi`. `item` waits until a list shows
 * a row and returns that row or one view inside it, and `keywords` lists the keywords of the
 * user's first grant. `after` closes the screens and clears the login between tests.
 */
package com.pribevia.haoying.main

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.dialogShownBy
import com.calvirix.account.openScreen
import com.calvirix.account.screenOpenedBy
import com.calvirix.account.shownTexts
import com.calvirix.account.toastShownBy
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.ui.CommonTipDialog
import com.calvirix.jvying.tools.DeviceMedia
import com.calvirix.transfer_file.callSuspend
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.pribevia.haoying.main.bean.KeywordListRequest
import com.pribevia.haoying.main.bean.PromoteListRequest
import com.pribevia.haoying.main.bean.UpdateAccountRequest
import com.pribevia.haoying.main.net.suspendSpreadApi
import com.pribevia.haoying.main.ui.activity.AddKeywordActivity
import com.pribevia.haoying.main.ui.activity.AddMediaAccountActivity
import com.pribevia.haoying.main.ui.activity.FillWorkLinkActivity
import com.pribevia.haoying.main.ui.activity.GrantDetailActivity
import com.pribevia.haoying.main.ui.activity.MyGrantListActivity
import com.pribevia.haoying.main.ui.activity.MyMediaAccountActivity
import com.pribevia.haoying.main.ui.activity.NovelPlatformActivity
import com.pribevia.haoying.main.ui.activity.NovelPlatformDetailActivity
import com.pribevia.haoying.main.ui.activity.PromoteTaskDetailActivity
import com.pribevia.haoying.main.ui.activity.ShortDramaDetailActivity
import com.pribevia.haoying.main.ui.activity.ShortMoviePlatformActivity
import com.pribevia.haoying.main.ui.activity.StoryPlatformDetailActivity
import com.pribevia.haoying.main.ui.activity.StoryPromoteTaskActivity
import com.pribevia.haoying.main.vm.MediaAccountViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Promotions (keywords, fill-backs, short dramas, story codes) and media accounts. */
@RunWith(RobolectricTestRunner::class)
class PromotionsMediaAccountsJobsTest {
    /**
     * Runs after each test, closing every opened screen and logging the user out so the next test
     * starts clean.
     */
    @After
    fun after() {
        closeOpenedScreens()
        CommonKVOwner.clearLoginInfo()
    }

    @Test
    fun aKeywordForAHotBookPassesReviewAndIsFilledBackWithAWorkOfAMediaAccount() {
        logInOnStandInServer("13800140001")
        // Binds a media account on the server before any screen opens. The fill-back screen later
        // preselects it and shows "DY" as "抖音".
        callSuspend { suspendSpreadApi { updateAccountNet(UpdateAccountRequest(account = "dy_1001", platform = "DY", nickname = "小王 说书")) } }
        val platforms = openScreen<NovelPlatformActivity>(NovelPlatformActivity::class.java)
        // The promote button of the first platform row opens that platform's detail.
        val detail = screenOpenedBy<NovelPlatformDetailActivity>(platforms) { item(platforms, R.id.recycler_view, 0, R.id.btn_promote).performClick() }
        assertEquals("番茄小说", detail.findViewById<TextView>(R.id.tv_platform_name).text.toString())
        val add = screenOpenedBy<AddKeywordActivity>(detail) { item(detail, R.id.rv_promotions, 0, R.id.btn_promote).performClick() }
        add.findViewById<EditText>(R.id.et_keywords).setText("都市神医")
        assertEquals("添加关键词成功", toastShownBy { add.findViewById<View>(R.id.btn_submit).performClick() })
        // A successful submit also closes the keyword screen.
        assertTrue(add.isFinishing)

        // the server reviews a keyword two seconds after it was asked for
        idleMainUntil { keywords().single().status == "APPLY_SUCCESS" }
        val grants = openScreen<MyGrantListActivity>(MyGrantListActivity::class.java)
        // `View.NO_ID` makes `item` return the whole first row, so the row itself is clicked.
        val grant = screenOpenedBy<GrantDetailActivity>(grants) { item(grants, R.id.rv_promotions, 0, View.NO_ID).performClick() }
        assertEquals("待发布（待回填）", (item(grant, R.id.rv_keywords, 0, R.id.tvStatus) as TextView).text.toString())
        val fill = screenOpenedBy<FillWorkLinkActivity>(grant) { item(grant, R.id.rv_keywords, 0, R.id.btn_action).performClick() }
        // The account is filled in after the screen opens, so this waits until it shows.
        idleMainUntil { fill.findViewById<TextView>(R.id.tv_selected_account).text.toString() == "抖音 小王 说书" }
        assertEquals("待发布（待回填）", fill.findViewById<TextView>(R.id.tv_status).text.toString())
        fill.findViewById<EditText>(R.id.et_work_link).setText("https://v.example/works/1")
        fill.findViewById<View>(R.id.btn_submit).performClick()
        // Submitting the link closes the screen with `RESULT_OK`.
        idleMainUntil { fill.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(fill).resultCode)
        val keyword = keywords().single()
        // Either status is accepted right after the fill-back, so the test does not depend on
        // which one the server reports at that moment.
        assertTrue(keyword.status, keyword.status in listOf("PUBLISHING", "PUBLISHED"))
        // The server keeps exactly one fill-back, holding the submitted link.
        assertEquals("https://v.example/works/1", keyword.fillBackList!!.single().link)
    }

    @Test
    fun aShortDramaShowsItsRulesAndItsPromotionQrCodeIsSaved() {
        logInOnStandInServer("13800140002")
        DeviceMedia.install() // the phone's media store
        val platforms = openScreen<ShortMoviePlatformActivity>(ShortMoviePlatformActivity::class.java)
        val dramas = screenOpenedBy<ShortDramaDetailActivity>(platforms) { item(platforms, R.id.rv_promote_apps, 0, R.id.btn_promote).performClick() }
        // Captures the rules dialog tagged "CommonTipDialog" that the introduce button shows.
        val rules = dialogShownBy<CommonTipDialog>(dramas, "CommonTipDialog") { dramas.findViewById<View>(R.id.btn_introduce).performClick() }
        assertTrue(rules.requireView().shownTexts(), rules.requireView().shownTexts().contains("观众扫码观看"))
        // The dialog is dismissed before the task screen is opened from the list.
        rules.dismiss()
        val task = screenOpenedBy<PromoteTaskDetailActivity>(dramas) { item(dramas, R.id.recycler_view, 0, R.id.btn_promote).performClick() }
        assertEquals("千金回家", task.findViewById<TextView>(R.id.tv_drama_name).text.toString())
        // The QR code is set after the screen opens, so saving waits until the image has a
        // drawable.
        idleMainUntil { task.findViewById<ImageView>(R.id.iv_qr_code).drawable != null }
        assertEquals("二维码已保存到相册", toastShownBy { task.findViewById<View>(R.id.btn_save_qr_code).performClick() })
        // The saved file is found by its "QRCode_" prefix in the shared Pictures folder, and
        // exactly one such file must be there.
        val saved = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).listFiles()!!.single { it.name.startsWith("QRCode_") }
        // The file decodes to a bitmap with a positive width, so a real image was written.
        assertTrue(saved.name, BitmapFactory.decodeFile(saved.path).width > 0)
    }

    @Test
    fun aStoryOfTheStoryClubGetsAPromoteCodeThatMyPromotionsList() {
        logInOnStandInServer("13800140003")
        val platforms = openScreen<NovelPlatformActivity>(NovelPlatformActivity::class.java)
        platforms.findViewById<View>(R.id.tab_story_club).performClick()
        // The first row changes to the story club's platform once the tab's list loads, so the
        // test waits for that name.
        idleMainUntil { item(platforms, R.id.recycler_view, 0, R.id.tv_platform_name).let { (it as TextView).text.toString() == "黑岩故事会" } }
        val stories = screenOpenedBy<StoryPlatformDetailActivity>(platforms) { item(platforms, R.id.recycler_view, 0, R.id.btn_promote).performClick() }
        val task = screenOpenedBy<StoryPromoteTaskActivity>(stories) { item(stories, R.id.rv, 0, R.id.btn_promote).performClick() }
        assertEquals("雨夜的敲门声", task.findViewById<TextView>(R.id.tv_book_name).text.toString())
        task.findViewById<View>(R.id.btn_promote).performClick()
        idleMainUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The code is read from the latest dialog, which is the one the promote button showed.
        val code = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_promote_code).text.toString()
        assertTrue(code, code.startsWith("TG"))

        val grants = openScreen<MyGrantListActivity>(MyGrantListActivity::class.java)
        // A freshly opened list has to load first: it waits until the one promotion row is bound.
        idleMainUntil { grants.findViewById<RecyclerView>(R.id.rv_promotions).childCount == 1 }
        // The row shows the same code with the "推广码：" prefix.
        assertEquals("推广码：$code", (item(grants, R.id.rv_promotions, 0, R.id.tv_keyword) as TextView).text.toString())
    }

    @Test
    fun aMediaAccountIsAddedUnderItsPlatformsTabAndDeleted() {
        logInOnStandInServer("13800140004")
        val accounts = openScreen<MyMediaAccountActivity>(MyMediaAccountActivity::class.java)
        val tabs = accounts.findViewById<android.view.ViewGroup>(R.id.layout_tabs)
        // The view model is taken from the application's store, and the wait below reads the
        // platform types and accounts from it.
        val model = ViewModelProvider(accounts.application as ViewModelStoreOwner)[MediaAccountViewModel::class.java]
        // The tab texts joined by "|" must list the five platforms in this order.
        idleMainUntil { model.mediaAccountTypes.value != null && tabs.shownTexts() == "抖音|快手|小红书|视频号|Bilibili" }
        // Tab 1 is 快手, which the add screen shows as the chosen platform.
        tabs.getChildAt(1).performClick()
        accounts.findViewById<View>(R.id.btn_add_account).performClick()
        idleMainUntil { shadowOf(accounts).peekNextStartedActivity() != null }
        // The start request is kept so the add screen's result can be handed back to it below.
        val request = shadowOf(accounts).nextStartedActivity
        val add = openScreen<AddMediaAccountActivity>(request)
        assertEquals("快手", add.findViewById<TextView>(R.id.tv_selected_platform).text.toString())
        add.findViewById<EditText>(R.id.et_account_id).setText("ks_2002")
        add.findViewById<EditText>(R.id.et_nickname).setText("老李讲剧")
        add.findViewById<View>(R.id.btn_save).performClick()
        idleMainUntil { add.isFinishing }
        // Robolectric does not pass a finished screen's result back by itself, so the result is
        // delivered to the accounts screen by hand.
        shadowOf(accounts).receiveResult(request, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        val cards = accounts.findViewById<android.view.ViewGroup>(R.id.ll_accounts)
        // listed again from the server, with its id
        idleMainUntil { model.mediaAccounts.value.orEmpty().any { it.nickname == "老李讲剧" } && cards.shownTexts().contains("老李讲剧") }
        cards.findViewById<View>(R.id.tvDelete).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        idleMainUntil { cards.childCount == 0 }
        // The server itself no longer lists any account, not only the screen.
        assertEquals(emptyList<Any>(), callSuspend { suspendSpreadApi { getAccountsNet().data } })
    }

    @Test
    fun keywordsAPlatformHoldsAreRefusedAndABookOfOnesOwnCarriesItsKeywords() {
        logInOnStandInServer("13800140005")
        val platforms = openScreen<ShortMoviePlatformActivity>(ShortMoviePlatformActivity::class.java)
        // Row 1 of the short-movie list opens a platform detail where the user adds their own work
        // and its keywords.
        val detail = screenOpenedBy<NovelPlatformDetailActivity>(platforms) { item(platforms, R.id.rv_promote_apps, 1, R.id.btn_promote).performClick() }
        val add = screenOpenedBy<AddKeywordActivity>(detail) { detail.findViewById<View>(R.id.btn_add_keyword).performClick() }
        // Fills in the work's link, title, author, id and keyword before the submit.
        mapOf(R.id.et_article_link to "https://drama.example/mine/1", R.id.et_article_title to "我的短剧",
            R.id.et_article_author to "老李", R.id.et_article_bid to "m1", R.id.et_keywords to "闪婚总裁").forEach { (id, text) ->
            add.findViewById<EditText>(id).setText(text)
        }
        assertEquals("添加关键词成功", toastShownBy { add.findViewById<View>(R.id.btn_submit).performClick() })
        // The grant list for "shortMovie" holds the user's own work.
        val mine = callSuspend { suspendSpreadApi { getGrantListNet(PromoteListRequest(novelPlatformType = "shortMovie")).data!!.list!! } }!!
        // Exactly one work, with its title and its single keyword.
        assertEquals(listOf("我的短剧" to listOf("闪婚总裁")), mine.map { it.novelTitle to it.keywords })

        // another user asks for the same keyword on the same platform: the server's refusal shows
        logInOnStandInServer("13800140006")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the app drops a second click within a second
        // The detail screen from the first user is still open, and it is reused under the second
        // login.
        val again = screenOpenedBy<AddKeywordActivity>(detail) { detail.findViewById<View>(R.id.btn_add_keyword).performClick() }
        mapOf(R.id.et_article_link to "https://drama.example/mine/2", R.id.et_article_title to "另一部",
            R.id.et_article_author to "老王", R.id.et_article_bid to "m2", R.id.et_keywords to "闪婚总裁").forEach { (id, text) ->
            again.findViewById<EditText>(id).setText(text)
        }
        // The same keyword on the same platform is refused, and the toast names it.
        assertEquals("关键词“闪婚总裁”已被占用", toastShownBy { again.findViewById<View>(R.id.btn_submit).performClick() })
    }

    /** the view [id] (NO_ID: the row itself) of the [index]-th row of the list [list] once the list shows it */
    private fun item(screen: Activity, list: Int, index: Int, id: Int): View {
        // Rows are bound only after the list loads, so the method waits until row `index` exists.
        val rv = screen.findViewById<RecyclerView>(list)
        idleMainUntil { rv.childCount > index }
        // For `View.NO_ID` it returns the row itself, otherwise the view with that id inside the
        // row.
        return if (id == View.NO_ID) rv.getChildAt(index) else rv.getChildAt(index).findViewById(id)
    }

    /** the user's keywords of their first grant, as the server lists them */
    private fun keywords() = callSuspend {
        suspendSpreadApi {
            // Takes the first grant's id from the grant list and asks for its keywords with an
            // empty second argument. Both `!!` fail the test if the server returns no data.
            getKeywordListNet(KeywordListRequest(getGrantListNet(PromoteListRequest()).data!!.list!![0].grantId, "")).data!!
        }
    }!!
}
