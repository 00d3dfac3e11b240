/*
 * Shows an ordered list of editable scene segments, one EditText per item. Typing is written back
 * into the bound item through a TextWatcher, and the editor action splits a segment at the cursor.
 * The settings button merges a segment into the one before it, and showRisk flags segments by
 * index. Every event reads holder.layoutPosition when it fires, and each structural change redraws
 * the whole list.
 */
package com.pribevia.haoying.main.ui.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.view.KeyEvent
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiNovelSegmentError
import com.pribevia.haoying.main.bean.AiNovelV2ItemBean
import com.pribevia.haoying.main.databinding.MainItemNovelSegmentBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

// 场景适配器
class AINovelSegmentAdapter :
    BaseQuickAdapter<AiNovelV2ItemBean, BaseDataBindingHolder<MainItemNovelSegmentBinding>>(
        R.layout.main_item_novel_segment
    ) {


	/**
	 * Splits at the cursor: text "abcdef" with the cursor at 2 leaves "ab" here and inserts "cdef"
	 * as a new item right after it. Empty text or a cursor at either end returns early, so a split
	 * never makes an empty segment.
	 */
	@SuppressLint("NotifyDataSetChanged")
	private fun splitSegment(
		v: TextView?,
		position: Int
	) {
		v?.let {
			if (it.text.isEmpty() || it.selectionStart == 0 || it.selectionStart == it.text.length) {
				return
			}
			val head = it.text.subSequence(0, it.selectionStart).toString()
			val tail = it.text.subSequence(it.selectionStart, it.text.length).toString()
			data[position].segment = head
			data.add(position + 1, AiNovelV2ItemBean(segment = tail))
			notifyDataSetChanged()
		}
	}

	/**
	 * Only actionId 0 on ACTION_UP splits. It always returns true, so the action is consumed and
	 * the default editor behaviour never runs.
	 */
	private fun handleEditorAction(
		v: TextView?,
		actionId: Int,
		event: KeyEvent,
		position: Int
	): Boolean {
		if (actionId == 0 && event.action == KeyEvent.ACTION_UP) {
			splitSegment(v, position)
		}
		return true
	}

	/**
	 * Drops the previous item and puts its text in front of the current one. "ab" and "cd" become
	 * "abcd", which then sits at position - 1. Position 0 has nothing before it and is ignored.
	 */
	@SuppressLint("NotifyDataSetChanged")
	private fun mergeWithPrevious(
		position: Int
	) {
		if (position <= 0 ) {
			return
		}
		val currentSegment = data[position]
		val previousSegment = data[position - 1]
		data.removeAt(position - 1)
		currentSegment.segment = previousSegment.segment + currentSegment.segment

		notifyDataSetChanged()
	}


	/**
	 * Only clears the flags and does not notify, so views change on their next bind.
	 */
	fun resetDesc() {
		if (data.isEmpty()) {
			return
		}
		for (segment in data) {
			segment.showDescription = false
		}
	}

	fun saveData(
		position: Int,
		item: String
	) {
		data[position].segment = item
	}

	/**
	 * Each segmentIndex must be a valid index into data. Flagged items get a fixed warning text.
	 */
	fun showRisk(it: ArrayList<AiNovelSegmentError>) {
		it.forEach { error ->
			data[error.segmentIndex].showDescription = true
			data[error.segmentIndex].description = "该场景存在违规，请修改"
		}
		notifyDataSetChanged()
	}

	override fun convert(
		holder: BaseDataBindingHolder<MainItemNovelSegmentBinding>,
		item: AiNovelV2ItemBean
	) {
		holder.dataBinding?.let { binding ->
			binding.tvTitle.text = "场景${holder.layoutPosition + 1}"
			binding.tvSetting.visibility =
				if (holder.layoutPosition == 0) View.GONE else View.VISIBLE

			(binding.etContent.tag as? TextWatcher)?.let {
				// Removes the watcher from a recycled view before setText. Otherwise the setText
				// below would fire it and save this text over the item it was bound to before.
				binding.etContent.removeTextChangedListener(it)
			}
			if (item.segment.isNullOrEmpty()) {
				binding.etContent.setText("")
			} else {
				binding.etContent.setText(item.segment)
			}

			// A warning shows only when it is flagged and its text is not empty.
			if (item.showDescription && item.description.isNotEmpty()) {
				binding.tvDesc.text = item.description
				binding.tvDesc.visibility = View.VISIBLE
			} else {
				binding.tvDesc.visibility = View.GONE
			}
			// Merging is offered only from row 1 on, since row 0 hides this button.
			binding.tvSetting.setOnClickListener {
				// 合并上一个场景
				mergeWithPrevious(holder.layoutPosition)
			}

			binding.etContent.setOnEditorActionListener { v, actionId, event ->
				handleEditorAction(v, actionId, event, holder.layoutPosition)
			}

			val watcher = object : TextWatcher {
				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

				}

				override fun afterTextChanged(s: Editable?) {
					// Saves the whole current text to the row's position at the time of the edit.
					// Any edit then hides the risk warning until showRisk runs again.
					saveData(
						holder.layoutPosition,
						if (binding.etContent.text?.toString()
								.isNullOrEmpty()
						) "" else binding.etContent.text.toString()
					)
					// 清除风险信息
					binding.tvDesc.visibility = View.GONE
					item.showDescription = false
				}
			}
			binding.etContent.addTextChangedListener(watcher)
			// The watcher is kept in the tag so the next bind can remove it.
			binding.etContent.tag = watcher
		}
	}
	fun add(item: AiNovelV2ItemBean) {
		addData(item)
	}

	fun setData(list: ArrayList<AiNovelV2ItemBean>) {
		setList(list)
	}

}
