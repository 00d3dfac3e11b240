/*
 * Covers the invite code, distribution commission, spread tab, real-name check, wallet detail and
 * withdrawal screens under Robolectric with a StubServer. Tests put money on the server through
 * SpreadApi and log in through logIn, or through becomeVip, which marks the server user VIP first.
 * They then act on the screens and check toasts, shown texts and the clipboard. Some steps call
 * the application-scoped SpreadViewModel directly, for the ID photo upload and to reload earnings.
 * tmp holds the PNG files written for the ID photos.
 */
package com.pribevia.haoying.main

import android.app.Activity
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvirix.account.ServerLog
import com.calvirix.account.click
import com.calvirix.account.closeOpenedScreens
import com.calvirix.account.dialogShownBy
import com.calvirix.account.hostScreen
import com.calvirix.account.idle
import com.calvirix.account.openScreen
import com.calvirix.account.screenOpenedBy
import com.calvirix.account.shownTexts
import com.calvirix.account.toastShownBy
import com.calvirix.account.type
import com.calvirix.account.ui.Vip3Activity
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.editor.Media
import com.calvirix.mediaselector.SelectMediaActivity
import com.calvirix.transfer_file.idleMainUntil
import com.calvirix.transfer_file.logInOnStandInServer
import com.pribevia.haoying.main.ui.activity.DistributionIncomeActivity
import com.pribevia.haoying.main.ui.activity.DistributionIncomeListActivity
import com.pribevia.haoying.main.ui.activity.InviteCodeActivity
import com.pribevia.haoying.main.ui.activity.MyEarningsActivity
import com.pribevia.haoying.main.ui.activity.MyGrantListActivity
import com.pribevia.haoying.main.ui.activity.RealNameVeryfyActivity
import com.pribevia.haoying.main.ui.activity.WalletDetailActivity
import com.pribevia.haoying.main.ui.activity.WithdrawActivity
import com.pribevia.haoying.main.ui.dialog.SpreadInvitationCodeDlg
import com.pribevia.haoying.main.ui.fragment.SpreadFragment
import com.pribevia.haoying.main.vm.SpreadViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import server.User
import server.api.SpreadApi

