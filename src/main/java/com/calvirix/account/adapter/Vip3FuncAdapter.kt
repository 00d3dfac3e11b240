/*
 * Shows Vip3FuncItem entries with a name, a top drawable and one selected position, which is
 * marked by a visible background. A click stores the position in selectedPos, invokes
 * onItemChangeListener and refreshes every row, so both the old and the new selection rebind.
 */
package com.calvirix.account.adapter

import android.annotation.SuppressLint
import android.view.View

import com.calvirix.account.R
import com.calvirix.account.bean.Vip3FuncItem
import com.calvirix.account.databinding.AccountItemVip3FuncBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

@SuppressLint("NotifyDataSetChanged")
class Vip3FuncAdapter : BaseQuickBindingAdapter<Vip3FuncItem, AccountItemVip3FuncBinding>(R.layout
    .account_item_vip3_func) {

    var onItemChangeListener: ((position: Int) -> Unit)? = null

    /**
     * Any assignment redraws all rows. There is no range check, so a position outside the list
     * leaves no row highlighted.
     */
    var selectedPos: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        run {
            setOnItemClickListener { _, _, position ->
                selectedPos = position
                onItemChangeListener?.invoke(position)
                notifyDataSetChanged()
            }
        }
    }

    override fun nonNullConvert(
        position: Int,
        binding: AccountItemVip3FuncBinding,
        item: Vip3FuncItem
    ) {
        binding.apply {
            tv.text = item.name
            // imgResId becomes the top compound drawable; 0 in the other three slots leaves them
            // without a drawable.
            tv.setCompoundDrawablesWithIntrinsicBounds(
                0, item.imgResId, 0, 0
            )
            selectedBackground.visibility = if (selectedPos == position) View.VISIBLE else View.GONE
        }
    }
}
