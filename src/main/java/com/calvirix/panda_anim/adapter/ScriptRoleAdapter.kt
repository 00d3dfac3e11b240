/*
 * Binds each script role to a row that shows its name as the title and its cover image loaded by
 * Glide, with no selection or click handling of its own.
 */
package com.calvirix.panda_anim.adapter

import com.bumptech.glide.Glide
import com.calvirix.panda_anim.R
import com.calvirix.panda_anim.bean.ScriptRoleItem
import com.calvirix.panda_anim.databinding.PandaAnimItemScriptRoleBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

class ScriptRoleAdapter :
  BaseQuickBindingAdapter<ScriptRoleItem, PandaAnimItemScriptRoleBinding>(R.layout.panda_anim_item_script_role) {

  override fun nonNullConvert(
    position: Int, binding: PandaAnimItemScriptRoleBinding, item: ScriptRoleItem
  ) {
    binding.title.setText(item.name)
    Glide.with(binding.cover)
      .load(item.cover).into(binding.cover)
  }

}
