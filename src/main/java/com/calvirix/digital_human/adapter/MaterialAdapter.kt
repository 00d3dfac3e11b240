/*
 * Shows a grid of material covers where a null entry is an add slot that triggers the album
 * callback, while a real entry becomes the single selected item. Clicks update the selection and
 * redraw every row, and binding reads that selection to draw a border. Toggling showCoverCenter
 * switches every cover between fit-center and center-crop scaling.
 */
package com.calvirix.digital_human.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.calvirix.digital_human.R
import com.calvirix.digital_human.bean.ResponseRoleItem
import com.calvirix.digital_human.databinding.DigitalHumanItemMaterialBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

@SuppressLint("NotifyDataSetChanged")
internal class MaterialAdapter : BaseQuickBindingAdapter<ResponseRoleItem?, DigitalHumanItemMaterialBinding>(
    R.layout.digital_human_item_material,
) {

    /**
     * Holds the adapter position of the highlighted item, or -1 when nothing is selected.
     */
    private var selectedPosition = -1

    var onItemChangeListener: ((Int) -> Unit)? = null

    var onCallOpenAlbum: (() -> Unit)? = null

    /**
     * 是否显示完整封面
     */
    var showCoverCenter = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        setOnItemClickListener { _, _, position ->
            if (getItemOrNull(position) == null) {
                onCallOpenAlbum?.invoke()
                selectedPosition = -1
            } else {
                selectedPosition = position
                onItemChangeListener?.invoke(position)
            }
            notifyDataSetChanged()
        }
    }

    override fun nonNullConvert(
        position: Int,
        binding: DigitalHumanItemMaterialBinding,
        item: ResponseRoleItem?,
    ) {
        binding.cover.scaleType = if (showCoverCenter) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        if (item == null) {
            binding.addMaterialHint.visibility = View.VISIBLE
            // Loads null so the add slot shows no stale cover from a recycled view.
            Glide.with(binding.cover).load(null as String?).into(binding.cover)
        } else {
            binding.addMaterialHint.visibility = View.GONE
            Glide.with(binding.cover).load(item.cover).into(binding.cover)
        }
        // Only the row whose position matches selectedPosition gets a 2dp border, and every other
        // row gets zero width.
        binding.roundView.setBorderWidth(if (position == selectedPosition) SizeUtils.dp2px(2f).toFloat() else 0f)
    }
}
