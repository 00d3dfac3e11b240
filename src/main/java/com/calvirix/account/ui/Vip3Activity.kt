/*
 * Shows the VIP purchase screen: plan options in a horizontal list, a pay button, a feature banner
 * with a matching feature list, and several images loaded from the view model. initView starts the
 * view model requests and binds the images, while initData wires the plan list, payment, agreement
 * link and banner/list sync. Plan data and the current selection live in VipViewModel and are
 * observed here. Back presses and the close button both go through onBackPressed, which may show a
 * retain dialog once before finishing.
 */
package com.calvirix.account.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.calvirix.account.R
import com.calvirix.account.adapter.Vip3ComboAdapter
import com.calvirix.account.adapter.Vip3FuncAdapter
import com.calvirix.account.bean.Vip3FuncItem
import com.calvirix.account.bean.VipBanner
import com.calvirix.account.databinding.AccountVip3Binding
import com.calvirix.account.ui.dialog.VipRetainDialog
import com.calvirix.account.vm.VipViewModel
import com.calvirix.account.widget.CenterSmoothScroller
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.UserKVOwner
import com.calvirix.common.config.ProductConfig
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.AccountStats
import com.calvirix.stats.stats_inter.HomeStats
import com.calvirix.stats.stats_inter.ModuleStats
import com.stx.xhb.androidx.XBanner
import com.stx.xhb.androidx.entity.BaseBannerInfo

