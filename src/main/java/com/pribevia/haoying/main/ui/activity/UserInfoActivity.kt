/*
 * Backs the user profile screen: it binds UserInfoViewModel to the layout and wires the title
 * bar's back button, account deletion, logout and a business-license dialog. Logout goes through
 * AccountProvider, which is resolved lazily through ModuleProviderLazy the first time a handler
 * uses it. A hidden helper menu opens after six quick taps on the avatar. clickCount and
 * lastClickTime hold that tap count between taps, and the menu opens either the media issue
 * collection screen or the log upload screen.
 */
package com.pribevia.haoying.main.ui.activity

import android.app.AlertDialog
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityUserBinding
import com.pribevia.haoying.main.ui.dialog.BusinessLicenseDialog
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.UserInfoViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.architecture.tools.ActivityStack
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.ui.BaseActivity

class UserInfoActivity: BaseActivity<MainActivityUserBinding>() {
    private val userViewModel by viewModels<UserInfoViewModel>()
    private var clickCount = 0
    private var lastClickTime = 0L
    
    private fun onAvatarTapped() {
        // 连续点击头像6次，打开反馈选择弹窗
        val now = System.currentTimeMillis()
        // Each gap is measured from the previous tap, not from the first one. Taps 1000 ms apart
        // keep counting, while a pause of 1600 ms resets the count, so that tap counts as 1.
        if (now - lastClickTime > 1500) {
            clickCount = 0
        }
        lastClickTime = now
        clickCount++
        if (clickCount < 6) return
        // The count is reset before the dialog opens, so a seventh tap starts a new sequence
        // instead of opening the dialog again.
        clickCount = 0
        showFeedbackDialog()
    }
    
    private fun showFeedbackDialog() {
        // The order of these items matches the `which` indexes 0 and 1 handled below.
        val items = arrayOf("素材收集", "日志反馈")
        AlertDialog.Builder(this)
            .setTitle("问题反馈辅助")
            .setItems(items) { _, which ->
                when (which) {
                    0 -> toActivity(MediaIssueCollectActivity::class.java)
                    1 -> toActivity(UploadLogActivity::class.java)
                }
            }
            .show()
    }

    override fun getLayoutId(): Int = R.layout.main_activity_user

    override fun initView() {
        attachBaseVMEvent(userViewModel)
        val titleBarInfo = TitleBarInfo("个人资料")
        binding.apply {
            model = userViewModel
            titlebar.info = titleBarInfo
            titlebar.headerButtonLeft.onClick {
                finish()
            }
            ivHead.setOnClickListener { onAvatarTapped() }
            llDelAccount.onClick {
                toActivity(DelAccountActivity::class.java)
            }
            tvLogout.onClick {
                // Only after logout completes does the callback finish this screen and then open
                // the login page.
                accountProvider.logout {
                    finish()
                    accountProvider.toLoginPage()
                }
            }
            llGrant.onClick {
                val dialog = BusinessLicenseDialog()
                // The dialog is attached to the fragment manager of ActivityStack's top activity.
                // If there is no top activity, nothing is shown.
                ActivityStack.topActivity?.let { atc ->
                    atc.supportFragmentManager?.let {
                        val tarFragment = it.findFragmentByTag(dialog::class.java.simpleName)
                        // If a fragment tagged with the dialog's class name is already present,
                        // nothing is added, so repeated taps do not stack copies of the dialog.
                        if (tarFragment != null && tarFragment is BusinessLicenseDialog) {
                            tarFragment as DialogFragment
                        } else {
                            it.beginTransaction()
                                .setCustomAnimations(com.calvirix.common.R.anim.common_anim_translate_bottom_in, com.calvirix.common.R.anim.common_anim_translate_bottom_out)
                                .add(dialog, dialog::class.java.simpleName).commitAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
    }
    private val accountProviderLazy = ModuleProviderLazy(AccountProvider::class.java)
    private val accountProvider by accountProviderLazy

    companion object
}
