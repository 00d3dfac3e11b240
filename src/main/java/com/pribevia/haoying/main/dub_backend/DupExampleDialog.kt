/*
 * Shows a title and a description in a dialog. getInstance stores both strings in the fragment
 * arguments, and initView copies them into the bound text views. Nothing else is loaded.
 */
package com.pribevia.haoying.main.dub_backend

import android.os.Bundle
import android.view.ViewGroup
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.DupBackendDlgExampleBinding
import com.calvirix.architecture.extens.stringArg
import com.calvirix.common.ui.BaseDialogFragment

/**
 * 配音示例弹窗
 */
class DupExampleDialog : BaseDialogFragment<DupBackendDlgExampleBinding>() {

    override fun getLayoutId(): Int = R.layout.dup_backend_dlg_example

    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = 80
    }

    /**
     * Read back from the arguments written by getInstance, under the keys "title" and
     * "description", which match these property names.
     */
    private val title by stringArg()
    private val description by stringArg()

    override fun initView() {
        binding.title.text = title
        binding.description.text = description
    }

    override fun initData() {
    }

    companion object {
        fun getInstance(title: String, description: String): DupExampleDialog =
            DupExampleDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("description", description)
                }
            }
    }

}
