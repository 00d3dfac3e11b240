/*
 * Renders ProductListBean rows in the vip3 combo layout and highlights the row equal to the
 * selected item of an optional VipViewModel. The constructor passes the observable list to
 * bindList together with the adapter. Each convert call fills name, subtitle, a struck-through
 * original price and the current price, then takes the selected flag and background from the view
 * model.
 */
package com.calvirix.account.adapter

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableArrayList

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calvirix.account.R
import com.calvirix.account.vm.VipViewModel
import com.calvirix.architecture.extens.bindList
import com.calvirix.common.provider.pay.ProductListBean

class Vip3ComboAdapter(list: ObservableArrayList<ProductListBean>) :
    BaseQuickAdapter<ProductListBean, BaseViewHolder>(R.layout.account_item_vip3_combo, list) {
    /**
     * While this is null, convert skips the whole selection block, so a row's subtitle selected
     * flag and background are left as they were.
     */
    var vipViewModel: VipViewModel? = null

    init {
        bindList(this, list)
    }

    override fun convert(holder: BaseViewHolder, item: ProductListBean) {
        val rlItem = holder.getView<LinearLayout>(R.id.rl_item)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvSubTxt = holder.getView<TextView>(R.id.tv_sub_txt)
        val tvOriginPrice = holder.getView<TextView>(R.id.tv_origin_price)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        val tvTag = holder.getView<View>(R.id.tv_tag)

        tvName.text = item.name
        tvSubTxt.text = item.subtitle
        tvOriginPrice.paintFlags = tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // toInt truncates toward zero, so an originPrice of 29.9 shows as 29. Only the original
        // price gets the fullwidth yen prefix; the current price is shown as a bare number.
        tvOriginPrice.text = "\uffe5" + item.originPrice.toInt()
        tvPrice.text = item.price.toInt().toString()
        // Only tagType 1 shows the tag; 0 or any other value hides it with GONE, so it takes no
        // space.
        tvTag.visibility = if (item.tagType == 1) View.VISIBLE else View.GONE

        vipViewModel?.apply {
            // The match uses ProductListBean equality against selectItem.value. When that value is
            // null, no row matches and every row gets the unselect background.
            if (item == this.selectItem.value) {
                tvSubTxt.isSelected = true
                rlItem.background = ResourcesCompat.getDrawable(
                    context.resources, R.drawable.account_bg_vip_item_select, null
                )
            } else {
                tvSubTxt.isSelected = false
                rlItem.background = ResourcesCompat.getDrawable(
                    context.resources, R.drawable.account_bg_vip_item_unselect, null
                )
            }
        }
    }
}
