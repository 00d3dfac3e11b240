/*
 * Binds each storyboard draft to a row showing its number, its background image and a nested list
 * of its subtitle drafts. Clicks inside the nested list are turned into subtitle items and passed
 * on through two callbacks that the host sets.
 */
package com.calvirix.panda_anim.adapter

import com.bumptech.glide.Glide
import com.calvirix.panda_anim.R
import com.calvirix.panda_anim.bean.MotionSubtitleDraft
import com.calvirix.panda_anim.bean.StoryboardDraft
import com.calvirix.panda_anim.databinding.PandaAnimItemLateAdjustmentBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

import java.io.File
import java.util.Locale

class AdjustmentStoryboardAdapter :
    BaseQuickBindingAdapter<StoryboardDraft,
            PandaAnimItemLateAdjustmentBinding>(R.layout.panda_anim_item_late_adjustment) {

    /**
     * Both callbacks are set by the host; while one is null, its clicks are ignored.
     */
    var subtitleClickListener: ((MotionSubtitleDraft) -> Unit)? = null
    var replaceMotion: ((MotionSubtitleDraft) -> Unit)? = null

    override fun nonNullConvert(
        position: Int,
        binding: PandaAnimItemLateAdjustmentBinding,
        item: StoryboardDraft
    ) {
        // Numbering starts at one, so position 0 shows 1.
        binding.title.text = String.format(Locale.getDefault(), "分镜%d", position + 1)
        val bgImage = item.scene.background.filePath
        // The background is loaded from a local file path.
        Glide.with(binding.bgImage).load(File(bgImage)).into(binding.bgImage)
        // A recycled row keeps its nested adapter, so that adapter is reused instead of rebuilt on
        // every bind.
        val subtitleAdapter =
            if (binding.list.adapter is AdjustmentSubtitleAdapter) {
                binding.list.adapter as AdjustmentSubtitleAdapter
            } else {
                AdjustmentSubtitleAdapter()
            }

        subtitleAdapter.setList(item.motionSubtitle)
        // This position belongs to the nested subtitle list, not to the outer row.
        subtitleAdapter.requestReplaceMotion = { position ->
            replaceMotion?.invoke(subtitleAdapter.getItem(position))
        }
        if (binding.list.adapter == null) {
            binding.list.adapter = subtitleAdapter
        }
        subtitleAdapter.setOnItemClickListener { _, _, position ->
            subtitleClickListener?.invoke(subtitleAdapter.getItem(position))
        }
    }
}
