/*
 * Shows a priced offer dialog whose pulsing confirm button opens the VIP page. initView styles
 * both titles with horizontal gradients, wires the close and confirm buttons, and starts an
 * endless scale animation that onDestroyView cancels. Confirm resolves AccountProvider from
 * ProviderManager's cache, or creates and caches the registered class, and then dismisses the
 * dialog.
 */
package com.calvirix.account.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.calvirix.account.R
import com.calvirix.account.databinding.AccountCoinNotEnoughBinding
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.provider.account.AccountProvider
import com.calvirix.common.ui.BaseDialogFragment

/**
 * 描述 不足金币弹窗
 */
class NotEnoughCoinDialog : BaseDialogFragment<AccountCoinNotEnoughBinding>() {

    /**
     * Kept so onDestroyView can cancel the infinitely repeating animation; null when no animation
     * is running.
     */
    private var pulseAnimator: AnimatorSet? = null

    override fun getLayoutId() = R.layout.account_coin_not_enough

    override fun initData() = Unit

    override fun initView() {
        val stringBuilder = SpannableStringBuilder().apply {
            append("0.8/")
            // Only 天 gets the absolute 14sp size; 0.8/ keeps the text size from the layout.
            append("天", AbsoluteSizeSpan(SizeUtils.sp2px(14f)), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        binding.title2.text = stringBuilder


        applyGradient(
            binding.title1,
            colors = intArrayOf(Color.parseColor("#F3D3FF"), Color.WHITE)
        )

        // Must follow the text assignment above, because the gradient width is measured from the
        // current text.
        applyGradient(
            binding.title2,
            colors = intArrayOf(Color.parseColor("#F36DFF"), Color.WHITE)
        )

        binding.close.onClickNoAnim {
            dismissAllowingStateLoss()
        }

        binding.confirm.onClickNoAnim {
            // 取已缓存的 AccountProvider，没有则按注册的实现类创建并初始化
            val manager = ProviderManager
            // Synchronised on ProviderManager, so concurrent lookups create at most one cached
            // instance. The instance is cached only after init succeeds, so if init throws, this
            // call yields null and later calls try again.
            val provider: AccountProvider? = synchronized(manager) {
                var found = manager.providers[AccountProvider::class.java] as? AccountProvider
                if (found == null) {
                    val clazz = manager.providerClassMap[AccountProvider::class.java] as Class<*>?
                    if (clazz != null) {
                        found = try {
                            // newInstance needs an accessible no-argument constructor. Reflection
                            // failures and any exception from init are printed and leave the
                            // result null.
                            val instance = clazz.newInstance() as AccountProvider
                            instance.init(manager.getSafeApplication().applicationContext)
                            manager.providers[AccountProvider::class.java] = instance
                            instance
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                            null
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                            null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                }
                found
            }
            // A missing registration or a failed creation ends here, throwing out of the click
            // handler instead of dismissing.
            if (provider == null) {
                throw NullPointerException(
                    "not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider"
                )
            }
            provider.toVipPage()
            dismissAllowingStateLoss()
        }
        startPulseAnimation()
    }

    override fun resize(size: IntArray) {
        // Width is the screen width less 80dp; for example, 1080px at density 3 gives 1080 - 240 =
        // 840px. The height of -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT.
        size[0] = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80f)
        size[1] = -2
    }

    private fun applyGradient(tv: TextView, colors: IntArray) {
        val width = tv.paint.measureText(tv.text.toString())
        // The gradient runs from x 0 to the measured text width, and CLAMP holds the last color
        // beyond it, so later text changes will not rescale it.
        val shader = LinearGradient(0f, 0f, width, 0f, colors, null, Shader.TileMode.CLAMP)
        tv.paint.shader = shader
    }


    private fun startPulseAnimation() {
        // Each axis goes from full size to 90% over 1500ms and back, repeating forever, so the two
        // together make the button pulse.
        val scaleX = ObjectAnimator.ofFloat(binding.confirm, "scaleX", 1f, 0.9f).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            duration = 1500L
        }
        val scaleY = ObjectAnimator.ofFloat(binding.confirm, "scaleY", 1f, 0.9f).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            duration = 1500L
        }
        pulseAnimator = AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            start()
        }
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down, so the endless animator stops driving the
        // destroyed button.
        pulseAnimator?.cancel()
        pulseAnimator = null
        super.onDestroyView()
    }
}
