/*
 * Shows a list of options, each with a title and a cover image, and tracks one selected position.
 * A tap records the position, passes the item to the outside listener, and redraws every row so
 * that only the selected row gets a border.
 */
package com.calvirix.panda_anim.adapter

import android.annotation.SuppressLint
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.calvirix.panda_anim.R
import com.calvirix.panda_anim.bean.OptionItem
import com.calvirix.panda_anim.databinding.PandaAnimItemOptionBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

@SuppressLint("NotifyDataSetChanged")
class OptionAdapter :
  BaseQuickBindingAdapter<OptionItem, PandaAnimItemOptionBinding>(R.layout.panda_anim_item_option) {

  /**
   * -1 means nothing is selected, so getSelectedItem then yields null through getItemOrNull.
   */
  private var selectedIndex = -1

  private var onItemClickListener: ((OptionItem) -> Unit)? = null

  init {
    setOnItemClickListener { adapter, view, position ->
      selectedIndex = position
      onItemClickListener?.invoke(getItem(position))
      // A full refresh is needed because the previously selected row must lose its border as well.
      notifyDataSetChanged()
    }
  }

  fun setSelectedIndex(index: Int) {
    this.selectedIndex = index
    notifyDataSetChanged()
  }

  override fun nonNullConvert(
    position: Int, binding: PandaAnimItemOptionBinding, item: OptionItem
  ) {
    binding.title.setText(item.title)
    Glide.with(binding.cover)
      .load(item.cover)
      .into(binding.cover)
    // The selected row gets a 2dp border converted to pixels, and every other row is reset to 0
    // because row views are recycled.
    if (selectedIndex == position) {
      binding.roundView.setBorderWidth(SizeUtils.dp2px(2f).toFloat())
    } else {
      binding.roundView.setBorderWidth(0f)
    }
  }

  fun getOptionClickListener(): ((OptionItem) -> Unit)? {
    return onItemClickListener
  }

  fun getSelectedItem(): OptionItem? {
    return getItemOrNull(selectedIndex)
  }

  fun setOnItemClickListener(listener: ((OptionItem) -> Unit)?) {
    this.onItemClickListener = listener
  }

}
