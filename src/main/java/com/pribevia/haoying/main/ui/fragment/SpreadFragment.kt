/*
 * Shows the user's promotion earnings and sends taps on the promotion entries to their screens,
 * with each entry gated behind a bound invite code. The view model is resolved from the
 * application's ViewModelStore, so its data is shared with any other screen that resolves it the
 * same way. initData starts the invite-code check and both income requests. initView observes the
 * resulting LiveData and renders amounts held in cents as yuan. Every entry hands its action to
 * runWithInviteCode, which either runs it at once or holds it until a code is bound through a
 * dialog.
 */
package com.pribevia.haoying.main.ui.fragment

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainFragmentSpreadBinding
import com.pribevia.haoying.main.ui.activity.MyEarningsActivity
import com.pribevia.haoying.main.ui.activity.MyGrantListActivity
import com.pribevia.haoying.main.ui.activity.MyMediaAccountActivity
import com.pribevia.haoying.main.ui.activity.NovelPlatformActivity
import com.pribevia.haoying.main.ui.activity.RealNameVeryfyActivity
import com.pribevia.haoying.main.ui.activity.ShortMoviePlatformActivity
import com.pribevia.haoying.main.ui.dialog.SpreadInvitationCodeDlg
import com.pribevia.haoying.main.vm.SpreadViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ext.app
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseFragment

class SpreadFragment : BaseFragment<MainFragmentSpreadBinding>() {

    override fun getLayoutId(): Int = R.layout.main_fragment_spread

    // 使用应用级 ViewModelStore 共享的 ViewModel
    private val viewModel: SpreadViewModel by ViewModelLazy(
        SpreadViewModel::class,
        { (app() as ViewModelStoreOwner).viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(app()) }
    )

    override fun initData() {
        viewModel.checkInviteCode()
        // 获取今日收益
        viewModel.getDailyIncome()
        // 获取总收益
        viewModel.getAllIncome()
    }


    override fun initView() {

        viewModel.totalIncome.observe(this) { bean ->
            if (bean != null) {
                // 将分转换为元，并保留两位小数
                val yuan = bean.total / 100.0
                // Dividing by 100.0 keeps the fraction, so a total of 12345 cents is shown as
                // "123.45".
                binding.tvTotalIncome.text = String.format("%.2f", yuan)
            }
        }

        viewModel.dailyIncome.observe(this) { bean ->
            if (bean != null) {
                // Today's and yesterday's figures use the same cents-to-yuan conversion as the
                // total, so 5 cents shows as "0.05".
                binding.tvTodayIncome.text = String.format("%.2f", bean.todayIncome / 100.0)
                binding.tvYesterdayIncome.text = String.format("%.2f", bean.yesterdayIncome / 100.0)
            }
        }

        setupClickListeners()
    }

    private fun setupClickListeners() {
        // 提现按钮
        binding.btnWithdraw.onClick {
            runWithInviteCode {
                toActivityAuthed(MyEarningsActivity::class.java)
            }
        }

        // 我的推广账号
        binding.btnMyPromoteAccount.onClick {
            runWithInviteCode {
                toActivityAuthed(MyMediaAccountActivity::class.java)
            }
        }

        // 我的推广
        binding.btnMyPromote.onClick {
            runWithInviteCode {
                toActivityAuthed(MyGrantListActivity::class.java)
            }
        }

        // 实名认证信息
        binding.btnRealNameInfo.onClick {
            runWithInviteCode {
                toActivityAuthed(RealNameVeryfyActivity::class.java)
            }
        }

        // 小说平台 → 推广赚钱
        binding.cardNovelEarn.onClick {
            runWithInviteCode {
                toActivityAuthed(NovelPlatformActivity::class.java)
            }
        }

        // 短剧平台 → 推广赚钱
        binding.cardShortVideoEarn.onClick {
            runWithInviteCode {
                toActivityAuthed(ShortMoviePlatformActivity::class.java)
            }
        }

        // 漫画平台 → 推广赚钱（暂未上线）
        binding.cardCartoonEarn.onClick {
            runWithInviteCode {
                // Even this placeholder toast asks for a bound invite code first.
                MyToast.showShort("敬请期待")
            }
        }
    }

    /**
     * 如果已有邀请码，直接执行；否则弹出绑定弹窗，绑定成功后再执行。
     */
    private fun runWithInviteCode(action: () -> Unit) {
        // Only a value of exactly true counts; false, or a LiveData that holds no value yet, leads
        // to the dialog.
        if (viewModel.hasInviteCode.value == true) {
            action()
        } else {
            showInviteCodeDialog(action)
        }
    }

    private fun showInviteCodeDialog(onSuccess: () -> Unit) {
        // A new dialog is built for each gated tap made while no code is known.
        val dlg = SpreadInvitationCodeDlg(requireContext())
        // The pending action becomes the bind callback, so it runs only if bindInviteCode invokes
        // it.
        dlg.setOnSubmitListener { code ->
            viewModel.bindInviteCode(code) {
                onSuccess()
            }
        }
        dlg.show()
    }

    companion object
}
