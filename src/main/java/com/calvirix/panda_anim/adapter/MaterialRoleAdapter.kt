/*
 * Shows a grid of roles in which only one can be selected at a time. A click stores its position,
 * rebinds every row and then passes the clicked role to onItemClickListener. The selected row gets
 * a 1 dp border while all other rows get none. The selection is kept by position, and nothing in
 * this class resets it.
 */
package com.calvirix.panda_anim.adapter

import android.annotation.SuppressLint
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvirix.panda_anim.R
import com.calvirix.panda_anim.bean.ResponseRole
import com.calvirix.panda_anim.databinding.PandaAnimItemMaterialRoleBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

@SuppressLint("NotifyDataSetChanged")
class MaterialRoleAdapter :
    BaseQuickBindingAdapter<ResponseRole.Role, PandaAnimItemMaterialRoleBinding>(R.layout.panda_anim_item_material_role) {

    /**
     * -1 matches no row, so no border shows until the first click.
     */
    private var selectedPosition = -1

    var onItemClickListener: ((item: ResponseRole.Role) -> Unit)? = null

    init {
        setOnItemClickListener(::onItemClick)
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        selectedPosition = position
        // A full rebind clears the border on the row that was selected before.
        this.notifyDataSetChanged()
        onItemClickListener?.invoke(getItem(position))
    }

    override fun nonNullConvert(
        position: Int,
        binding: PandaAnimItemMaterialRoleBinding,
        item: ResponseRole.Role
    ) {
        Glide.with(binding.image).load(item.cover).into(binding.image)
        binding.roundView.setBorderWidth(
            if (selectedPosition == position) {
                // The border is converted to pixels, for example 3 px on a screen with density 3.
                SizeUtils.dp2px(1f).toFloat()
            } else {
                0f
            }
        )
        binding.title.text = item.name
    }
}
