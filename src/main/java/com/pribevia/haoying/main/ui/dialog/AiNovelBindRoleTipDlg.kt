/*
 * Shows a tip dialog whose image view gets a bundled drawable through Glide once the view is
 * built. It sizes itself to 80% of the app screen width with wrap-content height, and calls
 * dismissCallback each time it is dismissed.
 */
package com.pribevia.haoying.main.ui.dialog

import android.content.DialogInterface
import android.view.ViewGroup

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgAiNovelBindRoleTipBinding
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.calvirix.common.ui.BaseDialogFragment

class AiNovelBindRoleTipDlg(
    val dismissCallback: () -> Unit = {},
) : BaseDialogFragment<MainDlgAiNovelBindRoleTipBinding>() {
    override fun resize(size: IntArray) {
        // Width is truncated to an int, e.g. a 1080 px wide screen gives 864.
        size[0] = (ScreenUtils.getAppScreenWidth() * 0.80f).toInt()
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.main_dlg_ai_novel_bind_role_tip
    }

    override fun initData() {
    }

    override fun initView() {
        Glide.with(this).load(R.drawable.main_novel_bind_role_tip).into(binding.ivPic)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback.invoke()
    }
}
