/*
 * Lists role motions with a single selection, reusing the role item layout. A click stores the
 * clicked position, rebinds all rows and then hands the clicked item to onItemClickListener.
 * During binding, a 1 dp border on the row frame marks the selected row and the other rows get
 * zero width. The selection is kept as a position, and nothing in this class clears it.
 */
package com.calvirix.panda_anim.adapter

import android.annotation.SuppressLint
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvirix.panda_anim.R
import com.calvirix.panda_anim.bean.ResponseRoleMotion
import com.calvirix.panda_anim.databinding.PandaAnimItemMaterialRoleBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

@SuppressLint("NotifyDataSetChanged")
class MaterialRoleMotionAdapter :
    BaseQuickBindingAdapter<ResponseRoleMotion.Item, PandaAnimItemMaterialRoleBinding>(R.layout.panda_anim_item_material_role) {

    /**
     * Starts at -1, so no row is marked as selected.
     */
    private var selectedPosition = -1

    var onItemClickListener: ((item: ResponseRoleMotion.Item) -> Unit)? = null

    init {
        setOnItemClickListener(::onItemClick)
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        selectedPosition = position
        // Every row is rebound so the previously selected row loses its border.
        this.notifyDataSetChanged()
        onItemClickListener?.invoke(getItem(position))
    }

    override fun nonNullConvert(
        position: Int,
        binding: PandaAnimItemMaterialRoleBinding,
        item: ResponseRoleMotion.Item
    ) {
        binding.title.text = item.name
        Glide.with(binding.image).load(item.cover).into(binding.image)
        // Example: at density 2, dp2px(1f) gives a 2 px border for the selected row.
        binding.roundView.setBorderWidth(
            if (selectedPosition == position) {
                SizeUtils.dp2px(1f).toFloat()
            } else {
                0f
            }
        )
    }
}