class Vip3Activity : BaseActivity<AccountVip3Binding>() {
    private val layoutResId: Int = R.layout.account_vip3
    /**
     * Scoped to this activity's ViewModelStore, so the view model survives configuration changes
     * and is created on the first read of viewModel.
     */
    private val viewModelLazy = ViewModelLazy(VipViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
    private val webProviderLazy = ModuleProviderLazy(WebProvider::class.java)

    private val viewModel: VipViewModel
        get() = viewModelLazy.value
    private val webProvider: WebProvider
        get() = webProviderLazy.value
    private var comboAdapter: Vip3ComboAdapter? = null
    /**
     * Set once the retain dialog has been shown, so a second back press finishes instead of
     * showing it again.
     */
    private var retainShown = false
    override fun getLayoutId(): Int
        = layoutResId

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        super.initData()
        attachBaseVMEvent(viewModel)
        binding.model = viewModel
        binding.lifecycleOwner = this

        // The adapter is built on the view model's vipBeans list, so the rows show whatever that
        // list holds.
        comboAdapter = Vip3ComboAdapter(viewModel.vipBeans)
        comboAdapter?.vipViewModel = viewModel
        binding.rvVip.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvVip.adapter = comboAdapter
        comboAdapter?.setOnItemClickListener { adapter, view, position ->
            val selectBean = if (comboAdapter?.data != null) {
                comboAdapter?.data?.get(position)
            } else null
            // The tapped plan becomes the view model's selection, and a full rebind lets every row
            // redraw its selected state.
            viewModel.selectItem.value = selectBean
            adapter.notifyDataSetChanged()
        }

        // The plan list and pay button start hidden and appear only after plans arrive.
        binding.rvVip.visibility = View.GONE
        binding.tvPay.visibility = View.GONE
        // Options show only when purchase options are enabled in the product config and the plan
        // list is non-empty. A "monthly" plan is then preselected, otherwise the first one: types
        // [yearly, monthly] select monthly, and [yearly, quarterly] select yearly.
        viewModel.onVipBeans.observe(this) { beans ->
            val shouldShowOptions = ProductConfig.isVipPurchaseOptionsEnabled() &&
                !beans.isNullOrEmpty()

            binding.rvVip.visibility = if (shouldShowOptions) View.VISIBLE else View.GONE
            binding.tvPay.visibility = if (shouldShowOptions) View.VISIBLE else View.GONE

            if (shouldShowOptions) {
                // Prefer the monthly plan, otherwise fall back to the first one
                viewModel.selectItem.value = beans?.firstOrNull { it.type == "monthly" }
                    ?: beans?.firstOrNull()
            }
        }
        binding.ivClose.setOnClickListener {
            onBackPressed()
        }
        binding.tvPay.setOnClickListener {
            Stats.create(AccountStats::class.java).buyVip()

            // A caller-supplied "event" extra labels the order for stats and payment, with a fixed
            // default when the extra is absent. A missing "module" extra becomes an empty string.
            val event = if (intent.getStringExtra("event") != null) {
                intent.getStringExtra("event")
            } else {
                "提交任务时会员提示框"
            }
            val from = intent.getStringExtra("module") ?: ""
            Stats.create(ModuleStats::class.java).commitOrder(event!!, from, "vip")
            viewModel.pay(event, from)
        }
        binding.tvUser.setOnClickListener {
           webProvider.toWebPage("https://www.vendor.example/member_agreement.html", "会员协议")
        }

        binding.llAttention.isVisible = ProductConfig.isComplianceEnabled()
        // Any change to the selected VIP level reloads the plan items through getVipItem.
        viewModel.selectVipLevel.observe(this) {
            viewModel.getVipItem(null, false)
        }
        // Banner pages must stay in the same order and count as the feature items below, because a
        // banner page index and a feature list position are used interchangeably.
        val list = arrayListOf(
            "http://static2.vendor.example/app/assets/app_member_novel.png",
            "http://static2.vendor.example/app/assets/app_member_assistant.png",
            "http://static2.vendor.example/app/assets/app_member_music.png",
            "http://static2.vendor.example/app/assets/app_member_tts.png",
            "http://static2.vendor.example/app/assets/app_member_burn_cut.png",
            "http://static2.vendor.example/app/assets/app_member_midjourney.png",
            "http://static2.vendor.example/app/assets/app_member_digital_human.png",
            "http://static2.vendor.example/app/assets/app_member_hailiang_moban.png",
            "http://static2.vendor.example/app/assets/app_member_img_to_video.png",
            "http://static2.vendor.example/app/assets/app_member_duanju_jieshuo.png"
        ).map {
            VipBanner(it, "")
        }

        binding.banner.setBannerData(list)
        // Each banner model is cast back to BaseBannerInfo to get its image URL, and Glide loads
        // it into the page's ImageView.
        binding.banner.loadImage { banner: XBanner, model, view, position ->
            Glide.with(this@Vip3Activity)
                .load((model as BaseBannerInfo).xBannerUrl)
                .into(view as ImageView)
        }

        val adapter = Vip3FuncAdapter()
        adapter.setList(
            arrayListOf(
                Vip3FuncItem("AI推文", R.drawable.account_vip3_func1),
                Vip3FuncItem("智能助手", R.drawable.account_vip3_func2),
                Vip3FuncItem("AI音乐", R.drawable.account_vip3_func3),
                Vip3FuncItem("文字转语音", R.drawable.account_vip3_func4),
                Vip3FuncItem("超燃混剪", R.drawable.account_vip3_func5),
                Vip3FuncItem("Midjourney", R.drawable.account_vip3_func6),
                Vip3FuncItem("虚拟数字人", R.drawable.account_vip3_func7),
                Vip3FuncItem("海量模型", R.drawable.account_vip3_func8),
                Vip3FuncItem("AI动态视频", R.drawable.account_vip3_func9),
                Vip3FuncItem("短剧解说", R.drawable.account_vip3_func10)
            )
        )

        // One scroller is reused for every jump. Its target position is set before each
        // startSmoothScroll so the chosen item is scrolled into view.
        val centerSmoothScroller = CenterSmoothScroller(this)
        // Tapping a feature moves the banner to the same index and scrolls the feature list to it.
        adapter.onItemChangeListener = {
            binding.banner.setBannerCurrentItem(it)

            centerSmoothScroller.targetPosition = it
            binding.funcList.layoutManager?.startSmoothScroll(centerSmoothScroller)
        }
        binding.funcList.adapter = adapter

        binding.banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Going the other way, a new banner page marks the matching feature as selected and
            // scrolls the list to it.
            override fun onPageSelected(position: Int) {
                adapter.selectedPos = position

                centerSmoothScroller.targetPosition = position
                binding.funcList.layoutManager?.startSmoothScroll(centerSmoothScroller)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

    }

    /**
     * Makes the status bar transparent, records the VIP screen visit, then requests tag data and
     * rights images. The three image LiveData each load their URL into a fixed ImageView.
     */
    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)

        Stats.create(HomeStats::class.java).vipEnterClick()

        viewModel.getTagData()
        viewModel.getVipRightPic()
        viewModel.powerImg.observe(this) { showRightsImage(it) }
        viewModel.vipLevelImg.observe(this) { showVipLevelImage(it) }
        viewModel.userCommonImg.observe(this) { showUserCommentImage(it) }
    }

    private fun showRightsImage(url: String?) {
        Glide.with(this).load(url).into(binding.ivRights)
    }

    private fun showVipLevelImage(url: String?) {
        Glide.with(this).load(url).into(binding.ivVipLevel)
    }

    private fun showUserCommentImage(url: String?) {
        Glide.with(this).load(url).into(binding.ivUserComment)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBackPressed() {
        // A user who is not yet VIP, has not seen the retain dialog, and has a retain offer loaded
        // gets the dialog instead of leaving. In every other case the screen finishes.
        if (!UserKVOwner.isVip && !retainShown && viewModel.retainItem.value != null) {
            VipRetainDialog().show(supportFragmentManager, "retain")
            retainShown = true
        } else {
            finish()
        }
    }
}
