/*
 * Shows a full-screen offer built from one ProductListBean and writes its name, prices and
 * discount into the layout when initView runs. Each button first notifies the optional
 * ClickListener, with accept or cancel, and then dismisses. A listener therefore has to be set
 * before the user taps for it to be told.
 */
package com.calvirix.account.ui.dialog

import com.calvirix.account.R
import com.calvirix.account.databinding.AccountDialogVipExitBinding
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.provider.pay.ProductListBean
import com.calvirix.common.ui.BaseDialogFragment
import java.util.Locale

class VipExitDialog(private val popupProduct: ProductListBean = ProductListBean()): BaseDialogFragment<AccountDialogVipExitBinding>() {

    private var clickListener: ClickListener? = null

    interface ClickListener {
        fun cancel()
        fun accept()

    }

    override fun getLayoutId(): Int = R.layout.account_dialog_vip_exit

    override fun initData() {
    }

    override fun initView() {
        // Assigning here replaces every existing paint flag on the original-price text instead of
        // adding to them.
        binding.tvOriginPrice.paint.flags = 16
        binding.tvOriginPrice.text = "￥" + popupProduct.originPrice.toInt()
        binding.tvNowPrice.text = String.format("%d", popupProduct.price.toInt())
        binding.tvVipName.text = popupProduct.name
        binding.tvTitle.text = "示例应用" + popupProduct.name
        binding.tvDiscount.text = String.format(Locale.getDefault(), "%d", popupProduct.discount.toInt())
        // The saving is the difference taken before truncation, so originPrice 98 and price 68
        // show ￥30.
        binding.tvDiscountPrice.text = "￥" + (popupProduct.originPrice - popupProduct.price).toInt()
        binding.ivPost.onClick {
            clickListener?.accept()
            dismiss()
        }
        binding.ivClose.onClick {
            clickListener?.cancel()
            dismiss()
        }
    }

    fun setOnClickListener(click: ClickListener) {
        this.clickListener = click
    }

    override fun resize(size: IntArray) {
        size[0] = -1
        size[1] = -1
    }


}
