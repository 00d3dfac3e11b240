/*
 * Lists caption styles with a single selection tracked by id. Taps and setSelectedId both store
 * the id and rebind every row. nonNullConvert draws the primary stroke only on the row whose id
 * matches.
 */
package com.pribevia.haoying.main.dub_backend

import android.annotation.SuppressLint
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.adapter.BaseQuickBindingAdapter
import com.pribevia.haoying.main.databinding.DupBackendItemCaptionStyleBinding
import com.bumptech.glide.Glide

// 字幕样式
@SuppressLint("NotifyDataSetChanged")
class CaptionStyleAdapter : BaseQuickBindingAdapter<CaptionStyleItem, DupBackendItemCaptionStyleBinding>(
    R.layout.dup_backend_item_caption_style
) {
    /**
     * An empty id means nothing is selected.
     */
    private var selectedId: String = ""

    fun getSelectedItem(): CaptionStyleItem? {
        // Returns null when nothing is selected or when the stored id matches no current item, for
        // example after the data is replaced.
        if (selectedId.isBlank()) return null
        return data.find { it.id == selectedId }
    }

    init {
        setOnItemClickListener { adapter, view, position ->
            selectedId = getItem(position).id
            // A full refresh is used so the previously selected row also loses its highlight.
            notifyDataSetChanged()
        }
    }

    override fun nonNullConvert(
        position: Int,
        binding: DupBackendItemCaptionStyleBinding,
        item: CaptionStyleItem
    ) {
        binding.title.text = item.title
        Glide.with(binding.image).load(item.imageResId).into(binding.image)

        if (selectedId == item.id) {
            binding.imageLayout.setBackgroundResource(R.drawable.dup_backend_shape_round_stroke_primary)
        } else {
            binding.imageLayout.setBackgroundResource(R.drawable.dup_backend_shape_round_stroke_999999)
        }
    }

    fun setSelectedId(id: String) {
        selectedId = id
        notifyDataSetChanged()
    }

    fun getSelectedId(): String = selectedId
}
