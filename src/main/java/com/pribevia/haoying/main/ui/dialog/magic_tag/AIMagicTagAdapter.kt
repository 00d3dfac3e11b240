/*
 * Shows magic prompt tags as cards with an image, the chinesePrompt text and the selection state.
 * The constructor hands the list and this adapter to bindList. isHot picks the look: false sets a
 * computed card width, and true keeps the layout's width and shows cvCover.
 */
package com.pribevia.haoying.main.ui.dialog.magic_tag

import androidx.core.view.isVisible
import androidx.databinding.ObservableArrayList
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiPicMagicTag
import com.pribevia.haoying.main.databinding.MainItemAiPicMagicTagBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.calvirix.architecture.extens.bindList

class AIMagicTagAdapter(list: ObservableArrayList<AiPicMagicTag>) : BaseQuickAdapter<AiPicMagicTag, BaseDataBindingHolder<MainItemAiPicMagicTagBinding>>(R.layout.main_item_ai_pic_magic_tag) {
	init {
		bindList(this, list)
	}

	/**
	 * This flag is read on every bind, so it must be set before rows are shown. A later change
	 * only affects rows bound after it.
	 */
	var isHot = false

	override fun convert(holder: BaseDataBindingHolder<MainItemAiPicMagicTagBinding>, item: AiPicMagicTag) {
		holder.dataBinding?.run {
			// The width is a third of 75% of the screen less 1dp, then less 4dp. For example,
			// 1080px at density 3 gives (810 - 3) / 3 - 12 = 257px.
			if (isHot.not()) llItem.layoutParams.width = ((ScreenUtils.getScreenWidth() * 0.75f - SizeUtils.dp2px(1f)) / 3f - SizeUtils.dp2px(4f)).toInt()
			// If the image fails to load, the common logo is shown instead.
			Glide.with(context).load(item.promptUrl).apply(RequestOptions().centerCrop().error(com.calvirix.common.R.mipmap.common_logo)).into(ivPic)
			cvCover.isVisible = isHot
			tvName.text = item.chinesePrompt
			llItem.isSelected = item.isSelected
		}
	}
}