/** Invite code and distribution, the spread tab's invite-code gate, earnings and withdrawals. */
@RunWith(RobolectricTestRunner::class)
class InviteEarningsJobsTest {
    /**
     * A fresh folder for each test's generated ID card pictures.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun after() {
        closeOpenedScreens()
        ServerLog.stop()
        CommonKVOwner.clearLoginInfo()
    }

    @Test
    fun inviteCodeAndDistributionAreForVipsOnly() {
        logIn("13800140501")
        val invite = openScreen(InviteCodeActivity::class.java)
        // A user without VIP sees the open-VIP block instead of the code.
        assertEquals(View.VISIBLE, invite.findViewById<View>(R.id.ll_open_vip).visibility)
        assertEquals(View.GONE, invite.findViewById<View>(R.id.ll_my_invite_code).visibility)
        screenOpenedBy<Vip3Activity>(invite) { invite.click(R.id.tv_open_vip) }
        // Choosing to open VIP finishes the invite screen.
        assertTrue(invite.isFinishing)

        val distribution = openScreen(DistributionIncomeActivity::class.java)
        // The distribution screen shows its open-VIP dialog by itself, so the block passed to
        // dialogShownBy is empty.
        val dialog = dialogShownBy<DialogFragment>(distribution, "userDistributionOpenVipDialog") {}
        screenOpenedBy<Vip3Activity>(distribution) { dialog.requireView().findViewById<View>(R.id.tv_post).performClick() }
        assertTrue(distribution.isFinishing)

        becomeVip("13800140501")
        val code = openScreen(InviteCodeActivity::class.java)
        val shown = code.findViewById<View>(R.id.ll_my_invite_code)
        // Waits until the code, beginning HY, follows the label.
        idleMainUntil { shown.shownTexts().contains("|HY") }
        code.click(R.id.ll_my_invite_code)
        // Clicking the block copies the code: HY then digits or capital letters, the same text
        // shown after the label.
        assertTrue(clipboard(), clipboard().matches(Regex("HY[0-9A-Z]+")))
        assertEquals("我的邀请码|" + clipboard(), shown.shownTexts())
    }

    @Test
    fun distributionBindsTheWeChatAccountPaysTheCommissionOutAndListsIt() {
        val user = becomeVip("13800140502")
        // Adds 12.5 in commission, which the screen shows as 12.5.
        SpreadApi.addCommission(user, 12.5f)
        val screen = openScreen(DistributionIncomeActivity::class.java)
        idleMainUntil { screen.text(R.id.tv_all_income) == "12.5" }
        // A payout needs a bound account first.
        assertEquals("请先绑定您待提现的分佣账号", toastShownBy { screen.click(R.id.tv_payouts) })

        // ll_account opens the binding dialog, tagged vipKeyDialog; the account name goes into
        // etCode.
        val dialog = dialogShownBy<DialogFragment>(screen, "vipKeyDialog") { screen.click(R.id.ll_account) }
        dialog.requireView().findViewById<EditText>(R.id.etCode).setText("wx_zhang")
        assertEquals("绑定成功", toastShownBy { dialog.requireView().findViewById<View>(R.id.tv_post).performClick() })
        idleMainUntil { screen.text(R.id.tv_account) == "wx_zhang" }

        assertEquals("提现申请已提交，请等待审核", toastShownBy { screen.click(R.id.tv_payouts) })
        // After the payout the screen shows 12.5, 12.5 and 0.0 in a row; with nothing left, a
        // second payout is refused.
        idleMainUntil { screen.findViewById<View>(android.R.id.content).shownTexts().contains("12.5|12.5|0.0|") }
        assertEquals("暂无可提现的佣金", toastShownBy { screen.click(R.id.tv_payouts) })

        val list = screenOpenedBy<DistributionIncomeListActivity>(screen) { screen.click(R.id.tv_income_list) }
        val rows = list.findViewById<RecyclerView>(R.id.rv)
        idleMainUntil { rows.childCount == 2 }
        // The list shows the withdrawal, -12.5 and 提现中, above the +12.5 commission.
        assertTrue(rows.getChildAt(0).shownTexts(), rows.getChildAt(0).shownTexts().startsWith("-12.5|提现中|"))
        assertTrue(rows.getChildAt(1).shownTexts(), rows.getChildAt(1).shownTexts().startsWith("+12.5|"))
    }

    @Test
    fun spreadTabShowsTheIncomeAndEachButtonAsksForAnInviteCodeFirst() {
        val user = logIn("13800140601")
        // The checks show the amount is in cents and the last argument picks the day: 1234 today
        // and 500 the day before give a total of 17.34, today 12.34 and yesterday 5.00.
        SpreadApi.addIncome(user, "heiyanStory", "黑岩故事会", "逆袭", "雨夜", 1234, 0)
        SpreadApi.addIncome(user, "heiyanStory", "黑岩故事会", "逆袭", "雨夜", 500, 1)
        val host = hostScreen()
        val tab = SpreadFragment()
        // The tab is added straight into a host screen's content, outside the home pager;
        // commitNow attaches it before the wait.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idleMainUntil { host.text(R.id.tvTotalIncome) == "17.34" && host.text(R.id.tvTodayIncome) == "12.34" }
        assertEquals("5.00", host.text(R.id.tvYesterdayIncome))

        // a wrong code: the server's refusal, nothing opens
        assertEquals("邀请码无效", toastShownBy { enterInviteCode(host, R.id.btnWithdraw, "NOPE1") })
        // A refused code starts no screen.
        assertNull(shadowOf(host).nextStartedActivity)
        // a code the server issued opens the button's screen, and then no code is asked for again
        SpreadApi.addStoryCode("STORY7")
        screenOpenedBy<MyEarningsActivity>(host) { enterInviteCode(host, R.id.btnWithdraw, "STORY7") }
        // Once a code was accepted, the next button opens its screen with no new dialog, so the
        // count of shown dialogs stays the same.
        val dialogs = ShadowDialog.getShownDialogs().size
        screenOpenedBy<MyGrantListActivity>(host) { host.click(R.id.btnMyPromote) }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun earningsAskForTheRealNameFirstWhichUploadsTheIdPicturesAndBindsTheCard() {
        logIn("13800140701")
        val earnings = openScreen(MyEarningsActivity::class.java)
        val real = screenOpenedBy<RealNameVeryfyActivity>(earnings) { earnings.click(R.id.btn_withdraw) }

        // every field is checked; the pictures too
        real.type(R.id.et_id_number, "11010119900307")
        real.type(R.id.et_phone, "1380014")
        real.type(R.id.et_bank_account, "62220202")
        // With no pictures the toast names the back side, and every bad field also gets its own
        // error text, checked next.
        assertEquals("请上传身份证反面照", toastShownBy { real.click(R.id.btn_submit) })
        assertEquals(listOf("身份证号码格式不正确", "请填写姓名", "手机号格式不正确", "银行账户长度异常", "请填写开户行名称"),
            listOf(R.id.et_id_number, R.id.et_name, R.id.et_phone, R.id.et_bank_account, R.id.et_bank_name)
                .map { real.findViewById<EditText>(it).error?.toString() })

        real.pickPicture(R.id.card_front_container, R.id.tv_card_front)
        real.pickPicture(R.id.card_back_container, R.id.tv_card_back)
        // Valid values: an 18-character ID ending in X, an 11-digit phone and a 19-digit account.
        real.type(R.id.et_id_number, "11010119900307123X")
        real.type(R.id.et_name, "张三")
        real.type(R.id.et_phone, "13800140701")
        real.type(R.id.et_bank_account, "6222020200001234567")
        real.type(R.id.et_bank_name, "工商银行北京分行")
        assertEquals("绑定成功", toastShownBy { real.click(R.id.btn_submit) })
        idleMainUntil { real.isFinishing }

        // the bound card comes back, locked until 编辑信息
        val again = openScreen(RealNameVeryfyActivity::class.java)
        // A bound card comes back with the button reading 编辑信息 and the name field disabled.
        idleMainUntil { again.text(R.id.btn_submit) == "编辑信息" }
        assertEquals("6222020200001234567", again.text(R.id.et_bank_account))
        assertTrue(!again.findViewById<View>(R.id.et_name).isEnabled)
    }

    @Test
    fun walletDetailListsAnIncomeUnderItsPlatformsFilter() {
        val user = logIn("13800140801")
        // Two incomes on different platforms: 300 cents on 黑岩故事会 and 888 on 七猫.
        SpreadApi.addIncome(user, "heiyanStory", "黑岩故事会", "HY77", "雨夜", 300, 0)
        SpreadApi.addIncome(user, "qimao", "七猫", "重生", "重生之门", 888, 1)
        val earnings = openScreen(MyEarningsActivity::class.java)
        val wallet = screenOpenedBy<WalletDetailActivity>(earnings) { earnings.click(R.id.btn_withdraw_record) }
        val filters = wallet.findViewById<ViewGroup>(R.id.ll_platform_tabs)
        val rows = wallet.findViewById<RecyclerView>(R.id.rv_wallet_records)
        // Only one row shows at first, the 黑岩故事会 income with code HY77.
        idleMainUntil { rows.childCount == 1 }
        assertEquals("黑岩故事会|番茄小说|七猫|知乎", filters.shownTexts())
        assertTrue(rows.getChildAt(0).shownTexts(), rows.getChildAt(0).shownTexts().contains("推广码：HY77"))

        (0 until filters.childCount).map { filters.getChildAt(it) as TextView }.first { it.text == "七猫" }.performClick()
        // After tapping the 七猫 filter the list holds only the 七猫 income, whose 888 cents show as
        // 收益：8.88元.
        idleMainUntil { rows.getChildAt(0)?.shownTexts()?.contains("重生之门") == true }
        assertEquals(1, rows.childCount)
        assertTrue(rows.getChildAt(0).shownTexts(), rows.getChildAt(0).shownTexts().contains("收益：8.88元"))
    }

    @Test
    fun withdrawalNeedsABalanceAndTakesAnAmountWithinIt() {
        val user = logIn("13800140702")
        val earnings = openScreen(MyEarningsActivity::class.java)
        // A new user starts at ¥0.00.
        idleMainUntil { earnings.text(R.id.tv_amount) == "¥0.00" }
        assertEquals("绑定成功", toastShownBy {
            // Without a card the withdraw button opens the real-name screen, as the test above
            // shows, so a card is bound through the view model and read back first.
            earnings.model().bindBankCard(name = "李四", idCode = "110101199003071234", bankCardCode = "6222020200007654321",
                bankName = "建设银行", mobile = "13800140702")
        })
        earnings.model().getBankCard()
        idleMainUntil { earnings.model().bankCard.value != null }
        // With a card but no balance, the button only toasts.
        assertEquals("可提现余额为 0", toastShownBy { earnings.click(R.id.btn_withdraw) })

        // 1000 cents makes the balance ¥10.00.
        SpreadApi.addIncome(user, "fanqie", "番茄小说", "重生", "重生之门", 1000, 2)
        earnings.model().getAllIncome()
        idleMainUntil { earnings.text(R.id.tv_amount) == "¥10.00" }
        val withdraw = screenOpenedBy<WithdrawActivity>(earnings) { earnings.click(R.id.btn_withdraw) }
        // The amount is checked in order: empty, zero, then above the ¥10.00 balance (10.01); 6.5
        // is accepted.
        assertEquals("请输入提现金额", toastShownBy { withdraw.click(R.id.btn_submit) })
        withdraw.type(R.id.et_invitation_code, "0")
        assertEquals("请输入有效的提现金额", toastShownBy { withdraw.click(R.id.btn_submit) })
        withdraw.type(R.id.et_invitation_code, "10.01")
        assertEquals("可提现余额不足", toastShownBy { withdraw.click(R.id.btn_submit) })
        withdraw.type(R.id.et_invitation_code, "6.5")
        assertEquals("提现申请已提交", toastShownBy { withdraw.click(R.id.btn_submit) })
        idleMainUntil { withdraw.isFinishing }
        earnings.model().getAllIncome()
        // 10.00 − 6.50 leaves ¥3.50 after the reload.
        idleMainUntil { earnings.text(R.id.tv_amount) == "¥3.50" }
    }

    /**
     * Starts ServerLog, logs in, waits for the user and VIP refresh, and returns the StubServer's
     * record for the stored token so tests can add income to it.
     */
    private fun logIn(phone: String): User {
        ServerLog.start()
        logInOnStandInServer(phone)
        val refresh = ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()!!
        idleMainUntil { refresh.isCompleted }
        return checkNotNull(StubServer.startIfNeeded()).state.byToken(CommonKVOwner.userLoginToken)
    }

