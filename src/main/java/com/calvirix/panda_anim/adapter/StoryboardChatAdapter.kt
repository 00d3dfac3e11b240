/*
 * Lists a storyboard's chat lines, each showing its role name and text, with buttons to pick a
 * role, duplicate, delete or edit the line. Role names are looked up through roleProvider on every
 * bind, so they track the current role list. Picking a role opens a popup of RoleNameAdapter rows,
 * writes the new role id into the chat and reports the old id through subtitleRoleChangeListener.
 * Edits go through ChangeTextDialog and are written back into the item.
 */
package com.calvirix.panda_anim.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SizeUtils
import com.calvirix.panda_anim.R
import com.calvirix.panda_anim.bean.Chat
import com.calvirix.panda_anim.bean.ScriptRoleItem
import com.calvirix.panda_anim.databinding.PandaAnimItemScriptChatBinding
import com.calvirix.panda_anim.databinding.PandaAnimPopupRoleListBinding
import com.calvirix.panda_anim.ui.ChangeTextDialog
import com.calvirix.recyclerview.BaseQuickBindingAdapter

class StoryboardChatAdapter(private val roleProvider: () -> List<ScriptRoleItem>) :
  BaseQuickBindingAdapter<Chat, PandaAnimItemScriptChatBinding>(R.layout.panda_anim_item_script_chat) {

  /**
   * Keeps the latest popup so that the pick handler can dismiss it.
   */
  private var popupWindow: PopupWindow? = null

  init {
    addChildClickViewIds(R.id.role, R.id.add, R.id.delete, R.id.edit)
    setOnItemChildClickListener { adapter, view, position ->
      when (view.id) {
        R.id.role -> {
          val item = getItem(position)
          showRolePicker(item, position, view)
        }

        R.id.add -> {
          val item = getItem(position)
          // A copy is inserted at the same position and the original moves down one: duplicating
          // at 2 puts the copy at 2 and the original at 3.
          addData(position, item.copy())
        }

        R.id.delete -> {
          removeAt(position)
        }

        R.id.edit -> {
          val item = getItem(position)
          val dialog =
            ChangeTextDialog.getInstance("修改文案", item.text, 100) {
              item.text = it
              notifyItemChanged(position)
            }
          // The adapter's context must be an AppCompatActivity, or this cast throws.
          dialog.show((context as AppCompatActivity).supportFragmentManager, "ChangeText")
        }
      }
    }
  }

  private fun showRolePicker(chat: Chat, pos: Int, view: View) {
    val list = roleProvider()
    val adapter = RoleNameAdapter()
    adapter.setList(list)
    adapter.setSelectedId(chat.roleId)
    val binding =
      DataBindingUtil.inflate<PandaAnimPopupRoleListBinding>(
        (context as Activity).layoutInflater, R.layout.panda_anim_popup_role_list, null, false
      )
    binding.list.adapter = adapter
    adapter.setOnItemClickListener { _, _, position ->
      val fromRoleId = chat.roleId
      chat.roleId = adapter.getItem(position).id
      notifyItemChanged(pos)
      popupWindow?.dismiss()
      subtitleRoleChangeListener?.invoke(chat, fromRoleId)
    }
    val window = PopupWindow(binding.root, SizeUtils.dp2px(80f), ViewGroup.LayoutParams.WRAP_CONTENT)
    window.isOutsideTouchable = true
    window.showAsDropDown(view)
    popupWindow = window
  }

  var subtitleRoleChangeListener: ((Chat, String) -> Unit)? = null

  override fun nonNullConvert(
    position: Int, binding: PandaAnimItemScriptChatBinding, item: Chat
  ) {
    // A role id with no match in the current list shows an empty name.
    binding.role.text = roleProvider.invoke().find { it.id == item.roleId }?.name.orEmpty()
    binding.content.text = item.text
  }

}
