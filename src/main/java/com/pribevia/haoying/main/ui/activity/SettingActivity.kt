/*
 * Runs the settings screen: it fills in the user's phone, wires the copy, link, logout and toggle
 * rows to the settings view model and the account and web providers, and shows compliance rows
 * only when the product config enables them. Six quick taps on the version row open a dialog that
 * picks a base URL; confirming it stores the URL, clears login info and restarts the process
 * through an alarm. The account, web and view-model holders are lazy and are resolved on first use
 * by their getters. initData runs again on every onResume, so the phone row reflects changes made
 * on other pages.
 */
package com.pribevia.haoying.main.ui.activity

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Process
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivitySettingBinding
import com.pribevia.haoying.main.ui.dialog.BusinessLicenseDialog
import com.pribevia.haoying.main.ui.dialog.EditTextDialog
import com.pribevia.haoying.main.ui.dialog.ReportDlg
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.SettingViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.architecture.tools.ActivityStack
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.UserKVOwner
import com.calvirix.common.config.ProductConfig
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

@SuppressLint("SetTextI18n")
class SettingActivity : BaseActivity<MainActivitySettingBinding>() {

    /**
     * Lazy holders; each value is created on first access through getSettingViewModel,
     * getAccountProvider or getWebProvider.
     */
    private val viewModelLazy = viewModels<SettingViewModel>()
    private val accountProviderLazy = ModuleProviderLazy(AccountProvider::class.java)
    private val webProviderLazy = ModuleProviderLazy(WebProvider::class.java)

    /**
     * Tap counter and last tap time used only by handleVersionClick.
     */
    private var clickCount = 0
    private var lastClickTime = 0L
    override fun getLayoutId(): Int
        = R.layout.main_activity_setting

    /**
     * Counts a tap as consecutive when it lands within 500 ms of the previous one, otherwise
     * restarts at 1. For taps at 0, 300, 700, 1100, 1400 and 1800 ms the count reaches 6 and the
     * dialog opens, then resets to 0; any gap over 500 ms drops it back to 1.
     */
    private fun handleVersionClick() {
        val now = System.currentTimeMillis()
        clickCount = if (now - lastClickTime <= 500) clickCount + 1 else 1
        lastClickTime = now

        if (clickCount < 6) return
        clickCount = 0
        showServerSwitchDialog()
    }

    /**
     * On confirm with non-empty input and stored user info, builds a BusinessLicenseDialog from
     * the user and the entered text and adds it on the top activity. Empty input shows a toast. A
     * missing user does nothing.
     */
    private fun showTiktokIdDialog() {
        val dlg = EditTextDialog().apply {
            setTitle("请输入抖音号")
            setHint("抖音号")
            setLeftClick("取消") {}
            setRightClick("确认") {
                if (!this.getContent().isNullOrEmpty()) {
                    val uinfo = UserKVOwner.userInfo
                    if (uinfo != null) {
                        val info = BusinessLicenseDialog.getInstance(
                            uinfo.nickname,
                            uinfo.id,
                            "${this@SettingActivity.resources?.getString(com.calvirix.common.R.string.AppName)}-场景、角色素材",
                            "021-s8f711xa1",
                            this.getContent(),
                        )

                        // If there is no top activity, the chained nullable calls skip adding the
                        // dialog.
                        ActivityStack.topActivity.let {
                            val fm = it?.supportFragmentManager
                            val share = fm?.findFragmentByTag(info.javaClass.simpleName)
                            // The lookup by simple class name keeps a second copy from being added
                            // while one is already attached.
                            if (null == share || share !is BusinessLicenseDialog) {
                                fm?.beginTransaction()?.setCustomAnimations(
                                    com.calvirix.common.R.anim.common_anim_translate_bottom_in,
                                    com.calvirix.common.R.anim.common_anim_translate_bottom_out
                                )?.add(info, info.javaClass.simpleName)
                                    ?.commitAllowingStateLoss()
                            }
                        }
                    }
                } else {
                    MyToast.showShort("抖音号不能为空")
                }
            }
        }
        // The same tag check stops stacking duplicate input dialogs.
        val fm = supportFragmentManager
        val share = fm.findFragmentByTag(dlg.javaClass.simpleName)
        if (null == share || share !is EditTextDialog) {
            fm.beginTransaction()
                .setCustomAnimations(
                    com.calvirix.common.R.anim.common_anim_translate_bottom_in,
                    com.calvirix.common.R.anim.common_anim_translate_bottom_out
                )
                .add(dlg, dlg.javaClass.simpleName)
                .commitAllowingStateLoss()
        }
    }

