/*
 * Binds video material items into a row of equal-width cards. Each bind loads the cover from
 * picUrl with Glide, shows the title and copies the item's isSelected flag onto both the card and
 * its cover. add and setData pass straight to BaseQuickAdapter's addData and setList.
 */
package com.pribevia.haoying.main.ui.dialog.decompress

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.DeCompressVideoMaterial
import com.pribevia.haoying.main.databinding.MainItemDecompressVideoMaterialBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class AIDecompressVideoMaterialAdapter : BaseQuickAdapter<DeCompressVideoMaterial, BaseDataBindingHolder<MainItemDecompressVideoMaterialBinding>>(R.layout.main_item_decompress_video_material) {
	override fun convert(holder: BaseDataBindingHolder<MainItemDecompressVideoMaterialBinding>, item: DeCompressVideoMaterial) {
		holder.dataBinding?.run {
			Glide.with(context).load(item.picUrl).into(ivCompressCover)
			tvItemTitle.text = item.title
			// Three cards share the screen width less 84dp. For example, 1080px at density 3 gives
			// (1080 - 252) / 3 = 276px.
			llRoot.layoutParams.width = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(84f)) / 3f).toInt()
			llRoot.isSelected = item.isSelected
			ivCompressCover.isSelected = item.isSelected
		}
	}

	fun add(item: DeCompressVideoMaterial) {
		addData(item)
	}

	fun setData(list: ArrayList<DeCompressVideoMaterial>) {
		setList(list)
	}
}
