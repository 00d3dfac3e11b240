/*
 * Lists script roles for editing, with a number label, a name and a cover image per row. Taps on
 * the name and on the image are registered as child clicks. A name tap opens ChangeTextDialog,
 * which writes the new name into the item in place, redraws that row and calls itemChangeCallback.
 * An image tap does nothing in this class; it passes the item and its position to
 * requestChangeRole, so the owner has to set that callback.
 */
package com.calvirix.panda_anim.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvirix.panda_anim.R
import com.calvirix.panda_anim.bean.ScriptRoleItem
import com.calvirix.panda_anim.databinding.PandaAnimItemEditRoleBinding
import com.calvirix.panda_anim.ui.ChangeTextDialog
import com.calvirix.recyclerview.BaseQuickBindingAdapter
import java.util.Locale

class EditRoleAdapter(private val activity: AppCompatActivity) :
    BaseQuickBindingAdapter<ScriptRoleItem, PandaAnimItemEditRoleBinding>(R.layout.panda_anim_item_edit_role) {

    /**
     * Left null, an image tap has no effect.
     */
    var requestChangeRole: ((currentRole: ScriptRoleItem, position: Int) -> Unit)? = null
    var itemChangeCallback: (() -> Unit)? = null

    init {
        // Only views with these ids are routed to onItemChildClick by the base adapter.
        addChildClickViewIds(R.id.role, R.id.image)
        setOnItemChildClickListener(::onItemChildClick)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.role -> changeRole(position)
            R.id.image -> requestChangeRole?.invoke(getItem(position), position)
        }
    }

    private fun changeRole(pos: Int) {
        val item = getItem(pos)
        ChangeTextDialog.getInstance(
            "修改角色名称",
            item.name,
            50
        ) {
            // The position captured when the dialog opened is the one refreshed, so it must still
            // point at this item.
            item.name = it
            notifyItemChanged(pos)
            itemChangeCallback?.invoke()
        }.show(activity.supportFragmentManager, "changeRoleName")
    }

    override fun nonNullConvert(
        position: Int,
        binding: PandaAnimItemEditRoleBinding,
        item: ScriptRoleItem
    ) {
        // The label uses the role's string id as a number: id "3" shows role 3, and a non-numeric
        // id falls back to 1.
        binding.index.text = "角色%d：".format(Locale.getDefault(), item.id.toIntOrNull() ?: 1)
        binding.role.text = item.name
        Glide.with(binding.image).load(item.cover).into(binding.image)
    }
}
