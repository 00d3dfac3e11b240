/*
 * Binds style groups, each a heading plus a nested option list shown by a MusicStyleOptionAdapter.
 * A row reuses the nested adapter already attached to its list, then replaces that adapter's data
 * with the group's options. A private check compares a group's selected options against a per-type
 * cap and shows a toast when the cap is reached.
 */
package com.calvirix.ai_music.adapter

import com.blankj.utilcode.util.ToastUtils
import com.calvirix.ai_music.R
import com.calvirix.ai_music.bean.ResponseMusicStyle
import com.calvirix.ai_music.databinding.AiMusicItemMusicStyleOptionBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

class MusicStyleAdapter :
    BaseQuickBindingAdapter<ResponseMusicStyle, AiMusicItemMusicStyleOptionBinding>(R.layout.ai_music_item_music_style_option) {

    /**
     * 是否已经达到最大选择的个数
     * @param type 类型 0 风格 1 基调
     */
    private fun isSelectedLimited(type: Int): Boolean {
        // Takes the first group whose first option has the given type; first() throws if no group
        // matches or a checked group's options are empty. The partition's first half holds the
        // selected options.
        data.first { it.options.first().type == type }.options.partition { it.selected }.first.apply {
            if (this.size >= MAX_SELECT_COUNT) {
                ToastUtils.showLong("最多只能选择${MAX_SELECT_COUNT}个${if (type == 0) "风格" else "基调"}")
                return true
            }
        }
        return false
    }

    override fun nonNullConvert(
        position: Int,
        binding: AiMusicItemMusicStyleOptionBinding,
        item: ResponseMusicStyle
    ) {
        binding.type.text = item.type
        // Reusing the attached adapter avoids a new one per rebind; it is built without a limit
        // callback, so its options act as single-select.
        val adapter = binding.list.adapter as? MusicStyleOptionAdapter ?: MusicStyleOptionAdapter()
        adapter.setList(item.options)
        binding.list.adapter = adapter
    }

    companion object{
        /**
         * 每种类型最多只能选择1个
         */
        private const val MAX_SELECT_COUNT = 1
    }
}
