/*
 * Shows each storyboard entry as a numbered row with a delete button. It refuses to delete the
 * last remaining row and reports each removed position through deleteItemCallback.
 */
package com.calvirix.panda_anim.adapter

import com.blankj.utilcode.util.ToastUtils
import com.calvirix.panda_anim.R
import com.calvirix.panda_anim.databinding.PandaAnimItemEditStoryboardBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter
import java.util.Locale

class StoryboardAdapter :
  BaseQuickBindingAdapter<String, PandaAnimItemEditStoryboardBinding>(R.layout.panda_anim_item_edit_storyboard) {

  init {
    addChildClickViewIds(R.id.delete)
    setOnItemChildClickListener { adapter, view, position ->
      if (itemCount <= 1) {
        ToastUtils.showLong("至少保留一个分镜")
      } else {
        removeAt(position)
        // The callback runs after removeAt, so it receives the former position of the entry that
        // was just removed.
        deleteItemCallback?.invoke(position)
      }
    }
  }

  private var deleteItemCallback: ((Int) -> Unit)? = null

  override fun nonNullConvert(
    position: Int, binding: PandaAnimItemEditStoryboardBinding, item: String
  ) {
    binding.name.text = String.format(Locale.getDefault(), "分镜%d", position + 1)
  }

  fun getDeleteItemCallback(): ((Int) -> Unit)? {
    return deleteItemCallback
  }

  fun setDeleteItemCallback(callback: ((Int) -> Unit)?) {
    this.deleteItemCallback = callback
  }
}
