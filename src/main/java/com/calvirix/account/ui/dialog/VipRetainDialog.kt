/*
 * Offers a single product to a user who is about to leave, then animates the card to draw
 * attention to buying it. initData resolves the PayProvider and loads a product list. It then
 * either fills in the prices and the VipViewModel selection or dismisses when the wanted product
 * is absent. Confirm records a stats event, starts payment through the view model and closes,
 * while abandon only closes. Animations start after a delay, and each looping one is kept in
 * animators so that onDestroyView can stop it.
 */
package com.calvirix.account.ui.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Paint
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SizeUtils
import com.calvirix.account.R
import com.calvirix.account.databinding.AccountDlgVipRetainBinding
import com.calvirix.account.vm.VipViewModel
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.architecture.provider.ProviderManager
import com.calvirix.common.provider.pay.PayProvider
import com.calvirix.common.provider.pay.ProductListBean
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.AccountStats
import java.util.Locale
import kotlin.random.Random

class VipRetainDialog : BaseDialogFragment<AccountDlgVipRetainBinding>() {
    private val vipViewModel: VipViewModel by viewModels()
    /**
     * Holds the looping animators so onDestroyView can cancel them, and is cleared there so no
     * stale entries remain.
     */
    private val animators = mutableListOf<Animator>()

    override fun getLayoutId(): Int = R.layout.account_dlg_vip_retain

    override fun initData() {
        // Look up the registered PayProvider, creating and initialising it on first use
        val provider = synchronized(ProviderManager) {
            var payProvider = ProviderManager.providers[PayProvider::class.java] as? PayProvider
            if (payProvider == null) {
                val providerClass = ProviderManager.providerClassMap[PayProvider::class.java] as Class<*>?
                if (providerClass != null) {
                    // A failure to instantiate or initialise is only printed, which leaves
                    // payProvider null so the elvis below throws.
                    try {
                        val created = providerClass.newInstance() as PayProvider
                        created.init(ProviderManager.getSafeApplication().applicationContext)
                        // Caching the instance in providers lets later lookups return it without
                        // creating another.
                        ProviderManager.providers[PayProvider::class.java] = created
                        payProvider = created
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            payProvider
        } ?: throw NullPointerException(
            "not found provider impl : " + PayProvider::class.java.simpleName + " , please check @Provider"
        )
        provider.getProductListByType(1, 1) { products ->
            val new = products?.find { it.id==32 }
            if (new == null) {
                dismissAllowingStateLoss();
            } else {
                (vipViewModel.selectItem as MutableLiveData<ProductListBean>).value = new

                // With price 68 and originPrice 198 this shows 68, 原价¥198 and ¥130, each truncated
                // by toInt.
                binding.currentPrice.text = String.format(Locale.getDefault(), "%d", new.price.toInt())
                binding.originPrice.text = String.format(Locale.getDefault(), "原价¥%d", new.originPrice.toInt())
                binding.discountValue.text = String.format(Locale.getDefault(), "¥%d", (new.originPrice - new.price).toInt())
            }
        }
    }

    override fun initView() {
        // Or-ing keeps the existing flags and adds strike-through.
        binding.originPrice.paintFlags =
            binding.originPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.abandon.paintFlags = binding.abandon.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.abandon.onClickNoAnim {
            dismissAllowingStateLoss()
        }
        binding.confirm.onClickNoAnim {
            Stats.create(AccountStats::class.java).buyVip()
            vipViewModel.pay("新用户弹窗")
            dismissAllowingStateLoss()
        }

        // Animations begin 750 ms after initView rather than at once, unless the view is already
        // destroyed by then.
        binding.root.postDelayed({
            if (view != null) startAnimations()
        }, 750)
    }

    override fun resize(size: IntArray) {
        size[0] = WindowManager.LayoutParams.MATCH_PARENT
        size[1] = WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * Cancelling stops the infinite animators from running after their views are gone.
     */
    override fun onDestroyView() {
        animators.forEach { it.cancel() }
        animators.clear()
        super.onDestroyView()
    }

    private fun startAnimations() {
        arrayOf(
            binding.decorate1, binding.decorate2, binding.decorate3,
            binding.decorate4, binding.decorate5, binding.decorate6
        ).forEach { img ->
            floatView(img)
        }

        slideContent()
        pulseConfirm()
    }

    /**
     * Moves the view between -10 and 50 px of translationY and back forever, 1300 ms each way. The
     * random start delay below 1300 ms puts the six decorations out of step with each other.
     */
    private fun floatView(view: View) {
        ObjectAnimator.ofFloat(view, "translationY", -10f, 50f).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            duration = 1300
            startDelay = Random.nextLong(duration)
            animators.add(this)
            start()
        }
    }

    /**
     * Shrinks confirm to 90% on both axes and back every 1000 ms. The AnimatorSet keeps the two
     * scales in step, and it is the set that is stored for cancelling.
     */
    private fun pulseConfirm() {
        val p1 = ObjectAnimator.ofFloat(binding.confirm, "scaleX", 1.0f, 0.9f).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            duration = 1000
        }

        val p2 = ObjectAnimator.ofFloat(binding.confirm, "scaleY", 1.0f, 0.9f).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            duration = 1000
        }

        AnimatorSet().apply {
            playTogether(p1, p2)
            animators.add(this)
            start()
        }
    }

    /**
     * Runs once, lifting the content by 30 dp over 700 ms and leaving it there; it is not added to
     * animators.
     */
    private fun slideContent() {
        ObjectAnimator.ofFloat(binding.contentLayout, "translationY", 0f, -SizeUtils.dp2px(30f).toFloat()).apply {
            duration = 700
            start()
        }
    }
}
