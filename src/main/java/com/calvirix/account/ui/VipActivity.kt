/*
 * Shows a membership purchase screen: a horizontal product list backed by VipViewModel, a looping
 * header video, images whose URLs come from view-model LiveData, and pay, agreement, coin and
 * close actions. initData wires the binding, adapter, click handlers and video, and initView sets
 * up the status bar, records the entry event, requests tag and rights data and starts observing
 * the image URLs. Tapping a product stores it in the view model's selectItem, and paying hands the
 * launching intent's event and module extras to the view model. Both the close button and back go
 * through onBackPressed, which can show a retain dialog once before finishing.
 */
package com.calvirix.account.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvirix.account.R
import com.calvirix.account.adapter.VipAdapter
import com.calvirix.account.databinding.AccountActivityVipBinding
import com.calvirix.account.ui.dialog.VipRetainDialog
import com.calvirix.account.vm.VipViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.architecture.extens.useStatusBarHeight
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.UserKVOwner
import com.calvirix.common.config.ProductConfig
import com.calvirix.common.provider.pay.ProductListBean
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.common.ui.BaseActivity
import com.calvirix.common.ui.CommonTipDialog
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.AccountStats
import com.calvirix.stats.stats_inter.HomeStats
import com.calvirix.stats.stats_inter.ModuleStats
import kotlinx.coroutines.Job

