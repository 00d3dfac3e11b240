/*
 * Bottom-anchored dialog that loads a VIP upgrade offer, shows its prices and lets the user buy
 * it. initView shows a loading indicator and requests the offer. When the offer arrives, it fills
 * the price texts and stores the offer in the view model's selectItem. The confirm button records
 * a stats event, calls pay and dismisses. A failed request or empty data closes the dialog.
 */
package com.pribevia.haoying.main.ui.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgVipUpgradeBinding
import com.pribevia.haoying.main.net.aIApi
import com.bumptech.glide.Glide
import com.calvirix.account.vm.VipViewModel
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.AccountStats
import java.util.Locale

class VipUpgradeDialog : BaseDialogFragment<MainDlgVipUpgradeBinding>() {

    private val viewModel: VipViewModel by viewModels()

    override fun initView() {
        Glide.with(this).load(R.drawable.vip_upgrade_top_anim).into(binding.topAnim)
        binding.confirm.onClickNoAnim {
            Stats.create(AccountStats::class.java).buyVip()
            viewModel.pay()
            dismiss()
        }
        setLoadingDialog(true)
        aIApi(onError = { dismiss() }) {
            val productListBean = getVipUpgradeCombo().data
            setLoadingDialog(false)
            // Null data means there is no offer, so the dialog closes instead of showing empty
            // prices. The loading indicator has already been hidden above.
            if (productListBean == null) {
                dismiss()
                return@aIApi
            }
            binding.originPrice.text =
                String.format(Locale.getDefault(), " ¥%d  终身会员", productListBean.originPrice.toInt())
            binding.confirm.text =
                String.format(Locale.getDefault(), "限时补 %d升级", productListBean.price.toInt())
            viewModel.selectItem.value = productListBean
        }
    }

    /**
     * The slots are width, height and gravity, in that order. Here they give full width, content
     * height and pinning to the bottom.
     */
    override fun resize(size: IntArray) {
        size[0] = WindowManager.LayoutParams.MATCH_PARENT
        size[1] = WindowManager.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

}
