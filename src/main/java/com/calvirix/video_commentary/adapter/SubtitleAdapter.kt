/*
 * Lists timed subtitle lines with one selected row and a per-item exclude toggle. The item click
 * handler tells a single tap from a double tap. A tap on another row, or a late tap, selects that
 * row, records the time and calls itemClickListener. A second tap on the selected row within the
 * double-tap timeout calls itemDoubleClickListener instead. changeCurrentExclude and
 * currentItemExcluded act on the selected row. Binding shows selection through background and text
 * colour, and exclusion through strike-through.
 */
package com.calvirix.video_commentary.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.ViewConfiguration

import com.calvirix.video_commentary.R
import com.calvirix.video_commentary.bean.SubtitleWithTime
import com.calvirix.video_commentary.databinding.VideoCommentaryItemSubtitleBinding
import com.calvirix.video_commentary.utils.TimeUtils

@SuppressLint("NotifyDataSetChanged")
class SubtitleAdapter : BaseQuickBindingAdapter<SubtitleWithTime, VideoCommentaryItemSubtitleBinding>(
    R.layout.video_commentary_item_subtitle
) {
    
    private var lastClickTime = 0L
    
    init {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)

            if (selectedIndex == position && System.currentTimeMillis() - lastClickTime <= ViewConfiguration.getDoubleTapTimeout()) {
                // 双击时回调监听
                itemDoubleClickListener?.invoke(item, position)

                // Clearing the time makes a third quick tap count as a new single tap, not as
                // another double tap.
                lastClickTime = 0L
            } else {
                lastClickTime = System.currentTimeMillis()

                selectedIndex = position

                itemClickListener?.invoke(position)

                // A full refresh is needed so the previously selected row loses its highlight as
                // well.
                notifyDataSetChanged()
            }
        }
    }
    
    /**
     * -1 means no row is selected, so the exclude methods do nothing or return false until a row
     * is tapped.
     */
    var selectedIndex = -1
        private set
    
    var itemDoubleClickListener: ((SubtitleWithTime, Int) -> Unit)? = null
    
    var itemClickListener: ((Int) -> Unit)? = null
    
    fun changeCurrentExclude() {
        val item = getItemOrNull(selectedIndex) ?: return
        item.exclude = !item.exclude
        
        notifyItemChanged(selectedIndex)
    }
    
    fun currentItemExcluded(): Boolean {
        return getItemOrNull(selectedIndex)?.exclude ?: return false
    }
    
    override fun nonNullConvert(
        position: Int, binding: VideoCommentaryItemSubtitleBinding, item: SubtitleWithTime
    ) {
        
        binding.time.text = TimeUtils.format2Double(item.begin)
        
        binding.content.text = item.content
        
        // 根据selectedIndex修改背景和文字颜色
        if (selectedIndex == position) {
            binding.mainLayout.setBackgroundColor(Color.parseColor("#EBEDF2"))
            binding.content.setTextColor(Color.parseColor("#333333"))
        } else {
            binding.mainLayout.setBackgroundColor(Color.WHITE)
            binding.content.setTextColor(Color.parseColor("#666666"))
        }

        // 被排除的条目显示删除线
        if (item.exclude) {
            binding.content.paintFlags = binding.content.paintFlags or STRIKE_THRU_TEXT_FLAG
            binding.time.paintFlags = binding.time.paintFlags or STRIKE_THRU_TEXT_FLAG
        } else {
            // Holders are reused, so a stale strike-through must be removed, but only when the
            // flag is set, because subtracting an absent flag would change the other paint flags.
            if (binding.content.paintFlags and STRIKE_THRU_TEXT_FLAG != 0) {
                binding.content.paintFlags = binding.content.paintFlags - STRIKE_THRU_TEXT_FLAG
            }

            if (binding.time.paintFlags and STRIKE_THRU_TEXT_FLAG != 0) {
                binding.time.paintFlags = binding.time.paintFlags - STRIKE_THRU_TEXT_FLAG
            }
        }
    }
}
