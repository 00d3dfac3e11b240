/*
 * Lets the user edit a script's role list in a dialog. getInstance passes the list through the
 * arguments bundle and keeps three callbacks in fields. initView wires the adapter so that every
 * item or voice change reports the full adapter list through callback. Changing a role and adding
 * a role both open RoleSettingsDialog. The outer add and change callbacks return true to accept a
 * choice, and only then does this dialog update its own list.
 */
package com.calvirix.panda_anim.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.panda_anim.adapter.EditRoleAdapter
import com.calvirix.panda_anim.bean.RoleItem
import com.calvirix.panda_anim.bean.ScriptRoleItem
import com.calvirix.panda_anim.databinding.PandaAnimDlgEditRoleBinding
import com.calvirix.panda_anim.utils.RoleUtil

class EditRolesDialog : BaseDialogFragment<PandaAnimDlgEditRoleBinding>() {

    /**
     * 当列表改变时告知外层
     */
    private var callback: ((List<ScriptRoleItem>) -> Unit)? = null

    /**
     * 添加新的角色回调
     */
    private var addRoleCallback: ((RoleItem, ScriptRoleItem) -> Boolean)? = null

    /**
     * 角色发生变化回调
     */
    private var changeRoleCallback: ((Int, RoleItem) -> Boolean)? = null

    companion object {
        fun getInstance(
            roleList: ArrayList<ScriptRoleItem>,
            callback: (List<ScriptRoleItem>) -> Unit,
            addCallback: (RoleItem, ScriptRoleItem) -> Boolean,
            changeRoleCallback: (Int, RoleItem) -> Boolean,
        ): EditRolesDialog {
            val bundle = Bundle()
            bundle.putSerializable("roleList", roleList)
            val dialog = EditRolesDialog()
            dialog.arguments = bundle
            dialog.callback = callback
            dialog.addRoleCallback = addCallback
            dialog.changeRoleCallback = changeRoleCallback
            return dialog
        }
    }

    private val adapter: EditRoleAdapter by lazy {
        // The host activity must be an AppCompatActivity, otherwise this cast throws on first use
        // of the adapter.
        EditRoleAdapter(activity as AppCompatActivity)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        val roleList: ArrayList<ScriptRoleItem>? =
            arguments?.getSerializable("roleList") as? ArrayList<ScriptRoleItem>

        // The whole current list is reported, not just the item that changed.
        adapter.itemChangeCallback = {
            callback?.invoke(adapter.data)
        }
        adapter.requestChangeRole = { roleItem, index ->
            RoleSettingsDialog.getInstance(roleItem.voiceActorBean, {
                roleItem.voiceActorBean = it
                callback?.invoke(adapter.data)
            }) {
                // A new role is applied only when the outer callback accepts it. Here only the
                // cover is copied, and notifyDataSetChanged redraws every row.
                if (changeRoleCallback?.invoke(index, it) == true) {
                    roleItem.cover = it.cover
                    adapter.notifyDataSetChanged()
                }
            }.show(childFragmentManager, "roleSettings")
        }

        adapter.setList(roleList)
        binding.list.adapter = adapter

        binding.addNewRole.onClick {
            addNewRole()
        }
    }

    override fun resize(size: IntArray) {
        // -1 and -2 equal the MATCH_PARENT and WRAP_CONTENT layout values.
        size[0] = -1
        size[1] = -2
        size[2] = 80
    }

    private fun addNewRole() {
        val newRole = ScriptRoleItem(
            System.currentTimeMillis().toString(), "新角色", "", "", "", ""
        )
        RoleSettingsDialog.getInstance(
            newRole.voiceActorBean,
            {
                // A voice chosen before any role is stored on newRole, but newRole is not in the
                // list yet, so the list that is reported does not include it.
                newRole.voiceActorBean = it
                callback?.invoke(adapter.data)
            },
            {
                newRole.roleType = it.roleType
                newRole.cover = it.cover
                newRole.staticId = it.staticId
                newRole.movingId = it.movingId
                // The role's resource zip is unzipped, and the returned directory becomes the
                // role's assetDir.
                newRole.assetDir = RoleUtil.unzipRoleZip(it.resourceZip, it.movingId, it.staticId).absolutePath
                // This check stops the same new entry from being added twice. A later role choice
                // for it updates it in place.
                if (!adapter.data.contains(newRole)) {
                    if (addRoleCallback?.invoke(it, newRole) == true) {
                        adapter.addData(newRole)
                    }
                }
                // This runs even when the add was refused, and then it reports the unchanged list.
                callback?.invoke(adapter.data)
            }
        ).show(childFragmentManager, "roleSettings")
    }
}
