/*
 * Bottom dialog that lists role names passed in through its arguments and lets the user rename one
 * by tapping it or add a new one. Both edits go through ChangeTextDialog with 4 as its third
 * argument. Blank input is rejected with a toast and leaves the list unchanged. After every
 * accepted edit the whole current adapter list is passed to callback.
 */
package com.calvirix.video_commentary.ui

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.video_commentary.R
import com.calvirix.video_commentary.adapter.RoleNameAdapter
import com.calvirix.video_commentary.databinding.VideoCommentaryDialogSetRoleBinding

class SetupRolesDialog : BaseDialogFragment<VideoCommentaryDialogSetRoleBinding>() {

    companion object {
        const val ARG_STR_LIST_ROLES = "roles"

        /**
         * Roles travel in the arguments bundle, while the callback is set straight on the field.
         */
        fun getInstance(
            roles: ArrayList<String>,
            callback: (List<String>) -> Unit
        ): SetupRolesDialog {
            val bundle = Bundle()
            bundle.putStringArrayList(ARG_STR_LIST_ROLES, roles)
            val dialog = SetupRolesDialog().apply {
                arguments = bundle
            }
            dialog.callback = callback
            return dialog
        }
    }

    /**
     * Null until getInstance sets it. Every call uses ?., so with no callback, edits change only
     * the shown list.
     */
    var callback: ((List<String>) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.video_commentary_dialog_set_role
    }

    override fun initData() {

    }

    override fun initView() {
        val roles = arguments?.getStringArrayList(ARG_STR_LIST_ROLES)
        val adapter = RoleNameAdapter()
        adapter.setList(roles)
        adapter.setOnItemClickListener { _, _, position ->
            val roleName = adapter.getItem(position)
            // Opens prefilled with the tapped name so the user edits it rather than retyping it.
            ChangeTextDialog.getInstance("修改角色名称", roleName, 4) {
                if (it.isBlank()) {
                    ToastUtils.showLong("角色名称不能为空")
                } else {
                    // Replaces the name in place and redraws only that row before reporting the
                    // full list.
                    adapter.data[position] = it
                    adapter.notifyItemChanged(position)
                    callback?.invoke(adapter.data)
                }
            }.show(childFragmentManager, "changeText")
        }
        binding.list.adapter = adapter
        binding.addNewRole.onClick {
            ChangeTextDialog.getInstance("添加新角色", "", 4) {
                if (it.isBlank()) {
                    ToastUtils.showLong("角色名称不能为空")
                } else {
                    // New roles are appended after the existing ones.
                    adapter.addData(it)
                    callback?.invoke(adapter.data)
                }
            }.show(childFragmentManager, "addNewRole")
        }
    }

    /**
     * Full width, height fitted to content, anchored to the bottom.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

}