    /**
     * Marks the server record VIP for 30 days before logging in, so the refresh logIn waits for
     * already sees VIP; 30L keeps the milliseconds in Long.
     */
    private fun becomeVip(phone: String): User {
        val user = checkNotNull(StubServer.startIfNeeded()).state.login(phone)
        user.vipLevel = 1
        user.vipExpireMillis = System.currentTimeMillis() + 30L * 24 * 3600 * 1000
        return logIn(phone)
    }

    /** clicks the spread tab's button, and enters the code into the invite-code dialog that opens */
    private fun enterInviteCode(host: Activity, button: Int, code: String) {
        host.click(button)
        // The invite-code dialog is a Dialog, taken from ShadowDialog's latest rather than a
        // fragment manager.
        val dialog = ShadowDialog.getLatestDialog() as SpreadInvitationCodeDlg
        dialog.findViewById<EditText>(R.id.et_invitation_code).setText(code)
        dialog.findViewById<View>(R.id.btn_submit).performClick()
    }

    /** asks for a photo of one side of the ID card from the gallery, and uploads one as the screen does with the picked
     * file (Robolectric can't show the picked file:// picture: its FileDescriptor interceptor is refused by the JVM) */
    private fun Activity.pickPicture(container: Int, label: Int) {
        click(container)
        idle()
        val picker = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("PhotoPickerDialog")!!
        // tv_option2 is the picker option that starts SelectMediaActivity for a result, as the
        // check below asserts.
        picker.requireView().findViewById<View>(com.calvirix.common.R.id.tv_option2).performClick()
        idleMainUntil { shadowOf(this).peekNextStartedActivityForResult() != null }
        assertEquals(SelectMediaActivity::class.java.name, shadowOf(this).nextStartedActivityForResult.intent.component!!.className)
        // A 640×400 PNG in tmp, named by container id, so front and back are separate files.
        val photo = Media.png(tmp.root, 640, 400, "card$container.png")
        // The upload goes to the application-scoped SpreadViewModel; the flag is true for the
        // front side.
        ViewModelProvider(application as ViewModelStoreOwner)[SpreadViewModel::class.java]
            .uploadIdCardPhoto(photo.path, container == R.id.card_front_container)
        // The side's label hides once its upload is done.
        idleMainUntil { findViewById<View>(label).visibility == View.GONE }
    }

    /**
     * SpreadViewModel from the application's ViewModelStore, the same instance pickPicture uses.
     */
    private fun MyEarningsActivity.model() = ViewModelProvider(application as ViewModelStoreOwner)[SpreadViewModel::class.java]

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Reads the first item of the primary clip; the !! fails the test when nothing was copied.
     */
    private fun clipboard(): String = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        .primaryClip!!.getItemAt(0).text.toString()
}
