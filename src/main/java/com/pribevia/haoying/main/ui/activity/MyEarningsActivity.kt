/*
 * Shows the user's total earnings and links to the withdrawal, coupon, withdrawal-info and
 * earnings-detail screens. initData asks SpreadViewModel for the bank card and the income totals,
 * and initView observes totalIncome to render the balance text. The withdraw button stops with a
 * toast when no bank card value is held or the balance converts to 0.
 */
package com.pribevia.haoying.main.ui.activity

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AllIncomeBean
import com.pribevia.haoying.main.databinding.MainActivityMyEarningsBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.SpreadViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseActivity

class MyEarningsActivity : BaseActivity<MainActivityMyEarningsBinding>(){

    override fun getLayoutId(): Int = R.layout.main_activity_my_earnings
    // Application-scoped view model, shared through the application's ViewModelStore
    private val viewModel: SpreadViewModel by ViewModelLazy(
        SpreadViewModel::class,
        { (application as ViewModelStoreOwner).viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(application) }
    )
    override fun initData() {
        viewModel.getBankCard()
        viewModel.getAllIncome()
    }
    override fun initView() {
        attachBaseVMEvent(viewModel)
        // The layout reads the view model directly through data binding.
        binding.model=viewModel
        binding.titlebar.info= TitleBarInfo("我的收益")
        binding.titlebar.headerButtonLeft.onClick { finish() }
        // Each new totalIncome value rewrites the amount text; a null value leaves it unchanged.
        viewModel.totalIncome.observe(this){updateAmount(it)}

        binding.run {
            //提现
            btnWithdraw.onClick {
                // A null bankCard, whether not loaded yet or absent, sends the user to
                // RealNameVeryfyActivity instead.
                if(viewModel.bankCard.value==null){
                    MyToast.showShort("请先添加个人提现信息！")
                    toActivity(RealNameVeryfyActivity::class.java)
                    return@onClick
                }
                // If totalIncome has no value yet, the comparison is false and the tap goes on to
                // WithdrawActivity.
                if(viewModel.totalIncome.value?.balance?.toInt()==0){
                    MyToast.showShort("可提现余额为 0")
                    return@onClick
                }
                toActivity(WithdrawActivity::class.java)
            }
            //我的优惠券
            btnMyPromo.onClick { toActivity(MyGrantListActivity::class.java) }
            //提现信息
            btnPersonalInfo.onClick { toActivity(RealNameVeryfyActivity::class.java) }
            //收益明细
            btnWithdrawRecord.onClick{toActivity(WalletDetailActivity::class.java)}
        }
    }

    private fun updateAmount(bean:AllIncomeBean?){
        bean?.let {
            // balance counts hundredths: 12345 becomes 123.45.
            val number= bean.balance/100.0
            // %.2f always prints two decimals, so 12345 shows as ¥123.45 and 500 as ¥5.00.
            binding.tvAmount.text=String.format("¥%.2f",number)
        }
    }
}
