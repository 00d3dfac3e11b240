/*
 * Callback through which a chosen tag is added or removed.
 */
package com.pribevia.haoying.main.ui.dialog.magic_tag

import com.pribevia.haoying.main.bean.AiPicMagicTag

interface ISelectMagicTag {
    fun selectTag(item: AiPicMagicTag)
    fun unSelectedTag(item: AiPicMagicTag)
}
