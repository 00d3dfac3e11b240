/*
 * Shows a confirmation step before an account deletion request. Back and cancel just close the
 * screen. The confirm button opens a second dialog through the main provider. That dialog's
 * confirm action shows a notice, logs out through the account provider, then returns to
 * HomeActivityV2.
 */
package com.pribevia.haoying.main.ui.activity

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainActivityDelAccountBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.main.MainProvider
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity

class DelAccountActivity : BaseActivity<MainActivityDelAccountBinding>() {
    private val layoutResId = R.layout.main_activity_del_account
    private val accountProviderLazy = ModuleProviderLazy(AccountProvider::class.java)
    private val mainProviderLazy = ModuleProviderLazy(MainProvider::class.java)

    override fun getLayoutId(): Int = layoutResId

    override fun initData() {

    }

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("注销账号"))
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }
        binding.btnCancel.onClick {
            finish()
        }
        binding.btnConfirm.onClick {
            // The arguments run title, message, then a label and a callback for each button; the
            // cancel callback does nothing here.
            mainProvider.showConfirmDialog(
                "重要提醒",
                "注销账号为不可逆操作，谨慎处理\n确定注销吗？",
                "取消",
                {

                },
                "确认",
                {
                    MyToast.showShort("注销申请已提交，您的账号将在一段时间后被注销。")
                    // The notice above appears at once, while closing this screen and opening the
                    // home screen wait until logout calls back.
                    accountProvider.logout {
                        finish()
                        toActivity(HomeActivityV2::class.java, null)
                    }
                }
            )
        }
    }

    private val accountProvider by accountProviderLazy
    private val mainProvider by mainProviderLazy
}
