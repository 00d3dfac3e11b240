/*
 * Lists role names and colors the one whose id matches the selected id blue, leaving the rest
 * grey.
 */
package com.calvirix.panda_anim.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import com.calvirix.panda_anim.R
import com.calvirix.panda_anim.bean.ScriptRoleItem
import com.calvirix.panda_anim.databinding.PandaAnimItemRoleBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

class RoleNameAdapter : BaseQuickBindingAdapter<ScriptRoleItem, PandaAnimItemRoleBinding>(
  R.layout.panda_anim_item_role
) {

  private var selectedId = ""

  fun getSelectedId(): String {
    return selectedId
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setSelectedId(id: String) {
    this.selectedId = id
    // All rows are redrawn because both the old and the new highlighted rows change color.
    notifyDataSetChanged()
  }

  override fun nonNullConvert(
    position: Int, binding: PandaAnimItemRoleBinding, item: ScriptRoleItem
  ) {
    binding.role.text = item.name
    // Matching is by id, not position, so the highlight follows the role wherever it sits in the
    // list.
    val color = if (selectedId == item.id) "#2D61F6" else "#999999";
    binding.role.setTextColor(Color.parseColor(color))
  }
}
