/*
 * A bottom sheet with two tabs that cannot be swiped, a role list and a background list, each a
 * MaterialTypeFragment that reports picks through callbacks given to getInstance. The role tab
 * passes both its paths on unchanged, while the background tab drops its video URL and passes on
 * only the path. The starting tab comes from the Bundle argument.
 */
package com.calvirix.digital_human.ui

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.digital_human.R
import com.calvirix.digital_human.adapter.CommonPageAdapter
import com.calvirix.digital_human.bean.TabBean
import com.calvirix.digital_human.databinding.DigitalHumanDlgRoleBackgroundBinding

class MaterialDialog : BaseDialogFragment<DigitalHumanDlgRoleBackgroundBinding>() {

    override fun getLayoutId() = R.layout.digital_human_dlg_role_background

    override fun initView() {

        // The callback field is read at the moment a role is picked, so a null callback turns the
        // pick into a no-op.
        val onRoleChange: (proxyPath: String, displayPath: String) -> Unit = { proxyPath, displayPath ->
            roleCallback?.invoke(proxyPath, displayPath)
        }
        // Adapts the two-argument tab callback to the one-argument background callback; the video
        // URL is ignored.
        val onBackgroundChange: (path: String, videoUrl: String?) -> Unit = { path, _ ->
            backgroundCallback?.invoke(path)
        }
        val fragments = arrayOf(
            TabBean("角色") { MaterialTypeFragment.getInstance("角色", onRoleChange) },
            TabBean("背景") { MaterialTypeFragment.getInstance("背景", onBackgroundChange) }
        )
        val pageList = ArrayList(fragments.asList())
        val adapter = CommonPageAdapter(childFragmentManager, lifecycle, pageList)
        binding.viewPager.adapter = adapter
        binding.viewPager.isUserInputEnabled = false // 禁止交互

        val args = arguments
        val showPos = args?.getInt(ARG_INT_SHOW_POS, 0) ?: 0
        // Only index 1 moves the pager here; 0, negatives or values past the last tab leave the
        // first tab showing. For example, pos 5 with two tabs is ignored.
        if (showPos in (1 until pageList.size)) {
            binding.viewPager.setCurrentItem(showPos, false)
        }
    }

    override fun resize(outMetrics: IntArray) {
        outMetrics[0] = ViewGroup.LayoutParams.MATCH_PARENT
        outMetrics[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        outMetrics[2] = Gravity.BOTTOM
    }

    /**
     * These are set only by getInstance and are not saved in the arguments, so a dialog created
     * any other way has null callbacks and its picks go nowhere.
     */
    private var roleCallback: ((proxyPath: String, displayPath: String) -> Unit)? = null
    private var backgroundCallback: ((path: String) -> Unit)? = null

    companion object {
        const val ARG_INT_SHOW_POS = "showPos"

        fun getInstance(
            pos: Int,
            roleCallback: (proxyPath: String, displayPath: String) -> Unit,
            backgroundCallback: (path: String) -> Unit
        ): MaterialDialog {
            val bundle = Bundle()
            bundle.putInt(ARG_INT_SHOW_POS, pos)
            val fragment = MaterialDialog()
            fragment.arguments = bundle
            fragment.roleCallback = roleCallback
            fragment.backgroundCallback = backgroundCallback
            return fragment
        }
    }
}
