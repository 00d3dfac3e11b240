/*
 * Holds a bottom-anchored dialog that only inflates main_dialog_novel_v2_bind_role and sets up no
 * views or data; resize gives it full width and content height.
 */
package com.pribevia.haoying.main.ui.dialog

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDialogNovelV2BindRoleBinding
import com.calvirix.common.ui.BaseDialogFragment

class AINovelV2BindRoleDlg : BaseDialogFragment<MainDialogNovelV2BindRoleBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.main_dialog_novel_v2_bind_role
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun resize(size: IntArray) {
        // Index 0 is width, 1 is height and 2 is gravity, the same order AINovelSegmentWaitDlg
        // fills.
        size.let {
            it[0] = MATCH_PARENT
            it[1] = WRAP_CONTENT
            it[2] = Gravity.BOTTOM
        }
    }
}