    private fun showServerSwitchDialog() {
        // The stored override wins, then the network config value, then an empty string, which the
        // filter below drops.
        val currentBaseUrl = CommonKVOwner.baseUrl ?: NetManager.netConfig.baseUrl.orEmpty()
        // Unparseable or blank entries are removed, each one gets a trailing slash, and duplicates
        // collapse, so a current URL equal to a fixed entry is listed once.
        val candidates = mutableListOf(
            currentBaseUrl,
            "http://api-test.service.example",
            "https://api.service.example",
        )
            .filter { it.isNotBlank() && it.toHttpUrlOrNull() != null }
            .map { it.ensureTrailingSlash() }
            .distinct()

        if (candidates.isEmpty()) {
            MyToast.showShort("暂无可切换的服务地址")
            return
        }

        // indexOf gives -1 when the current URL was filtered out; coerceAtLeast turns that into 0,
        // preselecting the first candidate.
        val selectedIndex = candidates.indexOf(currentBaseUrl.ensureTrailingSlash()).coerceAtLeast(0)
        val items = candidates.toTypedArray()

        // A one-element array lets the choice listener update the index that the positive button
        // reads later.
        val selected = intArrayOf(selectedIndex)
        AlertDialog.Builder(this)
            .setTitle("切换服务地址")
            .setSingleChoiceItems(items, selectedIndex) { _, which ->
                selected[0] = which
            }
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val newBaseUrl = candidates[selected[0]]
                if (newBaseUrl == currentBaseUrl.ensureTrailingSlash()) {
                    MyToast.showShort("当前已是该服务地址")
                    return@setPositiveButton
                }

                // The new URL is stored and login info cleared before the restart. The restart is
                // posted 800 ms later, after the toast has been shown.
                CommonKVOwner.baseUrl = newBaseUrl
                CommonKVOwner.clearLoginInfo()
                MyToast.showShort("已切换为: ${newBaseUrl}\n正在重启App")
                binding.root.postDelayed({ restartApp() }, 800)
            }
            .show()
    }

    /**
     * Schedules the launch intent 300 ms ahead through AlarmManager, then finishes all activities
     * with this affinity and kills the process, so the alarm starts a fresh process. Without a
     * launch intent it only shows a toast and exits, with nothing scheduled.
     */
    private fun restartApp() {
        val intent = packageManager.getLaunchIntentForPackage(packageName)?.apply {
            // CLEAR_TASK only takes effect together with NEW_TASK; together they start the
            // launcher activity in a fresh task.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        } ?: run {
            MyToast.showShort("重启失败，请手动重新打开App")
            finishAffinity()
            Process.killProcess(Process.myPid())
            return
        }

        // Request code 1001 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for the
        // restart; FLAG_IMMUTABLE declares the mutability that newer Android versions require.
        val pendingIntent = PendingIntent.getActivity(
            this,
            1001,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        // RTC uses wall-clock time and does not wake a sleeping device.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 300, pendingIntent)

        finishAffinity()
        Process.killProcess(Process.myPid())
    }

    /**
     * Hides the bind button once a phone number exists. INVISIBLE keeps its layout space, so the
     * row does not shift.
     */
    override fun initData() {
        with(binding) {
            val userInfo = UserKVOwner.userInfo
            tvPhone.text = userInfo?.phone
            if (!userInfo?.phone.isNullOrEmpty()) {
                btnBindPhone.visibility = View.INVISIBLE
            }
        }
    }

    override fun initView() {
        attachBaseVMEvent(getSettingViewModel())
        val titleBarInfo = TitleBarInfo("设置")
        with(binding) {
            setModel(getSettingViewModel())
            // The saved state is applied before the listener is attached, so this assignment does
            // not write the value back.
            switchIndividuation.isChecked = CommonKVOwner.settingIsIndividuation
            titlebar.setInfo(titleBarInfo)
            titlebar.headerButtonLeft.onClick { finish() }
            btnCopyUserId.onClick { getSettingViewModel().setClip(tvUserId.text.toString()) }
            btnCopyEmail.onClick { getSettingViewModel().setClip(tvEmail.text.toString()) }
            btnCopyVersion.onClick { getSettingViewModel().setClip(tvVersion.text.toString()) }
            // no debounce: handleVersionClick counts taps within 500 ms, which the default interval drops
            rlVersion.onClickNoAnim(0) { handleVersionClick() }
            rlAuthority.onClick { showTiktokIdDialog() }
            rlFeedback.onClick { toActivity(FeedbackActivity::class.java) }
            rlDelAccount.onClick {
                toActivity(DelAccountActivity::class.java)
            }
            tvLogout.onClick {
                // The logout callback closes this screen first, then opens the login page.
                getAccountProvider().logout {
                    finish()
                    getAccountProvider().toLoginPage()
                }
            }
            tvEmail.onClick {
                getSettingViewModel().toMail(resources?.getString(R.string.main_email))
            }
            btnBindPhone.onClick { getAccountProvider().toBindPhonePage() }
            switchIndividuation.setOnCheckedChangeListener { _, isChecked ->
                CommonKVOwner.settingIsIndividuation = isChecked
            }
            rlTest.visibility = View.GONE
            rlTest.onClick { toActivity(LiveClassActivity::class.java) }

            rlUserAgreement.onClick {
                getWebProvider().toWebPage(
                    "https://www.service.example/user_agreement.html",
                    "用户协议"
                )
            }

            rlPrivacy.onClick {
                getWebProvider().toWebPage(
                    "https://www.service.example/privicy.html",
                    "隐私政策"
                )
            }

            rlAlgorithmFiling.onClick {
                getWebProvider().toWebPage(
                    "http://static.service.example/app/%E7%AE%97%E6%B3%95%E5%A4%87%E6%A1%88%E5%85%AC%E7%A4%BA.html",
                    "算法及模型备案公示"
                )
            }

            // Copies the filing number to the clipboard before opening the filing site.
            rlAppBeian.onClick {
                getSettingViewModel().setClip(tvAppBeiAnNum.text.toString())
                getWebProvider().toWebPage(
                    "https://beian.miit.gov.cn/",
                    ""
                )
            }

            rlReport.onClick { showReportDlg() }
            // Tapping the title prints the configured base URL to standard output.
            titlebar.headerText.onClickNoAnim { println("baseUrl:${NetManager.netConfig.baseUrl}") }

            // 根据 ProductConfig.isComplianceEnabled 控制合规项显示/隐藏
            val showCompliance = ProductConfig.isComplianceEnabled()
            // Each compliance row follows the same flag. The email row is hidden in every case.
            rlUserAgreement.visibility = if (showCompliance) View.VISIBLE else View.GONE
            dividerUserAgreement.visibility = if (showCompliance) View.VISIBLE else View.GONE
            rlPrivacy.visibility = if (showCompliance) View.VISIBLE else View.GONE
            rlAlgorithmFiling.visibility = if (showCompliance) View.VISIBLE else View.GONE
            rlAppBeian.visibility = if (showCompliance) View.VISIBLE else View.GONE
            rlEmail.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the phone row each time the screen returns to the foreground, for example
        // after the bind-phone page.
        initData()
    }

    fun getAccountProvider() = accountProviderLazy.value

    private fun String.ensureTrailingSlash(): String {
        return if (endsWith("/")) this else "$this/"
    }

    private fun getSettingViewModel(): SettingViewModel {
        return viewModelLazy.value
    }

    private fun getWebProvider(): WebProvider {
        return webProviderLazy.value
    }

    private fun showReportDlg() {
        // Both lambdas passed to ReportDlg are empty, so none of its callbacks triggers an action
        // in this activity; the dialog is shown under the tag "report".
        ReportDlg({

        }) {

        }.show(supportFragmentManager, "report")
    }

    companion object
}
