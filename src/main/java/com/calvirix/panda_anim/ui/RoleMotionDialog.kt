/*
 * Lets the user pick a motion for one role and apply it either to all items or only to the current
 * one. initView embeds a RoleMotionFragment whose callback records the latest pick. The two
 * buttons report that pick with a flag and close the dialog, and onDestroy notifies the caller.
 */
package com.calvirix.panda_anim.ui

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.calvirix.architecture.extens.onClickNoAnim
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.panda_anim.R
import com.calvirix.panda_anim.bean.RoleItem
import com.calvirix.panda_anim.databinding.PandaAnimDlgRoleMotionBinding

class RoleMotionDialog : BaseDialogFragment<PandaAnimDlgRoleMotionBinding>() {
    private var selectionCallback: ((RoleItem, Boolean) -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null
    /**
     * Stays null until the child fragment reports a choice, so pressing either button before
     * choosing only dismisses the dialog, without calling selectionCallback.
     */
    private var selectedItem: RoleItem? = null

    override fun initView() {
        // 从 arguments 获取参数
        val role = arguments?.getString("role")
        if (role == null) {
            dismissAllowingStateLoss()
            return
        }
        val f = RoleMotionFragment.getInstance(role) {
            selectedItem = it
        }
        // Runs the transaction at once instead of queuing it, and replace swaps out any fragment
        // already in the container.
        childFragmentManager.beginTransaction().replace(R.id.container, f)
            .commitNowAllowingStateLoss()

        binding.allApply.onClickNoAnim {
            // A value of true means apply to all; currentApply below passes false for the current
            // item only.
            selectedItem?.let { selectionCallback?.invoke(it, true) }
            dismissAllowingStateLoss()
        }
        binding.currentApply.onClickNoAnim {
            selectedItem?.let { selectionCallback?.invoke(it, false) }
            dismissAllowingStateLoss()
        }

    }

    override fun resize(size: IntArray) {
        size[0] = MATCH_PARENT
        size[1] = WRAP_CONTENT
        size[2] = 80
    }

    /**
     * This runs on every destruction of the fragment, whether it comes from either button, from a
     * missing role, or from any other teardown, so dismissCallback fires each time.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissCallback?.invoke()
    }

    companion object {
        /**
         * @param role 角色
         * @param callback (动作item,是否全部应用)
         */
        fun getInstance(
            role: String,
            callback: (RoleItem, Boolean) -> Unit,
            dismissCallback: () -> Unit
        ): RoleMotionDialog {
            val bundle = Bundle()
            bundle.putString("role", role)
            val frag = RoleMotionDialog()
            frag.arguments = bundle
            frag.selectionCallback = callback
            frag.dismissCallback = dismissCallback
            return frag
        }
    }
}
