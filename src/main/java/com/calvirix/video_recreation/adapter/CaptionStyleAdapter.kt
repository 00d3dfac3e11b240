/*
 * Shows caption style choices as a list in which one item at a time is marked by id. A tap stores
 * that item's id in selectedId, whose setter redraws every row so each frame matches the new
 * choice. getSelectedItem then looks the id up in the current data.
 */
package com.calvirix.video_recreation.adapter

import android.annotation.SuppressLint
import com.bumptech.glide.Glide
import com.calvirix.recyclerview.BaseQuickBindingAdapter
import com.calvirix.video_recreation.R
import com.calvirix.video_recreation.bean.CaptionStyleItem
import com.calvirix.video_recreation.databinding.VideoRecreationItemCaptionStyleBinding

@SuppressLint("NotifyDataSetChanged")
class CaptionStyleAdapter :
    BaseQuickBindingAdapter<CaptionStyleItem, VideoRecreationItemCaptionStyleBinding>(
        R.layout.video_recreation_item_caption_style
    ) {
    init {
        setOnItemClickListener { _, _, i ->
            selectedId = getItem(i).id
        }
    }

    /**
     * A blank id means nothing is selected. Any assignment, even of the same value, triggers a
     * full redraw.
     */
    var selectedId: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun getSelectedItem(): CaptionStyleItem? {
        if (selectedId.isBlank()) {
            return null
        }
        // Returns null also when the stored id matches no item in the current data.
        return data.find { it.id == selectedId }
    }

    override fun nonNullConvert(
        position: Int,
        binding: VideoRecreationItemCaptionStyleBinding,
        item: CaptionStyleItem
    ) {
        binding.title.text = item.title
        Glide.with(binding.image)
            .load(item.imageResId)
            .into(binding.image)
        if (selectedId == item.id) {
            binding.imageLayout.setBackgroundResource(R.drawable.video_recreation_shape_round_stroke_primary)
        } else {
            binding.imageLayout.setBackgroundResource(R.drawable.video_recreation_shape_round_stroke_999999)
        }
    }
}
