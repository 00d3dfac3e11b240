/*
 * Displays a given title and description in a full-width dialog anchored at the bottom.
 * getInstance packs both strings into the arguments, and initView copies them into the layout's
 * two text views.
 */
package com.calvirix.video_recreation.ui

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.calvirix.architecture.extens.stringArg
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.video_recreation.R
import com.calvirix.video_recreation.databinding.VideoRecreationDlgExampleBinding

class DupExampleDialog : BaseDialogFragment<VideoRecreationDlgExampleBinding>() {

    private val title by stringArg()
    private val description by stringArg()


    override fun getLayoutId() = R.layout.video_recreation_dlg_example

    override fun initView() {
        binding.title.text = title
        binding.description.text = description
    }

    override fun initData() {

    }

    /**
     * Uses the same sizing as CaptionStyleDialog: full width, content height, bottom edge.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    companion object {
        /**
         * The bundle keys match the property names that stringArg reads.
         */
        fun getInstance(title: String, description: String): DupExampleDialog {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("description", description)
            return DupExampleDialog().apply {
                arguments = bundle
            }
        }
    }
}
