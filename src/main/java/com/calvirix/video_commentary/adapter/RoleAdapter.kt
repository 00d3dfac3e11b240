/*
 * Lists role names and colours the row at selectedIndex blue and every other row grey. Setting
 * selectedIndex redraws all rows through notifyDataSetChanged, so the previous highlight is
 * cleared too.
 */
package com.calvirix.video_commentary.adapter

import android.annotation.SuppressLint
import android.graphics.Color

import com.calvirix.video_commentary.R
import com.calvirix.video_commentary.databinding.VideoCommentaryItemRoleBinding

class RoleAdapter :
    BaseQuickBindingAdapter<String, VideoCommentaryItemRoleBinding>(R.layout.video_commentary_item_role) {
    
    var selectedIndex: Int = 0
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    
    override fun nonNullConvert(position: Int, binding: VideoCommentaryItemRoleBinding, item: String) {
        binding.role.text = item
        
        binding.role.setTextColor(
            Color.parseColor(
                when (selectedIndex) {
                    position -> "#2D61F6"
                    else -> "#999999"
                }
            )
        )
    }
}
