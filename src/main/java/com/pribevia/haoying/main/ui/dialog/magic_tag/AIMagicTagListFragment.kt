/*
 * Shows one page of magic tags in a grid and lets the user toggle them. The parent sets tagId, the
 * hot flag and the selected list before initData runs. initData copies them into AIPicTagsModel,
 * asks the model to load magicTagList and builds the grid over that list. A tap flips the item's
 * isSelected, reports it through selectMagicTagListener and redraws that row. onResume rebuilds
 * every flag from the hosting activity's selected tags.
 */
package com.pribevia.haoying.main.ui.dialog.magic_tag

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiPicMagicTag
import com.pribevia.haoying.main.databinding.MainFragmentAiPicMagicTagListBinding
import com.pribevia.haoying.main.databinding.MainItemAiPicMagicTagBinding
import com.pribevia.haoying.main.ui.activity.AIMakePicActivity
import com.pribevia.haoying.main.vm.AIPicTagsModel
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.calvirix.architecture.extens.bindList
import com.calvirix.common.ui.BaseFragment

class AIMagicTagListFragment : BaseFragment<MainFragmentAiPicMagicTagListBinding>() {
	private var tagId: Int = 0
	var selectMagicTagListener: ISelectMagicTag? = null
	var selectedMagicTagList: ArrayList<AiPicMagicTag>? = null
	private val viewModel by viewModels<AIPicTagsModel>()
	private var isHot = false
	private var adapterPlaceholder: AIMagicTagAdapter? = null
	var adapter: Void? = null

	override fun getLayoutId(): Int = R.layout.main_fragment_ai_pic_magic_tag_list

	override fun initView() {}

	override fun initData() {
		// The model's curMagicTagList is replaced only when a selected list was supplied; if none
		// was, the model keeps its own value.
		selectedMagicTagList?.run {
			viewModel.curMagicTagList = this
		}
		viewModel.setTag(tagId)
		viewModel.setIsHot(isHot)
		viewModel.loadMagicTagList()
		setupRecyclerView()
	}

	fun setHot(hot: Boolean) {
		isHot = hot
	}

	fun setTag(tag: Int) {
		tagId = tag
	}

	private fun setupRecyclerView() {
		adapterPlaceholder = AIMagicTagAdapter(viewModel.magicTagList).apply { isHot = this@AIMagicTagListFragment.isHot }
		// The grid's adapter takes viewModel.magicTagList as its data and is also handed to
		// bindList. Its convert matches AIMagicTagAdapter's but reads this fragment's isHot.
		val adapter = object : BaseQuickAdapter<AiPicMagicTag, BaseDataBindingHolder<MainItemAiPicMagicTagBinding>>(R.layout.main_item_ai_pic_magic_tag, viewModel.magicTagList) {
			init {
				bindList(this, viewModel.magicTagList)
			}

			override fun convert(holder: BaseDataBindingHolder<MainItemAiPicMagicTagBinding>, item: AiPicMagicTag) {
				holder.dataBinding?.run {
					if (isHot.not()) llItem.layoutParams.width = ((ScreenUtils.getScreenWidth() * 0.75f - SizeUtils.dp2px(1f)) / 3f - SizeUtils.dp2px(4f)).toInt()
					Glide.with(context).load(item.promptUrl).apply(RequestOptions().centerCrop().error(com.calvirix.common.R.mipmap.common_logo)).into(ivPic)
					cvCover.isVisible = isHot
					tvName.text = item.chinesePrompt
					llItem.isSelected = item.isSelected
				}
			}
		}
		binding.rv.adapter = adapter
		adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
			val item = baseQuickAdapter.data[position] as AiPicMagicTag
			// The item is toggled before the listener runs, so selectTag receives the item in its
			// new state.
			item.isSelected = item.isSelected.not()
			selectMagicTagListener?.selectTag(item)
			baseQuickAdapter.notifyItemChanged(position)
		}
		// Hot pages use two columns and others use three, which fits the third-of-width card size
		// set in convert.
		binding.rv.layoutManager = GridLayoutManager(context, if (isHot) 2 else 3, RecyclerView.VERTICAL, false)
	}

	override fun onResume() {
		super.onResume()
		// Every tag is first cleared, then set again if its id matches any tag the activity
		// reports as selected. The context must be an AIMakePicActivity, or the cast throws. If
		// the activity returns a null list, all tags stay cleared.
		viewModel.magicTagList.forEach { tag ->
			tag.isSelected = false
			(context as AIMakePicActivity).getSelectedTagLists()?.forEach { item ->
				if (tag.id == item.id) {
					tag.isSelected = true
				}
			}
		}
		binding?.rv?.adapter?.notifyDataSetChanged()
	}
}
