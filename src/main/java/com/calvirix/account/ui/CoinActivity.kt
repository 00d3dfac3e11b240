/*
 * Shows a coin purchase screen for a logged-in user: it sends anyone without saved login info to
 * the login page and closes, and otherwise lists products in a horizontal list. VipViewModel is
 * shared by the layout binding, the VipAdapter and the click handlers. A tapped item becomes the
 * model's selected item, and the pay button pays for it as "coin" along with the module and source
 * extras from the Intent. Two images from the model are loaded with Glide whenever their LiveData
 * changes.
 */
package com.calvirix.account.ui

import android.graphics.Color
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.calvirix.account.R
import com.calvirix.account.adapter.VipAdapter
import com.calvirix.account.databinding.AccountActivityCoinBinding
import com.calvirix.account.vm.VipViewModel
import com.calvirix.architecture.extens.useStatusBarHeight
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.provider.pay.ProductListBean
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.AccountStats
import com.calvirix.stats.stats_inter.HomeStats
import com.calvirix.stats.stats_inter.ModuleStats

class CoinActivity : BaseActivity<AccountActivityCoinBinding>() {

    private var adapter: VipAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.account_activity_coin
    }

    private val vipViewModel by viewModels<VipViewModel>()
    private val webProvider by ModuleProviderLazy(WebProvider::class.java)
    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)

    override fun onStop() {
        super.onStop()
    }

    override fun initData() {
        attachBaseVMEvent(vipViewModel)

        binding.model = vipViewModel
        binding.lifecycleOwner = this
        // The adapter is built on the view model's vipBeans list and also holds the model itself.
        adapter = VipAdapter(vipViewModel.vipBeans)
        adapter?.vipViewModel = vipViewModel
        binding.rvCoin.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCoin.adapter = adapter
        // The bean is read from the adapter's data at the tapped position. The cast fails if the
        // element is not a ProductListBean.
        adapter?.setOnItemClickListener { clickedAdapter, view, position ->
            var bean: ProductListBean? = null
            val data: List<*>? = adapter?.data
            if (adapter != null && data != null) bean = data[position] as ProductListBean?
            vipViewModel.selectItem.value = bean
            // Every row is redrawn, not just the tapped one, so each can rebind against the new
            // selection.
            clickedAdapter.notifyDataSetChanged()
        }
        binding.ivClose.setOnClickListener { onBackPressed() }

        binding.tvPay.setOnClickListener {
            Stats.create(AccountStats::class.java).buyCoin()

            // Missing extras become empty strings, so the stats call and pay() always get non-null
            // values.
            val module = intent.getStringExtra("module") ?: ""
            val source = intent.getStringExtra("source") ?: ""
            Stats.create(ModuleStats::class.java).commitOrder(module, source, "coin")
            vipViewModel.pay(module, source, "coin")
        }
        // Each change of the VIP level reloads the items, passing null and true.
        vipViewModel.selectVipLevel.observe(this@CoinActivity) {
            vipViewModel.getVipItem(null, true)
        }
    }

    override fun initView() {
        // The check runs before any status bar or stats work, so a user with no login info is sent
        // to the login page without the view model loading anything.
        if (CommonKVOwner.userLoginInfo == null) {
            accountProvider.toLoginPage(null)
            finish()
            return
        }
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        binding.vStatusBarSpace.useStatusBarHeight()

        Stats.create(HomeStats::class.java).vipEnterClick()//埋点

        vipViewModel.getTagData()
        for (list in vipViewModel.vipTagBeans) {
        }

        vipViewModel.getVipRightPic()
        vipViewModel.coinImg.observe(this) {
            Glide.with(this@CoinActivity).load(it).into(binding.ivCoinDetail)
        }
        vipViewModel.coinRuleImg.observe(this) {
            Glide.with(this@CoinActivity).load(it).into(binding.ivCoinRule)
        }
    }

    /**
     * This closes the screen directly and does not call the superclass.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()
    }

}