class VipActivity : BaseActivity<AccountActivityVipBinding>() {
    private val vipViewModel by viewModels<VipViewModel>()
    var vipAdapter: VipAdapter? = null
    private val webProvider by ModuleProviderLazy(WebProvider::class.java)
    private var job: Job? = null
    /**
     * Set after the retain dialog is first shown so that a second back press or close finishes the
     * screen instead of showing the dialog again.
     */
    private var retainShown: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.account_activity_vip
    }

    override fun finish() {
        super.finish()
        job?.cancel()
    }

    override fun initData() {
        attachBaseVMEvent(vipViewModel)
        // The layout binds directly to the view model, and the lifecycle owner lets its LiveData
        // expressions update the views while this activity is active.
        binding.model = vipViewModel
        binding.lifecycleOwner = this
        // The adapter shares the view model's product list and gets the view model itself, so rows
        // can read state that lives there.
        vipAdapter = VipAdapter(vipViewModel.vipBeans)
        vipAdapter?.vipViewModel = vipViewModel
        binding.rvVip.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvVip.adapter = vipAdapter

        vipAdapter?.setOnItemClickListener { adapter, view, position ->
            onProductItemClick(adapter, view, position)
        }
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.tvPay.setOnClickListener {
            onPayClick(it)
        }
        binding.tvUser.setOnClickListener {
            onAgreementClick(it)
        }
        // The attention block is shown only when compliance mode is enabled.
        binding.llAttention.visibility =
            if (!ProductConfig.isComplianceEnabled()) View.GONE else View.VISIBLE
        // Any change of the selected level triggers a fresh item query; the level value itself is
        // not passed on.
        vipViewModel.selectVipLevel.observe(this) {
            onVipLevelChanged(it)
        }
        binding.autoRenewTip.onClick {
            CommonTipDialog()
                .setTitle("连续包月订阅服务须知")
                .setContent(getString(R.string.account_autorenew_tip))
                .setButtonText("知道了")
                .show(supportFragmentManager)
        }
        binding.tvCoins.onClick {
            toActivity(CoinActivity::class.java)
        }
        // Setting the height to the screen width keeps the video area square.
        binding.vvVideo.layoutParams.height = ScreenUtils.getScreenWidth()
        binding.vvVideo.setVideoURI(Uri.parse("android.resource://${packageName}/${R.raw.vip_top_video}"))
        binding.vvVideo.setOnPreparedListener {
            onVideoPrepared(it)
        }
    }

    private fun onVideoPrepared(player: MediaPlayer) {
        // The placeholder image covers the video area until the first frame can play, so it is
        // hidden only once the player is ready.
        binding.ivTempImg.visibility = View.GONE
        player.isLooping = true
        player.start()
    }

    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        binding.vStatusBarSpace.useStatusBarHeight()
        Stats.create(HomeStats::class.java).vipEnterClick()
        vipViewModel.getTagData()
        vipViewModel.getVipRightPic()
        // Each observer reloads its image with Glide whenever the view model publishes a new URL.
        vipViewModel.powerImg.observe(this, ::loadRightsImage)
        vipViewModel.vipLevelImg.observe(this, ::loadVipLevelImage)
        vipViewModel.userCommonImg.observe(this, ::loadUserCommentImage)
    }

    private fun loadRightsImage(url: String?) {
        Glide.with(this).load(url).into(binding.ivRights)
    }

    private fun loadVipLevelImage(url: String?) {
        Glide.with(this).load(url).into(binding.ivVipLevel)
    }

    private fun loadUserCommentImage(url: String?) {
        Glide.with(this).load(url).into(binding.ivUserComment)
    }

    /**
     * Builds a fake join message from a four-character random id and a 0 to 99 minute count. The
     * current line slides up by its own height over 500 ms. When that ends, the current line takes
     * the new text and snaps back, while the next line slides to rest and fades in from 0 to 1
     * alpha over 500 ms.
     */
    private fun switchMessages() {
        val message =
            "用户***${randomString()}在${randomNumber()}分钟前开通了会员"
        binding.nextMessage.text = message
        val currentAnim = ObjectAnimator.ofFloat(
            binding.currentMessage,
            View.TRANSLATION_Y,
            -binding.currentMessage.height.toFloat()
        )
        currentAnim.duration = 500
        currentAnim.start()
        currentAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                vipViewModel.currentMessage = message
                binding.currentMessage.text =
                    if (vipViewModel.currentMessage.isNullOrEmpty())
                        "用户***${randomString()}在${randomNumber()}分钟前开通了会员"
                    else
                        vipViewModel.currentMessage
                binding.currentMessage.translationY = 0.toFloat()
                with(ObjectAnimator.ofFloat(binding.nextMessage, View.TRANSLATION_Y, 0f)) {
                    duration = 500
                    start()
                }
                with(
                    ObjectAnimator.ofFloat(
                        binding.nextMessage, View.ALPHA,
                        0f, 1f
                    )
                ) {
                    duration = 500
                    start()
                }
            }
        })
    }

    /**
     * Returns four random characters, each picked from the 62-character table below.
     */
    private fun randomString(): StringBuffer {
//定义一个字符串（A-Z，a-z，0-9）即62位；
        val str = "0123456789QWERTYUIOPASDFGHJKLZXCVBNMabcdefghijklmnopqrstuvwxyz"
        val sb = StringBuffer()
//长度为几就循环几次
        for (i in 0..3) {
//产生0-61的数字
            val number = (Math.random() * 62).toInt()
            sb.append(str[number])
        }
        return sb
    }

    private fun randomNumber(): Int {
        // Math.random is below 1, so the result is always between 0 and 99.
        return (Math.random() * 100).toInt()
    }

    private fun onProductItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The clicked row is cast to ProductListBean and becomes the view model's selection. If
        // the adapter or its data is missing, the selection is cleared to null.
        val list = vipAdapter?.data
        vipViewModel.selectItem.value =
            if (vipAdapter != null && list != null) list[position] as ProductListBean else null
        // The whole list is redrawn so that every row is bound again against the new selection.
        adapter.notifyDataSetChanged()
    }

    private fun onCloseClick(view: View) {
        onBackPressed()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBackPressed() {
        val retainItem = vipViewModel.retainItem.value
        // The retain dialog appears only for non-VIP users, only once per screen, and only when
        // the view model has a retain item; otherwise the screen finishes.
        if (!UserKVOwner.isVip && !retainShown && retainItem != null) {
            VipRetainDialog().show(supportFragmentManager, "retain")
            retainShown = true
        } else {
            finish()
        }
    }

    private fun onPayClick(view: View) {
        Stats.create(AccountStats::class.java).buyVip()
        // Missing extras fall back to a default event label and an empty module, and both are sent
        // to the order stats and the pay call.
        val event = intent.getStringExtra("event") ?: "提交任务时会员提示框"
        val module = intent.getStringExtra("module") ?: ""
        Stats.create(ModuleStats::class.java).commitOrder(event, module, "vip")
        vipViewModel.pay(event, module)
    }

    private fun onAgreementClick(view: View) {
        webProvider.toWebPage("https://www.vendor.example/member_agreement.html", "会员协议")
    }

    private fun onVipLevelChanged(integer: Int?) {
        vipViewModel.getVipItem(null, false)
    }

    override fun onStop() {
        super.onStop()
        // Playback is released when the screen leaves view, so the video does not keep running in
        // the background.
        binding.vvVideo.stopPlayback()
    }
}
