/*
 * Shows each role name beside a one-based label built from the row position, so position 0 reads
 * 角色1 and position 2 reads 角色3, formatted with the default locale.
 */
package com.calvirix.video_commentary.adapter

import java.util.Locale

import com.calvirix.video_commentary.R
import com.calvirix.video_commentary.databinding.VideoCommentaryItemRoleNameBinding

class RoleNameAdapter : BaseQuickBindingAdapter<String, VideoCommentaryItemRoleNameBinding>(
    R.layout.video_commentary_item_role_name
) {
    override fun nonNullConvert(
        position: Int,
        binding: VideoCommentaryItemRoleNameBinding,
        item: String
    ) {
        binding.index.text = "角色%d".format(Locale.getDefault(), position + 1)
        binding.name.text = item
    }
}
