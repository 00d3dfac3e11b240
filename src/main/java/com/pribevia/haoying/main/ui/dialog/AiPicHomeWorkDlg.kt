/*
 * Shows a full-screen dialog with a picture loaded from a URL, plus edit, create-same and report
 * actions. getInstance puts the URL into the arguments Bundle and sets the two callbacks directly
 * on private fields. initView loads the image and wires the taps. Only a background tap dismisses
 * the dialog, and report opens a nested dialog.
 */
package com.pribevia.haoying.main.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgAiPicHomeWorkBinding
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

class AiPicHomeWorkDlg : BaseDialogFragment<MainDlgAiPicHomeWorkBinding>() {
    companion object {
        fun getInstance(
            picUrl: String,
            editCallback: () -> Unit,
            createSameCallback: () -> Unit
        ): AiPicHomeWorkDlg {
            val bundle = Bundle()
            bundle.putString("picUrl", picUrl)
            val dlg = AiPicHomeWorkDlg()
            dlg.arguments = bundle
            dlg.editCallback = editCallback
            dlg.createSameCallback = createSameCallback
            return dlg
        }
    }

    /**
     * Set only by getInstance and not stored in the Bundle, so a dialog created any other way
     * holds null here and these buttons do nothing.
     */
    private var editCallback: (() -> Unit)? = null
    private var createSameCallback: (() -> Unit)? = null
    override fun initView() {
        // No image is loaded if the argument is missing or the fragment has no context.
        arguments?.getString("picUrl")?.also { picUrl ->
            context?.also {
                Glide.with(it).load(picUrl).into(binding.ivPic)
            }
        }
        binding.apply {
            tvCreateSame.onClick {
                createSameCallback?.invoke()
            }
            tvEdit.onClick {
                editCallback?.invoke()
            }
            llBg.onClick {
                dismiss()
            }
            ivReport.onClick {
                showReportDlg()
            }
        }
    }

    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.MATCH_PARENT
        size[2] = Gravity.CENTER
    }

    private fun showReportDlg() {
        ReportDlg({}, {}).show(childFragmentManager, "report")
    }

    override fun getLayoutId(): Int {
        return R.layout.main_dlg_ai_pic_home_work
    }
}
