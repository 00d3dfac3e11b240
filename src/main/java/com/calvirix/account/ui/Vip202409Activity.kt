/*
 * Shows the membership screen: back closes it, and a protocol link, visible only when compliance
 * is enabled, opens a web page. It also fills a list with ten generated notices and scrolls it on
 * its own. initView fills the adapter before starting the scroll loop. Every three seconds the
 * loop advances messageIndex, smooth-scrolls the list to that index, then schedules itself again.
 */
package com.calvirix.account.ui

import android.util.DisplayMetrics
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.calvirix.account.R
import com.calvirix.account.adapter.OpenVipMessageAdapter
import com.calvirix.account.databinding.AccountActVipNewBinding
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.provider.ModuleProviderLazy
import com.calvirix.common.config.ProductConfig
import com.calvirix.common.provider.webview.WebProvider
import com.calvirix.common.ui.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 会员界面
 */
class Vip202409Activity : BaseActivity<AccountActVipNewBinding>() {

    private var messageIndex = 0

    private val messageAdapter = OpenVipMessageAdapter()

    /**
     * Read only through webProvider, when the protocol is tapped.
     */
    private val webProviderLazy: Lazy<WebProvider> =
        ModuleProviderLazy(WebProvider::class.java)

    override fun getLayoutId() = R.layout.account_act_vip_new

    override fun initView() {
        binding.back.onClickNoAnim {
            finish()
        }

        binding.scoreRule.onClickNoAnim {
        }

        // 是否可见
        binding.protocol.isVisible = ProductConfig.isComplianceEnabled()
        // 会员协议
        binding.protocol.onClickNoAnim {
            webProvider.toWebPage("https://www.vendor.example/member_agreement.html", "会员协议")
        }

        val toInt = arrayListOf<String>()
        for(i in 0 .. 9) {
            toInt.add("用户00${i}已开通年度会员")
        }
        messageAdapter.setList(toInt)
        binding.openVipMessageList.adapter = messageAdapter
        autoScrollOpenVipMessage()
    }


    /**
     * 滚动消息
     */
    private fun autoScrollOpenVipMessage() {
        lifecycleScope.launch {
            delay(3000)
            // Wraps around: with ten items, index 9 becomes (9 + 1) % 10 = 0. This needs a
            // non-empty adapter, which initView fills first.
            messageIndex = (messageIndex + 1) % messageAdapter.itemCount
            (binding.openVipMessageList.layoutManager as? LinearLayoutManager)?.run {
                startSmoothScroll(
                    object : LinearSmoothScroller(this@Vip202409Activity) {

                        // Milliseconds per pixel: 500 / densityDpi gives about 500 ms per inch,
                        // for example about 1.04 ms per pixel at 480 dpi.
                        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) =
                            500f / displayMetrics.densityDpi

                    }.apply {
                        targetPosition = messageIndex
                    }
                )
            }
            // Starts the next step after this one; lifecycleScope cancels the pending delay when
            // the activity is destroyed, which ends the loop.
            autoScrollOpenVipMessage()
        }
    }

    private val webProvider: WebProvider
        get() = webProviderLazy.value
}
