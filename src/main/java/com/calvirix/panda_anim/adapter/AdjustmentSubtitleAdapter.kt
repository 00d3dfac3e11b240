/*
 * Shows each subtitle draft as a row with its start time and its text. Tapping the row's motion
 * view reports that row's position through a callback.
 */
package com.calvirix.panda_anim.adapter

import com.calvirix.panda_anim.R
import com.calvirix.panda_anim.bean.MotionSubtitleDraft
import com.calvirix.panda_anim.databinding.PandaAnimItemLateAdjustmentSubtitleBinding
import com.calvirix.panda_anim.utils.TimeUtils
import com.calvirix.recyclerview.BaseQuickBindingAdapter

class AdjustmentSubtitleAdapter : BaseQuickBindingAdapter<MotionSubtitleDraft,
        PandaAnimItemLateAdjustmentSubtitleBinding>(R.layout.panda_anim_item_late_adjustment_subtitle) {
        
    /**
     * Receives the position within this adapter, and the parent adapter maps it back to an item.
     * While this is null, the click is dropped.
     */
    var requestReplaceMotion: ((position: Int) -> Unit)? = null

    /**
     * The motion view must be registered before child clicks on it reach the listener.
     */
    init {
        // 注册子view点击事件监听
        addChildClickViewIds(R.id.motion)
        // 子view点击时请求替换动作
        setOnItemChildClickListener { _, _, position ->
            requestReplaceMotion?.invoke(position)
        }
    }

    override fun nonNullConvert(
        position: Int,
        binding: PandaAnimItemLateAdjustmentSubtitleBinding,
        item: MotionSubtitleDraft
    ) {
        binding.time.text = TimeUtils.format2Double(item.begin)
        binding.text.text = item.text
    }
}
